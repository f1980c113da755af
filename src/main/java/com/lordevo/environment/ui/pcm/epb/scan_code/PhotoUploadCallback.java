/*
 * Handles the outcome of one photo upload from ScanCodeAddYWRecordActivity. On success it builds a
 * new UploadFileInfo with file type 1 and the returned URL, and posts it to the activity's handler
 * as message 1. Both success and failure then dismiss and clear the activity's loadingDialog.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class PhotoUploadCallback implements FileUploader.UploadCallback {
    final ScanCodeAddYWRecordActivity activity;
    final String path;

    PhotoUploadCallback(ScanCodeAddYWRecordActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        final UploadFileInfo info = new UploadFileInfo();
        info.setPath(path);
        info.setFileType(1);
        info.setOssName(url);
        info.setName(path);
        // VideoUploadCallback sends the same code 1, so the handler tells photos from videos by
        // file type 1 or 2.
        Message msg = activity.handler.obtainMessage(1);
        msg.obj = info;
        activity.handler.sendMessage(msg);
        // The field is set to null after dismissing, so a later check sees no dialog. Both
        // outcomes do this, so either one closes the dialog that was opened for the upload.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }

    @Override
    public void onFailure(String exception) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }
}
