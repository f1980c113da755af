/*
 * Checks the chosen path, picks the external cache directory when external storage is mounted and
 * the internal cache otherwise, then runs SiliCompressor in a ThreadPoolManager task. The listener
 * is called from inside that task with either the compressed path or a failure message plus the
 * original path.
 */
package com.lordevo.environment.util;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.iceteck.silicompressorr.SiliCompressor;
import com.norvabex.baselib.utils.ThreadPoolManager;

import java.io.File;

public class VideoCompressor {
    public static void compress(Activity activity, String filePath, VideoCompressListener listener) {
        String fileName2;
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast("请先选择转码文件！");
            return;
        }
        // Rejects a path ending in a dot, such as "clip."; a path with no dot passes, since
        // lastIndexOf gives -1 and the substring is the whole path.
        if (TextUtils.isEmpty(filePath.substring(filePath.lastIndexOf(".") + 1))) {
            ToastUtils.showToast("请上传正确的文件");
            return;
        }
        // 视频压缩到的文件路径
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileName2 = activity.getApplicationContext().getExternalCacheDir().toString();
        } else {
            fileName2 = activity.getApplicationContext().getCacheDir().toString();
        }
        KeyboardUtils.ensureDir(fileName2);

        // 压缩后视频输出的地址
        String outputDir = fileName2;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String compressedVideo = SiliCompressor.with(activity).compressVideo(filePath, outputDir, 0, 0, 1200000);
                    // 压缩后不比原文件小时按压缩失败处理，调用处会上传原文件
                    if (!TextUtils.isEmpty(compressedVideo) && new File(compressedVideo).length() < new File(filePath).length()) {
                        if (listener != null) {
                            listener.onCompressed(compressedVideo);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCompressFailed("视频压缩失败", filePath);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onCompressFailed("视频压缩失败", filePath);
                    }
                }
            }
        });

    }

    /**
     * onCompressFailed always receives the original input path, never the output.
     */
    public interface VideoCompressListener {
        void onCompressed(String videoPath);

        void onCompressFailed(String error, String videoPath);
    }
}
