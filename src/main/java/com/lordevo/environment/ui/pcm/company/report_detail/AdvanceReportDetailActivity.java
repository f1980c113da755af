/*
 * Shows the detail of an advance declaration: company data, warning period and contents, the
 * declared text, and a horizontal stacked bar chart of each device's running statuses over time.
 * onLoadData reads the intent extras and calls loadDetail, which asks the presenter for the alert
 * detail and for the line's device statuses from startDate. The presenter answers through
 * showAlertDetail, showDeviceStatus, showError, showErrorCode and hideLoading. deviceStatusList is
 * one shared list that bindChartData, the marker view and the right-axis formatter all read.
 * Pull-to-refresh reloads both requests; the date picker and the error button reload only the
 * device statuses.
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
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提前申报的详情
 */
public class AdvanceReportDetailActivity extends BaseActivity<ReportDetailContract.View, ReportDetailPresenterImpl> implements ReportDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;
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

    @BindView(R.id.chart_bar)
    HorizontalBarChart chartBar;
    /**
     * Becomes true only in the player's onPrepared callback; onDestroy releases the player only
     * when it is true.
     */
    private boolean isPrepared;
    private boolean isPaused;
    private OrientationUtils orientationUtils;
    GSYVideoOptionBuilder optionBuilder;
    /**
     * First day of the status query, as a date-only string; it is sent with every
     * loadLineDeviceStatus call and changed by the date picker.
     */
    String startDate = "";

    /**
     * The same list object is kept for the whole screen. showDeviceStatus refills it instead of
     * replacing it, so the marker view and axis formatter that hold it see the new data.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList = new ArrayList<>();
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.rcv_content)
    RecyclerView rcv_content;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    String id = "";
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_err_content)
    EditText et_err_content;
    @BindView(R.id.view_err_sd)
    View view_err_sd;
    @BindView(R.id.tv_err_sd)
    TextView tv_err_sd;
    @BindView(R.id.tv_time_s_e)
    TextView tv_time_s_e;
    /**
     * Backing list of contentAdapter; bindAlertDetail refills it in place before notifying the
     * adapter.
     */
    List<String> warningContents = new ArrayList<>();
    AlertDetailContentAdapter contentAdapter;
    /**
     * Read from the intent in onLoadData; -1 means the extra was absent.
     */
    int declareStatus = -1;
    boolean isAdvanceReport = false;
    ImageListAdapter imageAdapter;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    /**
     * Backing list of imageAdapter, also passed to SeeBigImgActivity so a tap opens the full list
     * at the tapped position.
     */
    List<UploadFileInfo> imageList = new ArrayList<>();

    /**
     * Stays null until the posted runnable in initView runs, so every other use checks it for null
     * first.
     */
    DefaultLoadingLayout loadingLayout;


    @Override
    protected void initView() {
        initWhiteToolbar(toolbar);
        video_player.getTitleTextView().setVisibility(View.GONE);
        video_player.getBackButton().setVisibility(View.GONE);
        initChart();
        // A pull reloads both the detail and the device statuses; the presenter's loading flag is
        // set first, and hideLoading later ends the refresh animation.
        refreshlayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            presenter.setLoading(true);
            loadDetail();
        });
        rcv_content.setLayoutManager(new LinearLayoutManager(this));
        rcvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //等View控件绘制完之后再执行
        chartBar.post(() -> {
            //绑定加载框的控件
            loadingLayout = SmartLoadingLayout.createDefaultLayout(this, chartBar);
            // Created only after the chart has been laid out, because it wraps the chart view.
            // Until then, any call that needs it is skipped.
            loadingLayout.hideEmptyAgreen();
            //点击重新加载
            loadingLayout.setErrorButtonListener(view -> {
                loadingLayout.onLoading();
                loadDeviceStatus();
            });
            loadingLayout.onLoading();
        });

        // Only 0 shows 未申报. The initial -1 and every other value show 已申报. bindAlertDetail
        // overrides this text when an advance declaration exists.
        tv_type.setText(declareStatus == 0 ? "未申报" : "已申报");
    }


    @Override
    protected void onLoadData() {

        // All extras are read here, before any request, because loadDetail and loadDeviceStatus
        // both use id and startDate.
        id = getIntent().getStringExtra("id");
        declareStatus = getIntent().getIntExtra("declareStatus", -1);
        isAdvanceReport = getIntent().getBooleanExtra("isAdvanceReport", false);
        String lineName = getIntent().getStringExtra("lineName");
        tvLineName.setText(lineName);

        // The query window starts seven days before the endDate extra, reduced to a date without
        // time. If that chain gives an empty string, today is used instead.
        startDate = DateUtils.toDateOnly(DateUtils.formatDate(DateUtils.addDays(DateUtils.parseDate(getIntent().getStringExtra("endDate")), -7)));
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtils.getToday();
        }
        tvTimeStart.setText(startDate);

        contentAdapter = new AlertDetailContentAdapter(this, warningContents);
        rcv_content.setAdapter(contentAdapter);

        imageAdapter = new ImageListAdapter(this, imageList);
        rcvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SeeBigImgActivity.start(AdvanceReportDetailActivity.this, position, imageList);
            }
        });

        // Without an id nothing is requested, and the chart keeps its loading state.
        if (!TextUtils.isEmpty(id)) {
            loadDetail();
        } else {
            ToastUtils.showToast("暂无申报详情");
        }
    }


    @Override
    public void onBackPressed() {
        // Returns the player to portrait first; if the player was showing full window,
        // backFromWindowFull handles the back press and the activity stays open.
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
        super.onDestroy();
        if (isPrepared) {
            getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Pause and resume go to whichever player is visible, the full-window one when it exists, so
     * playback follows the view the user sees.
     */
    @Override
    protected void onPause() {
        getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    /**
     * Prefers the full-window player when one exists, otherwise the inline player.
     */
    private GSYVideoPlayer getCurrentPlayer() {
        if (video_player.getFullWindowPlayer() != null) {
            return video_player.getFullWindowPlayer();
        }
        return video_player;
    }

    /**
     * Both requests use the same id; their results arrive separately through showAlertDetail and
     * showDeviceStatus.
     */
    private void loadDetail() {
        presenter.loadAlertDetail(id);
        loadDeviceStatus();
    }

    private void loadDeviceStatus() {
        presenter.loadLineDeviceStatus(id, startDate);
    }

    /**
     * Sets up a horizontal bar chart whose length axis counts status samples. Both length axes
     * start at 0 with step 1, and bindChartData later sets their maximum to the sample count.
     * Labels come only from the right axis; the left axis and the bar axis print empty strings.
     */
    private void initChart() {
        chartBar.setNoDataText("暂无数据");
        //设置主背景色
        chartBar.setBackgroundColor(Color.WHITE);
        //设置是否显示数字
        chartBar.setDrawValueAboveBar(false);//设置true为把数字显示到柱体上方
        //设置事件以及缩放手势
        chartBar.setTouchEnabled(true);
        chartBar.setDrawGridBackground(false);
        chartBar.setHighlightFullBarEnabled(false);
        chartBar.setDragEnabled(true);
        chartBar.setScaleXEnabled(true);
        chartBar.setScaleYEnabled(false);
        chartBar.setPinchZoom(false);
        //启用左右两侧y轴
        chartBar.getAxisLeft().setEnabled(true);
        chartBar.getAxisRight().setEnabled(true);
        //禁止双击缩放
        chartBar.setDoubleTapToZoomEnabled(false);
        //不绘制柱体阴影
        chartBar.setDrawBarShadow(false);
        //去掉右下角描述内容
        chartBar.getDescription().setEnabled(false);
        //去掉图例
        chartBar.getLegend().setEnabled(false);
        // Blank bar-axis labels: each bar is a device, and device details appear in the marker
        // view when a bar is tapped.
        chartBar.setTouchHBar(true);
        //获取x轴
        final XAxis xAxis = chartBar.getXAxis();
        //设置坐标显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置底部x轴的值不显示
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        //设置最小间隔
        xAxis.setGranularity(1);
        //获取左侧y轴
        YAxis yAxis = chartBar.getAxisLeft();
        //设置刻度
        yAxis.setAxisMinimum(0);
        yAxis.setGranularity(1);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        //设置坐标显示在右侧的值
        YAxis yAxis1 = chartBar.getAxisRight();
        yAxis1.setGranularity(1);
        yAxis1.setAxisMinimum(0);
        yAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }


    /**
     * Each device becomes one stacked bar, and each run of equal consecutive statuses becomes one
     * segment whose length is the run's sample count. colorMap numbers segments across all bars in
     * order (index4), so colors line up with segments in the order they are stacked. markerMap
     * maps bar index to (segment index to status) for the marker view.
     */
    private void bindChartData() {
        List<BarEntry> yValues = new ArrayList<>();

        Map<Integer, Integer> colorMap = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> markerMap = new HashMap<>();
        // Sample count of the first device that has any statuses; it becomes the maximum of both
        // length axes.
        int statusSize = 0;
        int index4 = 0;
        for (int i = 0; i < deviceStatusList.size(); i++) {
            float[] floats;
            if (statusSize == 0) {
                // Statuses are later read with getRunningStatuses().size() without a null check,
                // so each device must carry a non-null list.
                statusSize = deviceStatusList.get(i).getRunningStatuses().size();
            }
            Map<Integer, Integer> floatsMap = new HashMap<>();
            Map<Integer, Integer> markerMap2 = new HashMap<>();
            // -1 marks "no sample yet", so the first sample always opens segment 0.
            int lastStatus = -1;
            int k = 0;
            // 连续相同的状态合并为一段，每段对应一个颜色序号
            for (int j = 0; j < deviceStatusList.get(i).getRunningStatuses().size(); j++) {
                int nextStatus = deviceStatusList.get(i).getRunningStatuses().get(j).getStatus();
                // Statuses 2, 5, 6 and 7 flag the whole device as faulty; the flag is set and
                // never cleared here.
                if (nextStatus == 2 || nextStatus == 5 || nextStatus == 6 || nextStatus == 7) {
                    deviceStatusList.get(i).setError(true);
                }
                if (lastStatus == -1) {
                    floatsMap.put(k, 1);
                    markerMap2.put(k, nextStatus);
                } else {
                    if (lastStatus == nextStatus) {
                        if (floatsMap.containsKey(k)) {
                            int p1 = floatsMap.get(k);
                            floatsMap.put(k, p1 + 1);
                        } else {
                            floatsMap.put(k, 1);
                            markerMap2.put(k, nextStatus);
                        }
                    } else {
                        // A status change opens a new segment, both in this bar (k) and in the
                        // global colour numbering (index4).
                        k += 1;
                        floatsMap.put(k, 1);
                        markerMap2.put(k, nextStatus);
                        index4 += 1;
                    }
                }
                // Written for every sample, but because index4 changes only at segment boundaries,
                // each key ends up holding its segment's status.
                colorMap.put(index4, nextStatus);
                lastStatus = nextStatus;
            }
            // Example: statuses [1,1,2] for bar 0 give floatsMap {0:2, 1:1} and markerMap2 {0:1,
            // 1:2}; colorMap gets keys 0 and 1. A next bar with [0] starts at colorMap key 2.
            markerMap.put(i, markerMap2);
            // This skips past the last segment of this bar, so the next bar's first segment gets a
            // fresh key. A bar without segments takes no key.
            if (!floatsMap.isEmpty()) {
                index4 += 1;
            }
            floats = new float[floatsMap.size()];
            for (Map.Entry<Integer, Integer> entry : floatsMap.entrySet()) {
                // Keys of floatsMap run 0..k without gaps, so each key is a valid array index; the
                // example above gives floats [2, 1].
                floats[entry.getKey()] = entry.getValue();
            }
            yValues.add(new BarEntry(i, floats));
        }

        BarDataSet set1 = new BarDataSet(yValues, "");
        //去掉小字数值
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // The array is sized by colorMap.size() but filled by key. This holds only while the keys
        // run 0..n-1 without gaps, so devices without statuses take no key.
        int[] colors = new int[colorMap.size()];
        //按状态值给每段设置颜色
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {

            // Maps each status 0 to 8 to a fixed colour. A status outside that range leaves the
            // colour at 0 (fully transparent).
            if (colorMap.get(entry.getKey()) == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (colorMap.get(entry.getKey()) == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (colorMap.get(entry.getKey()) == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (colorMap.get(entry.getKey()) == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (colorMap.get(entry.getKey()) == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (colorMap.get(entry.getKey()) == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (colorMap.get(entry.getKey()) == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (colorMap.get(entry.getKey()) == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (colorMap.get(entry.getKey()) == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
        }

        // Continuing the example, colors becomes [status 1 colour, status 2 colour, status 0
        // colour], one per segment across both bars.
        set1.setColors(colors);
        set1.setHighLightAlpha(20);
        //启用高亮
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.BLACK);
        BarData data = new BarData(set1);
        chartBar.setData(data);

        // The marker view gets the shared device list and the per-bar segment statuses, so a
        // tapped segment can be matched back to its status.
        HBarClickMarkerView markerView = new HBarClickMarkerView(this, deviceStatusList, markerMap);
        markerView.setChartView(chartBar);
        chartBar.setMarker(markerView);
        // With each sample counting 1, a bar with every sample fills the axis exactly.
        chartBar.getAxisLeft().setAxisMaximum(statusSize);
        chartBar.getAxisRight().setAxisMaximum(statusSize);
        // Right-axis labels come from the first device's samples, on the assumption that every
        // device shares the same sample times.
        if (deviceStatusList.size() != 0 && deviceStatusList.get(0).getRunningStatuses() != null) {
            chartBar.getAxisRight().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // value is a sample index along the bar. Values at or past the sample count,
                    // and fractional values between 0 and 1, get no label.
                    if (value < deviceStatusList.get(0).getRunningStatuses().size()) {
                        int i1 = (int) value;
                        if (i1 == deviceStatusList.get(0).getRunningStatuses().size()) {
                            return "";
                        }
                        // Index 0 shows only the time. Later indexes show only the time when the
                        // sample falls on the same month-day as the one before, and month-day plus
                        // time when the day changes. For example, if samples 2 and 3 differ in MD,
                        // index 3 gets the MD_HM label.
                        if (value == (float) 0) {
                            return deviceStatusList.get(0).getRunningStatuses().get(i1).getTime();
                        } else if (value >= (float) 1) {
                            if (TextUtils.equals(deviceStatusList.get(0).getRunningStatuses().get(i1 - 1).getMD(), deviceStatusList.get(0).getRunningStatuses().get(i1).getMD())) {
                                return deviceStatusList.get(0).getRunningStatuses().get(i1).getTime();
                            } else {
                                return deviceStatusList.get(0).getRunningStatuses().get(i1).getMD_HM();
                            }
                        }
                    }
                    return "";
                }
            });
        }

        //执行动画
        chartBar.animateY(1200);
    }

    /**
     * Switches the loading layout to show its content, then clears the chart for an empty result
     * or rebuilds it otherwise.
     */
    private void refreshChart() {
        if (loadingLayout != null) {
            loadingLayout.onShowData();
        }
        if (deviceStatusList.size() == 0) {
            if (chartBar != null) {
                chartBar.clear();
            }
        } else {
            bindChartData();
        }
    }

    @OnClick({R.id.rl_time_start})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_time_start) {
            // A new start date triggers only the device status request and a blocking loading
            // dialog; the alert detail is not reloaded.
            DialogUtils.showDatePickerWithRange(this, startDate, "", new DialogUtils.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    String startDate2 = DateUtils.formatDate(date);
                    // Reduced to date-only so it matches the format set in onLoadData.
                    startDate = DateUtils.toDateOnly(startDate2);
                    tvTimeStart.setText(startDate);
                    LoadingUtils.show(AdvanceReportDetailActivity.this, "");
                    loadDeviceStatus();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList2) {
        // Copies into the existing list so the references held by the axis formatter and the
        // marker view stay valid.
        deviceStatusList.clear();
        deviceStatusList.addAll(deviceStatusList2);
        refreshChart();
    }

    @Override
    protected ReportDetailPresenterImpl createPresenter() {
        return new ReportDetailPresenterImpl(this);
    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData notificationDetail) {
        bindAlertDetail(notificationDetail);
    }

    /**
     * A null detail only shows a toast and leaves the current views unchanged.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData notificationDetail) {
        if (notificationDetail == null) {
            ToastUtils.showToast("获取详情失败");
            return;
        }
        //设置企业的基本信息
        if (notificationDetail.getCompany() != null) {
            tvName.setText(notificationDetail.getCompany().getCompanyName());
            // Only company statuses 0, 1 and 2 are mapped; any other value leaves the status text
            // as it was.
            if (notificationDetail.getCompany().getStatus() == 0) {
                tvStatus.setText("正常");
            }
            if (notificationDetail.getCompany().getStatus() == 1) {
                tvStatus.setText("限产");
            }
            if (notificationDetail.getCompany().getStatus() == 2) {
                tvStatus.setText("停产");
            }
            tvIndustry.setText("所属行业: " + notificationDetail.getCompany().getIndustryClass());
            tvPeople.setText("负责人: " + notificationDetail.getCompany().getChargePerson());
            tvPhone.setText(notificationDetail.getCompany().getPhone());
            tvAddress.setText("地    址:" + notificationDetail.getCompany().getAddressDetail());
        }
        // Missing warning start or end dates show "-" instead of an empty field.
        tv_start_time.setText(TextUtils.isEmpty(notificationDetail.getWarningStartDate()) ? "-" : notificationDetail.getWarningStartDate());
        tv_end_time.setText(TextUtils.isEmpty(notificationDetail.getWarningEndDate()) ? "-" : notificationDetail.getWarningEndDate());

        warningContents.clear();
        // A null contents list is treated as empty, so the adapter always has a non-null backing
        // list.
        warningContents.addAll(notificationDetail.getWarningContents() == null ? new ArrayList<>() : notificationDetail.getWarningContents());
        // With more than two entries the list gets a fixed 120dp height. With two or fewer, the
        // layout height stays.
        if (warningContents.size() > 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcv_content.getLayoutParams();
            layoutParams.height = UIUtils.dpToPx(120);
            rcv_content.setLayoutParams(layoutParams);
        }
        contentAdapter.notifyDataSetChanged();

        // An advance declaration turns the block read-only: the label is overridden, the text box
        // is disabled and filled, and the period shown runs from the declared begin time to the
        // warning end date, both at minute precision.
        if (notificationDetail.getDeclareAhead() != null) {
            tv_type.setText("已提前申报");
            tv_type.setVisibility(View.VISIBLE);
            et_err_content.setEnabled(false);
            et_err_content.setText(notificationDetail.getDeclareAhead().getAheadDeclareContent());
            if (!TextUtils.isEmpty(notificationDetail.getDeclareAhead().getAheadBeginTime())) {
                tv_time_s_e.setText(DateUtils.formatToMinute(notificationDetail.getDeclareAhead().getAheadBeginTime()) + " ~ " + DateUtils.formatToMinute(notificationDetail.getWarningEndDate()));
            }
        }
    }


    @Override
    public void showError(int errorCode, String message) {
        // Only these two codes show the message, and only inside the chart's loading layout when
        // it exists and the message is shorter than 10 characters. Other codes and longer messages
        // are not shown.
        if (errorCode == 0x00001102) {
            if (loadingLayout != null && message.length() < 10) {
                loadingLayout.onError(message);
            }
        } else if (errorCode == 0x00001103) {
            if (loadingLayout != null && message.length() < 10) {
                loadingLayout.onError(message);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorCode(int what) {
        if (what == 0x00011001)
            ToastUtils.showToast("获取企业信息失败，请稍后再试");
        // These two codes end the loading state and leave an empty chart, the same visible result
        // as an empty status list in refreshChart.
        if (what == 0x00011008 || what == 0x00011009) {
            if (loadingLayout != null) {
                loadingLayout.onShowData();
            }
            if (chartBar != null) {
                chartBar.clear();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Ends only the pull-to-refresh animation. Any dialog opened by LoadingUtils.show is not
        // closed here.
        refreshlayout.finishRefresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_advance_report_detail;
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
     * 初始化视频播放器
     */
    private void initVideoPlayer(String imgUrl) {
        // 屏幕工具类
        orientationUtils = new OrientationUtils(this, video_player);
        // 用于在不许要获得重力传感器情况下锁定屏幕方向
        orientationUtils.setEnable(false);
        // 播放器参数
        optionBuilder = new GSYVideoOptionBuilder();
        // 图片控件（播放前显示封面用）
        ImageView mImageView = new ImageView(this);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.createBuilder(this)
                .load(imgUrl)
                .setVideo(true)
                .into(mImageView);

        optionBuilder.setThumbImageView(mImageView)
                // 是否可以滑动调整
                .setIsTouchWiget(true)
                // 关闭自动旋转
                .setRotateViewAuto(false)
                // 全屏时是否锁定横屏
                .setLockLand(false)
                .setAutoFullWithSize(true)
                // 全屏动画
                .setShowFullAnimation(false)
                // 全屏时显示锁屏按钮
                .setNeedLockFull(true)
                .setUrl(imgUrl)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // 开启旋转管理
                        orientationUtils.setEnable(true);
                        // 是否准备好了
                        isPrepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // While the full-screen lock is on, rotation by sensor is disabled; unlocking turns it
            // back on.
            if (orientationUtils != null) {
                // 锁定时不随重力感应旋转
                orientationUtils.setEnable(!lock);

            }
        }).build(video_player);
        // 跳转全屏
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据屏幕的方向进行切换
                orientationUtils.resolveByClick();
                // 进入全屏：隐藏ActionBar，不隐藏状态栏
                video_player.startWindowFullscreen(AdvanceReportDetailActivity.this, true, false);
            }
        });
    }


    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> companyImages) {

    }

    @Override
    public void showSubmitResult(boolean success) {

    }
}
