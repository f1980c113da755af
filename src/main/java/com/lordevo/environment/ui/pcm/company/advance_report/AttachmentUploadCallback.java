/*
 * Reports the outcome of one file upload to an AdvanceReportActivity through its uploadHandler. On
 * success it posts message 1 carrying an UploadFileInfo built from the file name, the type given
 * at construction and the returned URL. On failure it posts message 4, and while a type-2 file
 * uploads it posts message 2 with a percent string. For type 2 it also dismisses and clears the
 * activity's progressDialog on success.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.utils.LogUtils;

class AttachmentUploadCallback implements FileUploader.UploadCallback {
    final AdvanceReportActivity activity;
    final String fileName;
    final int fileType;

    AttachmentUploadCallback(AdvanceReportActivity activity, String fileName, int fileType) {
        this.activity = activity;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    @Override
    public void onSuccess(String fileUrl) {
        LogUtils.log("success: url=" + fileUrl);
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setPath(fileName);
        fileInfo.setFileType(fileType);
        fileInfo.setOssName(fileUrl);
        fileInfo.setName(fileName);
        Message msg = activity.uploadHandler.obtainMessage(1);
        msg.obj = fileInfo;
        activity.uploadHandler.sendMessage(msg);
        // Only type 2 dismisses the dialog here; for any other type the dialog is left untouched.
        if (fileType == 2) {
            LoadingDialog dialog = activity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
                activity.progressDialog = null;
            }
        }
    }

    @Override
    public void onFailure(String message) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
        // Failure does not touch progressDialog; it only posts message 4 with no payload after the
        // toast.
        Message msg = activity.uploadHandler.obtainMessage(4);
        activity.uploadHandler.sendMessage(msg);
    }

    @Override
    public void onProgress(long currPos, long total) {
        if (fileType == 2) {
            Message progress = activity.uploadHandler.obtainMessage(2);
            // Multiplying before dividing keeps integer precision: currPos 512 of total 2048 gives
            // 51200 / 2048 = 25, sent as "25%"; a total of 0 throws ArithmeticException.
            progress.obj = (int) (currPos * 100 / total) + "%";
            activity.uploadHandler.sendMessage(progress);
        }
    }
}
