/*
 * Lets the user switch between two subsystems, saving the choice as SYS_STATUS in shared
 * preferences and opening the matching main screen. onLoadData reads the current status from the
 * intent and shows the marker on the active card. onViewClicked either just closes the screen when
 * the active card is tapped again, or saves the new status, posts event 4149 and opens the target
 * activity.
 */
package com.lordevo.environment.ui.common.select_sys;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

public class SelectSysActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_xj_yd)
    ImageView ivXjYd;
    @BindView(R.id.iv_xj_dq)
    ImageView ivXjDq;
    /**
     * The current subsystem: 1 shows the first marker and any other value except -1 shows the
     * second. It stays -1 when the extra is missing or system resources are null.
     */
    int status = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_sys;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);


    }

    @Override
    protected void onLoadData() {
        // With no system resources both markers are hidden and status is never read, so neither
        // card counts as the active one.
        if (AppContext.getInstance().getSystemResources() == null) {
            ivXjYd.setVisibility(View.INVISIBLE);
            ivXjDq.setVisibility(View.INVISIBLE);
        } else {
            status = getIntent().getIntExtra("status", -1);
            if (status != -1) {
                if (status == 1) {//移动端
                    ivXjYd.setVisibility(View.VISIBLE);
                } else {
                    ivXjDq.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter and does no loading of its own.
        return null;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @OnClick({R.id.card_yd, R.id.card_xj})
    public void onViewClicked(View view) {
        if (isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.card_xj:
                // Tapping the subsystem that is already active (status 2 here, 1 for the other
                // card) only closes the screen and saves or posts nothing.
                if (status == 2) {
                    finish();
                    return;
                }
                SharedPrefsCache.putInt(this, "SYS_STATUS", 2);
                EventBusUtils.post(4149);
                openActivity(InspectionMainActivity.class);
                finish();
                break;
            case R.id.card_yd:
                if (status == 1) {
                    finish();
                    return;
                }
                // The token type picks the main screen: types 1 to 3 open EPBMainActivity, and 4
                // and 5 open CompanyMainActivity. Any other type saves nothing, posts nothing and
                // leaves this screen open.
                int type = AppContext.getInstance().getTokenInfo().getType();
                if (type == 1 || type == 2 || type == 3) {
                    SharedPrefsCache.putInt(this, "SYS_STATUS", 1);
                    EventBusUtils.post(4149);

                    openActivity(EPBMainActivity.class);
                    finish();
                } else if (type == 4 || type == 5) {
                    SharedPrefsCache.putInt(this, "SYS_STATUS", 1);
                    EventBusUtils.post(4149);
                    openActivity(CompanyMainActivity.class);
                    finish();
                }
                break;
        }
    }
}
