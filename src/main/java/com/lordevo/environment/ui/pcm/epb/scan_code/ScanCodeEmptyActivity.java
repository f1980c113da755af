/*
 * Offers a scan button that, once the camera permission is granted, opens ScanerCodeActivity with
 * event code 4211. The activity then listens on EventBus for an EventBean carrying that code. A
 * result that looks like a JSON object is parsed into EPBScanCodeData. When both its company id
 * and equipment id are present, EBPScanCodeDetailActivity is opened with them and this page
 * finishes. Registration happens in onLoadData, so results arrive only after that has run.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.EPBScanCodeData;
import com.lordevo.environment.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.environment.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LogUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

/**
 * 扫码空页面
 */
public class ScanCodeEmptyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_scan_code_empty;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen works only through the click handler and the event subscriber.
        return null;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RxPermissions is created on the first tap and reused for later taps.
                if (permissions == null) {
                    permissions = new RxPermissions(ScanCodeEmptyActivity.this);
                }
                // A denied permission only shows a toast, and the scanner is not started.
                permissions.request("android.permission.CAMERA").subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        Intent intent = new Intent(ScanCodeEmptyActivity.this, ScanerCodeActivity.class);
                        intent.putExtra("eventCode", 4211);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("未授权使用相机权限");
                    }
                });

            }
        });
    }

    @Override
    protected void onLoadData() {
        EventBusUtils.register(this);
    }

    @Subscribe
    public void sceaEvent(EventBean event) {
        // Only events with code 4211, the same eventCode handed to the scanner, are handled; all
        // others are ignored.
        if (event.getEvent() == 4211) {
            String result = (String) event.getObj();
            // Results that are empty or do not start with '{' are dropped without any message.
            if (!TextUtils.isEmpty(result) && result.startsWith("{")) {
                LogUtils.log("result=" + result);
                // The Gson instance is built on the first JSON result and reused afterwards.
                if (gson == null) {
                    gson = new GsonBuilder()
                            .serializeNulls()
                            .create();
                }
                EPBScanCodeData bean = null;
                try {
                    bean = gson.fromJson(result,
                            new TypeToken<EPBScanCodeData>() {
                            }.getType());
                    // Both ids must be non-empty; otherwise nothing happens and the page stays
                    // open. Parse errors are caught below and only printed.
                    if (!TextUtils.isEmpty(bean.getCompanyId()) && !TextUtils.isEmpty(bean.getEquipId())) {
                        Intent intent = new Intent(this, EBPScanCodeDetailActivity.class);
                        intent.putExtra("equipId", bean.getEquipId());
                        intent.putExtra("companyId", bean.getCompanyId());
                        startActivity(intent);
                        // Finishing removes this page, so going back from the detail screen does
                        // not return here.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private RxPermissions permissions;

    private Gson gson;
}
