/*
 * Builds a detail screen for one device, with its status and electrical readings, a list of
 * run-time records, a run-time line chart for a chosen day range, and a power-history line chart
 * for a range of up to seven days. The device comes from the intent extra "device", and each
 * presenter request is keyed by its equip id together with the date strings held in fields.
 * Results come back through the view callbacks, which refill the activity's lists in place and
 * then refresh the adapter or rebuild chart data. The lists are updated in place because the
 * adapter, the marker views and the axis formatters all read them by reference.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.DeviceDetailRunTimeNewAdapter;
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
import com.lordevo.environment.views.DeviceRunTimeMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the whole detail view contract, but only the status, time-list, chart and power
 * callbacks do any work; the factor, key-value, real-time, detail and template callbacks are left
 * empty.
 */
@Deprecated
public class DeviceDetailActivity extends BaseActivity<DeviceDetailContract.DeviceDetailView, DeviceDetailPresenter> implements DeviceDetailContract.DeviceDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rcv_time_list)
    RecyclerView rcv_time_list;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_no_time)
    TextView tv_no_time;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    Device device;
    /**
     * Backs the RecyclerView adapter and is handed as a whole to RunTimeListActivity, so it is
     * cleared and refilled but never reassigned, which keeps the adapter's reference valid.
     */
    List<DeviceTime> deviceTimes = new ArrayList<>();//运行时间数据

    DeviceDetailRunTimeNewAdapter adapter;
    @BindView(R.id.ll_see_more_jl)
    LinearLayout ll_see_more_jl;

    /**
     * Shared by reference with the run-time marker view and the x-axis formatter, so the
     * clear-and-addAll in showTimeList is what lets them see new data.
     */
    List<DeviceTime> runningTimes = new ArrayList<>();//运行时间数据（用于图表展示）
    /**
     * Each entry's x is the record's index in runningTimes, which the x-axis formatter turns back
     * into that record's date.
     */
    ArrayList<Entry> runTimeEntries = new ArrayList<>();

    /**
     * Holds a date-only string rather than a month; it starts as today and is later set from the
     * picked date.
     */
    String selectedMonth = "";

    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_end_day)
    TextView tvEndDay;
    @BindView(R.id.chart_time)
    LineChart chartTime;


    /**
     * Range for the run-time list and chart request, shown in tvStartDay and tvEndDay and updated
     * by the ll_time picker.
     */
    String startDay = "";
    String endDay = "";

    /**
     * Separate range for the power-history request, shown together as "start~end" in tvPowerDay;
     * its picker limits it to seven days.
     */
    String powerStartDay = "";
    String powerEndDay = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_detail;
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
    protected void initView() {
        initBlackToolbar(toolbar);
        // The anonymous layout manager disables horizontal scrolling for the time list.
        rcv_time_list.setLayoutManager(new LinearLayoutManager(DeviceDetailActivity.this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        startDay = DateUtils.toDateOnly(DateUtils.getCurrentTime());
        powerStartDay = DateUtils.toDateOnly(DateUtils.getCurrentTime());
        endDay = DateUtils.getToday();
        powerEndDay = DateUtils.getToday();
        tvStartDay.setText(startDay);
        tvEndDay.setText(endDay);
        tvPowerDay.setText(powerStartDay + "~" + powerEndDay);

        // Both charts are set up before any data arrives, so their no-data texts are what show
        // until the first result.
        initRunTimeChart();
        initPowerChart();
    }

    @Override
    protected void onLoadData() {
        // If the extra is missing, the status and name stay unset, and only the adapter setup and
        // the loads below run.
        device = (Device) getIntent().getSerializableExtra("device");
        tvMonth.setText(DateUtils.formatMonth(DateUtils.getToday()));
        if (device != null) {
            // Maps the run-status code to a label: 1 or 3 is running, 0 or 2 is not running, 4
            // offline, 5 low power, 6 fault, and 7 destroyed. Any other code leaves tvStatus
            // unchanged. Here the code comes from getRunStatus, while showDevice reads
            // getRunningStatus.
            if (this.device.getRunStatus() == 1 || this.device.getRunStatus() == 3) {
                tvStatus.setText("正在运行");
            } else if (this.device.getRunStatus() == 0 || this.device.getRunStatus() == 2) {
                tvStatus.setText("未运行");
            } else if (this.device.getRunStatus() == 4) {
                tvStatus.setText("离线");
            } else if (this.device.getRunStatus() == 5) {
                tvStatus.setText("低功率");
            } else if (this.device.getRunStatus() == 6) {
                tvStatus.setText("故障");
            } else if (this.device.getRunStatus() == 7) {
                tvStatus.setText("破坏");
            }
            tv_name.setText(device.getEquipName());
            // This is the status from the intent. showDevice replaces it once loadRunningStatus
            // answers.
            presenter.loadRunningStatus(device.getEquipId());
        }
        // The adapter must exist before the loads below, because showDeviceTimes and showEmpty
        // call adapter.notifyDataSetChanged().
        rcv_time_list.setAdapter(adapter = new DeviceDetailRunTimeNewAdapter(this, deviceTimes));

        // Today's date starts the month query. The three loads then request monthly run time, the
        // run-time list for startDay to endDay, and the power history for the power range.
        selectedMonth = DateUtils.getToday();
        loadMonthRunTime();
        loadRunTimeList();
        loadPowerHistory();
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showEmpty(int error) {
        // Reacts only to this one error code and ignores every other value, so the list keeps its
        // last contents. INVISIBLE keeps the list's layout space while the empty text shows.
        if (error == 69634) {
            //无运行时间数据
            deviceTimes.clear();
            adapter.notifyDataSetChanged();
            rcv_time_list.setVisibility(View.INVISIBLE);
            tv_no_time.setVisibility(View.VISIBLE);
            ll_see_more_jl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeviceTimes(List<DeviceTime> data) {
        deviceTimes.clear();
        deviceTimes.addAll(data);
        adapter.notifyDataSetChanged();
        rcv_time_list.setVisibility(View.VISIBLE);
        tv_no_time.setVisibility(View.INVISIBLE);
        // The "see more" link appears only with more than three records: four records show it, and
        // three or fewer hide it.
        if (deviceTimes.size() > 3) {
            ll_see_more_jl.setVisibility(View.VISIBLE);
        } else {
            ll_see_more_jl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTimeList(List<DeviceTime> data) {
        // Entries are rebuilt from scratch on each call. For example, records with running times
        // 2.5 and 4 become the points (0, 2.5) and (1, 4).
        runTimeEntries.clear();
        runningTimes.clear();
        runningTimes.addAll(data);
        for (int i = 0; i < runningTimes.size(); i++) {
            runTimeEntries.add(new Entry(i, (float) runningTimes.get(i).getRunningTime()));
        }

        if (chartTime != null) {
            LineDataSet dataSet = new LineDataSet(runTimeEntries, "运行时间");
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setCircleRadius(0.5f);
            dataSet.setCubicIntensity(0.2f);
            dataSet.setDrawFilled(false);
            dataSet.setDrawCircles(false);
            dataSet.setLineWidth(2f);
            dataSet.setDrawValues(false);
            dataSet.setColor(Color.parseColor("#1890FF"));
            dataSet.setDrawHorizontalHighlightIndicator(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            // Turns an x value back into a date label. With two records, 1.0 gives the second
            // record's month-day, while 2.0 and any negative value give an empty label.
            chartTime.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    int index = (int) value;
                    if (index > runningTimes.size() - 1) {
                        return "";
                    }
                    return DateUtils.formatMonthDay(runningTimes.get(index).getDate());
                }
            });
            chartTime.setData(lineData);
            chartTime.getAxisRight().setEnabled(false);
            chartTime.animateX(1200);
        } else {
            chartTime.clear();
        }
    }


    /**
     * Receives clicks from the four views wired up in DeviceDetailActivity_ViewBinding, and
     * branches on the view id.
     */
    @OnClick({R.id.ll_month, R.id.tv_power_day, R.id.ll_see_more_jl, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // Opens a range picker seeded with the current run-time range. On confirm, it
                // keeps only the date parts, updates both labels, shows a loading dialog and
                // reloads the run-time list. Cancel does nothing.
                DialogUtils.showDateRangePicker(this, startDay, endDay, "", new DialogUtils.DateRangeListener() {

                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String sDay = DateUtils.formatDate(start);
                        startDay = DateUtils.toDateOnly(sDay);
                        tvStartDay.setText(startDay);
                        String eDay = DateUtils.formatDate(end);
                        endDay = DateUtils.toDateOnly(eDay);
                        tvEndDay.setText(endDay);
                        LoadingUtils.show(DeviceDetailActivity.this, "");
                        loadRunTimeList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_month:
                showMonthPicker();
                break;
            case R.id.ll_see_more_jl:
                Intent intent = new Intent(DeviceDetailActivity.this, RunTimeListActivity.class);
                // deviceTimes is always the ArrayList created with the field, so the cast to
                // Serializable holds, and the whole list goes along as the "list" extra.
                intent.putExtra("list", (Serializable) deviceTimes);
                intent.putExtra("name", tv_name.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_power_day:
                // Opens a range picker for the power chart, capped at today and at seven days. On
                // confirm, it stores the date-only ends, updates the "start~end" label and reloads
                // the power history without showing a loading dialog.
                DialogUtils.showDateRangeWithMaxDays(this, powerStartDay, powerEndDay, DateUtils.getToday(), 7, new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String sDay = DateUtils.formatDate(start);
                        powerStartDay = DateUtils.toDateOnly(sDay);
                        String eDay = DateUtils.formatDate(end);
                        powerEndDay = DateUtils.toDateOnly(eDay);
                        tvPowerDay.setText(powerStartDay + "~" + powerEndDay);
                        loadPowerHistory();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Shows the shared loading dialog and is not an override. Dismissal is not done anywhere in
     * this class.
     */
    public void showLoading() {
        LoadingUtils.show(this, "");
    }


    @Override
    public void showDevice(Device device) {
        if (device != null) {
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
            tvCurrent.setText(device.getCurrent() + "");
            tvPower.setText(device.getPower() + "");
            tvQuantity.setText(device.getTodayPower() + "");
            tv_ed_power.setText(device.getRatedPower() + "");
        }
    }

    @Override
    public void showFactorList(List<DeviceFactorKeyValue> enabledFactors) {

    }

    @Override
    public void showKeyValues(List<KeyValue> DeviceWarnMessage) {

    }

    @Override
    public void showRealTime(DeviceRealTimeBean deviceRealTimeBean) {

    }

    @Override
    public void showDeviceDetail(DeviceDetailBean deviceDetailBean) {

    }

    @Override
    public void refreshDeviceDetail(DeviceDetailBean deviceTimeBeanList) {

    }

    @Override
    public void showTemplate(TemplateDetail detail) {

    }

    @Override
    protected DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenter(this);
    }

    /**
     * Despite its name, the picker chooses year, month and day, because only the first three type
     * flags are true. It starts on the current date and ranges from 1 January 2000 to today.
     * Calendar months are zero-based, hence the minus one on DateUtils.getMonth().
     */
    private void showMonthPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtils.getYear(), DateUtils.getMonth() - 1, DateUtils.getDay());

        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked date becomes the date-only selectedMonth, the label shows its month,
                // and the monthly run time is reloaded behind a loading dialog.
                if (date != null) {
                    String selectTime = DateUtils.formatDate(date);
                    selectedMonth = DateUtils.toDateOnly(selectTime);
                    tvMonth.setText(DateUtils.formatMonth(selectTime));
                    LoadingUtils.show(DeviceDetailActivity.this, "");
                    loadMonthRunTime();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF409EFF)
                .setCancelColor(0xFF409EFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build()
                .show();
    }


    /**
     * Requests run time for the device around selectedMonth, a full date string.
     */
    private void loadMonthRunTime() {
        presenter.loadRunningTime(device.getEquipId(), selectedMonth);

    }

    /**
     * Requests run-time records for the device between startDay and endDay.
     */
    private void loadRunTimeList() {
        presenter.loadTimeList(device.getEquipId(), startDay, endDay);
    }

    /**
     * Allows horizontal drag and scaling but no vertical drag, pinch zoom or double-tap zoom. The
     * marker view is given runningTimes by reference, so it reads the records that showTimeList
     * later fills in.
     */
    private void initRunTimeChart() {
        chartTime.setNoDataText("暂无数据");

        chartTime.setBackgroundColor(Color.WHITE);
        chartTime.getDescription().setEnabled(false);
        //是否可以触摸交互
        chartTime.setTouchEnabled(true);
        //是否绘制网格背景
        chartTime.setDrawGridBackground(false);
        chartTime.setDragEnabled(true);
        chartTime.setScaleEnabled(true);
        chartTime.setDragYEnabled(false);
        chartTime.setPinchZoom(false);
        chartTime.setDoubleTapToZoomEnabled(false);
        DeviceRunTimeMarkerView makerView = new DeviceRunTimeMarkerView(this, runningTimes);
        makerView.setChartView(chartTime);
        chartTime.setMarker(makerView);

        chartTime.getLegend().setEnabled(false);//不显示Legend

        XAxis xAxis = chartTime.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setLabelCount(6);
        // A granularity of 1 keeps the axis labels on whole indices, which matches the formatter's
        // int cast of x.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    }

    /**
     * These bindings are declared here, in mid-class, and are filled in the same way as the fields
     * at the top.
     */
    @BindView(R.id.tv_power_day)
    TextView tvPowerDay;
    @BindView(R.id.tv_ed_power)
    TextView tv_ed_power;
    @BindView(R.id.chart_power_history)
    LineChart chart_power_history;


    /**
     * Starts with the loading text "加载中..." as the no-data message. updatePowerChart switches it
     * to "暂无数据" when a result comes back empty.
     */
    private void initPowerChart() {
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
        chart_power_history.getLegend().setEnabled(false);//不显示Legend

        XAxis xAxis = chart_power_history.getXAxis();
        xAxis.setLabelCount(7);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        chart_power_history.getAxisRight().setEnabled(false);

    }

    /**
     * Requests power data for the device between powerStartDay and powerEndDay.
     */
    private void loadPowerHistory() {
        presenter.loadRunTimes(device.getEquipId(), powerStartDay, powerEndDay);

    }

    ArrayList<Entry> powerEntries = new ArrayList<>();

    @Override
    public void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> data) {
        powerList.clear();
        powerList.addAll(data);
        updatePowerChart();
    }

    List<DeviceRunTimePowerList.DeviceRunTimePower> powerList = new ArrayList<>();

    private void updatePowerChart() {
        powerEntries.clear();
        for (int i = 0; i < powerList.size(); i++) {
            powerEntries.add(new Entry(i, (float) powerList.get(i).getPower()));
        }
        // An empty result clears the chart so that its no-data text shows instead of an old line.
        if (powerEntries.size() == 0) {
            chart_power_history.setNoDataText("暂无数据");
            chart_power_history.clear();
        } else {
            LineDataSet dataSet = new LineDataSet(powerEntries, "");
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setCircleRadius(0.5f);
            dataSet.setCubicIntensity(0.2f);
            dataSet.setDrawFilled(false);
            dataSet.setDrawCircles(false);
            dataSet.setLineWidth(2f);
            dataSet.setDrawValues(false);
            dataSet.setColor(Color.parseColor("#3AC9A8"));
            dataSet.setDrawHorizontalHighlightIndicator(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            chart_power_history.setData(lineData);

            // A new marker is attached on every non-empty update, each one reading powerList by
            // reference.
            DevicePowerMarkerView makerView = new DevicePowerMarkerView(this, powerList);
            makerView.setChartView(chart_power_history);
            chart_power_history.setMarker(makerView);
            // Index 0 shows the point's HM. A later index shows HM when its MD matches the
            // previous point's MD, and MD_HM when the day changes. Values at or past the list size
            // give "", and so do fractional values below 1, such as 0.5, and negative values.
            chart_power_history.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < powerList.size()) {
                        int index = (int) value;
                        if (index == powerList.size()) {
                            return "";
                        }
                        if (value == 0) {
                            return powerList.get(index).getHM();
                        } else if (value >= 1) {
                            if (TextUtils.equals(powerList.get(index - 1).getMD(), powerList.get(index).getMD())) {
                                return powerList.get(index).getHM();
                            } else {
                                return powerList.get(index).getMD_HM();
                            }
                        }
                    }
                    return "";
                }
            });
            chart_power_history.animateX(1200);
        }

    }


}
