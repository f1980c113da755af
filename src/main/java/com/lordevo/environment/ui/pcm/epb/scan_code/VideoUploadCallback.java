/*
 * Handles the outcome of one video upload from ScanCodeAddYWRecordActivity. It works like
 * PhotoUploadCallback, but sends file type 2 and its own failure toast. Each progress report is
 * also posted to the handler as message 2, with a percent string.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class VideoUploadCallback implements FileUploader.UploadCallback {
    final ScanCodeAddYWRecordActivity activity;
    final String path;

    VideoUploadCallback(ScanCodeAddYWRecordActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        final UploadFileInfo info = new UploadFileInfo();
        info.setPath(path);
        // Type 2 is what lets the handler tell a video from a photo, since both arrive as message
        // 1.
        info.setFileType(2);
        info.setOssName(url);
        info.setName(path);
        Message msg = activity.handler.obtainMessage(1);
        msg.obj = info;
        // The info is posted before the dialog is dismissed, so the handler receives the result
        // even though the dialog closes right after.
        activity.handler.sendMessage(msg);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }

    @Override
    public void onFailure(String exception) {
        LogUtils.log("fail");
        ToastUtils.showToast("视频上传失败");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        Message message = activity.handler.obtainMessage(2);
        // The multiplication comes before the integer division so the result is not truncated to
        // 0. For example, 512 of 2048 gives 51200 / 2048 = 25, sent as "25%". A totalSize of 0
        // makes the long division throw ArithmeticException.
        message.obj = (int) ((currentSize * 100) / totalSize) + "%";
        activity.handler.sendMessage(message);
    }
}
