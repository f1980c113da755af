/*
 * Handles one video upload for OAMAlertDetailActivity. Progress becomes a percentage string posted
 * to the activity's handler as message 2, and success posts an UploadFileInfo as message 1. Both
 * success and failure dismiss the activity's loading dialog and clear its field.
 */
package com.lordevo.environment.ui.oam.alert_detail;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.utils.LogUtils;

class VideoUploadCallback implements FileUploader.UploadCallback {
    final String filePath;
    final OAMAlertDetailActivity activity;

    VideoUploadCallback(final OAMAlertDetailActivity activity, final String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(final String s) {
        LogUtils.log("success: url=" + s);
        final UploadFileInfo path = new UploadFileInfo();
        path.setPath(this.filePath);
        // These are the same fields the image callback sets, except fileType, which is 2 here.
        path.setFileType(2);
        path.setOssName(s);
        path.setName(this.filePath);
        final Message obtainMessage = this.activity.messageHandler.obtainMessage(1);
        obtainMessage.obj = path;
        this.activity.messageHandler.sendMessage(obtainMessage);
        final LoadingDialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.activity.loadingDialog = null;
        }
    }

    @Override
    public void onProgress(final long n, final long n2) {
        final Message obtainMessage = this.activity.messageHandler.obtainMessage(2);
        // Integer math on longs truncates: 512 of 2048 bytes gives 51200 / 2048 = 25, posted as
        // "25%". Multiplying before dividing keeps the fraction from dropping to 0.
        obtainMessage.obj = (int)(n * 100L / n2) + "%";
        this.activity.messageHandler.sendMessage(obtainMessage);
    }

    @Override
    public void onFailure(final String s) {
        LogUtils.log("fail");
        ToastUtils.showToast("视频上传失败");
        final LoadingDialog dialog = this.activity.loadingDialog;
        // Clearing the field after dismiss means only the first callback to arrive closes the
        // dialog.
        if (dialog != null) {
            dialog.dismiss();
            this.activity.loadingDialog = null;
        }
    }
}
