/*
 * Shows one inspection point that was flagged in error, for viewing only. onLoadData reads the
 * "id" extra and asks the presenter for that point. The showErrorPointDetail callback stores it in
 * pointVo, places one status marker on the tagged image, then refreshDetail fills in the check
 * items, elapsed time, image list, description and attachments. initView disables both text fields
 * and hides the bottom submit bar. Clicks either fold the site-info panel open or shut, or open
 * the video player for the stored site or handling video URL.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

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

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INDynamicContentAdapter;
import com.lordevo.environment.adapter.INDynamicImageAdapter;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.views.ImageTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the error-point contract and is built with its own presenter. The
 * image, content and loading callbacks have empty bodies, so only the detail, submit and message
 * callbacks change the screen.
 */
public class INErrorDetailActivity extends BaseActivity<ErrorPointContract.ErrorPointView, ErrorPointPresenterImpl> implements ErrorPointContract.ErrorPointView {

    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shifts)
    TextView tvShifts;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.tv_point_time)
    TextView tv_point_time;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.view_tag_line)
    View view_tag_line;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_deal_name)
    TextView tvDealName;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.ll_image_num_do)
    LinearLayout llImageNumDo;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;

    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.img_add_do)
    ImageView imgAddDo;
    @BindView(R.id.ll_add_image_do)
    LinearLayout llAddImageDo;
    @BindView(R.id.tv_add_video_num_do)
    TextView tv_add_video_num_do;
    @BindView(R.id.iv_video_add_do)
    ImageView iv_video_add_do;
    @BindView(R.id.ll_video_num_do)
    LinearLayout llVideoNumDo;
    @BindView(R.id.ll_add_video_do)
    LinearLayout llAddVideoDo;

    @BindView(R.id.et_do_content)
    EditText etDoContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_image_num_do)
    TextView tv_image_num_do;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.rl_img_do)
    RelativeLayout rlImgDo;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;


    /**
     * Set only by showErrorPointDetail. showTagIcons and refreshDetail read it without a null
     * check, so they must run only after a non-null point arrives.
     */
    PatrolLogPlanPointVo pointVo;

    private String doVideoUrl;
    @BindView(R.id.iv_video_play_do)
    ImageView iv_video_play_do;
    @BindView(R.id.iv_delete_video_do)
    ImageView iv_delete_video_do;

    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    ErrorPointList.ErrorPoint errorPoint;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.rl_video_do)
    RelativeLayout rlVideoDo;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_image_name)
    TextView tv_image_name;
    @BindView(R.id.tv_do_fj_ms)
    TextView tv_do_fj_ms;
    @BindView(R.id.tv_site_fj_ms)
    TextView tv_site_fj_ms;
    /**
     * Reset to "" at the start of each refreshDetail and filled from the attachments. While it is
     * empty, tapping the site video does nothing.
     */
    private String siteVideoUrl;

    @Override
    protected void initView() {

        initBlackToolbar(toolbar);
        // Effectively final arrays, captured by the posted Runnable and filled in there once the
        // views are laid out.
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        // Once laid out, stretch the tag image down to the bottom line
        view_line_bottom.post(new Runnable() {
            @Override
            public void run() {
                view_line_bottom.getLocationOnScreen(startLocation);
                view_tag_line.getLocationOnScreen(endLocation);
                LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                // The tag image's height is the bottom line's screen y minus the tag line's screen
                // y. With the bottom line at 1500 and the tag line at 600, the image becomes 900
                // px tall.
                layoutparams.height = startLocation[1] - endLocation[1];
                ivTag.setLayoutParams(layoutparams);
            }
        });
        // Re-adds whatever tagIcons holds once the tag layout reports it is ready. Markers from a
        // detail that arrived before layout are therefore placed again at their final size.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcons(tagIcons);
        });
        // Markers are display-only here; tapping them is turned off.
        ivTag.setCanClickSmallIcon(false);

        // Vertical scrolling is turned off so this list does not scroll by itself.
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

        // Starts collapsed to match siteInfoExpanded being false; the arrow icon is chosen from
        // that same flag.
        llSiteInfo.setVisibility(View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);

        // Both text fields are read-only and the submit bar stays hidden, so this screen offers no
        // way to edit or submit.
        etSiteDescription.setEnabled(false);
        etDoContent.setEnabled(false);
        rlBottom.setVisibility(View.GONE);

        // INVISIBLE rather than GONE, so the hidden labels still take up their space in the
        // layout.
        tv_site_fj_ms.setVisibility(View.INVISIBLE);
        tv_do_fj_ms.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showErrorPointDetail(PatrolLogPlanPointVo pointVo) {
        this.pointVo = pointVo;
        // A null point is stored as null and nothing is drawn or refreshed.
        if (pointVo != null) showTagIcons();
    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> errorImageLists) {

    }

    @Override
    public void onRequestError(int status) {

    }

    /**
     * Whether the site-info panel is open. It is toggled only by the rl_site click.
     */
    boolean siteInfoExpanded = false;
    @Override
    public void showSubmitResult(boolean success) {
        // On success it posts event code 4161 through EventBusUtils and closes the screen. On
        // failure it shows a toast and stays open.
        if(success){
            ToastUtils.showToast("处理内容已提交");
            EventBusUtils.post(4161);
            finish();
        }else{
            ToastUtils.showToast("提交失败，请稍后重试或联系管理员");
        }
    }

    @Override
    public void showErrorContents(List<PointErrorContentList.PointErrorInfo> pointErrorInfos) {

    }

    @Override
    protected void onLoadData() {
        // The title comes from the current company held by AppContext. The company is dereferenced
        // with no null check.
        tv_title.setText(AppContext.getInstance().getCompany().getCompanyName());
        String id=getIntent().getStringExtra("id");
        // A missing or empty id sends no request, so the screen keeps its initial empty state.
        if(!TextUtils.isEmpty(id)){
            presenter.loadErrorPointDetail(id, null);
        }
    }
    /**
     * Shared between showTagIcons, which fills it, and the layout-ready listener in initView,
     * which re-adds it.
     */
    List<ImageTagLayout.IconBean> tagIcons=new ArrayList<>();
    private void showTagIcons(){
        // Cleared first, so each detail load shows exactly one marker.
        tagIcons.clear();
        // An unusual flag of 1 forces status 2; otherwise the point's own status is used. For
        // example, unusual 1 with status 0 gives 2, and unusual 0 with status 3 gives 3.
        int status = pointVo.getUnusual() == 1 ? 2 : pointVo.getStatus();
        ImageTagLayout.IconBean iconBean = new ImageTagLayout.IconBean(this,
                0,
                pointVo.getX(),
                pointVo.getY(),
                status, true);

        tagIcons.add(iconBean);

        // Any exception from the tag layout is only printed, so refreshDetail still runs and fills
        // the rest of the screen.
        try {
            ivTag.removeAllIcon();
            if(tagIcons.size()!=0)    ivTag.addIcons(tagIcons);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshDetail();
    }


    /**
     * Assumes the check list and attachment list are non-null. It also assumes every check item
     * has at least one control, since only the control at index 0 is read.
     */
    private void refreshDetail() {

        // Check the radio option whose label matches the stored value
        for (int i = 0; i < pointVo.getPatrolLogPlanPointCheckList().size(); i++) {
            // Only radio controls with a non-empty value are touched; each option is checked
            // exactly when its label equals that value. For example, value "Yes" with labels "Yes"
            // and "No" checks the first and unchecks the second. If the value is empty, the
            // options keep their existing flags.
            if (TextUtils.equals(pointVo.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "radio")) {
                if (!TextUtils.isEmpty(pointVo.getPatrolLogPlanPointCheckList()
                        .get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                    String value = pointVo.getPatrolLogPlanPointCheckList()
                            .get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue();
                    for (int j = 0; j < pointVo.getPatrolLogPlanPointCheckList()
                            .get(i).getPatrolLogPlanPointCheckControlList().get(0)
                            .getPatrolLogPlanPointCheckControlDetailList().size(); j++) {
                        pointVo.getPatrolLogPlanPointCheckList()
                                .get(i).getPatrolLogPlanPointCheckControlList().get(0)
                                .getPatrolLogPlanPointCheckControlDetailList().get(j)
                                .setCheck(TextUtils.equals(pointVo.getPatrolLogPlanPointCheckList()
                                        .get(i).getPatrolLogPlanPointCheckControlList().get(0)
                                        .getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(), value));
                    }
                }
            }
        }

        // getTimeSeconds is formatted by DateUtils.formatDuration for display.
        tv_point_time.setText(DateUtils.formatDuration(pointVo.getTimeSeconds()));

        INDynamicContentAdapter contentAdapter = new INDynamicContentAdapter(this,pointVo.getPatrolLogPlanPointCheckList(),false);
        rcvDynamicContent.setAdapter(contentAdapter);
        // Tapping a check item's title opens the option picker for that same list position.
        contentAdapter.setTitleClickListener(new INDynamicContentAdapter.TitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                showCheckPicker(pointVo, position);
            }
        });

        rcvDynamicImage.setAdapter(new INDynamicImageAdapter(this,pointVo.getPatrolLogPlanPointImageList(),false));

        etSiteDescription.setText(pointVo.getDescription());

        // Clears the image row and adds back only the placeholder, so the placeholder is the last
        // child. addSiteImage then inserts each image just before it.
        llAddImageSite.removeAllViews();

        llAddImageSite.addView(rlImgSite);
        // Default empty-state text. Adding any site image hides the placeholder.
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);
        // Video state is reset before the attachment scan, so a video from an earlier load cannot
        // linger.
        siteVideoUrl="";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);

        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);

        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);

        // Any attachment that ImageUtil.isImage rejects is treated as the video. If there are
        // several, the last one wins siteVideoUrl and the thumbnail.
        for (UploadFileInfo uploadFileInfo : pointVo.getAttachmentList()) {
            // Each attachment is sorted by ImageUtil.isImage on its OSS name. Images go to the
            // image row; a video replaces the add icon with a video thumbnail and hides the count
            // label.
            if (ImageUtil.isImage(uploadFileInfo.getOssName())) {
                addSiteImage( "",uploadFileInfo.getOssName());
            } else {
                siteVideoUrl = uploadFileInfo.getOssName();
                ivVideoPlay.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                ivDeleteVideo.setVisibility(View.INVISIBLE);
                ImageUtil.createBuilder(this).load(siteVideoUrl).setVideo(true).into(ivVideoAddSite);
            }
        }
    }




    /**
     * Lists the options of the first control of the check item at position. Nothing here writes
     * the selection back, so closing the picker leaves pointVo unchanged.
     */
    private void showCheckPicker(PatrolLogPlanPointVo pointVo, int position) {

        List<PatrolLogPlanPointCheckControlDetailVo> options1Items=pointVo.getPatrolLogPlanPointCheckList()
                .get(position).getPatrolLogPlanPointCheckControlList().get(0)
                .getPatrolLogPlanPointCheckControlDetailList();
        // A null option list shows a toast and opens no picker.
        if(options1Items==null){
            ToastUtils.showToast("----");
            return;
        }
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(INErrorDetailActivity.this, (options1, options2, options3, v) -> {
        })
                    .setCancelText("取消").setSubmitText(
                            "关闭").setContentTextSize(16).setTitleSize(18).setOutSideCancelable(false).setTitleColor(0xFF333333).setSubmitColor(0xFF409EFF).setCancelColor(0xFF409EFF).setTitleBgColor(0xFFFFFFFF).setBgColor(0xFFFFFFFF).isDialog(false).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    public void showMessage(String msg) {
ToastUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_detail;
    }

    @Override
    protected ErrorPointPresenterImpl createPresenter() {
        return new ErrorPointPresenterImpl(this);
    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.rl_site, R.id.rl_video_do, R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_video_do:
                if (!TextUtils.isEmpty(doVideoUrl)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", doVideoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.rl_video_site:
                if (!TextUtils.isEmpty(siteVideoUrl)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", siteVideoUrl);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Uses imageId when it is non-empty and falls back to uri otherwise. refreshDetail passes ""
     * as imageId, so the OSS name is what gets loaded. The delete icon is hidden because nothing
     * here can be removed.
     */
    private void addSiteImage(String imageId,String uri){
        String path=imageId;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView imageView = view.findViewById(R.id.iv_pic);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.INVISIBLE);
        if(TextUtils.isEmpty(path)){
            path=uri;
        }

       // Any added image hides the "no photos" placeholder.
       rlImgSite.setVisibility(View.GONE);
        ImageUtil.createBuilder(this).load(path).into(imageView);

        String finalPath = path;
        // Tapping the thumbnail opens the large-image viewer for this single path, at index 0.
        imageView.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this,0,finalPath));
        // Inserts at childCount-1 to keep the placeholder last. With only the placeholder, the
        // count is 1, so the image goes to index 0. The next image goes to index 1, and the
        // placeholder moves to index 2.
        llAddImageSite.addView(view,llAddImageSite.getChildCount()-1);
    }
    /**
     * Builds the same thumbnail as addSiteImage, but for the handling row. Each image is inserted
     * before that row's last child, and rlImgDo is hidden.
     */
    private void addDoImage(String imageId,String uri){
        String path=imageId;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView imageView = view.findViewById(R.id.iv_pic);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.INVISIBLE);
        if(TextUtils.isEmpty(path)){
            path=uri;
        }

        ImageUtil.createBuilder(this).load(path).into(imageView);
rlImgDo.setVisibility(View.GONE);
        String finalPath = path;
        imageView.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this,0,finalPath));

        llAddImageDo.addView(view,llAddImageDo.getChildCount()-1);
    }
}
