/*
 * Sends a local file to the app's upload endpoint as one multipart part and reports progress, the
 * returned file URL or an error message to a callback. upload is the single path: it checks the
 * file, can write a watermarked, EXIF-rotated, downscaled JPEG copy to the cache directory, posts
 * the file through ProgressRequestBody, deletes that copy when the request ends, and maps the
 * response through isSuccess and errorOf. The singleton holds only the main-thread handler, so
 * uploads may overlap.
 */
package com.lordevo.environment.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.norvabex.baselib.bean.BaseBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 文件描述: 文件上传（走应用自己的上传接口 EnvironmentApi.uploadFile，multipart）
 * <p>
 * 文件放在调用处指定的目录下（如 "company/declare/"），目录随文件名一起发给服务端。
 * 上传在后台线程进行，三个回调都在主线程执行。
 */
public class FileUploader
{
    private static FileUploader instance;

    /**
     * writeTo runs on OkHttp's writing thread; posting through this handler puts onProgress on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 水印图最长边，超过时先缩小再画水印，避免大图占用过多内存
     */
    private static final int MAX_WATERMARK_SIDE = 2048;

    /**
     * The callback may be null; every call into it is guarded.
     */
    public interface UploadCallback
    {
        /**
         * 已发送字节数 / 总字节数
         */
        void onProgress(long current, long total);

        /**
         * url 为服务端返回的文件地址
         */
        void onSuccess(String url);

        void onFailure(String message);
    }

