/*
 * Shows one alert: its company and line, warning texts, maintenance and declaration records, a
 * video, a company image with warning device tags, and charts of device running data. onLoadData
 * reads the alert id and mode from the intent and asks the presenter for the alert and for the
 * running data, using the history calls when isHistory is set; answers come back through the view
 * callbacks below. showAlertDetail and showAlertSummary feed fillAlertDetail, which fills the text
 * views and then requests the company images. showWarningRunningData and showHistoryRunningData
 * split the devices into two bar-chart lists by effect and call refreshCharts, which draws the bar
 * charts and the line chart. The fields hold the last loaded state, which the callbacks, the chart
 * formatters and the click handlers that open other screens all share.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.AlertVideoPagerAdapter;
import com.lordevo.environment.adapter.ReportYWShowImageVideoAdapter;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.dialog.ErrContentDialog;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class AlertDetail2Activity extends BaseActivity<AlertDetailContract.View, AlertDetailPresenter> implements AlertDetailContract.View {

    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_hbar)
    RadioButton rbHbar;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rg_alert)
    RadioGroup rgAlert;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_err_content)
    TextView tv_err_content;
    @BindView(R.id.tv_alert_reason)
    TextView tv_alert_reason;
    @BindView(R.id.ll_yw)
    LinearLayout llYw;
    @BindView(R.id.ll_no_yw)
    LinearLayout llNoYw;
    @BindView(R.id.tv_yw_member)
    TextView tvYwMember;
    @BindView(R.id.tv_yw_content)
    TextView tvYwContent;
    @BindView(R.id.tv_yw_time)
    TextView tvYwTime;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_no_report)
    LinearLayout llNoReport;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_member)
    TextView tvReportMember;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.tv_see_all_content)
    TextView tv_see_all_content;
    @BindView(R.id.tv_see_more_hbr)
    TextView tv_see_more_hbr;
    @BindView(R.id.chart_all_power)
    LineChart chartAllPower;
    @BindView(R.id.rcv_yw_image)
    RecyclerView rcvYwImage;
    @BindView(R.id.rcv_report_image)
    RecyclerView rcvReportImage;
    @BindView(R.id.vp_video)
    ViewPager vp_video;
    @BindView(R.id.ll_no_video)
    LinearLayout ll_no_video;
    @BindView(R.id.ll_call_phone_yw)
    LinearLayout ll_call_phone_yw;
    @BindView(R.id.view_data)
    View view_data;
    @BindView(R.id.rl_status1_7)
    RelativeLayout rl_status1_7;
    @BindView(R.id.rl_status8)
    RelativeLayout rl_status8;
    @BindView(R.id.ll_epb)
    LinearLayout ll_epb;
    @BindView(R.id.ll_err_line)
    LinearLayout ll_err_line;

    @BindView(R.id.tv_end_txt)
    TextView tv_end_txt;

    @BindView(R.id.rl_image_tag)
    RelativeLayout rl_image_tag;//设备标签相关
    @BindView(R.id.iv_tag)
    DeviceImageTagLayout ivTag;//图片标签
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;//提示暂时没图片

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_data)
    MapRelativeLayout rlData;

    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_hbar)
    LinearLayout llHbar;
    @BindView(R.id.isrl_hbar)
    InterceptScrollRelativeLayout isrl_hbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    /**
     * Holds the last detail that fillAlertDetail accepted. It is null until then, so the data-view
     * click does nothing before the first load.
     */
    GetAlertDetailData.AlertDetailData alertDetail;
    /**
     * Holds every device from the last running-data response. The line chart, the see-more screen
     * and the line-chart marker read this list.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses = new ArrayList<>();
    /**
     * Holds the effect-0 devices drawn in chart_hbar_c. Its axis formatters read this field when
     * they draw, so they always label from its current contents.
     */
    List<GetLineDeviceStatusData.DeviceStatus> hbarCStatuses = new ArrayList<>();
    /**
     * Holds the effect-1 devices drawn in chart_hbar_z, and its formatters read it the same way.
     */
    List<GetLineDeviceStatusData.DeviceStatus> hbarZStatuses = new ArrayList<>();
    /**
     * Stays 1 unless the intent sets it or a push type of 10, 11 or 12 sets it. The value 3
     * switches the page to working-condition charts and hides the bar and video tabs.
     */
    int alertType = 1;
    /**
     * When this is empty, onLoadData makes no request and shows a toast instead.
     */
    String alertId = "";
    /**
     * Set from the intent or the push. A value of 9 hides the data-view entry, and the value is
     * sent as text when plant images are loaded.
     */
    int type = -1;
    /**
     * Chooses the history presenter calls for both the detail request and the running-data
     * request.
     */
    boolean isHistory = false;
    /**
     * Only the normal intent path sets this. When true it shows the ll_epb block and hides the
     * call button.
     */
    boolean isFromEpb = false;
    /**
     * Holds the warning texts of the current detail. tv_err_content shows only the first one,
     * bolded; ErrContentDialog receives the whole list.
     */
    List<String> warningContents = new ArrayList<>();
    /**
     * Backing list of videoAdapter. fillAlertDetail fills it with the single video it builds from
     * the detail URL.
     */
    List<GetAlertDetailData.AlertVideo> alertVideos = new ArrayList<>();
    AlertVideoPagerAdapter videoAdapter;
    ReportYWShowImageVideoAdapter maintainImageAdapter;
    ReportYWShowImageVideoAdapter declareImageAdapter;

    /**
     * Passed unchanged to both running-data requests. Nothing in this class changes it from empty.
     */
    String queryParam = "";
    /**
     * These are the lists the two image adapters were built with. They are cleared and refilled in
     * place, so the adapters keep using the same list objects.
     */
    List<UploadFileInfo> maintainAttachments = new ArrayList<>();//图片集合
    List<UploadFileInfo> declareAttachments = new ArrayList<>();//图片集合
    /**
     * Created on the first click of the call button and reused after that.
     */
    RxPermissions rxPermissions;

    /*设备标签相关*/
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();
    /**
     * Tags for the warning devices on the first company image. They are kept in a field so the
     * layout-ready listener can add them again once ivTag is laid out.
     */
    List<DeviceImageTagLayout.IconBean> deviceTags = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_detail2;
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
    public void onSubmitResult(boolean success) {

    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        //自己控制左右滚动，SmartRefreshLayout上下拉刷新
        rlData.setScrollView(scroll_view);

        // The three charts are configured once here. The update methods later only set data, axis
        // limits, formatters and sizes.
        setupHbarCChart();
        setupHbarZChart();
        setupAllPowerChart();

        // Pull-to-refresh turns on the presenter loading flag and reloads both the detail and the
        // running data. hideLoading ends the refresh animation.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            presenter.setLoading(true);
            refreshAllData();
        });

        // Each case makes its own tab bold at size 16 and the other tabs plain at 14, then shows
        // only its own panel. The four cases differ only in which tab and panel they pick.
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
        // Checking the tab here runs the listener above, so the bar panel starts visible with its
        // tab styled. onLoadData switches to the data tab for alertType 3.
        rgAlert.check(R.id.rb_hbar);

        // Both attachment lists scroll horizontally.
        rcvYwImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvReportImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Opens the comparison screen for the alert's company and line over the alert period. An
        // alert with no end date uses the current time as its end. Before a detail has loaded, or
        // when it has no company, the click does nothing.
        view_data.setOnClickListener(v -> {
            if (alertDetail != null && alertDetail.getCompany() != null) {
                Intent intent = new Intent(this, FromDetailAllDevicePowerContrastActivity.class);
                intent.putExtra("companyId", alertDetail.getCompany().getId());
                intent.putExtra("lineId", alertDetail.getLineId());
                intent.putExtra("lineName", alertDetail.getLineName());
                intent.putExtra("startTime", alertDetail.getWarningStartDate());
                intent.putExtra("endTime", TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? DateUtils.getCurrentTime() : alertDetail.getWarningEndDate());
                startActivity(intent);
            }
        });
        rbHbar.getPaint().setFakeBoldText(true);//加粗

        // Tags may be built before ivTag has its size. Clearing and adding them again once its
        // layout is ready places them against the final size.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(deviceTags);
        });
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(deviceTags);
        });
        ivTag.setShowName(false);
        ivTag.setClickCanChangeBig(false);
        ivTag.setShowDWButton(false);
    }

    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> list) {
        //只展示第一张公司画面
        ll_no_image.setVisibility(View.INVISIBLE);
        rl_image_tag.setVisibility(View.VISIBLE);

        companyImages.clear();
        companyImages.addAll(list);

        ivTag.setImage(companyImages.get(0).getUrl());
        showDeviceTags(companyImages.get(0).getPositions());
    }

    @Override
    protected void onLoadData() {
        // A normal start passes the id, flags and types as extras. A start from a push passes the
        // serialized alert instead, and isHistory and isFromEpb keep their defaults.
        if (!getIntent().getBooleanExtra("isFromJPush", false)) {
            alertId = getIntent().getStringExtra("id");
            alertType = getIntent().getIntExtra("topAlertType", 1);
            isHistory = getIntent().getBooleanExtra("isHistory", false);
            isFromEpb = getIntent().getBooleanExtra("isFromEPB", false);
            type = getIntent().getIntExtra("type", -1);

            // The end-time label reads as an end time for history alerts and as the current time
            // for live ones.
            if ((isHistory)) {
                tv_end_txt.setText("结束时间：");
            } else {
                tv_end_txt.setText("当前时间：");
            }

            ll_epb.setVisibility(isFromEpb ? View.VISIBLE : View.GONE);
            ll_call_phone_yw.setVisibility(isFromEpb ? View.GONE : View.VISIBLE);
        } else {
            //如果是从推送跳转过来
            AlertMessageList.AlertMessage alert = (AlertMessageList.AlertMessage) getIntent().getSerializableExtra("alert");
            if (alert != null) {
                LogUtils.log(alert.toString());
                alertId = alert.getId();
                type = alert.getType();
                // Push types 10, 11 and 12 are shown in alertType 3 mode. Other push types keep
                // alertType 1.
                if ((type == 10) | (type == 11) | (type == 12)) {
                    alertType = 3;
                }

                // Marks the pushed alert as read. onAlertRead posts an event only if this
                // succeeds.
                presenter.markAlertRead(alertId, 1, 0);
            }
        }

        // The adapters must exist before refreshAllData runs, because fillAlertDetail calls
        // notifyDataSetChanged on them when results arrive.
        videoAdapter = new AlertVideoPagerAdapter(this, alertVideos);
        vp_video.setAdapter(videoAdapter);

        maintainImageAdapter = new ReportYWShowImageVideoAdapter(this, maintainAttachments);
        rcvYwImage.setAdapter(maintainImageAdapter);

        declareImageAdapter = new ReportYWShowImageVideoAdapter(this, declareAttachments);
        rcvReportImage.setAdapter(declareImageAdapter);

        // Without an id nothing is requested, and a toast says there are no alert details.
        if (!TextUtils.isEmpty(alertId)) {
            refreshAllData();
        } else {
            ToastUtils.showToast("暂无警报详情");
        }

        // alertType 3 has no bar or video panel. Those tabs, the comparison entry and the error
        // line are hidden, and checking the data tab also hides the bar panel through the tab
        // listener.
        if (alertType == 3) {
            rbHbar.setVisibility(View.GONE);
            rbVideo.setVisibility(View.GONE);
            view_data.setVisibility(View.GONE);
            ll_err_line.setVisibility(View.GONE);

            rgAlert.check(R.id.rb_data);
        } else {
            // Type 9 keeps every tab but removes the entry to the comparison screen.
            if (type == 9) {
                view_data.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected AlertDetailPresenter createPresenter() {
        return new AlertDetailPresenter(this);
    }

    /**
     * History alerts use loadAlertHistoryDetail and live ones use requestAlertDetail. The answer
     * comes back through the detail callbacks of this view.
     */
    private void requestAlertInfo() {
        if (isHistory) {
            presenter.loadAlertHistoryDetail(alertId);
        } else {
            presenter.requestAlertDetail(alertId);
        }
    }

    /**
     * Starts both requests without waiting for either. Their callbacks fill separate parts of the
     * page, so the order of the answers does not matter.
     */
    private void refreshAllData() {
        requestAlertInfo();
        requestDeviceStatus();
    }

    /**
     * Sends queryParam as it is. The answer arrives in showWarningRunningData or
     * showHistoryRunningData.
     */
    private void requestDeviceStatus() {
        if (isHistory) {
            presenter.loadHistoryWarningRunningData(alertId, queryParam);
        } else {
            presenter.loadWarningRunningData(alertId, queryParam);
        }
    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    @Override
    public void onAlertRead(boolean success, int tab) {
        if (success) {
            EventBusUtils.post(4128);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showError(int code, String msg) {
        if (code == 4354 || code == 4355) {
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
        if (code == 69633) {
            ToastUtils.showToast("获取企业信息失败，请稍后再试");
        }
        if ((code == 69640) || (code == 69641)) {
            //图表区域数据
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (code == 69672) {
            ll_no_image.setVisibility(View.VISIBLE);
            rl_image_tag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData detail) {
        fillAlertDetail(detail);
    }

    @Override
    public void showAlertSummary(GetAlertDetailData.AlertDetailData detail) {
        //关闭页面，提示实时报警已结束
        if (detail == null) {
            EventBusUtils.post(4148);
            ToastUtils.showToast("实时报警已结束");
            finish();
        } else {
            fillAlertDetail(detail);
        }
    }

    /**
     * Fills the page from one alert detail; a null detail keeps whatever was shown before.
     */
    private void fillAlertDetail(GetAlertDetailData.AlertDetailData detail) {
        if (detail == null) {
            ToastUtils.showToast("获取数据失败，请联系管理员");
            return;
        }
        // Stored for the data-view click, which needs the company, the line and the dates.
        alertDetail = detail;

        tvLineName.setText(alertDetail.getLineName());
        //视频处理
        if (TextUtils.isEmpty(detail.getVideoUrl())) {
            vp_video.setVisibility(View.INVISIBLE);
            ll_no_video.setVisibility(View.VISIBLE);
        } else {
            vp_video.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.INVISIBLE);

            alertVideos.clear();
            GetAlertDetailData.AlertVideo alertVideo = new GetAlertDetailData.AlertVideo();
            alertVideo.setDownloadURL(detail.getVideoUrl());
            alertVideos.add(alertVideo);
            videoAdapter.notifyDataSetChanged();
        }

        // A missing company leaves the company fields from any earlier load. Status values other
        // than 0, 1 and 2 leave tvStatus unchanged.
        if (detail.getCompany() != null) {
            tvName.setText(detail.getCompany().getCompanyName());
            if (detail.getCompany().getCompanyStatus() == 0) tvStatus.setText("正常");
            if (detail.getCompany().getCompanyStatus() == 1) tvStatus.setText("限产");
            if (detail.getCompany().getCompanyStatus() == 2) tvStatus.setText("停产");
            tvIndustry.setText(detail.getCompany().getIndustryClass());
            tvPeople.setText(detail.getCompany().getChargePerson());
            tvPhone.setText(detail.getCompany().getPhone());
            tvAddress.setText(detail.getCompany().getAddressDetail());
        }
        // An empty start or end date shows a dash.
        tv_start_time.setText(TextUtils.isEmpty(detail.getWarningStartDate()) ? "-" : detail.getWarningStartDate());
        tv_end_time.setText(TextUtils.isEmpty(detail.getWarningEndDate()) ? "-" : detail.getWarningEndDate());

        warningContents.clear();
        // A null content list is treated as empty, which hides the see-all link.
        warningContents.addAll(detail.getWarningContents() == null ? new ArrayList<>() : detail.getWarningContents());

        if (warningContents.size() != 0) {
            // Bolds the text before the first closing 】 bracket, excluding the bracket itself. For
            // 【ABC】rest the index is 4, so 【ABC is bold. Without that bracket the first four
            // characters are bold, or the whole text if it is shorter.
            String firstContent = warningContents.get(0);
            SpannableString spanString = new SpannableString(firstContent);
            //获取第一个‘】’的下标
            if (firstContent.contains("】")) {
                int fot_i = firstContent.indexOf("】");
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, fot_i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(4, firstContent.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv_err_content.setText(spanString);

            // The see-all link only appears when there is more than the one text already shown.
            if (warningContents.size() > 1) {
                tv_see_all_content.setVisibility(View.VISIBLE);
            } else {
                tv_see_all_content.setVisibility(View.GONE);
            }
        } else {
            tv_see_all_content.setVisibility(View.GONE);
        }

        // Without a declare record, the maintenance and declaration blocks both show their empty
        // hints and the reason shows a dash.
        if (detail.getWarningDeclare() == null) {
            tv_alert_reason.setText("-");
            llYw.setVisibility(View.GONE);
            llNoYw.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);
            llNoReport.setVisibility(View.VISIBLE);
        } else {
            // The maintenance block shows only when a maintainer id is set. Its attachments are
            // copied into the adapter's own list; a null or empty attachment list leaves the
            // recycler and its earlier items as they were.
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
                    maintainAttachments.clear();
                    maintainAttachments.addAll(detail.getWarningDeclare().getMaintainAttachment());
                    maintainImageAdapter.notifyDataSetChanged();
                }
            }
            //申报内容，有数据就显示
            if (!TextUtils.isEmpty(detail.getWarningDeclare().getDeclareContent())) {
                llReport.setVisibility(View.VISIBLE);
                llNoReport.setVisibility(View.GONE);
                tvReportContent.setText(detail.getWarningDeclare().getDeclareContent());
                tvReportTime.setText(detail.getWarningDeclare().getDeclareTime());
                tvReportMember.setText(detail.getWarningDeclare().getDeclareUserName());
                // Declaration attachments follow the same rule: only a non-empty list replaces the
                // items shown.
                if (detail.getWarningDeclare().getAttachment() != null && detail.getWarningDeclare().getAttachment().size() != 0) {
                    rcvReportImage.setVisibility(View.VISIBLE);
                    declareAttachments.clear();
                    declareAttachments.addAll(detail.getWarningDeclare().getAttachment());
                    declareImageAdapter.notifyDataSetChanged();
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

        //获取公司影像
        presenter.loadPlantWarnImages(alertId, type + "", AppContext.getInstance().getTokenInfo().getId());
    }

    @OnClick({R.id.tv_see_all_content, R.id.ll_call_phone_yw, R.id.tv_see_more_hbr, R.id.view_image_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_all_content:
                // The dialog shows every warning text, while the page only shows the first one.
                ErrContentDialog dialog = new ErrContentDialog(this, warningContents);
                dialog.show();
                break;

            case R.id.ll_call_phone_yw:
                // The permission helper is made on first use. The call starts only if CALL_PHONE
                // is granted; otherwise a toast says the call function was not authorised.
                if (rxPermissions == null) rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    callPhone("4001234567");
                                } else {
                                    ToastUtils.showToast("未授权使用打电话功能");
                                }
                            }
                        });
                break;

            case R.id.tv_see_more_hbr:
                // Passes the whole deviceStatuses list as one serializable extra. isFromDetail
                // tells the target screen that it was opened from this detail page.
                Intent intent = new Intent(this, ShowAllHbarData2Activity.class);
                intent.putExtra("isFromDetail", true);
                intent.putExtra("DeviceStatusList", (Serializable) deviceStatuses);
                startActivity(intent);
                break;
            case R.id.view_image_tag:
                //跳转一个新页面处理这些数据，这里只传给页面一张图片列表和当前位置即可
                Intent intent_tag = new Intent(this, DeviceImageActivity.class);
                intent_tag.putExtra("list", (Serializable) companyImages);
                intent_tag.putExtra("position", 0);
                startActivity(intent_tag);
                break;
        }
    }

    /**
     * Redraws the charts from the three device lists. An empty response clears all three charts.
     * alertType 3 only needs the line chart, since its bar tab is hidden in onLoadData.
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
            return;
        }

        if (alertType == 3) {
            updatePowerChart();
        } else {
            if (hbarCStatuses.size() == 0) {
                if (chart_hbar_c != null) {
                    chart_hbar_c.clear();
                }
            } else {
                updateHbarCChart();
            }
            if (hbarZStatuses.size() == 0) {
                if (chart_hbar_z != null) {
                    chart_hbar_z.clear();
                }
            } else {
                updateHbarZChart();
            }
            // The see-more link appears when the full device list has more than ten entries,
            // counting devices of any effect.
            if (deviceStatuses.size() > 10) {
                tv_see_more_hbr.setVisibility(View.VISIBLE);
            } else {
                tv_see_more_hbr.setVisibility(View.GONE);
            }
            // The line chart is drawn in both modes, after the bar charts.
            updatePowerChart();
        }
    }

    /**
     * Rebuilds deviceTags from the warning points only, those with isWarn 1, and adds them to
     * ivTag. Errors thrown by the view are printed and ignored.
     */
    private void showDeviceTags(List<CompanyImageList.DevicePoint> positions) {
        // Cleared first, so a null list still removes the old tags.
        deviceTags.clear();
        try {
            ivTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (positions == null) return;

        List<CompanyImageList.DevicePoint> deviceErrPositions = new ArrayList<>();
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i).getIsWarn() == 1)
                deviceErrPositions.add(positions.get(i));
        }

        // Tag ids are positions among the warning points only. For example, points with isWarn 1,
        // 0, 1 give two tags with ids 0 and 1.
        for (int i = 0; i < deviceErrPositions.size(); i++) {
            DeviceImageTagLayout.IconBean tag = new DeviceImageTagLayout.IconBean(i,
                    deviceErrPositions.get(i).getName(),//设备名称
                    deviceErrPositions.get(i).getX(),//坐标x
                    deviceErrPositions.get(i).getY(),//坐标y
                    2);
            deviceTags.add(tag);
        }
        try {
            if (deviceTags.size() != 0) {
                ivTag.addIcons(deviceTags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zoom per device, used by scaleHbarC and scaleHbarZ. For example, 12 devices give a factor of
     * 1.2.
     */
    private float scaleFactor = 0.1f;

    /**
     * Sets the fixed options for the effect-0 bar chart: X scaling only at first, no legend or
     * description, and right-axis labels outside the chart. Granularity 1 keeps one step per
     * device on the category axis and one per time slot on the value axes.
     */
    private void setupHbarCChart() {
        chart_hbar_c.setNoDataText("暂无数据");
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        chart_hbar_c.setTouchEnabled(true);//开启缩放和拖动
        chart_hbar_c.setDrawGridBackground(false);
        chart_hbar_c.setHighlightFullBarEnabled(false);//是否高亮显示整个条形图值。
        chart_hbar_c.setDragEnabled(true);//允许拖动
        chart_hbar_c.setScaleXEnabled(true);//允许缩放
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);//双击缩放禁用
        chart_hbar_c.setDrawBarShadow(false);//阴影不绘制
        chart_hbar_c.setDrawValueAboveBar(false);//值不在绘制在bar上面
        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);
        chart_hbar_c.getDescription().setEnabled(false);//不显示描述
        chart_hbar_c.getLegend().setEnabled(false);

        chart_hbar_c.setTouchHBar(true);

        XAxis xAxis = chart_hbar_c.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);

        YAxis yAxisl = chart_hbar_c.getAxisLeft();
        yAxisl.setAxisMinimum(0);
        yAxisl.setGranularity(1f);
        // The left axis keeps its lines but shows no labels. The right axis carries the time
        // labels that updateHbarCChart sets.
        yAxisl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis yAxisr = chart_hbar_c.getAxisRight();
        yAxisr.setGranularity(1f);
        yAxisr.setAxisMinimum(0);
        yAxisr.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Mirrors setupHbarCChart option for option, for chart_hbar_z.
     */
    private void setupHbarZChart() {
        chart_hbar_z.setNoDataText("暂无数据");
        chart_hbar_z.setBackgroundColor(Color.WHITE);
        chart_hbar_z.setTouchEnabled(true);//开启缩放和拖动
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);//是否高亮显示整个条形图值。
        chart_hbar_z.setDragEnabled(true);//允许拖动
        chart_hbar_z.setScaleXEnabled(true);//允许缩放
        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);//双击缩放禁用
        chart_hbar_z.setDrawBarShadow(false);//阴影不绘制
        chart_hbar_z.setDrawValueAboveBar(false);//值不在绘制在bar上面
        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);
        chart_hbar_z.getDescription().setEnabled(false);//不显示描述
        chart_hbar_z.getLegend().setEnabled(false);

        chart_hbar_z.setTouchHBar(true);

        XAxis xAxis = chart_hbar_z.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);

        YAxis yAxisl = chart_hbar_z.getAxisLeft();
        yAxisl.setAxisMinimum(0);
        yAxisl.setGranularity(1f);
        yAxisl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis yAxisr = chart_hbar_z.getAxisRight();
        yAxisr.setGranularity(1f);
        yAxisr.setAxisMinimum(0);
        yAxisr.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Sets up the line chart for power or working-condition values. Unlike the bar charts it
     * allows pinch zoom on both axes; its right axis is turned off when data is set.
     */
    private void setupAllPowerChart() {
        chartAllPower.setBackgroundColor(Color.WHITE);
        chartAllPower.setNoDataText("暂无数据");
        chartAllPower.getDescription().setEnabled(false);

        // enable touch gestures
        chartAllPower.setTouchEnabled(true);

        // enable scaling and dragging
        chartAllPower.setDrawGridBackground(false);
        chartAllPower.setDragEnabled(true);
        chartAllPower.setScaleEnabled(true);
        chartAllPower.setScaleXEnabled(true);
        chartAllPower.setScaleYEnabled(true);
        chartAllPower.setPinchZoom(true);
        chartAllPower.setDoubleTapToZoomEnabled(false);//双击缩放禁用

        chartAllPower.getLegend().setEnabled(false);

        // Both the left axis and the X axis aim for six labels.
        chartAllPower.getAxisLeft().setLabelCount(6);
        XAxis xAxis = chartAllPower.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    @Override
    public void showWarningRunningData(List<GetLineDeviceStatusData.DeviceStatus> statuses) {
        deviceStatuses.clear();
        hbarCStatuses.clear();
        hbarZStatuses.clear();

        deviceStatuses.addAll(statuses);

        for (GetLineDeviceStatusData.DeviceStatus deviceStatus : deviceStatuses) {
            // A device matches at most one of the two checks, because its effect has a single
            // value.
            if (deviceStatus.getEffect() == 0) hbarCStatuses.add(deviceStatus);
            if (deviceStatus.getEffect() == 1) hbarZStatuses.add(deviceStatus);
        }

        refreshCharts();
    }

    @Override
    public void showHistoryRunningData(List<GetLineDeviceStatusData.DeviceStatus> statuses) {
        deviceStatuses.clear();
        hbarCStatuses.clear();
        hbarZStatuses.clear();

        deviceStatuses.addAll(statuses);

        for (GetLineDeviceStatusData.DeviceStatus deviceStatus : deviceStatuses) {
            if (deviceStatus.getEffect() == 0) hbarCStatuses.add(deviceStatus);
            if (deviceStatus.getEffect() == 1) hbarZStatuses.add(deviceStatus);
        }

        refreshCharts();
    }

    /**
     * Turns each effect-0 device's running statuses into one stacked bar. Each segment is a run of
     * equal status, measured in time slots. For example, statuses 1,1,2,2,2,1 give the stack 2,3,1
     * and the status map 0→1, 1→2, 2→1.
     */
    private void updateHbarCChart() {
        List<BarEntry> barEntries = new ArrayList<>();
        Map<Integer, Integer> mapColor = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> mapStatus = new HashMap<>();
        // barWidth becomes the slot count of the first device that has statuses, and sets both
        // value-axis maxima. barIndex numbers segments across all bars, so every segment of every
        // bar gets its own key in mapColor.
        int barWidth = 0;
        int barIndex = 0;
        boolean hasStatus8 = false;//是否有8状态

        for (int i = 0; i < hbarCStatuses.size(); i++) {//设备列表

            if (barWidth == 0) barWidth = hbarCStatuses.get(i).getRunningStatuses().size();
            Map<Integer, Integer> mapSingleStatus = new HashMap<>();//<状态组的索引,数量>
            Map<Integer, Integer> individualStatus = new HashMap<>();//<状态组的索引,状态值>
            int lastSt = -1;
            int stackIndex = 0;
            for (int j = 0; j < hbarCStatuses.get(i).getRunningStatuses().size(); j++) {//设备的状态列表
                int currentSt = hbarCStatuses.get(i).getRunningStatuses().get(j).getStatus();
                // Any slot with status 2, 5, 6, 7 or 8 marks the device as in error. That adds the
                // error suffix to its axis label.
                if (currentSt == 2 || currentSt == 5 || currentSt == 6 || currentSt == 7 || currentSt == 8) {
                    hbarCStatuses.get(i).setError(true);
                }
                if (currentSt == 8) {
                    hasStatus8 = true;
                }
                // The first slot opens stack 0. Each change of status opens the next stack and
                // advances the global segment number.
                if (lastSt == -1) {
                    mapSingleStatus.put(stackIndex, 1);
                    individualStatus.put(stackIndex, currentSt);
                } else {
                    if (lastSt == currentSt) {
                        if (mapSingleStatus.containsKey(stackIndex)) {
                            int num = mapSingleStatus.get(stackIndex);
                            mapSingleStatus.put(stackIndex, num + 1);
                        } else {
                            mapSingleStatus.put(stackIndex, 1);
                            individualStatus.put(stackIndex, currentSt);
                        }
                    } else {
                        stackIndex = stackIndex + 1;
                        mapSingleStatus.put(stackIndex, 1);
                        individualStatus.put(stackIndex, currentSt);
                        barIndex++;
                    }
                }
                mapColor.put(barIndex, currentSt);
                lastSt = currentSt;
            }
            mapStatus.put(i, individualStatus);//记录每个Bar，各个状态组的状态
            // After a device that has slots, barIndex moves past its last segment. Tracing
            // 1,1,2,2,2,1 from 0: segments 0, 1 and 2 get statuses 1, 2 and 1, and the next device
            // starts at 3. A device with no slots adds no segment and gets an empty stack.
            if (lastSt != -1) barIndex++;

            //每个Bar
            float[] barData = new float[mapSingleStatus.size()];
            for (Map.Entry<Integer, Integer> entry : mapSingleStatus.entrySet()) {
                barData[entry.getKey()] = (int) entry.getValue();
            }
            barEntries.add(new BarEntry(i, barData));
        }

        BarDataSet set1;
        set1 = new BarDataSet(barEntries, "");//设置数据的名称

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // Builds one color per segment number, chosen by that segment's status. A status outside 0
        // to 8 leaves the int 0 in its place.
        int[] colors = new int[mapColor.size()];
        for (Map.Entry<Integer, Integer> entry : mapColor.entrySet()) {
            if (entry.getValue() == 0) colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            if (entry.getValue() == 1) colors[entry.getKey()] = Color.parseColor("#83CFFF");
            if (entry.getValue() == 2) colors[entry.getKey()] = Color.parseColor("#FA3E25");
            if (entry.getValue() == 3) colors[entry.getKey()] = Color.parseColor("#E4AD15");
            if (entry.getValue() == 4) colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            if (entry.getValue() == 5) colors[entry.getKey()] = Color.parseColor("#F99172");
            if (entry.getValue() == 6) colors[entry.getKey()] = Color.parseColor("#FFC301");
            if (entry.getValue() == 7) colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            if (entry.getValue() == 8) colors[entry.getKey()] = Color.parseColor("#EE6200");
        }

        set1.setColors(colors);//这里可以控制颜色变化，不用每次都 if else 设置颜色了

        set1.setHighLightAlpha(20);//设置高亮透明度
        set1.setHighlightEnabled(true);//设置是否允许高亮
        set1.setHighLightColor(Color.BLACK);//设置高亮的颜色

        BarData data = new BarData(set1);

        chart_hbar_c.setData(data);

        // mapStatus is keyed by bar index and then by stack index, which match the BarEntry x
        // values and the stack positions.
        MarkerView mv = new HBarClickMarkerView(this, hbarCStatuses, mapStatus);
        mv.setChartView(chart_hbar_c);
        chart_hbar_c.setMarker(mv);

        YAxis yAxisl = chart_hbar_c.getAxisLeft();
        yAxisl.setAxisMaximum(barWidth);
        YAxis yAxisr = chart_hbar_c.getAxisRight();
        yAxisr.setAxisMaximum(barWidth);

        // Always true when called from refreshCharts, which skips this method for an empty list.
        if (hbarCStatuses.size() != 0) {
            if (hbarCStatuses.get(0).getRunningStatuses() != null) {
                // Right-axis labels come from the first device's slots. Slot 0 shows getTime; a
                // later slot shows getTime when its getMD matches the previous slot and getMD_HM
                // when it differs. Values at or past the slot count give empty text.
                yAxisr.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < hbarCStatuses.get(0).getRunningStatuses().size()) {
                            if (((int) value) == hbarCStatuses.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            String res = "";
                            if (value == 0) {
                                res = hbarCStatuses.get(0).getRunningStatuses().get((int) value).getTime();
                            } else if (value >= 1) {
                                boolean flag = TextUtils.equals(
                                        hbarCStatuses.get(0).getRunningStatuses().get((int) value - 1).getMD(),
                                        hbarCStatuses.get(0).getRunningStatuses().get((int) value).getMD()
                                );
                                res = flag ? hbarCStatuses.get(0).getRunningStatuses().get((int) value).getTime() :
                                        hbarCStatuses.get(0).getRunningStatuses().get((int) value).getMD_HM();
                            }
                            return res;
                        } else {
                            return "";
                        }
                    }
                });
            }
            // With more than ten devices, the chart grows by 20 dp for each device beyond six, so
            // 12 devices give 210 + 6 × 20 = 330 dp. Vertical scaling is then allowed, isrl_hbar
            // gets the scroll view, and the viewport is zoomed by the device count.
            int errNum = hbarCStatuses.size() - 6;
            if (hbarCStatuses.size() > 10) {//高度自适应
                int height = UIUtils.dpToPx(210 + errNum * 20);
                ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                layoutParams.height = height;
                chart_hbar_c.setLayoutParams(layoutParams);

                chart_hbar_c.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                scaleHbarC(hbarCStatuses.size());
            } else {
                // Four to ten devices use a fixed 210 dp. Three or fewer keep the height from the
                // current layout params.
                if (hbarCStatuses.size() > 3) {
                    int height = UIUtils.dpToPx(210);
                    ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                    layoutParams.height = height;
                    chart_hbar_c.setLayoutParams(layoutParams);
                }

                chart_hbar_c.setScaleYEnabled(false);
                //设置父布局使其不拦截事件，由ScrollView拦截事件
                isrl_hbar.setScrollView(null);
                // Replaces the viewport matrix with an identity scale, which drops any zoom left
                // over from an earlier draw with more than ten devices.
                Matrix m = new Matrix();
                m.postScale(1f, 1);
                chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);
            }
            XAxis x = chart_hbar_c.getXAxis();
            // One label per device. The formatter names each bar after its device and adds the
            // error suffix for devices marked above.
            x.setLabelCount(hbarCStatuses.size());
            x.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) return "";
                    if (value < hbarCStatuses.size()) {
                        if (((int) value) == hbarCStatuses.size()) return "";
                        return hbarCStatuses.get((int) value).getEquipName()
                                + (hbarCStatuses.get((int) value).isError() ? "<异常>" : "");
                    } else return "";
                }
            });
        }
        chart_hbar_c.animateY(1200);

        // Both bar charts write these legend blocks. When both are updated, the Z chart runs
        // second and keeps this result unless it has status 8 itself.
        if (hasStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the effect-1 chart from hbarZStatuses in the same way updateHbarCChart builds the
     * effect-0 chart. Only the scroll-view and legend handling differ, because both charts share
     * isrl_hbar and the legend blocks.
     */
    private void updateHbarZChart() {
        List<BarEntry> barEntries = new ArrayList<>();
        Map<Integer, Integer> mapColor = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> mapStatus = new HashMap<>();
        int barWidth = 0;
        int barIndex = 0;
        boolean hasStatus8=false;

        for (int i = 0; i < hbarZStatuses.size(); i++) {

            if (barWidth == 0) barWidth = hbarZStatuses.get(i).getRunningStatuses().size();
            Map<Integer, Integer> mapSingleStatus = new HashMap<>();//<状态组的索引,数量>
            Map<Integer, Integer> individualStatus = new HashMap<>();//<状态组的索引,状态值>
            int lastSt = -1;
            int stackIndex = 0;
            for (int j = 0; j < hbarZStatuses.get(i).getRunningStatuses().size(); j++) {
                int currentSt = hbarZStatuses.get(i).getRunningStatuses().get(j).getStatus();
                if (currentSt == 2 || currentSt == 5 || currentSt == 6 || currentSt == 7 || currentSt == 8) {
                    hbarZStatuses.get(i).setError(true);
                }
                if (currentSt == 8) {
                    hasStatus8 = true;
                }
                if (lastSt == -1) {
                    mapSingleStatus.put(stackIndex, 1);
                    individualStatus.put(stackIndex, currentSt);
                } else {
                    if (lastSt == currentSt) {
                        if (mapSingleStatus.containsKey(stackIndex)) {
                            int num = mapSingleStatus.get(stackIndex);
                            mapSingleStatus.put(stackIndex, num + 1);
                        } else {
                            mapSingleStatus.put(stackIndex, 1);
                            individualStatus.put(stackIndex, currentSt);
                        }
                    } else {
                        stackIndex = stackIndex + 1;
                        mapSingleStatus.put(stackIndex, 1);
                        individualStatus.put(stackIndex, currentSt);
                        barIndex++;
                    }
                }
                mapColor.put(barIndex, currentSt);
                lastSt = currentSt;
            }
            mapStatus.put(i, individualStatus);//记录每个Bar，各个状态组的状态
            if (lastSt != -1) barIndex++;

            float[] barData = new float[mapSingleStatus.size()];
            for (Map.Entry<Integer, Integer> entry : mapSingleStatus.entrySet()) {
                barData[entry.getKey()] = (int) entry.getValue();
            }
            barEntries.add(new BarEntry(i, barData));
        }

        BarDataSet set1;
        set1 = new BarDataSet(barEntries, "");//设置数据的名称

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        int[] colors = new int[mapColor.size()];
        for (Map.Entry<Integer, Integer> entry : mapColor.entrySet()) {
            if (entry.getValue() == 0) colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            if (entry.getValue() == 1) colors[entry.getKey()] = Color.parseColor("#83CFFF");
            if (entry.getValue() == 2) colors[entry.getKey()] = Color.parseColor("#FA3E25");
            if (entry.getValue() == 3) colors[entry.getKey()] = Color.parseColor("#E4AD15");
            if (entry.getValue() == 4) colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            if (entry.getValue() == 5) colors[entry.getKey()] = Color.parseColor("#F99172");
            if (entry.getValue() == 6) colors[entry.getKey()] = Color.parseColor("#FFC301");
            if (entry.getValue() == 7) colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            if (entry.getValue() == 8) colors[entry.getKey()] = Color.parseColor("#EE6200");
        }

        set1.setColors(colors);//这里可以控制颜色变化，不用每次都 if else 设置颜色了

        set1.setHighLightAlpha(20);//设置高亮透明度
        set1.setHighlightEnabled(true);//设置是否允许高亮
        set1.setHighLightColor(Color.BLACK);//设置高亮的颜色

        BarData data = new BarData(set1);

        chart_hbar_z.setData(data);

        MarkerView mv = new HBarClickMarkerView(this, hbarZStatuses, mapStatus);
        mv.setChartView(chart_hbar_z);
        chart_hbar_z.setMarker(mv);

        YAxis yAxisl = chart_hbar_z.getAxisLeft();
        yAxisl.setAxisMaximum(barWidth);
        YAxis yAxisr = chart_hbar_z.getAxisRight();
        yAxisr.setAxisMaximum(barWidth);

        if (hbarZStatuses.size() != 0) {
            if (hbarZStatuses.get(0).getRunningStatuses() != null) {
                yAxisr.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < hbarZStatuses.get(0).getRunningStatuses().size()) {
                            if (((int) value) == hbarZStatuses.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            //如果index=0就取自己的
                            String res = "";
                            if (value == 0) {
                                res = hbarZStatuses.get(0).getRunningStatuses().get((int) value).getTime();
                            } else if (value >= 1) {
                                boolean flag = TextUtils.equals(
                                        hbarZStatuses.get(0).getRunningStatuses().get((int) value - 1).getMD(),
                                        hbarZStatuses.get(0).getRunningStatuses().get((int) value).getMD()
                                );
                                res = flag ? hbarZStatuses.get(0).getRunningStatuses().get((int) value).getTime() :
                                        hbarZStatuses.get(0).getRunningStatuses().get((int) value).getMD_HM();
                            }
                            return res;
                        } else {
                            return "";
                        }
                    }
                });
            }
            // Uses the same sizing rule as the C chart: 12 devices give 330 dp and a zoom of 1.2.
            int errNum = hbarZStatuses.size() - 6;
            if (hbarZStatuses.size() > 10) {//高度自适应
                int height = UIUtils.dpToPx(210 + errNum * 20);
                ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                layoutParams.height = height;
                chart_hbar_z.setLayoutParams(layoutParams);

                chart_hbar_z.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                scaleHbarZ(hbarZStatuses.size());
            } else {
                if (hbarZStatuses.size() > 3) {
                    int height = UIUtils.dpToPx(210);
                    ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                    layoutParams.height = height;
                    chart_hbar_z.setLayoutParams(layoutParams);
                }

                chart_hbar_z.setScaleYEnabled(false);
                //设置父布局使其不拦截事件，由ScrollView拦截事件
                if (hbarCStatuses.size() <= 10) {
                    // Left alone when the C chart has more than ten devices. That chart, drawn
                    // first, set isrl_hbar to the scroll view and still relies on it.
                    isrl_hbar.setScrollView(null);
                }
                Matrix m = new Matrix();
                m.postScale(1f, 1);
                chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);
            }
            XAxis x = chart_hbar_z.getXAxis();
            x.setLabelCount(hbarZStatuses.size());
            x.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) return "";
                    if (value < hbarZStatuses.size()) {
                        if (((int) value) == hbarZStatuses.size()) return "";
                        return hbarZStatuses.get((int) value).getEquipName()
                                + (hbarZStatuses.get((int) value).isError() ? "<异常>" : "");
                    } else return "";
                }
            });
        }
        chart_hbar_z.animateY(1200);

        if (hasStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else if (hbarCStatuses.size() == 0) {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one line per device, or several when a device has empty readings, and sets them on
     * chartAllPower. alertType 3 plots getWorkingConditions values with limit lines and a fixed
     * axis range. Other types plot getRunningPowers values with the chart's own range and one
     * color per device.
     */
    private void updatePowerChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        YAxis yAxisl = chartAllPower.getAxisLeft();
        // Old limit lines are removed first; otherwise every redraw would add another copy of
        // each.
        yAxisl.removeAllLimitLines();
        float yMin = 0;
        float yMax = 0;

        if (alertType == 3) {
            float highestPoint = 0F;
            float lowestPoint = 0F;
            // The extremes start at 0, so the range found here always includes 0. Empty readings
            // are skipped.
            for (int i = 0; i < deviceStatuses.size(); i++) {
                for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                    if (TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {
                        continue;
                    }
                    float f = KeyboardUtils.toFloat(deviceStatuses.get(i).getWorkingConditions().get(j).getValue());
                    if (f > highestPoint) highestPoint = f;
                    if (f < lowestPoint) lowestPoint = f;
                }
            }
            yMin = lowestPoint;
            yMax = highestPoint;
        }

        // Both extremes at 0 (no reading other than 0, or any alertType other than 3) fall back to
        // the range -1..10. Otherwise 20% plus 1 is added above and the minimum becomes 80% minus
        // 1, or 120% minus 1 when it is negative. Example: readings 0..50 give -1..61.
        if (yMax == 0 && yMin == 0) {
            yMax = 10;
            yMin = -1;
        } else {
            yMax = (yMax * 1.2f) + 1;
            yMin = yMin < 0 ? (yMin * 1.2f) - 1 : (yMin * 0.8f) - 1;
        }

        for (int i = 0; i < deviceStatuses.size(); i++) {
            // values collects the current run of readings, and arrayLists holds the finished runs
            // when a device has gaps.
            List<List<Entry>> arrayLists = new ArrayList<>();//所有的线
            List<Entry> values = new ArrayList<>();//其中一条线

            if (alertType == 3) {
                boolean hasNull = false;//有空数据吗
                boolean isFirstOneNull = false;//开头是空吗
                boolean isLastOneNull = false;//末尾是空吗
                // This first pass only records whether any reading is empty, and whether the first
                // or last one is.
                for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                    if (TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {
                        if (j == 0) {
                            isFirstOneNull = true;
                        }
                        hasNull = true;
                        if (j == deviceStatuses.get(i).getWorkingConditions().size() - 1) {
                            isLastOneNull = true;
                        }
                    }
                }
                if (hasNull) {//拆成N条线

                    // Runs are split at each empty reading and keep their slot index as x. For
                    // example, readings 3, empty, empty, 5, 6 give the runs (0,3) and (3,5),(4,6).
                    for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                        //空数据
                        if (TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {
                            if (values != null && values.size() != 0) arrayLists.add(values);
                            values = null;
                        } else {//非空
                            float v = KeyboardUtils.toFloat(deviceStatuses.get(i).getWorkingConditions().get(j).getValue());
                            if (values == null) values = new ArrayList<>();
                            values.add(new Entry(j, v));
                        }
                    }
                    if (values != null && values.size() != 0) arrayLists.add(values);
                } else {//数据完整

                    for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                        float v = KeyboardUtils.toFloat(deviceStatuses.get(i).getWorkingConditions().get(j).getValue());
                        values.add(new Entry(j, v));
                    }
                }

                // -2 means there is no lower limit. A limit at or below the current minimum pulls
                // the minimum down to 80% of the limit minus 1: a minimum of 7 and a limit of 5
                // give 3. The label reads minimum when an upper limit also exists, and standard
                // value otherwise.
                if (deviceStatuses.get(i).getLowerLimit() != -2) {
                    float lowerLimit = deviceStatuses.get(i).getLowerLimit();
                    if (yMin >= lowerLimit) {
                        yMin = (lowerLimit * 0.8f) - 1;
                    }
                    LimitLine xx = new LimitLine(lowerLimit,
                            (deviceStatuses.get(i).getUpperLimit() != -2 ? "最小值：" : "标准值：") + lowerLimit);
                    xx.setLineWidth(1);//线的粗细
                    xx.setTextSize(8);//注解字体
                    xx.setLineColor(Color.parseColor("#1890FF"));//线的颜色
                    xx.setTextColor(Color.parseColor("#999999"));
                    xx.enableDashedLine(8f, 4f, 0f);//线变成虚线
                    yAxisl.addLimitLine(xx);
                }

                // The upper limit works the same way. A limit at or above the maximum raises it to
                // 120% of the limit plus 1: a maximum of 61 and a limit of 80 give 97.
                if (deviceStatuses.get(i).getUpperLimit() != -2) {
                    float upperLimit = deviceStatuses.get(i).getUpperLimit();
                    if (yMax <= upperLimit) {
                        yMax = (upperLimit * 1.2f) + 1;
                    }
                    if (yMax == 0) yMax = 15;
                    LimitLine xx = new LimitLine(upperLimit,
                            (deviceStatuses.get(i).getLowerLimit() != -2 ? "最大值：" : "标准值：") + upperLimit);
                    xx.setLineWidth(1);
                    xx.setTextSize(8);
                    xx.setLineColor(Color.parseColor("#1890FF"));
                    xx.setTextColor(Color.parseColor("#999999"));
                    xx.enableDashedLine(8f, 4f, 0f);
                    yAxisl.addLimitLine(xx);
                }
                //左Y轴设置
                yAxisl.setAxisMinimum(yMin);
                yAxisl.setAxisMaximum(yMax);

                //DataSet
                if (hasNull) {
                    if (deviceStatuses.get(i).getColor() == -1) {
                        int iColor_ = UIUtils.getRandomColor();
                        deviceStatuses.get(i).setColor(iColor_);
                    }

                    // A gap at the first or last slot adds a one-point set at value 0 with no
                    // circle. It draws nothing visible, but it keeps slot 0 or the last slot
                    // inside the data's x range.
                    if (isFirstOneNull) {
                        List<Entry> first_entry = new ArrayList<>();
                        first_entry.add(new Entry(0f, 0f));
                        LineDataSet set1 = new LineDataSet(first_entry, deviceStatuses.get(i).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);//不使用颜色填充区域
                        set1.setDrawCircles(false);//设置不显示圆点
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(Color.parseColor("#409EFF"));
                        set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                        dataSets.add(set1);
                    }
                    for (List<Entry> arrayList : arrayLists) {
                        LineDataSet set1 = new LineDataSet(arrayList, deviceStatuses.get(i).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);//不使用颜色填充区域
                        set1.setDrawCircles(false);//设置不显示圆点
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(Color.parseColor("#409EFF"));
                        set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                        // A run of a single reading cannot form a line, so it is drawn as a solid
                        // dot instead.
                        if (arrayList.size() == 1) {
                            set1.setDrawCircles(true);//设置显示圆点
                            set1.setDrawCircleHole(false);//设置不空心
                            set1.setCircleColor(Color.parseColor("#409EFF"));//设置点颜色
                            set1.setDrawHorizontalHighlightIndicator(true);//启用光标
                        }
                        dataSets.add(set1);
                    }
                    if (isLastOneNull) {
                        List<Entry> last_entry = new ArrayList<>();
                        last_entry.add(new Entry(deviceStatuses.get(i).getWorkingConditions().size() - 1, 0f));
                        LineDataSet set1 = new LineDataSet(last_entry, deviceStatuses.get(i).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);//不使用颜色填充区域
                        set1.setDrawCircles(false);//设置不显示圆点
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(Color.parseColor("#409EFF"));
                        set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                        dataSets.add(set1);
                    }
                } else {
                    LineDataSet set1 = new LineDataSet(values, deviceStatuses.get(i).getEquipName());
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                    set1.setCubicIntensity(0.1f);
                    set1.setDrawFilled(false);//不使用颜色填充区域
                    set1.setDrawCircles(false);//设置不显示圆点
                    set1.setLineWidth(2f);
                    set1.setDrawValues(false);
                    set1.setColor(Color.parseColor("#409EFF"));
                    set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                    dataSets.add(set1);
                }

            } else {
                // Power mode uses the same run splitting, but every set takes the device's own
                // color.
                boolean hasNull = false;//有空数据吗
                boolean isFirstOneNull = false;//开头是空吗
                boolean isLastOneNull = false;//末尾是空吗
                for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                    if (TextUtils.isEmpty(deviceStatuses.get(i).getRunningPowers().get(j).getPower())) {
                        if (j == 0) {
                            isFirstOneNull = true;
                        }
                        hasNull = true;
                        if (j == deviceStatuses.get(i).getRunningPowers().size() - 1) {
                            isLastOneNull = true;
                        }
                    }
                }
                if (hasNull) {//拆成N条线

                    for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                        //空数据
                        if (TextUtils.isEmpty(deviceStatuses.get(i).getRunningPowers().get(j).getPower())) {
                            if (values != null && values.size() != 0) arrayLists.add(values);
                            values = null;
                        } else {//非空
                            float v = KeyboardUtils.toFloat(deviceStatuses.get(i).getRunningPowers().get(j).getPower());
                            if (values == null) values = new ArrayList<>();
                            values.add(new Entry(j, v));
                        }
                    }
                    if (values != null && values.size() != 0) arrayLists.add(values);
                } else {//数据完整

                    for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                        float v = KeyboardUtils.toFloat(deviceStatuses.get(i).getRunningPowers().get(j).getPower());
                        values.add(new Entry(j, v));
                    }
                }

                //DataSet
                if (hasNull) {
                    // A color of -1 means none has been assigned yet. A random color is stored on
                    // the device, so all its runs share it and later redraws of the same list keep
                    // it.
                    if (deviceStatuses.get(i).getColor() == -1) {
                        int iColor_ = UIUtils.getRandomColor();
                        deviceStatuses.get(i).setColor(iColor_);
                    }

                    if (isFirstOneNull) {
                        List<Entry> first_entry = new ArrayList<>();
                        first_entry.add(new Entry(0f, 0f));
                        LineDataSet set1 = new LineDataSet(first_entry, deviceStatuses.get(i).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);//不使用颜色填充区域
                        set1.setDrawCircles(false);//设置不显示圆点
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(deviceStatuses.get(i).getColor());
                        set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                        dataSets.add(set1);
                    }
                    for (List<Entry> arrayList : arrayLists) {
                        LineDataSet set1 = new LineDataSet(arrayList, deviceStatuses.get(i).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);//不使用颜色填充区域
                        set1.setDrawCircles(false);//设置不显示圆点
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(deviceStatuses.get(i).getColor());
                        set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                        if (arrayList.size() == 1) {
                            set1.setDrawCircles(true);//设置显示圆点
                            set1.setDrawCircleHole(false);//设置不空心
                            set1.setCircleColor(deviceStatuses.get(i).getColor());//设置点颜色
                            set1.setDrawHorizontalHighlightIndicator(true);//启用光标
                        }
                        dataSets.add(set1);
                    }
                    if (isLastOneNull) {
                        List<Entry> last_entry = new ArrayList<>();
                        last_entry.add(new Entry(deviceStatuses.get(i).getRunningPowers().size() - 1, 0f));
                        LineDataSet set1 = new LineDataSet(last_entry, deviceStatuses.get(i).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);//不使用颜色填充区域
                        set1.setDrawCircles(false);//设置不显示圆点
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(deviceStatuses.get(i).getColor());
                        set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                        dataSets.add(set1);
                    }
                } else {
                    LineDataSet set1 = new LineDataSet(values, deviceStatuses.get(i).getEquipName());
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//模式
                    set1.setCubicIntensity(0.1f);
                    set1.setDrawFilled(false);//不使用颜色填充区域
                    set1.setDrawCircles(false);//设置不显示圆点
                    set1.setLineWidth(2f);
                    set1.setDrawValues(false);
                    // A complete series uses the same rule: a random color is chosen once and
                    // stored on the device.
                    if (deviceStatuses.get(i).getColor() == -1) {//默认颜色
                        int iColor = UIUtils.getRandomColor();
                        set1.setColor(iColor);
                        deviceStatuses.get(i).setColor(iColor);
                    } else {
                        set1.setColor(deviceStatuses.get(i).getColor());
                    }
                    set1.setDrawHorizontalHighlightIndicator(false);//禁用光标
                    dataSets.add(set1);
                }
            }
        }
        // With no data sets, clearing the chart makes it show its no-data text.
        if (dataSets.size() == 0) {
            chartAllPower.clear();
        } else {
            LineData data = new LineData(dataSets);

            chartAllPower.setData(data);

            // X labels come from the first device's slots. deviceStatuses is never empty here,
            // because refreshCharts returns early for an empty list.
            XAxis x = chartAllPower.getXAxis();
            if (alertType == 3) {
                x.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) return "";
                        if (value < deviceStatuses.get(0).getWorkingConditions().size()) {
                            return deviceStatuses.get(0).getWorkingConditions().get((int) value).getHM();
                        } else {
                            return "";
                        }
                    }
                });
            } else {
                x.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) return "";
                        if (value < deviceStatuses.get(0).getRunningPowers().size()) {
                            return deviceStatuses.get(0).getRunningPowers().get((int) value).getHM();
                        } else {
                            return "";
                        }
                    }
                });
            }

            // The marker gets the full device list and is told through the flag whether
            // working-condition mode is active.
            MarkerView mv = new HomeLineAllDevicePowerMarkerView(this, deviceStatuses, alertType == 3);
            mv.setChartView(chartAllPower);
            chartAllPower.setMarker(mv);

            //取消右Y轴
            chartAllPower.getAxisRight().setEnabled(false);

            chartAllPower.animateX(1200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * Zooms the effect-1 chart viewport vertically by num × scaleFactor, with no horizontal
     * change: num 12 gives 1.2 and num 20 gives 2. refresh replaces the matrix, so repeated calls
     * do not compound.
     */
    private void scaleHbarZ(int num) {
        Matrix m = new Matrix();
        m.postScale(1, num * scaleFactor);
        chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);
    }

    /**
     * Applies the same zoom rule to the effect-0 chart.
     */
    private void scaleHbarC(int num) {
        Matrix m = new Matrix();
        m.postScale(1, num * scaleFactor);
        chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);
    }
}
