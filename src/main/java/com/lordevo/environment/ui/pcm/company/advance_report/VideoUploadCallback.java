/*
 * Handles one video upload for an AdvanceReport2Activity in the same way as ImageUploadCallback,
 * except that success posts an UploadFileInfo of type 2. Failure shows a video-specific toast, and
 * progress is forwarded as message 2 with a percent string. Both success and failure dismiss and
 * clear the activity's progressDialog, and failure posts no handler message.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.utils.LogUtils;

class VideoUploadCallback implements FileUploader.UploadCallback {
    final AdvanceReport2Activity activity;
    final String fileName;

    VideoUploadCallback(AdvanceReport2Activity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    /**
     * The parameter carries the uploaded video's returned URL, which becomes ossName and is what
     * the detail screen later plays.
     */
    @Override
    public void onSuccess(String imageUrl) {
        LogUtils.log("success: url=" + imageUrl);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setPath(fileName);
        fileInfo.setFileType(2);
        fileInfo.setOssName(imageUrl);
        fileInfo.setName(fileName);
        Message msg = activity.handler.obtainMessage(1);
        msg.obj = fileInfo;
        activity.handler.sendMessage(msg);
        LoadingDialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            activity.progressDialog = null;
        }
    }

    @Override
    public void onFailure(String message) {
        LogUtils.log("fail");
        ToastUtils.showToast("视频上传失败");
        LoadingDialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            activity.progressDialog = null;
        }
    }

    @Override
    public void onProgress(long currPos, long total) {
        Message progress = activity.handler.obtainMessage(2);
        // Multiplying before dividing keeps precision: currPos 3 of total 4 gives 300 / 4 = 75,
        // sent as "75%". The cast truncates, and a total of 0 throws ArithmeticException.
        progress.obj = (int) (currPos * 100 / total) + "%";
        activity.handler.sendMessage(progress);
    }
}
