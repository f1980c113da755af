/*
 * Plots one factor's values for one device on one day as a line chart. onLoadData reads the device
 * id and the factor from the launching intent, sets the date to today and asks the presenter for
 * chart data through initImmersionBar. showKeyValues replaces the shared keyValues list, and
 * refreshChart rebuilds the chart from it. Tapping the date opens a date picker, which stores the
 * new date and requests again. Of the contract's view callbacks, only showKeyValues and
 * showMessage do anything here.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.DeviceDetailBean;
import com.lordevo.environment.bean.DeviceFactorKeyValue;
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.lordevo.environment.bean.DeviceRunTimePowerList;
import com.lordevo.environment.bean.DeviceTime;
import com.lordevo.environment.bean.KeyValue;
import com.lordevo.environment.bean.TemplateDetail;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.views.DeviceKeyValueMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KeyFactorChartActivity extends BaseActivity<DeviceDetailContract.DeviceDetailView, DeviceDetailPresenter>
        implements DeviceDetailContract.DeviceDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_chart_name)
    TextView tvChartName;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.chart_line)
    LineChart chartLine;
    @BindView(R.id.ll_yt_content)
    LinearLayout llYtContent;

    /**
     * Request parameters kept between the first load and later date changes; time is the display
     * date that is also shown in tvTime.
     */
    String equipId;
    DeviceFactorKeyValue factor;
    String time;

    /**
     * Copies the incoming points into the keyValues field instead of keeping the caller's list,
     * because the axis formatter reads that field. A null or empty list leaves keyValues empty,
     * and refreshChart then clears the chart.
     */
    @Override
    public void showKeyValues(List<KeyValue> keyValues) {
        this.keyValues.clear();
        if (keyValues != null) {
            this.keyValues.addAll(keyValues);
        }
        refreshChart();
    }

    /**
     * Sends a chart request for the current equipId, factor key, use code and time, and does
     * nothing while factor is null.
     */
    private void initImmersionBar() {

        if (factor != null) {
            presenter.loadChartData(equipId, factor.getKey(), factor.getUseCode(), time);
        }
    }

    ArrayList<Entry> entries = new ArrayList<>();
    /**
     * Points of the most recent response, in x order: a point's index is its x value. The axis
     * labels and the marker both read this same list.
     */
    List<KeyValue> keyValues = new ArrayList<>();

    /**
     * Applies fixed chart styling once, when the view is created; the no-data text shows while the
     * first request is pending. Pinch and double-tap zoom are off, but dragging along both axes is
     * on.
     */
    private void initChart() {
        chartLine.setNoDataText("加载中...");
        // 背景颜色
        chartLine.setBackgroundColor(Color.WHITE);
        // 不显示图表的说明
        chartLine.getDescription().setEnabled(false);
        // 显示触摸事件
        chartLine.setTouchEnabled(true);
        // 是否绘制背景
        chartLine.setDrawGridBackground(false);
        // 可以拖动
        chartLine.setDragEnabled(true);
        chartLine.setDragYEnabled(true);
        chartLine.setDragXEnabled(true);
        chartLine.setPinchZoom(false);
        // 设置双击图表时是否禁用放大或缩小
        chartLine.setDoubleTapToZoomEnabled(false);

        chartLine.getLegend().setEnabled(false);

        XAxis xAxis = chartLine.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        // Allows up to seven x labels, with granularity 1 so labels fall only on whole indexes
        // that map to keyValues entries.
        xAxis.setLabelCount(7);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //去掉右边轴线
        chartLine.getAxisRight().setEnabled(false);


    }

    /**
     * Rebuilds the whole data set from keyValues. An empty list clears the chart and shows the
     * no-data text. Otherwise, a first pass flags blank values, a second pass finds the range of
     * the non-blank values to fix the y-axis, and a third pass builds either one line or several
     * segments split at the blanks.
     */
    private void refreshChart() {

        if (keyValues.size() == 0) {
            chartLine.setNoDataText("暂无数据");
            chartLine.clear();
            return;
        }
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        int count = keyValues.size();
        List<List<Entry>> entriesList = new ArrayList<>();
        List<Entry> values = new ArrayList<>();
        AxisBase axisLeft = chartLine.getAxisLeft();


        float max = 0, min = 0;
        boolean isContainXAxisEmpty = false;
        boolean isContainXAxisEmptyStart = false;
        boolean isContainXAxisEmptyEnd = false;
        boolean isEmpty = true;
        // Flags whether any value is blank and whether the first or the last one is. isEmpty stays
        // true only when every value is blank.
        for (int i = 0; i < keyValues.size(); i++) {
            if (TextUtils.isEmpty(keyValues.get(i).getValue())) {
                isContainXAxisEmpty = true;
                if (i == 0) {
                    isContainXAxisEmptyStart = true;
                }
                if (i == count - 1) {
                    isContainXAxisEmptyEnd = true;
                }
            } else {
                isEmpty = false;
            }
        }
        if (!isEmpty) {

            // Seeds min and max from the first non-blank value, so a range lying wholly above or
            // below zero is not pulled toward 0.
            for (int i = 0; i < keyValues.size(); i++) {
                if (!TextUtils.isEmpty(keyValues.get(i).getValue())) {
                    min = KeyboardUtils.toFloat(keyValues.get(i).getValue());
                    max = min;
                    break;
                }
            }
            for (int i = 0; i < keyValues.size(); i++) {

                if (!TextUtils.isEmpty(keyValues.get(i).getValue())) {
                    float temp = KeyboardUtils.toFloat(keyValues.get(i).getValue());

                    if (temp < min) {
                        min = temp;
                    }
                    if (temp > max) {
                        max = temp;
                    }
                }

            }
        }


        // When both extremes are 0 (all values blank, or all zero), the axis is fixed at -1 to 10.
        // Otherwise each end is widened by 5% of its size plus 1: a max of 20 and a min of 5 give
        // 22 and 3.75.
        boolean isNoData = max == 0 & min == 0;
        float temMax, temMin;
        if (isNoData) {
            temMax = 10;
            temMin = -1;
        } else {
            temMax = max + Math.abs(max) * 0.05f + 1;
            temMin = min - Math.abs(min) * 0.05f - 1;
        }
        axisLeft.setAxisMinimum(temMin);
        axisLeft.setAxisMaximum(temMax);


        // 有空值时按空值把曲线分成多段
        if (isContainXAxisEmpty) {

            // Each run of consecutive non-blank values becomes one segment. A blank closes the
            // current run and sets values to null, so the next value starts a new list. Example:
            // the values 3, blank, 5, 6, blank give the segments [(0,3)] and [(2,5),(3,6)].
            for (int i = 0; i < keyValues.size(); i++) {
                if (!TextUtils.isEmpty(keyValues.get(i).getValue())) {

                    float temp = KeyboardUtils.toFloat(keyValues.get(i).getValue());
                    if (values == null) {
                        values = new ArrayList<>();
                    }
                    values.add(new Entry(i, temp));


                } else {
                    if (values != null && values.size() != 0) {
                        entriesList.add(values);
                    }
                    values = null;
                }
            }
            // Closes the last run when the list does not end with a blank.
            if (values != null && values.size() != 0) {
                entriesList.add(values);
            }
        } else {
            // With no blanks, every point goes into the single values list at its own index.
            for (int i = 0; i < keyValues.size(); i++) {


                float temp = KeyboardUtils.toFloat(keyValues.get(i).getValue());
                values.add(new Entry(i, temp));


            }
        }

        if (!isContainXAxisEmpty) {
            // With no gaps the data is one smooth orange line, with no circles or value labels.
            LineDataSet entities = new LineDataSet(values, "");
            entities.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            entities.setCubicIntensity(0.2f);
            entities.setDrawFilled(false);
            entities.setDrawCircles(false);
            entities.setLineWidth(2.0f);
            entities.setDrawValues(false);
            entities.setColor(Color.parseColor("#FF8F1F"));
            entities.setDrawHorizontalHighlightIndicator(false);


            iLineDataSets.add(entities);
        } else {

            // 首个值为空时在起点补一个点
            if (isContainXAxisEmptyStart) {
                // When the first value is blank, adds a one-point set at (0, 0) with circles off,
                // so the data's x range still begins at index 0.
                List<Entry> endVValues = new ArrayList<>();

                endVValues.add(new Entry(0, 0));
                LineDataSet emptyValue = new LineDataSet(endVValues, "");
                emptyValue.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                emptyValue.setCubicIntensity(0.2f);
                emptyValue.setDrawFilled(false);
                emptyValue.setDrawCircles(false);
                emptyValue.setLineWidth(2.0f);
                emptyValue.setDrawValues(false);
                emptyValue.setColor(Color.parseColor("#FF8F1F"));
                emptyValue.setDrawHorizontalHighlightIndicator(false);
                iLineDataSets.add(emptyValue);
            }


            // Every segment gets the same orange style. A one-point segment cannot form a line, so
            // it is drawn as a filled circle instead; this is the 3 at x = 0 in the example above.
            for (int i = 0; i < entriesList.size(); i++) {
                List<Entry> midVValues = entriesList.get(i);

                LineDataSet set1 = new LineDataSet(midVValues, "");
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setCubicIntensity(0.2f);
                set1.setLineWidth(2.0f);
                set1.setDrawValues(false);
                set1.setDrawCircles(false);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setDrawFilled(false);
                set1.setColor(Color.parseColor("#FF8F1F"));

                // 只有一个点的段画成圆点
                if (midVValues.size() == 1) {
                    set1.setDrawCircles(true);
                    set1.setDrawCircleHole(false);
                    set1.setCircleColor(Color.parseColor("#FF8F1F"));
                    set1.setDrawHorizontalHighlightIndicator(true);

                }
                iLineDataSets.add(set1);
            }
            // 最后一个值为空时在终点补一个点
            if (isContainXAxisEmptyEnd) {
                // Mirrors the start pad: a one-point set at (count - 1, 0), so the x range reaches
                // the last index. In the example above that point is (4, 0).
                List<Entry> startVValues = new ArrayList<>();

                startVValues.add(new Entry(count - 1, 0));
                LineDataSet endVvalue = new LineDataSet(startVValues, "");
                endVvalue.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                endVvalue.setCubicIntensity(0.2f);
                endVvalue.setDrawFilled(false);
                endVvalue.setDrawCircles(false);
                endVvalue.setLineWidth(2.0f);
                endVvalue.setDrawValues(false);
                endVvalue.setColor(Color.parseColor("#FF8F1F"));
                endVvalue.setDrawHorizontalHighlightIndicator(false);
                iLineDataSets.add(endVvalue);
            }
        }

        // Replaces the chart data, and attaches a new marker built on keyValues on every refresh.
        LineData data = new LineData(iLineDataSets);
        // set data
        chartLine.setData(data);

        MarkerView mark = new DeviceKeyValueMarkerView(this, keyValues);
        mark.setChartView(chartLine); // For bounds control
        chartLine.setMarker(mark);


        // The x labels are the keys of keyValues at the truncated index; positions at or past the
        // end of the list get an empty label.
        chartLine.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < keyValues.size()) {
                    int index = (int) value;

                    if (index == keyValues.size()) {
                        return "";
                    } else {
                        return keyValues.get(index).getKey();
                    }
                }
                return "";
            }
        });

        // Replays a 1.2 s left-to-right animation on each refresh.
        chartLine.animateX(1200);
    }


    @Override
    public void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> runTimePowers) {

    }

    @Override
    public void showFactorList(List<DeviceFactorKeyValue> deviceFactorKeyValues) {

    }

    @Override
    public void showDeviceTimes(List<DeviceTime> deviceTimes) {

    }

    @Override
    public void showTimeList(List<DeviceTime> deviceTimes) {

    }

    @Override
    public void showEmpty(int code) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showDevice(Device device) {

    }

    @Override
    protected DeviceDetailPresenter createPresenter() {
        // The presenter is built with this activity as its view.
        return new DeviceDetailPresenter(this);
    }

    @Override
    public void showDeviceDetail(DeviceDetailBean detail) {

    }

    @Override
    public void refreshDeviceDetail(DeviceDetailBean detail) {

    }

    @Override
    public void showRealTime(DeviceRealTimeBean realTime) {

    }

    @Override
    public void showTemplate(TemplateDetail detail) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_key_factor_chart;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * Sets up the toolbar and the static chart styling only; data is requested later, in
     * onLoadData.
     */
    @Override
    protected void initView() {

        initBlackToolbar(toolbar);
        initChart();
    }

    /**
     * Reads equipId and the serialized factor from the intent. It fills the title, chart name and
     * unit from the factor, starts at today's date and makes the first request. The factor is
     * dereferenced directly here, so the intent must carry it.
     */
    @Override
    protected void onLoadData() {
        equipId = getIntent().getStringExtra("equipId");
        factor = (DeviceFactorKeyValue) getIntent().getSerializableExtra("factor");
        time = DateUtils.getToday();
        tvTitle.setText(factor.getDesc());
        // For this one factor description, the chart name carries a (%) unit; any other factor
        // gets its description followed by the chart suffix.
        if (TextUtils.equals("风机负荷", factor.getDesc())) {
            tvChartName.setText("风机负荷(%)曲线图");
        } else {
            tvChartName.setText(factor.getDesc() + "曲线图");
        }

        tvTime.setText(time);
        tvDw.setText(factor.getUnit());
        initImmersionBar();
    }

    /**
     * Ignores rapid repeat taps, then opens a date picker seeded with the current time. A picked
     * date is formatted, converted to display form, stored in time and shown. The presenter's
     * setLoading(false) is then called before the chart is requested again. Cancelling leaves
     * everything unchanged.
     */
    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        if (isFastDoubleClick()) {
            return;
        }
        DialogUtils.showDatePickerWithRange(this, time, "", new DialogUtils.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                String chooseTime0 = DateUtils.formatDate(date);
                time = DateUtils.toDisplayDate(chooseTime0);
                tvTime.setText(time);
                presenter.setLoading(false);
                initImmersionBar();
            }

            @Override
            public void cancel() {

            }
        });

    }
}
