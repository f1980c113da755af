/*
 * Receives the outcome of one file upload and reports it to INToDoErrorActivity by posting
 * messages to its uiHandler. Success posts code 1 carrying an UploadFileInfo, failure posts code 4
 * after a toast, and progress posts code 2 with a percentage string. Only uploads with fileType 2
 * send progress messages and close the activity's progressDialog on success.
 */
package com.lordevo.environment.ui.inspection.in_error.to_do;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class INToDoErrorUploadCallback implements FileUploader.UploadCallback {
    /**
     * Local path and type of the file this callback reports on; both stay fixed for one upload.
     */
    final String path;
    final int fileType;

    INToDoErrorUploadCallback(INToDoErrorActivity activity, String path, int fileType) {
        this.activity = activity;
        this.path = path;
        this.fileType = fileType;
    }

    final INToDoErrorActivity activity;

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setPath(path);
        fileInfo.setFileType(fileType);
        // The returned url is stored as the OSS name, while the display name is set to the local
        // path.
        fileInfo.setOssName(url);
        //文件名
        fileInfo.setName(path);
        // obtainMessage takes a pooled Message with code 1; the handler gets the file info from
        // obj.
        Message message = activity.uiHandler.obtainMessage(1);
        message.obj = fileInfo;
        activity.uiHandler.sendMessage(message);
        if (fileType == 2) { //关掉上传附件的进度条
            // The dialog is set to null after dismissing, so a later success does not dismiss it
            // again.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        Message message = activity.uiHandler.obtainMessage(4);
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public void onProgress(long progress, long total) {
        if (fileType == 2) {
            Message message = activity.uiHandler.obtainMessage(2);
            // Example: 512 of 2048 bytes gives 100*512/2048 = 25, sent as "25%". Multiplying
            // before dividing keeps the integer result from dropping to zero.
            message.obj = (int) (100 * progress / total) + "%";
            activity.uiHandler.sendMessage(message);
        }
    }
}
