/*
 * Shows the detail of one report: company and warning information, a horizontal stacked bar chart
 * of per-device running statuses, an image strip and a video player view. onLoadData reads the
 * report id, line name and end date from the intent. loadDetail then asks the presenter for the
 * report itself and for the device statuses. The presenter answers through the View callbacks
 * (showAlertDetail, showDeviceStatus, showError, showErrorCode, hideLoading), which fill widgets
 * or switch the chart's loading layout. The deviceStatuses list is shared by fillChartData, the
 * chart marker view and the right-axis formatter, and each status response refills it in place.
 * Pull-to-refresh and the date picker re-run these requests.
 */
package com.lordevo.environment.ui.pcm.company.report_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.AlertDetailContentAdapter;
import com.lordevo.environment.adapter.ImageListAdapter;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's View; the presenter comes from createPresenter and is reached through
 * the inherited presenter field.
 */
public class ReportDetailActivity extends BaseActivity<ReportDetailContract.View, ReportDetailPresenterImpl> implements ReportDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * The same list object is handed to the marker view and read lazily by the right-axis
     * formatter, so it is cleared and refilled rather than reassigned.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses = new ArrayList<>();
    @BindView(R.id.chart_bar)
    HorizontalBarChart chartBar;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;

    /**
     * Set from the intent in onLoadData; if it is empty there, no request is sent.
     */
    String reportId = "";
    @BindView(R.id.rcv_content)
    RecyclerView rcv_content;
    /**
     * Backing list of contentAdapter; it is refilled in place and the adapter is then notified.
     */
    List<String> warningContents = new ArrayList<>();
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    AlertDetailContentAdapter contentAdapter;
    int declareStatus = -1;
    /**
     * Decides which presenter request loadDetail sends for the report itself.
     */
    boolean advanceReport = false;//是否是超前申报详情

    /**
     * Created only after the chart is laid out (see initView), so every use checks it for null.
     */
    DefaultLoadingLayout loadingLayout;

    @BindView(R.id.tv_sc_content)
    TextView tv_sc_content;
    @BindView(R.id.et_err_content)
    EditText et_err_content;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.ll_sc)
    LinearLayout ll_sc;
    @BindView(R.id.tv_err_sd)
    TextView tv_err_sd;
    @BindView(R.id.view_err_sd)
    View view_err_sd;
    @BindView(R.id.tv_sc_type)
    TextView tv_sc_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    ImageListAdapter imageAdapter;
    List<UploadFileInfo> imageList = new ArrayList<>();

    /**
     * Date-only string sent with each status request; it starts seven days before the intent's end
     * date and is replaced by the date picker.
     */
    String endDate = "";

    /**
     * Leaves the loading or error state first, then either empties the chart (no devices) or
     * rebuilds it from deviceStatuses.
     */
    private void resetChart() {
        if (loadingLayout != null) {
            loadingLayout.onShowData();
        }
        if (deviceStatuses.size() == 0) {
            if (chartBar != null) chartBar.clear();
        } else {
            fillChartData();
        }
    }

    /**
     * Company fields are filled only when the company object is present; status 0, 1 and 2 each
     * set a fixed label, and any other value leaves the previous status text.
     */
    private void fillCompanyDetail(GetAlertDetailData.AlertDetailData alertDetailData) {
        if (alertDetailData.getCompany() != null) {
            tvName.setText(alertDetailData.getCompany().getCompanyName());
            if (alertDetailData.getCompany().getStatus() == 0) {
                tvStatus.setText("正常");
            }
            if (alertDetailData.getCompany().getStatus() == 1) {
                tvStatus.setText("限产");
            }
            if (alertDetailData.getCompany().getStatus() == 2) {
                tvStatus.setText("停产");
            }
            tvIndustry.setText("所属行业: " + alertDetailData.getCompany().getIndustryClass());
            tvPeople.setText("负责人: " + alertDetailData.getCompany().getChargePerson());
            tvPhone.setText(alertDetailData.getCompany().getPhone());
            tvAddress.setText("地    址:" + alertDetailData.getCompany().getAddressDetail());
        }

        // An empty or null warning date shows a dash instead.
        tv_start_time.setText(TextUtils.isEmpty(alertDetailData.getWarningStartDate()) ? "-" : alertDetailData.getWarningStartDate());
        tv_end_time.setText(TextUtils.isEmpty(alertDetailData.getWarningEndDate()) ? "-" : alertDetailData.getWarningEndDate());

        warningContents.clear();
        // A null content list is treated as empty, so the adapter is cleared rather than keeping
        // old rows.
        warningContents.addAll(alertDetailData.getWarningContents() == null ? new ArrayList<>() : alertDetailData.getWarningContents());
        // With more than two entries the list gets a fixed 120dp height instead of its layout
        // height.
        if (warningContents.size() > 2) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rcv_content.getLayoutParams();
            p.height = UIUtils.dpToPx(120);//计算dp -》 像素
            rcv_content.setLayoutParams(p);
        }
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * While the player is in full-window mode, that separate player instance is the one to pause,
     * resume or release.
     */
    private GSYVideoPlayer getCurrentPlayer() {
        if (video_player != null && video_player.getFullWindowPlayer() != null) {
            return video_player.getFullWindowPlayer();
        }
        return video_player;
    }

    /**
     * The report request depends on advanceReport, but the status request is always sent as well,
     * so two responses arrive independently.
     */
    private void loadDetail() {
        if (advanceReport) presenter.loadAlertDetail(reportId);
        else requestAlertDetail();
        loadRunStatus();
    }

    private void loadRunStatus() {
        presenter.loadLineDeviceStatus(reportId, endDate);
    }

    private void requestAlertDetail() {
        presenter.loadDeclareDetail(reportId);
    }

    /**
     * In a horizontal bar chart the x axis holds one bar per device and the left and right axes
     * measure record counts. The x-axis and left-axis labels are blanked, so only the right axis,
     * labelled in fillChartData, shows times.
     */
    private void setupChart() {
        chartBar.setNoDataText("暂无数据");
        chartBar.setBackgroundColor(Color.WHITE);
        chartBar.setTouchEnabled(true);
        chartBar.setDrawGridBackground(false);
        chartBar.setHighlightFullBarEnabled(false);
        chartBar.setDragEnabled(true);
        chartBar.setScaleXEnabled(true);
        chartBar.setScaleYEnabled(false);
        chartBar.setPinchZoom(false);
        chartBar.setDoubleTapToZoomEnabled(false);
        chartBar.setDrawBarShadow(false);// 设置阴影
        chartBar.setDrawValueAboveBar(false);// 设置柱状图值显示在条目上面还是里面显示true条目外，false条目内，如果设置堆积图，该设置无效
        chartBar.getAxisLeft().setEnabled(true);
        chartBar.getAxisRight().setEnabled(true);
        chartBar.getDescription().setEnabled(false); // 去掉图表描述
        chartBar.getLegend().setEnabled(false); // 去掉图例
        chartBar.setTouchHBar(true);
        // 底部坐标轴
        XAxis xAxis = chartBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // Granularity 1 keeps axis steps on whole record positions, which the right-axis formatter
        // needs to index records.
        xAxis.setGranularity(1f); // 间隔

        // 左边坐标轴
        AxisBase axisleft = chartBar.getAxisLeft();
        // Minimum 0 makes every bar start at the first record; fillChartData later sets the
        // maximum.
        axisleft.setAxisMinimum(0f);
        axisleft.setGranularity(1f);
        axisleft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // 右边坐标轴
        YAxis axisRight = chartBar.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0f);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Turns each device's records into one stacked bar whose segments are runs of equal
     * consecutive statuses, each segment as long as its record count. count numbers runs across
     * all devices in bar order, and entryStatus maps that global run number to its status. That
     * way colors[k] belongs to the k-th stack value overall, the order in which the data set hands
     * out colours.
     */
    private void fillChartData() {
        List<BarEntry> entries = new ArrayList<>();
        int maxTime = 0;
        Map<Integer, Integer> entryStatus = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> statusCollect = new HashMap<>();
        int count = 0;
        for (int i = 0; i < deviceStatuses.size(); i++) {
            // Only the first device with a non-empty record list sets maxTime, which becomes both
            // value axes' maximum.
            if (maxTime == 0)
                maxTime = deviceStatuses.get(i).getRunningStatuses().size();
            Map<Integer, Integer> group = new HashMap<>();//每个状态包含的记录索引
            Map<Integer, Integer> statusRe = new HashMap<>();//每个状态索引对应的状态
            // last is reset per device, so each device's first record always opens run 0 and never
            // merges with the previous device's last run.
            int last = -1;
            int index = 0;
            for (int j = 0; j < deviceStatuses.get(i).getRunningStatuses().size(); j++) {
                int status = deviceStatuses.get(i).getRunningStatuses().get(j).getStatus();
                // Statuses 2, 5, 6 and 7 set the device's error flag; nothing here clears it.
                if (status == 2 || status == 5 || status == 6 || status == 7) {
                    deviceStatuses.get(i).setError(true);
                }
                if (last == -1) {
                    group.put(index, 1);
                    statusRe.put(index, status);
                } else {
                    if (last == status) {
                        if (group.containsKey(index)) {
                            int time = group.get(index);
                            group.put(index, time + 1);
                        } else {
                            group.put(index, 1);
                            statusRe.put(index, status);
                        }
                    } else {
                        // A status change opens a new run and advances both the device-local run
                        // index and the global run counter.
                        index++;
                        group.put(index, 1);
                        statusRe.put(index, status);
                        count++;
                    }
                }
                // Written for every record, but all records of one run share a status, so each
                // global run number ends up with its run's status.
                entryStatus.put(count, status);
                last = status;
            }
            statusCollect.put(i, statusRe);
            // Moves count past this device's last run so the next device starts on a fresh number.
            // Example: device A with statuses 1,1,0,1 gives runs 2,1,1, entryStatus {0:1,1:0,2:1}
            // and count 3. Device B with 0,0 then gives one run of 2, entryStatus {3:0}, count 4,
            // so colors gets four slots. A device with no records adds no run.
            if (!group.isEmpty()) {
                count++;
            }
            float[] values = new float[group.size()];
            for (Map.Entry<Integer, Integer> item : group.entrySet()) {
                // Run indexes are 0..index with no gaps, so every array slot is filled in run
                // order.
                values[item.getKey()] = item.getValue();
            }
            // The bar's x position is the device's position in deviceStatuses, which the marker
            // view can use as a key into statusCollect.
            BarEntry entry = new BarEntry(i, values);
            entries.add(entry);
        }

        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // Sized by the number of global runs; each status from 0 to 7 gets a fixed colour, and any
        // other status leaves its slot at 0.
        int colors[] = new int[entryStatus.size()];
        for (Map.Entry<Integer, Integer> item : entryStatus.entrySet()) {
            if (item.getValue() == 0) {
                colors[item.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (item.getValue() == 1) {
                colors[item.getKey()] = Color.parseColor("#83CFFF");
            }
            if (item.getValue() == 2) {
                colors[item.getKey()] = Color.parseColor("#FA3E25");
            }
            if (item.getValue() == 3) {
                colors[item.getKey()] = Color.parseColor("#E4AD15");
            }
            if (item.getValue() == 4) {
                colors[item.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (item.getValue() == 5) {
                colors[item.getKey()] = Color.parseColor("#F99172");
            }
            if (item.getValue() == 6) {
                colors[item.getKey()] = Color.parseColor("#FFC301");
            }
            if (item.getValue() == 7) {
                colors[item.getKey()] = Color.parseColor("#FF8F1F");
            }
        }
        dataSet.setColors(colors);
        dataSet.setHighLightAlpha(20);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.BLACK);
        BarData data = new BarData(dataSet);
        chartBar.setData(data);
        // The marker gets the live device list plus, per device index, the map from run index to
        // status built above.
        MarkerView mv = new HBarClickMarkerView(this, deviceStatuses, statusCollect);
        mv.setChartView(chartBar); // For bounds control
        chartBar.setMarker(mv); // Set the marker to the chart
        // Both value axes span 0 to maxTime records, so one unit on them is one record.
        chartBar.getAxisLeft().setAxisMaximum(maxTime);
        chartBar.getAxisRight().setAxisMaximum(maxTime);
        // Time labels come only from the first device's records, so all devices are assumed to
        // share its record positions.
        if (deviceStatuses.size() != 0 && deviceStatuses.get(0).getRunningStatuses() != null)
            chartBar.getAxisRight().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Whole value 0 shows record 0's getTime. A later whole value shows getTime
                    // when its getMD matches the previous record's, and getMD_HM when it changes.
                    // Values past the record count, or between 0 and 1, show nothing. Example:
                    // with getMD values a, a, b, value 1 gives record 1's getTime and value 2
                    // gives record 2's getMD_HM.
                    if (value < deviceStatuses.get(0).getRunningStatuses().size()) {
                        int index = (int) value;
                        if (index == deviceStatuses.get(0).getRunningStatuses().size()) {
                            return "";
                        } else if (value == 0) {
                            return deviceStatuses.get(0).getRunningStatuses().get(index).getTime();
                        } else if (value >= 1.0f) {
                            if (TextUtils.equals(deviceStatuses.get(0).getRunningStatuses().get(index - 1).getMD(), deviceStatuses.get(0).getRunningStatuses().get(index).getMD())) {
                                return deviceStatuses.get(0).getRunningStatuses().get(index).getTime();
                            } else {
                                return deviceStatuses.get(0).getRunningStatuses().get(index).getMD_HM();
                            }
                        }
                    }
                    return "";
                }
            });
        chartBar.animateY(1200);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        setupChart();

        // Refresh re-runs both requests; hideLoading ends the refresh animation when the presenter
        // is done.
        refreshlayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            presenter.setLoading(true);
            loadDetail();
        });

        rcv_content.setLayoutManager(new LinearLayoutManager(this));

        // The inline player's title and back button are hidden; the fullscreen player keeps its
        // own.
        video_player.getTitleTextView().setVisibility(View.GONE);
        video_player.getBackButton().setVisibility(View.GONE);

        rcvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Posting defers creating the loading layout until the chart is attached and laid out;
        // until then loadingLayout stays null. Its error button retries only the status request,
        // not the report detail.
        chartBar.post(new Runnable() {
            @Override
            public void run() {
                loadingLayout = SmartLoadingLayout.createDefaultLayout(ReportDetailActivity.this, chartBar);
                loadingLayout.hideEmptyAgreen();
                loadingLayout.setErrorButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingLayout.onLoading();
                        loadRunStatus();
                    }
                });
                loadingLayout.onLoading();
            }
        });
    }

    @Override
    protected void onLoadData() {
        reportId = getIntent().getStringExtra("id");
        declareStatus = getIntent().getIntExtra("declareStatus", -1);
        advanceReport = getIntent().getBooleanExtra("isAdvanceReport", false);
        String lineName = getIntent().getStringExtra("lineName");
        tvLineName.setText(lineName);
        // Parses the intent's end date, moves it back seven days and keeps only the date part; the
        // result is both the first status request's date and the picker's initial date.
        String end_date = DateUtils.toDateOnly(DateUtils.formatDate(DateUtils.addDays(DateUtils.parseDate(getIntent().getStringExtra("endDate")), -7)));//开始日期是预警信号结束日期的前7天
        endDate = end_date;
        tvTimeStart.setText(endDate);
        contentAdapter = new AlertDetailContentAdapter(this, warningContents);
        rcv_content.setAdapter(contentAdapter);


        imageAdapter = new ImageListAdapter(this, imageList);
        rcvImage.setAdapter(imageAdapter);
        // Opens the large-image viewer at the tapped position with the whole image list.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View viewHolder, int position) {
                SeeBigImgActivity.start(ReportDetailActivity.this, position, imageList);
            }
        });


        // Without an id only a toast is shown, so the chart's loading layout stays in its loading
        // state.
        if (!TextUtils.isEmpty(reportId)) {
            loadDetail();
        } else {
            ToastUtils.showToast("暂无申报详情");
        }
    }

    /**
     * Orientation goes back to portrait first. If GSYVideoManager reports it left a fullscreen
     * window, the back press is consumed there and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The current player is released only after it has prepared; the shared media player and
     * orientation listener are released in every case.
     */
    @Override
    protected void onDestroy() {
        if (videoPrepared && getCurrentPlayer() != null)
            getCurrentPlayer().release();
        super.onDestroy();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Pauses whichever player is current, inline or full-window.
     */
    @Override
    protected void onPause() {
        if (getCurrentPlayer() != null)
            getCurrentPlayer().onVideoPause();

        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        if (getCurrentPlayer() != null)
            getCurrentPlayer().onVideoResume(false);

        super.onResume();
        paused = false;
    }

    /**
     * The date picker opens on the current endDate. A selection keeps only its date part, shows a
     * loading dialog and reloads just the device statuses; cancelling changes nothing.
     */
    @OnClick({R.id.rl_time_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time_start:
                DialogUtils.showDatePickerWithRange(this, endDate, "", new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String input = DateUtils.formatDate(date);
                        endDate = DateUtils.toDateOnly(input);
                        tvTimeStart.setText(endDate);
                        LoadingUtils.show(ReportDetailActivity.this, "");
                        loadRunStatus();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Replaces the shared list in place so the marker view and axis formatter see the new data,
     * then redraws.
     */
    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList) {
        deviceStatuses.clear();
        deviceStatuses.addAll(deviceStatusList);
        resetChart();
    }

    @Override
    protected ReportDetailPresenterImpl createPresenter() {
        return new ReportDetailPresenterImpl(this);
    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData alertDetailData) {
        fillCompanyDetail(alertDetailData);
    }

    /**
     * Only request codes 4354 and 4355 are handled, both the same way. Messages shorter than 10
     * characters go to the chart's error view; longer ones and other codes show nothing here.
     */
    @Override
    public void showError(int requestCode, String message) {
        if (requestCode == 4354) {
            if (loadingLayout != null && message.length() < 10)
                loadingLayout.onError(message);
        } else if (requestCode == 4355) {
            if (loadingLayout != null && message.length() < 10)
                loadingLayout.onError(message);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Code 69633 only shows a toast. Codes 69640 and 69641 leave the loading state and empty the
     * chart's values instead of showing an error.
     */
    @Override
    public void showErrorCode(int code) {
        if (code == 69633) {
            ToastUtils.showToast("获取企业信息失败，请稍后再试");
        }
        if (code == 69640 || code == 69641) {
            if (loadingLayout != null)
                loadingLayout.onShowData();
            if (chartBar != null)
                chartBar.clearValues();
        }
    }

    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> images) {

    }

    @Override
    public void showSubmitResult(boolean success) {

    }

    /**
     * Ends the pull-to-refresh animation started by the refresh listener.
     */
    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;

    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;


    /**
     * Null until initVideoPlayer runs, hence the null checks in back, destroy and callback code.
     */
    private OrientationUtils orientationUtils;
    private boolean paused;
    /**
     * Set once the player reports onPrepared; onDestroy releases the player only when this is
     * true.
     */
    private boolean videoPrepared;
    GSYVideoOptionBuilder videoOptionBuilder;

    /**
     * The thumbnail is loaded from the video URL itself through ImageUtil with setVideo(true).
     * Rotation stays off until playback is prepared, the lock button turns rotation off while
     * locked, and the fullscreen button forces landscape.
     */
    private void initVideoPlayer(String videoUrl) {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, video_player);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        ImageView thumbImg = new ImageView(this);
        thumbImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.createBuilder(this)
                .load(videoUrl)
                .setVideo(true)
                .into(thumbImg);
        videoOptionBuilder.setThumbImageView(thumbImg)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Rotation and fullscreen are enabled only now that playback has started.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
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
        // Replaces the player's own fullscreen handling: orientation is resolved first, then a
        // landscape full window is opened directly.
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                //直接横屏
                video_player.startWindowFullscreen(ReportDetailActivity.this, true, false);
            }
        });
    }

    /**
     * Layout inflated by the base activity before the bound views are used.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.ac_report_detail;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }
}
