/*
 * Relays the outcome of one file upload to the maintain activity as handler messages: what 1
 * carries an UploadFileInfo built from the local path, file type and returned url, what 2 carries
 * a percent string, and what 4 signals failure. Only file type 1 sends progress and has its
 * progress dialog dismissed on success.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class FileUploadCallback implements FileUploader.UploadCallback {
    final String path;
    final int fileType;
    final MaintainStartDoActivity activity;

    FileUploadCallback(MaintainStartDoActivity activity, String path, int fileType) {
        this.activity = activity;
        this.path = path;
        this.fileType = fileType;
    }

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        UploadFileInfo info = new UploadFileInfo();
        info.setPath(path);
        info.setFileType(fileType);
        info.setOssName(url);
        info.setName(path);
        // what 1: upload finished, obj carries the file info
        Message message = activity.handler.obtainMessage(1);
        message.obj = info;
        activity.handler.sendMessage(message);
        // Setting the field to null after dismissing means a later check finds no dialog and does
        // not dismiss the same one again.
        if (fileType == 1 && activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }

    @Override
    public void onFailure(String message) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        // what 4: upload failed
        Message msg = activity.handler.obtainMessage(4);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        if (fileType == 1) {
            // what 2: progress text in percent
            Message msg = activity.handler.obtainMessage(2);
            // Multiplying by 100 before dividing keeps the whole percent in long math: 512 of 2048
            // bytes gives 51200 / 2048 = 25, sent as "25%".
            int i = (int) ((currentSize * 100) / totalSize);
            msg.obj = i + "%";
            activity.handler.sendMessage(msg);
        }
    }
}
