/*
 * Runs the inspection of one point. It shows the point as a marker on a background image and
 * collects answers to its check items, its required real-scene photos, up to three site images,
 * one site video and a site description. Submitting is a chain of steps. submitCheck validates the
 * input and uploads the real-scene photos with a location watermark. uploadImages then asks the
 * presenter for a similarity score for each photo, uploadAttachments uploads the site images and
 * video, and postInspection gives the assembled PostPointData to the presenter. Upload results
 * come back through the main-thread handler, whose counters decide when each step is finished,
 * while the submitting and posting flags stop a step from starting twice. Bus events deliver the
 * elapsed time, and once the limit is passed they start an automatic submit that has stricter
 * failure handling.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

import android.Manifest;
import android.app.Activity;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INDynamicContentAdapter;
import com.lordevo.environment.adapter.INDynamicImageAdapter;
import com.lordevo.environment.adapter.INDynamicImageChildAdapter;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.GetImageSimilarity;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointImageVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.PostPointData;
import com.lordevo.environment.bean.in_bean.SuccessPoint;
import com.lordevo.environment.bean.in_bean.UseTime;
import com.lordevo.environment.dialog.SingleSureDialog;
import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.CoordinateConverter;
import com.lordevo.environment.util.ElapsedTimer;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.LocationHelper;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;
import com.norvabex.baselib.views.ImageTagLayout;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 开始巡检
 */
