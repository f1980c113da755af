/*
 * Lets a company fill in and submit an advance declaration for one supervision line and time
 * window, or, when opened with the isSeeDetail extra, view an existing declaration with its inputs
 * locked. onLoadData reads the extras, sets a default time window, fills the company panel and
 * asks the presenter for either the product lines or the report detail; the answers come back
 * through showProductLines and showAdvanceReport. Photos are uploaded as soon as each is taken and
 * collected in imagePaths, while a recorded video is kept only as a local path until submission.
 * Submitting runs validation, a confirm dialog and the presenter's time check, then, if a video
 * exists, optional compression and upload, and finally submitReport. Upload results and progress
 * reach the screen as messages on the shared handler.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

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
import com.lordevo.environment.util.MapNavigator;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

public class AdvanceReport2Activity extends BaseActivity<AdvanceReportContract.View, AdvanceReportPresenterImpl> implements AdvanceReportContract.View {
    /**
     * Set from AppContext by showCompanyInfo during onLoadData; the address click reads its
     * coordinates and shows a toast instead when it is still null.
     */
    CompanyList.Company company;

    @BindView(R.id.tv_ebp_content)
    TextView tvEbpContent;
    @BindView(R.id.ll_epb_content)
    LinearLayout llEpbContent;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.ll_two_time)
    LinearLayout ll_two_time;
    @BindView(R.id.tv_file_title)
    TextView tvFileTitle;
    @BindView(R.id.tv_file_title2)
    TextView tvFileTitle2;
    @BindView(R.id.tv_no_file)
    TextView tv_no_file;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_sc_time)
    TextView tvScTime;

    @BindView(R.id.ll_sc_time)
    LinearLayout ll_sc_time;
    @BindView(R.id.tv_report_time)
    TextView tv_report_time;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content_bt)
    TextView tvContentBt;
    @BindView(R.id.et_err_content)
    EditText et_err_content;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_image_num)
    LinearLayout llImageNum;
    @BindView(R.id.ll_video_num)
    LinearLayout llVideoNum;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.tv_line_name)
    TextView tv_line_name;

    @BindView(R.id.tv_line_bt)
    TextView tvLineBt;
    @BindView(R.id.tv_time_bt)
    TextView tvTimeBt;

    @BindView(R.id.ll_top_type)
    LinearLayout llTopType;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;

    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.iv_image_add)
    ImageView ivImageAdd;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;

    @BindView(R.id.iv_video_add)
    ImageView ivVideoAdd;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;

    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    
    @BindView(R.id.scroll_file)
    HorizontalScrollView scroll_file;

    /**
     * Report id from the "id" extra; used only to load the detail in detail mode.
     */
    String reportId;
    LoadingDialog progressDialog;
    /**
     * Photos shown in llAddImage, keyed by a tag stored on each tile's delete icon; the values are
     * the names passed to addImageView as its OSS path. Its size enforces the three-photo limit,
     * and the whole map is passed to submitAdvanceReport.
     */
    private Map<String, String> imagePaths = new HashMap<>();
    /**
     * Set just before the camera opens so that onActivityResult knows whether the returned media
     * are photos or a video.
     */
    private int mediaType = 1; //1图片 2视频
    /**
     * Position in productLines last chosen in the picker; -1 until the user picks, and handed to
     * the picker as the initial selection.
     */
    private int selectedLineIndex = -1;
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * Picker labels, filled from productLines the first time the picker opens and not rebuilt
     * afterwards, so a position here matches productLines only while that list keeps the same
     * order.
     */
    List<String> productLineNames = new ArrayList<>();
    boolean isDetailMode = false; // 是否是查看详情
    /**
     * OSS name of the uploaded video, or of the attached video in detail mode; it is cleared when
     * a submission is confirmed or the video is deleted, and set again by handler message 1 just
     * before submitReport sends it.
     */
    private String videoOssName;
    /**
     * Local file path of the recorded video, or the attachment's OSS name in detail mode; a
     * non-empty value makes the video tile play it and makes onBeginTimeChecked upload it before
     * submitting.
     */
    private String videoPath;
    /**
     * The default values are filled in by onLoadData. btn_ok rejects null and empty values alike.
     */
    String lineId = "", beginTime, endTime;
    @Override
    public void showMessage(String toast) {
        ToastUtils.showToast(toast);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_advance_report2;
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
    protected AdvanceReportPresenterImpl createPresenter() {
        return new AdvanceReportPresenterImpl(this);
    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
    }


    public void onProgress( int progress) {

    }


    /**
     * Created lazily on the first photo or video tap and reused for later permission requests.
     */
    RxPermissions rxPermissions;
    @OnClick({R.id.rl_img_add, R.id.rl_video_add, R.id.iv_delete_video,
            R.id.btn_ok, R.id.tv_line_name, R.id.tv_address, R.id.tv_report_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report_time:
                // The range picker is given DateUtils.getDaysAgo(-3) as its lower bound, the
                // current beginTime and endTime as the preselection, and 2050-01-01 00:00 as its
                // upper bound.
                DialogUtils.showDateTimeRangeSelector(this, DateUtils.getDaysAgo(-3),
                        beginTime,endTime, "2050-01-01 00:00", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        // Each chosen date is formatted and then checked with minutesFromNow
                        // against 4318, which is 72 × 60 = 4320 minus two: a start 4319 minutes
                        // away passes, while one 4318 minutes away is rejected. The label changes
                        // only when both checks pass.
                        String startTime=DateUtils.formatDate(startDate),endTime2=DateUtils.formatDate(endDate);
                        // 开始和结束时间都需在72小时之后
                        if(DateUtils.minutesFromNow(startTime)>4318){
                            beginTime = DateUtils.formatToMinute(startTime);
                            if(DateUtils.minutesFromNow(endTime2)>4318){
                                endTime = DateUtils.formatToMinute(endTime2);
                                tv_report_time.setText(beginTime+"~"+endTime);
                            }else{
                                ToastUtils.showToast("结束时间需在72小时之后");
                            }

                        }else{
                            ToastUtils.showToast("开始时间需在72小时之后");
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;

            case R.id.tv_line_name:
                // With no lines cached yet, a tap fetches them instead of opening an empty picker;
                // once showProductLines has filled the list, a later tap opens the picker.
                if (productLines.size() == 0) {
                    ToastUtils.showToast("正在获取监管线");
                    loadProductLines();
                } else {
                    showProductLinePicker();
                }
                break;

            case R.id.tv_address:
                if (company != null) {
                    // A latitude of 0 is treated as no location, the same test showCompanyInfo
                    // uses to disable this label.
                    if (company.getLatitude() != 0) {
                        MapNavigator.showMapChooser(this,
                                company.getLatitude(),
                                company.getLongitude(),
                                company.getAddressDetail());
                    } else {
                        ToastUtils.showToast("位置信息错误，请稍后再试");
                    }
                } else {
                    ToastUtils.showToast("获取企业信息失败");
                }
                break;

            case R.id.btn_ok:
                // The checks run in this order and stop at the first failure; lineId stays empty
                // until showProductLines or the picker sets it.
                if (TextUtils.isEmpty(lineId)) {
                    ToastUtils.showToast("请选择监管线");
                    return;
                }
                if (TextUtils.isEmpty(beginTime)) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.showToast("请输入申报内容");
                    return;
                }
                // Only a type of 1 from the dialog starts submission. videoOssName is cleared so
                // that it is only set again by this submission's video upload. The answer comes
                // back through onBeginTimeChecked.
                SureCancelDialog confirmDialog = new SureCancelDialog(this, "申报信息提交后无法修改，是否确定提交？", "取消", "提交");
                confirmDialog.setListener((type) -> {
                    if (type == 1) {
                        videoOssName = "";
                        presenter.checkBeginTime(lineId, beginTime, endTime);
                    }
                });
                confirmDialog.show();
                break;
            case R.id.iv_delete_video:
                // Restores the empty video tile and clears both the local path and the uploaded
                // name, so a later submit skips the video upload and sends an empty video name.
                llVideoNum.setVisibility(View.VISIBLE);
                ivVideoPlay.setVisibility(View.GONE);
                ivDeleteVideo.setVisibility(View.GONE);
                ivVideoAdd.setImageResource(R.mipmap.ic_add_img_line_bg);
                videoOssName = "";
                videoPath = "";
                break;
            case R.id.rl_img_add:
                // The count comes from imagePaths, which addImageView fills from handler message 1
                // rather than right after capture, so a photo still uploading is not yet counted.
                if (imagePaths.size() >= 3) {
                    ToastUtils.showToast("最多拍摄3张图片");
                    return;
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                mediaType = 1;
                                // maxSelectNum asks only for the remaining slots, e.g. 3 − 1 = 2
                                // with one photo present. onActivityResult only handles results
                                // whose code equals PictureConfig.CHOOSE_REQUEST, so the literal
                                // 188 here must match that constant.
                                PictureSelector.create(this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(3 - imagePaths.size())
                                        .imageSpanCount(3)
                                        .compress(true)
                                        .minimumCompressSize(400)
                                        .forResult(188);
                            } else {
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
                break;

            case R.id.rl_video_add:
                // An existing video is played instead of a new one being recorded: the local
                // recording first, otherwise the uploaded name. Recording again requires the
                // delete icon first, which clears both fields.
                if (!TextUtils.isEmpty(videoPath)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoPath);
                    startActivity(intent);
                    return;
                }
                if (!TextUtils.isEmpty(videoOssName)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoOssName);
                    startActivity(intent);
                    return;
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                mediaType = 2;
                                // Records a single clip, with the recording limited to 30 seconds
                                // and the same request code as the photo camera; mediaType = 2
                                // routes the result to the video branch.
                                PictureSelector.create(this)
                                        .openCamera(PictureMimeType.ofVideo())
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(2)
                                        .compress(true)
                                        .previewVideo(true)
                                        .videoMaxSecond(31)
                                        .recordVideoSecond(30)
                                        .forResult(188);
                            } else {
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
                break;
        }
    }


    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines2) {
        // Replaces the cached list. In create mode the first line becomes the default, so lineId
        // is set without opening the picker; an empty answer only shows a toast and leaves lineId
        // empty, which btn_ok then rejects.
        productLines.clear();
        productLines.addAll(productLines2);
        if (!isDetailMode) {
            if (productLines2.size() != 0) {
                lineId = productLines.get(0).getConfigId();
                tv_line_name.setText(productLines.get(0).getConfigName());
            } else {
                ToastUtils.showToast("企业暂无监管线");
            }
        }
    }

    @Override
    public void showAdvanceReport(GetAdvanceReportList.AdvanceReport data) {
        // The submit time also goes into the report-time label as a fallback that is overwritten
        // when the report has a begin time.
        tvSubmitTime.setText(data.getCreateTime());
        tv_report_time.setText(data.getCreateTime());
        if (!TextUtils.isEmpty(data.getResultTime())) {
            tvScTime.setText(data.getResultTime());
        } else {
            tvScTime.setText("-");
        }
        tv_line_name.setText(data.getLineName());

        if (!TextUtils.isEmpty(data.getBeginTime())) {
            tv_report_time.setText(DateUtils.formatToMinute(data.getBeginTime()) + "~" + DateUtils.formatToMinute(data.getEndTime()));
        }
        et_err_content.setText(data.getDeclareContent());
        if (!TextUtils.isEmpty(data.getResultContent())) {
            tvEbpContent.setText(data.getResultContent());
        } else {
            tvEbpContent.setText("无");
        }

        // Result 0 means not yet reviewed and hides the review content and time rows. 1 marks the
        // report passed and hides the submit button. 2 marks it failed and copies its line id and
        // times back into the fields that submission reads. Any other non-zero value only shows
        // the review rows.
        if (data.getResult() == 0) {
            tvType.setText("审查状态：未审查");
            llEpbContent.setVisibility(View.GONE);
            ll_sc_time.setVisibility(View.GONE);

        } else {
            llEpbContent.setVisibility(View.VISIBLE);
            ll_sc_time.setVisibility(View.VISIBLE);

            if (1 == data.getResult()) {
                tvType.setText("审查状态：已通过");
                llTopType.setBackgroundColor(UIUtils.getColor(R.color.color_sc_tg_bg));
                tvType.setTextColor(UIUtils.getColor(R.color.color_sc_tg_text));
                btnOk.setVisibility(View.GONE);
                btnOk.setEnabled(false);

            }
            if (2 == data.getResult()) {
                llTopType.setBackgroundColor(UIUtils.getColor(R.color.color_sc_wtg_bg));
                tvType.setTextColor(UIUtils.getColor(R.color.color_sc_wtg_text));
                lineId = data.getLineId();
                beginTime = data.getBeginTime();
                endTime = data.getEndTime();
                tvType.setText("审查状态：未通过");
            }
        }
        // Attachments are split by name: any name containing "image" is a photo, a name exactly
        // equal to "video" is the video, and other names are ignored. With several "video" entries
        // the last one wins.
        if (data.getAttachment() != null) {
            if (data.getAttachment().size() > 0) {
                tv_no_file.setVisibility(View.GONE);
                scroll_file.setVisibility(View.VISIBLE);
                List<UploadFileInfo> images = new ArrayList<>();
                UploadFileInfo video = null;
                for (UploadFileInfo fileInfo : data.getAttachment()) {
                    if (fileInfo.getName().contains("image")) {
                        images.add(fileInfo);
                    } else if (TextUtils.equals("video", fileInfo.getName())) {
                        video = fileInfo;
                    }
                }
                if (video != null) {
                    // Both video fields take the OSS name, so tapping the tile plays it; the
                    // delete icon stays hidden.
                    videoPath = video.getOssName();
                    videoOssName = video.getOssName();
                    ivVideoPlay.setVisibility(View.VISIBLE);
                    llVideoNum.setVisibility(View.INVISIBLE);
                    ivDeleteVideo.setVisibility(View.INVISIBLE);
                    rlVideoAdd.setEnabled(true);
                    ImageUtil.createBuilder(AdvanceReport2Activity.this).load(videoPath).setVideo(true).into(ivVideoAdd);
                    if (images.size() == 0) {
                        tvImageNum.setText("暂无照片");
                    }
                } else {
                    // Without a video the tile is disabled, so tapping it cannot start a
                    // recording.
                    rlVideoAdd.setEnabled(false);
                }
                if (images.size() != 0) {
                    for (UploadFileInfo image : images) {
                        addImageView("", image.getOssName());
                    }
                }
            } else {
                scroll_file.setVisibility(View.GONE);
                tv_no_file.setVisibility(View.VISIBLE);
            }

        } else {
            scroll_file.setVisibility(View.GONE);
            tv_no_file.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReportSubmitted(boolean isSuccess) {
        // On success it posts event code 4136 through EventBusUtils, shows a toast and leaves 1500
        // ms before finish closes the screen.
        if (isSuccess) {
            EventBusUtils.post(4136);
            ToastUtils.showToast("申报已提交成功");
            new Handler().postDelayed(() -> {
                finish();
            }, 1500);
        } else {
            ToastUtils.showToast("申报提交失败，请稍后再试");
        }
    }

    @Override
    public void onBeginTimeChecked(boolean available) {
        // Reached after the presenter's time check; false means the chosen window was already
        // declared. With no video the report is sent directly; otherwise the video is uploaded
        // first and handler message 1 sends the report.
        if (available) {
            if (!TextUtils.isEmpty(videoPath)) {
                if (!TextUtils.isEmpty(videoPath)) {
                    File file = new File(videoPath);
                    LogUtils.log("f-length=" + file.length());
                    // Files over 50 × 1024 × 1024 = 52,428,800 bytes are compressed first behind a
                    // processing dialog; smaller ones go straight to uploadFile.
                    if (file.length() > 50 * 1024 * 1024) {
                        if (progressDialog == null) {
                            progressDialog = new LoadingDialog(this, "处理视频中", "");
                        }
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        compressVideo(videoPath);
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

    @Override
    protected void onLoadData() {
        // One screen serves both creation and detail viewing, chosen by the isSeeDetail extra.
        isDetailMode = getIntent().getBooleanExtra("isSeeDetail", false);
        reportId = getIntent().getStringExtra("id");
        // The default window starts at DateUtils.getDaysAgo(-3) cut to minutes; endTime is derived
        // from it by DateUtils.addTime after ":00" is appended for seconds.
        beginTime = DateUtils.formatToMinute(DateUtils.getDaysAgo(-3));
        endTime = DateUtils.formatToMinute(DateUtils.addTime(beginTime + ":00", 2));
        showCompanyInfo();
        loadInitialData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 拍摄成功时返回, resultCode == RESULT_CANCELED 取消
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = new LocalMedia();
                boolean isCompressed = localMedia.isCompressed();
                // Each photo is uploaded at once, preferring the compressed file, then the cropped
                // one, then the original. For a video only the local path is stored and its
                // thumbnail shown, since the upload waits for submission.
                for (LocalMedia ll : selectList) {
                    if (mediaType == 1) {
                        if (ll.isCompressed()) {
                            uploadFile(ll.getCompressPath(), 1);
                        } else if (ll.isCut()) {
                            uploadFile(ll.getCutPath(), 1);
                        } else {
                            uploadFile(ll.getPath(), 1);
                        }
                    } else {
                        // content:// 开头转换成File路径
                        if (ll.getPath().startsWith("content://")) {
                            videoPath = PictureFileUtils.getPath(this, Uri.parse(ll.getPath()));
                        } else {
                            videoPath = ll.getPath();
                        }
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        llVideoNum.setVisibility(View.INVISIBLE);
                        ivDeleteVideo.setVisibility(View.VISIBLE);
                        ImageUtil.createBuilder(this).load(videoPath).setVideo(true).into(ivVideoAdd);
                    }
                }
        }
    }

    private void compressVideo(String videoPath) {
        // Recurses on each compressed output until it is at most 50 MB. A failed compression
        // uploads the path handed back as originalPath. An empty path skips compression and
        // reaches uploadFile, which drops it.
        if (!TextUtils.isEmpty(videoPath)) {
            VideoCompressor.compress(this, videoPath, new VideoCompressor.VideoCompressListener() {
                @Override
                public void onCompressed(String path) {
                    File file = new File(path);
                    LogUtils.log("cf-length=" + file.length());
                    // 仍超过50MB时继续压缩
                    if (file.length() > 50 * 1024 * 1024) {
                        compressVideo(path);
                    } else {
                        uploadFile(path, 2);
                    }
                }

                @Override
                public void onCompressFailed(String error, String originalPath) {
                    uploadFile(originalPath, 2);
                }
            });
        } else {
            uploadFile(videoPath, 2);
        }
    }

    private void loadInitialData() {
        if (isDetailMode) { //查看详情时才加载以下内容
            presenter.loadAdvanceReportDetail(reportId);
        } else {
            // Product lines are requested only in create mode, and only if none are cached yet.
            if (productLines.size() == 0) {
                loadProductLines();
            }
        }
    }


    private void loadProductLines() {
        // Uses the company held by AppContext, the same one showCompanyInfo displays.
        presenter.loadProductLines(AppContext.getInstance().getCompany().getCompanyId());
    }

    private void submitReport() {
        // Sends the trimmed content, the imagePaths map of photo names and videoOssName, which is
        // empty when no video was uploaded for this submission.
        presenter.submitAdvanceReport(AppContext.getInstance().getCompany().getCompanyId(), lineId,
                beginTime, endTime, et_err_content.getText().toString().trim(), imagePaths, videoOssName);
    }

    private void showCompanyInfo() {
        // Detail mode disables the inputs and the add-photo tile, hides tvTimeBt, tvLineBt,
        // tvContentBt, the second file title and the bottom bar, and shows the second time row.
        if (isDetailMode) {
            et_err_content.setEnabled(false);
            tv_line_name.setEnabled(false);
            tv_report_time.setEnabled(false);
            rlImgAdd.setEnabled(false);

            tvTimeBt.setVisibility(View.GONE);
            tvLineBt.setVisibility(View.GONE);
            tvContentBt.setVisibility(View.GONE);
            tvFileTitle2.setVisibility(View.GONE);
            ll_two_time.setVisibility(View.VISIBLE);

            rlBottom.setVisibility(View.GONE);
            ivDeleteVideo.setVisibility(View.GONE);
        }
        company = AppContext.getInstance().getCompany();
        // Status 0, 1 and 2 map to normal, limited and stopped production; any other value leaves
        // the label's layout text.
        if (company.getStatus() == 0) {
            tvStatus.setText("正常");
        }
        if (company.getStatus() == 1) {
            tvStatus.setText("限产");
        }
        if (company.getStatus() == 2) {
            tvStatus.setText("停产");
        }
        tvIndustry.setText(company.getIndustryClass());

        tvPeople.setText(company.getChargePerson());
        if (TextUtils.isEmpty(company.getPhone())) {
            tvPhone.setText("-");
        } else {
            tvPhone.setText(company.getPhone());
        }
        // Latitude 0 counts as no location, so the address shows as plain text with taps disabled.
        // Otherwise two spaces are appended and the last one is replaced by the navigation icon:
        // an address of length 5 becomes 7 characters, with the span on index 6.
        if (company.getLatitude() == 0) {
            tvAddress.setText(company.getAddressDetail());
            tvAddress.setEnabled(false);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_address_dh);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            String str = company.getAddressDetail() + "  ";
            int start = str.length();
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(imageSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAddress.setText(spannableString.subSequence(0, start));
            tvAddress.setEnabled(true);

        }

    }

    private void showProductLinePicker() {
        // 提取监管线名称到列表
        if (productLineNames.size() == 0) {
            for (GetProductLineList.ProductLineData pl : productLines) {
                productLineNames.add(pl.getConfigName());
            }
        }

        // The picker returns a position that indexes productLines directly, so that list must be
        // in the same order as productLineNames.
        DialogUtils.showStringPicker(this, "选择监管线", productLineNames, selectedLineIndex, (proindex, item) -> {
            selectedLineIndex = proindex;
            tv_line_name.setText(item);
            lineId = productLines.get(proindex).getConfigId();
        });
    }


    private void uploadFile(String path, int fileType) {
        // Empty paths are dropped silently. Video uploads show the progress dialog through message
        // 3 so that it runs on the handler's thread; photo uploads show no dialog here. The upload
        // call runs on the thread pool, with the path and this activity handed to the callback.
        if (TextUtils.isEmpty(path)) return;
        if (fileType == 2) {
            Message message = handler.obtainMessage(3);
            handler.sendMessage(message);

        }
        ThreadPoolManager.getInstance().execute(() -> {
            if (fileType == 1) {//图片
                FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/declare/", new ImageUploadCallback(AdvanceReport2Activity.this, path));
            } else {
                FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/declare/", new VideoUploadCallback(AdvanceReport2Activity.this, path));
            }
        });
    }

    /**
     * Created on the main thread during construction, so messages are handled on that thread.
     * Message 1 carries an UploadFileInfo: a photo adds a tile, while a video stores its name and
     * submits the report. Message 2 carries progress text for the dialog, 3 shows the upload
     * dialog and 4 dismisses it. Nothing is handled after onDestroy.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (isDestroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    UploadFileInfo info = (UploadFileInfo) msg.obj;
                    if (info.getFileType() == 1) {
                        addImageView("", info.getOssName());
                    } else {
                        if (ivDeleteVideo != null) {
                            ivDeleteVideo.setVisibility(View.VISIBLE);

                        }
                        // submitReport reads videoOssName, so it must be set before that call.
                        videoOssName = info.getOssName();
                        submitReport();
                    }
                    break;
                case 2:
                    String precent = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(precent);
                    }

                    break;
                case 3:
                    if (progressDialog == null) {
                        // The dialog may already exist from compression with another title, so its
                        // message is reset to the upload text either way.
                        progressDialog = new LoadingDialog(AdvanceReport2Activity.this, "文件上传中...", "1%");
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
    /**
     * Set in onDestroy and checked by the handler, so late messages do not touch the views of a
     * finished screen.
     */
    boolean isDestroyed = false;

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        // Pending handler messages are dropped before the base teardown; the picture selector's
        // cache directory is deleted afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }


    private void addImageView(String localPath, String ossPath) {
        // One tile per photo, with its delete icon hidden in detail mode. The preview and the
        // big-image view both use the local path when one is given, otherwise the OSS name.
        View view = LayoutInflater.from(AdvanceReport2Activity.this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        if (isDetailMode) {
            iv_delete.setVisibility(View.GONE);
        } else {
            iv_delete.setVisibility(View.VISIBLE);
        }

        String path = TextUtils.isEmpty(localPath) ? ossPath : localPath;
        ImageUtil.createBuilder(this).load(path).into(iv_pic);
        iv_pic.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(AdvanceReport2Activity.this, 0, path);
        });

        // The key is the DateUtils.getTimestamp() text followed by the current count; storing it
        // on the delete icon lets a click remove exactly this entry.
        String key = DateUtils.getTimestamp() + imagePaths.size();
        iv_delete.setTag(key);
        imagePaths.put(key, path);

        String imageTxt = imagePaths.size() + "/3";
        tvImageNum.setText(imageTxt);
        // The add tile is hidden at three photos, and in detail mode at any count.
        if (imagePaths.size() >= 3 || isDetailMode) {
            rlImgAdd.setVisibility(View.GONE);
        }

        iv_delete.setOnClickListener(v -> {
            String key2 = (String) v.getTag();
            imagePaths.remove(key2);
            llAddImage.removeView(view);
            // Deleting frees a slot, so the add tile reappears and the counter drops, showing the
            // empty prompt again at zero.
            rlImgAdd.setVisibility(View.VISIBLE);

            if (imagePaths.size() == 0) {
                tvImageNum.setText("拍照上传");
            } else {
                String imageTxt2 = imagePaths.size() + "/3";
                tvImageNum.setText(imageTxt2);
            }

        });
        // Inserted before the container's last child, so that child stays at the end.
        llAddImage.addView(view, llAddImage.getChildCount() - 1);
    }


}
