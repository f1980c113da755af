/*
 * Shows a production line's device running statuses as two horizontal stacked bar charts, one bar
 * per device and one bar segment per run of equal consecutive statuses. Devices whose effect is 0
 * go to chart_hbar_c and those whose effect is 1 go to chart_hbar_z; both lists are shared fields
 * that the render methods, the marker views and the axis label formatters all read. Data arrives
 * either as a serialized list in the intent (detail mode, no presenter calls) or through the
 * presenter: onLoadData requests the company's product lines and the line's statuses, and
 * showDeviceStatus splits the result and redraws. The date row and the line picker then change
 * selectTime or lineId and request the statuses again.
 */
package com.lordevo.environment.ui.pcm.company.show_all_hbar_data;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view: the presenter answers through showProductLines, showDeviceStatus
 * and showMessage. setupChartC and setupChartZ run from initView, and the render methods only add
 * data, axis maxima, formatters and height on top of that configuration.
 */
public class ShowAllHbarData2Activity extends BaseActivity<ShowAllHbarDataContract.ViewContract, ShowAllHbarPresenter> implements ShowAllHbarDataContract.ViewContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_top_line)
    LinearLayout ll_top_line;
    @BindView(R.id.ll_line_name)
    LinearLayout llLineName;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_day)
    TextView tvDay;

    /**
     * Date sent with the status request; it is emptied when the screen was not opened from home,
     * so the request then carries no date.
     */
    String selectTime = "";
    /**
     * Company whose product lines fill the line picker.
     */
    String companyId = "";
    /**
     * Line whose statuses are requested; starts from the intent and is replaced by the config id
     * of a picked line.
     */
    String lineId = "";
    boolean fromHome = false;
    /**
     * Product lines from the presenter; position i here is position i in lineNames and in the
     * picker, which is how a picked position maps back to a config id.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * Picker labels, built from productLines only the first time the picker opens.
     */
    List<String> lineNames = new ArrayList<>();
    /**
     * Line name from the intent; used once to preselect the picker entry and then cleared.
     */
    String lineName;
    /**
     * Devices with effect 1, drawn in chart_hbar_z. The list is cleared and refilled in place, so
     * the label formatters, which hold this same list, read its current contents.
     */
    List<GetLineDeviceStatusData.DeviceStatus> effectOneStatuses = new ArrayList<>();
    /**
     * Devices with effect 0, drawn in chart_hbar_c; cleared and refilled in place like
     * effectOneStatuses.
     */
    List<GetLineDeviceStatusData.DeviceStatus> effectZeroStatuses = new ArrayList<>();
    /**
     * Picker position last chosen, kept between openings; starts at 0.
     */
    private int selectedLineIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_show_all_hbar_data2;
    }

    @Override
    protected ShowAllHbarPresenter createPresenter() {
        return new ShowAllHbarPresenter(this);
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Both charts are configured once here; later renders only add data and formatters to this
        // setup.
        setupChartC();
        setupChartZ();
    }

    @Override
    protected void onLoadData() {
        // Detail mode takes the statuses straight from the intent and never calls the presenter,
        // so the line and date row is hidden.
        boolean isFromDetail = getIntent().getBooleanExtra("isFromDetail", false);
        if (isFromDetail) {
            ll_top_line.setVisibility(View.GONE);
            // The extra must be a serialized list of DeviceStatus; a missing extra gives null, and
            // both charts are then cleared.
            List<GetLineDeviceStatusData.DeviceStatus> datas = (List<GetLineDeviceStatusData.DeviceStatus>) getIntent().getSerializableExtra("DeviceStatusList");
            if (datas != null) {
                effectZeroStatuses.clear();
                effectOneStatuses.clear();
                // A device whose effect is neither 0 nor 1 lands in neither list and is not drawn.
                for (GetLineDeviceStatusData.DeviceStatus data : datas) {
                    if (data.getEffect() == 0) {
                        effectZeroStatuses.add(data);
                    }
                    if (data.getEffect() == 1) {
                        effectOneStatuses.add(data);
                    }
                }
                // An empty group clears its chart instead of rendering, so the chart falls back to
                // its no-data text.
                if (effectZeroStatuses.size() == 0) {
                    if (null != chart_hbar_c) chart_hbar_c.clear();
                } else {
                    renderChartC();
                }
                if (effectOneStatuses.size() == 0) {
                    if (null != chart_hbar_z) chart_hbar_z.clear();
                } else {
                    renderChartZ();
                }

            } else {
                if (null != chart_hbar_z) chart_hbar_z.clear();
                if (null != chart_hbar_c) chart_hbar_c.clear();

            }
        } else {
            // Normal mode reads its parameters from the intent; each string is null if its extra
            // is missing.
            companyId = getIntent().getStringExtra("companyId");
            lineId = getIntent().getStringExtra("lineId");
            selectTime = getIntent().getStringExtra("selectTime");
            fromHome = getIntent().getBooleanExtra("isFromHome", false);
            lineName = getIntent().getStringExtra("lineName");
            tvLineName.setText(lineName);

            // With no date passed, today is shown and requested.
            if (TextUtils.isEmpty(selectTime)) {
                selectTime = DateUtils.getToday();
            }
            tvDay.setText(DateUtils.toDisplayDate(selectTime));

            // Outside the home entry the date row is hidden and selectTime is emptied after its
            // text was set, so the status request goes out without a date.
            if (!fromHome) {
                llDay.setVisibility(View.GONE);
                selectTime = "";
            }

            // Both requests go out together: the line list is needed only when the picker opens,
            // while the status request uses the lineId from the intent.
            loadProductLines();
            initImmersionBar();
        }

    }
    /**
     * Requests the statuses of lineId for selectTime, passing the id from the app's token info;
     * the presenter answers through showDeviceStatus. It runs on first load, after a date pick and
     * after a line pick.
     */
    private void initImmersionBar() {
        // 加载当前生产线的设备状态
        presenter.loadDeviceStatus(AppContext.getInstance().getTokenInfo().getId(), lineId, selectTime);
    }

    /**
     * Asks for the company's product lines; the answer arrives in showProductLines.
     */
    private void loadProductLines() {
        presenter.loadProductLines(companyId);
    }

    /**
     * Configures chart_hbar_c; setupChartZ applies the same settings to chart_hbar_z, so keep the
     * two in step to keep the charts alike.
     */
    private void setupChartC() {

        chart_hbar_c.setNoDataText("暂无数据");
        chart_hbar_c.setBackgroundColor(Color.WHITE); // 设置背景颜色为白色
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        chart_hbar_c.setHighlightFullBarEnabled(false);
        chart_hbar_c.setDragEnabled(true);
        chart_hbar_c.setScaleXEnabled(true);
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);
        // 阴影
        chart_hbar_c.setDrawBarShadow(false);
        // Value labels on the bars are also blanked by the data set's empty formatter in
        // renderChartC.
        chart_hbar_c.setDrawValueAboveBar(false);

        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);

        chart_hbar_c.getDescription().setEnabled(false);
        chart_hbar_c.getLegend().setEnabled(false); // 禁用图例
        chart_hbar_c.setTouchHBar(true);
        // In a horizontal bar chart the X axis runs along the bars' positions, so it carries one
        // label per device; granularity 1 keeps one label per whole index.
        XAxis xl = chart_hbar_c.getXAxis();
        xl.setGranularity(1f);
        xl.setTextSize(12f);
        xl.setTextColor(Color.parseColor("#666666"));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        // The left axis counts samples from 0 with its labels blanked; renderChartC sets its
        // maximum to the sample count.
        YAxis leftAxis = chart_hbar_c.getAxisLeft();
        // 起始位置
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // The right axis shares the same 0-based scale with step 1 and is drawn outside the chart;
        // renderChartC gives it time labels.
        YAxis rightAxis = chart_hbar_c.getAxisRight();
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Same configuration as setupChartC, applied to chart_hbar_z.
     */
    private void setupChartZ() {

        chart_hbar_z.setNoDataText("暂无数据");
        chart_hbar_z.setBackgroundColor(Color.WHITE); // 设置背景颜色为白色
        chart_hbar_z.setTouchEnabled(true);
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);
        chart_hbar_z.setDragEnabled(true);
        chart_hbar_z.setScaleXEnabled(true);
        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);
        // 阴影
        chart_hbar_z.setDrawBarShadow(false);
        chart_hbar_z.setDrawValueAboveBar(false);
        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);
        chart_hbar_z.getDescription().setEnabled(false);

        chart_hbar_z.getLegend().setEnabled(false); // 禁用图例
        chart_hbar_z.setTouchHBar(true);
        XAxis xl = chart_hbar_z.getXAxis();
        xl.setGranularity(1f);
        xl.setTextSize(12f);
        xl.setTextColor(Color.parseColor("#666666"));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        YAxis leftAxis = chart_hbar_z.getAxisLeft();
        // 起始位置
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        YAxis rightAxis = chart_hbar_z.getAxisRight();
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

    }

    /**
     * Builds one stacked bar per device in effectZeroStatuses by run-length encoding its running
     * statuses, colours each segment by its status, attaches the marker and the label formatters,
     * and sizes the chart to the device count. For example, statuses 1,1,3,3,3,1 become the stack
     * [2,3,1], coloured for status 1, 3 and 1.
     */
    private void renderChartC() {
        List<BarEntry> values = new ArrayList<>();

        //柱状图颜色列表
        Map<Integer, Map<Integer, Integer>> barkeyMap = new HashMap<>();
        // barkeyMap maps device index to (segment index to status) for the marker; bmap maps a
        // global segment number n, counted across all devices in order, to that segment's status
        // and so to a colour slot.
        Map<Integer, Integer> bmap = new HashMap<>();
        // max is the axis length in samples; n is the global number of the segment currently being
        // extended.
        int max = 0, n = 0;
        for (int i = 0; i < effectZeroStatuses.size(); i++) {
            // max comes from the first device with any samples; later devices do not change it.
            if (max == 0) {
                max = effectZeroStatuses.get(i).getRunningStatuses().size();
            }
            // 每段连续相同状态的长度
            Map<Integer, Integer> bvals = new HashMap<>();
            // 每段的状态
            Map<Integer, Integer> idxv = new HashMap<>();
            int lastv = -1;
            int k = 0;
            // Run-length pass: k is the segment index within this device and lastv the previous
            // status, -1 before the first sample.
            for (int j = 0; j < effectZeroStatuses.get(i).getRunningStatuses().size(); j++) {
                int v = effectZeroStatuses.get(i).getRunningStatuses().get(j).getStatus();

                // Any sample with status 2, 5, 6 or 7 marks the device as in error, which adds the
                // suffix to its axis label; nothing here clears the flag.
                if (v == 2 || v == 5 || v == 6 || v == 7) {
                    effectZeroStatuses.get(i).setError(true);
                }
                // 第一次
                if (lastv == -1) {
                    bvals.put(k, 1);
                    idxv.put(k, v);
                } else {
                    if (lastv == v) {
                        if (bvals.containsKey(k)) {
                            bvals.put(k, bvals.get(k) + 1);
                        } else {
                            bvals.put(k, 1);
                            idxv.put(k, v);
                        }
                    } else {
                        // 状态变化，开始新的一段
                        k++;
                        // A change of status opens segment k and advances the global counter, so
                        // every segment gets its own colour slot even when two segments share a
                        // status.
                        bvals.put(k, 1);
                        idxv.put(k, v);
                        n++;
                    }
                }
                // Written on every sample, so each global segment number ends up holding its
                // segment's status. Trace for statuses 1,1,3 with n starting at 0: slot 0 maps to
                // 1, then slot 1 maps to 3, and n is 2 for the next device.
                bmap.put(n, v);
                lastv = v;
            }// 内循环结束

            barkeyMap.put(i, idxv);
            // Bumped once per device with samples so the next device's first segment gets a fresh
            // colour slot, even when its first status equals the previous device's last one.
            if (!bvals.isEmpty()) n++;
            // bvals keys run from 0 to k without gaps, so they index vs directly; a device with no
            // samples gets an empty stack.
            float[] vs = new float[bvals.size()];
            for (Map.Entry<Integer, Integer> entry : bvals.entrySet()) {
                //第几段柱状图、宽度
                vs[entry.getKey()] = entry.getValue();

            }

            // Entry x is the device's position in the list, which the X axis formatter turns back
            // into a name.
            values.add(new BarEntry(i, vs));

        }//大循环结束

        //堆叠的柱状图数据
        BarDataSet set;
        set = new BarDataSet(values, "");
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // One colour per global segment; a status outside 0 to 7 leaves its slot at 0, which is a
        // fully transparent colour.
        int[] colors = new int[bmap.size()];
        for (Map.Entry<Integer, Integer> entry : bmap.entrySet()) {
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
        }

        // The chart takes colours in segment order across all stacked entries, which is why n runs
        // on across devices instead of restarting per device.
        set.setColors(colors);
        set.setHighLightAlpha(20);
        set.setHighlightEnabled(true);
        set.setHighLightColor(Color.BLACK);

        BarData data = new BarData(set);
        chart_hbar_c.setData(data);
        // The marker receives the same device list and the per-device segment statuses of
        // barkeyMap built above.
        HBarClickMarkerView marker = new HBarClickMarkerView(this, effectZeroStatuses, barkeyMap);
        marker.setChartView(chart_hbar_c);
        chart_hbar_c.setMarker(marker);

        // Both value axes span 0 to max samples, so a bar holding all of the first device's
        // samples fills the width.
        chart_hbar_c.getAxisLeft().setAxisMaximum((float)max);
        chart_hbar_c.getAxisRight().setAxisMaximum((float)max);
        if (effectZeroStatuses.size() != 0) {
            if (null != effectZeroStatuses.get(0).getRunningStatuses()) {
                // Right axis labels show the time of sample (int)value of the first device, so the
                // time scale follows that device's samples; positions outside its list give empty
                // labels.
                chart_hbar_c.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {

                        if (value < 0 || value >= effectZeroStatuses.get(0).getRunningStatuses().size()) {
                            // 返回空字符串，不显示标签
                            return "";
                        }
                        int aa = (int) value;
                        if (aa == effectZeroStatuses.get(0).getRunningStatuses().size()) {
                            return "";
                        }
                        return effectZeroStatuses.get(0).getRunningStatuses().get(aa).getTime();
                    }
                });
            }

            XAxis front = chart_hbar_c.getXAxis();
            front.setLabelCount(effectZeroStatuses.size());
            // Height grows with device count: 1 to 3 devices get 110dp, 4 to 6 get 210dp, and each
            // device beyond 6 adds 20dp, e.g. 10 devices give 210 + 4 * 20 = 290dp.
            int addSize = effectZeroStatuses.size() -6;
            if(effectZeroStatuses.size()>6){
                int newHeight = UIUtils.dpToPx(210+(addSize*20));
                // 更新 HorizontalBarChart 的高度
                ViewGroup.LayoutParams params = chart_hbar_c.getLayoutParams();
                params.height = newHeight; // 设置高度
                chart_hbar_c.setLayoutParams(params);
            }else if(effectZeroStatuses.size()>3){
                int newHeight = UIUtils.dpToPx(210);
                // 更新 HorizontalBarChart 的高度
                ViewGroup.LayoutParams params = chart_hbar_c.getLayoutParams();
                params.height = newHeight; // 设置高度
                chart_hbar_c.setLayoutParams(params);
            }else{
                int newHeight = UIUtils.dpToPx(110);
                // 更新 HorizontalBarChart 的高度
                ViewGroup.LayoutParams params = chart_hbar_c.getLayoutParams();
                params.height = newHeight; // 设置高度
                chart_hbar_c.setLayoutParams(params);
            }

            // 设备名称
            front.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Device labels: the x index picks the device, and the error flag set in the
                    // run-length pass appends the <异常> suffix.
                    if (value < 0 || value >= effectZeroStatuses.size()) {
                        // 返回空字符串，不显示标签
                        return "";
                    }
                    int aa = (int) value;
                    if (aa == effectZeroStatuses.size()) {
                        return "";
                    }
                    return  effectZeroStatuses.get(aa).getEquipName() +  (effectZeroStatuses.get(aa).isError() ? "<异常>" : "") ;
                }
            });

        }


        chart_hbar_c.animateY(1200);
    }

    /**
     * Same construction as renderChartC, applied to effectOneStatuses and chart_hbar_z; the
     * segment trace, colour slots, axis maxima and height steps described there hold here too.
     */
    private void renderChartZ() {


        List<BarEntry> values = new ArrayList<>();

        //柱状图颜色列表
        Map<Integer, Map<Integer, Integer>> barkeyMap = new HashMap<>();
        Map<Integer, Integer> bmap = new HashMap<>();
        int max = 0, n = 0;
        for (int i = 0; i < effectOneStatuses.size(); i++) {
            if (max == 0) {
                max = effectOneStatuses.get(i).getRunningStatuses().size();
            }
            // 每段连续相同状态的长度
            Map<Integer, Integer> bvals = new HashMap<>();
            // 每段的状态
            Map<Integer, Integer> idxv = new HashMap<>();

            int lastv = -1;
            int k = 0;
            for (int j = 0; j < effectOneStatuses.get(i).getRunningStatuses().size(); j++) {
                int v = effectOneStatuses.get(i).getRunningStatuses().get(j).getStatus();

                if (v == 2 || v == 5 || v == 6 || v == 7) {
                    effectOneStatuses.get(i).setError(true);
                }
                // 第一次
                if (lastv == -1) {
                    bvals.put(k, 1);
                    idxv.put(k, v);
                } else {
                    if (lastv == v) {
                        if (bvals.containsKey(k)) {
                            bvals.put(k, bvals.get(k) + 1);
                        } else {
                            bvals.put(k, 1);
                            idxv.put(k, v);
                        }
                    } else {
                        // 状态变化，开始新的一段
                        k++;
                        bvals.put(k, 1);
                        idxv.put(k, v);
                        n++;
                    }
                }
                bmap.put(n, v);
                lastv = v;
            }// 内循环结束

            barkeyMap.put(i, idxv);
            // Same per-device bump of n as in renderChartC, keeping colour slots aligned with
            // segments.
            if (!bvals.isEmpty()) n++;
            float[] vs = new float[bvals.size()];
            for (Map.Entry<Integer, Integer> entry : bvals.entrySet()) {
                //第几段柱状图、宽度
                vs[entry.getKey()] = entry.getValue();

            }

            values.add(new BarEntry(i, vs));

        }//大循环结束

        //堆叠的柱状图数据
        BarDataSet set;
        set = new BarDataSet(values, "");
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        int[] colors = new int[bmap.size()];
        for (Map.Entry<Integer, Integer> entry : bmap.entrySet()) {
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
        }

        set.setColors(colors);
        set.setHighLightAlpha(20);
        set.setHighlightEnabled(true);
        set.setHighLightColor(Color.BLACK);

        BarData data = new BarData(set);
        chart_hbar_z.setData(data);
        HBarClickMarkerView markerZ = new HBarClickMarkerView(this, effectOneStatuses, barkeyMap);
        markerZ.setChartView(chart_hbar_z);
        chart_hbar_z.setMarker(markerZ);

        chart_hbar_z.getAxisLeft().setAxisMaximum(max);
        chart_hbar_z.getAxisRight().setAxisMaximum(max);
        if (effectOneStatuses.size() != 0) {
            if (null != effectOneStatuses.get(0).getRunningStatuses()) {
                chart_hbar_z.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {

                        if (value < 0 || value >= effectOneStatuses.get(0).getRunningStatuses().size()) {
                            // 返回空字符串，不显示标签
                            return "";
                        }
                        int aa = (int) value;
                        if (aa == effectOneStatuses.get(0).getRunningStatuses().size()) {
                            return "";
                        }
                        return effectOneStatuses.get(0).getRunningStatuses().get(aa).getTime();
                    }
                });
            }
            //动态设置高度
            XAxis front = chart_hbar_z.getXAxis();
            front.setLabelCount(effectOneStatuses.size());
            int addSize = effectOneStatuses.size() -6;
            if(effectOneStatuses.size()>6){
                int newHeight = UIUtils.dpToPx(210+(addSize*20));
                // 更新 HorizontalBarChart 的高度
                ViewGroup.LayoutParams params = chart_hbar_z.getLayoutParams();
                params.height = newHeight; // 设置高度
                chart_hbar_z.setLayoutParams(params);
            }else if(effectOneStatuses.size()>3){
                int newHeight = UIUtils.dpToPx(210);
                // 更新 HorizontalBarChart 的高度
                ViewGroup.LayoutParams params = chart_hbar_z.getLayoutParams();
                params.height = newHeight; // 设置高度
                chart_hbar_z.setLayoutParams(params);
            }else{
                int newHeight = UIUtils.dpToPx(110);
                // 更新 HorizontalBarChart 的高度
                ViewGroup.LayoutParams params = chart_hbar_z.getLayoutParams();
                params.height = newHeight; // 设置高度
                chart_hbar_z.setLayoutParams(params);
            }

            // 设备名称
            front.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0 || value >= effectOneStatuses.size()) {
                        // 返回空字符串，不显示标签
                        return "";
                    }
                    int aa = (int) value;
                    if (aa == effectOneStatuses.size()) {
                        return "";
                    }
                    return effectOneStatuses.get(aa).getEquipName()  +  (effectOneStatuses.get(aa).isError() ? "<异常>" : "") ;
                }
            });
        }


        chart_hbar_z.animateY(1200);
    }
    /**
     * Handles taps on the date row and the line name row.
     */
    @OnClick({R.id.ll_day, R.id.ll_line_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_day:
                // On a pick, selectTime is reduced to its date-only form, the row shows the
                // display form, and the statuses are requested again; cancelling changes nothing.
                DialogUtils.showDatePickerWithRange(this, selectTime,DateUtils.getToday(), new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String selectedDate = DateUtils.formatDate(date);
                        selectTime = DateUtils.toDateOnly(selectedDate);
                        tvDay.setText(DateUtils.toDisplayDate(selectedDate));
                        initImmersionBar();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_line_name:
                // If no product lines have arrived yet, this only starts a request;
                // showProductLines stores them without opening the picker, so another tap is
                // needed to open it.
                if (productLines.size() == 0) {
                    LoadingUtils.show(this, "");
                    presenter.loadProductLines(companyId);
                }else {
                    showLinePicker();
                }


                break;
        }
    }
    /**
     * Replaces the stored lines with the presenter's list; lineNames, once built, is not rebuilt
     * here.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines) {
        this.productLines.clear();
        this.productLines.addAll(productLines);
    }
    /**
     * Opens the line picker; the picked position is also the index into productLines used to take
     * the line's config id.
     */
    private void showLinePicker() {

        if (lineNames.size() == 0) {
            for (GetProductLineList.ProductLineData d : productLines) {
                lineNames.add(d.getConfigName());
            }
        }
        // The first opening preselects the entry whose name equals the intent's lineName, the last
        // match if names repeat; lineName is then cleared so later openings keep the user's last
        // pick.
        if (!TextUtils.isEmpty(lineName)) {
            for (int i = 0; i < productLines.size(); i++) {
                if (TextUtils.equals(lineName, productLines.get(i).getConfigName())) {
                    selectedLineIndex = i;
                }
            }
            lineName = "";
        }
        DialogUtils.showStringPicker(this, "选择监管线", lineNames, selectedLineIndex,
                (position, value) -> {
                    selectedLineIndex = position;
                    tvLineName.setText(value);
                    // Switching line keeps the current selectTime and reloads the statuses for the
                    // new config id.
                    lineId = productLines.get(position).getConfigId();
                    initImmersionBar();
                });

    }

    /**
     * Presenter callback with the line's statuses; it splits them by effect as detail mode does
     * and redraws or clears each chart.
     */
    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> resultData) {
        effectZeroStatuses.clear();
        effectOneStatuses.clear();
        for (GetLineDeviceStatusData.DeviceStatus data : resultData) {
            if (data.getEffect() == 0) {
                effectZeroStatuses.add(data);
            }
            if (data.getEffect() == 1) {
                effectOneStatuses.add(data);
            }
        }
        if (effectZeroStatuses.size() == 0) {
            if (null != chart_hbar_c) chart_hbar_c.clear();
        } else {
            renderChartC();
        }
        if (effectOneStatuses.size() == 0) {
            if (null != chart_hbar_z) chart_hbar_z.clear();
        } else {
            renderChartZ();
        }
    }

    /**
     * Presenter messages are shown as toasts.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Error codes from the presenter are not acted on in this screen.
     */
    @Override
    public void showErrorCode(int code) {

    }

    @Override
    public void hideLoading() {

    }
}
