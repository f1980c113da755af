/*
 * Shows one device's detail screen: its status and name, its key factors, a running-time chart and
 * record list for a chosen date range, and a power history chart for a separate range. onLoadData
 * reads the Device from the intent extra "device" and, only when it is present, asks the presenter
 * for running status, month running time, the key factor list, the running-time list and power
 * data. The show* callbacks clear and refill the activity's own lists in place, because adapters,
 * chart markers and axis formatters hold those same list objects. The month picker and the two
 * range pickers update the date fields and reissue the matching request.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lordevo.environment.adapter.DeviceMoreFactorAdapter;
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
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 设备详情2
 */
@Deprecated
public class DeviceDetail2Activity extends BaseActivity<DeviceDetailContract.DeviceDetailView, DeviceDetailPresenter> implements DeviceDetailContract.DeviceDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Panel for exactly two key factors; showFactorList hides it for any other count.
     */
    @BindView(R.id.ll_two_factor)
    LinearLayout llTwoFactor;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_end_day)
    TextView tvEndDay;
    /**
     * Vertical list of DeviceTime records; initView gives it a layout manager that refuses
     * horizontal scrolling.
     */
    @BindView(R.id.rcv_time_list)
    RecyclerView rcv_time_list;
    /**
     * Created in onLoadData; showEmpty and showDeviceTimes call notifyDataSetChanged on it, so
     * they rely on onLoadData having run.
     */
    DeviceDetailRunTimeNewAdapter timeAdapter;
    /**
     * Backing list of timeAdapter, and also the object passed to RunTimeListActivity, so it is
     * cleared and refilled rather than reassigned.
     */
    List<DeviceTime> timeList = new ArrayList<>();
    /**
     * "See more" link, visible only when showDeviceTimes receives more than three records.
     */
    @BindView(R.id.ll_see_more_jl)
    LinearLayout ll_see_more_jl;

    //设备信息
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Taken from the intent in onLoadData; null when the extra is missing, in which case no
     * requests are made.
     */
    Device device;
    @BindView(R.id.chart_time)
    LineChart chartTime;//运行时间
    /**
     * The same instance is handed to DeviceRunTimeMarkerView in setupRunTimeChart and read by the
     * x-axis formatter, so showTimeList must refill it in place.
     */
    List<DeviceTime> chartTimeList = new ArrayList<>();
    /**
     * One Entry per record, with x set to the record's index and y to its running time.
     */
    ArrayList<Entry> chartTimeEntries = new ArrayList<>();
    /**
     * Holds a full date-only string, not just a month: onLoadData sets it to today and the month
     * picker sets it to the picked day.
     */
    String selectedMonth = "";
    /**
     * Start and end of the range for the running-time list; initView sets both to today.
     */
    String startDay = "";
    String endDay = "";
    //关键因子
    @BindView(R.id.rcv_factor)
    RecyclerView rcv_factor;
    /**
     * Backs the horizontal factor list, which is shown only when there are three or more factors.
     */
    DeviceMoreFactorAdapter factorAdapter;
    /**
     * Fixed click targets read indexes 0 and 1 of this list, and the adapter reads it by position.
     */
    List<DeviceFactorKeyValue> factorList = new ArrayList<>();
    /**
     * Panel for exactly one key factor.
     */
    @BindView(R.id.ll_one_factor)
    LinearLayout ll_one_factor;
    @BindView(R.id.tv_factor_name_1_1)
    TextView tvFactorName11;
    @BindView(R.id.tv_value_1_1)
    TextView tvValue11;
    @BindView(R.id.tv_factor_name_2_1)
    TextView tvFactorName21;
    @BindView(R.id.tv_value_2_1)
    TextView tvValue21;
    @BindView(R.id.tv_factor_name_2_2)
    TextView tvFactorName22;
    @BindView(R.id.tv_value_2_2)
    TextView tvValue22;
    /**
     * Wraps all factor views and is hidden when the factor list is empty.
     */
    @BindView(R.id.rl_have_key_factor)
    RelativeLayout rl_have_key_factor;
    /**
     * Shows the power range as "start~end" and opens its range picker when tapped.
     */
    @BindView(R.id.tv_power_day)
    TextView tvPowerDay;
    /**
     * Power chart range, kept apart from startDay/endDay; its picker allows at most 7 days ending
     * no later than today.
     */
    String powerStartDay = "";
    String powerEndDay = "";
    @BindView(R.id.chart_power_history)
    LineChart chart_power_history;
    /**
     * Rebuilt from powerList on every refreshPowerChart call.
     */
    ArrayList<Entry> powerEntries = new ArrayList<>();
    /**
     * Read by the x-axis formatter and passed to each new DevicePowerMarkerView, so it is refilled
     * in place.
     */
    List<DeviceRunTimePowerList.DeviceRunTimePower> powerList = new ArrayList<>();
    /**
     * Empty-state text that replaces the record list when showEmpty receives the handled code.
     */
    @BindView(R.id.tv_no_time)
    TextView tv_no_time;

    @Override
    public void showDevice(Device device) {
        if (device != null) {
            if (device.getRunningStatus()==1||device.getRunningStatus()==3) {
                tvStatus.setText("正在运行");
            } else if(device.getRunningStatus()==0||device.getRunningStatus()==2) {
                tvStatus.setText("未运行");
            }else  if (device.getRunningStatus() == 4) {
                tvStatus.setText("离线");
            }else  if (device.getRunningStatus() == 5) {
                tvStatus.setText("低功率");
            }else  if (device.getRunningStatus() == 6) {
                tvStatus.setText("故障");
            }else  if (device.getRunningStatus() == 7) {
                tvStatus.setText("破坏");
            }
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_ic_hb_device_detail2;
    }

    /**
     * Despite its name, this only requests the key factor list. It needs device to be non-null, so
     * it is called only inside the null check in onLoadData.
     */
    private void initImmersionBar() {
        presenter.loadFactorList(device.getEquipId());
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showEmpty(int errcode) {
        if (errcode == 69634) {
            timeList.clear();
            timeAdapter.notifyDataSetChanged();
            rcv_time_list.setVisibility(View.INVISIBLE);
            tv_no_time.setVisibility(View.VISIBLE);
            ll_see_more_jl.setVisibility(View.GONE);
        }
    }

    /**
     * Only dismisses the loading indicator; nothing is requested again.
     */
    public void onRetry() {
        hideLoading();
    }

    @Override
    protected void initView() {
        initWhiteToolbar(toolbar);
        // Horizontal, so three or more factors scroll sideways in one row.
        rcv_factor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcv_time_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        //默认显示当天
        startDay = DateUtils.toDateOnly(DateUtils.getCurrentTime());
        powerStartDay = DateUtils.toDateOnly(DateUtils.getCurrentTime());
        endDay = DateUtils.getToday();
        powerEndDay = DateUtils.getToday();
        tvStartDay.setText(startDay);
        tvEndDay.setText(endDay);
        // With both ends equal to today, the label reads "today~today".
        tvPowerDay.setText(powerStartDay + "~" + powerEndDay);
        //运行时间曲线
        setupRunTimeChart();
        setupPowerChart();
    }

    //读取跳转时传来的设备数据
    @Override
    protected void onLoadData() {
        // The cast relies on the sender having stored a Device under "device"; a missing extra
        // yields null.
        device = (Device) getIntent().getSerializableExtra("device");
        tvMonth.setText(DateUtils.formatMonth(DateUtils.getToday()));
        if (device != null) {
            // The status label is shown at once from the intent's Device, before any presenter
            // answer arrives.
            if (device.getRunStatus() == 1 || device.getRunStatus() == 3) {
                tvStatus.setText("正在运行");
            } else if(device.getRunStatus() == 0 || device.getRunStatus() == 2) {
                tvStatus.setText("未运行");
            }else  if (device.getRunStatus() == 4) {
                tvStatus.setText("离线");
            }else  if (device.getRunStatus() == 5) {
                tvStatus.setText("低功率");
            }else  if (device.getRunStatus() == 6) {
                tvStatus.setText("故障");
            }else  if (device.getRunStatus() == 7) {
                tvStatus.setText("破坏");
            }

            tv_name.setText(device.getEquipName());
            // Asks for the device's current running status.
            presenter.loadRunningStatus(device.getEquipId());

            //当月运行时间
            selectedMonth = DateUtils.getToday();
            loadMonthRunTime();

            // Loads the key factors; the existing comment on initImmersionBar explains why it sits
            // inside this null check.
            initImmersionBar();
            loadRunTimeRange();
            loadPowerData();
        }
        // Each adapter wraps the activity's list object itself, so later clear/addAll plus
        // notifyDataSetChanged is enough to show new data.
        rcv_time_list.setAdapter(timeAdapter = new DeviceDetailRunTimeNewAdapter(this, timeList));
        rcv_factor.setAdapter(factorAdapter = new DeviceMoreFactorAdapter(this, factorList));
        // Only reachable in the three-or-more layout, because the recycler is hidden otherwise. It
        // opens KeyFactorChartActivity with the equipId and the tapped factor.
        factorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DeviceDetail2Activity.this, KeyFactorChartActivity.class);
                intent.putExtra("equipId", device.getEquipId());
                intent.putExtra("factor", factorList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void refreshDeviceDetail(DeviceDetailBean deviceDetailBean) {

    }

    /**
     * Sends the power range fields, not startDay/endDay, so the two charts can cover different
     * periods.
     */
    private void loadPowerData() {
        presenter.loadRunTimes(device.getEquipId(), powerStartDay, powerEndDay);
    }

    /**
     * Sends selectedMonth, a full date, for the monthly running-time request.
     */
    private void loadMonthRunTime() {
        presenter.loadRunningTime(device.getEquipId(), selectedMonth);
    }

    /**
     * Sends startDay and endDay for the running-time request.
     */
    private void loadRunTimeRange() {
        presenter.loadTimeList(device.getEquipId(), startDay, endDay);
    }

    @OnClick({R.id.ll_month, R.id.ll_time, R.id.ll_factor_2_1, R.id.ll_factor_2_2, R.id.ll_see_more_jl, R.id.ll_factor_1_1, R.id.tv_power_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_month:
                showMonthPicker();
                break;
            case R.id.ll_time:
                // The picker opens with the current range. On confirm, both dates are trimmed to
                // date-only strings, the labels update, a loading dialog shows and the list is
                // requested again. Cancelling keeps the old range.
                DialogUtils.showDateRangePicker(DeviceDetail2Activity.this, startDay, endDay, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String si = DateUtils.formatDate(start);
                        startDay = DateUtils.toDateOnly(si);
                        tvStartDay.setText(startDay);
                        String ei = DateUtils.formatDate(end);
                        endDay = DateUtils.toDateOnly(ei);
                        tvEndDay.setText(endDay);
                        LoadingUtils.show(DeviceDetail2Activity.this, "");
                        loadRunTimeRange();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_see_more_jl:
                // Passes the currently loaded records and the displayed device name to the full
                // list screen.
                Intent sm = new Intent(DeviceDetail2Activity.this, RunTimeListActivity.class);
                sm.putExtra("list", (Serializable) timeList);
                sm.putExtra("name", tv_name.getText().toString());
                startActivity(sm);
                break;
            // The single-factor panel and the left panel of the two-factor layout both open the
            // first factor. An empty list returns before device or the list is touched.
            case R.id.ll_factor_1_1:
            case R.id.ll_factor_2_1:
                if (factorList == null || factorList.size() == 0) {
                    return;
                }
                Intent fd = new Intent(DeviceDetail2Activity.this, KeyFactorChartActivity.class);
                fd.putExtra("equipId", device.getEquipId());
                fd.putExtra("factor", factorList.get(0));
                startActivity(fd);
                break;
            // The right panel of the two-factor layout opens the second factor.
            case R.id.ll_factor_2_2:
                if (factorList == null || factorList.size() == 0) {
                    return;
                }
                Intent fd2 = new Intent(DeviceDetail2Activity.this, KeyFactorChartActivity.class);
                fd2.putExtra("equipId", device.getEquipId());
                fd2.putExtra("factor", factorList.get(1));
                startActivity(fd2);
                break;
            case R.id.tv_power_day:
                // The end date is limited to today and the span to 7 days. Unlike the other
                // pickers, no loading dialog is shown before the reload.
                DialogUtils.showDateRangeWithMaxDays(DeviceDetail2Activity.this, powerStartDay, powerEndDay, DateUtils.getToday(), 7, new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String si = DateUtils.formatDate(start);
                        powerStartDay = DateUtils.toDateOnly(si);
                        String ei = DateUtils.formatDate(end);
                        powerEndDay = DateUtils.toDateOnly(ei);
                        tvPowerDay.setText(powerStartDay + "~" + powerEndDay);
                        loadPowerData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void showFactorList(List<DeviceFactorKeyValue> kv) {
        factorList.clear();
        if (kv != null) {
            factorList.addAll(kv);
        }
        if (factorList != null && factorList.size() > 0) {
            rl_have_key_factor.setVisibility(View.VISIBLE);
            if (factorList.size() == 1) {//只有一个因子时
                ll_one_factor.setVisibility(View.VISIBLE);
                llTwoFactor.setVisibility(View.GONE);
                rcv_factor.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(factorList.get(0).getUnit())) {
                    tvFactorName11.setText(factorList.get(0).getDesc() + "(" + factorList.get(0).getUnit() + ")");
                } else {
                    tvFactorName11.setText(factorList.get(0).getDesc());
                }
                if (!TextUtils.isEmpty(factorList.get(0).getValue())) {
                    tvValue11.setText(factorList.get(0).getValue());
                } else {
                    tvValue11.setText("-");
                }
            } else if (factorList.size() == 2) {
                ll_one_factor.setVisibility(View.GONE);
                llTwoFactor.setVisibility(View.VISIBLE);
                rcv_factor.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(factorList.get(0).getUnit())) {
                    tvFactorName21.setText(factorList.get(0).getDesc() + "(" + factorList.get(0).getUnit() + ")");
                } else {
                    tvFactorName21.setText(factorList.get(0).getDesc());
                }
                if (!TextUtils.isEmpty(factorList.get(0).getValue())) {
                    tvValue21.setText(factorList.get(0).getValue());
                } else {
                    tvValue21.setText("-");
                }
                if (!TextUtils.isEmpty(factorList.get(1).getUnit())) {
                    tvFactorName22.setText(factorList.get(1).getDesc() + "(" + factorList.get(1).getUnit() + ")");
                } else {
                    tvFactorName22.setText(factorList.get(1).getDesc());
                }
                if (!TextUtils.isEmpty(factorList.get(1).getValue())) {
                    tvValue22.setText(factorList.get(1).getValue());
                } else {
                    tvValue22.setText("-");
                }
            } else {
                ll_one_factor.setVisibility(View.GONE);
                llTwoFactor.setVisibility(View.GONE);
                rcv_factor.setVisibility(View.VISIBLE);
                // Only this layout shows the adapter's views, so the other branches skip the
                // notify.
                factorAdapter.notifyDataSetChanged();
            }
        } else {
            rl_have_key_factor.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTimeList(List<DeviceTime> list) {
        chartTimeEntries.clear();
        chartTimeList.clear();
        chartTimeList.addAll(list);
        for (int i = 0; i < chartTimeList.size(); i++) {
            chartTimeEntries.add(new Entry(i, (float) chartTimeList.get(i).getRunningTime()));
        }
        if (chartTime != null) {
            LineDataSet dataSet = new LineDataSet(chartTimeEntries, "运行时间");
            dataSet.setCubicIntensity(0.2f);
            dataSet.setDrawFilled(false);
            dataSet.setDrawCircles(false);
            dataSet.setLineWidth(2F);//折线宽度
            dataSet.setDrawValues(false);//数据点字体
            dataSet.setColor(Color.parseColor("#1890FF"));
            dataSet.setDrawHorizontalHighlightIndicator(false);
            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(dataSet);
            LineData lineData = new LineData(iLineDataSets);
            chartTime.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if ((int) value > chartTimeList.size() - 1) {
                        return "";
                    }
                    int index = (int) value;
                    return DateUtils.formatMonthDay(chartTimeList.get(index).getDate());
                }
            });
            chartTime.setData(lineData);
            chartTime.getAxisRight().setEnabled(false);
            // The animation replays on every refresh.
            chartTime.animateX(1200);
        } else {
            chartTime.clear();
        }
    }

    /**
     * Builds one Entry per power sample, with x set to the index. With no samples it shows the
     * no-data text and clears the chart, returning before the marker and formatter are set.
     */
    private void refreshPowerChart() {
        powerEntries.clear();
        for (int i = 0; i < powerList.size(); i++) {
            powerEntries.add(new Entry(i, (float) powerList.get(i).getPower()));
        }
        if (powerEntries.size() == 0) {
            chart_power_history.setNoDataText("暂无数据");
            chart_power_history.clear();
            return;
        }
        LineDataSet dataSet = new LineDataSet(powerEntries, "");
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCircleRadius(0.5F);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(2F);//折线宽度
        dataSet.setDrawValues(false);//数据点字体
        dataSet.setColor(Color.parseColor("#3AC9A8"));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(dataSet);
        LineData lineData = new LineData(iLineDataSets);

        chart_power_history.setData(lineData);
        // A new marker is made on each refresh and reads powerList by index.
        MarkerView devicePowerMarkerView = new DevicePowerMarkerView(DeviceDetail2Activity.this, powerList);
        devicePowerMarkerView.setChartView(chart_power_history);
        chart_power_history.setMarker(devicePowerMarkerView);
        // The first point shows only its time. A later point shows date and time when its day
        // differs from the previous point's day, otherwise only the time; for example, day A 23:00
        // followed by day B 00:00 labels the second point with date and time. A fractional x such
        // as 0.5 is neither 0 nor >= 1, so it gets "".
        chart_power_history.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= (float) powerList.size()) {
                    return "";
                }
                int i = (int) value;
                if (i == powerList.size()) {
                    return "";
                }

                if (value == 0) {//第一天的日期
                    return powerList.get(i).getHM();
                } else if (value >= 1) {
                    if (TextUtils.equals(powerList.get(i - 1).getMD(), powerList.get(i).getMD())) {//如果和前一天的一样
                        return powerList.get(i).getHM();
                    } else {
                        return powerList.get(i).getMD_HM();
                    }
                } else {
                    return "";
                }
            }
        });
        chart_power_history.animateX(1200);
    }

    @Override
    public void showKeyValues(List<KeyValue> list) {
    }

    //设备详情
    @Override
    public void showDeviceDetail(DeviceDetailBean item) {
    }

    @Override
    public void showRealTime(DeviceRealTimeBean item) {
    }

    @Override
    public void showTemplate(TemplateDetail item) {
    }

    private void setupPowerChart() {
        // The loading text stays until refreshPowerChart either sets data or swaps in the no-data
        // text.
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
        // Granularity 1 keeps the axis labels on whole indexes, which is what the formatter maps
        // to samples.
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart_power_history.getAxisRight().setEnabled(false);
    }

    private void setupRunTimeChart() {
        // The marker is created once here with chartTimeList, which is why showTimeList refills
        // that list instead of replacing it.
        chartTime.setNoDataText("暂无数据");
        chartTime.setBackgroundColor(Color.WHITE);
        chartTime.getDescription().setEnabled(false);
        chartTime.setTouchEnabled(true);
        chartTime.setDrawGridBackground(false);
        chartTime.setDragEnabled(true);
        chartTime.setScaleEnabled(true);
        chartTime.setDragYEnabled(false);
        chartTime.setPinchZoom(false);
        chartTime.setDoubleTapToZoomEnabled(false);
        MarkerView deviceRunTimeMarkerView = new DeviceRunTimeMarkerView(DeviceDetail2Activity.this, chartTimeList);
        deviceRunTimeMarkerView.setChartView(chartTime);
        chartTime.setMarker(deviceRunTimeMarkerView);
        chartTime.getLegend().setEnabled(false);
        XAxis xAxis = chartTime.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        // Six labels at granularity 1, each mapped to a record date by the formatter in
        // showTimeList.
        xAxis.setLabelCount(6);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * The picker shows year, month and day, ranges from 1 January 2000 to today, and opens on the
     * current date. A confirmed date is trimmed to date-only, stored in selectedMonth, shown in
     * month form, and triggers a reload with a loading dialog.
     */
    private void showMonthPicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(2000, 0, 1);
        // Calendar months count from 0, hence the subtraction.
        endDate.set(DateUtils.getYear(), DateUtils.getMonth() - 1, DateUtils.getDay());

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    String d = DateUtils.formatDate(date);
                    selectedMonth = DateUtils.toDateOnly(d);
                    tvMonth.setText(DateUtils.formatMonth(d));
                    LoadingUtils.show(DeviceDetail2Activity.this, "");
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
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build()
                .show();
    }

    @Override
    public void showDeviceTimes(List<DeviceTime> o) {
        timeList.clear();
        timeList.addAll(o);
        timeAdapter.notifyDataSetChanged();
        rcv_time_list.setVisibility(View.VISIBLE);
        tv_no_time.setVisibility(View.INVISIBLE);
        if (timeList.size() > 3) {
            ll_see_more_jl.setVisibility(View.VISIBLE);
        } else {
            ll_see_more_jl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> list) {
        powerList.clear();
        powerList.addAll(list);
        refreshPowerChart();
    }
}
