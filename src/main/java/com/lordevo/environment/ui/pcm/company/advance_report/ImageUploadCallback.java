/*
 * Handles the result of one image upload for an AdvanceReport2Activity. On success it posts
 * message 1 carrying an UploadFileInfo of type 1, with the file name as path and name and the
 * returned URL as ossName. On failure it shows a toast and posts no message. Both outcomes dismiss
 * the activity's progressDialog, and progress updates are ignored.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.utils.LogUtils;

class ImageUploadCallback implements FileUploader.UploadCallback {
    final AdvanceReport2Activity activity;
    final String fileName;

    ImageUploadCallback(AdvanceReport2Activity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(String imageUrl) {
        LogUtils.log("success: url=" + imageUrl);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setPath(fileName);
        fileInfo.setFileType(1);
        fileInfo.setOssName(imageUrl);
        fileInfo.setName(fileName);
        Message msg = activity.handler.obtainMessage(1);
        msg.obj = fileInfo;
        activity.handler.sendMessage(msg);
        // Dismissed only after the message is queued, and the field is cleared so a later callback
        // finds null and skips it.
        LoadingDialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            activity.progressDialog = null;
        }
    }

    @Override
    public void onFailure(String message) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        LoadingDialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            activity.progressDialog = null;
        }
    }

    @Override
    public void onProgress(long currPos, long total) {

    }
}
