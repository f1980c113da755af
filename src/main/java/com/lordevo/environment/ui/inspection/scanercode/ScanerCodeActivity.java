/*
 * Screen that runs a code scanner and hands the decoded text back through the event bus. initView
 * starts the scanner, and loadData registers a scan callback. On success the callback posts the
 * text under the event code taken from the launching intent; on failure it shows the message as a
 * toast. In both cases the screen then closes.
 */
package com.lordevo.environment.ui.inspection.scanercode;

import com.lordevo.environment.util.ToastUtils;
import com.google.zxing.Result;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.scanecode.ActivityScanerCode;
import com.norvabex.baselib.scanecode.ScanCallback;
import com.norvabex.baselib.utils.LogUtils;

/**
 * 文 件 名: ScanerCodeActivity
 * 功    能: 二维码扫码
 */
public class ScanerCodeActivity extends ActivityScanerCode {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        scanner.init();
    }

    @Override
    protected void loadData() {
        // Callers choose which event code receives the scanned text by passing eventCode in the
        // intent; 4100 is used when none is given.
        int eventCode = getIntent().getIntExtra("eventCode", 4100);
        ActivityScanerCode.setScanCallback(new ScanCallback() {
            @Override
            public void onSuccess(String tag, Result result) {
                LogUtils.log("onSuccess--result.getText=" + result.getText());
                EventBusUtils.post(eventCode,result.getText());
                finish();
            }

            @Override
            public void onFail(String tag, String msg) {
                LogUtils.log("onFail--" + msg);
                ToastUtils.showToast(msg);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getToolbarId() {
        return 0;
    }
}