public class StartInspectionActivity extends BaseActivity<StartInspectionContract.StartInspectionView, StartInspectionPresenterImpl>
        implements StartInspectionContract.StartInspectionView{

    /**
     * Last coordinates delivered by the location callback. The field default of 0 also means "no
     * fix yet", and submitCheck tests latitude for exactly that before it allows real-scene
     * uploads.
     */
    double latitude, longitude;
    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcv_dynamic_content;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcv_dynamic_image;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The point under inspection, read from the launching intent. Its check list, image list,
     * description, time and attachments are edited in place, and on success this same object is
     * posted back in the SuccessPoint event.
     */
    PatrolLogPlanPointVo currentPoint;



    @BindView(R.id.tv_single_use_time)
    TextView tv_single_use_time;
    @BindView(R.id.tv_site_bt)
    TextView tv_site_bt;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    /**
     * Whether the site-info panel is open. The header row toggles it, and refreshSiteInfo
     * overwrites it after every answer change, so it ends up open exactly when a filled answer is
     * flagged unusual.
     */
    boolean siteInfoExpanded = true;

    @BindView(R.id.tv_point_bz)
    TextView tv_point_bz;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.iv_video_add_site)
    ImageView iv_video_add_site;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    @BindView(R.id.et_site_description)
    EditText et_site_description;
    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Adapters built over currentPoint's check-item list and real-scene image list. Every handler
     * below that edits those lists calls notifyDataSetChanged so the rows show the change.
     */
    INDynamicContentAdapter contentAdapter;
    INDynamicImageAdapter imageAdapter;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.ll_single_use_time)
    LinearLayout ll_single_use_time;
    /**
     * Tells onActivityResult what the next picker result is for: 1 for site images, 2 for the
     * video, or 10 plus the index of a real-scene entry.
     */
    private int pendingPickAction = PICTURE_SELECT_IMAGE; // default to image pick
    /**
     * Remote names of finished site images. uploadAttachments fills it for files that are already
     * remote and handler message 1 fills it for new uploads, and postInspection turns it into
     * attachment entries.
     */
    private java.util.Map<String, String> uploadedImages = new java.util.HashMap<>();
    /**
     * Site images shown as thumbnails, keyed by the tag stored on each thumbnail's delete button.
     * Values are local file paths or, for attachments loaded from the point, their stored names.
     */
    private java.util.Map<String, String> localImages = new java.util.HashMap<>();
    /**
     * Site files (images plus the optional video) finished in the current uploadAttachments round.
     * The post happens when this reaches localImages.size(), plus one if a video is present.
     */
    private int uploadedCount = 0;
    /**
     * Numerator of the progress string. submitCheck counts one for each check item with a value
     * and one for each real-scene entry with a path.
     */
    private int completedCount = 0;
    /**
     * uploadedImageCount counts real-scene entries that are done, whether already remote or just
     * uploaded. totalImageCount is the number of entries with a path. When they match, the chain
     * moves on to uploadImages.
     */
    private int uploadedImageCount = 0;
    private int totalImageCount = 0;

    /**
     * Picker result codes. A real-scene pick uses PICTURE_PENDING_IMAGE_PICK_BASE plus the entry
     * index, so the base must stay above the two plain codes. Position 3 is sent as 13 and decoded
     * back as 13 - 10 = 3.
     */
    private static final int PICTURE_SELECT_IMAGE = 1;
    private static final int PICTURE_SELECT_VIDEO = 2;
    private static final int PICTURE_PENDING_IMAGE_PICK_BASE = 10;
    private String videoUrl;
    private String localVideoPath;
    private String videoPlayUrl;
    /**
     * Plan id from the launching intent, copied into every PostPointData this screen submits.
     */
    private String planId;
    LoadingDialog loadingDialog;
    /**
     * Guard for uploadImages, so the similarity and attachment steps start once per submit.
     * submitCheck clears it before the real-scene uploads begin, and handler message 4 clears it
     * as well.
     */
    boolean posting = false;
    /**
     * Set to 1 by submitCheck when any collected answer is flagged unusual. It is sent with the
     * point and written onto currentPoint after a successful submit.
     */
    int unusualFlag = 0;
    /**
     * Latest elapsed seconds from the timer event. postInspection adds it to the point's
     * accumulated time, and the success event carries it.
     */
    int useSeconds = 0;
    /**
     * Set by event 4160 to the opposite of timeoutTriggered. When it is false, the commit button
     * only shows a dialog that closes the screen.
     */
    boolean withinShift = true;
    /**
     * The point's marker, kept in a field so that both the runnable posted in initView and the
     * layout-ready listener can re-add it after ivTag changes.
     */
    ImageTagLayout.IconBean pointIcon = null;

    /**
     * Upload work runs on the thread pool and reports back here; this handler is bound to the
     * thread that created the activity, so views are only touched on that thread. Message codes: 1
     * is a site attachment done, 5 is a real-scene image done, 2 is progress text, 3 shows the
     * upload dialog, and 4 closes it and releases the posting and submit guards.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Upload threads can still send messages after onDestroy. onDestroy sets this flag
            // before it clears the queue, so late results never touch views.
            if(destroyed){
                return;
            }
            switch (msg.what){
                //文件上传完成
                case 1:
                    UploadFileInfo file = (UploadFileInfo)msg.obj;
                    // File type 1 is a site image and is stored under the next counter slot. Any
                    // other type is the video: its remote name becomes videoUrl and its add icon
                    // is hidden. Either way the file counts toward uploadedCount.
                    if(file.getFileType() == 1){
                        uploadedImages.put("image_" + uploadedCount, file.getOssName());
                        uploadedCount++;
                    } else {
                        iv_delete_video.setVisibility(View.VISIBLE);
                        videoUrl = file.getOssName();
                        iv_video_add_site.setVisibility(View.INVISIBLE);
                        uploadedCount++;
                    }
                    // Post only when every site file is done. With two images and a local video
                    // the target is 3, so the third completion calls postInspection.
                    if(!TextUtils.isEmpty(localVideoPath)){
                        if (uploadedCount == localImages.size() + 1) {
                            LogUtils.log("-----------postData6");
                            postInspection();
                        }
                    } else {
                        if (uploadedCount == localImages.size()) {
                            LogUtils.log("-----------postData5");
                            postInspection();
                        }
                    }
                    break;
                //实景图上传完成
                case 5:
                    UploadFileInfo pointImg = (UploadFileInfo)msg.obj;
                    // getPosition is the entry index given to uploadImage, so the remote name is
                    // written onto the matching real-scene entry. clickDelete is cleared, as
                    // submitCheck does for entries that are already remote.
                    currentPoint.getPatrolLogPlanPointImageList().get(pointImg.getPosition()).setShootUrl(pointImg.getOssName());
                    currentPoint.getPatrolLogPlanPointImageList().get(pointImg.getPosition()).setClickDelete(false);
                    uploadedImageCount++;
                    // totalImageCount counts only entries that have a path, so this fires when the
                    // last of those uploads reports back.
                    if(uploadedImageCount == totalImageCount){
                        LogUtils.log("-----------postItemImageFinish4");
                        uploadImages();
                    }
                    break;
                    //更新文件上传进度
                case 2:
                    String progress = (String)msg.obj;
                    if (loadingDialog != null) {
                        loadingDialog.setProgress(progress);
                    }
                    break;
                case 3:
                    // A dialog may already exist from the video-compression step in
                    // uploadAttachments, so the message is reset to the upload text whether the
                    // dialog was just created or reused.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(StartInspectionActivity.this, "文件上传中...", "1%");
                    }
                    loadingDialog.setMessage("文件上传中...");
                    if (!loadingDialog.isShowing() && !isFinishing()) {
                        // Re-checked just before show so that no dialog is attached to an activity
                        // that is already going away.
                        if(destroyed){
                            return;
                        }
                        loadingDialog.show();
                    }
                    break;
                case 4:
                    // Nulling the dialog makes the next message 3 build a fresh one.
                    if (loadingDialog != null && !isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    // Releasing posting and submitting lets a later submit run again.
                    posting = false;
                    submitting = false;
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_start_inspection2;
    }

    @Override
    protected StartInspectionPresenterImpl createPresenter() {
        return new StartInspectionPresenterImpl(this);
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_black_back);
        setSupportActionBar(toolbar);
        // The toolbar back arrow leads to the same stop-inspection confirmation as the system back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
        // Both lists have vertical scrolling turned off in their layout managers, so drags on them
        // do not scroll the lists themselves.
        rcv_dynamic_content.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcv_dynamic_image.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
        int[] location = {0,0};
        int[] location2 = {0,0};
        // Posted so it runs after layout, when screen positions and heights are known. ivTag's
        // height becomes the bottom line's top minus the time row's top minus the time row's
        // height. For example, a bottom line at y=1800 and a time row at y=400 that is 100 px tall
        // give 1300 px.
        ll_single_use_time.post(new Runnable() {
            @Override
            public void run() {
                if(ll_single_use_time == null) return;
                view_line_bottom.getLocationOnScreen(location);
                ll_single_use_time.getLocationOnScreen(location2);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                int newHeight = location[1] - location2[1] - ll_single_use_time.getHeight();
                lp.height = newHeight;
                ivTag.setLayoutParams(lp);

                // The marker is removed and re-added after the resize. Any exception from this is
                // printed and otherwise ignored.
                if (pointIcon != null) {
                    try {
                        ivTag.removeAllIcon();
                        ivTag.addIcon(pointIcon);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void onLoadData() {
        // Registers this activity for the bus events handled in SINAEvent.
        EventBusUtils.register(this);
        String ImageUrl = getIntent().getStringExtra("ImageUrl");
        planId = getIntent().getStringExtra("planId");
        ivTag.setImage(ImageUrl);
        // The "point" extra is required, because the next lines read it without a null check.
        currentPoint = (PatrolLogPlanPointVo)getIntent().getSerializableExtra("point");
        tv_title.setText(currentPoint.getPointName());
        // An unusual point gets icon status 2; otherwise its own status is used.
        int status = currentPoint.getUnusual() == 1 ? 2 : currentPoint.getStatus();
        pointIcon = new ImageTagLayout.IconBean(this, 0, currentPoint.getX(), currentPoint.getY(), status, true);
        // The layout-ready listener also resets ivTag to hold only this one marker.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcon(pointIcon);
        });
        // A check item starts expanded only while its first control has no value. Items with a
        // null or empty control list start collapsed.
        if (currentPoint.getPatrolLogPlanPointCheckList() != null) {
            for (PatrolLogPlanPointCheckVo c : currentPoint.getPatrolLogPlanPointCheckList()){
                if(c.getPatrolLogPlanPointCheckControlList() == null){
                    c.setShowChild(false);
                } else if (c.getPatrolLogPlanPointCheckControlList().size() == 0){
                    c.setShowChild(false);
                } else {
                    c.setShowChild(TextUtils.isEmpty(c.getPatrolLogPlanPointCheckControlList().get(0).getValue()));
                }
            }
        }
        rcv_dynamic_content.setAdapter(contentAdapter = new INDynamicContentAdapter(this, currentPoint.getPatrolLogPlanPointCheckList()));
        // Choosing option pcIndex of item index marks only that detail as checked, and copies its
        // label and unusual flag into the item's first control, which is what submitCheck and
        // refreshSiteInfo read. Choosing option 1 out of three leaves the check flags false, true,
        // false.
        contentAdapter.setChildClickListener((index, pcIndex) -> {
            List<PatrolLogPlanPointCheckControlDetailVo> dList = currentPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
            for (int i = 0; i < dList.size(); i++){
                dList.get(i).setCheck(i == pcIndex);
            }
            currentPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).setValue(dList.get(pcIndex).getLabel());
            currentPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).setUnusual(dList.get(pcIndex).getUnusual());
            contentAdapter.notifyDataSetChanged();
            refreshSiteInfo();
        });
        contentAdapter.setTextChangeListener(new INDynamicContentAdapter.TextChangeListener() {
            @Override
            public void onTextChanged(int index, String text) {
                // Typed answers are written straight into the first control's value. The unusual
                // flag is not touched here, so the site panel is not refreshed.
                currentPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).setValue(text);
            }
        });
        contentAdapter.setTitleClickListener(new INDynamicContentAdapter.TitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                // refreshSiteInfo runs right after the picker opens, before any choice is made.
                // The picker's own confirm callback refreshes again once a choice is made.
                showOptionPicker(index);
                refreshSiteInfo();
            }
        });
        // An entry shows its child when shootUrl is null or non-empty; only an empty-string
        // shootUrl hides it.
        if (currentPoint.getPatrolLogPlanPointImageList() != null) {
            for (PatrolLogPlanPointImageVo v : currentPoint.getPatrolLogPlanPointImageList()){
                if(v.getShootUrl() == null){
                    v.setShowChild(true);
                } else {
                    v.setShowChild(!TextUtils.isEmpty(v.getShootUrl()));
                }
            }
        }
        rcv_dynamic_image.setAdapter(imageAdapter = new INDynamicImageAdapter(this, currentPoint.getPatrolLogPlanPointImageList()));
        imageAdapter.setChildListener(new INDynamicImageChildAdapter.ImageActionListener() {
            @Override
            public void onImageNumClick(int position) {
                // Encodes the entry index into the pending action before opening the camera.
                // onActivityResult subtracts the base to find the entry again.
                pendingPickAction = PICTURE_PENDING_IMAGE_PICK_BASE + position;
                takeSitePhoto();
            }

            @Override
            public void onImageDeleteClick(int position) {
                // Clearing the path, remote name and similarity means the next submit photographs,
                // uploads and scores this entry again. Clearing submitting lets the commit button
                // run again.
                submitting = false;
                currentPoint.getPatrolLogPlanPointImageList().get(position).setImagePath("");
                currentPoint.getPatrolLogPlanPointImageList().get(position).setShootUrl("");
                currentPoint.getPatrolLogPlanPointImageList().get(position).setSimilarity("");
                currentPoint.getPatrolLogPlanPointImageList().get(position).setClickDelete(true);
                imageAdapter.notifyDataSetChanged();
            }
        });
        refreshSiteInfo();
        et_site_description.setText(currentPoint.getDescription());
        if(!TextUtils.isEmpty(currentPoint.getRemark())){
            tv_point_bz.setText(currentPoint.getRemark());
        } else {
            tv_point_bz.setHint("暂无备注信息");
            tv_point_bz.setText("");
        }
        for (UploadFileInfo f : currentPoint.getAttachmentList()){
            if(ImageUtil.isImage(f.getOssName())){
                addImageThumb("", f.getOssName(), "");
            } else {
                localVideoPath = f.getOssName();
                videoPlayUrl = f.getOssName();
                videoUrl = f.getOssName();
                iv_video_play.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                iv_delete_video.setVisibility(View.VISIBLE);
                ImageUtil.createBuilder(this)
                        .load(videoUrl)
                        .setVideo(true)
                        .into(iv_video_add_site);
            }
        }
        ElapsedTimer.getInstance().resetReverse(0);
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        // Location permission is requested on each load, and only a grant starts locating.
        permissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                startLocating();
            } else {
                ToastUtils.showToast("未授权使用定位权限");
            }
        });
    }
    RxPermissions permissions;

    private void startLocating() {
        // The counter starts at 1, so the first callback raises it to 2, stops updates and sets it
        // back to 1. Each startLocation therefore keeps the coordinates from the callback that
        // stopped it.
        LocationHelper.getInstance().setCallback((city, address, lat, lng, location) -> {
            locationUpdateCount++;
            latitude = lat;
            longitude = lng;
            if(locationUpdateCount >= 2){
                LocationHelper.getInstance().stopLocation();
                locationUpdateCount = 1;
            }
        });
        LocationHelper.getInstance().startLocation();
    }
    private int locationUpdateCount = 1;

    private void confirmExit() {
        SureCancelDialog dialog = new SureCancelDialog(StartInspectionActivity.this, "是否停止巡检此巡检点？");
        dialog.setListener((i) -> {
            // Only dialog choice 1 finishes the screen; any other choice keeps the inspection
            // running.
            if ( i == 1) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // All three picker launches in this class use CHOOSE_REQUEST, so pendingPickAction is
            // what tells the results apart.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia sl = new LocalMedia();
                if(sl.isCompressed()){

                }
                for (LocalMedia media : selectList) {
                    LogUtils.log( "path=" + media.getPath());
                    if (pendingPickAction == PICTURE_SELECT_IMAGE) {
                        // 优先使用压缩图，其次裁剪图，最后原图
                        if (media.isCompressed()) {
                            addImageThumb(media.getCompressPath(), "", "");
                        } else if (media.isCut()) {
                            addImageThumb(media.getCutPath(), "", "");
                        } else {
                            addImageThumb(media.getPath(), "", "");
                        }
                        continue;
                    }
                    if (pendingPickAction == PICTURE_SELECT_VIDEO) {
                        // video path
                        iv_video_play.setVisibility(View.VISIBLE);
                        iv_delete_video.setVisibility(View.VISIBLE);
                        llVideoNumSite.setVisibility(View.INVISIBLE);
                        localVideoPath = media.getPath();
                        if(media.getPath().startsWith("content://")){
                            localVideoPath = PictureFileUtils.getPath(this, Uri.parse(media.getPath()));
                        } else {
                            localVideoPath = media.getPath();
                        }
                        videoPlayUrl = localVideoPath;
                        ImageUtil.createBuilder(this)
                                .load(localVideoPath)
                                .setVideo(true)
                                .into(iv_video_add_site);
                        continue;
                    }
                    // The decoded index selects the real-scene entry that receives the path. The
                    // file itself is uploaded later by submitCheck.
                    if (pendingPickAction >= PICTURE_PENDING_IMAGE_PICK_BASE) {
                        String path = "";
                        // 优先使用压缩图，其次裁剪图，最后原图
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        currentPoint.getPatrolLogPlanPointImageList().get(pendingPickAction - PICTURE_PENDING_IMAGE_PICK_BASE).setImagePath(path);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void showImageSimilarity(GetImageSimilarity.ImageSimilarity data, int position) {
        if (data != null){
            currentPoint.getPatrolLogPlanPointImageList().get(position).setSimilarity(data.getSimilarity());
            similarityDone++;
            if(similarityDone == similarityPending){
                uploadAttachments();
            }
        } else {
            ToastUtils.showToast("获取图片相似度失败");
            submitting = false;
        }
    }

    /**
     * similarityPending is the number of requests sent in the current round, and similarityDone is
     * the number of successful replies so far.
     */
    private int similarityPending = 0;
    private int similarityDone = 0;

    private void uploadImages() {
        // submitCheck and handler message 5 can both call this in one submit. The guard makes
        // every call after the first return at once.
        if(posting) {
            return;
        }
        posting = true;
        hideKeyboard();
        if (currentPoint.getPatrolLogPlanPointImageList() != null) {
            similarityPending = 0;
            similarityDone = 0;
            for (int i = 0; i < currentPoint.getPatrolLogPlanPointImageList().size(); i++) {
                // Only entries that have a remote name but no similarity yet need a check. With
                // three entries of which one was scored on an earlier attempt, two requests go
                // out.
                if (!TextUtils.isEmpty(currentPoint.getPatrolLogPlanPointImageList().get(i).getShootUrl()) && TextUtils.isEmpty(currentPoint.getPatrolLogPlanPointImageList().get(i).getSimilarity())) {
                    similarityPending++;
                }
            }
            if (similarityPending == 0) {
                uploadAttachments();
            } else {
                for (int i = 0; i < currentPoint.getPatrolLogPlanPointImageList().size(); i++) {
                    if (!TextUtils.isEmpty(currentPoint.getPatrolLogPlanPointImageList().get(i).getShootUrl()) && TextUtils.isEmpty(currentPoint.getPatrolLogPlanPointImageList().get(i).getSimilarity())) {
                        // Each request passes the entry's reference url, its shot url and its
                        // index, and the index comes back in showImageSimilarity.
                        presenter.checkImageSimilarity(currentPoint.getPatrolLogPlanPointImageList().get(i).getUrl(), currentPoint.getPatrolLogPlanPointImageList().get(i).getShootUrl(), i);
                    }
                }
            }
        } else {
            uploadAttachments();
        }
    }

    /**
     * Opens the camera directly for one real-scene photo. The caller must set pendingPickAction
     * first so the result reaches the right entry.
     */
    private void takeSitePhoto() {
        //申请相机权限
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        permissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .maxSelectNum(1)
                        .imageSpanCount(3)
                        .compress(true)
                        .minimumCompressSize(400)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                ToastUtils.showToast("未授权使用相机和读取相册权限");
            }
        });
    }

    /**
     * Recomputes the site panel from the answers. It is shown, header included, only when some
     * first control has a value and unusual == 1. Check items with no controls are skipped.
     */
    private void refreshSiteInfo() {
        if (currentPoint == null) {
            return;
        }
        boolean hasUnusual = false;
        for (int i = 0; i < currentPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            List<PatrolLogPlanPointCheckControlVo> controls = currentPoint.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList();
            if (controls == null || controls.isEmpty()) {
                continue;
            }
            PatrolLogPlanPointCheckControlVo control = controls.get(0);
            if (!TextUtils.isEmpty(control.getValue()) && control.getUnusual() == 1) {
                hasUnusual = true;
            }
        }
        siteInfoExpanded = hasUnusual;
        tv_site_bt.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
        llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
    }

    @OnClick({R.id.rl_video_site, R.id.rl_img_site, R.id.rl_site, R.id.iv_delete_video , R.id.btn_commit})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (BaseActivity.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_site:
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_img_site:
                // At most three site images are allowed. The picker limit is the remaining room,
                // so with one image already added it allows 2 more.
                if (localImages.size() >= 3) {
                    ToastUtils.showToast("最多拍摄3张图片");
                    return;
                }
                if (permissions == null) {
                    permissions = new RxPermissions(this);
                }
                permissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // The pending action is set inside the grant callback, right before
                        // launch, so a denied request leaves the previous value in place.
                        pendingPickAction = PICTURE_SELECT_IMAGE;
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .maxSelectNum(3 - localImages.size())
                                .imageSpanCount(3)
                                .compress(true)
                                .isCamera(true)
                                .minimumCompressSize(400)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtils.showToast("未授权使用相机和读取相册权限");
                    }
                });
                break;
            case R.id.rl_video_site:
                // Once a video is attached, tapping the tile plays it instead of picking a new
                // one.
                if (!TextUtils.isEmpty(localVideoPath)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoPlayUrl);
                    startActivity(intent);
                    return;
                }
                if (permissions == null) {
                    permissions = new RxPermissions(this);
                }
                permissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        pendingPickAction = PICTURE_SELECT_VIDEO;
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .maxSelectNum(1)
                                .isCamera(true)
                                .imageSpanCount(2)
                                .previewVideo(true)
                                .videoMaxSecond(31)
                                .recordVideoSecond(30)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtils.showToast("未授权使用相机和读取相册权限");
                    }
                });
                break;
            case R.id.btn_commit:
                // timedOut is cleared for a manual submit, so validation failures show toasts
                // instead of the auto-submit dialogs that close the screen.
                if (withinShift) {
                    timedOut = false;
                    submitCheck();
                } else {
                    SingleSureDialog dg = new SingleSureDialog(StartInspectionActivity.this, "排班时间已过，无法提交此次巡检");
                    dg.setListener(() -> finish());
                    dg.show();
                }
                break;
            case R.id.iv_delete_video:
                // videoUrl is not cleared here; uploadAttachments resets it before using it.
                localVideoPath = "";
                videoPlayUrl = "";
                iv_video_play.setVisibility(View.GONE);
                iv_delete_video.setVisibility(View.GONE);
                iv_video_add_site.setImageResource(R.mipmap.ic_add_img_line_bg);
                llVideoNumSite.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void uploadAttachments() {
        uploadedImages.clear();
        videoUrl = "";
        uploadedCount = 0;
        if(localImages.size() > 0 || !TextUtils.isEmpty(localVideoPath)){
            for (java.util.Map.Entry<String, String> entry : localImages.entrySet()) {
                String localPath = entry.getValue();
                // Already-remote images are reused under their map key and can trigger the post
                // here if they are the last file needed.
                if (localPath.contains("http://")){
                    uploadedImages.put("image_" + entry.getKey(), localPath);
                    uploadedCount++;
                    if(!TextUtils.isEmpty(localVideoPath)){
                        if (uploadedCount == localImages.size() + 1) {
                            LogUtils.log("-----------postData4");
                            postInspection();
                        }
                    } else {
                        if (uploadedCount == localImages.size()) {
                            LogUtils.log("-----------postData3");
                            postInspection();
                        }
                    }
                    continue;
                }
                uploadFile(localPath, 1);
            }
            videoUrl = "";
            if(!TextUtils.isEmpty(localVideoPath)){
                // A remote video counts at once. The size + 1 check posts here only if every image
                // was also already remote.
                if (localVideoPath.contains("http://")) {
                    videoUrl = localVideoPath;
                    uploadedCount++;
                    if (uploadedCount == localImages.size() + 1) {
                        LogUtils.log("-----------postData2");
                        postInspection();
                    }
                } else {
                    File f = new File(localVideoPath);
                    LogUtils.log("f-length=" + f.length());
                    // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. A larger file goes through
                    // compression first, and its upload then starts from the compressor callback
                    // instead of from this method.
                    if (f.length() > 50 * 1024 * 1024) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(this, "处理视频中", "");
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        compressVideo(localVideoPath);
                        return;
                    }
                    uploadFile(localVideoPath, 2);
                }
            }
        } else {
            LogUtils.log("-----------postData1");
            postInspection();
        }
    }

    private void compressVideo(final String path) {
        // Compression repeats on its own output until the file is no larger than 50 MB. If it
        // fails, the file that was being compressed is uploaded as is.
        VideoCompressor.compress(this, path,new VideoCompressor.VideoCompressListener(){
            @Override
            public void onCompressed(String outputPath) {
                LogUtils.log("-----onSuccess,path=" + outputPath);
                File compressedFile = new File(outputPath);
                LogUtils.log("cf-length=" + compressedFile.length());
                if (compressedFile.length() > 50 * 1024 * 1024) {
                    compressVideo(outputPath);
                    return;
                }
                uploadFile(outputPath, 2);
            }

            @Override
            public void onCompressFailed(String errorPath, String errorMessage) {
                LogUtils.log("-----onFail");
                uploadFile(path, 2);
            }
        });
    }

    private void postInspection() {
        PostPointData pointData = new PostPointData();
        pointData.setId(currentPoint.getId());
        pointData.setPlanId(planId);
        pointData.setPointId(currentPoint.getPointId());
        pointData.setPatrolUser(AppContext.getInstance().getTokenInfo().getId());
        pointData.setPatrolUserName(AppContext.getInstance().getTokenInfo().getName());
        pointData.setPointName(currentPoint.getPointName());
        pointData.setControlList(controlList);
        pointData.setImageList(currentPoint.getPatrolLogPlanPointImageList());
        pointData.setUnusual(unusualFlag);
        // The description is trimmed and cut to 200 characters, so a 250-character text keeps its
        // first 200. Whitespace-only text passes the empty check but trims to "". A missing view
        // or missing text gives "".
        if(et_site_description != null){
            if(et_site_description.getText() != null){
                if(!TextUtils.isEmpty(et_site_description.getText().toString())){
                    String descp = et_site_description.getText().toString().trim();
                    if(descp.length() > 200){
                        descp = descp.substring(0,200);
                    }
                    currentPoint.setDescription(descp);
                    pointData.setDescription(descp);
                } else {
                    currentPoint.setDescription("");
                    pointData.setDescription("");
                }
            } else {
                currentPoint.setDescription("");
                pointData.setDescription("");
            }
        } else {
            currentPoint.setDescription("");
            pointData.setDescription("");
        }
        // The point's accumulated time grows by useSeconds plus one. A point at 30 s with
        // useSeconds 45 becomes 76.
        int timeAdd = currentPoint.getTimeSeconds() + useSeconds + 1;
        currentPoint.setTimeSeconds(timeAdd);
        pointData.setTimeSeconds(timeAdd);
        // The denominator counts every check item, including those without controls, plus every
        // real-scene entry. Four items, one with no controls and three answered, plus two photos
        // gives "5/6" and status 0.
        int total = currentPoint.getPatrolLogPlanPointCheckList().size();
        if(currentPoint.getPatrolLogPlanPointImageList() != null){
            total += currentPoint.getPatrolLogPlanPointImageList().size();
        }
        pointData.setProgress(completedCount + "/" + total );
        int status = completedCount == total ? 1 : 0;
        currentPoint.setStatus(status);
        // Image names are renumbered image_0, image_1 and so on in HashMap iteration order, and
        // the video is named "video". When nothing was uploaded, neither attachment list is set
        // here.
        if(uploadedImages.size() > 0 || !TextUtils.isEmpty(videoUrl)){
            List<UploadFileInfo> list = new ArrayList<>();
            if (uploadedImages.size() > 0) {
                int i = 0;
                for (java.util.Map.Entry<String, String> entry : uploadedImages.entrySet()) {
                    UploadFileInfo info = new UploadFileInfo();
                    info.setName("image_" + i++);
                    info.setOssName(entry.getValue());
                    list.add(info);
                }
            }
            if(!TextUtils.isEmpty(videoUrl)){
                UploadFileInfo info = new UploadFileInfo();
                info.setName("video");
                info.setOssName(videoUrl);
                list.add(info);
            }
            pointData.setAttachmentList(list);
            currentPoint.setAttachmentList(list);
        }
        presenter.submitPoint(pointData);
    }
    @Override
    public void showMessage(String msg) {
        // After an automatic submit, any message ends the inspection. Otherwise the message is
        // shown and submit is enabled again.
        if(timedOut){
            ToastUtils.showToast("巡检超时,提交失败");
            finish();
        } else {
            submitting = false;
            ToastUtils.showToast(msg);
        }
    }
    /**
     * Guard against running submitCheck again while one is in progress. It is cleared on every
     * validation exit, by handler message 4, by a failed submit, by showMessage, by a similarity
     * failure and when a photo is deleted.
     */
    boolean submitting = false;
    /**
     * Answered check items, rebuilt on each submitCheck and sent by postInspection.
     */
    List<PostPointData.PostPatrolPointControl> controlList = new ArrayList<>();
    private void submitCheck() {
        if(submitting){
            return;
        }
        submitting = true;
        if(currentPoint == null) {
            submitting = false;
            return;
        }
        completedCount = 0;
        unusualFlag = 0;
        controlList.clear();
        if(currentPoint.getPatrolLogPlanPointImageList() != null){
            totalImageCount = currentPoint.getPatrolLogPlanPointImageList().size();
            // When the point has a real-scene list, a location fix is required because the photo
            // watermark carries the coordinates.
            if(latitude == 0){
                submitting = false;
                ToastUtils.showToast("定位失败，上传实景图失败");
                return;
            }
        }
        int errorIndex = -1;
        // Finds the first item whose first control has no value. Items with an empty control list
        // are skipped.
        for (int i = 0; i < currentPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            if(currentPoint.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList().isEmpty()){
                continue;
            }
            PatrolLogPlanPointCheckControlVo control = currentPoint.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList().get(0);
            if(TextUtils.isEmpty(control.getValue())){
                errorIndex = i;
                break;
            }
        }
        if(timedOut){
            // During an automatic submit, an unanswered item cannot be reported back to the user,
            // so a dialog that closes the screen is shown.
            if(errorIndex != -1){
                submitting = false;
                SingleSureDialog dialog = new SingleSureDialog(StartInspectionActivity.this, "单点巡检时间已超时，有检查项未处理，无法自动提交");
                dialog.setListener(() -> finish());
                dialog.show();
                return;
            }
        }
        if(errorIndex != -1){
            submitting = false;
            String title = currentPoint.getPatrolLogPlanPointCheckList().get(errorIndex).getName();
            // The hint depends on the control type: "input" items ask for text and the others ask
            // for a choice.
            if(TextUtils.equals(currentPoint.getPatrolLogPlanPointCheckList().get(errorIndex).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "input")){
                ToastUtils.showToast("检查项 " + title + " 内容不能为空");
            } else {
                ToastUtils.showToast("请选择检查项 " + title + " 选项");
            }
            return;
        }
        // Set when any filled answer is flagged unusual. In that case a site description is
        // required, and errorIndex is reused only as a flag.
        boolean hundred = false;
        for (int i = 0; i < currentPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            if(currentPoint.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList().isEmpty()){
                continue;
            }
            PatrolLogPlanPointCheckControlVo control = currentPoint.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList().get(0);
            if(!TextUtils.isEmpty(control.getValue()) && control.getUnusual() == 1){
                hundred = true;
            }
        }
        errorIndex = -1;
        //没输入现场描述，但当前巡检异常，提交不了
        if(et_site_description != null) {
            if(et_site_description.getText() != null){
                if(TextUtils.isEmpty(et_site_description.getText().toString())){
                    if(hundred){
                        errorIndex = 0;
                    }
                }
            }
        }
        if(errorIndex != -1){
            submitting = false;
            ToastUtils.showToast("请填写现场描述");
            return;
        }
        //收集已填写的检查项
        for (int i = 0; i < currentPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            if(currentPoint.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList().isEmpty()){
                continue;
            }
            if(!TextUtils.isEmpty(currentPoint.getPatrolLogPlanPointCheckList()
                    .get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())){
                completedCount++;
                PostPointData.PostPatrolPointControl control = new PostPointData.PostPatrolPointControl();
                control.setControlId(currentPoint.getPatrolLogPlanPointCheckList()
                        .get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlId());
                control.setId(currentPoint.getPatrolLogPlanPointCheckList()
                        .get(i).getPatrolLogPlanPointCheckControlList().get(0).getId());
                control.setTitle(currentPoint.getPatrolLogPlanPointCheckList().get(i).getName());
                control.setValue(currentPoint.getPatrolLogPlanPointCheckList()
                        .get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue());
                int isUn = currentPoint.getPatrolLogPlanPointCheckList()
                        .get(i).getPatrolLogPlanPointCheckControlList().get(0).getUnusual();
                if(isUn == 1){
                    unusualFlag = 1;
                }
                control.setUnusual(isUn);
                controlList.add(control);
            }
        }
        // Re-arms the uploadImages guard for this round. totalImageCount is recounted to include
        // only entries that have a path.
        posting = false;
        totalImageCount = 0;
        if(currentPoint.getPatrolLogPlanPointImageList() != null){
            //照片是否全部拍摄完成
            errorIndex = -1;
            // Every entry with a path adds to both counters, and the first entry without one is
            // remembered for the error.
            for (int i = 0; i < currentPoint.getPatrolLogPlanPointImageList().size(); i++) {
                if(!TextUtils.isEmpty(currentPoint.getPatrolLogPlanPointImageList()
                        .get(i).getImagePath())){
                    completedCount++;
                    totalImageCount++;
                } else if(errorIndex == -1){
                    errorIndex = i;
                }
            }
            // An automatic submit with a photo missing also ends in a dialog that closes the
            // screen.
            if(timedOut){
                if(errorIndex != -1){
                    submitting = false;
                    SingleSureDialog dialog = new SingleSureDialog(StartInspectionActivity.this, "单点巡检时间已超时，有实景图未拍摄，无法自动提交");
                    dialog.setListener(()-> finish());
                    dialog.show();
                    return;
                }
            }
            if(errorIndex != -1){
                submitting = false;
                ToastUtils.showToast("请拍摄 " + currentPoint.getPatrolLogPlanPointImageList().get(errorIndex).getName());
                return;
            }
            uploadedImageCount = 0;
            if(totalImageCount != 0){
                for (int i = 0; i < currentPoint.getPatrolLogPlanPointImageList().size(); i++) {
                    if(!TextUtils.isEmpty(currentPoint.getPatrolLogPlanPointImageList()
                            .get(i).getImagePath())){
                        if (currentPoint.getPatrolLogPlanPointImageList()
                                .get(i).getImagePath().contains("http://")) {
                            currentPoint.getPatrolLogPlanPointImageList()
                                    .get(i).setClickDelete(false);
                            uploadedImageCount++;
                            if (uploadedImageCount == totalImageCount) {
                                LogUtils.log("-----------postItemImageFinish3");
                                uploadImages();
                            }
                            continue;
                        }
                        uploadImage(currentPoint.getPatrolLogPlanPointImageList()
                                .get(i).getImagePath(), i);
                    }
                }
                // Covers the case where every path was remote. If the loop already called
                // uploadImages, the posting guard makes this second call return at once.
                if(uploadedImageCount == totalImageCount){
                    LogUtils.log("-----------postItemImageFinish2");
                    uploadImages();
                }
            } else {
                LogUtils.log("-----------postItemImageFinish1");
                uploadImages();
            }
        } else {
            uploadImages();
        }
    }

    @Subscribe
    public void SINAEvent(EventBean event) {
        // Event 4151 carries a UseTime. The limit is read from events while it is still 0, and the
        // label shows the elapsed time on every event.
        if (event.getEvent() == 4151) {
            UseTime time = (UseTime) event.getObj();
            useSeconds = time.getSingleUseSecond();
            if(maxUseSeconds == 0){
                maxUseSeconds = time.getSingleMaxTimeSecond();
            }
            tv_single_use_time.setText(DateUtils.formatDuration(useSeconds));
            if(timeoutTriggered){
                return;
            }
            // Crossing the limit starts one automatic submit. For example, with a limit of 300, a
            // value of 301 sets timedOut and calls submitCheck.
            if(useSeconds > maxUseSeconds){
                timeoutTriggered = true;
                ToastUtils.showToast("巡检已超时,正在尝试自动提交");
                timedOut = true;
                submitCheck();
            }
        }
        if (event.getEvent() == 4160) {
            // withinShift is set to the opposite of timeoutTriggered.
            if(timeoutTriggered){
                withinShift = false;
            } else {
                withinShift = true;
            }
        }
    }
    /**
     * Limit in seconds, taken from timer events until a non-zero value arrives.
     */
    int maxUseSeconds = 0;
    /**
     * Latch so the automatic submit is attempted at most once per screen.
     */
    boolean timeoutTriggered = false;

    @Override
    public void showPatrolLogShift(PatrolLogShiftVo data) {

    }

    public void onBatchSubmitted(int position) {
    }

    public void uploadFinished() {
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
    public void onBackPressed() {
        // The back key asks for confirmation instead of finishing directly.
        confirmExit();
    }

    private void addImageThumb(String localPath, String urlPath, String attachmentId) {
        // Builds one removable site-image thumbnail. localPath falls back to urlPath, so restored
        // attachments display and are stored by their remote name. Tapping the picture opens the
        // full-size viewer.
        View child = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView imageView = child.findViewById(R.id.iv_pic);
        ImageView iv_delete = child.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(localPath)){
            localPath = urlPath;
        }
        if(!TextUtils.isEmpty(attachmentId)) {
            ImageUtil.createBuilder(this)
                    .load(attachmentId)
                    .into(imageView);
        } else {
            ImageUtil.createBuilder(this)
                    .load(localPath)
                    .into(imageView);
        }
        String finalLocalPath = localPath;
        imageView.setOnClickListener(v -> SeeBigImgActivity.startWithPath(StartInspectionActivity.this, 0, finalLocalPath));
        // The key is the current time string followed by the current count. Storing it as the
        // delete button's tag lets that button remove its own entry even after other thumbnails
        // are deleted.
        String key = DateUtils.getCurrentTime() + localImages.size();
        iv_delete.setTag(key);
        localImages.put(key, localPath);
        tv_image_num.setText(localImages.size() + "/3");
        // At three images the add tile is hidden, and any delete shows it again.
        if (localImages.size() >= 3) {
            rlImgSite.setVisibility(View.GONE);
        }
        iv_delete.setOnClickListener(v -> {
            String tag = (String) v.getTag();
            localImages.remove(tag);
            llAddImageSite.removeView(child);
            rlImgSite.setVisibility(View.VISIBLE);
            if (localImages.size() == 0) {
                tv_image_num.setText("选择照片");
            } else {
                tv_image_num.setText(localImages.size() + "/3");
            }
        });
        // Inserted before the container's last child, which keeps that child at the end.
        llAddImageSite.addView(child, llAddImageSite.getChildCount() - 1);
    }

    /**
     * Makes the "uploading real-scene image" loading message appear at most once per activity
     * instance.
     */
    private boolean uploadTipShown = false;

    private void uploadImage(String localPath, int position) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        if(!uploadTipShown){
            uploadTipShown = true;
            LoadingUtils.show(this, "上传实景图");
        }
        // Runs on the thread pool. The watermark text is "(N" + DMS latitude + ",E" + DMS
        // longitude + ")", and the entry position is handed to the callback together with the
        // path.
        ThreadPoolManager.getInstance().execute(() -> FileUploader.getInstance().uploadFileWithWatermark(localPath, "company/ahead/", "(N" + CoordinateConverter.toDms(latitude) + ",E" + CoordinateConverter.toDms(longitude) + ")", new PositionedUploadCallback(this, localPath, position)));
    }

    private void uploadFile(String localPath, int type) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        // A video upload shows the progress dialog through message 3 before the work starts. Image
        // uploads open no dialog here.
        if (type == 2) {
            Message msg = handler.obtainMessage(3);
            handler.sendMessage(msg);
        }
        ThreadPoolManager.getInstance().execute(() -> {
            //1为图片，2为视频
            if (type == 1) {
                // Images use UploadCallback, and the video uses ProgressUploadCallback, which
                // feeds the dialog.
                FileUploader.getInstance().uploadFileWithoutWatermark(localPath, "company/ahead/", new UploadCallback(this, localPath, type));
            } else {
                FileUploader.getInstance().uploadFileWithoutWatermark(localPath, "company/ahead/", new ProgressUploadCallback(this, localPath, type));
            }
        });
    }

    /**
     * destroyed is checked by the handler. timedOut marks the current submit as automatic, and it
     * changes both the validation dialogs and the meaning of showMessage.
     */
    boolean destroyed = false;
    boolean timedOut = false;
    @Override
    protected void onDestroy() {
        LogUtils.log("------onDestroy");
        destroyed = true;
        // Pending handler messages are dropped, and timing and location stop before teardown.
        // Picker cache files are then deleted.
        handler.removeCallbacksAndMessages(null);
        ElapsedTimer.getInstance().pause();
        LocationHelper.getInstance().stopLocation();
        super.onDestroy();
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }

    @Override
    public void onPointSubmitted(boolean success) {
        // On success the picker cache is cleared, the point gets its final unusual flag and
        // inspector name, and event 4153 posts the elapsed seconds with the updated point before
        // the screen closes. On failure only submit is re-enabled.
        if(success){
            PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
            currentPoint.setUnusual(unusualFlag);
            currentPoint.setPatrolUserName(AppContext.getInstance().getTokenInfo().getName());
            EventBusUtils.post(4153, new SuccessPoint(useSeconds, currentPoint));
            ToastUtils.showToast("提交成功");
            finish();
        } else {
            ToastUtils.showToast("提交失败");
            submitting = false;
        }
    }

    private void showOptionPicker(int index) {
        // An item with no option list opens no picker. The confirm callback copies the chosen
        // option's label and unusual flag into the first control, the same way the child click
        // listener does. Tapping outside does not cancel it.
        List<PatrolLogPlanPointCheckControlDetailVo> optionList = currentPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        if(optionList == null){
            return;
        }
        OptionsPickerView<PatrolLogPlanPointCheckControlDetailVo> pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            currentPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).setValue(optionList.get(options1).getLabel());
            currentPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).setUnusual(optionList.get(options1).getUnusual());
            contentAdapter.notifyDataSetChanged();
            refreshSiteInfo();
        }).setCancelText("取消").setSubmitText("确定").setContentTextSize(16).setTitleSize(18).setOutSideCancelable(false).setTitleColor(0xFF333333).setSubmitColor(0xFF409EFF).setCancelColor(0xFF409EFF).setTitleBgColor(0xffffffff).setBgColor(0xffffffff).isDialog(false).build();
        pickerView.setPicker(optionList);
        pickerView.show();
    }
}
