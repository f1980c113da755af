/*
 * Shows one recorded inspection error read-only and lets the user submit how it was handled: a
 * required text, up to three images and one video. onLoadData builds errorPoint from the intent id
 * and asks the presenter for details. showErrorPointDetail then fills the map tag, check items and
 * site media through refreshTagIcons and bindPointDetail. On commit, local files go through
 * uploadFile on a thread pool, and completions are counted on messageHandler in uploadedCount.
 * Once that count reaches the number of selected images, plus one when a video is set, submitDeal
 * attaches the remote names and hands errorPoint to the presenter; showSubmitResult closes the
 * page on success.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;
import com.norvabex.baselib.views.ImageTagLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 巡检异常独立页面
 */
public class INPostErrorActivity extends BaseActivity<ErrorPointContract.ErrorPointView, ErrorPointPresenterImpl> implements ErrorPointContract.ErrorPointView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.tv_image_name)
    TextView tv_image_name;
    @BindView(R.id.tv_image_num_do)
    TextView tv_image_num_do;
    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.tv_site_fj_ms)
    TextView tv_site_fj_ms;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_point_time)
    TextView tv_point_time;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.ll_add_image_do)
    LinearLayout llAddImageDo;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.rl_img_do)
    RelativeLayout rlImgDo;
    @BindView(R.id.view_tag_line)
    View view_tag_line;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.iv_video_add_do)
    ImageView iv_video_add_do;
    @BindView(R.id.tv_add_video_num_do)
    TextView tv_add_video_num_do;
    @BindView(R.id.iv_delete_video_do)
    ImageView iv_delete_video_do;
    @BindView(R.id.ll_add_video_do)
    LinearLayout llAddVideoDo;
    @BindView(R.id.rl_video_do)
    RelativeLayout rlVideoDo;
    @BindView(R.id.ll_video_num_do)
    LinearLayout llVideoNumDo;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_add_do)
    ImageView imgAddDo;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.iv_video_play_do)
    ImageView iv_video_play_do;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_shifts)
    TextView tvShifts;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_deal_name)
    TextView tvDealName;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.ll_image_num_do)
    LinearLayout llImageNumDo;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.et_do_content)
    EditText etDoContent;

    /**
     * Whether the site-info block is expanded; toggled by the rl_site click and mirrored in the
     * arrow icon.
     */
    boolean siteInfoExpanded = false;
    /**
     * Icons drawn on ivTag; kept as a field so the layout-ready listener in initView can draw them
     * again once the tag view has its size.
     */
    List<ImageTagLayout.IconBean> iconList = new ArrayList<>();
    /**
     * Point details from the presenter; stays null until showErrorPointDetail receives a non-null
     * value.
     */
    PatrolLogPlanPointVo patrolPoint;
    /**
     * Remote name of the handling video once uploaded, or the remote path itself when doVideoPath
     * was already remote; reset to "" on every commit.
     */
    private String doVideoUrl;
    /**
     * Path of the chosen handling video, local file path or remote URL; empty means no video,
     * which lowers the upload target by one.
     */
    private String doVideoPath;
    /**
     * Report sent on submit; created in onLoadData with only the intent id, then given content,
     * attachments and solver before submitting.
     */
    ErrorPointList.ErrorPoint errorPoint;
    LoadingDialog loadingDialog;
    private String siteVideoUrl;
    /**
     * Which picker ran last: 1 for images, 2 for video. Both pickers return under request code
     * 188, so onActivityResult relies on this value to tell the results apart.
     */
    private int mediaType = 1;
    /**
     * Remote names of handling images for the current commit, filled from both already-remote
     * paths and finished uploads; cleared at each commit.
     */
    private Map<String, String> uploadedImages = new HashMap<>();
    /**
     * Handling images picked by the user, keyed by the tag stored on each thumbnail's delete
     * button, valued by display path; its size drives the three-image limit and the upload target.
     */
    private Map<String, String> selectedImages = new HashMap<>();
    /**
     * Files counted as done in the current commit, images and video alike; compared with
     * selectedImages.size() (plus one with a video) to decide when to submit.
     */
    private int uploadedCount = 0;
    /**
     * Set while a commit has uploads pending so a second tap is refused; cleared by submitDeal and
     * by message 4.
     */
    private boolean uploading = false;

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that built the activity, the main thread; upload results can therefore touch views and
     * counters here.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 must carry an UploadFileInfo; a file type of 1 counts as an image,
                    // any other type as the handling video.
                    UploadFileInfo uploadFileInfo = (UploadFileInfo) msg.obj;
                    if (uploadFileInfo.getFileType() == 1) {
                        // Keys only need to differ within this map; submitDeal renames entries
                        // itself, so the "image_" plus count key is not sent.
                        uploadedImages.put("image_" + uploadedCount, uploadFileInfo.getOssName());
                        uploadedCount += 1;
                    } else {
                        // A finished video upload shows the delete button and hides the add icon
                        // over the thumbnail.
                        iv_delete_video_do.setVisibility(View.VISIBLE);
                        doVideoUrl = uploadFileInfo.getOssName();
                        iv_video_add_do.setVisibility(View.INVISIBLE);
                        uploadedCount += 1;
                    }
                    // Target count example: two selected images and a local video need three
                    // completions, so the third message 1 triggers submitDeal; without a video the
                    // second one does.
                    if (!TextUtils.isEmpty(doVideoPath)) {
                        if (uploadedCount == (selectedImages.size() + 1)) {
                            //全部上传完毕,开始提交
                            submitDeal();
                        }
                    } else {
                        if (uploadedCount == (selectedImages.size())) {
                            //全部上传完毕,开始提交
                            submitDeal();
                        }
                    }
                    break;
                // Message 2 carries progress text for the dialog and is dropped when no dialog
                // exists yet.
                case 2:
                    String content = (String) msg.obj;
                    if (loadingDialog != null) {
                        loadingDialog.setProgress(content);
                    }
                    break;
                // Message 3 creates the loading dialog on first use and shows it; uploadFile sends
                // it for video uploads.
                case 3:
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(INPostErrorActivity.this, "文件上传中...", "1%");
                    }
                    loadingDialog.setMessage("文件上传中...");
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    break;
                // Message 4 ends the upload phase: it clears the busy flag and hides the dialog
                // without submitting.
                case 4:
                    uploading = false;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Sends the handling report. The busy flag is cleared first, so a later failure result still
     * allows a new commit.
     */
    private void submitDeal() {
        uploading = false;
        // With no uploaded image and no video URL the attachment list is left as it is, so a
        // text-only report carries no attachments set here.
        if (uploadedImages.size() > 0 || !TextUtils.isEmpty(doVideoUrl)) {
            List<UploadFileInfo> uploadFileInfoList = new ArrayList<>();
            if (uploadedImages.size() > 0) {
                int i = 0;
                // Names are rebuilt as image_0, image_1, … in HashMap iteration order, which need
                // not match the order the images were picked.
                for (Map.Entry<String, String> itemKV : uploadedImages.entrySet()) {
                    UploadFileInfo uploadFileInfo = new UploadFileInfo();
                    uploadFileInfo.setName("image_" + i);
                    uploadFileInfo.setOssName(itemKV.getValue());
                    uploadFileInfoList.add(uploadFileInfo);
                    i++;
                }
            }
            // The video, if any, is added last under the fixed name "video".
            if (!TextUtils.isEmpty(doVideoUrl)) {
                UploadFileInfo uploadVideo = new UploadFileInfo();
                uploadVideo.setName("video");
                uploadVideo.setOssName(doVideoUrl);
                uploadFileInfoList.add(uploadVideo);
            }
            errorPoint.setAttachmentList(uploadFileInfoList);
        }
        // The solver is the id of the logged-in user from the app's token info.
        errorPoint.setSolveUser(AppContext.getInstance().getTokenInfo().getId());
        presenter.submitErrorPoint(errorPoint);
    }

    /**
     * Rebuilds the single tag icon for the point, then binds the rest of the detail view; requires
     * patrolPoint to be non-null.
     */
    private void refreshTagIcons() {
        iconList.clear();
        // An unusual flag of 1 forces status 2 for the icon; otherwise the point's own status is
        // drawn.
        int status = patrolPoint.getUnusual() == 1 ? 2 : patrolPoint.getStatus();
        ImageTagLayout.IconBean iconBean = new ImageTagLayout.IconBean(this, 0, patrolPoint.getX(), patrolPoint.getY(), status, true);
        iconList.add(iconBean);
        // Drawing can fail before ivTag has its size; the exception is printed, and the
        // layout-ready listener from initView redraws from iconList later.
        try {
            ivTag.removeAllIcon();
            if (iconList.size() != 0) {
                ivTag.addIcons(iconList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindPointDetail();
    }

    /**
     * Fills the read-only detail section from patrolPoint: check answers, duration, check and
     * image lists, description, site images and site video.
     */
    private void bindPointDetail() {
        for (int i = 0; i < patrolPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            // Only the first control of each check item is read. When it is a radio with a stored
            // value, each option is checked exactly when its label equals that value; for value
            // "A" and labels A and B, A is checked and B is not.
            if (TextUtils.equals(patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "radio") && !TextUtils.isEmpty(patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                String value = patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue();
                for (int j = 0; j < patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().size(); j++) {
                    patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).setCheck(TextUtils.equals(patrolPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(), value));
                }
            }
        }
        tv_point_time.setText(DateUtils.formatDuration(patrolPoint.getTimeSeconds()));
        // The check-item adapter works on the same list just marked, so the radio states above
        // appear in the list.
        INDynamicContentAdapter dynamicContentAdapter = new INDynamicContentAdapter(INPostErrorActivity.this, patrolPoint.getPatrolLogPlanPointCheckList(), false);
        rcvDynamicContent.setAdapter(dynamicContentAdapter);
        // Tapping a check item's title opens the option picker for that item's position.
        dynamicContentAdapter.setTitleClickListener(new INDynamicContentAdapter.TitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                showCheckPicker(patrolPoint, position);
            }
        });
        INDynamicImageAdapter dynamicImageAdapter = new INDynamicImageAdapter(this, patrolPoint.getPatrolLogPlanPointImageList(), false);
        rcvDynamicImage.setAdapter(dynamicImageAdapter);
        etSiteDescription.setText(patrolPoint.getDescription());
        // Resets the site image row to only the placeholder tile, so binding again does not pile
        // up thumbnails.
        llAddImageSite.removeAllViews();
        llAddImageSite.addView(rlImgSite);
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);


        // The site video state is reset before the attachments are scanned, so a point without a
        // video shows the empty tile and the play button stays inert.
        siteVideoUrl = "";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);

        // Attachments that ImageUtil.isImage does not accept are treated as the site video.
        // If there are several, the last one wins.
        for (UploadFileInfo uploadFileInfo : patrolPoint.getAttachmentList()) {
            // ImageUtil.isImage decides from the stored remote name whether the attachment goes to
            // the image row.
            if (ImageUtil.isImage(uploadFileInfo.getOssName())) {
                addSiteImageView("", uploadFileInfo.getOssName());
            } else {
                siteVideoUrl = uploadFileInfo.getOssName();
                ivVideoPlay.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                ivDeleteVideo.setVisibility(View.INVISIBLE);
                // The video thumbnail is loaded into the add-video image view, replacing the add
                // icon.
                ImageUtil.createBuilder(this)
                        .load(siteVideoUrl)
                        .setVideo(true)
                        .into(ivVideoAddSite);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_detail;
    }

    @Override
    protected void initView() {
        // Sets up the toolbar, sizes the map tag view, stops the two lists from scrolling on their
        // own and starts with the site section collapsed and read-only.
        initBlackToolbar(toolbar);

        int[] location = {0, 0};
        int[] location_tag = {0, 0};
        // Runs after layout so screen positions are known. The tag view's height becomes the
        // vertical distance between the two line views; with tag line at y=300 and bottom line at
        // y=1500 it is 1200 px. The cast needs ivTag's parent to be a LinearLayout.
        view_line_bottom.post(new Runnable() {
            @Override
            public void run() {
                view_line_bottom.getLocationOnScreen(location);
                view_tag_line.getLocationOnScreen(location_tag);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (ivTag.getLayoutParams());
                params.height = location[1] - location_tag[1];
                ivTag.setLayoutParams(params);
            }
        });


        // Redraws the icons whenever the tag view reports its layout ready, covering a
        // refreshTagIcons call that came too early.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcons(iconList);
        });
        // Icons on this page are for display; clicking a small icon does nothing.
        ivTag.setCanClickSmallIcon(false);


        //禁用列表自身的纵向滚动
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


        // The site section starts collapsed and its description field is disabled, as the page
        // only shows it.
        llSiteInfo.setVisibility(View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        etSiteDescription.setEnabled(false);
        tv_site_fj_ms.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showSubmitResult(boolean b) {
        if (b) {
            ToastUtils.showToast("处理内容已提交");
            EventBusUtils.post(4161);
            finish();
        } else {
            ToastUtils.showToast("提交失败，请稍后重试或联系管理员");
        }
    }

    @Override
    protected void onLoadData() {
        // The header shows the current company's name.
        tv_title.setText(AppContext.getInstance().getCompany().getCompanyName());
        // Details are requested only when the intent carries a non-empty "id". The handling is
        // sent for that report, by its id.
        String id = getIntent().getStringExtra("id");
        // errorPoint is created even without an id, so commit never meets a null report; without
        // an id no details load and patrolPoint stays null.
        errorPoint = new ErrorPointList.ErrorPoint();
        errorPoint.setId(id);
        if (!TextUtils.isEmpty(id)) {
            presenter.loadErrorPointDetail(id, null);
        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = new LocalMedia();
                boolean isCompressed = localMedia.isCompressed();
                for (LocalMedia media : localMediaList) {
                    LogUtils.log("path=" + media.getPath());
                    // Images prefer the compressed file, then the cropped file, then the original
                    // path; each becomes a removable thumbnail in the handling row.
                    if (mediaType == 1) {
                        if (media.isCompressed()) {
                            addDoImageView(media.getCompressPath(), "", "");
                        } else if (media.isCut()) {
                            addDoImageView(media.getCutPath(), "", "");
                        } else {
                            addDoImageView(media.getPath(), "", "");
                        }
                    } else if (mediaType == 2) {
                        // For a video, the play and delete buttons show and the "add" label hides.
                        // The picker allows one video, and with several results the last one would
                        // win.
                        iv_video_play_do.setVisibility(View.VISIBLE);
                        iv_delete_video_do.setVisibility(View.VISIBLE);
                        llVideoNumDo.setVisibility(View.INVISIBLE);
                        if (media.getPath().startsWith("content://")) {
                            doVideoPath = PictureFileUtils.getPath(INPostErrorActivity.this, Uri.parse(media.getPath()));
                        } else {
                            doVideoPath = media.getPath();
                        }
                        ImageUtil.createBuilder(this).load(doVideoPath).setVideo(true).into(iv_video_add_do);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清理图片选择器产生的缓存文件
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }

    /**
     * Created lazily on the first media pick and reused by both pickers.
     */
    RxPermissions permissionHelper;

    @OnClick({R.id.rl_site, R.id.rl_img_do, R.id.rl_video_site, R.id.rl_video_do, R.id.iv_delete_video_do, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_video_do:
                // Removing the handling video only clears the local path and view state;
                // doVideoUrl is reset at the next commit.
                doVideoPath = "";
                iv_video_play_do.setVisibility(View.GONE);
                iv_delete_video_do.setVisibility(View.GONE);
                iv_video_add_do.setImageResource(R.mipmap.ic_add_img_line_bg);
                llVideoNumDo.setVisibility(View.VISIBLE);
                tv_add_video_num_do.setText("上传视频");
                break;
            case R.id.rl_site:
                // Toggles the site block and its arrow together so they always agree.
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(!siteInfoExpanded ? View.GONE : View.VISIBLE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_img_do:
                // The limit is three handling images; reaching it blocks the picker entirely.
                if (selectedImages.size() >= 3) {
                    ToastUtils.showToast("最多拍摄3张图片");
                } else {
                    if (permissionHelper == null) {
                        permissionHelper = new RxPermissions(this);
                    }
                    // The permission request is asynchronous; the picker opens only once camera
                    // and storage access are both granted.
                    permissionHelper.request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    mediaType = 1;
                                    PictureSelector.create(INPostErrorActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideImageEngine.getInstance())
                                            .maxSelectNum(3 - selectedImages.size())
                                            .imageSpanCount(3)
                                            .compress(true)
                                            .minimumCompressSize(400)
                                            .forResult(188);
                                } else {
                                    ToastUtils.showToast("未授权使用相机和读取相册权限");
                                }
                            });
                }
                break;
            case R.id.rl_video_site:
                // The site video can only be played; with no site video the tap does nothing.
                if (!TextUtils.isEmpty(siteVideoUrl)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", siteVideoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.rl_video_do:
                // With a handling video chosen, the tap plays it; otherwise it opens the video
                // picker.
                if (!TextUtils.isEmpty(doVideoPath)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", doVideoPath);
                    startActivity(intent);
                } else {
                    if (permissionHelper == null) {
                        permissionHelper = new RxPermissions(this);
                    }
                    permissionHelper.request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    mediaType = 2;
                                    PictureSelector.create(INPostErrorActivity.this)
                                            .openGallery(PictureMimeType.ofVideo())
                                            .imageEngine(GlideImageEngine.getInstance())
                                            .maxSelectNum(1)
                                            .imageSpanCount(2)
                                            .isPreviewVideo(true)
                                            .videoMaxSecond(30)
                                            .recordVideoSecond(30)
                                            .forResult(188);
                                } else {
                                    ToastUtils.showToast("未授权使用相机和读取相册权限");
                                }
                            });
                }
                break;
            case R.id.btn_commit:
                // Handling text is required after trimming; only spaces counts as empty.
                if (TextUtils.isEmpty(etDoContent.getText().toString().trim())) {
                    ToastUtils.showToast("请输入处理内容");
                    return;
                }
                errorPoint.setSolveContent(etDoContent.getText().toString().trim());
                // A tap while earlier uploads are still running is ignored. Otherwise upload state
                // is reset, so a retry after a failed submit counts from zero again.
                if (uploading) {
                    ToastUtils.showToast("文件上传中...");
                    return;
                }
                uploadedImages.clear();
                doVideoUrl = "";
                uploadedCount = 0;
                if (selectedImages.size() > 0 || !TextUtils.isEmpty(doVideoPath)) {
                    uploading = true;
                    Iterator<Map.Entry<String, String>> iterator = selectedImages.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> item = iterator.next();
                        String key = "image_" + item.getKey();
                        String value = item.getValue();
                        if (value.contains("http://")) {
                            uploadedImages.put(key, value);
                            uploadedCount += 1;
                            if (!TextUtils.isEmpty(doVideoPath)) {
                                // A submit can happen inside this loop when all images are remote
                                // and, if a video is set, it was already counted; the target rules
                                // match message 1.
                                if (uploadedCount == (selectedImages.size() + 1)) {
                                    //全部上传完毕,开始提交
                                    submitDeal();
                                }
                            } else {
                                if (uploadedCount == (selectedImages.size())) {
                                    //全部上传完毕,开始提交
                                    submitDeal();
                                }
                            }
                        } else {
                            uploadFile(value, 1);
                        }
                    }
                    // The video is checked last, after the images. A remote video is counted at
                    // once; a local one over 50 MiB (52,428,800 bytes) is compressed first under a
                    // loading dialog, smaller ones upload directly.
                    if (!TextUtils.isEmpty(doVideoPath)) {
                        if (doVideoPath.contains("http://")) {
                            doVideoUrl = doVideoPath;
                            uploadedCount += 1;
                            if (uploadedCount == (selectedImages.size() + 1)) {
                                //全部上传完毕,开始提交
                                submitDeal();
                            }
                        } else {
                            File videoFile = new File(doVideoPath);
                            LogUtils.log("f-length=" + videoFile.length());
                            if (videoFile.length() > 50 * 1048576) {
                                if (loadingDialog == null) {
                                    loadingDialog = new LoadingDialog(this, "处理视频中", "");
                                }
                                if (!loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                }
                                compressThenUpload(doVideoPath);
                            } else {
                                uploadFile(doVideoPath, 2);
                            }
                        }
                    }
                } else {
                    // No images and no video: the report is submitted right away with text only.
                    submitDeal();
                }
                break;
        }
    }

    /**
     * Compresses the video and uploads the result. uploadFile returns at once on an empty path, so
     * the empty-path branch starts no upload.
     */
    private void compressThenUpload(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            VideoCompressor.compress(this, videoPath, new VideoCompressor.VideoCompressListener() {
                @Override
                public void onCompressed(String videoPath) {
                    // The output size is measured again after each compression pass.
                    File videoFile = new File(videoPath);
                    LogUtils.log("cf-length=" + videoFile.length());
                    // Compression repeats on its own output until the file is at most 50 MiB. Each
                    // pass starts from the previous result; a pass that does not shrink the file
                    // is reported as failed, and its input is uploaded.
                    if (videoFile.length() > 50 * 1048576) {
                        compressThenUpload(videoPath);
                    } else {
                        uploadFile(videoPath, 2);
                    }
                }

                @Override
                public void onCompressFailed(String message, String videoPath) {
                    // The path given with the failure is uploaded as is.
                    uploadFile(videoPath, 2);
                }
            });
        } else {
            uploadFile(videoPath, 2);
        }
    }

    @Override
    public void showErrorPointDetail(PatrolLogPlanPointVo pointVo) {
        this.patrolPoint = pointVo;
        if (pointVo != null) refreshTagIcons();
    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> errorImages) {

    }

    @Override
    public void showErrorContents(List<PointErrorContentList.PointErrorInfo> pointErrorInfos) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected ErrorPointPresenterImpl createPresenter() {
        return new ErrorPointPresenterImpl(this);
    }

    @Override
    public void onRequestError(int code) {

    }

    /**
     * Shows the options of the check item at the given position in a picker; picking changes
     * nothing, since the select callback is empty.
     */
    private void showCheckPicker(PatrolLogPlanPointVo item, int position) {
        // Like bindPointDetail, only the first control of the item is used; a null option list
        // shows a placeholder toast instead of the picker.
        final List<PatrolLogPlanPointCheckControlDetailVo> types = item.getPatrolLogPlanPointCheckList().get(position).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        if (types == null) {
            ToastUtils.showToast("----");
            return;
        }
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
        }).setCancelText("取消").setSubmitText("关闭").setContentTextSize(16).setTitleSize(18)
                .setOutSideCancelable(false)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF409EFF)
                .setCancelColor(0xFF409EFF)
                .setTitleBgColor(0xFFffffff)
                .setBgColor(0xFFffffff)
                .isDialog(false)
                .build();
        pvOptions.setPicker(types);
        pvOptions.show();
    }

    /**
     * Uploads one file in the background to the "company/inspection/" folder; the callback
     * receives this activity, the path and the type (1 image, 2 video).
     */
    private void uploadFile(String path, int type) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Only videos bring up the loading dialog, through message 3 on the main-thread handler.
        if (type == 2) {
            Message msg = messageHandler.obtainMessage(3);
            messageHandler.sendMessage(msg);
        }
        ThreadPoolManager.getInstance().execute(() -> {
            FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/inspection/", new INPostErrorUploadCallback(INPostErrorActivity.this, path, type));
        });
    }

    /**
     * Adds a removable handling-image thumbnail and records it in selectedImages. filePath is
     * preferred over netPath for the stored path; a non-empty remoteUrl is only used for display.
     */
    private void addDoImageView(String filePath, String netPath, String remoteUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);
        String useFilePath = TextUtils.isEmpty(filePath) ? netPath : filePath;
        if (!TextUtils.isEmpty(remoteUrl)) {
            ImageUtil.createBuilder(this).load(remoteUrl).into(ivPic);
        } else {
            ImageUtil.createBuilder(this).load(useFilePath).into(ivPic);
        }
        ivPic.setOnClickListener(v -> SeeBigImgActivity.startWithPath(INPostErrorActivity.this, 0, useFilePath));

        // The key joins the current time string with the current count. It is stored on the delete
        // button, so that button removes exactly its own entry.
        String keyItem = DateUtils.getCurrentTime() + selectedImages.size();
        ivDelete.setTag(keyItem);
        selectedImages.put(keyItem, useFilePath);
        // The counter shows, for example, "2/3"; at three images the add tile is hidden.
        String value = selectedImages.size() + "/" + 3;
        tv_image_num_do.setText(value);
        if (selectedImages.size() >= 3) {
            rlImgDo.setVisibility(View.GONE);
        }
        // Deleting frees a slot: the thumbnail is removed, the add tile shows again, and the
        // counter falls back to "选择照片" when no image is left.
        ivDelete.setOnClickListener(v -> {
            String keyStr = (String) v.getTag();
            selectedImages.remove(keyStr);
            llAddImageDo.removeView(view);
            rlImgDo.setVisibility(View.VISIBLE);
            if (selectedImages.size() == 0) {
                tv_image_num_do.setText("选择照片");
            } else {
                String value1 = selectedImages.size() + "/" + 3;
                tv_image_num_do.setText(value1);
            }

        });

        // Inserted before the last child, so the trailing child of the row stays at the end.
        llAddImageDo.addView(view, llAddImageDo.getChildCount() - 1);
    }

    /**
     * Adds a read-only site-image thumbnail, with its delete button hidden, and hides the site
     * placeholder tile; tapping it opens the large image view.
     */
    private void addSiteImageView(String filePath, String netPath) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.INVISIBLE);
        String useFilePath = TextUtils.isEmpty(filePath) ? netPath : filePath;
        rlImgSite.setVisibility(View.GONE);
        ImageUtil.createBuilder(this).load(useFilePath).into(ivPic);
        ivPic.setOnClickListener(v -> SeeBigImgActivity.startWithPath(INPostErrorActivity.this, 0, useFilePath));
        llAddImageSite.addView(view, llAddImageSite.getChildCount() - 1);
    }

}
