/*
 * Handles the outcome of one video upload for AlertDetailActivity and reports it through the
 * activity's handler. Success posts an UploadFileInfo of type 2 as message 1, and each progress
 * tick posts a percentage string as message 2. Success and failure both dismiss and clear the
 * activity's progress dialog, and failure shows a toast instead of posting anything.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

class VideoUploadCallback implements FileUploader.UploadCallback {
        final AlertDetailActivity activity;
        final String filePath;

        VideoUploadCallback(AlertDetailActivity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void onSuccess(String url) {
            LogUtils.log("success: url=" + url);
            UploadFileInfo bean = new UploadFileInfo();
            bean.setPath(filePath);
            // Type 2 marks a video. Message code 1 is shared with image uploads, so this value is
            // what tells them apart.
            bean.setFileType(2);
            bean.setOssName(url);
            bean.setName(filePath);
            Message msg = activity.handler.obtainMessage(1);
            msg.obj = bean;
            activity.handler.sendMessage(msg);
            // The null check and the reset mean the dialog is dismissed at most once, whichever
            // callback gets there first.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }

        @Override
        public void onFailure(String url) {
            LogUtils.log("fail");
            ToastUtils.showToast("视频上传失败");
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }

        @Override
        public void onProgress(long bytesWrite, long contentLength) {
            // Message 2 is sent only by this callback, once per progress report, so the handler
            // may receive it many times before message 1 arrives.
            Message msg = activity.handler.obtainMessage(2);
            // Multiplies before dividing, in long, so integer division still gives whole percents.
            // For example, 512 of 2048 bytes gives 51200 / 2048 = 25, sent as "25%".
            msg.obj = ((int) ((bytesWrite * 100) / contentLength)) + "%";
            activity.handler.sendMessage(msg);
        }
    }
