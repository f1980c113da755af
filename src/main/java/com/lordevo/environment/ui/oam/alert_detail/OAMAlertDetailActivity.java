/*
 * Shows one alert to maintenance staff and collects their feedback. onLoadData reads the intent
 * and calls reloadAlertData, which asks AlertDetailPresenter for the alert detail and for device
 * running data. bindAlertDetail fills the text panels and then requests company images, while the
 * running-data callbacks split devices by effect into statusesC and statusesZ and call
 * refreshCharts to draw two stacked horizontal bar charts and a line chart. Picked images upload
 * at once; a picked video waits for the submit button, is compressed when large and uploaded, and
 * then messageHandler calls submitReview. imagePaths, videoOssName, localVideoPath and reasonIds
 * carry the feedback between these steps.
 */
package com.lordevo.environment.ui.oam.alert_detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.AlertDetailWarnReviewAdapter;
import com.lordevo.environment.adapter.AlertVideoPagerAdapter;
import com.lordevo.environment.adapter.ReportYWShowImageVideoAdapter;
import com.lordevo.environment.adapter.SelectIdAndName;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.dialog.ErrContentDialog;
import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.oam.select_yw_reason.OAMSelectReasonActivity;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailContract;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailPresenter;
import com.lordevo.environment.ui.pcm.company.all_device_power_contrast.FromDetailAllDevicePowerContrastActivity;
import com.lordevo.environment.ui.pcm.company.device_image.DeviceImageActivity;
import com.lordevo.environment.ui.pcm.company.show_all_hbar_data.ShowAllHbarData2Activity;
import com.lordevo.environment.views.DeviceImageTagLayout;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.lordevo.environment.views.HomeLineAllDevicePowerMarkerView;
import com.lordevo.environment.views.InterceptScrollRelativeLayout;
import com.lordevo.environment.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OAMAlertDetailActivity extends BaseActivity<AlertDetailContract.View, AlertDetailPresenter> implements AlertDetailContract.View {
    @BindView(R.id.rg_alert)
    RadioGroup rgAlert;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.ll_err_line)
    LinearLayout ll_err_line;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.rl_data)
    MapRelativeLayout rlData;
    @BindView(R.id.view_data)
    View view_data;
    @BindView(R.id.rl_status1_7)
    RelativeLayout rl_status1_7;
    @BindView(R.id.rl_status8)
    RelativeLayout rl_status8;
    @BindView(R.id.isrl_hbar)
    InterceptScrollRelativeLayout isrl_hbar;
    @BindView(R.id.ll_hbar)
    LinearLayout llHbar;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;
    @BindView(R.id.ll_no_video)
    LinearLayout ll_no_video;
    @BindView(R.id.rcv_warn_review)
    RecyclerView rcv_warn_review;
    @BindView(R.id.ll_warn_review)
    LinearLayout ll_warn_review;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.rcv_report_image)
    RecyclerView rcvReportImage;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.chart_all_power)
    LineChart chartAllPower;
    @BindView(R.id.ll_epb)
    LinearLayout ll_epb;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.vp_video)
    ViewPager vp_video;
    @BindView(R.id.tv_err_content)
    TextView tv_err_content;
    @BindView(R.id.tv_see_all_content)
    TextView tv_see_all_content;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_member)
    TextView tvReportMember;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.tv_alert_reason)
    TextView tv_alert_reason;
    @BindView(R.id.tv_alert_reason_yw)
    TextView tv_alert_reason_yw;
    @BindView(R.id.ll_video_num)
    LinearLayout llVideoNum;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.ll_image_num)
    LinearLayout llImageNum;
    @BindView(R.id.iv_video_add)
    ImageView ivVideoAdd;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.iv_image_add)
    ImageView ivImageAdd;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;
    @BindView(R.id.ll_yw_member_time)
    LinearLayout ll_yw_member_time;
    @BindView(R.id.tv_yw_member)
    TextView tvYwMember;
    @BindView(R.id.tv_yw_time)
    TextView tvYwTime;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_no_report)
    LinearLayout llNoReport;
    @BindView(R.id.et_err_content)
    EditText et_err_content;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rb_hbar)
    RadioButton rbHbar;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.tv_see_more_hbr)
    TextView tv_see_more_hbr;
    @BindView(R.id.iv_tag)
    DeviceImageTagLayout ivTag;
    @BindView(R.id.rl_image_tag)
    RelativeLayout rl_image_tag;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_end_txt)
    TextView tv_end_txt;
    /**
     * Last detail accepted by bindAlertDetail. It stays null until a non-null detail arrives, and
     * both the submit button and the data-panel click refuse to act while it is null.
     */
    GetAlertDetailData.AlertDetailData alertDetail;

    /**
     * Built anew on each bindAlertDetail that carries reviews. The two adapters below it differ:
     * onLoadData creates them once over lists that later binds refill in place.
     */
    AlertDetailWarnReviewAdapter warnReviewAdapter;
    ReportYWShowImageVideoAdapter reportImageAdapter;
    ReportYWShowImageVideoAdapter imageVideoAdapter;
    AlertVideoPagerAdapter videoPagerAdapter;

    /**
     * All devices from the last running-data callback; statusesC holds those with effect 0 and
     * statusesZ those with effect 1. The lists are cleared and refilled rather than replaced,
     * because the axis formatters built in the render methods keep references to these same list
     * objects and read them whenever labels are drawn.
     */
    List<GetLineDeviceStatusData.DeviceStatus> allStatuses = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> statusesC = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> statusesZ = new ArrayList<>();
    /**
     * Display mode. The value 3 draws the alert from working-condition values with limit lines and
     * hides the bar-chart and video tabs; any other value draws power lines and the two bar
     * charts. Only onLoadData assigns it, from the intent extra or, for a push alert, when its
     * type is 10, 11 or 12.
     */
    int topAlertType = 1;
    /**
     * Id used by every presenter request. When it is still empty after onLoadData, nothing is
     * requested and a toast is shown instead.
     */
    String alertId = "";
    /**
     * Comma-joined reason ids, e.g. "3,7" for two picked reasons. mOAMADEvent sets it from the
     * reason picker and bindAlertDetail sets it from a saved maintenance declare. onViewClicked
     * passes it back to the picker, and submitReview sends it.
     */
    private String reasonIds = "";
    /**
     * Alert type from the intent or the push alert, -1 when absent. bindAlertDetail sends it as
     * text to loadPlantWarnImages, so the absent case goes out as "-1", and type 9 hides the
     * data-panel entry.
     */
    int alertType = -1;
    /**
     * Chooses between the history and the live presenter calls in both loaders, and picks the
     * end-time label text.
     */
    boolean isHistory = false;
    boolean isFromEpb = false;
    /**
     * All warning texts of the alert. The first is shown with a bold prefix, and the whole list
     * goes to ErrContentDialog.
     */
    List<String> warningContents = new ArrayList<>();
    /**
     * Backing list of videoPagerAdapter; bindAlertDetail puts at most one entry into it, built
     * from the detail's video URL.
     */
    List<GetAlertDetailData.AlertVideo> videoList = new ArrayList<>();
    String declareId = "";
    List<UploadFileInfo> uploadedFiles = new ArrayList<>();
    /**
     * Backing list of reportImageAdapter, refilled from the declare's attachments.
     */
    List<UploadFileInfo> reportAttachments = new ArrayList<>();
    /**
     * Images from the last showCompanyImages call. The first is shown with tags, and the whole
     * list is handed to DeviceImageActivity.
     */
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();
    /**
     * Created lazily on the first add-image or add-video tap and reused afterwards.
     */
    RxPermissions permissionRequester;
    /**
     * Warning points currently drawn on ivTag. It is kept as a field so the layout-ready listener
     * set in initView can draw the same points again once the tag view has been laid out.
     */
    List<DeviceImageTagLayout.IconBean> tagPoints=new ArrayList<>();
    /**
     * Set first thing in onDestroy. messageHandler drops every message once it is true, so
     * messages that reach the handler after teardown do not touch released views.
     */
    boolean destroyed = false;

    /**
     * 初始化折线图
     */
    private void initAllPowerChart() {
        //设置图表背景
        chartAllPower.setBackgroundColor(Color.WHITE);
        // Shown by the chart while it has no data. This happens after clear(), when refreshCharts
        // finds no devices or renderPowerChart builds no data sets.
        chartAllPower.setNoDataText("暂无数据");
        //不显示图表描述
        chartAllPower.getDescription().setEnabled(false);
        //可触摸
        chartAllPower.setTouchEnabled(true);
        //不绘制背景网格
        chartAllPower.setDrawGridBackground(false);
        //可拖动
        chartAllPower.setDragEnabled(true);

        //x,y轴可以缩放
        chartAllPower.setScaleEnabled(true);
        chartAllPower.setScaleXEnabled(true);
        chartAllPower.setScaleYEnabled(true);

        //设置双击是否放大
        chartAllPower.setDoubleTapToZoomEnabled(false);

        chartAllPower.setPinchZoom(true);

        // The legend is off and the x axis uses granularity 1, so labels fall on whole sample
        // indexes, which the x formatter set in renderPowerChart treats as list positions.
        Legend l = chartAllPower.getLegend();
        l.setEnabled(false);

        YAxis leftAxis = chartAllPower.getAxisLeft();
        leftAxis.setLabelCount(6);
        XAxis xAxis = chartAllPower.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Single click handler for the bound views. Submitting is guarded twice before the confirm
     * dialog: the detail must be loaded and the trimmed feedback text must not be empty. Image and
     * video picking both go through the camera and storage permission request and open
     * PictureSelector with request code 188, so pickMode records which picker ran for
     * onActivityResult.
     */
    @OnClick({R.id.rl_img_add, R.id.iv_delete_video, R.id.btn_ok, R.id.rl_video_add, R.id.tv_see_more_hbr,
            R.id.tv_alert_reason_yw, R.id.view_image_tag, R.id.tv_see_all_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the image viewer on the first company image, handing over the whole list that
            // showCompanyImages stored.
            case R.id.view_image_tag:
                Intent intent1 = new Intent(this, DeviceImageActivity.class);
                intent1.putExtra("list", (Serializable) companyImages);
                intent1.putExtra("position",0);
                startActivity(intent1);
                break;
            case R.id.tv_see_all_content:
                ErrContentDialog errContentDialog = new ErrContentDialog(this, warningContents);
                errContentDialog.show();
                break;
            // Hands every device, not just the bars drawn here, to the full-list screen.
            // refreshCharts makes this link visible only when there are more than ten devices.
            case R.id.tv_see_more_hbr:
                Intent intent = new Intent(this, ShowAllHbarData2Activity.class);
                intent.putExtra("isFromDetail", true);
                intent.putExtra("DeviceStatusList", (Serializable) allStatuses);
                startActivity(intent);
                break;
            case R.id.btn_ok:
                if (alertDetail == null) {
                    ToastUtils.showToast("获取告警信息失败，暂不能提交");
                    return;
                }
                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.showToast("请输入运维反馈内容");
                    return;
                }
                SureCancelDialog sureCancelDialog = new SureCancelDialog(this, "是否提交运维反馈？", "取消", "提交");
                // Only the dialog value 1 continues. An already uploaded video (videoOssName set,
                // for instance from a saved declare) goes straight to submitReview. A local video
                // is uploaded first, and submitReview then runs from messageHandler when the
                // upload reports success. Without any video the feedback is submitted at once,
                // since images were uploaded when they were picked.
                sureCancelDialog.setListener(which -> {
                    if (which == 1) {
                        if (videoOssName.isEmpty()) {
                            if (!TextUtils.isEmpty(localVideoPath)) {
                                File file=new File(localVideoPath);
                                LogUtils.log("f-length="+file.length());
                                // Files above 50 MiB (1024*1024*50 = 52,428,800 bytes) are
                                // compressed first; a 60 MiB file of 62,914,560 bytes takes this
                                // path, while a 20 MiB file goes directly to uploadFile. The
                                // loading dialog is shown here because processVideo shows none
                                // itself; uploadFile later switches the dialog's text.
                                if (file.length()>1024*1024*50){
                                    if (loadingDialog == null) {
                                        loadingDialog = new LoadingDialog(this, "处理视频中", "");
                                    }
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    processVideo(localVideoPath);
                                }else {
                                    uploadFile(localVideoPath,2);
                                }
                            } else {
                                submitReview();
                            }
                        } else {
                            submitReview();
                        }
                    }
                });
                sureCancelDialog.show();
                break;
            case R.id.rl_img_add:
                // The limit counts the images already recorded in imagePaths, including ones
                // restored from a saved declare, and maxSelectNum asks for only the remaining
                // slots: with one image present, the picker allows two.
                if (imagePaths.size() >= 3) {
                    ToastUtils.showToast("最多选择3张图片");
                    return;
                }
                if (permissionRequester == null) {
                    permissionRequester = new RxPermissions(this);
                }
                permissionRequester.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Set before the picker opens because onActivityResult sees the same
                            // request code 188 for images and videos, and reads pickMode to tell
                            // them apart.
                            pickMode = 1;
                            PictureSelector.create(OAMAlertDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(true)
                                    .loadImageEngine(GlideImageEngine.getInstance())
                                    .maxSelectNum(3 - imagePaths.size())
                                    .imageSpanCount(3)
                                    .compress(true)
                                    .minimumCompressSize(400)
                                    .forResult(188);
                        } else {
                            ToastUtils.showToast("未授权使用相机或读取相册权限");
                        }
                    }
                });
                break;
            // Clearing both the uploaded name and the local path means the next tap on the video
            // tile opens the picker, and submit skips the video.
            case R.id.iv_delete_video:
                llVideoNum.setVisibility(View.VISIBLE);
                ivVideoPlay.setVisibility(View.GONE);
                ivDeleteVideo.setVisibility(View.GONE);
                ivVideoAdd.setImageResource(R.mipmap.ic_add_img_line_bg);
                videoOssName = "";
                localVideoPath = "";
                break;
            // A tap on the video tile first plays an existing video, preferring the local file
            // over the uploaded one. Only when neither is set does it ask for permissions and open
            // the picker.
            case R.id.rl_video_add:
                if (!TextUtils.isEmpty(localVideoPath)) {
                    Intent intent2 = new Intent(this, PlayVideoActivity.class);
                    intent2.putExtra("url", localVideoPath);
                    startActivity(intent2);
                    return;
                }
                if (!TextUtils.isEmpty(videoOssName)) {
                    Intent intent3 = new Intent(this, PlayVideoActivity.class);
                    intent3.putExtra("url", videoOssName);
                    startActivity(intent3);
                    return;
                }
                if (permissionRequester == null) {
                    permissionRequester = new RxPermissions(this);
                }
                permissionRequester.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The picker allows one video, with recording capped at 30 and
                            // selection at 31 as passed to PictureSelector. onActivityResult only
                            // stores the file; the submit flow uploads it later.
                            pickMode = 2;
                            PictureSelector.create(OAMAlertDetailActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .isCamera(true)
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
                    }
                });
                break;
            // The picker receives the current ids. Its choice comes back through EventBus to
            // mOAMADEvent, not through onActivityResult.
            case R.id.tv_alert_reason_yw:
                Intent i = new Intent(OAMAlertDetailActivity.this, OAMSelectReasonActivity.class);
                i.putExtra("reason", reasonIds);
                startActivity(i);
                break;
        }
    }

    /**
     * Receives upload progress and results. Message 1 carries an UploadFileInfo, 2 carries a
     * progress string for the loading dialog, 3 shows the loading dialog and 4 dismisses it. The
     * handler is created on the thread that builds the activity, so these view updates run there
     * even when the messages are sent from the upload pool.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1://文件上传成功
                    UploadFileInfo fileInfo = (UploadFileInfo) msg.obj;
                    // An uploaded image becomes a thumbnail whose recorded value is its OSS name.
                    // Any other file type is taken as the video: its name is stored and
                    // submitReview runs at once, which is how the submit flow finishes after a
                    // video upload.
                    if (fileInfo.getFileType() == 1) {
                        addImageView("", fileInfo.getOssName());
                    } else {
                        if (ivDeleteVideo != null) {
                            ivDeleteVideo.setVisibility(View.VISIBLE);
                        }
                        videoOssName = fileInfo.getOssName();
                        submitReview();
                    }
                    break;
                case 2:
                    String uploadStatus = (String) msg.obj;
                    // Progress text is applied only when the dialog exists; message 3 or the
                    // submit flow before compression creates it.
                    if (loadingDialog != null) {
                        loadingDialog.setProgress(uploadStatus);
                    }
                    break;
                case 3:
                    // Created lazily and reused, so repeated uploads show the same dialog. The
                    // message is reset because the submit flow may have created the dialog with
                    // the compression text.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(OAMAlertDetailActivity.this, "文件上传中...", "1%");
                    }
                    loadingDialog.setMessage("文件上传中...");
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    break;
                case 4:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Sends the feedback. The company id comes from AppContext, which bindAlertDetail updates from
     * the detail, and the user id comes from the stored token. imagePaths is sent as a map whose
     * values are OSS names or local paths and whose keys are the tags made in addImageView.
     * videoOssName is empty when no video was attached. The result arrives in onSubmitResult.
     */
    private void submitReview() {
        presenter.submitWarnReport(AppContext.getInstance().getCompany().getId(),
                alertId, AppContext.getInstance().getTokenInfo().getId(),
                et_err_content.getText().toString().trim(), reasonIds, imagePaths, videoOssName);
    }


    /**
     * 渲染从上到下排列的状态栏
     */
    private void renderStatusBarsC() {
        // 用于存放每个设备每个状态的持续时间
        List<BarEntry> entities = new ArrayList<>();

        // 用于存放每个设备不同的状态颜色
        Map<Integer, Integer> statusColorMap = new HashMap<>();
        // 用于存放每个设备每个状态的持续时间
        Map<Integer, Map<Integer, Integer>> durationMap = new HashMap<>();

        // Axis maximum for both value axes: the sample count of the first device that has samples.
        // For example, 288 samples give an axis from 0 to 288, because initHbarChartC fixes the
        // minimum at 0.
        int maxDuration = 0;// 记录柱子的最大间隙数
        // Running segment number across all bars, not within one bar. It keys statusColorMap,
        // whose order becomes the data set's colour list, so it must advance once per new run and
        // once more after each bar with samples.
        int index2 = 0;// 第几根柱子
        // Set when any sample of any device in this list has status 8; it selects which legend is
        // shown at the end.
        boolean haveStatus8 = false;// 是否有状态8
        // Run-length encodes each device's samples into one stacked bar. For statuses 1,1,2,2,2,1
        // the runs are 0:2, 1:3 and 2:1, so vals becomes [2,3,1] and statusMap becomes {0:1, 1:2,
        // 2:1}. For the first device, index2 visits 0, 1 and 2, statusColorMap gets {0:1, 1:2,
        // 2:1}, and index2 ends at 3, where the next device's first run starts.
        for (int i = 0; i < statusesC.size(); i++) {
            if (maxDuration == 0) {
                maxDuration = statusesC.get(i).getRunningStatuses().size();
            }
            // 用于存放每个设备每个状态的持续时间
            Map<Integer, Integer> durations = new HashMap<>();
            // 用于存放每个设备不同的状态
            Map<Integer, Integer> statusMap = new HashMap<>();
            int currentState = -1;
            int currentIndex1 = 0;
            for (int j = 0; j < statusesC.get(i).getRunningStatuses().size(); j++) {
                int tempState = statusesC.get(i).getRunningStatuses().get(j).getStatus();
                // Statuses 2, 5, 6, 7 and 8 flag the device, which makes the x-axis formatter
                // append the abnormal marker to its name.
                if (tempState == 2 || tempState == 5 || tempState == 6 || tempState == 7
                        || tempState == 8) {
                    statusesC.get(i).setError(true);
                }
                if (tempState == 8) {
                    haveStatus8 = true;
                }
                // currentState starts at -1, so the first sample of each device takes this branch
                // and opens run 0 with length 1.
                if (currentState == -1) {
                    durations.put(currentIndex1, 1);
                    statusMap.put(currentIndex1, tempState);
                } else {
                    if (currentState == tempState) {
                        if (durations.containsKey(currentIndex1)) {
                            int tempDuration = durations.get(currentIndex1);
                            durations.put(currentIndex1, tempDuration + 1);
                        } else {
                            durations.put(currentIndex1, 1);
                            statusMap.put(currentIndex1, tempState);
                        }
                    } else {
                        currentIndex1++;
                        durations.put(currentIndex1, 1);
                        statusMap.put(currentIndex1, tempState);
                        index2++;
                    }
                }
                // Written for every sample. Within a run it rewrites the same slot with the same
                // state, so each slot ends up holding its run's status.
                statusColorMap.put(index2, tempState);
                currentState = tempState;
            }
            // Keyed by bar position; these per-run statuses are what HBarClickMarkerView receives
            // for this chart.
            durationMap.put(i, statusMap);
            // A device with no samples does not advance the counter and gets a bar with an empty
            // value array, so it takes no colour slot.
            if (!durations.isEmpty()) index2++;
            float[] vals = new float[durations.size()];
            Set<Map.Entry<Integer, Integer>> set = durations.entrySet();
            //迭代器遍历集合
            for (Map.Entry<Integer, Integer> en : set) {
                // Run indexes are 0 to n-1 without gaps, so they can index vals directly, and the
                // stack order follows time.
                vals[en.getKey()] = en.getValue();
            }
            // 每条数据有不同状态的多根柱子。
            entities.add(new BarEntry(i, vals));
        }

        BarDataSet barDataSet = new BarDataSet(entities, "");
        // Returns an empty text so that no numbers are drawn on the segments.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // One colour per segment in chart order. Slots 0 to index2-1 are all present because every
        // bar with samples records its first slot, so the array has no holes. A status outside 0
        // to 8 leaves its slot at 0, which is a fully transparent colour.
        int[] mColors = new int[statusColorMap.size()];
        Set<Map.Entry<Integer, Integer>> set = statusColorMap.entrySet();
        //迭代器遍历集合
        for (Map.Entry<Integer, Integer> en : set) {
            if (en.getValue() == 0) {
                mColors[en.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (en.getValue() == 1) {
                mColors[en.getKey()] = Color.parseColor("#83CFFF");
            }
            if (en.getValue() == 2) {
                mColors[en.getKey()] = Color.parseColor("#FA3E25");
            }
            if (en.getValue() == 3) {
                mColors[en.getKey()] = Color.parseColor("#E4AD15");
            }
            if (en.getValue() == 4) {
                mColors[en.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (en.getValue() == 5) {
                mColors[en.getKey()] = Color.parseColor("#F99172");
            }
            if (en.getValue() == 6) {
                mColors[en.getKey()] = Color.parseColor("#FFC301");
            }
            if (en.getValue() == 7) {
                mColors[en.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (en.getValue() == 8) {
                mColors[en.getKey()] = Color.parseColor("#EE6200");
            }
        }
        // A tapped segment gets a faint black overlay (alpha 20 of 255); initHbarChartC turns off
        // full-bar highlighting, so only one segment is picked.
        barDataSet.setColors(mColors);
        barDataSet.setHighLightAlpha(20);
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.BLACK);//设置高亮颜色

        BarData barData = new BarData(barDataSet);
        chart_hbar_c.setData(barData);

        MarkerView mv = new HBarClickMarkerView(this, statusesC, durationMap);
        mv.setChartView(chart_hbar_c); // For bounds control
        chart_hbar_c.setMarker(mv);

        chart_hbar_c.getAxisLeft().setAxisMaximum(maxDuration);
        chart_hbar_c.getAxisRight().setAxisMaximum(maxDuration);
        if (statusesC.size() != 0) {
            if (statusesC.get(0).getRunningStatuses() != null) {
                // Labels the horizontal value axis with times taken from the first device's
                // samples, index by index. Index 0 shows the time. A later index shows just the
                // time when its month-day equals the previous sample's, and the month-day plus the
                // time when the day changes, so day crossings are marked. Fractional values below
                // 1 and values past the last sample get no label.
                chart_hbar_c.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < statusesC.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == statusesC.get(0).getRunningStatuses().size()) {
                                return "";
                            } else {
                                if (value == 0) {
                                    return statusesC.get(0).getRunningStatuses().get(index)
                                            .getTime();
                                } else if (value >= 1) {
                                    if (TextUtils.equals(statusesC.get(0).getRunningStatuses()
                                                    .get(index - 1).getMD(),
                                            statusesC.get(0).getRunningStatuses()
                                                    .get(index).getMD())) {
                                        return statusesC.get(0).getRunningStatuses().get(index).getTime();
                                    } else {
                                        return statusesC.get(0).getRunningStatuses().get(index).getMD_HM();
                                    }
                                } else {
                                    return "";
                                }
                            }
                        } else {
                            return "";
                        }
                    }
                });
            }

            // Sets the height of the bar area. With more than ten devices it grows by 20 dp for
            // each device beyond six; for example, 14 devices give 210 + 8*20 = 370 dp. In that
            // case vertical zoom is allowed and isrl_hbar gets the page scroll view. With four to
            // ten devices the height is 210 dp; with three or fewer the layout height is left as
            // it was.
            int scaleNum = statusesC.size() - 6;
            if (statusesC.size() > 10) {
                int value = 210 + (scaleNum * 20);
                int newValue = UIUtils.dpToPx(value);
                ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                layoutParams.height = newValue;
                chart_hbar_c.setLayoutParams(layoutParams);
                chart_hbar_c.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                // Pre-zooms the device axis by a tenth per device, so 14 devices give a factor of
                // 1.4.
                scaleHbarC(statusesC.size());
            } else {
                if (statusesC.size() > 3) {
                    int value = 210;
                    int newValue = UIUtils.dpToPx(value);
                    ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                    layoutParams.height = newValue;
                    chart_hbar_c.setLayoutParams(layoutParams);
                }
                chart_hbar_c.setScaleYEnabled(false);
                isrl_hbar.setScrollView(null);
                // An identity matrix resets any zoom left by an earlier render that had more than
                // ten devices.
                Matrix m = new Matrix();
                m.postScale(1, 1);
                chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);
            }

            XAxis xl = chart_hbar_c.getXAxis();
            // One label per device, so every bar is named.
            xl.setLabelCount(statusesC.size());
            xl.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Values are bar positions. Each maps to the device name, with the abnormal
                    // marker appended when this render flagged the device.
                    if (value < 0) {
                        return "";
                    }
                    if (value < statusesC.size()) {
                        int index = (int) value;
                        if (index == statusesC.size()) {
                            return "";
                        } else {
                            return statusesC.get(index).getEquipName()
                                    + (statusesC.get(index).isError() ? "<异常>" : "");
                        }
                    } else {
                        return "";
                    }

                }
            });

        }
        // Bars grow in over 1200 ms.
        chart_hbar_c.animateY(1200);
        // rl_status1_7 and rl_status8 are shared by both bar charts. refreshCharts renders Z after
        // C, so when both have data the Z chart keeps this legend unless it has status 8.
        if (haveStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * 渲染从上到下排列的状态栏
     */
    private void renderStatusBarsZ() {
        // 用于存放每个设备每个状态的持续时间
        List<BarEntry> entities = new ArrayList<>();

        // 用于存放每个设备不同的状态颜色
        Map<Integer, Integer> statusColorMap = new HashMap<>();
        // 用于存放每个设备每个状态的持续时间
        Map<Integer, Map<Integer, Integer>> durationMap = new HashMap<>();

        // Builds the effect-1 chart with the same run-length encoding, colour slots, axis labels
        // and sizing as renderStatusBarsC, reading statusesZ instead.
        int maxDuration = 0;// 记录柱子的最大间隙数
        int index2 = 0;// 第几根柱子
        boolean haveStatus8 = false;// 是否有状态8
        for (int i = 0; i < statusesZ.size(); i++) {
            if (maxDuration == 0) {
                maxDuration = statusesZ.get(i).getRunningStatuses().size();
            }
            // 用于存放每个设备每个状态的持续时间
            Map<Integer, Integer> durations = new HashMap<>();
            // 用于存放每个设备不同的状态
            Map<Integer, Integer> statusMap = new HashMap<>();
            int currentState = -1;
            int currentIndex1 = 0;
            for (int j = 0; j < statusesZ.get(i).getRunningStatuses().size(); j++) {
                int tempState = statusesZ.get(i).getRunningStatuses().get(j).getStatus();
                if (tempState == 2 || tempState == 5 || tempState == 6 || tempState == 7
                        || tempState == 8) {
                    statusesZ.get(i).setError(true);
                }
                if (tempState == 8) {
                    haveStatus8 = true;
                }
                if (currentState == -1) {
                    durations.put(currentIndex1, 1);
                    statusMap.put(currentIndex1, tempState);
                } else {
                    if (currentState == tempState) {
                        if (durations.containsKey(currentIndex1)) {
                            int tempDuration = durations.get(currentIndex1);
                            durations.put(currentIndex1, tempDuration + 1);
                        } else {
                            durations.put(currentIndex1, 1);
                            statusMap.put(currentIndex1, tempState);
                        }
                    } else {
                        currentIndex1++;
                        durations.put(currentIndex1, 1);
                        statusMap.put(currentIndex1, tempState);
                        index2++;
                    }
                }
                statusColorMap.put(index2, tempState);
                currentState = tempState;
            }
            durationMap.put(i, statusMap);
            if (!durations.isEmpty()) index2++;
            float[] vals = new float[durations.size()];
            Set<Map.Entry<Integer, Integer>> set = durations.entrySet();
            //迭代器遍历集合
            for (Map.Entry<Integer, Integer> en : set) {
                vals[en.getKey()] = en.getValue();
            }
            // 每条数据有不同状态的多根柱子。
            entities.add(new BarEntry(i, vals));
        }

        BarDataSet barDataSet = new BarDataSet(entities, "");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        int[] mColors = new int[statusColorMap.size()];
        Set<Map.Entry<Integer, Integer>> set = statusColorMap.entrySet();
        //迭代器遍历集合
        for (Map.Entry<Integer, Integer> en : set) {
            if (en.getValue() == 0) {
                mColors[en.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (en.getValue() == 1) {
                mColors[en.getKey()] = Color.parseColor("#83CFFF");
            }
            if (en.getValue() == 2) {
                mColors[en.getKey()] = Color.parseColor("#FA3E25");
            }
            if (en.getValue() == 3) {
                mColors[en.getKey()] = Color.parseColor("#E4AD15");
            }
            if (en.getValue() == 4) {
                mColors[en.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (en.getValue() == 5) {
                mColors[en.getKey()] = Color.parseColor("#F99172");
            }
            if (en.getValue() == 6) {
                mColors[en.getKey()] = Color.parseColor("#FFC301");
            }
            if (en.getValue() == 7) {
                mColors[en.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (en.getValue() == 8) {
                mColors[en.getKey()] = Color.parseColor("#EE6200");
            }
        }
        barDataSet.setColors(mColors);
        barDataSet.setHighLightAlpha(20);
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.BLACK);//设置高亮颜色

        BarData barData = new BarData(barDataSet);
        chart_hbar_z.setData(barData);

        MarkerView mv = new HBarClickMarkerView(this, statusesZ, durationMap);
        mv.setChartView(chart_hbar_z); // For bounds control
        chart_hbar_z.setMarker(mv);

        chart_hbar_z.getAxisLeft().setAxisMaximum(maxDuration);
        chart_hbar_z.getAxisRight().setAxisMaximum(maxDuration);
        if (statusesZ.size() != 0) {
            if (statusesZ.get(0).getRunningStatuses() != null) {
                chart_hbar_z.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < statusesZ.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == statusesZ.get(0).getRunningStatuses().size()) {
                                return "";
                            } else {
                                if (value == 0) {
                                    return statusesZ.get(0).getRunningStatuses().get(index)
                                            .getTime();
                                } else if (value >= 1) {
                                    if (TextUtils.equals(statusesZ.get(0).getRunningStatuses()
                                                    .get(index - 1).getMD(),
                                            statusesZ.get(0).getRunningStatuses()
                                                    .get(index).getMD())) {
                                        return statusesZ.get(0).getRunningStatuses().get(index).getTime();
                                    } else {
                                        return statusesZ.get(0).getRunningStatuses().get(index).getMD_HM();
                                    }
                                } else {
                                    return "";
                                }
                            }
                        } else {
                            return "";
                        }
                    }
                });
            }

            int scaleNum = statusesZ.size() - 6;
            if (statusesZ.size() > 10) {
                int value = 210 + (scaleNum * 20);
                int newValue = UIUtils.dpToPx(value);
                ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                layoutParams.height = newValue;
                chart_hbar_z.setLayoutParams(layoutParams);
                chart_hbar_z.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                // Pre-zoom as in the C chart; 20 devices give a factor of 2.0.
                scaleHbarZ(statusesZ.size());
            } else {
                if (statusesZ.size() > 3) {
                    int value = 210;
                    int newValue = UIUtils.dpToPx(value);
                    ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                    layoutParams.height = newValue;
                    chart_hbar_z.setLayoutParams(layoutParams);
                }
                chart_hbar_z.setScaleYEnabled(false);
                // isrl_hbar is shared with the C chart, which refreshCharts renders first. Its
                // scroll view is released only when the C chart also has ten or fewer devices, so
                // a tall C chart keeps its scrolling.
                if (statusesC.size() <= 10) {
                    isrl_hbar.setScrollView(null);
                }
                Matrix m = new Matrix();
                m.postScale(1, 1);
                chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);
            }

            XAxis xl = chart_hbar_z.getXAxis();
            xl.setLabelCount(statusesZ.size());
            xl.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < statusesZ.size()) {
                        int index = (int) value;
                        if (index == statusesZ.size()) {
                            return "";
                        } else {
                            return statusesZ.get(index).getEquipName()
                                    + (statusesZ.get(index).isError() ? "<异常>" : "");
                        }
                    } else {
                        return "";
                    }
                }
            });

        }
        chart_hbar_z.animateY(1200);
        // Shared legend; when both charts are drawn, this keeps the one from renderStatusBarsC
        // unless this chart has status 8.
        if (haveStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else if (statusesC.size() == 0) {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws every chart from the current device lists. With no devices, all three charts are
     * cleared and show their no-data text. In mode 3 only the line chart is drawn, since the bar
     * tab is hidden. Otherwise each bar chart is cleared when its list is empty, and they are
     * rendered C before Z, which fixes which chart decides the shared legend and the scroll
     * hand-off; the line chart comes last.
     */
    private void refreshCharts() {
        if (allStatuses.size() == 0) {
            if (chartAllPower != null) {
                chartAllPower.clear();
            }
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        } else {
            if (topAlertType == 3) {
                renderPowerChart();
            } else {
                if (statusesC.size() == 0) {
                    if (chart_hbar_c != null) {
                        chart_hbar_c.clear();
                    }
                } else {
                    renderStatusBarsC();
                }
                if (statusesZ.size() == 0) {
                    if (chart_hbar_z != null) {
                        chart_hbar_z.clear();
                    }
                } else {
                    renderStatusBarsZ();
                }
                // The link to the full device list appears only when there are more than ten
                // devices in total, counting devices of every effect value.
                if (allStatuses.size() > 10) {
                    tv_see_more_hbr.setVisibility(View.VISIBLE);
                } else {
                    tv_see_more_hbr.setVisibility(View.GONE);
                }
                renderPowerChart();
            }
        }
    }

    /**
     * Fills the text panels from one detail response and then asks for the plant images, so
     * showCompanyImages can only follow a successful bind. A null detail only shows a toast and
     * leaves every earlier value on screen.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData data) {
        if (data == null) {
            ToastUtils.showToast("获取数据失败，请联系管理员");
            return;
        }
        // The company is stored in AppContext before anything else, because submitReview reads the
        // company id from there.
        if (data.getCompany() != null){
            AppContext.getInstance().setCompany(data.getCompany());
        }
        alertDetail = data;
        tvLineName.setText(alertDetail.getLineName());
        // The pager holds a single entry built from the detail's video URL; without a URL a
        // placeholder replaces the pager.
        if (TextUtils.isEmpty(data.getVideoUrl())) {
            vp_video.setVisibility(View.INVISIBLE);
            ll_no_video.setVisibility(View.VISIBLE);
        } else {
            vp_video.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.INVISIBLE);
            videoList.clear();
            GetAlertDetailData.AlertVideo video = new GetAlertDetailData.AlertVideo();
            video.setDownloadURL(data.getVideoUrl());
            videoList.add(video);
            videoPagerAdapter.notifyDataSetChanged();
        }
        if (data.getCompany() != null) {
            tvName.setText(data.getCompany().getCompanyName());
            // Company status 0, 1 and 2 each set a text; any other value keeps the text already
            // shown.
            if (data.getCompany().getCompanyStatus() == 0) {
                tvStatus.setText("正常");
            }
            if (data.getCompany().getCompanyStatus() == 1) {
                tvStatus.setText("限产");
            }
            if (data.getCompany().getCompanyStatus() == 2) {
                tvStatus.setText("停产");
            }
            tvIndustry.setText(data.getCompany().getIndustryClass());
            tvPeople.setText(data.getCompany().getChargePerson());
            tvPhone.setText(data.getCompany().getPhone());
            tvAddress.setText(data.getCompany().getAddressDetail());
        }
        // Missing dates show as a dash.
        tv_start_time.setText(TextUtils.isEmpty(data.getWarningStartDate()) ? "-" : data.getWarningStartDate());
        tv_end_time.setText(TextUtils.isEmpty(data.getWarningEndDate()) ? "-" : data.getWarningEndDate());
        warningContents.clear();
        warningContents.addAll(data.getWarningContents() == null ? new ArrayList<>() : data.getWarningContents());
        if (warningContents.size() != 0) {
            String content = warningContents.get(0);
            SpannableString spanText = new SpannableString(content);
            // Bolds the prefix before the first closing bracket, which itself stays regular. For a
            // text made of the opening bracket, three characters and the closing bracket, indexOf
            // returns 4, so characters 0 to 3 are bold. Without the bracket the first four
            // characters are bold, or the whole text when it is shorter; for example, both
            // characters of a two-character text.
            if (content.contains("】")) {
                spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, content.indexOf("】"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(4, content.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv_err_content.setText(spanText);
            if (warningContents.size() > 1) {
                tv_see_all_content.setVisibility(View.VISIBLE);
            } else {
                tv_see_all_content.setVisibility(View.GONE);
            }
        } else {
            tv_see_all_content.setVisibility(View.GONE);
        }
        // Without a declare, the editor and the picked-reason text are cleared.
        if (data.getWarningDeclare() == null) {
            ll_yw_member_time.setVisibility(View.GONE);
            et_err_content.setText("");
            tv_alert_reason_yw.setText("");
        } else {
            // The maintenance block appears only when a maintainer user id is present. It then
            // preloads the editor, the reason ids and names, and the saved attachments. Images go
            // through addImageView, so they are also recorded in imagePaths and sent again on
            // submit. Any other file becomes the video, and the last one wins when there are
            // several.
            if (TextUtils.isEmpty(data.getWarningDeclare().getMaintainDeclareUserId())) {
                ll_yw_member_time.setVisibility(View.GONE);
            } else {
                ll_yw_member_time.setVisibility(View.VISIBLE);
                tvYwMember.setText(data.getWarningDeclare().getMaintainDeclareUserName());
                et_err_content.setText(data.getWarningDeclare().getMaintainResultContent());
                tvYwTime.setText(data.getWarningDeclare().getMaintainDeclareTime());
                reasonIds = data.getWarningDeclare().getReason();
                tv_alert_reason_yw.setText(data.getWarningDeclare().getReasonName());
                if (data.getWarningDeclare().getMaintainAttachment() != null
                        && data.getWarningDeclare().getMaintainAttachment().size() != 0) {
                    // Existing thumbnails are removed first, so a refresh does not add the saved
                    // images twice.
                    clearImageViews();
                    for (UploadFileInfo upf : data.getWarningDeclare().getMaintainAttachment()) {

                        if (ImageUtil.isImage(upf.getOssName())) {
                            addImageView("", upf.getOssName());
                        } else {
                            // Setting videoOssName makes the submit flow skip uploading and send
                            // this name directly.
                            videoOssName = upf.getOssName();
                            ivVideoPlay.setVisibility(View.VISIBLE);
                            ivDeleteVideo.setVisibility(View.VISIBLE);
                            llVideoNum.setVisibility(View.INVISIBLE);
                            ImageUtil.createBuilder(this).load(videoOssName)
                                    .setVideo(true)
                                    .into(ivVideoAdd);
                        }
                    }
                }
            }

            // The report section needs declare content. Its attachments refill the list behind
            // reportImageAdapter, which onLoadData creates before any request is sent.
            if (!TextUtils.isEmpty(data.getWarningDeclare().getDeclareContent())) {
                llReport.setVisibility(View.VISIBLE);
                llNoReport.setVisibility(View.GONE);
                tvReportContent.setText(data.getWarningDeclare().getDeclareContent());
                tvReportTime.setText(data.getWarningDeclare().getDeclareTime());
                tvReportMember.setText(data.getWarningDeclare().getDeclareUserName());
                if (data.getWarningDeclare().getAttachment() != null
                        && data.getWarningDeclare().getAttachment().size() != 0) {
                    rcvReportImage.setVisibility(View.VISIBLE);
                    reportAttachments.clear();
                    reportAttachments.addAll(data.getWarningDeclare()
                            .getAttachment());
                    reportImageAdapter.notifyDataSetChanged();
                }
            } else {
                llReport.setVisibility(View.GONE);
                llNoReport.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getWarningDeclare().getReasonName())) {
                tv_alert_reason.setText(data.getWarningDeclare().getReasonName());
            } else {
                tv_alert_reason.setText("-");
            }
        }
        // Hidden until a non-empty review list arrives; each bind builds a new adapter over that
        // list.
        rcv_warn_review.setVisibility(View.GONE);
        if (data.getWarnReviewList() != null && !data.getWarnReviewList().isEmpty()) {
            rcv_warn_review.setVisibility(View.VISIBLE);
            warnReviewAdapter = new AlertDetailWarnReviewAdapter(this, data.getWarnReviewList());
            rcv_warn_review.setAdapter(warnReviewAdapter);
        }
        // Requests the plant images for this alert; a successful answer arrives in
        // showCompanyImages.
        presenter.loadPlantWarnImages(alertId, alertType + "", AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Zoom per device on the device axis of a tall bar chart: 0.1, so the factor is a tenth of the
     * device count.
     */
    private float chartScale = 0.1f;

    /**
     * Builds a matrix that scales only the vertical direction, which on a horizontal bar chart is
     * the device axis. It hands the matrix to the viewport without invalidating; the caller's
     * later animateY redraws the chart.
     */
    private void scaleHbarZ(int num) {
        Matrix m = new Matrix();
        m.postScale(1, num * chartScale);
        chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);
    }

    private void scaleHbarC(int num) {
        Matrix m = new Matrix();
        m.postScale(1, num * chartScale);
        chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);
    }

    /**
     * Rebuilds the tag icons for one company image. Previous icons and tagPoints are cleared
     * first, and a null list leaves the image without tags. Only points with isWarn 1 are kept,
     * numbered from 0 in list order: for points A, B and C where only B and C are warnings, B gets
     * id 0 and C id 1. Errors from the tag view are printed and ignored, and the layout-ready
     * listener draws tagPoints again later.
     */
    private void bindDevicePoints(List<CompanyImageList.DevicePoint> points){
        tagPoints.clear();
        try {
            ivTag.clearIcons();
        }catch (Exception e){
            e.printStackTrace();
        }

        if (points==null){
            return;
        }
        List<CompanyImageList.DevicePoint> temp=new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getIsWarn()==1){
                temp.add(points.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            DeviceImageTagLayout.IconBean bean=new DeviceImageTagLayout.IconBean(i,
                    temp.get(i).getName(),temp.get(i).getX(),temp.get(i).getY(),2);
            tagPoints.add(bean);
        }
        try {
            if (tagPoints.size()!=0){
                ivTag.addIcons(tagPoints);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests the alert detail: the history call when isHistory is set, the live call otherwise.
     * The reply comes back through the presenter's View callbacks.
     */
    private void loadStatusList() {
        if (isHistory) {
            presenter.loadAlertHistoryDetail(alertId);
        } else {
            presenter.requestAlertDetail(alertId);
        }
    }

    /**
     * Sends both requests without waiting for either. The detail and the running data arrive
     * independently, so the text panels and the charts can update in either order.
     */
    private void reloadAlertData() {
        loadStatusList();
        loadAlertDetail();
    }

    /**
     * Requests per-device running data; the presenter delivers it to the running-data callbacks,
     * which end in refreshCharts.
     */
    private void loadAlertDetail() {
        if (isHistory) {
            presenter.loadHistoryWarningRunningData(alertId, declareId);
        } else {
            presenter.loadWarningRunningData(alertId, declareId);
        }
    }

    /**
     * 初始化横向柱状图
     */
    private void initHbarChartC() {
        chart_hbar_c.setNoDataText("暂无数据");
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        // Turned off so a tap highlights a single stacked segment instead of the whole bar.
        // Vertical scaling starts off; the render method enables it only for more than ten
        // devices.
        chart_hbar_c.setHighlightFullBarEnabled(false);

        chart_hbar_c.setDragEnabled(true);
        chart_hbar_c.setScaleXEnabled(true);
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);

        chart_hbar_c.setDrawBarShadow(false);
        chart_hbar_c.setDrawValueAboveBar(false);

        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);
        chart_hbar_c.getDescription().setEnabled(false);
        chart_hbar_c.getLegend().setEnabled(false);
        chart_hbar_c.setTouchHBar(true);
        XAxis xl = chart_hbar_c.getXAxis();
        xl.setTextColor(Color.parseColor("#666666"));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xl.setGranularity(1f);
        // 设置坐标的字体大小
        xl.setTextSize(12f);

        YAxis left = chart_hbar_c.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setGranularity(1f);
        // The left value axis keeps its range but prints nothing; the time labels come from the
        // right-axis formatter set in renderStatusBarsC.
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis right = chart_hbar_c.getAxisRight();
        right.setGranularity(1f);
        right.setAxisMinimum(0f);
        right.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * 初始化横向柱状图
     */
    private void initHbarChartZ() {
        // Same configuration as initHbarChartC, applied to the effect-1 chart.
        chart_hbar_z.setNoDataText("暂无数据");
        chart_hbar_z.setBackgroundColor(Color.WHITE);
        chart_hbar_z.setTouchEnabled(true);
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);

        chart_hbar_z.setDragEnabled(true);
        chart_hbar_z.setScaleXEnabled(true);
        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);

        chart_hbar_z.setDrawBarShadow(false);
        chart_hbar_z.setDrawValueAboveBar(false);

        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);
        chart_hbar_z.getDescription().setEnabled(false);
        chart_hbar_z.getLegend().setEnabled(false);
        chart_hbar_z.setTouchHBar(true);

        XAxis xl = chart_hbar_z.getXAxis();
        xl.setTextColor(Color.parseColor("#666666"));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xl.setGranularity(1f);
        // 设置坐标的字体大小
        xl.setTextSize(12f);

        YAxis left = chart_hbar_z.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setGranularity(1f);
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis right = chart_hbar_z.getAxisRight();
        right.setGranularity(1f);
        right.setAxisMinimum(0f);
        right.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation started in initView.
        refreshlayout.finishRefresh();
    }

    @Override
    public void showWarningRunningData(List<GetLineDeviceStatusData.DeviceStatus> devices) {
        // Refills the device lists in place and splits them by effect. Effect 0 goes to statusesC
        // and effect 1 to statusesZ. Any other value stays only in allStatuses, where it still
        // counts for the line chart and for the more-than-ten check.
        allStatuses.clear();
        statusesC.clear();
        statusesZ.clear();
        allStatuses.addAll(devices);
        for (GetLineDeviceStatusData.DeviceStatus status : allStatuses) {
            if (status.getEffect() == 0) {
                statusesC.add(status);
            }
            if (status.getEffect() == 1) {
                statusesZ.add(status);
            }
        }
        refreshCharts();
    }

    @Override
    public void showHistoryRunningData(List<GetLineDeviceStatusData.DeviceStatus> devices) {
        // Same split as showWarningRunningData.
        allStatuses.clear();
        statusesC.clear();
        statusesZ.clear();
        allStatuses.addAll(devices);
        for (GetLineDeviceStatusData.DeviceStatus status : allStatuses) {
            if (status.getEffect() == 0) {
                statusesC.add(status);
            }
            if (status.getEffect() == 1) {
                statusesZ.add(status);
            }
        }
        refreshCharts();
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rlData.setScrollView(scroll_view);
        initHbarChartC();
        initHbarChartZ();
        initAllPowerChart();
        // The review list cannot scroll by itself, so its rows move with the surrounding page.
        rcv_warn_review.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //Disable the function of scroll vertically
                return false;
            }
        });
        // Pull-to-refresh marks the presenter as loading and sends both requests again;
        // hideLoading ends the animation.
        refreshlayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) layout -> {
            presenter.setLoading(true);
            reloadAlertData();
        });
        // Each tab shows one of four panels and marks itself bold at 16 sp, while the other three
        // go to regular 14 sp.
        rgAlert.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_hbar:
                    rbHbar.getPaint().setFakeBoldText(true);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(false);
                    rbHbar.setTextSize(16.0f);
                    rbData.setTextSize(14.0f);
                    rbImage.setTextSize(14.0f);
                    rbVideo.setTextSize(14.0f);
                    llHbar.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    break;
                case R.id.rb_data:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(true);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(false);
                    rbHbar.setTextSize(14.0f);
                    rbData.setTextSize(16.0f);
                    rbImage.setTextSize(14.0f);
                    rbVideo.setTextSize(14.0f);
                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.VISIBLE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    break;
                case R.id.rb_image:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(true);
                    rbVideo.getPaint().setFakeBoldText(false);
                    rbHbar.setTextSize(14.0f);
                    rbData.setTextSize(14.0f);
                    rbImage.setTextSize(16.0f);
                    rbVideo.setTextSize(14.0f);
                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);
                    break;
                case R.id.rb_video:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(true);
                    rbHbar.setTextSize(14.0f);
                    rbData.setTextSize(14.0f);
                    rbImage.setTextSize(14.0f);
                    rbVideo.setTextSize(16.0f);
                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Checking the bar tab here runs the listener once, so the panels and fonts start out
        // consistent; onLoadData switches to the data tab in mode 3.
        rgAlert.check(R.id.rb_hbar);
        rcvReportImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        // Opens the power-contrast screen only when the detail and its company have loaded. An
        // alert without an end date uses the current time as its end.
        view_data.setOnClickListener(view -> {
            if (alertDetail != null && alertDetail.getCompany() != null) {
                Intent intent1 = new Intent(this, FromDetailAllDevicePowerContrastActivity.class);
                intent1.putExtra("companyId", alertDetail.getCompany().getId());
                intent1.putExtra("lineId", alertDetail.getLineId());
                intent1.putExtra("lineName", alertDetail.getLineName());
                intent1.putExtra("startTime", alertDetail.getWarningStartDate());
                intent1.putExtra("endTime", TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? DateUtils.getCurrentTime() : alertDetail.getWarningEndDate());
                startActivity(intent1);
            }
        });
        rbHbar.getPaint().setFakeBoldText(true);
        // When the tag view reports that its layout is ready, it redraws tagPoints, so points
        // bound before the image was laid out still appear.
        ivTag.setOnLayoutReadyListener(new DeviceImageTagLayout.OnLayoutReadyListener() {
            @Override
            public void onLayoutReady() {
                ivTag.clearIcons();
                ivTag.addIcons(tagPoints);
            }
        });
        ivTag.setOnLayoutReadyListener(new DeviceImageTagLayout.OnLayoutReadyListener() {
            @Override
            public void onLayoutReady() {
                ivTag.clearIcons();
                ivTag.addIcons(tagPoints);
            }
        });

        ivTag.setShowName(false);
        ivTag.setClickCanChangeBig(false);//点击图片时，是否能调整图片大小
        ivTag.setShowDWButton(false);
    }

    /**
     * Shows the first image with its warning points. The list must hold at least one image,
     * because its first element is read without a check.
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> images) {
        ll_no_image.setVisibility(View.INVISIBLE);
        rl_image_tag.setVisibility(View.VISIBLE);
        companyImages.clear();
        companyImages.addAll(images);
        ivTag.setImage(companyImages.get(0).getUrl());
        bindDevicePoints(companyImages.get(0).getPositions());
    }

    @Override
    public void onAlertRead(boolean success, int tab) {
        // A successful read mark, which onLoadData requests for push alerts, posts event 4128 on
        // the event bus.
        if (success) {
            EventBusUtils.post(4128);
        }
    }

    @Override
    public void onSubmitResult(boolean success) {
        // On success, posts event 4208 and closes the screen. On failure it only shows a toast, so
        // the feedback and attachments stay for another try.
        if (success) {
            ToastUtils.showToast("提交成功");
            EventBusUtils.post(4208);
            finish();
        } else {
            ToastUtils.showToast("提交失败");
        }
    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData data) {
        bindAlertDetail(data);
    }

    @Override
    public void showAlertSummary(GetAlertDetailData.AlertDetailData data) {
        // A null summary ends the screen: event 4148 is posted, a toast is shown and the activity
        // finishes. Otherwise it binds the data just as showAlertDetail does.
        if (data == null) {
            EventBusUtils.post(4148);
            ToastUtils.showToast("实时报警已结束");
            finish();
        } else {
            bindAlertDetail(data);
        }
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showToast(str);
    }

    @Override
    public void showError(int code, String msg) {
        // Codes 4354 and 4355 show the message and clear both bar charts. The line chart keeps its
        // data, and other codes are ignored.
        if (code == 4354) {
            ToastUtils.showToast(msg);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (code == 4355) {
            ToastUtils.showToast(msg);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
    }

    @Override
    public void showErrorCode(int code) {
        // 69633 only shows a toast, 69640 and 69641 clear both bar charts, and 69672 swaps the
        // image panel for its placeholder; other codes are ignored.
        if (code == 69633) {
            ToastUtils.showToast("获取企业信息失败，请稍后再试");
        }
        if (code == 69640) {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (code == 69641) {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (code==69672){
            ll_no_image.setVisibility(View.VISIBLE);
            rl_image_tag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onLoadData() {
        // Registers for EventBus first, so the reason picker's event reaches mOAMADEvent. The
        // intent comes in two shapes: normal extras, or a push alert whose serialized AlertMessage
        // supplies the id and type and which is marked read through the presenter. The push path
        // leaves ll_epb, ll_warn_review and rl_bottom at their layout visibility.
        EventBusUtils.register(this);
        if (!getIntent().getBooleanExtra("isFromJPush", false)) {
            alertId = getIntent().getStringExtra("id");
            topAlertType = getIntent().getIntExtra("topAlertType", 1);
            getIntent().getIntExtra("level", 1);
            isHistory = getIntent().getBooleanExtra("isHistory", false);
            isFromEpb = getIntent().getBooleanExtra("isFromEPB", false);
            alertType = getIntent().getIntExtra("type", -1);
            if (isHistory) {
                tv_end_txt.setText("结束时间：");
            } else {
                tv_end_txt.setText("当前时间：");
            }
            ll_epb.setVisibility(isFromEpb ? View.VISIBLE : View.GONE);
            ll_warn_review.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            AlertMessageList.AlertMessage alert = (AlertMessageList.AlertMessage)
                    getIntent().getSerializableExtra("alert");
            if (alert != null) {
                LogUtils.log(alert.toString());
                alertId = alert.getId();
                alertType = alert.getType();
                // Types 10, 11 and 12 switch a push alert to mode 3.
                if (alertType == 10 || alertType == 11 | alertType == 12) {
                    topAlertType = 3;
                }
                presenter.markAlertRead(alertId, 1, 0);
            }
        }
        // The adapters are attached before the first request, so bindAlertDetail always has them
        // to notify.
        videoPagerAdapter = new AlertVideoPagerAdapter(this, videoList);
        vp_video.setAdapter(videoPagerAdapter);
        reportImageAdapter = new ReportYWShowImageVideoAdapter(this, reportAttachments);
        rcvReportImage.setAdapter(reportImageAdapter);

        if (!TextUtils.isEmpty(alertId)) {
            reloadAlertData();
        } else {
            ToastUtils.showToast("暂无警报详情");
        }
        // Mode 3 hides the bar and video tabs, the data-panel entry and the line-name row, and
        // opens on the data tab; type 9 only hides the data-panel entry.
        if (topAlertType == 3) {
            rbHbar.setVisibility(View.GONE);
            rbVideo.setVisibility(View.GONE);
            view_data.setVisibility(View.GONE);
            ll_err_line.setVisibility(View.GONE);
            rgAlert.check(R.id.rb_data);
        } else {
            if (alertType == 9) {
                view_data.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe
    public void mOAMADEvent(EventBean event) {
        if (event.getEvent() == 4201) {
            List<SelectIdAndName> reasons = (List<SelectIdAndName>) event.getObj();
            if (reasons != null && reasons.size() > 0) {
                String temp_reason_id="";
                String temp_reason_name="";
                reasonIds="";
                for (SelectIdAndName reason : reasons) {
                    temp_reason_id+=reason.getId()+",";
                    temp_reason_name+=reason.getName()+",";
                }
                
                if (temp_reason_id.endsWith(",")){
                    reasonIds=temp_reason_id.substring(0, temp_reason_id.length()-1);
                }else {
                    reasonIds=temp_reason_id;
                }
                
                if (temp_reason_name.endsWith(",")){
                    temp_reason_name=temp_reason_name.substring(0, temp_reason_name.length()-1);
                }
                tv_alert_reason_yw.setText(temp_reason_name);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_oam_alert_detail;
    }

    @Override
    protected AlertDetailPresenter createPresenter() {
        return new AlertDetailPresenter(this);
    }

    LoadingDialog loadingDialog;

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * Builds the line chart from allStatuses. In mode 3 each device's working-condition values are
     * plotted with dashed limit lines and a left-axis range computed here. Otherwise each device's
     * running power is plotted in its own stored colour, and the axis keeps its automatic range,
     * since only mode 3 sets it and only onLoadData assigns the mode. Empty values split a
     * device's series into segments.
     */
    private void renderPowerChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        YAxis leftAxis = chartAllPower.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping
        float maxNum = 0f;
        float minNum = 0f;
        // Scans every non-empty value of every device. Both extremes start at 0, so maxNum never
        // ends below 0 and minNum never ends above 0.
        if (topAlertType == 3) {
            for (int j = 0; j < allStatuses.size(); j++) {
                for (int i = 0; i < allStatuses.get(j).getWorkingConditions().size(); i++) {
                    if (!TextUtils.isEmpty(allStatuses.get(j).getWorkingConditions().get(i).getValue())) {
                        float tempF = KeyboardUtils.toFloat(
                                allStatuses.get(j).getWorkingConditions().get(i).getValue()
                        );
                        if (tempF > maxNum) {
                            maxNum = tempF;
                        }
                        if (tempF < minNum) {
                            minNum = tempF;
                        }
                    }
                }
            }
        }
        // Padding example: max 50 and min 0 give an axis from -1 to 61, and a negative min is
        // scaled by 1.2 (-50 gives -61). With max and min both 0 the axis is fixed at -1 to 10.
        float tempMax = (maxNum * 1.2f) + 1;
        float tempMin = minNum < 0 ? (minNum * 1.2f) - 1 : (minNum * 0.8f) - 1;//由于负数值，所以是减去
        if (maxNum == 0 && minNum == 0) {
            tempMax = 10f;
            tempMin = -1f;
        }
        for (int j = 0; j < allStatuses.size(); j++) {
            List<List<Entry>> listEntry = new ArrayList<>();
            List<Entry> values1 = new ArrayList<>();

            if (topAlertType == 3) {
                // Counts empty values and notes whether the first or the last one is empty. For
                // the values "", 3, 4, "", 5, "" the count is 3 and both flags are set. The split
                // below then yields the segments [(1,3),(2,4)] and [(4,5)], each point keeping its
                // sample index as x.
                int total = allStatuses.get(j).getWorkingConditions().size();
                int count = 0;
                boolean isFirst = false;
                boolean isLast = false;
                for (int i = 0; i < allStatuses.get(j).getWorkingConditions().size(); i++) {
                    if (TextUtils.isEmpty(allStatuses.get(j).getWorkingConditions().get(i).getValue())) {
                        if (i == 0) {
                            isFirst = true;
                        }
                        count++;
                        if (i == total - 1) {
                            isLast = true;
                        }
                    }
                }
                if (count != 0) {
                    for (int i = 0; i < allStatuses.get(j).getWorkingConditions().size(); i++) {
                        if (!TextUtils.isEmpty(allStatuses.get(j).getWorkingConditions().get(i)
                                .getValue())
                        ) {
                            float tempF = KeyboardUtils.toFloat(
                                    allStatuses.get(j)
                                            .getWorkingConditions().get(i).getValue()
                            );
                            if (values1 == null) {
                                values1 = new ArrayList<>();
                            }
                            values1.add(new Entry(i, tempF));
                        } else {
                            if (values1 != null && values1.size() != 0) {
                                listEntry.add(values1);
                            }
                            // Setting the list to null ends the segment. The next non-empty value
                            // starts a fresh one, so consecutive gaps add nothing.
                            values1 = null;
                        }
                    }
                    if (values1 != null && values1.size() != 0) {
                        listEntry.add(values1);
                    }
                } else {
                    // With no gaps, every value goes into the single list created at the start of
                    // this device's loop.
                    for (int i = 0; i < allStatuses.get(j).getWorkingConditions().size(); i++) {

                        float tempF = KeyboardUtils.toFloat(
                                allStatuses.get(j).getWorkingConditions().get(i).getValue()
                        );
                        values1.add(new Entry(i, tempF));
                    }
                }


                // A limit equal to -2.0 is skipped. A lower limit at or below the current minimum
                // resets the minimum to limit*0.8-1; for example, a limit of -5 with a minimum of
                // -1 gives -5*0.8-1 = -5. Its label says minimum when an upper limit also exists,
                // and standard value otherwise.
                if (allStatuses.get(j).getLowerLimit() != -2.0f) {//LowerLimit
                    float limitLower = allStatuses.get(j).getLowerLimit();
                    if (tempMin >= limitLower) {
                        tempMin = (limitLower * 0.8f) - 1;
                    }
                    String text = "";
                    if (allStatuses.get(j).getUpperLimit() != -2.0f) {
                        text = "最小值：" + limitLower;
                    } else {
                        text = "标准值：" + limitLower;
                    }

                    LimitLine llStandard = new LimitLine(limitLower, text);
                    llStandard.setLineWidth(1f);
                    llStandard.setTextSize(8f);
                    llStandard.setLineColor(Color.parseColor("#1890FF"));
                    llStandard.setTextColor(Color.parseColor("#999999"));
                    llStandard.enableDashedLine(8f, 4f, 0f);
                    leftAxis.addLimitLine(llStandard);
                }
                // An upper limit at or above the current maximum raises it to limit*1.2+1; for
                // example, data up to 50 (maximum 61) with a limit of 80 gives 97. The label says
                // maximum when a lower limit also exists, and standard value otherwise.
                if (allStatuses.get(j).getUpperLimit() != -2.0f) {//UpperLimit
                    float limitUpper = allStatuses.get(j).getUpperLimit();
                    if (tempMax <= limitUpper) {
                        tempMax = (limitUpper * 1.2f) + 1;
                    }
                    if (tempMax == 0) {
                        tempMax = 15f;
                    }
                    String text = "";
                    if (allStatuses.get(j).getLowerLimit() != -2.0f) {
                        text = "最大值：" + limitUpper;
                    } else {
                        text = "标准值：" + limitUpper;
                    }

                    LimitLine llStandard = new LimitLine(limitUpper, text);
                    llStandard.setLineWidth(1f);
                    llStandard.setTextSize(8f);
                    llStandard.setLineColor(Color.parseColor("#1890FF"));
                    llStandard.setTextColor(Color.parseColor("#999999"));
                    llStandard.enableDashedLine(8f, 4f, 0f);
                    leftAxis.addLimitLine(llStandard);
                }

                //按限制线调整后的范围设置左轴
                leftAxis.setAxisMinimum(tempMin);
                // tempMin and tempMax carry over from device to device, so the limits of earlier
                // devices keep shaping the range applied for later ones; the last assignment is
                // the one the chart uses.
                leftAxis.setAxisMaximum(tempMax);
                // Mode 3 draws every series in one fixed colour, whether or not the series had
                // gaps.
                if (count == 0) {
                    //线1的设置
                    LineDataSet set1 = new LineDataSet(values1, allStatuses.get(j).getEquipName());
                    //设置平滑曲线
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    //设置曲线的平滑度   最大为1      默认值为0.2f
                    set1.setCubicIntensity(0.1f);
                    //不填充
                    set1.setDrawFilled(false);
                    //不显示圆点
                    set1.setDrawCircles(false);

                    set1.setLineWidth(2f);
                    set1.setDrawValues(false);
                    set1.setColor(Color.parseColor("#409EFF"));
                    set1.setDrawHorizontalHighlightIndicator(false);

                    dataSets.add(set1);
                } else {
                    if (allStatuses.get(j).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        allStatuses.get(j).setColor(color);
                    }
                    // A leading gap adds a one-point set at (0, 0) without a circle. This keeps
                    // the x range starting at index 0 even though the first drawn segment starts
                    // later; the trailing set does the same for the last index.
                    if (isFirst) {
                        List<Entry> first = new ArrayList<>();
                        first.add(new Entry(0, 0));

                        LineDataSet set2 = new LineDataSet(first, allStatuses.get(j)
                                .getEquipName());
                        //设置平滑曲线
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        //设置曲线的平滑度   最大为1      默认值为0.2f
                        set2.setCubicIntensity(0.1f);
                        //不填充
                        set2.setDrawFilled(false);
                        //不显示圆点
                        set2.setDrawCircles(false);

                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(Color.parseColor("#409EFF"));
                        set2.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set2);
                    }
                    for (int i = 0; i < listEntry.size(); i++) {
                        LineDataSet set2 = new LineDataSet(listEntry.get(i),
                                allStatuses.get(j)
                                        .getEquipName());
                        //设置平滑曲线
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        //设置曲线的平滑度   最大为1      默认值为0.2f
                        set2.setCubicIntensity(0.1f);
                        //不填充
                        set2.setDrawFilled(false);
                        //不显示圆点
                        set2.setDrawCircles(false);

                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(Color.parseColor("#409EFF"));
                        set2.setDrawHorizontalHighlightIndicator(false);

                        // A one-point segment cannot draw a line, so it gets a filled circle and a
                        // horizontal highlight line.
                        if (listEntry.get(i).size() == 1) {
                            set2.setDrawCircles(true);
                            set2.setDrawCircleHole(false);
                            set2.setCircleColor(Color.parseColor("#409EFF"));
                            set2.setDrawHorizontalHighlightIndicator(true);

                        }
                        dataSets.add(set2);
                    }
                    if (isLast) {
                        List<Entry> first = new ArrayList<>();
                        first.add(new Entry(allStatuses.get(j).getWorkingConditions().size() - 1, 0));

                        LineDataSet set2 = new LineDataSet(first, allStatuses.get(j)
                                .getEquipName());
                        //设置平滑曲线
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        //设置曲线的平滑度   最大为1      默认值为0.2f
                        set2.setCubicIntensity(0.1f);
                        //不填充
                        set2.setDrawFilled(false);
                        //不显示圆点
                        set2.setDrawCircles(false);

                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(Color.parseColor("#409EFF"));
                        set2.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set2);
                    }

                }

            } else {
                // Power mode: the same gap counting and splitting, applied to the running power
                // values.
                int total = allStatuses.get(j).getRunningPowers().size();
                int count = 0;
                boolean isFirst = false;
                boolean isLast = false;
                for (int i = 0; i < allStatuses.get(j).getRunningPowers().size(); i++) {
                    if (TextUtils.isEmpty(allStatuses.get(j).getRunningPowers().get(i)
                            .getPower())
                    ) {
                        if (i == 0) {
                            isFirst = true;
                        }
                        if (i == total - 1) {
                            isLast = true;
                            count++;
                        } else {
                            count++;
                        }
                    }
                }
                if (count != 0) {
                    for (int i = 0; i < allStatuses.get(j).getRunningPowers().size(); i++) {
                        if (!TextUtils.isEmpty(allStatuses.get(j).getRunningPowers().get(i)
                                .getPower())
                        ) {
                            float tempF = KeyboardUtils.toFloat(
                                    allStatuses.get(j).getRunningPowers().get(i)
                                            .getPower());
                            if (values1 == null) {
                                values1 = new ArrayList<>();
                            }
                            values1.add(new Entry(i, tempF));
                        } else {
                            if (values1 != null && values1.size() != 0) {
                                listEntry.add(values1);
                            }
                            values1 = null;
                        }
                    }
                    if (values1 != null && values1.size() != 0) {
                        listEntry.add(values1);
                    }
                } else {
                    for (int i = 0; i < allStatuses.get(j).getRunningPowers().size(); i++) {
                        float tempF = KeyboardUtils.toFloat(
                                allStatuses.get(j).getRunningPowers().get(i)
                                        .getPower()
                        );
                        values1.add(new Entry(i, tempF));
                    }
                }

                if (count == 0) {
                    //线1的设置
                    LineDataSet set1 = new LineDataSet(values1, allStatuses.get(j).getEquipName());
                    //设置平滑曲线
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    //设置曲线的平滑度   最大为1      默认值为0.2f
                    set1.setCubicIntensity(0.1f);
                    //不填充
                    set1.setDrawFilled(false);
                    //不显示圆点
                    set1.setDrawCircles(false);

                    set1.setLineWidth(2f);
                    set1.setDrawValues(false);
                    // A device whose colour is -1 gets a random colour stored on the device, so
                    // all its segments, and later renders of the same objects, share it.
                    if (allStatuses.get(j).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        set1.setColor(color);
                        allStatuses.get(j).setColor(color);
                    } else {
                        set1.setColor(allStatuses.get(j).getColor());
                    }

                    set1.setDrawHorizontalHighlightIndicator(false);

                    dataSets.add(set1);
                } else {
                    if (allStatuses.get(j).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        allStatuses.get(j).setColor(color);
                    }
                    // Same edge markers as in mode 3, drawn in the device's colour.
                    if (isFirst) {
                        List<Entry> first = new ArrayList<>();
                        first.add(new Entry(0, 0));

                        LineDataSet set2 = new LineDataSet(first, allStatuses.get(j)
                                .getEquipName());
                        //设置平滑曲线
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        //设置曲线的平滑度   最大为1      默认值为0.2f
                        set2.setCubicIntensity(0.1f);
                        //不填充
                        set2.setDrawFilled(false);
                        //不显示圆点
                        set2.setDrawCircles(false);

                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(allStatuses.get(j).getColor());
                        set2.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set2);
                    }
                    for (int i = 0; i < listEntry.size(); i++) {
                        LineDataSet set2 = new LineDataSet(listEntry.get(i),
                                allStatuses.get(j).getEquipName());
                        //设置平滑曲线
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        //设置曲线的平滑度   最大为1      默认值为0.2f
                        set2.setCubicIntensity(0.1f);
                        //不填充
                        set2.setDrawFilled(false);
                        //不显示圆点
                        set2.setDrawCircles(false);

                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(allStatuses.get(j).getColor());
                        set2.setDrawHorizontalHighlightIndicator(false);

                        if (listEntry.get(i).size() == 1) {
                            set2.setDrawCircles(true);
                            set2.setDrawCircleHole(false);
                            set2.setCircleColor(allStatuses.get(j).getColor());
                            set2.setDrawHorizontalHighlightIndicator(true);
                        }
                        dataSets.add(set2);
                    }
                    if (isLast) {
                        List<Entry> first = new ArrayList<>();
                        first.add(new Entry(allStatuses.get(j).getRunningPowers().size() - 1, 0));

                        LineDataSet set2 = new LineDataSet(first, allStatuses.get(j)
                                .getEquipName());
                        //设置平滑曲线
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        //设置曲线的平滑度   最大为1      默认值为0.2f
                        set2.setCubicIntensity(0.1f);
                        //不填充
                        set2.setDrawFilled(false);
                        //不显示圆点
                        set2.setDrawCircles(false);

                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(allStatuses.get(j).getColor());
                        set2.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set2);
                    }
                }
            }

        }
        // With no sets at all, the chart is cleared and shows its no-data text.
        if (dataSets.size() == 0) {
            chartAllPower.clear();
        } else {
            LineData data = new LineData(dataSets);
            chartAllPower.setData(data);

            XAxis xl = chartAllPower.getXAxis();
            // X labels are read by index from the first device's samples; for example, value 12
            // shows the HM text of its thirteenth sample. All devices share these labels.
            if (topAlertType == 3) {
                xl.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < allStatuses.get(0).getWorkingConditions().size()) {
                            return allStatuses.get(0).getWorkingConditions().get((int) value)
                                    .getHM();
                        }
                        return "";
                    }

                });
            } else {
                xl.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < allStatuses.get(0).getRunningPowers().size()) {
                            return allStatuses.get(0).getRunningPowers().get((int) value)
                                    .getHM();
                        }
                        return "";
                    }

                });
            }

            // The marker receives every device and the mode flag; HomeLineAllDevicePowerMarkerView
            // decides what it shows.
            MarkerView mv = new HomeLineAllDevicePowerMarkerView(this,
                    allStatuses, topAlertType == 3);
            mv.setChartView(chartAllPower); // For bounds control
            chartAllPower.setMarker(mv);

            YAxis rightAxis = chartAllPower.getAxisRight();
            rightAxis.setEnabled(false);

            chartAllPower.animateX(1200);//x轴的渐变
        }

    }

    /**
     * Compresses until the file is at most 50 MiB, feeding each output back in. A 120 MiB file
     * compressed to 70 MiB goes round again, and a second pass that reaches 40 MiB is uploaded. A
     * failed pass uploads that pass's input. An empty path ends in uploadFile, which returns at
     * once.
     */
    private void processVideo(String path) {
        if (!TextUtils.isEmpty(path)) {
            VideoCompressor.compress(this, path, new VideoCompressor.VideoCompressListener() {
                @Override
                public void onCompressed(String outputPath) {
                    File file=new File(outputPath);
                    LogUtils.log("cf-length="+file.length());
                    if (file.length()>1024*1024*50){
                        processVideo(outputPath);
                    }else {
                        uploadFile(outputPath,2);
                    }
                }

                @Override
                public void onCompressFailed(String outputPath, String originPath) {
                    uploadFile(originPath,2);
                }
            });
        } else {
            uploadFile(path,2);
        }

    }

    /**
     * Images to submit, keyed by the tag given to each thumbnail's delete button. The values are
     * OSS names, or local paths when addImageView is given one. The size of this map is the image
     * count behind the three-image limit and the counter text.
     */
    private Map<String, String> imagePaths = new HashMap<>();
    /**
     * Uploaded or saved video name. When it is non-empty, submit sends it without uploading.
     */
    private String videoOssName = "";
    /**
     * Local file of a picked video, waiting for the submit flow to upload it.
     */
    private String localVideoPath = "";
    /**
     * 1 after the image picker opens, 2 after the video picker; onActivityResult reads it.
     */
    private int pickMode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = new LocalMedia();
                    media.isCompressed();
                    for (LocalMedia media1 : selectList) {
                        if (pickMode == 1) {
                            if (media1.isCompressed()) {
                                uploadFile(media1.getCompressPath(),1);
                            } else if (media1.isCut()) {
                                uploadFile(media1.getCutPath(),1);
                            } else {
                                uploadFile(media1.getPath(),1);
                            }
                        } else {
                            if (media1.getPath().startsWith("content://")) {
                                localVideoPath = PictureFileUtils.getPath(this, Uri.parse(media1.getPath()));
                            }else {
                                localVideoPath = media1.getPath();
                            }
                            ivVideoPlay.setVisibility(View.VISIBLE);
                            llVideoNum.setVisibility(View.INVISIBLE);
                            ivDeleteVideo.setVisibility(View.VISIBLE);
                            ImageUtil.createBuilder(this).load(localVideoPath)
                                    .setVideo(true)
                                    .into(ivVideoAdd);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Empty paths are ignored. A video (type 2) first posts message 3, so the loading dialog shows
     * before the work starts; images upload without a dialog. The upload runs on the shared pool
     * with the folder prefix company/declare/, and its callback object receives this activity and
     * the path.
     */
    private void uploadFile(String path, int type) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (type == 2) {
            Message message = messageHandler.obtainMessage(3);//共享消息池获取新的消息对象
            messageHandler.sendMessage(message);
        }
        //app任务管理线程池
        ThreadPoolManager.getInstance().execute(() -> {
            if (type == 1) {
                FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/declare/",
                        new ImageUploadCallback(this, path));
            } else {
                FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/declare/",
                        new VideoUploadCallback(this, path));
            }
        });
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        //清除PictureSelector缓存
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
        if (ivTag != null) {
            try {
                ivTag.release();
                ivTag=null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the thumbnails recorded in imagePaths and empties it.
     */
    private void clearImageViews() {
        // Walks backward, so removing a child does not shift the ones still to visit. Only
        // children whose delete button carries a tag found in imagePaths are removed, so other
        // children, such as the add tile, stay.
        for (int i = llAddImage.getChildCount() - 1; i >= 0; i--) {
            View del = llAddImage.getChildAt(i).findViewById(R.id.iv_delete);
            if (del != null && imagePaths.containsKey(del.getTag())) {
                llAddImage.removeViewAt(i);
            }
        }
        imagePaths.clear();
        tvImageNum.setText("上传照片");
        rlImgAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one thumbnail for a local path, or for an OSS name when the path is empty, and records
     * it in imagePaths. The key is the timestamp with the current count appended, and it is stored
     * as the delete button's tag so the delete handler and clearImageViews can find the entry. The
     * view goes in just before the last child, so the add tile stays last.
     */
    private void addImageView(String path, String ossName) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all,
                null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);
        ImageUtil.createBuilder(this).load(TextUtils.isEmpty(path) ? ossName : path)
                .into(ivPic);
        final String[] paths = new String[]{TextUtils.isEmpty(path) ? ossName : path};
        ivPic.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this, 0, paths[0]));
        String time = DateUtils.getTimestamp() + imagePaths.size();
        ivDelete.setTag(time);
        imagePaths.put(time, TextUtils.isEmpty(path) ? ossName : path);
        // The counter shows n/3, e.g. 2/3 after the second image, and the add tile hides at three.
        int count = imagePaths.size();
        String tvTxt = count + "/3";
        tvImageNum.setText(tvTxt);
        if (count >= 3) {
            rlImgAdd.setVisibility(View.GONE);
        }
        // Deleting removes the entry and the view and always brings back the add tile, since the
        // count is now below three; the counter text resets when the last image goes.
        ivDelete.setOnClickListener(v -> {
            String myTime = (String) v.getTag();
            imagePaths.remove(myTime);
            llAddImage.removeView(view);
            rlImgAdd.setVisibility(View.VISIBLE);
            if (imagePaths.size() == 0) {
                tvImageNum.setText("上传照片");
            } else {
                String text = imagePaths.size() + "/3";
                tvImageNum.setText(text);
            }
        });
        llAddImage.addView(view, llAddImage.getChildCount() - 1);
    }
}
