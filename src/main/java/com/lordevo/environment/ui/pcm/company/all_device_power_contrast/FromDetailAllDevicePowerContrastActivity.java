/*
 * Shows a line chart comparing power readings over a time range for the devices of one supervised
 * line, next to three checkable device lists: workshop, producing and control. onLoadData reads
 * the company, line and time range from the launching intent, wires the list click handlers and
 * asks the presenter for data. The presenter answers through showPowerTimeRange, which refills the
 * lists, checks every device and builds the chart. Each toggle, whether of one device or a whole
 * group, writes the check flag into its group list and into allDevices, matching by equipment id;
 * refreshChart then rebuilds every data set from allDevices. Tapping the line name loads the
 * product lines or opens a picker, and picking a line requests data again.
 */
package com.lordevo.environment.ui.pcm.company.all_device_power_contrast;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.SelectDeviceListAdapter;
import com.lordevo.environment.bean.AllDevicePowerTime;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.views.AllDevicePowerMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

public class FromDetailAllDevicePowerContrastActivity extends BaseActivity<PowerContrastContract.AllDevicePowerContrastView, PowerContrastPresenterImpl>
    implements PowerContrastContract.AllDevicePowerContrastView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_list_ws)
    RecyclerView rcv_list_ws;
    @BindView(R.id.rcv_list_c)
    RecyclerView rcv_list_c;
    @BindView(R.id.rcv_list_z)
    RecyclerView rcv_list_z;
    @BindView(R.id.chart_power)
    LineChart chart_power;
    @BindView(R.id.iv_all_ws)
    ImageView iv_all_ws;
    @BindView(R.id.iv_all_c)
    ImageView ivAllC;
    @BindView(R.id.iv_all_z)
    ImageView ivAllZ;
    @BindView(R.id.ll_ws)
    LinearLayout ll_ws;

    @BindView(R.id.tv_line_name)
    TextView tv_line_name;

    SelectDeviceListAdapter workshopAdapter;
    SelectDeviceListAdapter producingAdapter;
    SelectDeviceListAdapter controlAdapter;
    /**
     * Group "all checked" flags, each driving its header icon. Tapping a group header flips the
     * flag, and a single-item tap recomputes it from the group list.
     */
    boolean allWorkshopChecked = true;
    boolean allProducingChecked = true;
    boolean allControlChecked = true;
    /**
     * The group lists are given to the adapters once in onLoadData. After that they are only
     * cleared and refilled in place, followed by notifyDataSetChanged.
     */
    List<AllDevicePowerTime.DevicePowerTime> workshopDevices = new ArrayList<>();
    List<AllDevicePowerTime.DevicePowerTime> producingDevices = new ArrayList<>();
    List<AllDevicePowerTime.DevicePowerTime> controlDevices = new ArrayList<>();
    /**
     * Every device from all three groups. refreshChart takes check flags only from here, so each
     * toggle must be copied into this list by equipment id.
     */
    List<AllDevicePowerTime.DevicePowerTime> allDevices = new ArrayList<>();
    /**
     * Rebuilt on each refreshChart. The x-axis formatter and the marker view keep reading this
     * list after the chart is drawn, so its contents at draw time decide the labels.
     */
    List<AllDevicePowerTime.DevicePowerTime> checkedDevices = new ArrayList<>();
    String startTime = "";
    String endTime = "";


    /**
     * Chart data sets, cleared and refilled on each refresh. A device whose readings have gaps
     * contributes several sets.
     */
    ArrayList<ILineDataSet> chartDataSets = new ArrayList<>();
    /**
     * Id of the line whose data is requested. It is set from the intent and replaced when a line
     * is picked.
     */
    String lineId = "";
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * Picker labels, built from productLines on the first picker open and reused afterwards.
     */
    List<String> lineNames = new ArrayList<>();
    String companyId = "";
    GetProductLineList.ProductLineData selectedProductLine;
    /**
     * Index of the chosen line, passed to the picker as its starting position.
     */
    private int selectedLineIndex = 0;

    /**
     * Opens a string picker of line names. Choosing one stores its index, shows its name, takes
     * that line's config id as lineId and requests data for the unchanged time range.
     */
    private void showLinePicker() {
        // Names are built only while the cache is empty, so later opens reuse the first list.
        if (lineNames.size() == 0) {
            for (GetProductLineList.ProductLineData productLine : productLines) {
                lineNames.add(productLine.getConfigName());
            }
        }
        DialogUtils.showStringPicker(this, "选择监管线", lineNames, selectedLineIndex, (index, name) -> {
            selectedLineIndex = index;
            tv_line_name.setText(name);
            lineId = productLines.get(index).getConfigId();
            requestPowerData();
        });
    }

    /**
     * Counts checked producing devices and sets the group flag only when every one is checked. For
     * example, 3 of 4 checked gives false and the unchecked icon. An empty list counts 0 of 0 and
     * so reads as all checked.
     */
    private void refreshProducingAllCheck() {
        int checkNum = 0;
        for (AllDevicePowerTime.DevicePowerTime producingDevice : producingDevices) {
            if (producingDevice.isCheck()) {
                checkNum++;
            }
        }
        if (checkNum == producingDevices.size()) {
            allProducingChecked = true;
        } else {
            allProducingChecked = false;
        }
        ivAllC.setImageResource(allProducingChecked ? R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
    }


    /**
     * Same rule for the workshop list and its header icon.
     */
    private void refreshWorkshopAllCheck() {
        int checkNum = 0;
        for (AllDevicePowerTime.DevicePowerTime producingDevice : workshopDevices) {
            if (producingDevice.isCheck()) {
                checkNum++;
            }
        }
        if (checkNum == workshopDevices.size()) {
            allWorkshopChecked = true;
        } else {
            allWorkshopChecked = false;
        }
        iv_all_ws.setImageResource(allWorkshopChecked ? R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
    }

    /**
     * Same rule for the control list and its header icon.
     */
    private void refreshControlAllCheck() {
        int checkNum = 0;
        for (AllDevicePowerTime.DevicePowerTime controlDevice : controlDevices) {
            if (controlDevice.isCheck()) {
                checkNum++;
            }
        }
        if (checkNum == controlDevices.size()) {
            allControlChecked = true;
        } else {
            allControlChecked = false;
        }
        ivAllZ.setImageResource(allControlChecked ? R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);

    }

    /**
     * Requests readings for the current line and time range; the last argument is always passed
     * empty here.
     */
    private void requestPowerData() {
        presenter.loadPowerTimeRange(lineId, startTime, endTime, "");
    }

    private void requestProductLines() {
        presenter.loadProductLines(companyId);
    }

    @Override
    protected PowerContrastPresenterImpl createPresenter() {
        return new PowerContrastPresenterImpl(this);
    }

    public void onPositionChanged(int i) {

    }

    /**
     * Ends the pull-to-refresh animation once the presenter reports that loading is over.
     */
    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_from_detail_all_device_power_contrast;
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
     * Sets up the toolbar, the three lists, pull-to-refresh and chart styling. Data arrives later,
     * through onLoadData.
     */
    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Turns off this list's own vertical scrolling; the other two lists get the same manager.
        rcv_list_ws.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcv_list_c.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcv_list_z.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Pull-to-refresh marks the presenter as loading and requests the current line and range
        // again.
        refreshlayout.setOnRefreshListener((OnRefreshListener) layout -> {
            presenter.setLoading(true);
            requestPowerData();
        });
        setupChart();
    }

    /**
     * Allows only horizontal drag and zoom, with no legend or description. The x axis sits at the
     * bottom with a step of 1, so each label maps to one reading index.
     */
    private void setupChart() {
        chart_power.setBackgroundColor(Color.WHITE);
        chart_power.setNoDataText("暂无数据");
        chart_power.getDescription().setEnabled(false);
        chart_power.setTouchEnabled(true);
        chart_power.setDrawGridBackground(false);
        chart_power.setDragEnabled(true);
        chart_power.setScaleXEnabled(true);
        chart_power.setScaleYEnabled(false);
        chart_power.setPinchZoom(false);
        chart_power.setDoubleTapToZoomEnabled(false);
        chart_power.getLegend().setEnabled(false);
        XAxis xAxis = chart_power.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    }

    @Override
    protected void onLoadData() {
        // Missing start or end extras default to the start and end of today.
        companyId = getIntent().getStringExtra("companyId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        lineId = getIntent().getStringExtra("lineId");
        String lineName = getIntent().getStringExtra("lineName");
        tv_line_name.setText(lineName);
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtils.getToday() + " 00:00:00";
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.getToday() + " 23:59:59";
        }

        // Each tap toggles one device, copies the flag into allDevices, redraws the chart, then
        // recomputes the group flag.
        rcv_list_ws.setAdapter(workshopAdapter = new SelectDeviceListAdapter(this, workshopDevices));
        workshopAdapter.setOnItemClickListener((View view, int position) -> {
            // Guards against a tap on an emptied list, where get(position) would fail.
            if (workshopDevices.size() == 0) {
                return;
            }

            // The flag is copied to every allDevices entry with the same equipment id, because the
            // chart reads only allDevices.
            boolean check = !workshopDevices.get(position).isCheck();
            workshopDevices.get(position).setCheck(check);
            for (AllDevicePowerTime.DevicePowerTime datum : allDevices) {
                if (workshopDevices.get(position).getEquipId().equals(datum.getEquipId())) {
                    datum.setCheck(check);
                }
            }
            // Clicks in this list stay off until refreshChart finishes, which turns them back on
            // in all three adapters.
            workshopAdapter.setClickEnabled(false);
            workshopAdapter.notifyDataSetChanged();
            refreshChart();

            refreshWorkshopAllCheck();
        });
        // The producing list follows the same tap flow as the workshop list.
        rcv_list_c.setAdapter(producingAdapter = new SelectDeviceListAdapter(this, producingDevices));
        producingAdapter.setOnItemClickListener((View view, int position) -> {
            if (producingDevices.size() == 0) {
                return;
            }

            boolean check = !producingDevices.get(position).isCheck();
            producingDevices.get(position).setCheck(check);
            for (AllDevicePowerTime.DevicePowerTime datum : allDevices) {
                if (producingDevices.get(position).getEquipId().equals(datum.getEquipId())) {
                    datum.setCheck(check);
                }
            }
            producingAdapter.setClickEnabled(false);
            producingAdapter.notifyDataSetChanged();
            refreshChart();

            refreshProducingAllCheck();
        });
        // The control list follows the same tap flow as the workshop list.
        rcv_list_z.setAdapter(controlAdapter = new SelectDeviceListAdapter(this, controlDevices));
        controlAdapter.setOnItemClickListener((View view, int position) -> {
            if (controlDevices.size() == 0) {
                return;
            }

            boolean check = !controlDevices.get(position).isCheck();
            controlDevices.get(position).setCheck(check);
            for (AllDevicePowerTime.DevicePowerTime datum : allDevices) {
                if (controlDevices.get(position).getEquipId().equals(datum.getEquipId())) {
                    datum.setCheck(check);
                }
            }
            controlAdapter.setClickEnabled(false);
            controlAdapter.notifyDataSetChanged();
            refreshChart();

            refreshControlAllCheck();
        });
        // First data request; the chart is built when the presenter calls showPowerTimeRange.
        requestPowerData();
    }

    /**
     * A group header flips its flag, applies it to every device in that group and to the matching
     * allDevices entries, then redraws. The line name opens the line picker.
     */
    @OnClick({R.id.ll_all_ws, R.id.ll_all_c, R.id.ll_all_z, R.id.tv_line_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_ws:
                allWorkshopChecked = !allWorkshopChecked;
                iv_all_ws.setImageResource(!allWorkshopChecked ? R.mipmap.ic_c9_line_check_n : R.mipmap.ic_blue_bg_check_s);
                for (AllDevicePowerTime.DevicePowerTime producingDevice : workshopDevices) {
                    producingDevice.setCheck(allWorkshopChecked);
                    for (AllDevicePowerTime.DevicePowerTime datum : allDevices) {
                        if (producingDevice.getEquipId().equals(datum.getEquipId())) {
                            datum.setCheck(allWorkshopChecked);
                        }
                    }
                }
                workshopAdapter.setClickEnabled(false);
                workshopAdapter.notifyDataSetChanged();
                // An empty group returns here, before the chart is redrawn.
                if (workshopDevices.size() == 0) {
                    return;
                }
                refreshChart();
                break;
            case R.id.ll_all_c:
                allProducingChecked = !allProducingChecked;
                ivAllC.setImageResource(!allProducingChecked ? R.mipmap.ic_c9_line_check_n : R.mipmap.ic_blue_bg_check_s);
                for (AllDevicePowerTime.DevicePowerTime producingDevice : producingDevices) {
                    producingDevice.setCheck(allProducingChecked);
                    for (AllDevicePowerTime.DevicePowerTime datum : allDevices) {
                        if (producingDevice.getEquipId().equals(datum.getEquipId())) {
                            datum.setCheck(allProducingChecked);
                        }
                    }
                }
                producingAdapter.setClickEnabled(false);
                producingAdapter.notifyDataSetChanged();
                if (producingDevices.size() == 0) {
                    return;
                }
                refreshChart();
                break;
            case R.id.ll_all_z:
                allControlChecked = !allControlChecked;
                ivAllZ.setImageResource(!allControlChecked ? R.mipmap.ic_c9_line_check_n : R.mipmap.ic_blue_bg_check_s);
                for (AllDevicePowerTime.DevicePowerTime producingDevice : controlDevices) {
                    producingDevice.setCheck(allControlChecked);
                    for (AllDevicePowerTime.DevicePowerTime datum : allDevices) {
                        if (producingDevice.getEquipId().equals(datum.getEquipId())) {
                            datum.setCheck(allControlChecked);
                        }
                    }
                }
                controlAdapter.setClickEnabled(false);
                controlAdapter.notifyDataSetChanged();
                if (controlDevices.size() == 0) {
                    return;
                }
                refreshChart();
                break;
            // If no lines are loaded yet, this shows a loading indicator and requests them.
            // showProductLines only stores them and updates the label, so the picker opens on a
            // later tap.
            case R.id.tv_line_name:
                if (productLines.size() == 0) {
                    LoadingUtils.show(this, "");
                    presenter.loadProductLines(companyId);
                } else {
                    showLinePicker();
                }
                break;
        }
    }

    /**
     * Collects the checked devices from allDevices and turns each one's readings into one or more
     * line data sets, using the reading index as x. It then sets or clears the chart and
     * re-enables list clicks.
     */
    private void refreshChart() {
        checkedDevices.clear();
        for (int i = 0; i < allDevices.size(); i++) {
            if (allDevices.get(i).isCheck()) {
                checkedDevices.add(allDevices.get(i));
            }
        }


        chartDataSets.clear();


        for (int i = 0; i < checkedDevices.size(); i++) {
            List<List<Entry>> entryses = new ArrayList<>();
            List<Entry> entries = new ArrayList<>();

            // hasEmpty is set by any empty reading, firstEmpty by an empty reading at index 0, and
            // lastEmpty by an empty final reading.
            boolean hasEmpty = false;
            boolean firstEmpty = false;
            boolean lastEmpty = false;

            int size = checkedDevices.get(i).getPowers().size();
            for (int j = 0; j < checkedDevices.get(i).getPowers().size(); j++) {
                if (TextUtils.isEmpty(checkedDevices.get(i).getPowers().get(j).getPower())) {
                    if (j == 0) {
                        firstEmpty = true;
                    }
                    if (j == size - 1) {
                        hasEmpty = true;
                        lastEmpty = true;
                    } else {
                        hasEmpty = true;
                    }
                }
            }
            // Example: readings "", 5, 6, "", 7 set firstEmpty and hasEmpty but not lastEmpty.
            // This loop yields segments (1,5),(2,6) and (4,7); keeping the index as x leaves each
            // gap in place on the axis.
            if (hasEmpty) {
                // split the curve into segments at empty values
                for (int j = 0; j < checkedDevices.get(i).getPowers().size(); j++) {
                    if (!TextUtils.isEmpty(checkedDevices.get(i).getPowers().get(j).getPower())) {
                        float power = KeyboardUtils.toFloat(checkedDevices.get(i).getPowers().get(j).getPower());
                        if (entries == null) {
                            entries = new ArrayList<>();
                        }
                        entries.add(new Entry(j, power));
                    } else {
                        if (entries != null && entries.size() != 0) {
                            entryses.add(entries);
                        }
                        // Null marks a segment closed by a gap. The next non-empty reading starts
                        // a new list, and consecutive gaps add nothing.
                        entries = null;
                    }
                }
                // Keeps the trailing segment, which no gap closed.
                if (entries != null && entries.size() != 0) {
                    entryses.add(entries);
                }
            } else {
                // With no gaps, every reading becomes one point at its index in a single list.
                for (int j = 0; j < checkedDevices.get(i).getPowers().size(); j++) {
                    float power = KeyboardUtils.toFloat(checkedDevices.get(i).getPowers().get(j).getPower());
                    entries.add(new Entry(j, power));
                }
            }

            // A gapless device becomes one smoothed data set named after the device.
            if (!hasEmpty) {
                LineDataSet lineDataSet = new LineDataSet(entries, checkedDevices.get(i).getEquipmentName());
                lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 贝塞尔曲线函数
                lineDataSet.setCubicIntensity(0.1f); // 曲线的弯曲量
                lineDataSet.setDrawFilled(false); // 填充区域
                lineDataSet.setDrawCircles(false); // 节点
                lineDataSet.setLineWidth(2); // 线的宽度
                lineDataSet.setDrawValues(false); // 拐点的值
                // A color of -1 is treated as unassigned. A random color is picked, stored on the
                // device and copied to matching producing and control entries, so later redraws
                // reuse it.
                if (checkedDevices.get(i).getColor() == -1) {
                    int randomColor = UIUtils.getRandomColor();
                    lineDataSet.setColor(randomColor); // 曲线颜色
                    checkedDevices.get(i).setColor(randomColor);
                    for (AllDevicePowerTime.DevicePowerTime producingDevice : producingDevices) {
                        if (producingDevice.getEquipId().equals(checkedDevices.get(i).getEquipId())) {
                            producingDevice.setColor(randomColor);
                        }
                    }
                    for (AllDevicePowerTime.DevicePowerTime producingDevice : controlDevices) {
                        if (producingDevice.getEquipId().equals(checkedDevices.get(i).getEquipId())) {
                            producingDevice.setColor(randomColor);
                        }
                    }
                } else {
                    lineDataSet.setColor(checkedDevices.get(i).getColor());
                }
                lineDataSet.setDrawHorizontalHighlightIndicator(false); // 突出线(十字)
                chartDataSets.add(lineDataSet);
            } else {
                // Segmented devices get the same color handling, so all segments of one device
                // share one color.
                if (checkedDevices.get(i).getColor() == -1) {
                    int randomColor = UIUtils.getRandomColor();
                    checkedDevices.get(i).setColor(randomColor);
                    for (AllDevicePowerTime.DevicePowerTime producingDevice : producingDevices) {
                        if (producingDevice.getEquipId().equals(checkedDevices.get(i).getEquipId())) {
                            producingDevice.setColor(randomColor);
                        }
                    }
                    for (AllDevicePowerTime.DevicePowerTime producingDevice : controlDevices) {
                        if (producingDevice.getEquipId().equals(checkedDevices.get(i).getEquipId())) {
                            producingDevice.setColor(randomColor);
                        }
                    }
                }
                // An empty first reading adds a one-point set at (0, 0) in the device color.
                if (firstEmpty) {
                    List<Entry> entries1 = new ArrayList<>();
                    entries1.add(new Entry(0, 0));
                    LineDataSet lineDataSet = new LineDataSet(entries1, checkedDevices.get(i).getEquipmentName());
                    lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 贝塞尔曲线函数
                    lineDataSet.setCubicIntensity(0.1f); // 曲线的弯曲量
                    lineDataSet.setDrawFilled(false); // 填充区域
                    lineDataSet.setDrawCircles(false); // 节点
                    lineDataSet.setLineWidth(2); // 线的宽度
                    lineDataSet.setDrawValues(false); // 拐点的值
                    lineDataSet.setColor(checkedDevices.get(i).getColor()); // 曲线颜色
                    lineDataSet.setDrawHorizontalHighlightIndicator(false); // 突出线(十字)
                    chartDataSets.add(lineDataSet);
                }

                // One data set per segment, each with the device name and color.
                for (int i1 = 0; i1 < entryses.size(); i1++) {
                    LineDataSet lineDataSet = new LineDataSet(entryses.get(i1), checkedDevices.get(i).getEquipmentName());
                    lineDataSet.setCubicIntensity(0.1f); // 曲线的弯曲量
                    lineDataSet.setDrawFilled(false); // 填充区域
                    lineDataSet.setDrawCircles(false); // 节点
                    lineDataSet.setLineWidth(2); // 线的宽度
                    lineDataSet.setDrawValues(false); // 拐点的值
                    lineDataSet.setColor(checkedDevices.get(i).getColor()); // 曲线颜色
                    lineDataSet.setDrawHorizontalHighlightIndicator(false); // 突出线(十字)
                    chartDataSets.add(lineDataSet);
                }

                // An empty last reading adds one point at the last index with value 0; for 5
                // readings that is (4, 0).
                if (lastEmpty) {
                    List<Entry> entries1 = new ArrayList<>();
                    entries1.add(new Entry(checkedDevices.get(i).getPowers().size() - 1, 0));
                    LineDataSet lineDataSet = new LineDataSet(entries1, checkedDevices.get(i).getEquipmentName());
                    lineDataSet.setCubicIntensity(0.1f); // 曲线的弯曲量
                    lineDataSet.setDrawFilled(false); // 填充区域
                    lineDataSet.setDrawCircles(false); // 节点
                    lineDataSet.setLineWidth(2); // 线的宽度
                    lineDataSet.setDrawValues(false); // 拐点的值
                    lineDataSet.setColor(checkedDevices.get(i).getColor()); // 曲线颜色
                    lineDataSet.setDrawHorizontalHighlightIndicator(false); // 突出线(十字)
                    chartDataSets.add(lineDataSet);
                }
            }
        }
        // With nothing checked the chart is cleared and shows its no-data text. Otherwise the new
        // sets replace the old data.
        if (chartDataSets.size() == 0) {
            chart_power.clear();
        } else {
            LineData lineData = new LineData(chartDataSets);
            chart_power.setData(lineData);
            // Labels come from the first checked device's time list. A value v in [0, size) shows
            // the time at index (int) v, so 2.0 shows the third reading's time; anything else
            // shows an empty label.
            chart_power.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v) {
                    if (v < 0) {
                        return "";
                    }
                    if (v < checkedDevices.get(0).getPowers().size()) {
                        return checkedDevices.get(0).getPowers().get((int) v).getTime();
                    }
                    return "";
                }
            });
            // The marker gets checkedDevices, the same list that was used to build the data sets.
            MarkerView mv = new AllDevicePowerMarkerView(FromDetailAllDevicePowerContrastActivity.this, checkedDevices);
            mv.setChartView(chart_power); // For bounds control
            chart_power.setMarker(mv); // Set the marker to the chart
            chart_power.getAxisRight().setEnabled(false);
            chart_power.animateX(1200);
        }
        // Re-enables clicks in all three lists; the tap handlers turned them off before calling
        // here.
        workshopAdapter.setClickEnabled(true);
        workshopAdapter.notifyDataSetChanged();
        producingAdapter.setClickEnabled(true);
        producingAdapter.notifyDataSetChanged();
        controlAdapter.setClickEnabled(true);
        controlAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDailyPowerTime(AllDevicePowerTime allDevicePowerTime) {

    }

    /**
     * Replaces all lists with the new response, checks every device, sets all three header icons
     * to checked, then draws.
     */
    @Override
    public void showPowerTimeRange(AllDevicePowerTime allDevicePowerTime) {
        // The workshop group is optional. When it is absent, allDevices holds only the producing
        // and control devices, and the workshop list is empty. allDevices is filled before
        // refreshChart runs, since the chart is built from it.
        allDevices.clear();
        workshopDevices.clear();
        if (allDevicePowerTime.getWorkshopRunPower() != null) {
            allDevices.addAll(allDevicePowerTime.getWorkshopRunPower());
            workshopDevices.addAll(allDevicePowerTime.getWorkshopRunPower());
        }
        allDevices.addAll(allDevicePowerTime.getPollutionProducing());
        allDevices.addAll(allDevicePowerTime.getPollutionControl());

        producingDevices.clear();
        producingDevices.addAll(allDevicePowerTime.getPollutionProducing());

        controlDevices.clear();
        controlDevices.addAll(allDevicePowerTime.getPollutionControl());

        allWorkshopChecked = true;
        allProducingChecked = true;
        allControlChecked = true;

        // Every device starts checked, so the first chart shows all of them.
        for (AllDevicePowerTime.DevicePowerTime producingDevice : workshopDevices) {
            producingDevice.setCheck(true);
        }
        for (AllDevicePowerTime.DevicePowerTime producingDevice : producingDevices) {
            producingDevice.setCheck(true);
        }
        for (AllDevicePowerTime.DevicePowerTime producingDevice : controlDevices) {
            producingDevice.setCheck(true);
        }
        iv_all_ws.setImageResource(R.mipmap.ic_blue_bg_check_s);
        ivAllC.setImageResource(R.mipmap.ic_blue_bg_check_s);
        ivAllZ.setImageResource(R.mipmap.ic_blue_bg_check_s);

        // The chart is drawn first, then the group flags are recomputed from the lists; an empty
        // group keeps its flag true.
        refreshChart();

        refreshWorkshopAllCheck();
        refreshProducingAllCheck();
        refreshControlAllCheck();
    }

    /**
     * Replaces the cached line list and shows the name of the line whose config id equals lineId.
     * If none matches, the label is left unchanged.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines1) {
        productLines.clear();
        productLines.addAll(productLines1);
        for (GetProductLineList.ProductLineData productLine : productLines) {
            if (productLine.getConfigId().equals(lineId)) {
                tv_line_name.setText(productLine.getConfigName());
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
