/*
 * Shows a single inspection point's detail layout with no presenter. Its views come from @BindView
 * fields filled by the matching view binding. Taps on five views, including three that have no
 * field, all arrive at onViewClicked, which chooses by view id.
 */
package com.lordevo.environment.ui.inspection.start_inspection.single_point_detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.ImageTagLayout;

public class SinglePointDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_point_name1)
    TextView tvPointName1;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.tv_point_name2)
    TextView tvPointName2;
    @BindView(R.id.tv_feedback_err)
    TextView tvFeedbackErr;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_single_point_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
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

    @Override
    protected void initView() {
        // The toolbar field must already be bound when initView runs, since it is handed straight
        // to initBlackToolbar.
        initBlackToolbar(toolbar);

    }

    @Override
    protected void onLoadData() {

    }


    /**
     * The ids here must match the listeners the binding attaches; rl_img_wj, rl_img_site and
     * rl_video_site are listened to but never stored in a field.
     */
    @OnClick({R.id.tv_point_name1, R.id.tv_feedback_err, R.id.rl_img_wj, R.id.rl_img_site, R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_point_name1:
                break;
            case R.id.tv_feedback_err:
                // 反馈巡检异常
                break;
            case R.id.rl_img_wj:
                // 图片
                break;
            case R.id.rl_img_site:
                // 图片
                break;
            case R.id.rl_video_site:
                // 视频
                break;
        }
    }
}
