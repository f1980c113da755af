/*
 * Handles the FileUploader outcome of one video upload from PostReportActivity. Progress goes to
 * the activity's uiHandler as message 2 with a percent string, and success as message 1 with an
 * UploadFileInfo of type 2. Success and failure both dismiss and clear the activity's
 * progressDialog.
 */
package com.lordevo.environment.ui.pcm.company.report_detail;

import android.os.Message;

import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.utils.LogUtils;

/**
 * 文件上传回调
 */
class PostReportVideoUploadCallback implements FileUploader.UploadCallback {
	final String filePath;
	final PostReportActivity activity;

	PostReportVideoUploadCallback(PostReportActivity activriy, String filePath) {
		this.activity = activriy;
		this.filePath = filePath;
	}


	@Override
	public void onProgress(long currentSize, long totalSize) {
		// The long product avoids truncation: 300 of 1200 bytes gives 30000 / 1200 = 25, so "25%"
		// is posted.
		int progress = (int) (currentSize * 100 / totalSize);
		Message msg = activity.uiHandler.obtainMessage(2);
		msg.obj = progress + "%";
		activity.uiHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess(String url) {
		LogUtils.log("success: url=" +url);
		UploadFileInfo fileInfo = new UploadFileInfo();
		fileInfo.setPath(filePath);
		fileInfo.setFileType(2);
		fileInfo.setOssName(url);
		fileInfo.setName(filePath);
		Message msg = activity.uiHandler.obtainMessage(1);
		msg.obj = fileInfo;
		activity.uiHandler.sendMessage(msg);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}

	@Override
	public void onFailure(String info) {
		LogUtils.log("fail");
		ToastUtils.showToast("视频上传失败");
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}
}
