/*
 * Shows one patrol point read-only and lets the user submit an error report for it. The screen
 * shows the plan image with a marker for the point, the check items, photos, video, description
 * and remark, plus a single-choice list of feedback options. onLoadData reads the point and plan
 * from intent extras and renders them. It then asks the presenter for any existing feedback on the
 * point and for the option list. Both showCommonCodes and showFeedbackPoint re-apply the saved
 * feedbackId to feedbackOptions, so the saved choice is ticked whichever answer arrives last.
 * Submitting builds a PostFeedBackErrorPointData, and onSubmitResult closes the screen on success.
 */
package com.lordevo.environment.ui.inspection.start_inspection.feedback_err;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CommonCodeSingleCheckAdapter;
import com.lordevo.environment.adapter.INDynamicContentAdapter;
import com.lordevo.environment.adapter.INDynamicImageAdapter;
import com.lordevo.environment.bean.CommonCodeList;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanVo;
import com.lordevo.environment.bean.in_bean.PostFeedBackErrorPointData;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.FlowLayoutManager;
import com.norvabex.baselib.views.ImageTagLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedBackErrorActivity extends BaseActivity<FeedBackErrorContract.View,FeedBackErrorPresenter>
        implements FeedBackErrorContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_time_user)
    LinearLayout ll_time_user;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.et_detail_err)
    EditText etDetailErr;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.rcv_err_list)
    RecyclerView rcvErrList;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_point_bz)
    TextView tv_point_bz;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_dep)
    TextView tv_dep;
    @BindView(R.id.tv_image_name)
    TextView tv_image_name;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_feedback_error;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * Starts false, so the site-info section begins collapsed; each click on rl_site flips it.
     */
    boolean siteInfoExpanded;
    PatrolLogPlanPointVo pointData;
    PatrolLogPlanVo patrolLog;
    /**
     * Kept as a field so that the layout-ready listener on ivTag can re-add the point marker after
     * showPointIcon has filled this list.
     */
    List<ImageTagLayout.IconBean> iconBeans = new ArrayList<>();
    CommonCodeSingleCheckAdapter feedbackAdapter;
    /**
     * This is the same list instance that backs feedbackAdapter. It is only ever changed in place
     * and followed by notifyDataSetChanged, and is never reassigned.
     */
    List<CommonCodeList.CommonCode> feedbackOptions = new ArrayList<>();
    /**
     * Existing feedback returned by the presenter, or null. Its feedbackId ticks the matching
     * option, and its id is copied into the submit bean.
     */
    PostFeedBackErrorPointData feedbackData = null;
    /**
     * An empty value means the point has no video; the rl_video_site click checks this before
     * opening the player.
     */
    String videoUrl;
    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        int[] location = new int[]{0, 0};
        int[] location2 = new int[]{0, 0};
        // post defers the measurement until after layout, so getLocationOnScreen and getHeight
        // return real values. The image height becomes line top − row top − row height; for
        // example 1500 − 300 − 100 = 1100 px.
        ll_time_user.post(new Runnable() {
            @Override
            public void run() {
                // Fit the plan image between the time/user row and the bottom line
                view_line_bottom.getLocationOnScreen(location);
                ll_time_user.getLocationOnScreen(location2);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                layoutParams.height = location[1] - location2[1] - ll_time_user.getHeight();
                ivTag.setLayoutParams(layoutParams);
            }
        });
        // The marker is removed and re-added once ivTag reports it is laid out. This covers the
        // case where showPointIcon added the marker before ivTag was ready.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcons(iconBeans);
        });
        ivTag.setCanClickSmallIcon(false);

        // Vertical scrolling is disabled on both the check-item list and the image list.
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

        rcvErrList.setLayoutManager(new FlowLayoutManager(this, false));
        llSiteInfo.setVisibility(View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        // The site description is shown read-only.
        etSiteDescription.setEnabled(false);
    }

    @Override
    protected void onLoadData() {
        // The casts give null when an extra is missing; both the point and the plan are
        // null-checked below.
        pointData = (PatrolLogPlanPointVo) getIntent().getSerializableExtra("PointData");
        patrolLog = (PatrolLogPlanVo) getIntent().getSerializableExtra("ImageData");
        String time = getIntent().getStringExtra("date");
        String dep = getIntent().getStringExtra("depName");
        tv_day.setText(time);
        tv_dep.setText(dep);
        if (patrolLog != null) {
            ivTag.setImage(patrolLog.getFlatImage());
            tv_image_name.setText(patrolLog.getName());
        }
        if (pointData != null) {
            LogUtils.log("mPointData.id=" + pointData.getId() + ",pointid=" + pointData.getPointId());
            tvPointName.setText(pointData.getPointName());
            showPointIcon();
            loadPointDetail();
        } else {
            // Without a point, the point detail is never requested. The feedback options still
            // load, but commit will refuse with the same toast.
            ToastUtils.showToast("点位信息缺失");
        }
        rcvErrList.setAdapter(feedbackAdapter = new CommonCodeSingleCheckAdapter(this, feedbackOptions));
        feedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-choice list. Tapping an unchecked option ticks only that one; tapping the
                // ticked option does nothing, so a choice cannot be cleared. For example, with A,
                // B, C and B ticked, tapping A sets A and clears B and C.
                if (!feedbackOptions.get(position).isCheck()) {
                    for (int i = 0; i < feedbackOptions.size(); i++) {
                        feedbackOptions.get(i).setCheck(i == position);
                    }
                    feedbackAdapter.notifyDataSetChanged();
                }
            }
        });
        loadFeedbackOptions();
    }

    private void loadFeedbackOptions() {
        presenter.loadCommonCodes();
    }


    private void loadPointDetail() {
        presenter.loadErrorPoint(pointData.getId());
    }


    private void showPointIcon() {
        iconBeans.clear();
        // unusual == 1 forces marker status 2; otherwise the point's own status is used.
        int status = pointData.getUnusual() == 1?2:pointData.getStatus();
        ImageTagLayout.IconBean iconBean = new ImageTagLayout.IconBean(this, 0, pointData.getX(), pointData.getY(), status, true);
        iconBeans.add(iconBean);
        // Any exception from ivTag is printed and ignored, so setupDynamicContent below still
        // runs.
        try {
            ivTag.removeAllIcon();
            if (iconBeans.size() != 0) ivTag.addIcons(iconBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupDynamicContent();
    }

    private void setupDynamicContent() {
        // Each check item is examined only through its first control, so every item needs at least
        // one control for get(0). When that control is "radio" and has a value, the detail whose
        // label equals the value is ticked and all others cleared. For example, value "Yes" with
        // labels Yes and No ticks Yes only.
        for (int i = 0; i < pointData.getPatrolLogPlanPointCheckList().size(); i++) {
            if (TextUtils.equals(pointData.getPatrolLogPlanPointCheckList().get(i)
                    .getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "radio")) {
                if (!TextUtils.isEmpty(pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                    String value = pointData.getPatrolLogPlanPointCheckList().get(i)
                            .getPatrolLogPlanPointCheckControlList().get(0).getValue();
                    for (int j = 0; j < pointData.getPatrolLogPlanPointCheckList().get(i)
                            .getPatrolLogPlanPointCheckControlList().get(0)
                            .getPatrolLogPlanPointCheckControlDetailList().size(); j++) {
                        pointData.getPatrolLogPlanPointCheckList().get(i)
                                .getPatrolLogPlanPointCheckControlList().get(0)
                                .getPatrolLogPlanPointCheckControlDetailList().get(j)
                                .setCheck(TextUtils.equals(pointData.getPatrolLogPlanPointCheckList().get(i)
                                        .getPatrolLogPlanPointCheckControlList().get(0)
                                        .getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(), value));

                    }
                }
            }
        }
        INDynamicContentAdapter checkAdapter = new INDynamicContentAdapter(this, pointData.getPatrolLogPlanPointCheckList(), false);
        rcvDynamicContent.setAdapter(checkAdapter);
        // Tapping a check item's title opens a picker listing that item's options.
        checkAdapter.setTitleClickListener(new INDynamicContentAdapter.TitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                showCheckPicker(pointData,position);
            }
        });
        rcvDynamicImage.setAdapter(new INDynamicImageAdapter(this, pointData.getPatrolLogPlanPointImageList(), false));
        etSiteDescription.setText(pointData.getDescription());
        // With no remark, the text is cleared and a hint is shown instead.
        if(!TextUtils.isEmpty(pointData.getRemark())){
            tv_point_bz.setText(pointData.getRemark());
        }else{
            tv_point_bz.setHint("暂无备注信息");
            tv_point_bz.setText("");
        }
        // The photo strip is reset so it holds only the placeholder rlImgSite. addSiteImage
        // inserts before the last child, so the placeholder always stays at the end.
        llAddImageSite.removeAllViews();
        llAddImageSite.addView(rlImgSite);
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);
        // Video state is reset to "none" before the attachments are scanned, so a point without a
        // video shows the empty placeholder.
        videoUrl = "";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);
        // A file counts as an image if ImageUtil.isImage accepts its name. Anything else is
        // treated as the video. If there are several videos, the last one wins.
        for (UploadFileInfo info : pointData.getAttachmentList()){
            if(ImageUtil.isImage(info.getOssName())){
                // An empty url makes addSiteImage fall back to the OSS name.
                addSiteImage("",info.getOssName());
            }else{
                videoUrl = info.getOssName();
                ivVideoPlay.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                ivDeleteVideo.setVisibility(View.INVISIBLE);
                // Loads a video frame as the thumbnail. Both the play icon and the delete icon
                // stay hidden for the delete action, because the screen is read-only.
                ImageUtil.createBuilder(this).load(videoUrl).setVideo(true).into(ivVideoAddSite);
            }
        }
     }

    @OnClick({R.id.rl_site, R.id.btn_commit,R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.btn_commit:
                //提交
                if(pointData==null){
                    ToastUtils.showToast("点位信息缺失");
                    return;
                }
                String feedbackId = "";
                // Takes the id of the checked option. If more than one is checked, the last one in
                // list order wins.
                for(CommonCodeList.CommonCode code:feedbackOptions){
                    if(code.isCheck()){
                        feedbackId = code.getId();
                    }
                }
                if(TextUtils.isEmpty(feedbackId)){
                    ToastUtils.showToast("请选择异常反馈选项");
                    return;
                }
                PostFeedBackErrorPointData submitBean = new PostFeedBackErrorPointData();
                submitBean.setFeedbackId(feedbackId);
                // The detail text is sent only when it is non-blank after trimming; otherwise
                // content stays unset.
                if(!TextUtils.isEmpty(etDetailErr.getText().toString().trim())){
                    submitBean.setContent(etDetailErr.getText().toString().trim());
                }
                // The reporting user is the id from the current token info.
                submitBean.setFeedbackUser(AppContext.getInstance().getTokenInfo().getId());
                submitBean.setPointId(pointData.getId());
                // When feedback already exists, its id is sent along with the new values.
                if(feedbackData!=null){
                    submitBean.setId(feedbackData.getId());
                }
                presenter.submitFeedback(submitBean);
                break;
            case R.id.rl_video_site:
                // Clicking the video area does nothing when the point has no video.
                if(!TextUtils.isEmpty(videoUrl)){
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url",videoUrl);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorCode(int code) {

    }

    @Override
    public void showCommonCodes(List<CommonCodeList.CommonCode> feedbackErrResult) {
       // The list is refilled in place so the adapter keeps its reference. If the saved feedback
       // arrived first, its option is ticked here.
       feedbackOptions.clear();
       feedbackOptions.addAll(feedbackErrResult);
       if(feedbackData!=null){
           for(int i=0;i<feedbackOptions.size();i++){
               if(TextUtils.equals(feedbackData.getFeedbackId(),feedbackOptions.get(i).getId())){
                feedbackOptions.get(i).setCheck(true);
               }
           }
       }
        feedbackAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {

        ToastUtils.showToast(msg);
    }
    /**
     * The options come from the clicked check item's first control, and setPicker uses those
     * detail objects directly as the items. A null list shows a toast and opens nothing.
     */
    private void showCheckPicker(PatrolLogPlanPointVo pointData, int clickPosition) {
        List<PatrolLogPlanPointCheckControlDetailVo> optionList = pointData.getPatrolLogPlanPointCheckList().get(clickPosition)
                .getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        if(optionList==null){
            ToastUtils.showToast("----");
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {

        }).setCancelText("取消").setSubmitText("关闭").setContentTextSize(16).setTitleSize(18).setOutSideCancelable(false).setTitleColor(0xff333333).setSubmitColor(0xff409eff).setCancelColor(0xff409eff)
                .setTitleBgColor(0xffffffff).setBgColor(0xffffffff).isDialog(false).build();
        pickerView.setPicker(optionList);
        pickerView.show();
    }

    @Override
    protected FeedBackErrorPresenter createPresenter() {
        return new FeedBackErrorPresenter(this);
    }

    @Override
    public void onSubmitResult(boolean isSuccess) {
        // On success the screen closes. On failure it stays open with the form intact, so the user
        // can submit again.
        if(isSuccess){
            ToastUtils.showToast("异常反馈已提交");
            finish();
        }else{
            ToastUtils.showToast("提交失败，请稍后再试或联系管理员");
        }
    }

    /**
     * Adds one thumbnail to the photo strip. Its delete icon is hidden, the placeholder is hidden,
     * and tapping the image opens it full size.
     */
    private void addSiteImage(String url,String ossUrl) {
        View siteAddImg = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView img = (ImageView) siteAddImg.findViewById(R.id.iv_pic);
        ImageView ivDelete = (ImageView) siteAddImg.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.INVISIBLE);
        if(TextUtils.isEmpty(url)){
            url = ossUrl;
        }
        rlImgSite.setVisibility(View.GONE);
        ImageUtil.createBuilder(this).load(url).into(img);
        String finalUrl = url;
        img.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this, 0, finalUrl));
        // Inserting at childCount − 1 puts the image just before the placeholder. Photos keep
        // their attachment order and the placeholder remains last.
        llAddImageSite.addView(siteAddImg, llAddImageSite.getChildCount() - 1);
    }

    @Override
    public void showFeedbackPoint(PostFeedBackErrorPointData postBean) {
      // A null value is stored as well. The saved option is ticked here only if the options have
      // already loaded; otherwise showCommonCodes ticks it later. Options that are already ticked
      // are not cleared.
      feedbackData = postBean;
      if(feedbackData!=null){
          etDetailErr.setText(feedbackData.getContent());
          if(feedbackOptions.size()!=0){
              for(int i=0;i<feedbackOptions.size();i++){
                  if(TextUtils.equals(feedbackData.getFeedbackId(),feedbackOptions.get(i).getId())){
                      feedbackOptions.get(i).setCheck(true);
                  }
              }
              feedbackAdapter.notifyDataSetChanged();
          }
      }
    }
}