    private FileUploader()
    {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized FileUploader getInstance()
    {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    /**
     * 原文件直接上传（图片、视频等）
     */
    public void uploadFileWithoutWatermark(final String localPath, final String folder, final UploadCallback callback)
    {
        // A null watermark makes upload send the caller's file itself, which is never deleted.
        upload(localPath, folder, null, callback);
    }

    /**
     * 图片先在中间画上水印文字，存为新图片后上传
     */
    public void uploadFileWithWatermark(final String localPath, final String folder, final String watermark, final UploadCallback callback)
    {
        upload(localPath, folder, watermark, callback);
    }

    private void upload(final String localPath, final String folder, final String watermark, final UploadCallback callback)
    {
        Observable.fromCallable(() -> {
            // A null or empty path, a missing file or a directory raises IOException, which ends
            // in onFailure("文件不存在").
            if (TextUtils.isEmpty(localPath) || !new File(localPath).isFile()) {
                throw new IOException("文件不存在");
            }
            return watermark == null ? new File(localPath) : drawWatermark(localPath, watermark);
        }).flatMap(file -> {
            // Example: folder "company/declare" and file "a.jpg" give the part name
            // "company/declare/a.jpg"; a watermarked copy is named water_ plus the current millis.
            String name = folderOf(folder) + file.getName();
            RequestBody body = new ProgressRequestBody(file, mediaTypeOf(file.getName()), callback);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", name, body);
            // The token is read when the upload runs, not when the uploader is created.
            return ApiClient.getDefaultApi().uploadFile(AppContext.getInstance().getToken(), part)
                    .doFinally(() -> {
                        if (watermark != null) {
                            file.delete();
                        }
                    });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (callback == null) {
                        return;
                    }
                    // Both a success result and a non-empty body are needed; a success result with
                    // an empty body goes to onFailure, and errorOf then returns the head's
                    // respContent.
                    if (isSuccess(bean) && !TextUtils.isEmpty(bean.getBody())) {
                        callback.onSuccess(bean.getBody());
                    } else {
                        callback.onFailure(errorOf(bean));
                    }
                }, e -> {
                    if (callback != null) {
                        callback.onFailure(TextUtils.isEmpty(e.getMessage()) ? "上传失败" : e.getMessage());
                    }
                });
    }

    /**
     * 与 BaseObserver 相同的成功判断：status 为 0，且提示含“成功”或返回码为 0000000
     */
    private static boolean isSuccess(BaseBean<String> bean)
    {
        // Example: status 0 with respCode "0000000" passes whatever respContent says; status 0
        // with a null head fails.
        return bean != null && bean.getStatus() == 0 && bean.getHead() != null
                && ((bean.getHead().getRespContent() != null && bean.getHead().getRespContent().contains("成功"))
                || TextUtils.equals("0000000", bean.getHead().getRespCode()));
    }

    private static String errorOf(BaseBean<String> bean)
    {
        if (bean == null) {
            return "上传失败";
        }
        // Checked in this order: a non-zero status reports getError, otherwise the head's
        // respContent, otherwise the generic text.
        if (bean.getStatus() != 0) {
            return TextUtils.isEmpty(bean.getError()) ? "上传失败" : bean.getError();
        }
        if (bean.getHead() != null && !TextUtils.isEmpty(bean.getHead().getRespContent())) {
            return bean.getHead().getRespContent();
        }
        return "上传失败";
    }

    private static String folderOf(String folder)
    {
        if (TextUtils.isEmpty(folder)) {
            return "";
        }
        // Adds the missing slash so a non-empty folder and the file name join with exactly one.
        return folder.endsWith("/") ? folder : folder + "/";
    }

    private static MediaType mediaTypeOf(String fileName)
    {
        String type = URLConnection.guessContentTypeFromName(fileName);
        // Guessed from the extension, e.g. "a.jpg" gives image/jpeg; unknown extensions are sent
        // as application/octet-stream.
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    /**
     * 读取图片（按 EXIF 转正、过大时缩小），在中间画上水印文字，存到缓存目录
     */
    private static File drawWatermark(String localPath, String text) throws IOException
    {
        // Reads only the size. Example: a 5000×3000 image needs sample 4 (5000, then 2500, then
        // 1250, which is within 2048), so it decodes at about 1250×750; if the size cannot be
        // read, sample stays 1 and the null decode below raises the error.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_WATERMARK_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(localPath, options);
        if (source == null) {
            throw new IOException("图片读取失败");
        }
        // BitmapFactory does not apply the EXIF orientation, so the picture is turned upright
        // before the text is sized from its width.
        source = rotateByExif(localPath, source);

        Bitmap watermark = textBitmap(text, source.getWidth());
        Bitmap result = overlayCentered(source, watermark);
        watermark.recycle();
        // overlayCentered always returns a new bitmap, so the rotated source is freed here and
        // only result remains.
        if (result != source) {
            source.recycle();
        }

        Context context = AppContext.getInstance().getContext();
        // Prefers the external cache and falls back to the internal one when it is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, "water_" + System.currentTimeMillis() + ".jpg");
        // saveBitmap recycles result whether or not saving succeeds.
        if (!saveBitmap(result, out, Bitmap.CompressFormat.JPEG, true)) {
            throw new IOException("水印图片保存失败");
        }
        return out;
    }

    private static Bitmap rotateByExif(String path, Bitmap bitmap)
    {
        int degrees = 0;
        try {
            // Only the three plain rotations are handled; mirrored or unknown orientations, and an
            // unreadable EXIF block, leave the bitmap as it is.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the same bitmap, which must not be recycled then.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 水印文字图：白字黑描边，字号为图片宽度的 1/20
     */
    private static Bitmap textBitmap(String text, int imageWidth)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Example: a 1000-pixel-wide image gets 50px text, a 5px stroke and 7px padding on each
        // side; images narrower than 240 pixels keep the 12px minimum.
        paint.setTextSize(Math.max(imageWidth / 20f, 12f));
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        float stroke = paint.getTextSize() / 10f;
        int padding = (int) Math.ceil(stroke) + 2;
        int width = Math.max((int) Math.ceil(paint.measureText(text)) + padding * 2, 1);
        int height = Math.max(rect.height() + padding * 2, 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float x = padding;
        // rect.top is negative, the height above the baseline, so this baseline puts the top of
        // the text at padding.
        float y = padding - rect.top;
        // The outline is drawn first so the white fill covers its inner half, leaving a black edge
        // around white letters.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.BLACK);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, y, paint);
        return bitmap;
    }

    /**
     * 把 overlay 画在 background 正中间，返回新图；overlay 比背景大时会超出部分被裁掉
     */
    public static Bitmap overlayCentered(Bitmap background, Bitmap overlay)
    {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        // Offsets go negative when the overlay is larger, so its edges fall outside and are cut
        // off; neither input is changed or recycled.
        float left = (background.getWidth() - overlay.getWidth()) / 2f;
        float top = (background.getHeight() - overlay.getHeight()) / 2f;
        canvas.drawBitmap(overlay, left, top, null);
        return result;
    }

    /**
     * 保存图片到文件（质量 90），recycle 为 true 时保存后回收图片；成功返回 true
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle)
    {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // A failed mkdirs shows up as the FileOutputStream's IOException, which makes the
            // method return false.
            parent.mkdirs();
        }
        boolean saved;
        try (OutputStream os = new FileOutputStream(file)) {
            saved = bitmap.compress(format, 90, os);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // When recycle is set the bitmap is freed even after a failed save; the isRecycled check
        // avoids freeing it twice.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved;
    }

    /**
     * 带进度的文件请求体，进度回调切到主线程
     */
    private class ProgressRequestBody extends RequestBody
    {
        private final File file;
        private final MediaType mediaType;
        private final UploadCallback callback;

        ProgressRequestBody(File file, MediaType mediaType, UploadCallback callback)
        {
            this.file = file;
            this.mediaType = mediaType;
            this.callback = callback;
        }

        @Override
        public MediaType contentType()
        {
            return mediaType;
        }

        @Override
        public long contentLength()
        {
            // Also used as the total in each progress report.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException
        {
            final long total = contentLength();
            long written = 0;
            try (Source source = Okio.source(file)) {
                long read;
                // Each chunk of up to 8192 bytes is flushed before it is counted, so progress
                // follows bytes handed to the sink rather than bytes read.
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    written += read;
                    // A separate final copy per chunk, since the posted lambda runs later, after
                    // written has moved on.
                    final long current = written;
                    if (callback != null) {
                        mainHandler.post(() -> callback.onProgress(current, total));
                    }
                }
            }
        }
    }
}
