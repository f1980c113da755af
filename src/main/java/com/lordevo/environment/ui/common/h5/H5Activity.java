/*
 * Shows a web page inside the app. initView sets the toolbar title from the "title" extra and
 * prepares a WebView with JavaScript on. onLoadData then loads the "url" extra, and back steps
 * through the page history before closing.
 */
package com.lordevo.environment.ui.common.h5;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

/**
 * 网页界面：标题栏显示 "title"，WebView 加载 "url"
 */
public class H5Activity extends BaseActivity {

    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_h5;
    }

    @Override
    protected void initView() {
        initBlackToolbar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        // Needed for pages that build their content with scripts. Without it, such pages stay
        // blank.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onLoadData() {
        // Depends on webView having been set in initView.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first. Only when there is no earlier page does the
        // activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no network calls of its own, so it has no presenter.
        return null;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }
}
