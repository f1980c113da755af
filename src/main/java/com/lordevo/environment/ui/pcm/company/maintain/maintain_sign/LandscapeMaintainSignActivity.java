/*
 * Provides a full-screen landscape signing pad. The user draws strokes on a SignView; saving
 * requests the storage permission, renders the view to an image file, posts it on the event bus
 * with code 4195 and closes the screen. MaintainSignActivity listens for that code. The stroke
 * count kept by the line listener both gates saving and toggles the hint overlay. Resources are
 * rescaled against the shorter screen side so that sizes match in either orientation.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_sign;

import android.Manifest;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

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
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LogUtils;

import me.jessyan.autosize.AutoSizeConfig;

public class LandscapeMaintainSignActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.sign_view)
    SignView signView;

    @BindView(R.id.ll_sign_hint)
    LinearLayout ll_sign_hint;
    RxPermissions permissions;
    int lineCount = 0;

    /**
     * Example: a 1080 by 1920 screen gives 1080 / 375 = 2.88, a dpi of (int)(160 * 2.88) = 460,
     * and screen sizes of 375 by 666 after truncation. Swapping the two sides gives the same
     * density, with sizes of 666 by 375.
     */
    @Override
    public Resources getResources() {
        // Scale against a 375dp design on the shorter screen side
        float targetDensity = Math.min(AutoSizeConfig.getInstance().getScreenWidth(),
                AutoSizeConfig.getInstance().getScreenHeight()) * 1.0f / 375.0f;
        Resources resources = super.getResources();
        // Width and height divided by the density are truncated to whole numbers before they are
        // applied.
        int screenWidth = (int) (AutoSizeConfig.getInstance().getScreenWidth() / targetDensity);
        int screenHeight = (int) (AutoSizeConfig.getInstance().getScreenHeight() / targetDensity);
        scaleResources(resources, targetDensity, (int) (160.0f * targetDensity), targetDensity);
        applyScreenDp(resources, screenWidth, screenHeight);
        return resources;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the no-title request
        // and the full-screen flags are set ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        signView.setDrawMode(true);
        signView.setStrokeWidth(UIUtils.dpToPx(4));

        // Both callbacks store the latest count in lineCount, which the save button checks; a
        // count of zero brings the hint back.
        signView.setOnLineChangeListener(new SignView.OnLineChangeListener() {
            @Override
            public void onCountChanged(int count) {
                lineCount = count;
                ll_sign_hint.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onStrokeAdded(int strokeCount) {
                LogUtils.log("----sum=" + strokeCount);
                lineCount = strokeCount;
                ll_sign_hint.setVisibility(lineCount == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onLoadData() {
        // The save click relies on this being set before it requests the permission.
        permissions = new RxPermissions(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_landscape_maintain_sign;
    }

    @Override
    protected int getTopViewId() {
        // Returns 0 because no toolbar is bound on this screen.
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen does no loading.
        return null;
    }


    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing resets the pad; lineCount changes only through the listener callbacks.
                signView.clear();
                break;
            case R.id.iv_save:
                // Saving with zero strokes is refused with a toast before any permission is
                // requested.
                if (lineCount == 0) {
                    ToastUtils.showToast("请先签名");
                    return;
                }
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The view is rendered to an image file; a null file shows an
                                // error toast and keeps the screen open.
                                ViewToImage imageToFile = KeyboardUtils.viewToImage(signView);
                                if (imageToFile.getFile() != null) {
                                    // Posts the image under code 4195, the same code that
                                    // MaintainSignActivity's subscriber checks, then finishes.
                                    EventBusUtils.post(4195, imageToFile);
                                    finish();
                                } else {
                                    ToastUtils.showToast("生成电子签名失败");
                                }
                            } else {
                                // A denied permission leaves the drawing in place, so the user can
                                // try saving again.
                                ToastUtils.showToast("未授权使用储存权限");
                            }
                        });
                break;
        }
    }
}
