/*
 * Handles the outcome of one image upload for AlertDetailActivity. On success it wraps the local
 * path and the returned url in an UploadFileInfo marked as type 1 and posts it to the activity's
 * handler as message 1. On success or failure it closes and clears the activity's progress dialog,
 * reaching directly into the activity's handler and progressDialog fields.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class ImageUploadCallback implements FileUploader.UploadCallback {
        final AlertDetailActivity activity;
        final String filePath;

        ImageUploadCallback(AlertDetailActivity activity, String filePath) {
            this.activity = activity;
            // The path is kept so the success message can carry it; it is used as both the path
            // and the name.
            this.filePath = filePath;
        }

        @Override
        public void onSuccess(String url) {
            LogUtils.log("success: url=" + url);
            UploadFileInfo bean = new UploadFileInfo();
            bean.setPath(filePath);
            // Type 1 marks an image. The video callback posts type 2 under the same message code
            // 1, so only this value separates image results from video results.
            bean.setFileType(1);
            bean.setOssName(url);
            bean.setName(filePath);
            Message msg = activity.handler.obtainMessage(1);
            msg.obj = bean;
            activity.handler.sendMessage(msg);
            // The null check and the reset mean the dialog is dismissed at most once, even if none
            // was shown or another callback already closed it.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }

        @Override
        public void onFailure(String url) {
            LogUtils.log("fail");
            // Failure posts no message, so the handler receives nothing for a failed image; only
            // the toast and the dialog change.
            ToastUtils.showToast("文件上传失败");
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }

        @Override
        public void onProgress(long bytesWrite, long contentLength) {
        }
    }
