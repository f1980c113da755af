/*
 * Reports one upload to the activity through its handler while a loading dialog is open. Each
 * progress callback sends message 2 with a percentage string. Success sends message 1 with an
 * UploadFileInfo and closes the dialog, and failure shows a toast and sends message 4.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class ProgressUploadCallback implements FileUploader.UploadCallback {

    final StartInspectionActivity activity;
    final String path;
    final int fileType;

    ProgressUploadCallback(StartInspectionActivity activity, String path, int fileType) {
        this.activity = activity;
        this.path = path;
        this.fileType = fileType;
    }

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        uploadFileInfo.setPath(path);
        uploadFileInfo.setFileType(fileType);
        uploadFileInfo.setOssName(url);
        uploadFileInfo.setName(path);
        Message msg = activity.handler.obtainMessage(1);
        msg.obj = uploadFileInfo;
        activity.handler.sendMessage(msg);
        // The dismissal runs after the message is queued and needs loadingDialog to be non-null;
        // the field is cleared afterwards.
        activity.loadingDialog.dismiss();
        activity.loadingDialog = null;
    }

    @Override
    public void onFailure(String description) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        Message msg = activity.handler.obtainMessage(4);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(long progress, long total) {
        Message msg = activity.handler.obtainMessage(2);
        // Multiplying before dividing keeps whole percents: 512 of 2048 gives 51200 / 2048 = 25,
        // so "25%". The total must not be 0, because long division by zero throws.
        int i = (int) (progress * 100 / total);
        msg.obj = i + "%";
        activity.handler.sendMessage(msg);
    }
}
