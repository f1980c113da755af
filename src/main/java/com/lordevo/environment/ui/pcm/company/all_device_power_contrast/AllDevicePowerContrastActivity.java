/*
 * Displays a daily line chart of per-device power readings for a chosen line and date, with three
 * checkable device lists whose selections decide which devices are plotted. The presenter loads
 * the product lines and the daily data, and showDailyPowerTime fills wsDevices, cDevices and
 * zDevices plus the combined allDevices, checks everything, then calls refreshChart. Every
 * checkbox change, single or whole-group, sets the check flag on the group entry and on each
 * allDevices entry with the same equipId, then calls refreshChart. refreshChart builds datasets
 * only from checked allDevices entries. Changing the date or line, or pulling to refresh, calls
 * loadData, which requests fresh data and so resets all selections.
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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllDevicePowerContrastActivity extends BaseActivity<PowerContrastContract.AllDevicePowerContrastView, PowerContrastPresenterImpl> implements PowerContrastContract.AllDevicePowerContrastView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list_ws)
    RecyclerView rcv_list_ws;

    @BindView(R.id.rcv_list_c)
    RecyclerView rcv_list_c;
    @BindView(R.id.rcv_list_z)
    RecyclerView rcv_list_z;
    @BindView(R.id.chart_power)
    LineChart chart_power;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_line_name)
    TextView tv_line_name;
    @BindView(R.id.ll_ws)
    LinearLayout ll_ws;


    /**
     * Adapters are created in onLoadData, not initView; their click-enable flag is turned off
     * before a chart rebuild and turned back on at the end of refreshChart.
     */
    SelectDeviceListAdapter wsAdapter;
     SelectDeviceListAdapter cAdapter;
     SelectDeviceListAdapter zAdapter;
    @BindView(R.id.iv_all_ws)
    ImageView iv_all_ws;
    @BindView(R.id.iv_all_c)
    ImageView ivAllC;
    @BindView(R.id.iv_all_z)
    ImageView ivAllZ;

    GetProductLineList.ProductLineData workshop;
    /**
     * Whole-group check flags; each mirrors whether every device in its list is checked and drives
     * the matching icon.
     */
    boolean wsAllChecked = true;
    boolean cAllChecked = true;
    boolean zAllChecked = true;
    /**
     * Group lists are filled only by showDailyPowerTime; allDevices holds the entries of all three
     * groups and is the only list refreshChart reads check flags from, so every group toggle must
     * be mirrored into it by equipId.
     */
    List<AllDevicePowerTime.DevicePowerTime> wsDevices = new ArrayList<>();
    List<AllDevicePowerTime.DevicePowerTime> cDevices = new ArrayList<>();
    List<AllDevicePowerTime.DevicePowerTime> zDevices = new ArrayList<>();

    List<AllDevicePowerTime.DevicePowerTime> allDevices = new ArrayList<>();
    /**
     * Rebuilt on each refreshChart from checked allDevices entries; the axis formatter and the
     * marker view keep reading this same list object afterwards.
     */
    List<AllDevicePowerTime.DevicePowerTime> selectedDevices = new ArrayList<>();
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Date sent to the presenter, kept in the DateUtils date-only form; starts empty and is set in
     * onLoadData.
     */
    String selectedDate = "";
    /**
     * Cleared and refilled by every refreshChart; one device can contribute several datasets when
     * its readings have gaps.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    String lineId = "";
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    List<String> lineNames = new ArrayList<>();
    String companyId = "";
    /**
     * Index into both lineNames and productLines, so the two lists must stay in the same order.
     */
    private int selectedLineIndex = 0;


    /**
     * Builds lineNames from productLines only when it is empty, so names are cached after the
     * first open and are not rebuilt when showProductLines refills productLines. The chosen
     * position indexes productLines to get the new lineId, and loadData then fetches that line's
     * data.
     */
    private void selectLine() {
    if (lineNames.size() == 0) {
        for (GetProductLineList.ProductLineData lineData : productLines) {
            lineNames.add(lineData.getConfigName());
        }
    }
    //显示选择监管线的对话框
    DialogUtils.showStringPicker(this, "选择监管线", lineNames, selectedLineIndex,
            new DialogUtils.OptionSelectListener() {
                @Override
                public void onItemSelected(int position, String value) {
                    selectedLineIndex = position;
                    tv_line_name.setText(value);
                    lineId = productLines.get(position).getConfigId();
                    loadData();
                }
            });
}


    /**
     * Opens the date picker starting at selectedDate; a pick stores the date in date-only form for
     * the request and shows it in display form, and loading is set to false before loadData, while
     * the pull-to-refresh path sets it to true. Cancel does nothing.
     */
    private void  selectDate(){

       DialogUtils.showDatePickerWithRange(this,selectedDate,"",new DialogUtils.DateSelectListener(){
           @Override
           public void onDateSelected(Date date) {
               String dateStr = DateUtils.formatDate(date);
               selectedDate = DateUtils.toDateOnly(dateStr);
               tv_day.setText(DateUtils.toDisplayDate(dateStr));
               presenter.setLoading(false);
               loadData();
           }

           @Override
           public void cancel() {

           }
       });
};


    /**
     * Counts checked entries in cDevices and marks the group all-checked only when the count
     * equals the list size; an empty list gives 0 == 0 and so counts as all-checked. The two
     * update methods below apply the same rule to their own lists.
     */
    private void updateCAllCheck(){
        int checkCount = 0;
        for (AllDevicePowerTime.DevicePowerTime device : cDevices){
            if (device.isCheck()) checkCount ++;
        }
        if (checkCount == cDevices.size()){
            cAllChecked = true;
        }else {
            cAllChecked = false;
        }
        ivAllC.setImageResource(cAllChecked ? R.mipmap.ic_blue_bg_check_s :R.mipmap.ic_c9_line_check_n );
    }
    private void updateWsAllCheck(){
        int checkCount = 0;
        for (AllDevicePowerTime.DevicePowerTime device : wsDevices){
            if (device.isCheck()) checkCount ++;
        }
        if (checkCount == wsDevices.size()){
            wsAllChecked = true;
        }else {
            wsAllChecked = false;
        }
        iv_all_ws.setImageResource(wsAllChecked ? R.mipmap.ic_blue_bg_check_s :R.mipmap.ic_c9_line_check_n );
    }
    private void updateZAllCheck(){
        int checkCount = 0;
        for (AllDevicePowerTime.DevicePowerTime device : zDevices){
            if (device.isCheck()) checkCount ++;
        }
        if (checkCount == zDevices.size()){
            zAllChecked = true;
        }else {
            zAllChecked = false;
        }
        ivAllZ.setImageResource(zAllChecked ? R.mipmap.ic_blue_bg_check_s :R.mipmap.ic_c9_line_check_n );
    }

    @OnClick({R.id.ll_all_c, R.id.ll_day, R.id.ll_line_name, R.id.ll_all_ws, R.id.ll_all_z})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_c:
                // Toggling flips the group flag rather than reading item states, so when some
                // items are unchecked the flag is already false and one click checks them all.
                cAllChecked = !cAllChecked;
                ivAllC.setImageResource(cAllChecked ?  R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
                for (AllDevicePowerTime.DevicePowerTime powerTime : cDevices){
                    powerTime.setCheck(cAllChecked);
                    // Mirrors the new state into allDevices by equipId, since refreshChart reads
                    // checks only from allDevices; this is a nested scan costing group size times
                    // allDevices size.
                    for  (AllDevicePowerTime.DevicePowerTime device : allDevices){
                        if (powerTime.getEquipId().equals(device.getEquipId())){
                            device.setCheck(cAllChecked);
                        }
                    }
                }
                // Clicks stay disabled until refreshChart turns them back on at its end.
                cAdapter.setClickEnabled(false);
                cAdapter.notifyDataSetChanged();
                // An empty group returns before refreshChart, so the chart is not rebuilt and
                // clicks are not re-enabled in this branch.
                if (cDevices.size() == 0){
                    return;
                }
                refreshChart();
                break;
            case R.id.ll_all_ws:
                wsAllChecked = !wsAllChecked;
                iv_all_ws.setImageResource(wsAllChecked ?  R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
                for (AllDevicePowerTime.DevicePowerTime powerTime : wsDevices){
                    powerTime.setCheck(wsAllChecked);
                    for  (AllDevicePowerTime.DevicePowerTime device : allDevices){
                        if (powerTime.getEquipId().equals(device.getEquipId())){
                            device.setCheck(wsAllChecked);
                        }
                    }
                }
                wsAdapter.setClickEnabled(false);
                wsAdapter.notifyDataSetChanged();
                if (wsDevices.size() == 0){
                    return;
                }
                refreshChart();
                break;

            case R.id.ll_all_z:
                zAllChecked = !zAllChecked;
                ivAllZ.setImageResource(zAllChecked ?  R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
                for (AllDevicePowerTime.DevicePowerTime powerTime : zDevices){
                    powerTime.setCheck(zAllChecked);
                    for  (AllDevicePowerTime.DevicePowerTime device : allDevices){
                        if (powerTime.getEquipId().equals(device.getEquipId())){
                            device.setCheck(zAllChecked);
                        }
                    }
                }
                zAdapter.setClickEnabled(false);
                zAdapter.notifyDataSetChanged();
                if (zDevices.size() == 0){
                    return;
                }

                refreshChart();
                break;
            case R.id.ll_day:
                selectDate();
                break;
            case R.id.ll_line_name:
                // With no lines loaded yet this only starts a request; the picker opens on a later
                // click, once showProductLines has filled the list.
                if(productLines.size() == 0){
                     LoadingUtils.show(this,"");
                     presenter.loadProductLines(companyId);
                }else {
                selectLine();};

                break;


        }
    }

    @Override
    protected PowerContrastPresenterImpl createPresenter() {
        return new PowerContrastPresenterImpl(this);
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines) {
        // Replaces the cached list and shows the name of the line whose configId equals the
        // current lineId; if none matches, the label is left as it was, and selectedLineIndex is
        // not moved to the match.
        this.productLines.clear();
        this.productLines.addAll(productLines);
        for (GetProductLineList.ProductLineData productLineData : this.productLines){
            if (productLineData.getConfigId().equals(lineId)){
                tv_line_name.setText(productLineData.getConfigName());
            }
        }
    }

    @Override
    public void showDailyPowerTime(AllDevicePowerTime devicePowerTime) {
        // Each response rebuilds all lists from scratch, so earlier selections are dropped and
        // every device starts checked.
        allDevices.clear();
        wsDevices.clear();
        // Only the workshop group is null-checked; its area is hidden when the group has no
        // devices.
        if (devicePowerTime.getWorkshopRunPower() !=null){
            allDevices.addAll(devicePowerTime.getWorkshopRunPower());
            wsDevices.addAll(devicePowerTime.getWorkshopRunPower());
        }
        if (wsDevices.size() == 0){
            ll_ws.setVisibility(View.GONE);
        }else {
            ll_ws.setVisibility(View.VISIBLE);
        }
        // These two getters are added without a null check, so addAll would throw if the response
        // lacked either list.
        allDevices.addAll(devicePowerTime.getPollutionProducing());
        allDevices.addAll(devicePowerTime.getPollutionControl());

        cDevices.clear();
        cDevices.addAll(devicePowerTime.getPollutionProducing());

        zDevices.clear();
        zDevices.addAll(devicePowerTime.getPollutionControl());
        wsAllChecked = true;
        cAllChecked = true;
        zAllChecked = true;
        for (AllDevicePowerTime.DevicePowerTime powerTime : wsDevices){
            powerTime.setCheck(true);
        }
        for (AllDevicePowerTime.DevicePowerTime powerTime : cDevices){
            powerTime.setCheck(true);
        }
        for (AllDevicePowerTime.DevicePowerTime powerTime : zDevices){
            powerTime.setCheck(true);
        }
        iv_all_ws.setImageResource(R.mipmap.ic_blue_bg_check_s);
        ivAllC.setImageResource(R.mipmap.ic_blue_bg_check_s);
        ivAllZ.setImageResource(R.mipmap.ic_blue_bg_check_s);




        // refreshChart runs first; the three update calls then recompute the flags from the items,
        // which are all checked at this point, so the icons stay checked.
        refreshChart();
        updateWsAllCheck();
        updateCAllCheck();
        updateZAllCheck();

        LogUtils.log(allDevices.toString());
    }

    @Override
    public void showPowerTimeRange(AllDevicePowerTime devicePowerTime) {

    }

    @Override
    public void showMessage(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    public void showLoadingProgress(int type) {

    }

    private void setupChart(){
        chart_power.setBackgroundColor(Color.WHITE);           //设置背景

        chart_power.setNoDataText("暂无数据");                  //设置无数据时的提示文案

        chart_power.getDescription().setEnabled(false);     //设置没有描述

        chart_power.setTouchEnabled(true);                  //设置是否可以触摸

        chart_power.setDrawGridBackground(false);              //是否显示表格颜色，设置为false 设置为透明

        chart_power.setDragEnabled(true);                      //设置是否可以拖拽
        // Only the X axis zooms; with pinch and double-tap zoom off, zooming is horizontal only.
        chart_power.setScaleXEnabled(true);                    //x轴缩放
        chart_power.setScaleYEnabled(false);
        chart_power.setPinchZoom(false);
        chart_power.setDoubleTapToZoomEnabled(false);//双击缩放

        chart_power.getLegend().setEnabled(false);          //不显示图例
        //X轴设置显示位置在底部
        XAxis xAxis=chart_power.getXAxis();
        xAxis.setGranularity(1f);                       //设置x轴最小间隔值。此代码解决了compressing axis缩放标签重复现象
        // Eight labels are requested; with granularity 1 each label falls on a whole index, which
        // the formatter turns into a time string.
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    private void refreshChart(){

        // Collects checked devices in allDevices order; that order also fixes the dataset order
        // and which device supplies the X-axis labels.
        selectedDevices.clear();
        for (int i = 0; i< allDevices.size(); i++){
            if ( allDevices.get(i).isCheck()){
                selectedDevices.add( allDevices.get(i));
            }
        }

        dataSets.clear();
        for (int i=0;i<selectedDevices.size();i++){
            // isContinuous becomes true when any reading is empty and selects the gap-splitting
            // path below.
            boolean isContinuous = false;
            List<List<Entry>> segments = new ArrayList<>();
            int size = selectedDevices.get(i).getPowers().size();

            ArrayList<Entry> entries = new ArrayList<>();
            boolean startWithEmpty = false;
            boolean endWithEmpty = false;

            // First pass only detects empty readings and whether the first or last one is empty;
            // no entries are built yet.
            for (int k=0; k < selectedDevices.get(i).getPowers().size(); k++) {
                String curValue = selectedDevices.get(i).getPowers().get(k).getPower();
                if (TextUtils.isEmpty(curValue)) {
                    isContinuous = true;

                    if (k == 0) {//第一个点是空数据
                        startWithEmpty = true;
                    }

                    if (k == size - 1) {//最后一个点是空数据
                        endWithEmpty = true;
                        isContinuous = true;
                    }
                }
            }

            //将点加进Entry里面，如果是空就创建新的Dataset
            if (isContinuous) {
                // Example: readings "", "3", "4", "", "5", "" give segments [(1,3),(2,4)] and
                // [(4,5)], with startWithEmpty and endWithEmpty both true, so four datasets
                // follow: a point at (0,0), the two segments, and a point at (5,0). Entries is set
                // to null at each gap so the next non-empty reading starts a new segment; x is
                // always the reading index k, so gaps stay as holes on the axis.
                for (int k=0; k < selectedDevices.get(i).getPowers().size(); k++) {
                    String curValue = selectedDevices.get(i).getPowers().get(k).getPower();
                    if (!TextUtils.isEmpty(curValue)) {
                        float power = KeyboardUtils.toFloat(selectedDevices.get(i).getPowers().get(k).getPower());
                        if (entries == null){
                            entries = new ArrayList<>();
                        }
                        entries.add(new Entry(k, power));
                    } else{
                        if (entries != null && entries.size() != 0) {
                            segments.add(entries);
                        }
                        entries = null;
                    }
                }
                // Flushes the trailing segment, which has no empty reading after it to trigger the
                // add.
                if (entries != null && entries.size() != 0) {
                    segments.add(entries);
                }

            } else{
                // Without gaps every reading becomes a point at x = k in the single entries list.
                for (int k=0; k < selectedDevices.get(i).getPowers().size(); k++) {
                    float power = KeyboardUtils.toFloat(selectedDevices.get(i).getPowers().get(k).getPower());
                    entries.add(new Entry(k, power));

                }
            }


            // Single-series path: one cubic Bezier dataset named after the device.
            if (!isContinuous){
                LineDataSet set1 = new LineDataSet(entries, selectedDevices.get(i).getEquipmentName());

                //设置曲线的弧线比例
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setCubicIntensity(0.1f);

                set1.setDrawFilled(false);                              //设置折线的面积为false
                set1.setDrawCircles(false);                             //设置数据点的圈圈为false
                set1.setLineWidth(2f);                                  //线宽

                set1.setDrawValues(false);                             //不绘制数据点的值


                //动态设置选中设备的颜色,并同步到设备列表
                if(selectedDevices.get(i).getColor() == -1){
                    int color = UIUtils.getRandomColor();//生成一个随机颜色
                    set1.setColor(color);   //线的颜色
                    selectedDevices.get(i).setColor(color);
                    for (AllDevicePowerTime.DevicePowerTime devicePowerTime : cDevices){
                        if (devicePowerTime.getEquipId().equals(selectedDevices.get(i).getEquipId())){
                            devicePowerTime.setColor(color);
                        }
                    }
                    for (AllDevicePowerTime.DevicePowerTime devicePowerTime : zDevices){
                        if (devicePowerTime.getEquipId().equals(selectedDevices.get(i).getEquipId())){
                            devicePowerTime.setColor(color);
                        }
                    }

                }else{
                    //根据设备颜色设置曲线的颜色
                    set1.setColor(selectedDevices.get(i).getColor());               //线的颜色
                }

                set1.setDrawHorizontalHighlightIndicator(false);        //设置高亮线为false

                dataSets.add(set1);
            }else {

                // The gap path assigns the color the same way before any dataset is made, so every
                // piece of one device shares a single color.
                if(selectedDevices.get(i).getColor() == -1){
                    int color = UIUtils.getRandomColor();//生成一个随机颜色
                    selectedDevices.get(i).setColor(color);
                    for (AllDevicePowerTime.DevicePowerTime devicePowerTime : cDevices){
                        if (devicePowerTime.getEquipId().equals(selectedDevices.get(i).getEquipId())){
                            devicePowerTime.setColor(color);
                        }
                    }
                    for (AllDevicePowerTime.DevicePowerTime devicePowerTime : zDevices){
                        if (devicePowerTime.getEquipId().equals(selectedDevices.get(i).getEquipId())){
                            devicePowerTime.setColor(color);
                        }
                    }

                }

                //开头为空时在起点补一个0值点
                if (startWithEmpty) {
                    // The start padding is a separate one-point dataset at x = 0, y = 0, not
                    // joined to the first segment.
                    ArrayList<Entry> value0 = new ArrayList<>();
                    value0.add(new Entry(0, 0f));
                    LineDataSet set1 = new LineDataSet(value0, selectedDevices.get(i).getEquipmentName());
                    //设置曲线的弧线比例
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set1.setCubicIntensity(0.1f);

                    set1.setDrawFilled(false);                              //设置折线的面积为false
                    set1.setDrawCircles(false);                             //设置数据点的圈圈为false
                    set1.setLineWidth(2f);                                  //线宽

                    set1.setDrawValues(false);

                    //根据设备颜色设置曲线的颜色
                    set1.setColor(selectedDevices.get(i).getColor());  //线的颜色

                    set1.setDrawHorizontalHighlightIndicator(false);        //设置高亮线为false
                    dataSets.add(set1);
                }


                // One dataset per segment; these keep the library's default line mode, since
                // setMode is not called, while still setting a cubic intensity.
                for (int k = 0; k < segments.size(); k++) {
                    LineDataSet set1 = new LineDataSet(segments.get(k), selectedDevices.get(i).getEquipmentName());

                    set1.setCubicIntensity(0.1f);

                    set1.setDrawFilled(false);                              //设置折线的面积为false
                    set1.setDrawCircles(false);                             //设置数据点的圈圈为false
                    set1.setLineWidth(2f);                                  //线宽

                    set1.setDrawValues(false);
                    //根据设备颜色设置曲线的颜色
                    set1.setColor(selectedDevices.get(i).getColor());  //线的颜色

                    set1.setDrawHorizontalHighlightIndicator(false);        //设置高亮线为false
                    dataSets.add(set1);

                }

                // Adds a one-point zero dataset at the last index, size - 1, matching the start
                // padding.
                if (endWithEmpty) {
                    ArrayList<Entry> value1 = new ArrayList<>();
                    value1.add(new Entry(selectedDevices.get(i).getPowers().size() - 1, 0f));

                    LineDataSet set1 = new LineDataSet(value1, selectedDevices.get(i).getEquipmentName());
                    set1.setCubicIntensity(0.1f);
                    set1.setDrawFilled(false);                              //设置折线的面积为false
                    set1.setDrawCircles(false);                             //设置数据点的圈圈为false
                    set1.setLineWidth(2f);                                  //线宽

                    set1.setDrawValues(false);

                    //根据设备颜色设置曲线的颜色
                    set1.setColor(selectedDevices.get(i).getColor());    //线的颜色

                    set1.setDrawHorizontalHighlightIndicator(false);        //设置高亮线为false
                    dataSets.add(set1);
                }


            }
        }

            // With no checked device the chart is cleared and shows its no-data text.
            if(dataSets.size() == 0){
                chart_power.clear();
            }else{
                LineData lineData = new LineData(dataSets);

                chart_power.setData(lineData);

                XAxis xAxis= chart_power.getXAxis();
                // Labels come from the first selected device's reading times, so all devices are
                // assumed to share one time axis; values below zero or past that device's reading
                // count get an empty label. The formatter reads the selectedDevices field, so
                // later rebuilds change its labels too.
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0){
                            return "";
                        }
                        if (value < selectedDevices.get(0).getPowers().size()){
                            return selectedDevices.get(0).getPowers().get((int) value).getTime();
                        }
                        return "";
                    }
                });
                // The marker gets the same selectedDevices list that was used to build the
                // datasets.
                MarkerView mv = new AllDevicePowerMarkerView(this, selectedDevices);
                mv.setChartView(chart_power); // For bounds control
                chart_power.setMarker(mv); // Set the marker to the chart
                YAxis rightAxis= chart_power.getAxisRight();
                rightAxis.setEnabled(false);

                // The draw animation replays on every rebuild, including each checkbox toggle.
                chart_power.animateX(1200);
            }






        // Re-enables clicks on all three adapters and redraws their rows, which also shows any
        // colors just assigned to devices.
        wsAdapter.setClickEnabled(true);
        wsAdapter.notifyDataSetChanged();

        cAdapter.setClickEnabled(true);
        cAdapter.notifyDataSetChanged();

        zAdapter.setClickEnabled(true);
        zAdapter.notifyDataSetChanged();

    }



    @Override
    public void hideLoading(){
        // Ends the pull-to-refresh spinner once the presenter reports loading is done.
        refreshlayout.finishRefresh();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.ac_all_device_power_contrast;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Each list's layout manager refuses vertical scrolling, so the lists themselves do not
        // scroll vertically.
        rcv_list_ws.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcv_list_c.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcv_list_z.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });



        // Pull-to-refresh sets loading to true and reloads the current line and date.
        refreshlayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            presenter.setLoading(true);
            loadData();
        });
        setupChart();
    }

    @Override
    protected void onLoadData() {

        // Defaults to today; the selectTime extra may replace it below.
        selectedDate = DateUtils.getToday();

        tv_day.setText(DateUtils.toDisplayDate(selectedDate));
        workshop = (GetProductLineList.ProductLineData) getIntent().getSerializableExtra("WorkShop");
        companyId = getIntent().getStringExtra("companyId");


        // With a workshop extra, lineId comes from its configId and the workshop group is hidden
        // when it has no workshopId. Without one, the group is hidden, and lineId and the date
        // come from extras, with the date falling back to today when empty.
        if (workshop != null){
            this.lineId = workshop.getConfigId();
            if (TextUtils.isEmpty(workshop.getWorkshopId())){
                ll_ws.setVisibility(View.GONE);
            }
        }else {
            ll_ws.setVisibility(View.GONE);

            // 读取传入的监管线Id和日期
            lineId = getIntent().getStringExtra("lineId");
            selectedDate = getIntent().getStringExtra("selectTime");
            if(TextUtils.isEmpty(selectedDate)) {
                selectedDate = DateUtils.getToday();
            }

            tv_day.setText(DateUtils.toDisplayDate(selectedDate));
        }
        // Each adapter is given its group list; its click handler toggles one item, mirrors the
        // state into allDevices by equipId, rebuilds the chart, then recomputes the group flag.
        wsAdapter = new SelectDeviceListAdapter(this,wsDevices);
        rcv_list_ws.setAdapter(wsAdapter);
        wsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a click that arrives while the group list is empty.
                if (wsDevices.size() == 0){
                    return;
                }
                boolean isChecked = !wsDevices.get(position).isCheck();
                wsDevices.get(position).setCheck(isChecked);
                for (AllDevicePowerTime.DevicePowerTime powerTime : allDevices){
                    if (wsDevices.get(position).getEquipId().equals(powerTime.getEquipId())){
                        powerTime.setCheck(isChecked);
                    }
                }
                wsAdapter.setClickEnabled(false);
                wsAdapter.notifyDataSetChanged();

                refreshChart();
                updateWsAllCheck();
            }

        });

        cAdapter = new SelectDeviceListAdapter(this,cDevices);
        rcv_list_c.setAdapter(cAdapter);
        cAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (cDevices.size() == 0){
                    return;
                }
                boolean isChecked = !cDevices.get(position).isCheck();
                cDevices.get(position).setCheck(isChecked);
                for (AllDevicePowerTime.DevicePowerTime powerTime : allDevices){
                    if (cDevices.get(position).getEquipId().equals(powerTime.getEquipId())){
                        powerTime.setCheck(isChecked);
                    }
                }
                cAdapter.setClickEnabled(false);
                cAdapter.notifyDataSetChanged();

                refreshChart();
                updateCAllCheck();
            }

        });

        zAdapter = new SelectDeviceListAdapter(this,zDevices);
        rcv_list_z.setAdapter(zAdapter);
        zAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (zDevices.size() == 0){
                    return;
                }
                boolean isChecked = !zDevices.get(position).isCheck();
                zDevices.get(position).setCheck(isChecked);
                for (AllDevicePowerTime.DevicePowerTime powerTime : allDevices){
                    if (zDevices.get(position).getEquipId().equals(powerTime.getEquipId())){
                        powerTime.setCheck(isChecked);
                    }
                }
                zAdapter.setClickEnabled(false);
                zAdapter.notifyDataSetChanged();

                refreshChart();
                updateZAllCheck();
            }

        });

        // Product lines and daily data are requested one after the other, and nothing here orders
        // their responses.
        loadProductLines();
        loadData();
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    private void loadData(){

        // Without a workshop an empty workshop id is sent; otherwise the workshop's id is passed
        // with the line and date.
        if (workshop == null){
            presenter.loadDailyPowerTime(lineId,selectedDate,"");
        }else {
            presenter.loadDailyPowerTime(lineId,selectedDate,workshop.getWorkshopId());
        }

    }

    private void loadProductLines(){
        presenter.loadProductLines(companyId);
    }
}
