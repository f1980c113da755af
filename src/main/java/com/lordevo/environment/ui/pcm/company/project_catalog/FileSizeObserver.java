/*
 * Receives the size of a remote file, read on a background thread, and chooses how to open the
 * file. Under the size limit it launches an H5 page with an online document-viewer URL built from
 * the file's address. Otherwise it shows a confirm dialog whose ViewerChoiceListener can open the
 * address in a browser. The loading indicator shown on subscribe is dismissed by the first value
 * or by an error. The Disposable is kept on the activity's subscription field.
 */
package com.lordevo.environment.ui.pcm.company.project_catalog;

import android.content.Intent;

import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.h5.URLH5Activity;
import com.norvabex.baselib.utils.LoadingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FileSizeObserver implements Observer<Long> {
    final ProjectCatalogChildItemActivity activity;
    final String ossName;
    final String fileName;

    FileSizeObserver(ProjectCatalogChildItemActivity activity, String ossName, String fileName) {
        this.activity = activity;
        this.ossName = ossName;
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is stored on the activity so that onComplete can dispose it and clear the
        // field.
        activity.subscription = d;
        LoadingUtils.show(activity, "加载中");
    }

    @Override
    public void onNext(Long contentLength) {
        LoadingUtils.dismiss();
        // 小于10M 时在线预览
        if (contentLength < 1024 * 1024 * 10) {
            Intent intent = new Intent(activity, URLH5Activity.class);
            intent.putExtra("url", "https://view.officeapps.live.com/op/view.aspx?src=" + ossName);
            intent.putExtra("title", fileName);
            activity.startActivity(intent);
        } else {
            SureCancelDialog cancelDialog = new SureCancelDialog(activity, "文件太大，请到浏览器下载或预览");
            cancelDialog.setListener(new ViewerChoiceListener(FileSizeObserver.this));

            cancelDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadingUtils.dismiss();
        ToastUtils.showToast("获取文件信息失败");
    }

    @Override
    public void onComplete() {
        if (activity.subscription != null && !activity.subscription.isDisposed()) {
            activity.subscription.dispose();
            activity.subscription = null;
        }
    }
}
