/*
 * Shows three guide images in a full-screen ViewPager. The open button is visible only on the last
 * page. Clicking it picks a destination from the "status" intent extra and, when needed, the
 * stored "SYS_STATUS" value, records "IS_SHOW_GUIDE" as true, and finishes. onLoadData must have
 * read the extra before a click is handled.
 */
package com.lordevo.environment.ui.common.guide;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.GuideImagePagerAdapter;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

public class GuideActivity extends BaseActivity {

    GuideImagePagerAdapter pagerAdapter;
    /**
     * The page count comes from this array's length, so the listener treats index 2 as the last
     * page.
     */
    int[] guideImages = new int[]{R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3};

    @BindView(R.id.vp_guide)
    ViewPager vp_guide;
    @BindView(R.id.tv_open)
    TextView tv_open;

    /**
     * -1 means no "status" extra was passed, which routes to login.
     */
    int status = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_guide;
    }

    @Override
    protected void onLoadData() {
        status = getIntent().getIntExtra("status", -1);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These window calls come before super.onCreate, since requestWindowFeature must run
        // before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        vp_guide.setAdapter(pagerAdapter = new GuideImagePagerAdapter(this, guideImages));
        vp_guide.setOnPageChangeListener(new PageChangeListener());

    }

    // Shows the open button only on the last guide page
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // With three images, position 2 shows the open button and positions 0 and 1 hide it.
            if (position == guideImages.length - 1) {
                tv_open.setVisibility(View.VISIBLE);
            } else {
                tv_open.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_open})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_open:
                LogUtils.log("status="+status);
                // Routing: status -1 opens login and status 1 opens EPBMainActivity. Any other
                // status falls back to SYS_STATUS: 1 opens CompanyMainActivity, 2 opens
                // InspectionMainActivity, and -1 opens login. Any other SYS_STATUS value matches
                // no case, so nothing opens and this screen stays.
                if (status == -1) {
                    openActivity(LoginNewActivity.class);
                    // Each route that navigates writes IS_SHOW_GUIDE true before finishing.
                    SharedPrefsCache.putBoolean(this, "IS_SHOW_GUIDE", true);
                    finish();
                } else if (status == 1) {
                    openActivity(EPBMainActivity.class);
                    SharedPrefsCache.putBoolean(this, "IS_SHOW_GUIDE", true);
                    finish();
                } else {
                    int sysStatus = SharedPrefsCache.getInt(this, "SYS_STATUS", -1);
                    if (sysStatus != -1) {
                        switch (sysStatus) {
                            case 1:
                                openActivity(CompanyMainActivity.class);
                                SharedPrefsCache.putBoolean(this, "IS_SHOW_GUIDE", true);
                                finish();
                                break;
                            case 2:
                                openActivity(InspectionMainActivity.class);
                                SharedPrefsCache.putBoolean(this, "IS_SHOW_GUIDE", true);
                                finish();
                                break;
                        }
                    } else {
                        openActivity(LoginNewActivity.class);
                        SharedPrefsCache.putBoolean(this, "IS_SHOW_GUIDE", true);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so BaseActivity gets null here.
        return null;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

}
