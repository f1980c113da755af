/*
 * Runs one maintenance task on screen: it shows the task passed in the launching intent, collects
 * a video, two head photos and two signatures, and checks that the items the task requires are
 * present. On commit it counts the files that have paths, uploads each one on a thread pool, and
 * tags each upload with a type code from 1 to 5. The main-thread handler stores each uploaded
 * UploadFileInfo by that code and counts it. When the count reaches the total, it builds the
 * submit model for the presenter. The path fields, the upload fields and the two counters are
 * shared by the click handler, the handler and submitMaintain.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.bean.MaintainSubmitModel;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.ViewToImage;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 维保执行页
 */
public class MaintainStartDoActivity extends BaseActivity<MaintainDoContract.MaintainDoViewApi, MaintainDoPresenter>
        implements MaintainDoContract.MaintainDoViewApi {
    /**
     * The views below are bound by ButterKnife. Their visibility and images are switched between a
     * hint layout and a captured preview.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;

    /**
     * The video, hb head and yh head sections are shown only when the task's matching mark equals
     * 1 (see showMaintainInfo).
     */
    @BindView(R.id.ll_video_content)
    LinearLayout ll_video_content;
    @BindView(R.id.rl_hb_head)
    RelativeLayout rlHbHead;
    @BindView(R.id.rl_yh_head)
    RelativeLayout rlYhHead;

    @BindView(R.id.rl_hb_sign)
    RelativeLayout rlHbSign;
    @BindView(R.id.rl_yh_sign)
    RelativeLayout rlYhSign;

    /**
     * Records which signature slot the next signing screen fills: 1 for hb and 2 for yh. It is set
     * just before MaintainSignActivity opens and read when event 4194 arrives, so each sign click
     * must set it first.
     */
    int signTarget = 1;

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.ll_video_hint)
    LinearLayout ll_video_hint;
    @BindView(R.id.iv_play_video)
    ImageView iv_play_video;
    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;

    @BindView(R.id.iv_hb_head)
    ImageView ivHbHead;
    @BindView(R.id.ll_hb_head_hint)
    LinearLayout ll_hb_head_hint;
    @BindView(R.id.iv_delete_hb)
    ImageView iv_delete_hb;

    @BindView(R.id.iv_yh_head)
    ImageView ivYhHead;
    @BindView(R.id.ll_yh_head_hint)
    LinearLayout ll_yh_head_hint;
    @BindView(R.id.iv_delete_yh)
    ImageView iv_delete_yh;

    @BindView(R.id.iv_hb_sign)
    ImageView ivHbSign;
    @BindView(R.id.ll_hb_sign_hint)
    LinearLayout ll_hb_sign_hint;

    @BindView(R.id.iv_yh_sign)
    ImageView ivYhSign;
    @BindView(R.id.ll_yh_sign_hint)
    LinearLayout ll_yh_sign_hint;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Local paths of the captured media. A null or empty path means nothing has been captured.
     * Every check uses TextUtils.isEmpty, so the delete buttons reset a path to "" rather than
     * null.
     */
    String videoPath;
    String hbHeadPath;
    String yhHeadPath;
    String hbSignPath;
    String yhSignPath;

    /**
     * Created lazily on the first capture click and then reused by every later capture click.
     */
    RxPermissions permissionHelper;

    /*下面是上传的文件*/
    UploadFileInfo videoFile; //视频
    /**
     * These are filled only by handler message 1 and read by submitMaintain. A null value leaves
     * that part out of the submitted model.
     */
    UploadFileInfo epImageFile; //环保人头像
    UploadFileInfo maintainImageFile; //养护负责人头像

    UploadFileInfo epPicImageFile; //环保人签名
    UploadFileInfo maintainPicImageFile; //养护负责人签名

    /**
     * totalUploadCount is fixed on commit before any upload starts. The handler compares
     * uploadedCount against it to decide when to submit. For example, with two required files plus
     * both signatures, the total is 4 and submission happens on the fourth success message.
     */
    int uploadedCount = 0;  //已上传完成的文件数
    int totalUploadCount = 0;   //总共需要上传的文件数

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * One dialog is shared by video compression, upload progress and dismissal. It is created
     * lazily and reused across messages.
     */
    LoadingDialog progressDialog;


    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main looper. Messages from upload worker threads are therefore handled on the UI thread,
     * where the dialog can be touched and the counters are changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message codes used here: 1 is an upload result, 2 is a progress text, 3 shows the
            // upload dialog and 4 dismisses it.
            switch (msg.what) {
                case 4:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    break;
                case 2://文件上传中,更新进度
                    String pro = (String) msg.obj;
                    if (progressDialog != null) progressDialog.setProgress(pro);
                    break;
                // The dialog may already be showing with the compression text. It is dismissed and
                // then shown again after its message is replaced, so the same instance switches
                // from video processing to uploading.
                case 3:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(MaintainStartDoActivity.this, "文件上传中...", "1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                    break;
                // The result's file type picks the field it is stored in, using the same codes
                // uploadFile was given. A type outside 1 to 5 is neither stored nor counted.
                case 1://文件上传成功
                    UploadFileInfo uploadFileInfo = (UploadFileInfo) msg.obj;
                    if (uploadFileInfo.getFileType() == 1) {
                        uploadedCount++;
                        videoFile = uploadFileInfo;
                    }
                    if (uploadFileInfo.getFileType() == 2) {
                        uploadedCount++;
                        epImageFile = uploadFileInfo;
                    }
                    if (uploadFileInfo.getFileType() == 3) { //养护人员
                        uploadedCount++;
                        maintainImageFile = uploadFileInfo;
                    }

                    if (uploadFileInfo.getFileType() == 4) { //环保人
                        uploadedCount++;
                        epPicImageFile = uploadFileInfo;
                    }
                    if (uploadFileInfo.getFileType() == 5) { //养护人员
                        uploadedCount++;
                        maintainPicImageFile = uploadFileInfo;
                    }
                    // Submission is triggered only by equality with the commit-time total. When a
                    // later message brings the count to the total, submitMaintain runs once for
                    // that commit.
                    if (uploadedCount == totalUploadCount) {
                        submitMaintain();
                    }
                    break;
            }
        }
    };
    /**
     * Deserialized from the "Maintain" intent extra in onLoadData. It supplies the display values,
     * the three required marks and the ids sent on submit.
     */
    MaintainList.Maintain maintain;


    /**
     * Compresses a video and uploads the result as type 1. If the compressed file is still over 50
     * MB (52,428,800 bytes), the output is compressed again, and this repeats until it fits. An
     * empty path goes straight to uploadFile, which ignores it.
     */
    private void compressAndUpload(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            VideoCompressor.compress(this, videoPath, new VideoCompressor.VideoCompressListener() {
                @Override
                public void onCompressed(String filePath) {
                    File file2 = new File(filePath);
                    LogUtils.log("cf-length=" + file2.length());
                    // Example: a 60 MB output goes round once more, while a 30 MB output is
                    // uploaded.
                    if (file2.length() > 50 * 1024 * 1024) {
                        compressAndUpload(filePath);
                    } else {
                        uploadFile(filePath, 1);
                    }
                }

                // On failure the path given by the compressor is uploaded as is, so a video that
                // cannot be compressed is still sent.
                @Override
                public void onCompressFailed(String failMsg, String videoPath) {
                    uploadFile(videoPath, 1);
                }
            });
        } else {
            uploadFile(videoPath, 1);
        }
    }

    /**
     * Builds the submit payload after every started upload has reported back. The equipment id and
     * task type come from the task, and the user id comes from the token.
     */
    private void submitMaintain() {
        MaintainSubmitModel submitModel = new MaintainSubmitModel();
        submitModel.setEquipId(maintain.getEquipId());
        submitModel.setTaskType(maintain.getTaskType());
        submitModel.setUserId(AppContext.getInstance().getTokenInfo().getId());

        // Each file field present becomes a one-element list. Fields still null are left unset on
        // the model.
        if (videoFile != null) { //设置维保视频
            List<UploadFileInfo> processVideo = new ArrayList<>();
            processVideo.add(videoFile);
            submitModel.setProcessVideo(processVideo);
        }
        if (epImageFile != null) {  //设置环保人头像信息
            List<UploadFileInfo> epImage = new ArrayList<>();
            epImage.add(epImageFile);
            submitModel.setEpImage(epImage);
        }
        if (maintainImageFile != null) { //设置养护人头像
            List<UploadFileInfo> maintainImage = new ArrayList<>();
            maintainImage.add(maintainImageFile);
            submitModel.setMaintainImage(maintainImage);
        }
        if (epPicImageFile != null) {
            List<UploadFileInfo> epImage = new ArrayList<>();
            epImage.add(epPicImageFile);
            submitModel.setEpPicImage(epImage);
        }
        if (maintainPicImageFile != null) {
            List<UploadFileInfo> maintainImage = new ArrayList<>();
            maintainImage.add(maintainPicImageFile);
            submitModel.setMaintainPicImage(maintainImage);
        }
        // The presenter reports back through onSubmitResult.
        presenter.submit(submitModel);

    }


    /**
     * Fills the header texts from the task, then hides each optional capture section whose mark is
     * not 1. The signature rows stay visible because both signatures are always required on
     * commit.
     */
    private void showMaintainInfo() {
        tvDeviceName.setText(maintain.getEquipName());
        // An empty last maintenance time is shown as "-".
        if (!TextUtils.isEmpty(maintain.getLastMaintainTime())) { //有上次维保时间
            tvLastTime.setText(maintain.getLastMaintainTime());
        } else {
            tvLastTime.setText("-");
        }
        tvPlanTime.setText(maintain.getPlanMaintainTime());
        tvFrequency.setText(maintain.getFrequencyName());
        tvTaskName.setText(maintain.getTaskName());

        ll_video_content.setVisibility(maintain.getProcessVideoMark() == 1 ? View.VISIBLE : View.GONE);
        rlHbHead.setVisibility(maintain.getEpImageMark() == 1 ? View.VISIBLE : View.GONE);
        rlYhHead.setVisibility(maintain.getMaintainImageMark() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_start_do;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * On success it posts event 4197 and closes the screen. On failure the screen stays, so the
     * user can commit again.
     */
    @Override
    public void onSubmitResult(boolean success) {
        if (success) {
            ToastUtils.showToast("提交成功");
            EventBusUtils.post(4197);
            finish();
        } else {
            ToastUtils.showToast("提交失败");
        }
    }

    /**
     * Receives the signature image from the signing screen as event 4194 with a ViewToImage
     * payload. The file path is stored for upload, and the image is loaded into the slot chosen by
     * signTarget.
     */
    @Subscribe
    public void maintainStartEvent(EventBean o) {
        if (o.getEvent() == 4194) { //签名
            ViewToImage viewToImage = (ViewToImage) o.getObj();
            // Any value other than 1 goes to the yh signature slot.
            if (signTarget == 1) { //环保人签名
                ll_hb_sign_hint.setVisibility(View.GONE);
                hbSignPath = viewToImage.getFile().getPath();
                File imageFile = viewToImage.getFile();
                ImageUtil.createBuilder(this)
                        .load(imageFile)
                        .into(ivHbSign);
            } else {
                ll_yh_sign_hint.setVisibility(View.GONE);
                yhSignPath = viewToImage.getFile().getPath();
                File imageFile = viewToImage.getFile();
                ImageUtil.createBuilder(this)
                        .load(imageFile)
                        .into(ivYhSign);
            }
        }
    }

    /**
     * Registers for events before reading the task, so that a signature event can be received.
     * maintain must be set here before any commit click, because validation dereferences it.
     */
    @Override
    protected void onLoadData() {
        EventBusUtils.register(this);
        maintain = (MaintainList.Maintain) getIntent().getSerializableExtra("Maintain");
        showMaintainInfo();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cache directory once the activity is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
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
    protected MaintainDoPresenter createPresenter() {
        return new MaintainDoPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDetailLoaded(MaintainList.Maintain maintain) {

    }

    /**
     * Handles every tap on the capture, preview, delete and commit views.
     */
    @OnClick({R.id.rl_video, R.id.rl_hb_head, R.id.rl_yh_head, R.id.rl_hb_sign, R.id.rl_yh_sign,
            R.id.btn_commit, R.id.iv_delete_video, R.id.iv_delete_hb, R.id.iv_delete_yh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video:
                // With a video already recorded, the tap plays it instead of recording again. A
                // new recording needs the delete button first.
                if (!TextUtils.isEmpty(videoPath)) { //播放视频
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoPath);
                    startActivity(intent);
                } else //拍摄视频
                {
                    if (permissionHelper == null) {
                        permissionHelper = new RxPermissions(this);
                    }
                    // Camera and storage permissions are requested together. The camera opens only
                    // if both are granted.
                    permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {//已经拥有相机和读写权限，现在拍摄视频
                                    // Records a single video of at most 30 seconds. The result
                                    // goes to VideoPickCallback.
                                    PictureSelector.create(MaintainStartDoActivity.this)
                                            .openCamera(PictureMimeType.ofVideo())
                                            .imageEngine(GlideImageEngine.getInstance())
                                            .maxSelectNum(1)
                                            .imageSpanCount(2)
                                            .isPreviewVideo(true)
                                            .videoMaxSecond(30)
                                            .forResult(new VideoPickCallback(MaintainStartDoActivity.this));
                                } else {
                                    ToastUtils.showToast("未授权使用相机和读取相册权限");
                                }
                            });
                }

                break;
            case R.id.rl_hb_head:
                // An existing photo opens in the large image viewer, and the method returns before
                // any permission request.
                if (!TextUtils.isEmpty(hbHeadPath)) { //查看大图
                    SeeBigImgActivity.startWithPath(MaintainStartDoActivity.this, 0, hbHeadPath);
                    return;
                }
                if (permissionHelper == null) {
                    permissionHelper = new RxPermissions(this);
                }
                permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {//已经拥有相机和读写权限权限，现在选择图片
                                // Takes one camera photo, compressed and cropped to a fixed 62:55
                                // ratio with free-style cropping off. HbHeadPickCallback receives
                                // the result.
                                PictureSelector.create(MaintainStartDoActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(2)
                                        .isPreviewImage(false)
                                        .isCompress(true)
                                        .isCameraAroundState(true)
                                        .minimumCompressSize(400)
                                        .isEnableCrop(true)
                                        .cutOutQuality(100)
                                        .withAspectRatio(62, 55)
                                        .freeStyleCropEnabled(false)
                                        .forResult(new HbHeadPickCallback(MaintainStartDoActivity.this));
                            } else {
                                ToastUtils.showToast("未授权使用相机和读取相册权限");
                            }
                        });
                break;
            case R.id.rl_yh_head:
                // Same flow as the hb head. The only difference is that YhHeadPickCallback
                // receives the photo.
                if (!TextUtils.isEmpty(yhHeadPath)) { //查看大图
                    SeeBigImgActivity.startWithPath(MaintainStartDoActivity.this, 0, yhHeadPath);
                    return;
                }
                if (permissionHelper == null) {
                    permissionHelper = new RxPermissions(this);
                }
                permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {//已经拥有相机和读写权限权限，现在选择图片
                                PictureSelector.create(MaintainStartDoActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(2)
                                        .isPreviewImage(false)
                                        .isCompress(true)
                                        .isCameraAroundState(true)
                                        .minimumCompressSize(400)
                                        .isEnableCrop(true)
                                        .cutOutQuality(100)
                                        .withAspectRatio(62, 55)
                                        .freeStyleCropEnabled(false)
                                        .forResult(new YhHeadPickCallback(MaintainStartDoActivity.this));
                            } else {
                                ToastUtils.showToast("未授权使用相机和读取相册权限");
                            }
                        });
                break;
            // signTarget is set before the signing screen opens, so the returning event fills the
            // hb slot.
            case R.id.rl_hb_sign:
                signTarget = 1;
                openActivity(MaintainSignActivity.class);
                break;
            case R.id.rl_yh_sign:
                signTarget = 2;
                openActivity(MaintainSignActivity.class);
                break;
            // The checks run in screen order, and the first missing item shows its toast and stops
            // the commit. The video and head photos are checked only when their marks are 1. Both
            // signatures are always checked.
            case R.id.btn_commit:
                if (maintain.getProcessVideoMark() == 1
                        && TextUtils.isEmpty(videoPath)
                ) {
                    ToastUtils.showToast("请拍摄养护视频");
                    return;
                }
                if (maintain.getEpImageMark() == 1 && TextUtils.isEmpty(hbHeadPath)) {
                    ToastUtils.showToast("请拍摄环保负责人照片");
                    return;
                }
                if (TextUtils.isEmpty(hbSignPath)) {
                    ToastUtils.showToast("请环保负责人签名");
                    return;
                }
                if (maintain.getMaintainImageMark() == 1
                        && TextUtils.isEmpty(yhHeadPath)) {
                    ToastUtils.showToast("请拍摄养护负责人照片");
                    return;
                }
                if (TextUtils.isEmpty(yhSignPath)) {
                    ToastUtils.showToast("请养护负责人签名");
                    return;
                }
                //如果所有检测通过，开始进入文件上传处理阶段
                //计算需要上传多少个文件
                totalUploadCount = 0;
                // Counts every non-empty path, whatever the marks say, so the total equals the
                // number of uploadFile calls below that pass the empty check.
                if (!TextUtils.isEmpty(videoPath)) { //需要上传视频数量加1
                    totalUploadCount++;
                }
                if (!TextUtils.isEmpty(hbHeadPath)) { //需要上传环保负责人照片数量加1
                    totalUploadCount++;
                }
                if (!TextUtils.isEmpty(yhHeadPath)) { //需要上传养护负责人照片数量加1
                    totalUploadCount++;
                }
                if (!TextUtils.isEmpty(hbSignPath)) { //需要上传环保负责人签名数量加1
                    totalUploadCount++;
                }
                if (!TextUtils.isEmpty(yhSignPath)) { //需要上传养护负责人签名数量加1
                    totalUploadCount++;
                }
                // Reset before any upload starts, so results from this commit are counted from
                // zero.
                uploadedCount = 0;
                // The video is started first, but all uploads run concurrently, and their results
                // can arrive in any order.
                if (!TextUtils.isEmpty(videoPath)) { //执行视频的上传操作
                    //如果视频大于50M，需要先对视频进行压缩操作
                    File file = new File(videoPath);
                    LogUtils.log("f-length=" + file.length());
                    // Files over 50 MB (52,428,800 bytes) are compressed before upload. Smaller
                    // files are uploaded directly.
                    if (file.length() > (50 * 1024 * 1024)) {
                        // The dialog appears at once with the video processing text, because
                        // compression can take a while before the upload dialog is shown.
                        if (progressDialog == null) {
                            progressDialog = new LoadingDialog(this, "处理视频中", "");
                        }
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        compressAndUpload(videoPath);
                    } else {
                        uploadFile(videoPath, 1);
                    }
                }
                // Type codes passed here: 2 for the hb head, 3 for the yh head, 4 for the hb
                // signature and 5 for the yh signature. The handler uses them to store each
                // result.
                if (!TextUtils.isEmpty(hbHeadPath)) {//执行环保人头像上传
                    uploadFile(hbHeadPath, 2);
                }
                if (!TextUtils.isEmpty(yhHeadPath)) {//执行维修负责人头像上传
                    uploadFile(yhHeadPath, 3);
                }
                if (!TextUtils.isEmpty(hbSignPath)) {//执行环保人签名上传
                    uploadFile(hbSignPath, 4);
                }
                if (!TextUtils.isEmpty(yhSignPath)) {//执行维修人员签名上传
                    uploadFile(yhSignPath, 5);
                }

                break;
            // Clears the recorded video and restores the hint. The next tap on the video area
            // records again instead of playing.
            case R.id.iv_delete_video:
                videoPath = "";
                ll_video_hint.setVisibility(View.VISIBLE);
                iv_delete_video.setVisibility(View.GONE);
                iv_play_video.setVisibility(View.GONE);
                iv_video.setImageDrawable(null);
                break;
            // The head photo deletes work the same way. A path set to "" makes the next tap take a
            // new photo instead of opening the viewer.
            case R.id.iv_delete_hb:
                hbHeadPath = "";
                ll_hb_head_hint.setVisibility(View.VISIBLE);
                iv_delete_hb.setVisibility(View.GONE);
                ivHbHead.setImageDrawable(null);
                break;
            case R.id.iv_delete_yh:
                yhHeadPath = "";
                ll_yh_head_hint.setVisibility(View.VISIBLE);
                iv_delete_yh.setVisibility(View.GONE);
                ivYhHead.setImageDrawable(null);
                break;
        }
    }

    //#文件上传
    private void uploadFile(String localPath, int fileType) {
        // An empty path returns without starting anything, so it adds no upload for the counter to
        // wait on.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        // Only video uploads raise the upload dialog, through message 3, so the dialog is created
        // and shown on the main thread.
        if (fileType == 1) { //上传视频时显示进度框
            Message message = handler.obtainMessage(3);
            handler.sendMessage(message);
        }

        // The upload runs on a pooled thread. It is given the path and type, so the result it
        // produces can be matched to its slot.
        ThreadPoolManager.getInstance().execute(() -> {
            FileUploader.getInstance().uploadFileWithoutWatermark(localPath, "company/maintain/", new FileUploadCallback(
                    MaintainStartDoActivity.this, localPath, fileType
            ));
        });
    }

    public void onUploadProgress(int upProgress) {

    }
}
