/*
 * Shows one inspection point's recorded result in a fullscreen, read-only landscape layout.
 * onLoadData reads the point name, the point id and a serialized record from the intent, attaches
 * the check-list adapter, fills the header and asks the presenter for the point's detail. The
 * presenter answers through showCompanyImagePoint, which fills the screen, or through showMessage,
 * which switches to the "no check" panel. showCompanyImagePoint marks the saved options, refreshes
 * the lists and rebuilds the photo thumbnails and the video tile from the attachments. Clicks
 * toggle the site section or open the video player, and getResources rescales resources against a
 * 375dp design width.
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.lordevo.environment.ui.common.play_video.PlayVideoLandcapeActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgLandcapeActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Butterknife fills the BindView fields from the layout that getLayoutId returns, and routes the
 * OnClick ids to onViewClicked.
 */
public class INPointCheckDetailLandcapeActivity extends BaseActivity<PointDetailContract.PointDetailView,PointDetailPresenterImpl> implements PointDetailContract.PointDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.tv_site_fj_ms)
    TextView tvSiteFjMs;

    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.ll_no_check)
    LinearLayout ll_no_check;
    @BindView(R.id.tv_point_bz)
    TextView tvPointBz;
    /**
     * Created once in onLoadData over checkList. Later updates change that same list, so a notify
     * call is enough.
     */
    INPointDynamicContentAdapter dynamicContentAdapter;
    /**
     * Starts collapsed. Clicks on rl_site flip it, along with the section's visibility and the
     * arrow icon.
     */
    boolean siteExpanded = false;
    List<INPointCheck> checkList = new ArrayList<>();
    List<PatrolLogPlanPointImageVo> imageList = new ArrayList<>();
    /**
     * The last detail delivered by the presenter, or null when none was found.
     */
    GetINCompanyImageDetail.INCompanyImagePoint pointDetail;
    String pointId;
    /**
     * An empty value means no video, and clicks on the video tile then do nothing.
     */
    String videoUrl;

    @Override
    public void showCompanyImagePoint(GetINCompanyImageDetail.INCompanyImagePoint data) {
        // A null point switches to the "no check" panel; every other branch assumes getChecks()
        // is non-null.
        pointDetail = data;
        if(pointDetail!=null){
            ll_check.setVisibility(View.VISIBLE);
            ll_no_check.setVisibility(View.GONE);
            tvUseTime.setText(DateUtils.formatDuration(pointDetail.getTimeSeconds()));
            // mark the option matching the saved value of radio/select checks
            for (int i = 0; i < pointDetail.getChecks().size(); i++) {
                // Looks only at the first control of each check and skips checks without controls.
                // Example: value "B" with options A, B, C checks only B and copies B's unusual
                // flag onto the control.
                if(pointDetail.getChecks().get(i).getControls().size()!=0){
                    if(TextUtils.equals(pointDetail.getChecks().get(i).getControls().get(0).getControlType(),"radio")||TextUtils.equals(pointDetail.getChecks().get(i).getControls().get(0).getControlType(),"select")){
                        if(!TextUtils.isEmpty(pointDetail.getChecks().get(i).getControls().get(0).getValue())) {
                            String value = pointDetail.getChecks().get(i).getControls().get(0).getValue();
                            for (int j = 0; j < pointDetail.getChecks().get(i).getControls().get(0).getDetail().size(); j++) {
                                if(TextUtils.equals(pointDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).getLabel(),value)){
                                    pointDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).setCheck(true);
                                    // If several options share the label, the control ends up with
                                    // the unusual flag of the last match.
                                    pointDetail.getChecks().get(i).getControls().get(0).setUnusual(pointDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).isUnusual());
                                }else {
                                    pointDetail.getChecks().get(i).getControls().get(0).getDetail().get(j).setCheck(false);
                                }
                            }
                        }
                    }
                }
            }
            // The lists are cleared and refilled rather than replaced, because the adapters hold
            // these list objects.
            checkList.clear();
            imageList.clear();
            checkList.addAll(pointDetail.getChecks());
            if(pointDetail.getRealImage()!=null) imageList.addAll(pointDetail.getRealImage());
            // dynamicContentAdapter is created in onLoadData, before the request that leads here is
            // sent.
            dynamicContentAdapter.notifyDataSetChanged();
            // A new image adapter is set on every call, unlike the check list, which reuses its
            // adapter.
            INDynamicImageAdapter imageAdapter = new INDynamicImageAdapter(this,imageList,false,true);
            rcvDynamicImage.setAdapter(imageAdapter);
            if(!TextUtils.isEmpty(pointDetail.getDescription())){
                etSiteDescription.setText(pointDetail.getDescription());
            }else {
                // The text is cleared as well as the hint set, so a description from an earlier
                // call does not remain.
                etSiteDescription.setHint("暂无现场描述");
                etSiteDescription.setText("");
            }
            if(!TextUtils.isEmpty(pointDetail.getRemark())){
                tvPointBz.setText(pointDetail.getRemark());
            }else {
                tvPointBz.setHint("暂无备注信息");
                tvPointBz.setText("");
            }
            // Resets the attachment area. Only the rlImgSite placeholder is left as a child, and
            // the video tile returns to its empty state before the attachments are scanned.
            llAddImageSite.removeAllViews();
            llAddImageSite.addView(rlImgSite);
            tvImageNum.setText("暂无照片");
            rlImgSite.setVisibility(View.VISIBLE);
            videoUrl = "";
            ivVideoPlay.setVisibility(View.INVISIBLE);
            llVideoNumSite.setVisibility(View.VISIBLE);
            ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
            tvAddVideoNum.setText("暂无视频");
            ivDeleteVideo.setVisibility(View.INVISIBLE);
            if(pointDetail.getAttachmentList()!=null){
                // An attachment whose name ImageUtil reports as an image becomes a thumbnail. Any
                // other attachment is treated as the video, and if there are several, the last one
                // sets videoUrl and the tile.
                for (UploadFileInfo entity:pointDetail.getAttachmentList()) {
                    if(ImageUtil.isImage(entity.getOssName())){
                        addImageThumb("",entity.getOssName());
                    }else {
                        videoUrl = entity.getOssName();
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        llVideoNumSite.setVisibility(View.INVISIBLE);
                        ivDeleteVideo.setVisibility(View.INVISIBLE);
                        ImageUtil.createBuilder(this).load(videoUrl).setVideo(true).into(ivVideoAddSite);
                    }
                }
            }
        }else {
            // INVISIBLE keeps the space of the check section while the "no check" panel is shown
            // in its place.
            ll_check.setVisibility(View.INVISIBLE);
            ll_no_check.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens an options picker that lists the choices of the first control of the check at
     * position. It shows a toast and returns when that control has no option list. It expects the
     * check and its first control to exist.
     */
    private void showDetailPicker(GetINCompanyImageDetail.INCompanyImagePoint rightlyCheckRecordListBean, int position) {
        List<INPointCheck.INPointCheckControlDetail> detail = rightlyCheckRecordListBean.getChecks().get(position).getControls().get(0).getDetail();
        if (detail == null) {
            ToastUtils.showToast("----");
            return;
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
        }).setCancelText("取消").setSubmitText("确定").setContentTextSize(15).setTitleSize(16).setLineSpacingMultiplier(2.0f).setOutSideCancelable(false).setDividerColor(0xFFF3F4F5).setTitleColor(0xff666666).setSubmitColor(0xFF1890FF).setCancelColor(0xff999999).setTitleBgColor(-1).setBgColor(-1).isDialog(false).build();
        optionsPickerView.setPicker(detail);
        optionsPickerView.show();
    }

    @Override
    public Resources getResources() {
        // scale against a 375dp design width using the shorter screen side
        float sh = Math.min(AutoSizeConfig.getInstance().getScreenWidth(),AutoSizeConfig.getInstance().getScreenHeight())*1.0f/375;
        // This runs on every getResources call, so the scaling is applied again each time
        // resources are requested.
        Resources resources = super.getResources();
        // Example: a 1920x1080 screen gives sh = 1080/375 = 2.88, sw1 = 1920/2.88 = 666, sh2 =
        // 1080/2.88 = 375 and h = (int)(160*2.88) = 460.
        int sw1 = (int) (AutoSizeConfig.getInstance().getScreenWidth()/sh);
        int sh2 = (int) (AutoSizeConfig.getInstance().getScreenHeight()/sh);
        int h = (int) (160*sh);
        scaleResources(resources, sh,h,sh);
        applyScreenDp(resources,sw1,sh2);
        return resources;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate, because Android
        // requires requestWindowFeature before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Vertical scrolling is turned off for both lists, so they never take vertical drags
        // themselves.
        rcvDynamicContent.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvDynamicImage.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ivSiteShow.setImageResource(siteExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        // The description field is only for display here, and the attachment caption is hidden.
        etSiteDescription.setEnabled(false);
        tvSiteFjMs.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onLoadData() {
        String pointName = getIntent().getStringExtra("pointName");
        pointId= getIntent().getStringExtra("mPointId");
        tvName.setText(pointName);
        // The record may be absent. In that case no request is sent and the detail area keeps its
        // layout defaults.
        GetINPointDetail.PointINRecord pointINRecord = (GetINPointDetail.PointINRecord) getIntent().getSerializableExtra("PointINRecord");
        // The adapter must exist before the request below, because showCompanyImagePoint calls
        // notifyDataSetChanged on it.
        rcvDynamicContent.setAdapter(dynamicContentAdapter = new INPointDynamicContentAdapter(this,checkList));
        if(pointINRecord!=null){
            tvDeptName.setText(pointINRecord.getDeptName());
            tvPeopleName.setText(pointINRecord.getPatrolUserName());
            tvTime.setText(pointINRecord.getTime());
            tvDeptName.setText(pointINRecord.getDeptName());
            // The request uses the current company from AppContext, the record's report day and
            // the record's start and end times to select the point's result.
            presenter.loadCompanyImagePoint(AppContext.getInstance().getCompany().getId(),pointINRecord.getReportDayId(),pointId,pointINRecord.getStartTime(), pointINRecord.getEndTime());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_point_check_detail;
    }

    @OnClick({R.id.rl_site, R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:
                siteExpanded = !siteExpanded;
                llSiteInfo.setVisibility(siteExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteExpanded ? R.mipmap.ic_999_up_jt:R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_video_site:
                // Does nothing until showCompanyImagePoint has found a non-image attachment.
                if(!TextUtils.isEmpty(videoUrl)){
                    Intent intent = new Intent(this, PlayVideoLandcapeActivity.class);
                    intent.putExtra("url",videoUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Adds one read-only photo thumbnail with its delete icon hidden. pic falls back to real when
     * empty, and tapping the thumbnail opens that path full size.
     */
    private void addImageThumb(String pic,String real) {
        View photoView = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView bmPhoto = photoView.findViewById(R.id.iv_pic);
        ImageView delPhoto = photoView.findViewById(R.id.iv_delete);
        delPhoto.setVisibility(View.INVISIBLE);
        pic = TextUtils.isEmpty(pic)?real:pic;
        String finalPic = pic;
        // Once any thumbnail exists, the "no photos" placeholder is hidden.
        rlImgSite.setVisibility(View.GONE);
        ImageUtil.createBuilder(this).load(pic).into(bmPhoto);
        // The lambda needs an effectively final copy because pic is reassigned above.
        bmPhoto.setOnClickListener(v -> SeeBigImgLandcapeActivity.startWithPath(this,0,finalPic));
        // Inserting at childCount-1 places each thumbnail before the trailing placeholder, so
        // thumbnails stay in arrival order.
        llAddImageSite.addView(photoView,llAddImageSite.getChildCount()-1);
    }

    @Override
    protected PointDetailPresenterImpl createPresenter() {
        return new PointDetailPresenterImpl(this);
    }

    @Override
    public void showMessage(String msg) {
        // An error message leads to the same "no check" panel as a null detail, after the message
        // is shown as a toast.
        ToastUtils.showToast(msg);
        ll_check.setVisibility(View.INVISIBLE);
        ll_no_check.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getTopViewId() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void hideLoading() {

    }

    public void onDataCount(int dataCount) {

    }

    @Override
    public void showPointDetail(GetINPointDetail.INPointDetail pointDetail) {

    }

}
