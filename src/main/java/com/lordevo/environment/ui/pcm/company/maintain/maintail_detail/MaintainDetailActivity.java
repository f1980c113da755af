/*
 * Shows one maintenance record fetched by id: onLoadData reads the "recordId" intent extra and
 * asks the presenter to load it, the presenter calls showMaintain with the result, and that method
 * fills the text views and thumbnails and stores the record. onViewClicked then reads the stored
 * record to open the first video in a player or the first image of a list full screen. Clicks
 * therefore depend on showMaintain having run with a non-null record.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintail_detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.ImageUtil;

public class MaintainDetailActivity extends BaseActivity<MaintainDetailContract.DetailView, MaintainDetailPresenter>
        implements MaintainDetailContract.DetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_hb_head)
    ImageView ivHbHead;
    @BindView(R.id.rl_hb_head)
    RelativeLayout rlHbHead;
    @BindView(R.id.iv_hb_sign)
    ImageView ivHbSign;
    @BindView(R.id.rl_hb_sign)
    RelativeLayout rlHbSign;
    @BindView(R.id.iv_yh_head)
    ImageView ivYhHead;
    @BindView(R.id.rl_yh_head)
    RelativeLayout rlYhHead;
    @BindView(R.id.iv_yh_sign)
    ImageView ivYhSign;
    @BindView(R.id.rl_yh_sign)
    RelativeLayout rlYhSign;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_real_time)
    TextView tv_real_time;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.ll_video_content)
    LinearLayout llVideoContent;

    /**
     * Last record passed to showMaintain; it stays null until the load finishes, and onViewClicked
     * reads its lists.
     */
    MaintainList.Maintain maintain;

    public void showStatus(int id) {

    }

    @Override
    public void showMessage(String text) {
        ToastUtils.showToast(text);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_detail;
    }

    @Override
    public void showMaintain(MaintainList.Maintain maintain) {
        this.maintain = maintain;
        // A null record leaves every view as inflated, with texts and images untouched, and the
        // stored field becomes null, so later clicks have no record to read.
        if (this.maintain != null) {
            tvName.setText(this.maintain.getEquipName());
            tvTaskName.setText(this.maintain.getTaskName());
            tvFrequency.setText(this.maintain.getFrequencyName());
            // Times are shown as the strings the record holds, with no formatting.
            tv_real_time.setText(this.maintain.getActualTime());
            tvPlanTime.setText(this.maintain.getPlanTime());
            // Each of the three media groups follows the same rule: a null or empty list hides its
            // container, otherwise the container is shown and only the first entry's ossName is
            // loaded into its thumbnail, so a list of three videos still shows one.
            if (this.maintain.getProcessVideos() == null) {
                llVideoContent.setVisibility(View.GONE);
            } else {
                if (this.maintain.getProcessVideos().size() == 0) {
                    llVideoContent.setVisibility(View.GONE);
                } else {
                    llVideoContent.setVisibility(View.VISIBLE);
                    ImageUtil.createBuilder(this)
                            .load(this.maintain.getProcessVideos().get(0).getOssName())
                            .setVideo(true)
                            .into(ivVideo);
                }
            }
            if (this.maintain.getEpImages() == null) {
                rlHbHead.setVisibility(View.GONE);
            } else {
                if (this.maintain.getEpImages().size() == 0) {
                    rlHbHead.setVisibility(View.GONE);
                } else {
                    rlHbHead.setVisibility(View.VISIBLE);
                    ImageUtil.createBuilder(this)
                            .load(this.maintain.getEpImages().get(0).getOssName())
                            .into(ivHbHead);
                }
            }
            if (this.maintain.getMaintainImages() == null) {
                rlYhHead.setVisibility(View.GONE);
            } else {
                if (this.maintain.getMaintainImages().size() == 0) {
                    rlYhHead.setVisibility(View.GONE);
                } else {
                    rlYhHead.setVisibility(View.VISIBLE);
                    ImageUtil.createBuilder(this)
                            .load(this.maintain.getMaintainImages().get(0).getOssName())
                            .into(ivYhHead);
                }
            }

            // The two signature images have no null or size check, unlike the lists above, so this
            // relies on both lists holding at least one entry.
            ImageUtil.createBuilder(this)
                    .load(this.maintain.getEpPicImages().get(0).getOssName())
                    .into(ivHbSign);
            ImageUtil.createBuilder(this)
                    .load(this.maintain.getMaintainPicImages().get(0).getOssName())
                    .into(ivYhSign);
        }
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
    }

    @Override
    protected void onLoadData() {
        // The "recordId" extra must be set by whoever starts this screen; its value is passed on
        // unchecked, including null.
        String recordId = getIntent().getStringExtra("recordId");
        presenter.loadMaintainDetail(recordId);
    }

    @Override
    protected MaintainDetailPresenter createPresenter() {
        return new MaintainDetailPresenter(this);
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    /**
     * Each case reads index 0 of the same list showMaintain used for that container's thumbnail,
     * so it needs maintain set and that list holding at least one entry.
     */
    @OnClick({R.id.rl_video, R.id.rl_hb_head, R.id.rl_hb_sign, R.id.rl_yh_head, R.id.rl_yh_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video:
                // The player receives the video location as the "url" extra.
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("url", maintain.getProcessVideos().get(0).getOssName());
                startActivity(intent);
                break;
            case R.id.rl_hb_head:
                SeeBigImgActivity.startWithPath(this, 0, maintain.getEpImages().get(0).getOssName());
                break;
            case R.id.rl_hb_sign:
                SeeBigImgActivity.startWithPath(this, 0, maintain.getEpPicImages().get(0).getOssName());
                break;
            case R.id.rl_yh_head:
                SeeBigImgActivity.startWithPath(this, 0, maintain.getMaintainImages().get(0).getOssName());
                break;
            case R.id.rl_yh_sign:
                SeeBigImgActivity.startWithPath(this, 0, maintain.getMaintainPicImages().get(0).getOssName());
                break;
        }
    }
}
