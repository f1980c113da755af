/*
 * Shows one device's detail screen: a status label, a power line chart over a chosen date range,
 * and a real-time data table for the selected data collector. onLoadData reads the device from the
 * intent, sets today as both the real-time day and the power range, attaches adapters over the
 * activity's own lists, and asks the presenter for running status, run-time power and run times.
 * Presenter callbacks such as showRunTimePowers, refreshDeviceDetail and showRealTime refill those
 * shared lists and notify the adapters. Picking a terminal or a day reloads the real-time table,
 * and picking a range reloads the power history.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.DeviceDetailLeftAdapter;
import com.lordevo.environment.adapter.DeviceDetailRight2Adapter;
import com.lordevo.environment.adapter.DeviceDetailRightTopAdapter;
import com.lordevo.environment.adapter.SelectDataCollectListAdapter;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.DeviceDetailBean;
import com.lordevo.environment.bean.DeviceFactorKeyValue;
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.lordevo.environment.bean.DeviceRunTimePowerList;
import com.lordevo.environment.bean.DeviceTime;
import com.lordevo.environment.bean.KeyValue;
import com.lordevo.environment.bean.TemplateDetail;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.views.DevicePowerMarkerView;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract view so the presenter built in createPresenter can call back into this
 * screen.
 */
