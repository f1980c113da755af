/*
 * Handles the FileUploader outcome of one video upload started from PostReport2Activity. Each
 * progress report goes to the activity's uiHandler as message 2 with a percent string. On success
 * an UploadFileInfo of type 2, holding the local path and the returned url, goes out as message 1.
 * Success and failure both close and clear the activity's loadingDialog.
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
class PostReport2VideoUploadCallback implements FileUploader.UploadCallback {
	final String filePath;
	final PostReport2Activity activity;

	PostReport2VideoUploadCallback(PostReport2Activity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}


	@Override
	public void onProgress(long currentSize, long totalSize) {
		// The multiply happens in long before the divide, so partial progress is not cut to 0: 512
		// of 2048 bytes gives 51200 / 2048 = 25, sent as "25%".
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
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}

	@Override
	public void onFailure(String info) {
		LogUtils.log("fail");
		// Apart from this message and the type code, the flow matches the file callback in this
		// package.
		ToastUtils.showToast("视频上传失败");
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}
}
