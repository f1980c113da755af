/*
 * Passes the result of one file upload to the activity's handler, with no progress or dialog
 * handling. Success sends message 1 with an UploadFileInfo whose path and name are the local path,
 * whose type is the given fileType and whose ossName is the URL the uploader returned. Failure
 * shows a toast and sends message 4.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class UploadCallback implements FileUploader.UploadCallback {

    final StartInspectionActivity activity;
    final String path;
    final int fileType;

    UploadCallback(StartInspectionActivity activity, String path, int fileType) {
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

    }

    @Override
    public void onFailure(String description) {
        LogUtils.log("fail");
        // The toast text is fixed, and the description passed in is neither shown nor logged.
        ToastUtils.showToast("文件上传失败");
        Message msg = activity.handler.obtainMessage(4);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(long progress, long total) {

    }
}
