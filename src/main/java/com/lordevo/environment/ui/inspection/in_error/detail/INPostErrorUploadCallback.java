/*
 * Reports the outcome of one file upload to INPostErrorActivity by posting to its messageHandler.
 * On success it sends what 1 with an UploadFileInfo, during progress it sends what 2 with a
 * percentage string for fileType 2 only, and on failure it sends what 4. For fileType 2, success
 * also dismisses and clears the activity's loadingDialog.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.utils.LogUtils;

class INPostErrorUploadCallback implements FileUploader.UploadCallback {
    final String filePath;
    final int fileType;

    final INPostErrorActivity activity;

    INPostErrorUploadCallback(INPostErrorActivity activity, String filePath, int fileType) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileType = fileType;
    }

    @Override
    public void onFailure(String errorMsg) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        // errorMsg is not passed on, so the handler only learns that the upload failed.
        Message message = activity.messageHandler.obtainMessage(4);
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        // only video uploads report progress
        if (fileType == 2) {
            Message message = activity.messageHandler.obtainMessage(2);
            // Multiplies in long before dividing to avoid int overflow. For example, 512 of 2048
            // bytes gives 51200 / 2048 = 25, which is sent as "25%".
            message.obj = (int) ((currentSize*100) / totalSize) + "%";
            activity.messageHandler.sendMessage(message);
        }
    }

    @Override
    public void onSuccess(String ossUrl) {
        LogUtils.log("success: url=" + ossUrl);
        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        uploadFileInfo.setPath(filePath);
        uploadFileInfo.setFileType(fileType);
        uploadFileInfo.setOssName(ossUrl);
        // The name is also set to the full local path.
        uploadFileInfo.setName(filePath);
        Message message = activity.messageHandler.obtainMessage(1);
        message.obj = uploadFileInfo;
        activity.messageHandler.sendMessage(message);
        if (fileType == 2) {
            LoadingDialog loadingDialog = activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                activity.loadingDialog = null;
            }
        }
    }
}