public class DeviceDetail3Activity extends BaseActivity<DeviceDetailContract.DeviceDetailView, DeviceDetailPresenter>
        implements DeviceDetailContract.DeviceDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_data_collect)
    RecyclerView rcv_data_collect;
    @BindView(R.id.rcv_top)
    RecyclerView rcv_top;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_real_content)
    RelativeLayout rl_real_content;
    @BindView(R.id.chart_power_history)
    LineChart chart_power_history;
    @BindView(R.id.tv_power_day)
    TextView tvPowerDay;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_no_real_data)
    LinearLayout ll_no_real_data;
    @BindView(R.id.ll_real_data)
    LinearLayout ll_real_data;
    DeviceDetailLeftAdapter leftAdapter;
    DeviceDetailRight2Adapter rightAdapter;
    DeviceDetailRightTopAdapter topAdapter;
    SelectDataCollectListAdapter dataCollectAdapter;
    /**
     * Kept as fields so onDestroy can detach them and onResume can tell that they were cleared.
     */
    RecyclerView.OnScrollListener leftScrollListener, rightScrollListener;

    Device device;
    /**
     * Day for the real-time table, set from DateUtils.getToday in onLoadData and from the date
     * picker.
     */
    String selectedTime = "";
    String deviceId = "";
    /**
     * Associate unit id of the selected terminal; empty until refreshDeviceDetail or a terminal
     * tap sets it, and both loadRealTimeData and the tv_time click check it.
     */
    String dataCollectId = "";
    /**
     * Backing list of the collector adapter, refilled and deduplicated by refreshDeviceDetail;
     * check flags mark the selected entry.
     */
    private ArrayList<TemplateDetail> terminals = new ArrayList<>();

    /**
     * The left and right lists receive the same rows in showRealTime, while titles feeds the
     * header row.
     */
    ArrayList<DeviceRealTimeBean.DeviceRealTime> leftItems = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<DeviceRealTimeBean.DeviceRealTime> rightItems = new ArrayList<>();
    /**
     * Position of the selected terminal in terminals; reset to 0 whenever a new terminal list
     * arrives.
     */
    int selectedIndex = 0;

    /**
     * Power history range sent by loadPowerHistory; set to today at load and later by the range
     * picker.
     */
    String startDate = "", endDate = "";

    /**
     * Chart points rebuilt from powerRecords; each entry's x is the record's index, which the axis
     * formatter uses to read labels back.
     */
    ArrayList<Entry> chartEntries = new ArrayList<>();
    List<DeviceRunTimePowerList.DeviceRunTimePower> powerRecords = new ArrayList<>();

    /**
     * Requests run-time power for deviceId, but skips the call while deviceId is empty, as it
     * stays when the intent carries no device.
     */
    private void loadDeviceDetail() {
        if (!TextUtils.isEmpty(deviceId)) {
            presenter.loadRunTimePower(deviceId);
        }
    }

    /**
     * Needs device to be non-null, since it reads the equip id directly; sends the current
     * startDate and endDate.
     */
    private void loadPowerHistory() {
        presenter.loadRunTimes(device.getEquipId(), startDate, endDate);
    }

    /**
     * With an empty dataCollectId it only shows a toast saying there is no collector info and
     * sends no request; otherwise selectedTime chooses the day.
     */
    private void loadRealTimeData() {
        if (!TextUtils.isEmpty(dataCollectId)) {
            presenter.loadRealTime(deviceId, dataCollectId, selectedTime);
        } else {
            ToastUtils.showToast("暂无数采仪信息");
        }
    }

    /**
     * Shows a loading text until data arrives, allows only horizontal dragging with no zoom, and
     * hides the legend, description and right axis. Granularity 1 keeps x labels on whole numbers,
     * matching the integer x of each entry in showPowerChart.
     */
    private void initChart() {
        chart_power_history.setNoDataText("加载中...");
        chart_power_history.setBackgroundColor(Color.WHITE);
        chart_power_history.getDescription().setEnabled(false);
        chart_power_history.setTouchEnabled(true);
        chart_power_history.setDrawGridBackground(false);
        chart_power_history.setDragEnabled(true);
        chart_power_history.setDragYEnabled(false);
        chart_power_history.setDragXEnabled(true);
        chart_power_history.setPinchZoom(false);
        chart_power_history.setDoubleTapToZoomEnabled(false);
        chart_power_history.getLegend().setEnabled(false);
        XAxis xAxis = chart_power_history.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setLabelCount(7);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis rightAxis = chart_power_history.getAxisRight();
        rightAxis.setEnabled(false);
    }


    // Keeps the left and right lists scrolling together.
    private void initScrollListeners() {
        // While the left list is scrolling, the horizontal scroll view is told to intercept, and
        // each vertical step is copied to the right list. The right list moves by scrollBy while
        // its own state stays idle, so its listener does not copy the motion back.
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(leftScrollListener);

        // Mirrors the left listener: scrolling the right list sets rlLeft's intercept flag and
        // copies each step to the left list. Exceptions from setIntercept are only printed, so
        // scrolling continues.
        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(rightScrollListener);
    }

    @Override
    protected DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_detail3;
    }


    @Override
    protected void initView() {
        initWhiteToolbar(toolbar);

        rcv_data_collect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The right list scrolls only vertically, and that vertical offset is what the listeners
        // copy.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The header row cannot be scrolled in either direction by its own gestures.
        rcv_top.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        initScrollListeners();
        initChart();
    }

    @Override
    protected void onLoadData() {
        // A missing extra leaves device null, so the status, the name and all three loads below
        // are skipped.
        device = (Device) getIntent().getSerializableExtra("device");
        selectedTime = DateUtils.getToday();
        tvTime.setText(selectedTime);
        // The real-time day and the power range both start at today, so the range label first
        // shows today on both sides of the tilde.
        startDate = endDate = selectedTime;
        tvPowerDay.setText(startDate + "~" + endDate);

        // Each adapter wraps the activity's own list, so later callbacks change these lists in
        // place and call notifyDataSetChanged; replacing a list object would detach it from its
        // adapter.
        rcv_data_collect.setAdapter(dataCollectAdapter = new SelectDataCollectListAdapter(this, terminals));
        rcvLeft.setAdapter(leftAdapter = new DeviceDetailLeftAdapter(this, leftItems));
        rcv_top.setAdapter(topAdapter = new DeviceDetailRightTopAdapter(this, titles));
        rcvRight.setAdapter(rightAdapter = new DeviceDetailRight2Adapter(this, rightItems));

        dataCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping the collector that is already selected does nothing, so the data is not
                // loaded again.
                if (selectedIndex == position) {
                    return;
                }
                selectedIndex = position;
                dataCollectId = terminals.get(selectedIndex).getAssociateUnitId();
                // Sets every check flag so that only the tapped terminal is marked.
                for (int i = 0; i < terminals.size(); i++) {
                    terminals.get(i).setCheck(selectedIndex == i);
                }
                dataCollectAdapter.notifyDataSetChanged();
                loadRealTimeData();
            }
        });

        if (device != null) {
            deviceId = device.getEquipId();
            // Maps the intent's run status codes to label text; a code outside 0 to 7 leaves the
            // label as laid out.
            if (device.getRunStatus() == 1 || device.getRunStatus() == 3) {
                tvStatus.setText("正在运行");
            } else if (device.getRunStatus() == 0 || device.getRunStatus() == 2) {
                tvStatus.setText("未运行");
            } else if (device.getRunStatus() == 4) {
                tvStatus.setText("离线");
            } else if (device.getRunStatus() == 5) {
                tvStatus.setText("低功率");
            } else if (device.getRunStatus() == 6) {
                tvStatus.setText("故障");
            } else if (device.getRunStatus() == 7) {
                tvStatus.setText("破坏");
            }

            String name = device.getEquipName();
            if (name != null) {
                tvDeviceName.setText(name);
            }
            // Three separate presenter requests, whose answers come back through the view
            // callbacks.
            presenter.loadRunningStatus(device.getEquipId());
            loadDeviceDetail();
            loadPowerHistory();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches both scroll listeners and nulls them; any exception is printed, and
        // super.onDestroy still runs.
        try {
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(leftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rightScrollListener);
            }
            leftScrollListener = null;
            rightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When leftScrollListener has been cleared, both listeners are created and attached again.
        if (leftScrollListener == null) {
            initScrollListeners();
        }
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    protected void onRetry() {
        // Retries by running all of onLoadData again, which also builds new adapters over the same
        // lists.
        onLoadData();
    }

    @Override
    public void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> runTimePowers) {
        // Copies into powerRecords instead of keeping the passed list, because the formatter and
        // marker read powerRecords; a null list would make addAll throw.
        powerRecords.clear();
        powerRecords.addAll(runTimePowers);
        showPowerChart();
    }

    private void showPowerChart() {
        chartEntries.clear();
        // Each record becomes an entry with x equal to its index and y equal to its power as a
        // float, so three records give x values 0, 1 and 2.
        for (int i = 0; i < powerRecords.size(); i++) {
            chartEntries.add(new Entry(i, (float) powerRecords.get(i).getPower()));
        }
        // With no records the chart is cleared and shows the no-data text in place of the loading
        // text set in initChart.
        if (chartEntries.size() == 0) {
            chart_power_history.setNoDataText("暂无数据");
            chart_power_history.clear();
            return;
        }
        LineDataSet set = new LineDataSet(chartEntries, "");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setCircleRadius(0.5f);
        set.setCubicIntensity(0.2f);
        set.setDrawFilled(false);
        set.setDrawCircles(false);
        set.setLineWidth(2f);
        set.setDrawValues(false);
        set.setColor(Color.parseColor("#3AC9A8"));
        set.setDrawHorizontalHighlightIndicator(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        LineData data = new LineData(dataSets);
        chart_power_history.setData(data);
        // Each redraw builds a new marker over the same powerRecords list and replaces the
        // previous one.
        MarkerView markerView = new DevicePowerMarkerView(DeviceDetail3Activity.this, powerRecords);
        markerView.setChartView(chart_power_history);
        chart_power_history.setMarker(markerView);
        // Labels are read from powerRecords at draw time: index 0 shows its HM, and each later
        // index shows HM when its MD matches the previous record and MD_HM when the day changes.
        // For example, records with MD values d1, d1 and d2 are labelled HM, HM and MD_HM. A value
        // at or past the size, or a fraction between 0 and 1, gives an empty label.
        chart_power_history.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < powerRecords.size()) {
                    int index = (int) value;
                    if (index == powerRecords.size()) {
                        return "";
                    }
                    if (value == 0) {
                        return powerRecords.get(index).getHM();
                    } else if (value >= 1) {
                        if (TextUtils.equals(powerRecords.get(index - 1).getMD(),
                                powerRecords.get(index).getMD())) {
                            return powerRecords.get(index).getHM();
                        }
                        return powerRecords.get(index).getMD_HM();

                    }
                }
                return "";
            }
        });
        // Draws the line in from left to right over 1200 milliseconds.
        chart_power_history.animateX(1200);
    }

    @OnClick({R.id.tv_time, R.id.tv_power_day})
    public void onViewClicked(View view) {
        // Ignores a click that isFastDoubleClick flags.
        if (isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_time:
                // With no collector id yet, the tap retries the load and does not open the picker.
                if (TextUtils.isEmpty(dataCollectId)) {
                    ToastUtils.showToast("正在获取设备详情");
                    loadDeviceDetail();
                    return;
                }
                if (terminals.size() == 0) {
                    ToastUtils.showToast("暂无终端信息");
                    return;
                }
                // The picked date is formatted, cut to date-only form and shown, then used to
                // reload the real-time table for the current collector.
                DialogUtils.showDatePickerWithRange(this, selectedTime, "", new DialogUtils.DateSelectListener() {

                    @Override
                    public void onDateSelected(Date date) {
                        String selected = DateUtils.formatDate(date);
                        selectedTime = DateUtils.toDateOnly(selected);
                        tvTime.setText(selectedTime);
                        loadRealTimeData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_power_day:
                // Opens a range picker that starts from the current range, is bounded by today and
                // is given 7 as the maximum day count. The local startDate and endDate shadow the
                // fields, which is why the writes go through DeviceDetail3Activity.this.
                DialogUtils.showDateRangeWithMaxDays(this, startDate, endDate, DateUtils.getToday(),
                        7, new DialogUtils.DateRangeListener() {
                            @Override
                            public void onRangeSelected(Date start, Date end) {
                                String startDate = DateUtils.formatDate(start);
                                DeviceDetail3Activity.this.startDate = DateUtils.toDateOnly(startDate);
                                String endDate = DateUtils.formatDate(end);
                                DeviceDetail3Activity.this.endDate = DateUtils.toDateOnly(endDate);
                                tvPowerDay.setText(DeviceDetail3Activity.this.startDate + "~"
                                        + DeviceDetail3Activity.this.endDate);
                                loadPowerHistory();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
        }
    }

    @Override
    public void showFactorList(List<DeviceFactorKeyValue> factorKeyValues) {

    }

    @Override
    public void showRealTime(DeviceRealTimeBean deviceRealTimeBean) {
        // All three lists are cleared first, so a null bean or null parts empty the table and no
        // old rows remain. The left and right lists get the same rows, so their positions line up
        // while the scroll listeners keep them in step.
        titles.clear();
        leftItems.clear();
        rightItems.clear();
        if (deviceRealTimeBean != null) {
            if (deviceRealTimeBean.getTitles() != null) {
                titles.addAll(deviceRealTimeBean.getTitles());
            }
            if (deviceRealTimeBean.getDatas() != null) {
                leftItems.addAll(deviceRealTimeBean.getDatas());
            }
            if (deviceRealTimeBean.getDatas() != null) {
                rightItems.addAll(deviceRealTimeBean.getDatas());
            }
        }
        topAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        // Only the right list's size decides between showing the table and showing the no-data
        // panel.
        if (rightItems.size() == 0) {
            ll_no_real_data.setVisibility(View.VISIBLE);
            ll_real_data.setVisibility(View.GONE);
        } else {
            ll_no_real_data.setVisibility(View.GONE);
            ll_real_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshDeviceDetail(DeviceDetailBean deviceDetailBean) {
        terminals.clear();
        if (deviceDetailBean != null && deviceDetailBean.getTerminalList() != null && !deviceDetailBean.getTerminalList().isEmpty()) {
            // Fewer than two terminals are copied as they are; two or more go through a copy that
            // keeps only the first terminal for each associate unit id.
            if (deviceDetailBean.getTerminalList().size()<2) {
                terminals.addAll(deviceDetailBean.getTerminalList());
            }else {
                List<TemplateDetail> pieList1 = new ArrayList<>();
                if (deviceDetailBean.getTerminalList()!=  null){
                    pieList1.addAll(deviceDetailBean.getTerminalList());
                }
                // Drops terminals that share an associate unit id with an earlier one.
                for (int i =0 ;i<pieList1.size() ;i++){
                    for (int j =i + 1 ;j<pieList1.size() ;j++){
                        if (TextUtils.equals(pieList1.get(i).getAssociateUnitId(),pieList1.get(j).getAssociateUnitId())){
                            pieList1.remove(j);
                            // After a removal the next element moves into index j, so j steps back
                            // to test it; for example, ids A, B, A, A become A, B.
                            j--;
                        }
                    }
                }
                terminals.addAll(pieList1);
            }
            LogUtils.log("------mTerminalList.size=" + terminals.size());
            // Each new terminal list selects its first entry, takes that entry's associate unit id
            // as dataCollectId and loads real-time data at once.
            selectedIndex = 0;
            if (terminals.size() > 0) {
                terminals.get(selectedIndex).setCheck(true);
                dataCollectId = terminals.get(selectedIndex).getAssociateUnitId();
                LogUtils.log("------mDataCollectId=" + dataCollectId);
                loadRealTimeData();
            }
        } else {
            // A null bean or an empty terminal list shows a failure toast; terminals stays empty,
            // and the adapter is still notified below.
            ToastUtils.showToast("获取设备详情失败");
        }
        dataCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDevice(Device device) {
        // A null device, or a code outside 0 to 7, leaves the status text as it was.
        if (device != null) {
            // This uses the same code-to-text mapping as onLoadData, but reads getRunningStatus.
            if (device.getRunningStatus() == 1 || device.getRunningStatus() == 3) {
                tvStatus.setText("正在运行");
            } else if (device.getRunningStatus() == 0 || device.getRunningStatus() == 2) {
                tvStatus.setText("未运行");
            } else if (device.getRunningStatus() == 4) {
                tvStatus.setText("离线");
            } else if (device.getRunningStatus() == 5) {
                tvStatus.setText("低功率");
            } else if (device.getRunningStatus() == 6) {
                tvStatus.setText("故障");
            } else if (device.getRunningStatus() == 7) {
                tvStatus.setText("破坏");
            }
        }
    }

    @Override
    public void showDeviceDetail(DeviceDetailBean deviceDetailBean) {
    }

    @Override
    public void showTemplate(TemplateDetail templateDetail) {

    }

    @Override
    public void showDeviceTimes(List<DeviceTime> times) {

    }

    @Override
    public void showTimeList(List<DeviceTime> times) {

    }

    @Override
    public void showKeyValues(List<KeyValue> keyValues) {

    }

    @Override
    public void showEmpty(int code) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
