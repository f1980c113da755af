/*
 * Turns the outcome of one file upload into messages for the activity's handler, tagging a success
 * with the list position it belongs to. On success it sends message 5 carrying an UploadFileInfo
 * built from the local path and the returned URL. On failure it shows a toast and sends an empty
 * message 4, and progress is ignored.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class PositionedUploadCallback implements FileUploader.UploadCallback {

    final StartInspectionActivity activity;
    final String path;
    final int position;

    PositionedUploadCallback(StartInspectionActivity activity, String path,
                             int position) {
        this.activity = activity;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        uploadFileInfo.setPath(path);
        // The file type is fixed at 1 here, while the other two upload callbacks take it as a
        // constructor argument.
        uploadFileInfo.setFileType(1);
        uploadFileInfo.setOssName(url);
        uploadFileInfo.setName(path);
        uploadFileInfo.setPosition(position);
        Message msg = activity.handler.obtainMessage(5);
        msg.obj = uploadFileInfo;
        activity.handler.sendMessage(msg);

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

    }
}
