/*
 * Shows the saved result of one inspection check for a point, using the record passed in the
 * "PointINRecord" extra. onLoadData fills the department, person and time from that record and
 * asks the presenter for the matching check detail by report day, point and time window.
 * showCompanyImagePoint then marks the saved choice on radio and select controls and refills the
 * check and image lists. It also writes the description and remark, and rebuilds the photo
 * thumbnails and the video slot from the attachments. A null result, or any message from the
 * presenter, swaps the check panel for the no-check panel. All fields are read-only here; the only
 * interactions are expanding the site section, opening a photo and playing the video.
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INDynamicImageAdapter;
import com.lordevo.environment.adapter.INPointDynamicContentAdapter;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.lordevo.environment.bean.in_bean.INPointCheck;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointImageVo;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class INPointCheckDetailActivity extends BaseActivity<PointDetailContract.PointDetailView, PointDetailPresenterImpl>
        implements PointDetailContract.PointDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.ll_no_check)
    LinearLayout ll_no_check;


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;

    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.tv_site_fj_ms)
    TextView tvSiteFjMs;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;

    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;

    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;

    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.tv_point_bz)
    TextView tvPointBz;//备注信息

    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;

    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;//部门
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;//人员
    @BindView(R.id.tv_name)
    TextView tvName;//场所

    /**
     * Most recent check detail from the presenter; null until the first response and after a null
     * one.
     */
    GetINCompanyImageDetail.INCompanyImagePoint checkDetail;
    /**
     * Empty or null means no video, and tapping the video area then does nothing. It is reset to
     * "" on each response and set from a non-image attachment.
     */
    String videoUrl;

    /**
     * Whether the site section is open; it starts closed and flips on each tap of rl_site.
     */
    boolean expanded = false;

    /**
     * Given to the dynamic content adapter in onLoadData and refilled in place on each response.
     */
    List<INPointCheck> checks = new ArrayList<>();
    List<PatrolLogPlanPointImageVo> realImages = new ArrayList<>();

    INPointDynamicContentAdapter dynamicContentAdapter;

    String pointId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_point_check_detail;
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

        // Neither list scrolls vertically on its own.
        rcvDynamicContent.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvDynamicImage.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The arrow icon follows expanded, so it starts as the down arrow.
        ivSiteShow.setImageResource(expanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        // Disabled so the saved description can be read but not edited.
        etSiteDescription.setEnabled(false);
        tvSiteFjMs.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onLoadData() {
        String pointName = getIntent().getStringExtra("pointName");
        pointId = getIntent().getStringExtra("mPointId");

        tvName.setText(pointName);
        // Cast from the Serializable extra written by the landscape point screen under the same
        // key.
        GetINPointDetail.PointINRecord record = (GetINPointDetail.PointINRecord) getIntent().getSerializableExtra("PointINRecord");


        // Bound before the request so showCompanyImagePoint only has to notify the adapter.
        rcvDynamicContent.setAdapter(dynamicContentAdapter = new INPointDynamicContentAdapter(this, checks));

        // With no record, no request is sent and both panels keep their layout visibility.
        if (record != null) {
            tvDeptName.setText(record.getDeptName());
            tvPeopleName.setText(record.getPatrolUserName());
            tvTime.setText(record.getTime());
            // The check is identified by company, report day, point and the record's start and end
            // times.
            presenter.loadCompanyImagePoint(AppContext.getInstance().getCompany().getId(), record.getReportDayId(),
                    pointId, record.getStartTime(), record.getEndTime());
        }
    }

    @Override
    protected PointDetailPresenterImpl createPresenter() {
        return new PointDetailPresenterImpl(this);
    }

    @OnClick({R.id.rl_site, R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:
                // Opens and closes the site info block and flips the arrow with it.
                expanded = !expanded;
                llSiteInfo.setVisibility(expanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(expanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_video_site:
                // A video plays only after a response has supplied a non-image attachment.
                if (!TextUtils.isEmpty(videoUrl)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    private void addImageThumb(String title, String path) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivImage = v.findViewById(R.id.iv_pic);
        ImageView ivDelete = v.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.INVISIBLE);
        // A non-empty title is preferred over path; the only caller passes "", so path is always
        // loaded.
        String url = TextUtils.isEmpty(title) ? path : title;
        // The "no photo" placeholder is hidden as soon as one thumbnail is added.
        rlImgSite.setVisibility(View.GONE);
        ImageUtil.createBuilder(this).load(url).into(ivImage);
        ivImage.setOnClickListener(l -> {
            SeeBigImgActivity.startWithPath(this, 0, url);
        });
        // Inserts before the last child, keeping the placeholder at the end: [placeholder] becomes
        // [t1, placeholder], then [t1, t2, placeholder].
        llAddImageSite.addView(v, llAddImageSite.getChildCount() - 1);
    }


    private void showPickerForControl(GetINCompanyImageDetail.INCompanyImagePoint checkDetail, int c) {
        List<INPointCheck.INPointCheckControlDetail> detail = checkDetail.getChecks().get(c).getControls().get(0).getDetail();

        if (detail == null) {
            ToastUtils.showToast("----");
            return;
        }


        com.bigkoo.pickerview.view.OptionsPickerView build = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                (options1, options2, options3, v) -> {
                }).setCancelText("取消").
                setSubmitText("关闭").
                setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false).setDividerColor(0xfff3f4f5).setTitleColor(0xff666666)
                .setSubmitColor(0xff1890ff).setCancelColor(0xff999999).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE).isDialog(false).build();
        build.setPicker(detail);
        build.show();
    }

    @Override
    public void showPointDetail(GetINPointDetail.INPointDetail detail) {

    }

    @Override
    public void showCompanyImagePoint(GetINCompanyImageDetail.INCompanyImagePoint point) {
        checkDetail = point;
        if (checkDetail != null) {
            ll_check.setVisibility(View.VISIBLE);
            ll_no_check.setVisibility(View.GONE);
            tvUseTime.setText(DateUtils.formatDuration(checkDetail.getTimeSeconds()));

            // Mark the option matching the saved value of single-choice controls
            for (int i = 0; i < checkDetail.getChecks().size(); i++) {
                // Only the first control of each check is examined, and checks with no controls
                // are skipped.
                if (checkDetail.getChecks().get(i).getControls().size() != 0) {
                    if (TextUtils.equals(checkDetail.getChecks().get(i).getControls().get(0).getControlType(), "radio") ||
                            TextUtils.equals(checkDetail.getChecks().get(i).getControls().get(0).getControlType(), "select")) {
                        // An empty saved value leaves every option's check flag as the server sent
                        // it.
                        if (!TextUtils.isEmpty(checkDetail.getChecks().get(i).getControls().get(0).getValue())) {
                            String lable = checkDetail.getChecks().get(i).getControls().get(0).getValue();
                            // Each option is checked only when its label equals the saved value.
                            // For value "B" and labels A, B, C, the flags become false, true,
                            // false, and the control takes B's unusual flag. With duplicate
                            // labels, the last match sets it.
                            for (int j = 0; j < checkDetail.getChecks().get(i).getControls().get(0).getDetail().size(); j++) {
                                if (TextUtils.equals(checkDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).getLabel(),
                                        lable)) {
                                    checkDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).setCheck(true);
                                    checkDetail.getChecks().get(i).getControls().get(0).setUnusual(
                                            checkDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).isUnusual()
                                    );
                                } else
                                    checkDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).setCheck(false);
                            }
                        }
                    }
                }
            }
            // Replaced in place because the adapter holds this list.
            checks.clear();
            realImages.clear();
            checks.addAll(checkDetail.getChecks());
            // A null image list leaves realImages empty instead of failing.
            if (checkDetail.getRealImage() != null) realImages.addAll(checkDetail.getRealImage());

            dynamicContentAdapter.notifyDataSetChanged();

            // A new image adapter is created for every response, instead of notifying the old one.
            rcvDynamicImage.setAdapter(new INDynamicImageAdapter(this, realImages, false));


            // An empty description shows the hint and clears any text from an earlier response;
            // the remark below works the same way.
            if (!TextUtils.isEmpty(checkDetail.getDescription())) {
                etSiteDescription.setText(checkDetail.getDescription());
            } else {
                etSiteDescription.setHint("暂无现场描述");
                etSiteDescription.setText("");
            }

            if (!TextUtils.isEmpty(checkDetail.getRemark())) {
                tvPointBz.setText(checkDetail.getRemark());
            } else {
                tvPointBz.setHint("暂无备注信息");
                tvPointBz.setText("");
            }

            // Removes thumbnails from any earlier response and puts back only the placeholder, so
            // addImageThumb's insert-before-last rule starts fresh.
            llAddImageSite.removeAllViews();
            llAddImageSite.addView(rlImgSite);
            tvImageNum.setText("暂无照片");
            rlImgSite.setVisibility(View.VISIBLE);

            // The video slot is reset to its empty state before attachments are applied.
            videoUrl = "";
            ivVideoPlay.setVisibility(View.INVISIBLE);
            llVideoNumSite.setVisibility(View.VISIBLE);
            ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
            tvAddVideoNum.setText("暂无视频");
            ivDeleteVideo.setVisibility(View.INVISIBLE);

            // Image attachments become thumbnails. Every other attachment overwrites videoUrl, so
            // with several videos only the last one plays.
            if (checkDetail.getAttachmentList() != null) {
                for (UploadFileInfo fileInfo : checkDetail.getAttachmentList()) {
                    if (ImageUtil.isImage(fileInfo.getOssName())) {
                        addImageThumb("", fileInfo.getOssName());
                    } else {
                        videoUrl = fileInfo.getOssName();
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        llVideoNumSite.setVisibility(View.INVISIBLE);
                        ivDeleteVideo.setVisibility(View.INVISIBLE);
                        ImageUtil.createBuilder(this).load(videoUrl).setVideo(true).into(ivVideoAddSite);
                    }
                }
            }
        } else {
            // A null result hides the check panel (keeping its space) and shows the no-check
            // panel.
            ll_check.setVisibility(View.INVISIBLE);
            ll_no_check.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String str) {
        // Any message from the presenter also switches the screen to the no-check panel.
        ToastUtils.showToast(str);
        ll_check.setVisibility(View.INVISIBLE);
        ll_no_check.setVisibility(View.VISIBLE);
    }

    public void onStatus(int status) {

    }

    public void onComplete() {
    }
}
