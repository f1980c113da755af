/*
 * Handles the FileUploader outcome of one file upload started from PostReport2Activity, and
 * ignores progress. On success it wraps the local path and the returned url in an UploadFileInfo
 * of type 1 and posts it to the activity's uiHandler as message 1. On either outcome it closes the
 * activity's loadingDialog.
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
class PostReport2FileUploadCallback implements FileUploader.UploadCallback {
	final String filePath;
	final PostReport2Activity activity;

	PostReport2FileUploadCallback(PostReport2Activity activiy, String filePath) {
		this.activity = activiy;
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
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			// Nulling the shared field makes a later success or failure callback skip the dismiss.
			activity.loadingDialog = null;
		}
	}

	@Override
	public void onFailure(String info) {
		LogUtils.log("fail");
		ToastUtils.showToast("文件上传失败");
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}
}
