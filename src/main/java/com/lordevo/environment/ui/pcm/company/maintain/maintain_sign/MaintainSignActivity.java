/*
 * Lets the user sign in portrait, or switch to LandscapeMaintainSignActivity and receive that
 * signature back as an event with code 4195. The screen is in one of two states: drawing on
 * signView, or showing the received image in iv_sign with signImage set. Committing posts the
 * signature under code 4194 and closes the screen. A received image is sent as it is, while a
 * drawn signature is first rendered to a file once the storage permission is granted. Deleting
 * returns the screen to the drawing state.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_sign;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.ViewToImage;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.views.SignView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.ImageUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 维保手写签名
 */
public class MaintainSignActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sign_view)
    SignView signView;

    @BindView(R.id.tv_delete_sign)
    TextView tvDeleteSign;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_sign_hint)
    LinearLayout ll_sign_hint;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    RxPermissions permissions;
    /**
     * Set only while a landscape signature is displayed; commit then sends it directly instead of
     * rendering signView.
     */
    ViewToImage signImage = null;
    /**
     * Stroke count reported by signView; when signImage is null, a zero count blocks commit.
     */
    int lineCount = 0;

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        signView.setDrawMode(true);
        signView.setStrokeWidth(UIUtils.dpToPx(3));
        // Hint updates happen only in draw mode, so count changes while the received image is
        // shown never bring the hint back.
        signView.setOnLineChangeListener(new SignView.OnLineChangeListener() {
            @Override
            public void onCountChanged(int count) {
                lineCount = count;
                if (signView.getDrawMode()) {
                    ll_sign_hint.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onStrokeAdded(int strokeCount) {
                lineCount = strokeCount;
                if (signView.getDrawMode()) {
                    ll_sign_hint.setVisibility(lineCount == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void maintainSignEvent(EventBean bean) {
        // Only code 4195 is handled; other events on the bus are ignored.
        if (bean.getEvent() == 4195) {
            signImage = (ViewToImage) bean.getObj();
            // Draw mode is switched off before clear(), so any count callback caused by the
            // clearing skips the hint update and the hint stays hidden.
            signView.setDrawMode(false);
            signView.clear();
            iv_sign.setVisibility(View.VISIBLE);
            signView.setVisibility(View.GONE);
            ll_sign_hint.setVisibility(View.GONE);
            // The image is loaded from the file produced on the landscape screen.
            ImageUtil.createBuilder(this)
                    .load(signImage.getFile())
                    .into(iv_sign);
        }
    }

    @Override
    protected void onLoadData() {
        // Registered here, so events are received only after onLoadData has run.
        EventBusUtils.register(this);
        permissions = new RxPermissions(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_sign;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @OnClick({R.id.tv_landscape, R.id.tv_delete_sign, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_sign:
                // Resets to the drawing state: the stored image is dropped, and draw mode is
                // turned back on before the pad is cleared.
                signImage = null;
                signView.setDrawMode(true);
                signView.clear();
                iv_sign.setVisibility(View.GONE);
                signView.setVisibility(View.VISIBLE);
                ll_sign_hint.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                // Example: after a landscape signature, lineCount may be 0 but signImage is set,
                // so commit goes ahead; with neither, a toast is shown and nothing is sent.
                if (signImage == null && lineCount == 0) {
                    ToastUtils.showToast("请先签名");
                    return;
                }
                if (signImage != null) {
                    // A received image already exists as a file, so it is posted without asking
                    // for the permission again.
                    EventBusUtils.post(4194, signImage);
                    finish();
                    return;
                }
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Same render-and-post path as the landscape screen, but with code
                                // 4194, and reached only when no received image exists.
                                ViewToImage imageToFile = KeyboardUtils.viewToImage(signView);
                                if (imageToFile.getFile() != null) {
                                    EventBusUtils.post(4194, imageToFile);
                                    finish();
                                } else {
                                    ToastUtils.showToast("生成电子签名失败");
                                }
                            } else {
                                ToastUtils.showToast("未授权使用储存权限");
                            }
                        });
                break;
            case R.id.tv_landscape:
                // The signature from that screen comes back through maintainSignEvent rather than
                // through an activity result.
                openActivity(LandscapeMaintainSignActivity.class);
                break;
        }
    }
}
