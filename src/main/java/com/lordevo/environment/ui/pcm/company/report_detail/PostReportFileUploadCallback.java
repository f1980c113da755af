/*
 * Handles the FileUploader outcome of one file upload from PostReportActivity, and ignores
 * progress. On success an UploadFileInfo of type 1, holding the local path as path and name and
 * the url as OSS name, goes to the activity's uiHandler as message 1. Both outcomes close and
 * clear the activity's progressDialog, not a loadingDialog.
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
class PostReportFileUploadCallback implements FileUploader.UploadCallback {
	final String filePath;
	final PostReportActivity activity;

	PostReportFileUploadCallback(PostReportActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public void onProgress(long currentSize, long totalSize) {
	}

	@Override
	public void onSuccess(String url) {
		LogUtils.log("success: url=" +url);
		UploadFileInfo fileInfo = new UploadFileInfo();
		fileInfo.setPath(filePath);
		fileInfo.setFileType(1);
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
		ToastUtils.showToast("文件上传失败");
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}
}
