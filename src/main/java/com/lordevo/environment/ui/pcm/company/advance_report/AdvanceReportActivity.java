/*
 * Drives a form for filing an advance report for the company held by AppContext, and also shows an
 * existing report read-only when opened with the "isSeeDetail" extra. The user picks a product
 * line, a start and end time and a description, and can attach up to three images and one video.
 * Submitting is chained: the button validates and asks for confirmation, then the presenter checks
 * the time window and calls back onBeginTimeChecked. That callback uploads each attachment on a
 * thread pool, compressing any video over 50 MiB first. uploadHandler counts finished uploads on
 * the main thread and calls submitReport once all of them are in.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of the MVP contract: the presenter loads product lines and report details and
 * performs the checks and the submit, then answers through the show and on callbacks below.
 */
@Deprecated
public class AdvanceReportActivity extends BaseActivity<AdvanceReportContract.View, AdvanceReportPresenterImpl>
        implements AdvanceReportContract.View {

    /**
     * Each view below is injected by ButterKnife from ac_advance_report, so the fields are usable
     * only after binding in the base class, not in field initialisers.
     */
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;
    @BindView(R.id.et_err_content)
    EditText etErrContent;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_sc_time)
    TextView tvScTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sc_content)
    TextView tvScContent;
    @BindView(R.id.tv_sc_type)
    TextView tvScType;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.iv_down2)
    ImageView iv_down2;
    @BindView(R.id.iv_down3)
    ImageView iv_down3;
    @BindView(R.id.rl_line_name)
    RelativeLayout rl_line_name;
    @BindView(R.id.rl_time_start)
    RelativeLayout rl_time_start;
    @BindView(R.id.rl_time_end)
    RelativeLayout rl_time_end;


    /**
     * Set only in the player's onPrepared callback; release() is called only when this is true, so
     * a player that never loaded is not released.
     */
    private boolean videoPrepared;
    private boolean paused;
    /**
     * Created lazily, either by the video-size check in onBeginTimeChecked or by message 3 in
     * uploadHandler, and then reused; message 4 dismisses it.
     */
    LoadingDialog progressDialog;



    GSYVideoOptionBuilder videoOptionBuilder;
    RxPermissions rxPermissions;
    /**
     * Filled by showProductLines; position i here matches position i in lineNames, which lets the
     * picker map a chosen index back to a config id.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();

    List<String> lineNames = new ArrayList<>();
    /**
     * Empty means no line is chosen, which the submit button rejects; it is set from the first
     * product line, from the picker, or from a rejected report.
     */
    String lineId = "";
    String startTime;
    String endTime;
    /**
     * Read from the intent in onLoadData; while true the inputs are disabled and the submit
     * button's click opens the resubmit dialog instead of validating.
     */
    boolean detailMode = false;
    String reportId;

    private OrientationUtils orientationUtils;
    private String videoPath;
    private String videoOssName;

    /**
     * Storage names of finished image uploads, keyed "image_0", "image_1" and so on in completion
     * order; cleared before every submit attempt.
     */
    private Map<String, String> uploadedImages = new HashMap<>();
    /**
     * Local paths of the images the user picked, keyed by the current time joined to the map size
     * at insertion, and shared with each thumbnail's delete button through its tag.
     */
    private Map<String, String> imagePaths = new HashMap<>();

    /**
     * Set to 1 or 2 just before the picker opens, because both pickers return under the same
     * request code 188 and onActivityResult needs this to tell images from video.
     */
    private int mediaType = 1;

    @Override
    protected AdvanceReportPresenterImpl createPresenter() {
        return new AdvanceReportPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_advance_report;
    }




    /**
     * While the video is fullscreen, GSY plays in a separate full-window player, so pause, resume
     * and release have to target that one rather than the inline view.
     */
    private GSYVideoPlayer getActivePlayer() {
        return video_player != null && video_player.getFullWindowPlayer() != null ? video_player.getFullWindowPlayer() : video_player;
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLineList) {
        productLines.clear();
        productLines.addAll(productLineList);

        if (!detailMode) {
            if (productLineList.size() != 0) {
                lineId = productLines.get(0).getConfigId();
                tvLineName.setText(productLines.get(0).getConfigName());
            }else {
                ToastUtils.showToast("企业暂无监管线");
            }
        }
    }

    /**
     * Runs once from onLoadData. Product lines are loaded in both modes, so the picker has data if
     * the user later switches to editing; in detail mode the inputs are locked and the report is
     * fetched by reportId.
     */
    private void applyDetailMode() {
        if (productLines.size() == 0) {
            loadProductLines();
        }
        if (detailMode) {
            etErrContent.setEnabled(false);
            rl_time_start.setEnabled(false);
            rl_time_end.setEnabled(false);
            rl_line_name.setEnabled(false);
            iv_down1.setVisibility(View.INVISIBLE);
            iv_down2.setVisibility(View.INVISIBLE);
            iv_down3.setVisibility(View.INVISIBLE);
            btnOk.setVisibility(View.GONE);
            presenter.loadAdvanceReportDetail(reportId);
        }
    }

    private void loadProductLines() {
        presenter.loadProductLines(AppContext.getInstance().getCompany().getCompanyId());
    }

    @Override
    public void showAdvanceReport(GetAdvanceReportList.AdvanceReport advanceReport) {
        tvSubmitTime.setText(advanceReport.getCreateTime());

        if (!TextUtils.isEmpty(advanceReport.getResultTime())) {
            tvScTime.setText(advanceReport.getResultTime());
        } else {
            tvScTime.setText("-");
        }

        tvLineName.setText(advanceReport.getLineName());
        // The begin and end times are shown after formatToMinute, the same form the time pickers
        // store in startTime and endTime.
        tvTimeStart.setText(DateUtils.formatToMinute(advanceReport.getBeginTime()));
        tvTimeEnd.setText(DateUtils.formatToMinute(advanceReport.getEndTime()));
        etErrContent.setText(advanceReport.getDeclareContent());
        tvScContent.setText(advanceReport.getResultContent());

        if (advanceReport.getResult() == 0) {
            tvType.setText("未审查");
            llSc.setVisibility(View.GONE);
        } else {
            llSc.setVisibility(View.VISIBLE);
            if (1 == advanceReport.getResult()) {
                tvScType.setText("已通过");
                tvType.setText("已通过");
                btnOk.setVisibility(View.GONE);
                btnOk.setEnabled(false);
            }
            if (2 == advanceReport.getResult()) {
                lineId = advanceReport.getLineId();
                startTime = advanceReport.getBeginTime();
                endTime = advanceReport.getEndTime();
                tvScType.setText("未通过");
                tvType.setText("未通过");
            }
        }
    }

    @Override
    public void onReportSubmitted(boolean success) {
        if (success) {
            EventBusUtils.post(4136);
            ToastUtils.showToast("申报已提交成功");
            new Handler().postDelayed(() -> { finish(); }, 1500);
        } else {
            ToastUtils.showToast("申报提交失败，请稍后再试");
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Maps status 0, 1 and 2 to three labels; any other value leaves whatever text the layout
     * already had.
     */
    private void showCompanyInfo() {
        CompanyList.Company company = AppContext.getInstance().getCompany();
        if (company.getStatus() == 0) {
            tvStatus.setText("正常");
        }

        if (company.getStatus() == 1) {
            tvStatus.setText("限产");
        }

        if (company.getStatus() == 2) {
            tvStatus.setText("停产");
        }
        tvIndustry.setText("所属行业: " + company.getIndustryClass());
        tvPeople.setText("负责人: " + company.getChargePerson());
        tvPhone.setText(company.getPhone());
        tvAddress.setText("地    址:" + company.getAddressDetail());
    }

    /**
     * Remembers the last picked position so the picker reopens with it preselected.
     */
    int lineIndex = 0;

    /**
     * Builds the name list from productLines only while it is empty, then opens a string picker;
     * the picked position indexes productLines to get the config id.
     */
    private void showLinePicker() {
        if (lineNames.size() == 0) {
            for (GetProductLineList.ProductLineData productLineData : productLines) {
                lineNames.add(productLineData.getConfigName());
            }
        }
        DialogUtils.showStringPicker(this, "选择监管线", lineNames, lineIndex, (position, text) -> {
            lineIndex = position;
            tvLineName.setText(text);
            lineId = productLines.get(position).getConfigId();
        });
    }

    @Override
    protected void initView() {
        // Styles the toolbar, then hides the player's title and back button, which the form does
        // not use.
        initBlackToolbar(toolbar);

        // 去掉播放器必须的控件
        video_player.getTitleTextView().setVisibility(View.GONE);
        video_player.getBackButton().setVisibility(View.GONE);

    }

    /**
     * Number of uploads that reported completion in the current submit attempt; reset to 0 by the
     * confirm dialog before the time check.
     */
    int uploadedCount = 0;

    /**
     * Created with the no-argument Handler during construction on the main thread, so messages run
     * on the UI thread and may touch views. What 1 records a finished upload, 2 updates the
     * progress text, 3 shows the progress dialog and 4 dismisses it.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    UploadFileInfo fileInfo = (UploadFileInfo) msg.obj;
                    // File type 1 is an image and gets the next "image_n" key; any other type is
                    // taken as the video, whose storage name is kept and whose add icon is swapped
                    // for the delete icon.
                    if (fileInfo.getFileType() == 1) {
                        uploadedImages.put("image_" + uploadedCount, fileInfo.getOssName());
                        uploadedCount++;
                    } else {
                        iv_delete_video.setVisibility(View.VISIBLE);
                        videoOssName = fileInfo.getOssName();
                        ivAddVideo.setVisibility(View.INVISIBLE);
                        uploadedCount++;
                    }
                    // The expected total is the image count plus one when a video is attached. For
                    // example, two images and a video submit on the third completion; two images
                    // alone submit on the second.
                    if (!TextUtils.isEmpty(videoPath)) {
                        if (uploadedCount == imagePaths.size()+1) {
                            submitReport();
                        }
                    } else {
                        if (uploadedCount == imagePaths.size()) {
                            submitReport();
                        }
                    }
                    break;
                case 2:
                    String msg1 = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(msg1);
                    }
                    break;
                case 3:
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(AdvanceReportActivity.this, "文件上传中...", "1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case 4:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onLoadData() {
        showCompanyInfo();
        detailMode = getIntent().getBooleanExtra("isSeeDetail", false);
        reportId = getIntent().getStringExtra("id");
        applyDetailMode();
    }

    @Override
    public void onBeginTimeChecked(boolean isCheck) {
        if (isCheck) {
            if (imagePaths.size() > 0 || !TextUtils.isEmpty(videoPath)) {
                if (imagePaths.size() > 0) {
                    // Image uploads are started together, each on the thread pool, so their
                    // completions can arrive in any order; this is why the uploaded keys follow
                    // completion order.
                    for (Map.Entry<String,String> m: imagePaths.entrySet()){
                        uploadFile(m.getValue(), 1);
                    }
                }
                if (!TextUtils.isEmpty(videoPath)) {
                    File f = new File(videoPath);
                    LogUtils.log("f-length=" + f.length());
                    // The limit is 50 * 1024 * 1024 = 52,428,800 bytes; a larger video gets a
                    // progress dialog and goes through compression instead of a direct upload.
                    if (f.length() > 50 * 1024 * 1024) {
                        if (progressDialog == null) {
                            progressDialog = new LoadingDialog(AdvanceReportActivity.this, "处理视频中", "");
                        }
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        compressAndUploadVideo(videoPath);
                    } else {
                        uploadFile(videoPath, 2);
                    }
                }
            } else {
                submitReport();
            }
        } else {
            ToastUtils.showToast("此时间段已申报过，请重新选择申报时间");
        }
    }

    /**
     * Compresses the video and checks the output against the same 50 MiB limit; output still above
     * it is compressed again, so the upload starts only once a pass lands at or under the limit.
     */
    private void compressAndUploadVideo(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) return;
        VideoCompressor.compress(this, videoPath, new VideoCompressor.VideoCompressListener() {
            @Override
            public void onCompressed(String videoPath) {
                File f = new File(videoPath);
                LogUtils.log("cf-length=" + f.length());
                if (f.length() > 50 * 1024 * 1024) {
                    compressAndUploadVideo(videoPath);
                } else {
                    uploadFile(videoPath, 2);
                }
            }

            @Override
            public void onCompressFailed(String srcPath, String msg) {
                uploadFile(msg, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    // The new LocalMedia is not used by the loop below; each picked item is read
                    // on its own.
                    LocalMedia media = new LocalMedia();
                    media.isCompressed();
                    for (LocalMedia m : mList) {
                        if (mediaType == 1) {
                            String imgPath;
                            imgPath = m.getPath();
                            // Prefers the compressed file, then the cropped file, and falls back
                            // to the original path; whichever is chosen is added as a thumbnail.
                            if (m.isCompressed()) {
                                imgPath = m.getCompressPath();
                                addImageItem(imgPath, "");
                            } else {
                                if (m.isCut()) {
                                    imgPath = m.getCutPath();
                                    addImageItem(imgPath, "");
                                } else {
                                    addImageItem(imgPath, "");
                                }
                            }
                        } else {
                            String saveVideoPath;
                            if (m.getPath().startsWith("content://")) {
                                saveVideoPath = PictureFileUtils.getPath(this, Uri.parse(m.getPath()));
                            } else {
                                saveVideoPath = m.getPath();
                            }
                            videoPath = saveVideoPath;
                            iv_delete_video.setVisibility(View.VISIBLE);
                            playVideo(videoPath);
                            ivAddVideo.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The first argument is used unless empty, in which case the second one is; the chosen path
     * drives the thumbnail, the full-size viewer and the entry in imagePaths.
     */
    private void addImageItem(String url, String url1) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_add_img_100wh, null);
        RoundedImageView imageView = itemView.findViewById(R.id.iv_pic);
        ImageView delImg = itemView.findViewById(R.id.iv_delete);
        delImg.setVisibility(View.VISIBLE);
        ImageUtil.createBuilder(this).load(TextUtils.isEmpty(url)?url1:url).into(imageView);
        String s = TextUtils.isEmpty(url)?url1:url;
        imageView.setOnClickListener(view -> SeeBigImgActivity.startWithPath(this, 0, s));
        // Adding the map size keeps keys apart when two images arrive within the same time value,
        // as happens when several are picked at once.
        String key = DateUtils.getCurrentTime() + imagePaths.size();
        delImg.setTag(key);
        imagePaths.put(key, TextUtils.isEmpty(url)?url1:url);
        // At three images the add tile is hidden; deleting any thumbnail shows it again.
        if (imagePaths.size() >= 3) {
            rlImg.setVisibility(View.GONE);
        }
        delImg.setOnClickListener(view -> {
            String key1 = (String) view.getTag();
            imagePaths.remove(key1);
            llAddImage.removeView(itemView);
            rlImg.setVisibility(View.VISIBLE);
        });
        // Inserting at childCount - 1 keeps the last child of the row at the end, so new
        // thumbnails go in front of it.
        llAddImage.addView(itemView, llAddImage.getChildCount() - 1);
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (videoPrepared && getActivePlayer() != null) {
            getActivePlayer().release();
        }
        super.onDestroy();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }

    @Override
    protected void onPause() {
        if (getActivePlayer() != null) {
            getActivePlayer().onVideoPause();
        }
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        if (getActivePlayer() != null) {
            getActivePlayer().onVideoResume(false);
        }
        super.onResume();
        paused = false;
    }

    @OnClick({R.id.rl_time_start, R.id.img_add, R.id.iv_delete_video, R.id.rl_video,
            R.id.rl_time_end, R.id.btn_ok, R.id.rl_line_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // In detail mode the button asks to resubmit; confirming unlocks the inputs and
                // clears the review and submit times. The line and times already held in the
                // fields, for example those copied from a rejected report, are kept for the next
                // submit.
                if (detailMode) {
                    SureCancelDialog sureCancelDialog = new SureCancelDialog(AdvanceReportActivity.this, "是否重新提交提前申报？", "取消", "提交");
                    sureCancelDialog.setListener(result -> {
                        if (result==1){
                            detailMode = false;
                            tvType.setText("待提交");
                            etErrContent.setEnabled(true);
                            rl_time_start.setEnabled(true);
                            rl_time_end.setEnabled(true);
                            rl_line_name.setEnabled(true);
                            iv_down1.setVisibility(View.VISIBLE);
                            iv_down2.setVisibility(View.VISIBLE);
                            iv_down3.setVisibility(View.VISIBLE);
                            btnOk.setText("提交");
                            btnOk.setVisibility(View.VISIBLE);
                            llSc.setVisibility(View.GONE);
                            tvScTime.setText("-");
                            tvSubmitTime.setText("-");
                        }
                    });
                    sureCancelDialog.show();
                    return;
                }
                // Checks run in order: line, start time, end time, then trimmed content; the first
                // missing one shows its toast and stops the submit.
                if (TextUtils.isEmpty(lineId)) {
                    ToastUtils.showToast("请选择监管线");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(etErrContent.getText().toString().trim())) {
                    ToastUtils.showToast("请输入申报内容");
                    return;
                }
                SureCancelDialog sureCancelDialog = new SureCancelDialog(AdvanceReportActivity.this, "申报信息提交后无法修改，是否确定提交？", "取消", "提交");
                sureCancelDialog.setListener(result -> {
                    if (result==1){
                        // Upload state from any earlier attempt is cleared here, before the
                        // presenter's time check, so the count and storage names start fresh.
                        uploadedImages.clear();
                        uploadedCount = 0;
                        videoOssName = "";
                        presenter.checkBeginTime(lineId, startTime, endTime);
                    }
                });
                sureCancelDialog.show();
                break;
            case R.id.rl_line_name:
                // If the lines have not loaded yet, this click only starts loading them; the
                // picker opens on the next click.
                if (productLines.size() == 0) {
                    loadProductLines();
                } else {
                    showLinePicker();
                }
                break;
            case R.id.rl_time_start:
                DialogUtils.showFutureTimePicker(this, startTime, new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String selectTime = DateUtils.formatDate(date);
                        if (!TextUtils.isEmpty(endTime)) {
                            if (DateUtils.compareTime(selectTime, endTime + ":59") == 1 || DateUtils.compareTime(selectTime, endTime + ":59") == 0) {
                                if (DateUtils.minutesFromNow(selectTime) > 4318) {
                                    startTime = DateUtils.formatToMinute(selectTime);
                                    tvTimeStart.setText(startTime);
                                } else {
                                    ToastUtils.showToast("开始时间需在72小时之后");
                                }
                            } else {
                                ToastUtils.showToast("请选择正确的时间范围");
                            }
                        } else {
                            if (DateUtils.minutesFromNow(selectTime) > 4318) {
                                startTime = DateUtils.formatToMinute(selectTime);
                                tvTimeStart.setText(startTime);
                            } else {
                                ToastUtils.showToast("开始时间需在72小时之后");
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_time_end:
                DialogUtils.showFutureTimePicker(this, endTime, new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String endTime1 = DateUtils.formatDate(date);
                        if (!TextUtils.isEmpty(startTime)) {
                            if (DateUtils.compareTime(startTime + ":00", endTime1) == 1 || DateUtils.compareTime(startTime + ":00", endTime1) == 0) {
                                if (DateUtils.minutesFromNow(endTime1) > 4318) {
                                    endTime = DateUtils.formatToMinute(endTime1);
                                    tvTimeEnd.setText(endTime);
                                } else {
                                    ToastUtils.showToast("结束时间需在72小时之后");
                                }
                            } else {
                                ToastUtils.showToast("请选择正确的时间范围");
                            }
                        } else {
                            if (DateUtils.minutesFromNow(endTime1) > 4318) {
                                endTime = DateUtils.formatToMinute(endTime1);
                                tvTimeEnd.setText(endTime);
                            } else {
                                ToastUtils.showToast("结束时间需在72小时之后");
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_video:
                // The RxPermissions instance is made on first use and shared by the video and
                // image buttons.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Allows one video of at most 30 seconds, whether picked or
                                // recorded, with preview enabled.
                                mediaType = 2;
                                PictureSelector.create(this)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(2)
                                        .previewVideo(true)
                                        .videoMaxSecond(30)
                                        .recordVideoSecond(30)
                                        .forResult(188);
                            } else {
                                // Oups permission denied
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
                break;
            case R.id.iv_delete_video:
                // Clears both the local path and the storage name, so the upload count in
                // uploadHandler no longer expects a video; the player is released only if it had
                // prepared.
                iv_delete_video.setVisibility(View.INVISIBLE);
                ivAddVideo.setVisibility(View.VISIBLE);
                videoOssName = "";
                videoPath = "";
                if (videoPrepared && getActivePlayer() != null) {
                    getActivePlayer().release();
                }
                video_player.setVisibility(View.GONE);
                break;
            case R.id.img_add:
                // Caps images at three. For example, with one already attached the picker allows 3
                // - 1 = 2 more.
                if (imagePaths.size() >= 3) {
                    ToastUtils.showToast("最多选择3张图片");
                    return;
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                mediaType = 1;
                                PictureSelector.create(this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(3 - imagePaths.size())
                                        .imageSpanCount(3)
                                        .compress(true)
                                        .minimumCompressSize(400)
                                        .forResult(188);
                            } else {
                                // Oups permission denied
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
                break;
        }

    }

    /**
     * Plays the local file just picked, using the same path for the thumbnail and the stream.
     * Rotation stays disabled until onPrepared and follows the fullscreen lock afterwards; the
     * fullscreen button sets orientation and opens the full-window player.
     */
    private void playVideo(String thumbUrl) {
        if (TextUtils.isEmpty(thumbUrl)) return;
        video_player.setVisibility(View.VISIBLE);
        // OrientationUtils and the option builder are created once and reused each time a new
        // video is attached.
        if (orientationUtils == null){
            orientationUtils = new OrientationUtils(this, video_player);
        }
        orientationUtils.setEnable(false);
        if (videoOptionBuilder == null) {
            videoOptionBuilder = new GSYVideoOptionBuilder();
        }
        ImageView surface = new ImageView(this);
        surface.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.createBuilder(this)
                .load(thumbUrl)
                .setVideo(true)
                .into(surface);
        videoOptionBuilder.setThumbImageView(surface)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(thumbUrl)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        videoPrepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(video_player);

        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                video_player.startWindowFullscreen(AdvanceReportActivity.this, true, false);
            }
        });
    }

    private void submitReport() {
        // Sends the company id, the chosen line, both times, the trimmed content, the image
        // storage names and the video storage name (empty when there is no video) to the
        // presenter; the result arrives in onReportSubmitted.
        presenter.submitAdvanceReport(AppContext.getInstance().getCompany().getCompanyId(), lineId, startTime, endTime, etErrContent.getText().toString().trim(), uploadedImages, videoOssName);
    }


    /**
     * An empty path is ignored. A video upload first posts message 3 so the progress dialog shows;
     * the upload runs on the thread pool under the "company/ahead/" prefix, with an
     * AttachmentUploadCallback carrying the path and type.
     */
    private void uploadFile(String path, int type) {
        if (TextUtils.isEmpty(path)) return;
        if (type==2) {
            Message msg = uploadHandler.obtainMessage(3);
            uploadHandler.sendMessage(msg);
        }
        ThreadPoolManager.getInstance().execute(() -> FileUploader.getInstance().uploadFileWithoutWatermark(
                path, "company/ahead/", new AttachmentUploadCallback(this, path, type)
        ));
    }

    public void onUploadProgress(int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }
}
