/*
 * Lists the files uploaded under one catalog item and opens a tapped file according to its type.
 * The item id and name come from the intent, and the presenter loads the files for that id and
 * returns them through showFiles. Images open in a full-size image screen and PDFs in a PDF H5
 * page. Any other file first has its size fetched on an io thread, and FileSizeObserver then
 * chooses an online preview or a browser prompt on the main thread. The subscription field is
 * shared with that observer, which sets it and later disposes it.
 */
package com.lordevo.environment.ui.pcm.company.project_catalog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.ProjectCatalogChildItemListAdapter;
import com.lordevo.environment.bean.ProjectCatalog;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.h5.PDFURLH5Activity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ProjectCatalogChildItemActivity extends BaseActivity<ProjectCatalogContract.ProjectCatalogView, ProjectCatalogPresenterImpl> implements ProjectCatalogContract.ProjectCatalogView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    ProjectCatalogChildItemListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * The adapter holds this same instance, so showFiles refills it in place.
     */
    List<UploadFileInfo> uploadFiles = new ArrayList<>();

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.setLoading(true);
                initImmersionBar();
            }
        });
    }

    /**
     * Read from the intent in onLoadData; when it is missing or empty, the request is skipped and
     * the empty message is shown.
     */
    String itemId;

    /**
     * uiHandler checks this flag and drops every message while it is true.
     */
    boolean destroyed = false;

    @Override
    protected void onLoadData() {
        String name = getIntent().getStringExtra("name");
        tv_name.setText(name);
        itemId = getIntent().getStringExtra("itemId");
        rcvList.setAdapter(adapter = new ProjectCatalogChildItemListAdapter(this, uploadFiles));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 根据文件类型采用不同的打开方式
                if (ImageUtil.isImage(uploadFiles.get(position).getOssName())) {
                    SeeBigImgActivity.startWithPath(ProjectCatalogChildItemActivity.this, 0, uploadFiles.get(position).getOssName());
                    return;
                } else if (ImageUtil.isPdf(uploadFiles.get(position).getOssName())) {
                    Intent intent = new Intent(ProjectCatalogChildItemActivity.this, PDFURLH5Activity.class);
                    intent.putExtra("url", uploadFiles.get(position).getOssName());
                    intent.putExtra("title", uploadFiles.get(position).getFileName());
                    startActivity(intent);
                } else {
                    String downloadUrl = uploadFiles.get(position).getOssName();
                    // openFile takes the display name first and the address second.
                    openFile(uploadFiles.get(position).getFileName(), downloadUrl);
                }
            }
        });
        LogUtils.log("----itemId=" + itemId);
        initImmersionBar();
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_project_catalog_child_item;
    }

    @Override
    protected ProjectCatalogPresenterImpl createPresenter() {
        return new ProjectCatalogPresenterImpl(this);
    }

    /**
     * Called from onLoadData and again on each pull-to-refresh; TextUtils.isEmpty treats null and
     * an empty id the same way.
     */
    private void initImmersionBar() {
        if (TextUtils.isEmpty(itemId)) {
            loadingLayout.onEmpty("暂未上传文件");
        } else {
            presenter.loadFiles(itemId);
        }
    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    public void showProgress(int progress) {
    }

    LoadingDialog progressDialog;

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showFiles(List<UploadFileInfo> fileInfos) {
        // Clearing first ensures that a null or empty result shows the empty message with no rows
        // left from the previous load.
        uploadFiles.clear();
        if (fileInfos != null && fileInfos.size() > 0) {
            loadingLayout.onShowData();
            uploadFiles.addAll(fileInfos);
        } else {
            loadingLayout.onEmpty("暂未上传文件");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCatalog(List<ProjectCatalog> projectCatalogs) {

    }

    /**
     * FileSizeObserver sets this on subscribe and disposes and nulls it on completion; each new
     * openFile call overwrites it.
     */
    Disposable subscription = null;

    /**
     * 通过 URLConnection 获取文件大小, 失败时返回 0
     */
    private long fetchContentLength(String url) {
        // Besides the 0 kept on an IOException, getContentLength returns -1 when the server
        // reports no length, so callers must expect 0, -1 or a byte count.
        long attachmentByteCounts =0;
        try {
            URL Url = new URL(url);
            URLConnection conn = Url.openConnection();
            // Asks for an unencoded body so that the reported length is the file's own size and
            // not the size of a compressed response.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            attachmentByteCounts = conn.getContentLength();
            // Only HTTP connections have disconnect(); other URLConnection types are left open as
            // they are.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return attachmentByteCounts;
    }

    /**
     * 打开文件
     */
    public void openFile(String fileName, String ossName) {
        // The size lookup blocks on the network, so subscribeOn runs it on an io thread and
        // observeOn brings the single value back to the main thread, where the observer shows
        // dialogs and starts activities.
        Observable.create((ObservableOnSubscribe<Long>) emitter -> emitter.onNext(fetchContentLength(ossName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileSizeObserver(this, ossName, fileName));
    }

    // 用浏览器打开链接, 没有可用浏览器时提示下载
    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed activity handles a VIEW intent for this
        // URI, and the chooser is shown only when it does not.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtils.log("componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    // 处理下载进度对话框的显示、更新与关闭
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (destroyed) {
                return;
            }
            // Message codes: 2 sets the dialog's progress text from msg.obj as a String, 3 shows
            // the dialog and creates it first if needed, and 4 dismisses it and drops it so the
            // next 3 builds a new one; 1 and any other code do nothing.
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    String str = (String) msg.obj;
                    if (progressDialog != null)
                        progressDialog.setProgress(str);
                    break;
                case 3:
                    if (progressDialog == null) {
                        // The dialog starts with a progress text of 1%; a code 2 that arrives
                        // before any code 3 finds no dialog and is skipped.
                        progressDialog = new LoadingDialog(ProjectCatalogChildItemActivity.this, "文件下载中...", "1%");
                    }
                    progressDialog.setMessage("文件下载中...");
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                    break;
                case 4:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    break;
            }
        }
    };
}
