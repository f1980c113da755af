/*
 * Shows one alert in detail and lets the user file a text response with up to three photos and one
 * video. onLoadData reads the alert id and mode flags from the intent, then fetchAlertDetail asks
 * the presenter for the alert detail and for per-device running data. The presenter answers
 * through the view callbacks. bindAlertDetail fills the company and declaration panels and
 * requests the plant images. showWarningRunningData and showHistoryRunningData split the devices
 * into two groups and call refreshCharts, which draws two stacked horizontal bar charts of status
 * runs and a line chart of power or working-condition readings. Photos upload as soon as they are
 * picked, while the video uploads only on submit. Upload progress and results reach the UI as
 * handler messages with what codes 1 to 4, and a finished video upload triggers submitDeclare.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view half of the alert-detail MVP pair. The base class takes the layout and top view
 * ids from the overrides below, and createPresenter supplies the AlertDetailPresenter that every
 * presenter call in this class goes through.
 */
public class AlertDetailActivity extends BaseActivity<AlertDetailContract.View, AlertDetailPresenter> implements AlertDetailContract.View {

    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.rcv_yw_image)
    RecyclerView rcvYwImage;
    @BindView(R.id.tv_yw_content)
    TextView tvYwContent;
    @BindView(R.id.tv_yw_time)
    TextView tvYwTime;
    @BindView(R.id.tv_yw_member)
    TextView tvYwMember;
    @BindView(R.id.ll_yw)
    LinearLayout llYw;
    @BindView(R.id.ll_no_yw)
    LinearLayout llNoYw;
    @BindView(R.id.rb_hbar)
    RadioButton rbHbar;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rg_alert)
    RadioGroup rgAlert;
    @BindView(R.id.ll_hbar)
    LinearLayout llHbar;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_no_report)
    LinearLayout llNoReport;
    @BindView(R.id.rcv_report_image)
    RecyclerView rcvReportImage;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_member)
    TextView tvReportMember;

    /**
     * Holds the remote name of the uploaded video. Handler message 1 sets it, and submitDeclare
     * sends it. It is cleared before each submit attempt and when the video is deleted, and
     * rl_video_add plays it when no local path is set.
     */
    private String uploadedVideoUrl;
    @BindView(R.id.ll_warn_review)
    LinearLayout ll_warn_review;
    @BindView(R.id.ll_err_line)
    LinearLayout ll_err_line;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.iv_image_add)
    ImageView ivImageAdd;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.rcv_warn_review)
    RecyclerView rcv_warn_review;
    @BindView(R.id.ll_image_num)
    LinearLayout llImageNum;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;

    @BindView(R.id.et_err_content)
    EditText et_err_content;

    @BindView(R.id.iv_video_add)
    ImageView ivVideoAdd;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.ll_video_num)
    LinearLayout llVideoNum;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    /**
     * Created lazily by the first click that needs a permission, then reused by later clicks.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.rl_data)
    MapRelativeLayout rlData;

    @BindView(R.id.ll_epb)
    LinearLayout ll_epb;
    @BindView(R.id.ll_call_phone_yw)
    LinearLayout ll_call_phone_yw;

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;

    @BindView(R.id.rl_image_tag)
    RelativeLayout rl_image_tag;
    @BindView(R.id.iv_tag)
    DeviceImageTagLayout ivTag;

    /**
     * Holds the file path of the video picked in the gallery. The video is not uploaded when
     * picked; the submit button reads this path to decide between compressing, uploading or
     * submitting at once.
     */
    private String localVideoPath;

    @BindView(R.id.rl_status1_7)
    RelativeLayout rl_status1_7;

    @BindView(R.id.rl_status8)
    RelativeLayout rl_status8;

    /**
     * Holds every device from the latest running-data response. The power chart, its marker and
     * the see-more screen read this full list, while the two lists below hold the effect 0 and
     * effect 1 subsets for the bar charts.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> cDeviceStatuses = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> zDeviceStatuses = new ArrayList<>();

    @BindView(R.id.tv_line_name)
    TextView tvLineName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;

    /**
     * A value of 3 switches the screen to working-condition mode: the bar and video tabs are
     * hidden and the line chart plots workingConditions instead of runningPowers. It is set from
     * the push type or the topAlertType extra.
     */
    int alertType = 1;
    String alertId = "";
    /**
     * Stays -1 unless the intent supplies a type. It is sent as text with the plant image request,
     * and 9 hides the power-contrast link.
     */
    int type = -1;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Chooses between the history and live presenter calls for both the detail and the running
     * data, and switches the end-time label.
     */
    boolean isHistory = false;

    boolean isFromEpb = false;

    @BindView(R.id.ll_no_video)
    LinearLayout ll_no_video;

    @BindView(R.id.isrl_hbar)
    InterceptScrollRelativeLayout isrl_hbar;

    /**
     * Filled from the detail's warningContents. Only the first entry is shown inline, and
     * ErrContentDialog gets the whole list.
     */
    List<String> warningContents = new ArrayList<>();

    @BindView(R.id.view_data)
    View view_data;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_txt)
    TextView tv_end_txt;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_alert_reason)
    TextView tv_alert_reason;

    @BindView(R.id.tv_err_content)
    TextView tv_err_content;
    @BindView(R.id.tv_see_all_content)
    TextView tv_see_all_content;


    /**
     * Shared with videoPagerAdapter, so bindAlertDetail refills this same list and then notifies
     * the adapter instead of replacing it.
     */
    List<GetAlertDetailData.AlertVideo> videoList = new ArrayList<>();
    @BindView(R.id.vp_video)
    ViewPager vp_video;
    @BindView(R.id.tv_see_more_hbr)
    TextView tv_see_more_hbr;

    /**
     * Multiplied by the device count to get the vertical zoom of a tall bar chart; for example, 12
     * devices give 12 × 0.1 = 1.2.
     */
    private float zoomFactor = 0.1f;

    String alertCode = "";

    AlertVideoPagerAdapter videoPagerAdapter;
    /**
     * Stays null until bindAlertDetail gets a non-null detail. The submit button and the
     * power-contrast link check it first.
     */
    GetAlertDetailData.AlertDetailData alertDetail;

    AlertDetailWarnReviewAdapter warnReviewAdapter;

    @BindView(R.id.chart_all_power)
    LineChart chartAllPower;
    /**
     * Backs ywImageAdapter. It is cleared and refilled in place so the adapter keeps seeing the
     * same list.
     */
    List<UploadFileInfo> ywAttachments = new ArrayList<>();
    ReportYWShowImageVideoAdapter ywImageAdapter;

    @BindView(R.id.tv_ywdw)
    TextView tv_ywdw;

    /**
     * Backs reportImageAdapter and is refilled in place, the same way as ywAttachments.
     */
    List<UploadFileInfo> reportAttachments = new ArrayList<>();
    ReportYWShowImageVideoAdapter reportImageAdapter;

    /**
     * Holds the plant images from showCompanyImages. The first image is shown with tags, and the
     * whole list goes to DeviceImageActivity.
     */
    List<CompanyImageList.CompanyImage> deviceImages = new ArrayList<>();

    /**
     * Holds the icons built by bindDeviceTags. The layout-ready listener reads the same list, so
     * the icons can be applied again after the tag view is laid out.
     */
    List<DeviceImageTagLayout.IconBean> deviceImageTags = new ArrayList<>();

    /**
     * Created on first use, either by handler message 3 or by the submit path before compression.
     * It is then reused for the progress text and dismissed by message 4.
     */
    LoadingDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_detail;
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
     * Configures the charts and listeners once. It runs before onLoadData, so the tab listener and
     * chart settings exist before any data arrives.
     */
    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        rlData.setScrollView(scroll_view);

        setupCChart();
        setupZChart();
        setupPowerChart();

        // Turning off the list's own vertical scrolling leaves the review items to scroll with the
        // outer NestedScrollView.
        rcv_warn_review.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A pull-to-refresh turns on the presenter's loading state and fetches both requests
        // again. hideLoading ends the refresh animation.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            presenter.setLoading(true);
            fetchAlertDetail();
        });

        // Each case bolds the checked button and enlarges it to 16 while the other three drop to
        // 14, then shows only the matching panel: bar charts, data, image or video.
        rgAlert.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_hbar:
                    rbHbar.getPaint().setFakeBoldText(true);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(false);

                    rbHbar.setTextSize(16);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(14);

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

                    rbHbar.setTextSize(14);
                    rbData.setTextSize(16);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(14);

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

                    rbHbar.setTextSize(14);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(16);
                    rbVideo.setTextSize(14);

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

                    rbHbar.setTextSize(14);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(16);

                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // Checking the bar tab here fires the listener above, so the screen opens with only the
        // bar panel visible. onLoadData may later switch to the data tab.
        rgAlert.check(R.id.rb_hbar);

        rcvYwImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvReportImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Opens the power comparison screen for this alert's company and line over the alert
        // window. An alert without an end date gets the current time as its end, for example an
        // alert that is still running.
        view_data.setOnClickListener(v -> {
            if(alertDetail!=null&&alertDetail.getCompany()!=null){
                Intent intent =new Intent(AlertDetailActivity.this, FromDetailAllDevicePowerContrastActivity.class);
                intent.putExtra("companyId",alertDetail.getCompany().getId());
                intent.putExtra("lineId",alertDetail.getLineId());
                intent.putExtra("lineName",alertDetail.getLineName());
                intent.putExtra("startTime",alertDetail.getWarningStartDate());
                intent.putExtra("endTime",TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? DateUtils.getCurrentTime() : alertDetail.getWarningEndDate());
                startActivity(intent);
            }
        });

        rbHbar.getPaint().setFakeBoldText(true);

        // Whenever the tag view reports that its layout is ready, it clears its icons and adds the
        // current deviceImageTags again, so it shows the latest bindDeviceTags result.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(deviceImageTags);
        });
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(deviceImageTags);
        });

        // Sets the tag view to a read-only preview: no point names, no enlarging on click and no
        // extra button. Tapping view_image_tag opens the full image screen.
        ivTag.setShowName(false);
        ivTag.setClickCanChangeBig(false);
        ivTag.setShowDWButton(false);
    }

    /**
     * Replaces deviceImages with the new list, shows the first image and tags its warning points.
     * Because of the get(0) calls, the list must not be empty.
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> list) {
        ll_no_image.setVisibility(View.INVISIBLE);
        rl_image_tag.setVisibility(View.VISIBLE);

        deviceImages.clear();
        deviceImages.addAll(list);

        ivTag.setImage(deviceImages.get(0).getUrl());
        bindDeviceTags(deviceImages.get(0).getPositions());
    }

    /**
     * Reads the intent in one of two modes, a push notification or normal navigation, then creates
     * the adapters and starts the fetch. Finally it hides tabs depending on alertType and type.
     */
    @Override
    protected void onLoadData() {

        // In push mode the id and type come from the serialized AlertMessage. Types 10, 11 and 12
        // switch to working-condition mode, and the alert is marked read; a successful mark makes
        // onAlertRead post event 4128.
        if (getIntent().getBooleanExtra("isFromJPush", false)) {
            AlertMessageList.AlertMessage alert = (AlertMessageList.AlertMessage) getIntent().getSerializableExtra("alert");
            if (alert != null) {
                LogUtils.log(alert.toString());

                alertId = alert.getId();
                type = alert.getType();

                if (type == 10 || type == 11 | type == 12) {
                    alertType = 3;
                }

                presenter.markAlertRead(alertId, 1, 0);
            }
        } else {
            // In normal navigation, each flag comes from its own extra. Level defaults to 1, and
            // topAlertType defaults to 1, which is the bar-chart mode.
            alertId = getIntent().getStringExtra("id");

            alertType = getIntent().getIntExtra("topAlertType", 1);
            int level = getIntent().getIntExtra("level", 1);
            isHistory = getIntent().getBooleanExtra("isHistory", false);
            isFromEpb = getIntent().getBooleanExtra("isFromEPB", false);

            type = getIntent().getIntExtra("type", -1);

            if (isHistory) {
                tv_end_txt.setText("结束时间：");
            } else {
                tv_end_txt.setText("当前时间：");
            }

            // When opened from EPB, the ll_epb row replaces the call-maintenance row.
            if (isFromEpb) {
                ll_epb.setVisibility(View.VISIBLE);
                ll_call_phone_yw.setVisibility(View.GONE);
            } else {
                ll_epb.setVisibility(View.GONE);
                ll_call_phone_yw.setVisibility(View.VISIBLE);
            }


            // The review list and the bottom submit bar appear only for EPB entries at level 2. In
            // every other case the text input and submit button stay hidden.
            if (isFromEpb && level == 2) {
                ll_warn_review.setVisibility(View.VISIBLE);
                rl_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_warn_review.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
            }
        }

        // The adapters must exist before fetchAlertDetail, because bindAlertDetail calls
        // notifyDataSetChanged on them when the detail arrives.
        videoPagerAdapter = new AlertVideoPagerAdapter(this, videoList);

        vp_video.setAdapter(videoPagerAdapter);

        ywImageAdapter = new ReportYWShowImageVideoAdapter(this, ywAttachments);
        rcvYwImage.setAdapter(ywImageAdapter);

        reportImageAdapter = new ReportYWShowImageVideoAdapter(this, reportAttachments);
        rcvReportImage.setAdapter(reportImageAdapter);

        // Without an id no request is sent. Only the toast appears and the panels keep their
        // layout defaults.
        if (!TextUtils.isEmpty(alertId)) {
            fetchAlertDetail();
        } else {
            ToastUtils.showToast("暂无警报详情");
        }

        // Working-condition alerts have no bar or video view and no power-contrast link, so the
        // data tab is checked instead. Outside that mode, type 9 hides only the contrast link.
        if (alertType == 3) {
            rbHbar.setVisibility(View.GONE);
            rbVideo.setVisibility(View.GONE);
            view_data.setVisibility(View.GONE);
            ll_err_line.setVisibility(View.GONE);
            rgAlert.check(R.id.rb_data);
        } else {
            if (type == 9) {
                view_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the detail request and the running-data request one after the other. Each result
     * reaches the view through its own callback, so the panels and the charts fill independently.
     */
    private void fetchAlertDetail() {
        fetchDeviceStatus();

        fetchStatusList();
    }

    /**
     * History alerts use the history detail call and live ones use the live call. Both end up in
     * bindAlertDetail.
     */
    private void fetchDeviceStatus() {
        if (isHistory) {
            presenter.loadAlertHistoryDetail(alertId);
        } else {
            presenter.requestAlertDetail(alertId);
        }
    }

    /**
     * Running data is requested with alertId and alertCode. The results go to
     * showHistoryRunningData or showWarningRunningData, both of which call refreshCharts.
     */
    private void fetchStatusList() {
        if (isHistory) {
            presenter.loadHistoryWarningRunningData(alertId, alertCode);
        } else {
            presenter.loadWarningRunningData(alertId, alertCode);
        }
    }

    /**
     * Sets up the effect 0 bar chart. In a horizontal bar chart the X axis lists devices and the
     * two Y axes run along the bars. Only horizontal zoom is allowed until a render with more than
     * 10 devices turns vertical zoom on.
     */
    private void setupCChart() {
        chart_hbar_c.setNoDataText("暂无数据");
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        chart_hbar_c.setHighlightFullBarEnabled(false);
        chart_hbar_c.setDragEnabled(true);
        chart_hbar_c.setScaleXEnabled(true);
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);

        chart_hbar_c.setDrawBarShadow(false);
        chart_hbar_c.setDrawValueAboveBar(false);

        YAxis leftAxis = chart_hbar_c.getAxisLeft();
        leftAxis.setEnabled(true);
        YAxis rightAxis = chart_hbar_c.getAxisRight();
        rightAxis.setEnabled(true);
        Description description = chart_hbar_c.getDescription();
        description.setEnabled(false);
        Legend legend = chart_hbar_c.getLegend();
        legend.setEnabled(false);
        chart_hbar_c.setTouchHBar(true);

        XAxis xAxis = chart_hbar_c.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);

        leftAxis = chart_hbar_c.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1);
        // Returning an empty string hides the left value-axis labels. The time labels come from
        // the right axis formatter set in renderCDeviceChart.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // A granularity of 1 keeps one label per reading index, and the labels sit outside the
        // plot area.
        rightAxis = chart_hbar_c.getAxisRight();
        rightAxis.setGranularity(1);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Same setup as setupCChart, applied to the effect 1 chart.
     */
    private void setupZChart() {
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

        YAxis leftAxis = chart_hbar_z.getAxisLeft();
        leftAxis.setEnabled(true);
        YAxis rightAxis = chart_hbar_z.getAxisRight();
        rightAxis.setEnabled(true);
        Description description = chart_hbar_z.getDescription();
        description.setEnabled(false);
        Legend legend = chart_hbar_z.getLegend();
        legend.setEnabled(false);
        chart_hbar_z.setTouchHBar(true);

        XAxis xAxis = chart_hbar_z.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);

        leftAxis = chart_hbar_z.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        rightAxis = chart_hbar_z.getAxisRight();
        rightAxis.setGranularity(1);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Handles only a successful picker result with CHOOSE_REQUEST. pickMediaType, set just before
     * the picker opened, decides whether the items are photos to upload now or a video to keep for
     * submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> pickPictures = PictureSelector.obtainMultipleResult(data);

                    new LocalMedia().isCompressed();

                    // For each photo the compressed path is preferred, then the cropped path, then
                    // the original. Each is uploaded at once and later appears through handler
                    // message 1.
                    if (pickMediaType == 1) {
                        for (LocalMedia media : pickPictures) {
                            if(media.isCompressed()){
                                uploadFile(media.getCompressPath(),1);
                            }else {
                                if (media.isCut()) {
                                    uploadFile(media.getCutPath(),1);
                                } else {
                                    uploadFile(media.getPath(),1);
                                }
                            }
                        }
                    } else {

                        for (LocalMedia media : pickPictures) {
                            if (media.getPath().startsWith("content://")) {
                                localVideoPath = PictureFileUtils.getPath(this, Uri.parse(media.getPath()));
                            } else {
                                localVideoPath = media.getPath();
                            }
                            ivVideoPlay.setVisibility(View.VISIBLE);
                            llVideoNum.setVisibility(View.INVISIBLE);
                            ivDeleteVideo.setVisibility(View.VISIBLE);
                            ImageUtil.createBuilder(this).load(localVideoPath).setVideo(true).into(ivVideoAdd);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Set by the image-add or video-add click just before the picker opens, and read by
     * onActivityResult.
     */
    private int pickMediaType = 1;//1 图片，2视频

    /**
     * An empty path is ignored. For a video, message 3 first shows the progress dialog. The upload
     * to the company/declare/ folder runs on the pool thread with a callback that gets this
     * activity and the path.
     */
    private void uploadFile(String path, int uploadFileType) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (uploadFileType == 2) {
            Message message = handler.obtainMessage();
            message.what = 3;
            handler.sendMessage(message);
        }

        ThreadPoolManager.getInstance().execute(() -> {
            if (uploadFileType == 1) {
                FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/declare/", new ImageUploadCallback(this, path));
            } else {
                FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/declare/", new VideoUploadCallback(this, path));
            }
        });
    }

    /**
     * Set in onDestroy and checked by the handler, so messages that arrive late do not touch views
     * or start a submit.
     */
    boolean isDestroyed = false;

    @Override
    protected void onDestroy() {
        // The flag is set and pending messages are removed before super.onDestroy, so no queued
        // upload message runs against a destroyed screen.
        isDestroyed = true;

        handler.removeCallbacksAndMessages(null);

        super.onDestroy();

        // Clears the picker's cache directory, which holds compressed and cropped copies of picked
        // media. Tag view release errors are only printed.
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());

        if (ivTag != null) {
            try {
                ivTag.release();
                ivTag = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A Handler without a looper argument binds to the thread that builds the activity, the main
     * thread, so these cases can update views. Each what code has a fixed meaning.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (isDestroyed) {
                return;
            }

            switch (msg.what) {
                // Message 1 carries an UploadFileInfo. A photo becomes a thumbnail, with its
                // remote name as both source and stored value. A video stores its remote name and
                // submits at once, which is why a video upload ends the submit flow.
                case 1:
                    UploadFileInfo info = (UploadFileInfo) msg.obj;
                    if (info.getFileType() == 1) {
                        addImageThumb("", info.getOssName());
                    } else {
                        if (ivDeleteVideo != null) {
                            ivDeleteVideo.setVisibility(View.VISIBLE);
                        }
                        uploadedVideoUrl = info.getOssName();
                        submitDeclare();
                    }
                    break;
                // Message 2 carries the progress text for the dialog. It is ignored if the dialog
                // was never created.
                case 2:
//                    进度
                    String progress = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                    break;
                // Message 3 creates the dialog on first use and shows it. It resets the message
                // text, which the compression path may have set to a different string.
                case 3:
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(AlertDetailActivity.this, "文件上传中...", "1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                // Message 4 dismisses the dialog if there is one.
                case 4:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Builds the effect 0 chart with one stacked bar per device. Each stack segment is a run of
     * equal consecutive statuses, and its length is the number of readings in the run. For
     * example, statuses 1,1,2,2,2,1 give runs of 2, 3 and 1 with statuses 1, 2 and 1.
     */
    private void renderCDeviceChart() {

        List<BarEntry> list = new ArrayList<>();
        Map<Integer, Integer> map = new HashMap<>();

        // For each device index, deviceMap maps a local run index to that run's status. The click
        // marker uses it to name the status of the tapped segment.
        Map<Integer, Map<Integer, Integer>> deviceMap = new HashMap<>();

        // size is the reading count of the first device that is reached and is later used as the
        // axis maximum. biaoShiShu is the global segment index across all bars. is8 records
        // whether any reading had status 8.
        int size = 0;
        int biaoShiShu = 0;
        int is8 = 0;

        for (int i = 0; i < cDeviceStatuses.size(); i++) {
            if (size == 0) {
                size = cDeviceStatuses.get(i).getRunningStatuses().size();
            }

            Map<Integer, Integer> innerMap = new HashMap<>();
            Map<Integer, Integer> xxMap = new HashMap<>();
            int temp = -1;

            int tempIndex = 0;

            for (int j = 0; j < cDeviceStatuses.get(i).getRunningStatuses().size(); j++) {

                int status = cDeviceStatuses.get(i).getRunningStatuses().get(j).getStatus();

                // Statuses 2, 5, 6, 7 and 8 mark the device as in error, and the device label then
                // gets the <异常> suffix.
                if (status == 2 || status == 5 || status == 6 || status == 7 || status == 8) {

                    cDeviceStatuses.get(i).setError(true);
                }
                if (status == 8) {
                    is8 = 1;
                }


                // temp is -1 only for the first reading, which opens run 0 with a count of 1.
                if (temp == -1) {
                    //第一次进来
                    innerMap.put(tempIndex, 1);
                    xxMap.put(tempIndex, status);
                } else {
                    // A repeat of the previous status adds one to the current run. A different
                    // status opens the next local run and also advances the global segment index.
                    if (temp == status) {
                        //第N次进来，与上一次一样
                        if (innerMap.containsKey(tempIndex)) {
                            int num = innerMap.get(tempIndex);
                            innerMap.put(tempIndex, num + 1);
                        } else {
                            innerMap.put(tempIndex, 1);
                            xxMap.put(tempIndex, status);
                        }
                    } else {
                        //第N次进来，与上一次不一样
                        tempIndex++;
                        innerMap.put(tempIndex, 1);
                        xxMap.put(tempIndex, status);

                        biaoShiShu++;
                    }
                }

                // Records the status of the current global segment. Later readings of the same run
                // write the same key again, so map ends with exactly one entry per segment.
                map.put(biaoShiShu, status);

                temp = status;
            }
            // Stores this device's run statuses under its bar index for the marker view.
            deviceMap.put(i, xxMap);
            // Advancing the counter after each device with readings keeps the next device's first
            // run from sharing a key with this device's last run. For the example above, this
            // device uses keys 0 to 2 and the next device starts at 3.
            if (!innerMap.isEmpty()) biaoShiShu++;

            // 每个设备按连续相同的状态分段，数组中存放各段的点数
            float[] ratios = new float[innerMap.size()];
            // The local run keys are consecutive from 0, so each key is a valid index. For the
            // example runs the array is [2, 3, 1].
            for (Map.Entry<Integer, Integer> entry : innerMap.entrySet()) {
                ratios[entry.getKey()] = entry.getValue();
            }
            // Bar i is device i, which is why the X formatter below can map a value straight back
            // to cDeviceStatuses.
            list.add(new BarEntry(i, ratios));

        }

        // Hides the number that would otherwise be drawn on each segment.
        BarDataSet set1 = new BarDataSet(list, "");
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

//        跟据map确定给的颜色

        int colors[] = new int[map.size()];

        // 循环设置不同的颜色
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {

            // The data set gives colors to stacked segments in order across every bar, so the
            // color at global key k paints the k-th segment. A status outside 0 to 8 leaves its
            // slot at 0, which is a fully transparent color.
            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
        }

        set1.setColors(colors);
        // Tapping a bar darkens it with black at alpha 20 and shows the marker.
        set1.setHighLightAlpha(20);
        set1.setHighlightEnabled(true);
//         在点击时，为点击的柱子设置颜色
        set1.setHighLightColor(Color.BLACK); // 设置点击时的颜色
        BarData data1 = new BarData(set1);
        chart_hbar_c.setData(data1);

        // The marker gets the same device list and the run statuses built above, so it can
        // describe the tapped segment.
        HBarClickMarkerView mv = new HBarClickMarkerView(this, cDeviceStatuses, deviceMap);
        mv.setChartView(chart_hbar_c);
        chart_hbar_c.setMarker(mv);

        // Both value axes end at the first device's reading count, so a full bar spans the whole
        // time window.
        AxisBase a = chart_hbar_c.getAxisLeft();
        a.setAxisMaximum(size);

        a = chart_hbar_c.getAxisRight();
        a.setAxisMaximum(size);

        if (cDeviceStatuses.size() != 0) {

            if (cDeviceStatuses.get(0).getRunningStatuses() != null) {
                a = chart_hbar_c.getAxisRight();
                // Labels the right axis by reading index using the first device's readings. Index
                // 0 shows getTime. A later index shows getTime when its getMD matches the previous
                // reading and getMD_HM when it differs, so the date appears where it changes.
                a.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {

                        if (value >= 0 && value < cDeviceStatuses.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == cDeviceStatuses.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            if (value ==0){
                                return cDeviceStatuses.get(0).getRunningStatuses().get(index).getTime();
                            }else if(value >= 1){
                                if (TextUtils.equals(cDeviceStatuses.get(0).getRunningStatuses().get(index -1).getMD(),cDeviceStatuses.get(0).getRunningStatuses().get(index).getMD())){
                                    return cDeviceStatuses.get(0).getRunningStatuses().get(index).getTime();
                                }else {
                                    return cDeviceStatuses.get(0).getRunningStatuses().get(index).getMD_HM();
                                }
                            }
                        }
                        return "";
                    }
                });
            }

            int a4 = cDeviceStatuses.size() - 6;

            // With more than 10 devices the chart grows 20 dp per device beyond 6; for example, 12
            // devices give 210 + 6 × 20 = 330 dp. Vertical zoom is turned on, isrl_hbar gets the
            // scroll view and the view starts zoomed by 12 × 0.1 = 1.2.
            if (cDeviceStatuses.size() > 10) {
                int a5 = 210 + a4 * 20;//每多一个设备高度加20dp

                int a3 = UIUtils.dpToPx(a5);
                ViewGroup.LayoutParams layoutParams12 = chart_hbar_c.getLayoutParams();
                layoutParams12.height = a3;
                chart_hbar_c.setLayoutParams(layoutParams12);

                chart_hbar_c.setScaleYEnabled(true);

                isrl_hbar.setScrollView(scroll_view);
                scaleCChart(cDeviceStatuses.size());
            } else {
                // With 4 to 10 devices the height is fixed at 210 dp, and with 3 or fewer the
                // layout height is left as it is. Vertical zoom is turned off, and the identity
                // matrix undoes any zoom left from an earlier render.
                if (cDeviceStatuses.size() > 3) {
                    int a5 = 210;
                    int a3 = UIUtils.dpToPx(a5);
                    ViewGroup.LayoutParams layoutParams12 = chart_hbar_c.getLayoutParams();
                    layoutParams12.height = a3;
                    chart_hbar_c.setLayoutParams(layoutParams12);
                }
                chart_hbar_c.setScaleYEnabled(false);
                isrl_hbar.setScrollView(null);

                Matrix matrix = new Matrix();
                matrix.postScale(1f, 1f);
                chart_hbar_c.getViewPortHandler().refresh(matrix, chart_hbar_c, false);

            }

            // Asks for one label per device. Each label is the equipment name, with <异常> added for
            // a device marked in error above.
            XAxis xAxis = chart_hbar_c.getXAxis();
            xAxis.setLabelCount(cDeviceStatuses.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    if (value >= 0 && value < cDeviceStatuses.size()) {
                        int index = (int) value;
                        if (index == cDeviceStatuses.size()) {
                            return "";
                        }

                        return cDeviceStatuses.get(index).getEquipName() + (cDeviceStatuses.get(index).isError() ? "<异常>" : "");
                    }
                    return "";
                }
            });
        }
        chart_hbar_c.animateY(1200);

        // The C and Z renders both set these legend rows. refreshCharts runs the Z render after
        // the C render, so when both groups have devices the Z render keeps this result unless it
        // finds status 8 itself.
        if (is8 != 0) {
            // Status 8 shows the rl_status8 legend row in place of rl_status1_7.
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same run-length stacking and coloring as renderCDeviceChart for the effect 1
     * devices, using its own global segment index, which starts again at 0 because it belongs to a
     * separate data set.
     */
    private void renderZDeviceChart() {

        List<BarEntry> list = new ArrayList<>();
        Map<Integer, Integer> map = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> deviceMap = new HashMap<>();

        int size = 0;
        int biaoShiShu = 0;
        int is8 = 0;

        for (int i = 0; i < zDeviceStatuses.size(); i++) {
            if (size == 0) {
                size = zDeviceStatuses.get(i).getRunningStatuses().size();
            }

            Map<Integer, Integer> innerMap = new HashMap<>();
            Map<Integer, Integer> xxMap = new HashMap<>();
            int temp = -1;

            int tempIndex = 0;

            for (int j = 0; j < zDeviceStatuses.get(i).getRunningStatuses().size(); j++) {

                int status = zDeviceStatuses.get(i).getRunningStatuses().get(j).getStatus();

                // Uses the same error statuses as the C chart and adds the same label suffix.
                if (status == 2 || status == 5 || status == 6 || status == 7 || status == 8) {

                    zDeviceStatuses.get(i).setError(true);
                }

                if (status == 8) {
                    is8 = 1;
                }

                // Opens, extends or starts runs exactly as in the C render. The comment there
                // walks through an example.
                if (temp == -1) {
                    //第一次进来
                    innerMap.put(tempIndex, 1);
                    xxMap.put(tempIndex, status);
                } else {
                    if (temp == status) {
                        //第N次进来，与上一次一样
                        if (innerMap.containsKey(tempIndex)) {
                            int num = innerMap.get(tempIndex);
                            innerMap.put(tempIndex, num + 1);
                        } else {
                            innerMap.put(tempIndex, 1);
                            xxMap.put(tempIndex, status);
                        }
                    } else {
                        //第N次进来，与上一次不一样
                        tempIndex++;
                        innerMap.put(tempIndex, 1);
                        xxMap.put(tempIndex, status);

                        biaoShiShu++;
                    }
                }

                map.put(biaoShiShu, status);

                temp = status;
            }
            deviceMap.put(i, xxMap);
            // Advances the global index between devices, so each device's segments get their own
            // color keys.
            if (!innerMap.isEmpty()) biaoShiShu++;

            // 每个设备按连续相同的状态分段，数组中存放各段的点数
            float[] ratios = new float[innerMap.size()];
            for (Map.Entry<Integer, Integer> entry : innerMap.entrySet()) {
                ratios[entry.getKey()] = entry.getValue();
            }
            list.add(new BarEntry(i, ratios));

        }

        BarDataSet set1 = new BarDataSet(list, "");
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

//        跟据map确定给的颜色

        int colors[] = new int[map.size()];

        // 循环设置不同的颜色
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {

            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
        }

        set1.setColors(colors);
        set1.setHighLightAlpha(20);
        set1.setHighlightEnabled(true);
//         在点击时，为点击的柱子设置颜色
        set1.setHighLightColor(Color.BLACK); // 设置点击时的颜色
        BarData data1 = new BarData(set1);
        chart_hbar_z.setData(data1);

        // This marker is bound to the Z list and its own run map, separate from the C chart's
        // marker.
        HBarClickMarkerView mv = new HBarClickMarkerView(this, zDeviceStatuses, deviceMap);
        mv.setChartView(chart_hbar_z);
        chart_hbar_z.setMarker(mv);

        // The axis maximum is the reading count of the first Z device that is reached.
        AxisBase a = chart_hbar_z.getAxisLeft();
        a.setAxisMaximum(size);

        a = chart_hbar_z.getAxisRight();
        a.setAxisMaximum(size);

        if (zDeviceStatuses.size() != 0) {

            if (zDeviceStatuses.get(0).getRunningStatuses() != null) {
                a = chart_hbar_z.getAxisRight();
                // Uses the same date-change labeling as the C chart, based on the first Z device's
                // readings.
                a.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {

                        if (value >= 0 && value < zDeviceStatuses.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == zDeviceStatuses.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            if (value ==0){
                                return zDeviceStatuses.get(0).getRunningStatuses().get(index).getTime();
                            }else if(value >= 1){
                                if (TextUtils.equals(zDeviceStatuses.get(0).getRunningStatuses().get(index -1).getMD(),zDeviceStatuses.get(0).getRunningStatuses().get(index).getMD())){
                                    return zDeviceStatuses.get(0).getRunningStatuses().get(index).getTime();
                                }else {
                                    return zDeviceStatuses.get(0).getRunningStatuses().get(index).getMD_HM();
                                }
                            }
                        }
                        return "";
                    }
                });
            }

            int a4 = zDeviceStatuses.size() - 6;

            // The height and zoom rules match the C chart, for example 15 devices give 210 + 9 ×
            // 20 = 390 dp and a zoom of 1.5.
            if (zDeviceStatuses.size() > 10) {
                int a5 = 210 + a4 * 20;//每多一个设备高度加20dp

                int a3 = UIUtils.dpToPx(a5);

                ViewGroup.LayoutParams layoutParams12 = chart_hbar_z.getLayoutParams();
                layoutParams12.height = a3;
                chart_hbar_z.setLayoutParams(layoutParams12);

                chart_hbar_z.setScaleYEnabled(true);

                isrl_hbar.setScrollView(scroll_view);
                scaleZChart(zDeviceStatuses.size());
            } else {
                if (zDeviceStatuses.size() > 3) {
                    int a5 = 210;
                    int a3 = UIUtils.dpToPx(a5);
                    ViewGroup.LayoutParams layoutParams12 = chart_hbar_z.getLayoutParams();
                    layoutParams12.height = a3;
                    chart_hbar_z.setLayoutParams(layoutParams12);
                }
                chart_hbar_z.setScaleYEnabled(false);
                // The scroll link is cleared only when the C chart is also at 10 devices or fewer,
                // so a tall C chart keeps the link that renderCDeviceChart gave it.
                if (cDeviceStatuses.size() <= 10) {
                    isrl_hbar.setScrollView(null);
                }

                Matrix matrix = new Matrix();
                matrix.postScale(1f, 1f);
                chart_hbar_z.getViewPortHandler().refresh(matrix, chart_hbar_z, false);
            }
            XAxis xAxis = chart_hbar_z.getXAxis();
            // Asks for one label per Z device, each with the equipment name and the error suffix.
            xAxis.setLabelCount(zDeviceStatuses.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    if (value >= 0 && value < zDeviceStatuses.size()) {
                        int index = (int) value;
                        if (index == zDeviceStatuses.size()) {
                            return "";
                        }

                        return zDeviceStatuses.get(index).getEquipName() + (zDeviceStatuses.get(index).isError() ? "<异常>" : "");
                    }
                    return "";
                }
            });
        }
        chart_hbar_z.animateY(1200);

        // Status 8 in the Z group also switches to the status 8 legend. Without it, the 1 to 7
        // legend is set only when there is no C group, so a status 8 found by the C render stays
        // in place.
        if (is8 != 0) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else if (cDeviceStatuses.size() == 0) {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWarningRunningData(List<GetLineDeviceStatusData.DeviceStatus> list) {

        // All three lists are cleared and refilled in place, because the chart formatters and
        // markers hold references to these same lists.
        deviceStatuses.clear();
        cDeviceStatuses.clear();
        zDeviceStatuses.clear();

        deviceStatuses.addAll(list);

        // Effect 0 goes to the C chart and effect 1 to the Z chart. A device with any other effect
        // stays only in deviceStatuses, which still feeds the power chart and the see-more screen.
        for (GetLineDeviceStatusData.DeviceStatus status : deviceStatuses) {
            if (status.getEffect() == 0) {
                cDeviceStatuses.add(status);
            }
            if (status.getEffect() == 1) {
                zDeviceStatuses.add(status);
            }
        }

        refreshCharts();
    }

    /**
     * Redraws every chart from the current lists. With no devices all three charts are cleared.
     * Working-condition mode draws only the line chart. Otherwise each bar chart is rendered or
     * cleared depending on its group, then the line chart is drawn.
     */
    private void refreshCharts() {

        if (deviceStatuses.size() == 0) {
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

            if (alertType == 3) {
                renderPowerChart();
            } else {

                if (cDeviceStatuses.size() == 0) {
                    if (chart_hbar_c != null) {
                        chart_hbar_c.clear();
                    }
                } else {
                    renderCDeviceChart();
                }

                if (zDeviceStatuses.size() == 0) {
                    if (chart_hbar_z != null) {
                        chart_hbar_z.clear();
                    }
                } else {
                    renderZDeviceChart();
                }

                // The see-more link appears when the total device count, not a single group, is
                // over 10.
                if (deviceStatuses.size() > 10) {
                    tv_see_more_hbr.setVisibility(View.VISIBLE);
                } else {
                    tv_see_more_hbr.setVisibility(View.GONE);
                }

                renderPowerChart();
            }
        }
    }

    /**
     * Same split as showWarningRunningData.
     */
    @Override
    public void showHistoryRunningData(List<GetLineDeviceStatusData.DeviceStatus> list) {

        deviceStatuses.clear();
        cDeviceStatuses.clear();
        zDeviceStatuses.clear();

        deviceStatuses.addAll(list);

        for (GetLineDeviceStatusData.DeviceStatus status : deviceStatuses) {
            if (status.getEffect() == 0) {
                cDeviceStatuses.add(status);
            }
            if (status.getEffect() == 1) {
                zDeviceStatuses.add(status);
            }
        }

        // Follows the same redraw path as live data.
        refreshCharts();
    }

    /**
     * A null summary means the live alert has ended: event 4148 is posted, a toast is shown and
     * the screen closes.
     */
    @Override
    public void showAlertSummary(GetAlertDetailData.AlertDetailData data) {

        if (data == null) {
            EventBusUtils.post(4148);
            ToastUtils.showToast("实时报警已结束");
            finish();
        } else {
            bindAlertDetail(data);
        }
    }

    /**
     * Unlike the summary callback, a null detail here reaches bindAlertDetail, which shows a
     * failure toast and keeps the screen open.
     */
    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData data) {
        bindAlertDetail(data);
    }

    /**
     * Fills every non-chart panel from the detail and then requests the plant images. The company
     * is stored in AppContext here, and submitDeclare later reads its id from there.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData detail) {

        if (detail == null) {
            ToastUtils.showToast("获取数据失败，请联系管理员");
            return;
        }

        if (detail.getCompany() != null) {
            AppContext.getInstance().setCompany(detail.getCompany());
        }

        // Set only after the null check, so a failed fetch leaves any earlier detail in place for
        // the submit and contrast actions.
        alertDetail = detail;

        tvLineName.setText(alertDetail.getLineName());

        // The pager gets a one-item list built from the single video URL. Without a URL the
        // empty-video placeholder is shown.
        if (TextUtils.isEmpty(detail.getVideoUrl())) {
            vp_video.setVisibility(View.INVISIBLE);
            ll_no_video.setVisibility(View.VISIBLE);
        } else {
            vp_video.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.INVISIBLE);

            videoList.clear();
            GetAlertDetailData.AlertVideo alertVideo = new GetAlertDetailData.AlertVideo();
            alertVideo.setDownloadURL(detail.getVideoUrl());
            videoList.add(alertVideo);
            videoPagerAdapter.notifyDataSetChanged();
        }

        if (detail.getCompany() != null) {
            tvName.setText(detail.getCompany().getCompanyName());
            // Company status 0, 1 and 2 map to the normal, limited-production and stopped labels.
            // Any other value leaves the text as it was.
            if (detail.getCompany().getCompanyStatus() == 0) {
                tvStatus.setText("正常");
            }
            if (detail.getCompany().getCompanyStatus() == 1) {
                tvStatus.setText("限产");
            }
            if (detail.getCompany().getCompanyStatus() == 2) {
                tvStatus.setText("停产");
            }
            tvIndustry.setText(detail.getCompany().getIndustryClass());
            tvPeople.setText(detail.getCompany().getChargePerson());
            tvPhone.setText(detail.getCompany().getPhone());
            tvAddress.setText(detail.getCompany().getAddressDetail());
        }

        // An empty date shows "-" so the row never looks blank.
        tv_start_time.setText(TextUtils.isEmpty(detail.getWarningStartDate()) ? "-" : detail.getWarningStartDate());
        tv_end_time.setText(TextUtils.isEmpty(detail.getWarningEndDate()) ? "-" : detail.getWarningEndDate());

        warningContents.clear();
        // A null content list is treated as empty, so the code below never sees null.
        warningContents.addAll(detail.getWarningContents() == null ? new ArrayList<>() : detail.getWarningContents());

        if (warningContents.size() != 0) {
            String errConStr = warningContents.get(0);
            SpannableString spannableString = new SpannableString(errConStr);

            // The bold span ends at the first 】. Without one, the first four characters (or the
            // whole text, if shorter) are bolded.
            if (errConStr.contains("】")) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, errConStr.indexOf("】"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(4, errConStr.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv_err_content.setText(spannableString);

            // The see-all link appears only when there are more entries than the one shown inline.
            if (warningContents.size() > 1) {
                tv_see_all_content.setVisibility(View.VISIBLE);
            } else {
                tv_see_all_content.setVisibility(View.GONE);
            }
        } else {
            tv_see_all_content.setVisibility(View.GONE);
        }

        // With no declaration, both the maintenance and report sections show their empty
        // placeholders and the reason shows "-".
        if (detail.getWarningDeclare() == null) {
            tv_alert_reason.setText("-");
            llYw.setVisibility(View.GONE);
            llNoYw.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);
            llNoReport.setVisibility(View.VISIBLE);
        } else {

            // The maintenance section appears only when a maintenance user id is present. Its
            // attachment list is shown only when it has items; otherwise the list keeps its
            // earlier visibility.
            if (TextUtils.isEmpty(detail.getWarningDeclare().getMaintainDeclareUserId())) {
                llYw.setVisibility(View.GONE);
                llNoYw.setVisibility(View.VISIBLE);
            } else {
                llYw.setVisibility(View.VISIBLE);
                llNoYw.setVisibility(View.GONE);

                tvYwMember.setText(detail.getWarningDeclare().getMaintainDeclareUserName());
                tvYwContent.setText(detail.getWarningDeclare().getMaintainResultContent());
                tvYwTime.setText(detail.getWarningDeclare().getMaintainDeclareTime());

                if (detail.getWarningDeclare().getMaintainAttachment() != null && detail.getWarningDeclare().getMaintainAttachment().size() != 0) {
                    rcvYwImage.setVisibility(View.VISIBLE);
                    ywAttachments.clear();
                    ywAttachments.addAll(detail.getWarningDeclare().getMaintainAttachment());
                    ywImageAdapter.notifyDataSetChanged();
                }
            }

            // The report section depends on the declaration content text and not on its user.
            // Report attachments are refilled in place the same way as maintenance ones.
            if (!TextUtils.isEmpty(detail.getWarningDeclare().getDeclareContent())) {
                llReport.setVisibility(View.VISIBLE);
                llNoReport.setVisibility(View.GONE);

                tvReportContent.setText(detail.getWarningDeclare().getDeclareContent());
                tvReportTime.setText(detail.getWarningDeclare().getDeclareTime());
                tvReportMember.setText(detail.getWarningDeclare().getDeclareUserName());

                if (detail.getWarningDeclare().getAttachment() != null && detail.getWarningDeclare().getAttachment().size() != 0) {
                    rcvReportImage.setVisibility(View.VISIBLE);
                    reportAttachments.clear();
                    reportAttachments.addAll(detail.getWarningDeclare().getAttachment());
                    reportImageAdapter.notifyDataSetChanged();
                }
            } else {
                llReport.setVisibility(View.GONE);
                llNoReport.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(detail.getWarningDeclare().getReasonName())) {
                tv_alert_reason.setText(detail.getWarningDeclare().getReasonName());
            } else {
                tv_alert_reason.setText("-");
            }
        }

        // The review list is hidden first and shown only when the detail has reviews. A new
        // adapter is created on each bind.
        rcv_warn_review.setVisibility(View.GONE);

        if (detail.getWarnReviewList() != null && !detail.getWarnReviewList().isEmpty()) {
            rcv_warn_review.setVisibility(View.VISIBLE);
            warnReviewAdapter = new AlertDetailWarnReviewAdapter(this, detail.getWarnReviewList());
            rcv_warn_review.setAdapter(warnReviewAdapter);
        }

        // The operating unit name falls back to "-".
        if (!TextUtils.isEmpty(detail.getOperateUnitName())) {
            tv_ywdw.setText(detail.getOperateUnitName());
        } else {
            tv_ywdw.setText("-");
        }

        // Requests the plant images for this alert and type as the current user. Success arrives
        // in showCompanyImages and error 69672 in showErrorCode.
        presenter.loadPlantWarnImages(alertId, type + "", AppContext.getInstance().getTokenInfo().getId());
    }

    @Override
    protected AlertDetailPresenter createPresenter() {
        return new AlertDetailPresenter(this);
    }

    /**
     * Replaces the viewport matrix with a vertical zoom of device count × 0.1, for example 11
     * devices give 1.1. Passing false refreshes without invalidating, so the animation that
     * follows does the redraw.
     */
    private void scaleCChart(int a) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, a * zoomFactor);
        chart_hbar_c.getViewPortHandler().refresh(matrix, chart_hbar_c, false);
    }

    /**
     * Same as scaleCChart, for the Z chart.
     */
    private void scaleZChart(int a) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, a * zoomFactor);
        chart_hbar_z.getViewPortHandler().refresh(matrix, chart_hbar_z, false);
    }

    // 图片上只标出告警的点位
    private void bindDeviceTags(List<CompanyImageList.DevicePoint> points) {
        // Clears the tags and keeps only points with isWarn equal to 1. The icons are numbered
        // from 0 in the order they are kept, and the last constructor argument is always 2. Null
        // points leave the image untagged. Tag view exceptions are printed but do not stop the
        // method.
        deviceImageTags.clear();
        try {
            ivTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (points == null) {
            return;
        }
        List<CompanyImageList.DevicePoint> warnPoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getIsWarn() == 1) {
                warnPoints.add(points.get(i));
            }
        }
        for (int i = 0; i < warnPoints.size(); i++) {
            DeviceImageTagLayout.IconBean iconBean = new DeviceImageTagLayout.IconBean(i,
                    warnPoints.get(i).getName(),
                    warnPoints.get(i).getX(),
                    warnPoints.get(i).getY(), 2);
            deviceImageTags.add(iconBean);
        }
        // Icons are added only when there are any, since the tag view was already cleared above.
        try {
            if (deviceImageTags.size() != 0) {
                ivTag.addIcons(deviceImageTags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_ok, R.id.iv_delete_video, R.id.ll_call_phone_yw, R.id.rl_video_add, R.id.tv_see_all_content, R.id.tv_see_more_hbr,R.id.view_image_tag,R.id.rl_img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submission needs a loaded detail and non-blank text. Photos are already uploaded by
            // now, so the confirm step only has to deal with the video.
            case R.id.btn_ok:
                if (alertDetail == null) {
                    ToastUtils.showToast("获取告警信息失败，暂不能提交");
                    return;
                }

                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.showToast("请输入行政处理内容");
                    return;
                }

                SureCancelDialog sureCancelDialog = new SureCancelDialog(AlertDetailActivity.this, "是否提交行政处理？", "取消", "提交");
                sureCancelDialog.setListener(id -> {
                    // Dialog id 1 means confirm. A file over 50 × 1024 × 1024 = 52,428,800 bytes
                    // is compressed first; otherwise it is uploaded directly. Either way,
                    // submission continues from handler message 1. Without a video the declaration
                    // is submitted straight away.
                    if (id == 1) {
                        // Clearing the URL first means a submit without a video sends an empty
                        // video field rather than a value left from an earlier attempt.
                        uploadedVideoUrl = "";

//                        上传视频后提交已上传的照片信息
                        if (!TextUtils.isEmpty(localVideoPath)) {
                            File ff = new File(localVideoPath);
                            LogUtils.log("f-length=" + ff.length());
                            if (ff.length() > 50 * 1024 * 1024) {
                                if (progressDialog == null) {
                                    progressDialog = new LoadingDialog(AlertDetailActivity.this, "处理视频中", "");
                                }
                                if (!progressDialog.isShowing()) {
                                    progressDialog.show();
                                }
                                compressAndUpload(localVideoPath);
                            } else {
                                uploadFile(localVideoPath, 2);
                            }
                        } else {
                            submitDeclare();
                        }
                    }
                });
                sureCancelDialog.show();

                break;

            // Restores the add-video placeholder and forgets both the local path and the uploaded
            // URL, so the next tap opens the picker again.
            case R.id.iv_delete_video:
                llVideoNum.setVisibility(View.VISIBLE);
                ivVideoPlay.setVisibility(View.GONE);
                ivDeleteVideo.setVisibility(View.GONE);
                ivVideoAdd.setImageResource(R.mipmap.ic_add_img_line_bg);

                uploadedVideoUrl = "";
                localVideoPath = "";
                break;

            case R.id.tv_see_all_content:

                new ErrContentDialog(AlertDetailActivity.this, warningContents).show();

                break;

            // The phone call is made only after the CALL_PHONE permission is granted. A refusal
            // shows a toast.
            case R.id.ll_call_phone_yw:
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(AlertDetailActivity.this);
                }

                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        callPhone("4000000000");
                    } else {
                        ToastUtils.showToast("未授权使用打电话功能");
                    }
                });
                break;
            case R.id.rl_img_add:
                // At most three photos can be uploaded. The picker limit is the room left; for
                // example, with one photo already uploaded it allows two more.
                if (uploadedImages.size() >= 3) {
                    ToastUtils.showToast("最多选择3张图片");
                    return;
                }

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(AlertDetailActivity.this);
                }

                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // pickMediaType must be set before the picker opens, because
                        // onActivityResult reads it to send the items down the photo path.
                        pickMediaType = 1;
                        PictureSelector
                                .create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(true)
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .maxSelectNum(3 - uploadedImages.size())
                                .imageSpanCount(3)
                                .compress(true)
                                .minimumCompressSize(400)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtils.showToast("未授权使用相机或读取相册权限");
                    }
                });

                break;
            case R.id.rl_video_add:

                // Once a video is chosen, a tap plays it instead of opening the picker. The local
                // file is preferred over the uploaded URL.
                if (!TextUtils.isEmpty(localVideoPath)) {
                    Intent intent = new Intent(AlertDetailActivity.this, PlayVideoActivity.class);
                    intent.putExtra("url", localVideoPath);
                    startActivity(intent);
                    return;
                }

                if (!TextUtils.isEmpty(uploadedVideoUrl)) {
                    Intent intent = new Intent(AlertDetailActivity.this, PlayVideoActivity.class);
                    intent.putExtra("url", uploadedVideoUrl);
                    startActivity(intent);
                    return;
                }

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(AlertDetailActivity.this);
                }

                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // Opens a video-only picker that allows one item, with camera recording
                        // capped at 30 seconds. The chosen file's path is kept in
                        // onActivityResult, not uploaded.
                        pickMediaType = 2;
                        PictureSelector
                                .create(this)
                                .openGallery(PictureMimeType.ofVideo())
                                .isCamera(true)
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .maxSelectNum(1)
                                .imageSpanCount(2)
                                .compress(true)
                                .previewVideo(true)
                                .videoMaxSecond(31)
                                .recordVideoSecond(30)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtils.showToast("未授权使用相机或读取相册权限");
                    }
                });

                break;

            case R.id.tv_see_more_hbr:
                // Passes the full device list, including any devices outside both effect groups,
                // to the all-bars screen.
                Intent intent = new Intent(this, ShowAllHbarData2Activity.class);
                intent.putExtra("isFromDetail", true);
                intent.putExtra("DeviceStatusList", (Serializable) deviceStatuses);
                startActivity(intent);
                break;
            case R.id.view_image_tag:
                // Opens the plant image viewer at the first image, which is the one the preview
                // shows.
                Intent intent3 = new Intent(this, DeviceImageActivity.class);
                intent3.putExtra("list", (Serializable) deviceImages);
                intent3.putExtra("position", 0);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Sends the declaration. The company id comes from AppContext, so bindAlertDetail must have
     * run; uploadedImages holds the remote photo names; and uploadedVideoUrl is empty when no
     * video was attached.
     */
    private void submitDeclare() {
        presenter.submitYwReport(AppContext.getInstance().getCompany().getId()
                , alertId
                , AppContext.getInstance().getTokenInfo().getId()
                , et_err_content.getText().toString().trim()
                , uploadedImages
                , uploadedVideoUrl);
    }


    @Override
    public void onSubmitResult(boolean success) {
        // On success, event 4200 is posted and the screen closes. On failure the screen stays open
        // so the user can try again.
        if (success) {
            ToastUtils.showToast("提交成功");
            EventBusUtils.post(4200);
            finish();
        } else {
            ToastUtils.showToast("提交失败");
        }
    }

    @Override
    public void onAlertRead(boolean success, int tab) {
        // Event 4128 is posted only when marking the alert read succeeds. The tab argument is not
        // used.
        if (success) {
            EventBusUtils.post(4128);
        }
    }

    @Override
    public void showError(int errorCode, String message) {
        // Codes 4354 and 4355 show the server message and clear both bar charts. Other codes are
        // ignored here.
        if (errorCode == 4354) {
            ToastUtils.showToast(message);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        } else if (errorCode == 4355) {
            ToastUtils.showToast(message);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorCode(int errorCode) {
        // Each code is checked on its own: 69633 is a company-info failure, 69640 and 69641 clear
        // the bar charts, and 69672 swaps the tagged image for the no-image placeholder.
        if (errorCode == 69633) {
            ToastUtils.showToast("获取企业信息失败，请稍后再试");
        }

        if (errorCode == 69640 || errorCode == 69641) {

            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }

        if (errorCode == 69672) {
            ll_no_image.setVisibility(View.VISIBLE);
            rl_image_tag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }


    /**
     * Maps a per-thumbnail key to the remote name of an uploaded photo. Its size drives the limit
     * of three and the counter text, and its values are sent with the declaration.
     */
    private Map<String, String> uploadedImages = new HashMap<>();

    /**
     * Inserts a thumbnail before the last child of llAddImage, so that child stays at the end. The
     * thumbnail is registered in uploadedImages under a key of timestamp text with the current
     * count appended, for example a timestamp string of 123 with two photos gives the key 1232.
     */
    private void addImageThumb(String localPath, String url) {
        View thumImg = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView iv_pic = thumImg.findViewById(R.id.iv_pic);
        ImageView iv_delete = thumImg.findViewById(R.id.iv_delete);

        iv_delete.setVisibility(View.VISIBLE);

        // When no local path is given, as from handler message 1, the remote name is used both to
        // load the image and as the stored value.
        if (TextUtils.isEmpty(localPath)) {
            localPath = url;
        }

        ImageUtil.createBuilder(AlertDetailActivity.this).load(localPath).into(iv_pic);

        String finalLocalPath = localPath;
        iv_pic.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(this, 0, finalLocalPath);
        });

        String timstamp = DateUtils.getTimestamp() + uploadedImages.size();
        iv_delete.setTag(timstamp);

        uploadedImages.put(timstamp, localPath);

        String ff = uploadedImages.size() + "/3";
        tvImageNum.setText(ff);

        // Reaching three photos hides the add button. Deleting any thumbnail shows it again.
        if (uploadedImages.size() >= 3) {
            rlImgAdd.setVisibility(View.GONE);
        }

        // Deleting removes the entry by the key stored in the view's tag and removes the view. The
        // counter text then goes back to the upload-photo text when no photos remain.
        iv_delete.setOnClickListener(v -> {
            String vv = (String) v.getTag();
            uploadedImages.remove(vv);
            llAddImage.removeView(thumImg);
            rlImgAdd.setVisibility(View.VISIBLE);
            if (uploadedImages.size() == 0) {
                tvImageNum.setText("上传照片");
            } else {
                String ff2 = uploadedImages.size() + "/3";
                tvImageNum.setText(ff2);
            }
        });
        llAddImage.addView(thumImg, llAddImage.getChildCount() - 1);
    }

    /**
     * Compresses again until the result is no larger than 50 MB, then uploads it. If compression
     * fails, the original file is uploaded. An empty path goes to uploadFile, which returns at
     * once.
     */
    private void compressAndUpload(String path) {
        if (!TextUtils.isEmpty(path)) {
            VideoCompressor.compress(AlertDetailActivity.this, path, new VideoCompressor.VideoCompressListener() {
                @Override
                public void onCompressed(String newVideoPath) {
                    File ff = new File(newVideoPath);
                    LogUtils.log("cf-length=" + ff.length());
                    if (ff.length() > 50 * 1024 * 1024) {
                        compressAndUpload(newVideoPath);
                    } else {
                        uploadFile(newVideoPath, 2);
                    }
                }

                @Override
                public void onCompressFailed(String path, String originPath) {
                    uploadFile(originPath, 2);
                }
            });
        } else {
            uploadFile(path, 2);
        }
    }

    /**
     * Unlike the bar charts, the line chart can zoom and drag on both axes, and both axes ask for
     * 6 labels. Data and formatters are set in renderPowerChart.
     */
    private void setupPowerChart() {
        chartAllPower.setBackgroundColor(Color.WHITE);
        chartAllPower.setNoDataText("暂无数据");
        chartAllPower.getDescription().setEnabled(false);
        chartAllPower.setTouchEnabled(true);
        chartAllPower.setDrawGridBackground(false);
        chartAllPower.setDragEnabled(true);
        chartAllPower.setScaleEnabled(true);
        chartAllPower.setScaleXEnabled(true);
        chartAllPower.setScaleYEnabled(true);
        chartAllPower.setPinchZoom(true);
        chartAllPower.setDoubleTapToZoomEnabled(false);
        chartAllPower.getLegend().setEnabled(false);

        YAxis leftAxis = chartAllPower.getAxisLeft();
        leftAxis.setLabelCount(6);

        XAxis xAxis = chartAllPower.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Builds one or more line sets per device. Working-condition mode plots workingConditions
     * values with limit lines and a fixed blue. Otherwise runningPowers are plotted, each device
     * in its own stored color. An empty value splits a device's line into separate segments.
     */
    private void renderPowerChart() {
        List<ILineDataSet> dataSets = new ArrayList<>();

        float maxValue = 0;
        float minValue = 0;

        YAxis leftAxis = chartAllPower.getAxisLeft();
        // Limit lines are removed first so repeated refreshes do not stack copies of the same
        // lines.
        leftAxis.removeAllLimitLines();

        if (alertType == 3) {
            // Finds the range of non-empty values. Both bounds start at 0, so the range found
            // always includes 0. This scan and the axis range below apply only in
            // working-condition mode.
            for (int i = 0; i < deviceStatuses.size(); i++) {

                for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {

                    if (TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {

                    } else {
                        float tt = KeyboardUtils.toFloat(deviceStatuses.get(i).getWorkingConditions().get(j).getValue());
                        if (tt > maxValue) {
                            maxValue = tt;
                        }
                        if (tt < minValue) {
                            minValue = tt;
                        }
                    }
                }
            }
        }

        // A maximum and minimum both of 0 mean no value other than 0 was found, and a fixed range
        // from -1 to 10 is used. Otherwise the range is padded: a maximum of 50 gives 61, a
        // minimum of 0 gives -1, and a negative minimum is scaled by 1.2 (-50 gives -61).
        if (maxValue == 0 && minValue == 0) {
            // Fixed fallback range for data with no values other than 0.
            maxValue = 10;
            minValue = -1;
        } else {
            maxValue = maxValue * 1.2f + 1f;
            minValue = minValue < 0 ? minValue * 1.2f - 1f : minValue * 0.8f - 1f;
        }

        for (int i = 0; i < deviceStatuses.size(); i++) {
            List<List<Entry>> entryList1 = new ArrayList<>();

            List<Entry> entries = new ArrayList<>();
            if (alertType == 3) {
                int size = deviceStatuses.get(i).getWorkingConditions().size();

                // buliantong is true when any value is empty, weiRu when the first is empty and
                // woWei when the last is empty.
                boolean buliantong = false;
                boolean weiRu = false;
                boolean woWei = false;

                for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                    String ss = deviceStatuses.get(i).getWorkingConditions().get(j).getValue();
                    if (TextUtils.isEmpty(ss)) {
                        if (j == 0) {
                            weiRu = true;
                        }
                        buliantong = true;
                        if (j == size - 1) {
                            woWei = true;
                        }
                    }
                }

                //判断不连通点
                if (buliantong) {
                    // Splits the readings at empty values. For example, 3, empty, 5, 6, empty
                    // gives the segments (0,3) and (2,5),(3,6), with x kept at the original index
                    // so gaps stay in place.
                    for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                        String ss = deviceStatuses.get(i).getWorkingConditions().get(j).getValue();
                        if (TextUtils.isEmpty(ss)) {
                            if (entries == null) {
                                entries = new ArrayList<>();
                            }

                            if (entries.size() != 0) {
                                entryList1.add(entries);
                            }
                            entries = null;
                        } else { // 有值，那么就把它加入到entries
                            float vv = KeyboardUtils.toFloat(ss);

                            if (entries == null) {
                                entries = new ArrayList<>();
                            }
                            entries.add(new Entry(j, vv));
                        }
                    }
                    if (entries != null && entries.size() != 0) {
                        entryList1.add(entries);
                    }
                } else {
                    //循环起来天添加点
                    for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                        // With no gaps, every value goes into the one list created before the
                        // branch.
                        String ss = deviceStatuses.get(i).getWorkingConditions().get(j).getValue();

                        float vv = KeyboardUtils.toFloat(ss);

                        entries.add(new Entry(j, vv));
                    }
                }

                // A limit of -2 means no limit is set. An existing lower limit is drawn as a
                // dashed blue line, and the axis minimum is lowered when needed, for example a
                // limit of 20 with a minimum of 25 gives 20 × 0.8 − 1 = 15.
                if (deviceStatuses.get(i).getLowerLimit() != -2) { //下线

                    float yiniu_num_value = deviceStatuses.get(i).getLowerLimit();

                    //下限跟真到y轴最小值跟最接近
                    if (minValue >= yiniu_num_value) {
                        minValue = yiniu_num_value * 0.8f - 1f;
                    }

                    // The minimum-value label is used when an upper limit also exists; a lone
                    // limit gets the standard-value label.
                    String title = deviceStatuses.get(i).getUpperLimit() != -2 ? "最小值：" + yiniu_num_value : "标准值：" + yiniu_num_value;

                    LimitLine l = new LimitLine(yiniu_num_value, title);
                    l.setLineWidth(1f);
                    l.setTextSize(8f);

                    l.setLineColor(Color.parseColor("#1890FF"));
                    l.setTextColor(Color.parseColor("#999999"));


                    float dashLength = 8f; // 实线部分长度
                    float spaceLength = 4f; // 虚线间隔部分长度

                    // 设置虚线
                    l.enableDashedLine(dashLength, spaceLength, 0);

                    leftAxis.addLimitLine(l);
                }

                // An upper limit at or above the current maximum raises the maximum to limit × 1.2
                // + 1, for example 50 gives 61. A result of exactly 0 falls back to 15.
                if (deviceStatuses.get(i).getUpperLimit() != -2) { //上线
                    float yiniu_num_value = deviceStatuses.get(i).getUpperLimit();

                    //上限跟真到y轴最大值跟最接近
                    if (maxValue <= yiniu_num_value) {
                        maxValue = yiniu_num_value * 1.2f + 1f;
                    }

                    if (maxValue == 0) {
                        maxValue = 15;
                    }
                    String title = deviceStatuses.get(i).getLowerLimit() != -2 ? "最大值：" + yiniu_num_value : "标准值：" + yiniu_num_value;
                    LimitLine l = new LimitLine(yiniu_num_value, title);
                    l.setLineWidth(1f);
                    l.setTextSize(8f);

                    l.setLineColor(Color.parseColor("#1890FF"));
                    l.setTextColor(Color.parseColor("#999999"));

                    // 设置虚线
                    float dashLength = 8f; // 实线部分长度
                    float spaceLength = 4f; // 虚线间隔部分长度
                    l.enableDashedLine(dashLength, spaceLength, 0);

                    leftAxis.addLimitLine(l);
                }

                // The range is set on every pass and the bounds carry over between devices, so the
                // last call holds a range that covers every device's limits.
                leftAxis.setAxisMinimum(minValue);
                leftAxis.setAxisMaximum(maxValue);

                if (!buliantong) {
                    //全部连通
                    LineDataSet set = new LineDataSet(entries, deviceStatuses.get(i).getEquipName());
                    // A device with no gaps becomes a single smooth line with no circles or value
                    // text.
                    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set.setCubicIntensity(0.1f);
                    set.setDrawFilled(false);
                    set.setDrawCircles(false);
                    set.setLineWidth(2f);
                    set.setDrawValues(false);

                    set.setColor(Color.parseColor("#409EFF"));

                    set.setDrawHorizontalHighlightIndicator(false);

                    dataSets.add(set);
                } else {
                    //部分连通
                    if (deviceStatuses.get(i).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        deviceStatuses.get(i).setColor(color);
                    }

                    // When the first value is empty, a lone point at (0, 0) with no circle is
                    // added, which keeps the x axis starting at the first reading.
                    if (weiRu) {
                        List<Entry> entries2 = new ArrayList<>();
                        entries2.add(new Entry(0, 0));

                        LineDataSet set2 = new LineDataSet(entries2, deviceStatuses.get(i).getEquipName());
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set2.setCubicIntensity(0.1f);
                        set2.setDrawFilled(false);
                        set2.setDrawCircles(false);
                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(Color.parseColor("#409EFF"));

                        set2.setDrawHorizontalHighlightIndicator(false);

                        dataSets.add(set2);
                    }

                    for (int kk = 0; kk < entryList1.size(); kk++) {

                        List<Entry> entries1 = entryList1.get(kk);

                        LineDataSet set = new LineDataSet(entries1, deviceStatuses.get(i).getEquipName());
                        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set.setCubicIntensity(0.1f);
                        set.setDrawFilled(false);
                        set.setDrawCircles(false);
                        set.setLineWidth(2f);
                        set.setDrawValues(false);
                        set.setColor(Color.parseColor("#409EFF"));

                        set.setDrawHorizontalHighlightIndicator(false);

                        // A one-point segment cannot be drawn as a line, so it is drawn as a
                        // filled circle in the same color.
                        if (entries1.size() == 1) {
                            set.setDrawCircles(true);
                            set.setDrawCircleHole(false);
                            set.setCircleColor(Color.parseColor("#409EFF"));

                            set.setDrawHorizontalHighlightIndicator(true);
                        }

                        dataSets.add(set);
                    }

                    // When the last value is empty, a lone point at the last index keeps the x
                    // axis reaching the end of the window.
                    if (woWei) {
                        List<Entry> entries2 = new ArrayList<>();
                        entries2.add(new Entry(deviceStatuses.get(i).getWorkingConditions().size() - 1, 0));

                        LineDataSet set2 = new LineDataSet(entries2, deviceStatuses.get(i).getEquipName());
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set2.setCubicIntensity(0.1f);
                        set2.setDrawFilled(false);
                        set2.setDrawCircles(false);
                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(Color.parseColor("#409EFF"));

                        set2.setDrawHorizontalHighlightIndicator(false);

                        dataSets.add(set2);
                    }
                }


            } else {
                // The power branch finds gaps in runningPowers the same way, but sets no limit
                // lines or axis range, so the axis scales itself to the data.
                int size = deviceStatuses.get(i).getRunningPowers().size();

                boolean buliantong = false;
                boolean weiRu = false;
                boolean woWei = false;

                for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                    String ss = deviceStatuses.get(i).getRunningPowers().get(j).getPower();
                    if (TextUtils.isEmpty(ss)) {
                        if (j == 0) {
                            weiRu = true;
                        }
                        buliantong = true;
                        if (j == size - 1) {
                            woWei = true;
                        }
                    }
                }

                //判断不连通点
                if (buliantong) {
                    for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                        String ss = deviceStatuses.get(i).getRunningPowers().get(j).getPower();
                        if (TextUtils.isEmpty(ss)) {
                            if (entries == null) {
                                entries = new ArrayList<>();
                            }

                            if (entries.size() != 0) {
                                entryList1.add(entries);
                            }
                            entries = null;
                        } else { // 有值，那么就把它加入到entries
                            float vv = KeyboardUtils.toFloat(ss);

                            if (entries == null) {
                                entries = new ArrayList<>();
                            }

                            entries.add(new Entry(j, vv));
                        }
                    }
                    if (entries != null && entries.size() != 0) {
                        entryList1.add(entries);
                    }
                } else {
                    //循环起来天添加点
                    for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                        String ss = deviceStatuses.get(i).getRunningPowers().get(j).getPower();
                        float vv = KeyboardUtils.toFloat(ss);

                        entries.add(new Entry(j, vv));
                    }
                }

                if (!buliantong) {
                    //全部连通
                    LineDataSet set = new LineDataSet(entries, deviceStatuses.get(i).getEquipName());
                    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set.setCubicIntensity(0.1f);
                    set.setDrawFilled(false);
                    set.setDrawCircles(false);
                    set.setLineWidth(2f);
                    set.setDrawValues(false);

                    // A device gets a random color the first time and keeps it on the device
                    // object, so later refreshes and the marker, which gets the same list, use the
                    // same color.
                    if (deviceStatuses.get(i).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        set.setColor(color);
                        deviceStatuses.get(i).setColor(color);
                    } else {
                        set.setColor(deviceStatuses.get(i).getColor());
                    }

                    set.setDrawHorizontalHighlightIndicator(false);

                    dataSets.add(set);
                } else {
                    //部分连通

                    if (deviceStatuses.get(i).getColor() == -1) {
                        // In a device with gaps, every segment and edge point shares the device's
                        // stored color, so the pieces read as one device.
                        int color = UIUtils.getRandomColor();
                        deviceStatuses.get(i).setColor(color);
                    }

                    if (weiRu) {
                        List<Entry> entries2 = new ArrayList<>();
                        entries2.add(new Entry(0, 0));

                        LineDataSet set2 = new LineDataSet(entries2, deviceStatuses.get(i).getEquipName());
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set2.setCubicIntensity(0.1f);
                        set2.setDrawFilled(false);
                        set2.setDrawCircles(false);
                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);

                        set2.setColor(deviceStatuses.get(i).getColor());
                        set2.setDrawHorizontalHighlightIndicator(false);

                        dataSets.add(set2);
                    }


                    for (int kk = 0; kk < entryList1.size(); kk++) {

                        List<Entry> entries1 = entryList1.get(kk);

                        LineDataSet set = new LineDataSet(entries1, deviceStatuses.get(i).getEquipName());
                        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set.setCubicIntensity(0.1f);
                        set.setDrawFilled(false);
                        set.setDrawCircles(false);
                        set.setLineWidth(2f);
                        set.setDrawValues(false);
                        set.setColor(deviceStatuses.get(i).getColor());
                        set.setDrawHorizontalHighlightIndicator(false);

                        // A lone reading between gaps is drawn as a circle in the device color.
                        if (entries1.size() == 1) {
                            set.setDrawCircles(true);
                            set.setDrawCircleHole(false);
                            set.setCircleColor(deviceStatuses.get(i).getColor());

                            set.setDrawHorizontalHighlightIndicator(true);
                        }


                        dataSets.add(set);
                    }

                    if (woWei) {
                        List<Entry> entries2 = new ArrayList<>();
                        entries2.add(new Entry(deviceStatuses.get(i).getRunningPowers().size() - 1, 0));

                        LineDataSet set2 = new LineDataSet(entries2, deviceStatuses.get(i).getEquipName());
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set2.setCubicIntensity(0.1f);
                        set2.setDrawFilled(false);
                        set2.setDrawCircles(false);
                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);

                        set2.setColor(deviceStatuses.get(i).getColor());

                        set2.setDrawHorizontalHighlightIndicator(false);

                        dataSets.add(set2);
                    }
                }

            }

        }

        // With no sets built, for example when devices have no readings, the chart is cleared
        // instead of being given empty data.
        if (dataSets.size() == 0) {
            chartAllPower.clear();
            return;
        }

        LineData lineData2 = new LineData(dataSets);
        chartAllPower.setData(lineData2);

        XAxis xAxis = chartAllPower.getXAxis();

        // X labels come from the first device's readings by index, which assumes every device
        // shares that timeline. Values outside its range show no label.
        if (alertType == 3) {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value >= 0 && value < deviceStatuses.get(0).getWorkingConditions().size()) {
                        return deviceStatuses.get(0).getWorkingConditions().get((int) value).getHM();
                    }
                    return "";
                }
            });
        } else {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value >= 0 && value < deviceStatuses.get(0).getRunningPowers().size()) {
                        return deviceStatuses.get(0).getRunningPowers().get((int) value).getHM();
                    }
                    return "";
                }
            });
        }

        // The marker gets the full list and the mode flag, so it reads the same series that was
        // plotted.
        HomeLineAllDevicePowerMarkerView mv = new HomeLineAllDevicePowerMarkerView(this, deviceStatuses, alertType == 3);
        mv.setChartView(chartAllPower);
        chartAllPower.setMarker(mv);

        // 右Y轴不使用
        YAxis rightAxis = chartAllPower.getAxisRight();
        // The right axis is turned off, so only the left axis carries the value scale and the
        // limit lines.
        rightAxis.setEnabled(false);

        // Animating along X draws the lines from left to right over 1200 ms.
        chartAllPower.animateX(1200);
    }
}
