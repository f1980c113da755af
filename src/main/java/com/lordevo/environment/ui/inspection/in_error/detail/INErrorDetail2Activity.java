/*
 * Shows one inspection point's abnormality record and how it was handled, with nothing editable.
 * onLoadData reads the "pointLog" and "point" intent extras and fills the status, the handling
 * text and the handling attachments. When the log type is 0, it also asks the presenter for the
 * full point detail. The presenter answers through showErrorPointDetail, which stores patrolPoint
 * and calls initImmersionBar to fill the check items, image list and site attachments. In both
 * attachment sections, images become thumbnails placed before a placeholder, and a non-image
 * attachment becomes the video that a tap on its row plays.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

import android.content.Intent;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INDynamicContentAdapter;
import com.lordevo.environment.adapter.INDynamicImageAdapter;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.List;

/**
 * Acts as its own presenter view, so presenter callbacks arrive on the overridden methods below.
 */
public class INErrorDetail2Activity extends BaseActivity<ErrorPointContract.ErrorPointView, ErrorPointPresenterImpl>
        implements ErrorPointContract.ErrorPointView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_err_content_body)
    LinearLayout ll_err_content_body;
    @BindView(R.id.ll_do_body)
    LinearLayout ll_do_body;


    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_point_time)
    TextView tvPointTime;
    @BindView(R.id.ll_dep)
    LinearLayout llDep;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    @BindView(R.id.view_dep_line)
    View view_dep_line;
    @BindView(R.id.tv_xj_user_name)
    TextView tv_xj_user_name;


    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.tv_point_bz)
    TextView tvPointBz;
    @BindView(R.id.tv_point_status)
    TextView tvPointStatus;

    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;

    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.tv_site_fj_ms)
    TextView tvSiteFjMs;

    //----视频
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;


    /**
     * Starts false, so the site section is collapsed on open. rl_site clicks flip it, and the
     * arrow icon is always chosen from this same flag.
     */
    boolean siteInfoExpanded;
    /**
     * Empty means no site video. It is reset to "" in initImmersionBar, and the last non-image
     * attachment wins. The click handler only opens the player when it is non-empty.
     */
    private String siteVideoUrl;
    /**
     * Same rule as siteVideoUrl for the handling section, filled in onLoadData.
     */
    private String doVideoUrl;
    /**
     * Null until showErrorPointDetail stores a non-null result. initImmersionBar and the picker
     * dereference it without checks.
     */
    PatrolLogPlanPointVo patrolPoint;

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_detail2;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        // Both lists report that they cannot scroll vertically, so rows never scroll inside the
        // list itself.
        rcvDynamicContent.setLayoutManager(new LinearLayoutManager(INErrorDetail2Activity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        rcvDynamicImage.setLayoutManager(new LinearLayoutManager(INErrorDetail2Activity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        // Collapsed state and arrow icon here must agree with siteInfoExpanded's initial false, or
        // the first tap would appear to do nothing.
        llSiteInfo.setVisibility(View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        // Both text fields only display stored text; disabling them stops the user from editing
        // it.
        etSiteDescription.setEnabled(false);
        etDoContent.setEnabled(false);



    }

    /**
     * Fills the site section from patrolPoint and must only run after it is set. Each check item
     * reads only the first control of its control list, so an item with an empty control list
     * would throw.
     */
    private void initImmersionBar() {
        for (int i = 0; i < patrolPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            // Marks the chosen option of radio items. For example, a value "Yes" with detail
            // labels "Yes" and "No" sets check true on the first and false on the second. Items
            // with an empty value keep their existing flags.
            if (TextUtils.equals(patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "radio")
                    && !TextUtils.isEmpty(patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())
            ) {
                String value = patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue();
                for (int j = 0; j < patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().size(); j++) {
                    patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j)
                            .setCheck(TextUtils.equals(patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(), value));
                }
            }
        }
        tvPointName.setText(patrolPoint.getPointName());
        // getTimeSeconds is turned into display text by DateUtils.formatDuration.
        tvPointTime.setText(DateUtils.formatDuration(patrolPoint.getTimeSeconds()));
        if (!TextUtils.isEmpty(patrolPoint.getDeptName())) {
            llDep.setVisibility(View.VISIBLE);
            tvDepName.setText(patrolPoint.getDeptName());
        } else {
            llDep.setVisibility(View.GONE);
        }
        // Only hides the separator. It is never made visible again here, so it relies on its
        // layout default.
        if (TextUtils.isEmpty(patrolPoint.getPatrolUserName())) {
            view_dep_line.setVisibility(View.INVISIBLE);
        }
        tv_xj_user_name.setText(patrolPoint.getPatrolUserName());
        // The title click hands the tapped position to showCheckDetailPicker, which reads the same
        // check list by that index.
        INDynamicContentAdapter mDynamicContentAdapter = new INDynamicContentAdapter(INErrorDetail2Activity.this, patrolPoint.getPatrolLogPlanPointCheckList(), false);
        rcvDynamicContent.setAdapter(mDynamicContentAdapter);
        mDynamicContentAdapter.setTitleClickListener(new INDynamicContentAdapter.TitleClickListener() {
            @Override
            public void onTitleClick(int pos) {
                //显示下拉详情
                showCheckDetailPicker(patrolPoint, pos);
            }
        });

        INDynamicImageAdapter mImageAdapter = new INDynamicImageAdapter(INErrorDetail2Activity.this, patrolPoint.getPatrolLogPlanPointImageList(), false);
        rcvDynamicImage.setAdapter(mImageAdapter);

        etSiteDescription.setText(patrolPoint.getDescription());

        // Clears earlier thumbnails but re-adds the placeholder so it is the last child.
        // addSiteImage inserts at childCount - 1: after the reset the count is 1, so the first
        // image goes to index 0 and the placeholder moves to index 1.
        llAddImageSite.removeAllViews();
        llAddImageSite.addView(rlImgSite);
        // Placeholder text stays visible only while no image was added; addSiteImage hides it.
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);

        // Video state is reset to "no video" before the loop, so a point without a video shows the
        // empty placeholder and a tap does nothing.
        siteVideoUrl = "";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);
        //----------------处理图片attachmentList
        for (UploadFileInfo itemInfo : patrolPoint.getAttachmentList()) {
            if (ImageUtil.isImage(itemInfo.getOssName()))
                addSiteImage("", itemInfo.getOssName());
            else {

                siteVideoUrl = itemInfo.getOssName();
                ivVideoPlay.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                ivDeleteVideo.setVisibility(View.INVISIBLE);
                // The video is loaded with setVideo(true) into the add-video image so a frame of
                // it serves as the preview.
                ImageUtil.createBuilder(INErrorDetail2Activity.this).load(siteVideoUrl).setVideo(true).into(ivVideoAddSite);
            }
        }
    }


    @Override
    protected void onLoadData() {
        ErrorPointList.ErrorPoint errorPoint = (ErrorPointList.ErrorPoint) getIntent().getSerializableExtra("pointLog");
        PointErrorContentList.PointErrorInfo point = (PointErrorContentList.PointErrorInfo) getIntent().getSerializableExtra("point");
        if (point != null)
            tvPointName.setText(point.getPointName());
        if (errorPoint != null) {
            if (point != null) {
                tvPointName.setText(point.getPointName());
                // Status 1 is shown as abnormal with the abnormal time. The handling line stays
                // hidden unless type is 1, when it shows the abnormal content after "处理项：".
                if (point.getStatus() == 1) {
                    //--异常点 ,根据处理类型，显示处理内容
                    tv_err_time.setText(errorPoint.getAbnormalTime());
                    ll_do_content.setVisibility(View.GONE);
                    tvPointStatus.setText("异常");
                    tvPointStatus.setBackgroundResource(R.drawable.shape_red_err_bg_9r);
                    if (errorPoint.getType() == 1) {
                        //-----已处理
                        ll_do_content.setVisibility(View.VISIBLE);
                        tv_do_content.setText("处理项：" + errorPoint.getAbnormalContent());
                    }
                } else {
                    //------正常点
                    ll_do_content.setVisibility(View.VISIBLE);
                    tv_do_content.setText("处理内容：" + errorPoint.getAbnormalContent());
                    tvPointStatus.setText("正常");
                    tvPointStatus.setBackgroundResource(R.drawable.shape_point_zc_bg_9r);
                    if (errorPoint.getType() == 0) {
                        //-----未处理
                        ll_do_content.setVisibility(View.GONE);
                        tv_err_time.setText(errorPoint.getAbnormalTime());
                    }
                }
            }


            // Type 1 shows only the handling body. Every other type shows only the error-content
            // body.
            ll_err_content_body.setVisibility(errorPoint.getType() == 1 ? View.GONE : View.VISIBLE);
            ll_do_body.setVisibility(errorPoint.getType() == 1 ? View.VISIBLE : View.GONE);
            // Only type 0 triggers the detail request. Other non-1 types show the error body
            // without the data that initImmersionBar would fill.
            if (errorPoint.getType() == 0) {
                presenter.loadErrorPointDetail(errorPoint.getId(), errorPoint.getLogPointId());
            }
            //-----------处理内容
            tv_do_user.setText(errorPoint.getSolveUserName());
            tv_do_time.setText(errorPoint.getSolveTime());
            etDoContent.setText(errorPoint.getSolveContent());
            //----------处理图片
            tv_image_num_do.setText("暂无照片");
            rlImgDo.setVisibility(View.VISIBLE);
            iv_video_play_do.setVisibility(View.INVISIBLE);
            iv_video_add_do.setImageResource(R.mipmap.ic_add_img_line_bg);
            iv_delete_video_do.setVisibility(View.INVISIBLE);
            tv_add_video_num_do.setText("暂无视频");
            doVideoUrl = "";
            //----------------处理图片attachmentList
            for (UploadFileInfo itemInfo : errorPoint.getAttachmentList()) {
                if (ImageUtil.isImage(itemInfo.getOssName()))
                    addDoImage("", itemInfo.getOssName());
                else {

                    doVideoUrl = itemInfo.getOssName();
                    iv_video_play_do.setVisibility(View.VISIBLE);
                    llVideoNumDo.setVisibility(View.INVISIBLE);
                    iv_delete_video_do.setVisibility(View.INVISIBLE);
                    ImageUtil.createBuilder(INErrorDetail2Activity.this).load(doVideoUrl).setVideo(true).into(iv_video_add_do);
                }
            }
        }
    }


    /**
     * rl_site expands or collapses the site details. The two video rows start PlayVideoActivity
     * with the "url" extra, but only when a URL was found, so taps on an empty placeholder are
     * ignored.
     */
    @OnClick({R.id.rl_site, R.id.rl_video_do, R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_video_site:
                //巡检视频
                if (!TextUtils.isEmpty(siteVideoUrl)) {
                    Intent intent = new Intent(INErrorDetail2Activity.this, PlayVideoActivity.class);
                    intent.putExtra("url", siteVideoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.rl_video_do:
                //处理视频
                if (!TextUtils.isEmpty(doVideoUrl)) {
                    Intent intent = new Intent(INErrorDetail2Activity.this, PlayVideoActivity.class);
                    intent.putExtra("url", doVideoUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showErrorPointDetail(PatrolLogPlanPointVo point) {
        this.patrolPoint = point;
        if (patrolPoint != null) {
            initImmersionBar();
        } else {
            ToastUtils.showToast("获取异常详情失败");
        }
    }

    @Override
    protected ErrorPointPresenterImpl createPresenter() {
        return new ErrorPointPresenterImpl(this);
    }


    /**
     * Shows the options of the check item at pos, read from the first control's detail list. A
     * null list shows a toast and returns. The select callback is empty and the submit button is
     * labelled "关闭", so the picker only displays the options and cannot change anything.
     */
    private void showCheckDetailPicker(PatrolLogPlanPointVo vo, int pos) {
        List<PatrolLogPlanPointCheckControlDetailVo> contentList = vo.getPatrolLogPlanPointCheckList()
                .get(pos).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        if (contentList == null) {
            ToastUtils.showToast("----");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
        }).setCancelText("取消").setSubmitText("关闭").setContentTextSize(16).setTitleSize(18)
                .setOutSideCancelable(false)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff409cff)
                .setCancelColor(0xff409cff)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .isDialog(false)
                .build();
        pvOptions.setPicker(contentList);
        pvOptions.show();
    }

    /**
     * Left empty; this screen sends no submission of its own.
     */
    @Override
    public void showSubmitResult(boolean success) {

    }

    @Override
    public void showErrorContents(List<PointErrorContentList.PointErrorInfo> data) {

    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> data) {

    }

    /**
     * Presenter messages go straight to a toast.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }


    @Override
    public void onRequestError(int code) {

    }

    @Override
    public void hideLoading() {

    }


    @BindView(R.id.ll_do_info)
    LinearLayout ll_do_info;
    @BindView(R.id.ll_ok_time_u)
    LinearLayout llOkTimeU;

    @BindView(R.id.ll_do_content)
    LinearLayout ll_do_content;
    @BindView(R.id.tv_do_user)
    TextView tv_do_user;
    @BindView(R.id.tv_do_time)
    TextView tv_do_time;
    @BindView(R.id.tv_do_content)
    TextView tv_do_content;


    @BindView(R.id.et_do_content)
    EditText etDoContent;
    @BindView(R.id.ll_add_image_do)
    LinearLayout llAddImageDo;
    @BindView(R.id.rl_img_do)
    RelativeLayout rlImgDo;
    @BindView(R.id.tv_image_num_do)
    TextView tv_image_num_do;
    @BindView(R.id.ll_image_num_do)
    LinearLayout ll_image_num_do;
    @BindView(R.id.img_add_do)
    ImageView imgAddDo;
    @BindView(R.id.tv_do_fj_ms)
    TextView tvDoFjMs;

    //处理视频
    @BindView(R.id.ll_video_num_do)
    LinearLayout llVideoNumDo;
    @BindView(R.id.rl_video_do)
    RelativeLayout rl_video_do;
    @BindView(R.id.iv_video_add_do)
    ImageView iv_video_add_do;
    @BindView(R.id.tv_add_video_num_do)
    TextView tv_add_video_num_do;
    @BindView(R.id.ll_add_video_do)
    LinearLayout ll_add_video_do;
    @BindView(R.id.iv_video_play_do)
    ImageView iv_video_play_do;
    @BindView(R.id.iv_delete_video_do)
    ImageView iv_delete_video_do;


    @BindView(R.id.tv_err_time)
    TextView tv_err_time;


    /**
     * Adds one handling-image thumbnail with its delete icon hidden. bigImg falls back to url when
     * empty; both callers pass "", so url is what gets loaded and opened.
     */
    private void addDoImage(String bigImg, String url) {
        View addImageView = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivPic = addImageView.findViewById(R.id.iv_pic);
        ImageView mIvDeleteImg = addImageView.findViewById(R.id.iv_delete);
        mIvDeleteImg.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(bigImg)) {
            bigImg = url;
        }
        ImageUtil.createBuilder(INErrorDetail2Activity.this).load(bigImg).into(ivPic);
        // Copied into a final local because bigImg is reassigned above, and the lambda can only
        // capture an effectively final variable.
        final String img = bigImg;
        ivPic.setOnClickListener(v -> {
            // Opens the viewer with this single path at index 0.
            SeeBigImgActivity.startWithPath(INErrorDetail2Activity.this, 0, img);
        });
        // The first image hides the "暂无照片" placeholder; later calls repeat this with no further
        // effect.
        rlImgDo.setVisibility(View.GONE);
        // Inserts before the current last child, so the thumbnails keep their attachment order
        // ahead of that child.
        llAddImageDo.addView(addImageView, llAddImageDo.getChildCount() - 1);
    }


    /**
     * Site counterpart of addDoImage with the same fallback, viewer and insertion rules. The
     * placeholder it hides is the last child that initImmersionBar re-added.
     */
    private void addSiteImage(String bigImg, String url) {
        View addImageView = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivPic = addImageView.findViewById(R.id.iv_pic);
        ImageView mIvDeleteImg = addImageView.findViewById(R.id.iv_delete);
        mIvDeleteImg.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(bigImg)) {
            bigImg = url;
        }
        rlImgSite.setVisibility(View.GONE);
        ImageUtil.createBuilder(INErrorDetail2Activity.this).load(bigImg).into(ivPic);
        final String img = bigImg;
        ivPic.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(INErrorDetail2Activity.this, 0, img);
        });

        // childCount - 1 is the placeholder's index, so each new thumbnail lands just before it.
        llAddImageSite.addView(addImageView, llAddImageSite.getChildCount() - 1);
    }
}
