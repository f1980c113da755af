/*
 * Handles the outcome of one upload to a line started from ScanCodeAddYWRecordActivity. On success
 * it fills the UploadFileInfo created in the constructor with the local path, file type 1 and the
 * returned URL, and posts it to the activity's handler as message 5. On failure it logs and shows
 * a toast. Progress is ignored, and the loading dialog is not touched here.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class ImageUploadCallback implements FileUploader.UploadCallback {
    final ScanCodeAddYWRecordActivity activity;
    final String path;
    /**
     * Created once per callback, so the line position set in the constructor is still on the info
     * that onSuccess sends.
     */
    private final UploadFileInfo uploadInfo;

    ImageUploadCallback(ScanCodeAddYWRecordActivity activity, String path) {
        this.activity = activity;
        this.path = path;
        this.uploadInfo = new UploadFileInfo();
        // pendingLinePosition is read when the upload starts, so the line it was started for is
        // the one recorded.
        this.uploadInfo.setPosition(activity.pendingLinePosition);
    }

    @Override
    public void onSuccess(String url) {
        LogUtils.log("success: url=" + url);
        final UploadFileInfo info = uploadInfo;
        info.setPath(path);
        info.setFileType(1);
        info.setOssName(url);
        // The local path also serves as the display name.
        info.setName(path);
        // Code 5 keeps line uploads apart from the code 1 that photo and video uploads send. The
        // handler on the activity reads message.obj back as an UploadFileInfo.
        Message message = activity.handler.obtainMessage(5);
        message.obj = info;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(String exception) {
        LogUtils.log("fail");
        ToastUtils.showToast("文件上传失败");
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }
}
