/*
 * Receives the outcome of one image upload for OAMAlertDetailActivity. On success it wraps the
 * local path and the returned name in an UploadFileInfo and posts it to the activity's handler; on
 * success or failure it closes the activity's loading dialog. Progress reports are ignored.
 */
package com.lordevo.environment.ui.oam.alert_detail;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.utils.LogUtils;

class ImageUploadCallback implements FileUploader.UploadCallback {
    final String filePath;
    final OAMAlertDetailActivity activity;

    ImageUploadCallback(final OAMAlertDetailActivity activity, final String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(final String s) {
        LogUtils.log("success: url=" + s);
        // Name and path both take the local file path, while the string returned by the uploader
        // goes only into ossName; fileType is 1 here, where the video callback uses 2.
        final UploadFileInfo path = new UploadFileInfo();
        path.setPath(this.filePath);
        path.setFileType(1);
        path.setOssName(s);
        path.setName(this.filePath);
        final Message obtainMessage = this.activity.messageHandler.obtainMessage(1);
        obtainMessage.obj = path;
        this.activity.messageHandler.sendMessage(obtainMessage);
        final LoadingDialog dialog = this.activity.loadingDialog;
        // The field is cleared after dismiss, so whichever callback runs first closes the dialog
        // and later ones skip it.
        if (dialog != null) {
            dialog.dismiss();
            this.activity.loadingDialog = null;
        }
    }

    @Override
    public void onProgress(final long n, final long n2) {
    }

    @Override
    public void onFailure(final String s) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        final LoadingDialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.activity.loadingDialog = null;
        }
    }
}
