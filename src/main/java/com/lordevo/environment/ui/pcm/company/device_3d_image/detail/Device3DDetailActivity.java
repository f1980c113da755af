/*
 * Shows one device's health details in two tabs: a score and rate summary, and a line chart of one
 * factor's recent values. onLoadData reads the device id from the intent and asks the presenter
 * for health data. The result comes back through showHealthy, which fills the first tab, works out
 * the score and rebuilds the factor lists. The factor tab and the factor picker each ask the
 * presenter for one factor's history, and showFactor plots what comes back. healthyData, the
 * parallel lists factorInfos and factorNames, and the selectedFactorKey/selectedFactorIndex pair
 * are shared by the listeners and the callbacks.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetDeviceHealthy;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.views.CircularScaleView;
import com.lordevo.environment.views.Device3DFactorMarkerView;
import com.lordevo.environment.views.MultistageProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own contract view, so the presenter built in createPresenter reports results through
 * showHealthy, showFactor and showMessage below.
 */
public class Device3DDetailActivity extends BaseActivity<DeviceHealthyContract.DeviceHealthyView, DeviceHealthyPresenterImpl> implements DeviceHealthyContract.DeviceHealthyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_healthy)
    RadioButton rb_healthy;
    @BindView(R.id.rb_factor)
    RadioButton rb_factor;
    @BindView(R.id.rg_h_f)
    RadioGroup rg_h_f;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.progress)
    MultistageProgress progress;
    @BindView(R.id.csv_view)
    CircularScaleView csv_view;
    @BindView(R.id.tv_ycl)
    TextView tvYcl;
    @BindView(R.id.tv_lxl)
    TextView tvLxl;
    @BindView(R.id.tv_gjl)
    TextView tvGjl;
    @BindView(R.id.tv_jgzsc)
    TextView tv_jgzsc;
    @BindView(R.id.tv_yc_num)
    TextView tvYcNum;
    @BindView(R.id.view_yc)
    View view_yc;
    @BindView(R.id.tv_yc_info)
    TextView tv_yc_info;
    @BindView(R.id.tv_7day_num)
    TextView tv7dayNum;
    @BindView(R.id.view_7day)
    View view7day;
    @BindView(R.id.tv_7day_info)
    TextView tv7dayInfo;
    @BindView(R.id.tv_ysgz_num)
    TextView tvYsgzNum;
    @BindView(R.id.view_ysgz)
    View viewYsgz;
    @BindView(R.id.tv_ysgz_info)
    TextView tvYsgzInfo;
    @BindView(R.id.tv_jqwh_num)
    TextView tvJqwhNum;
    @BindView(R.id.view_jqwh)
    View viewJqwh;
    @BindView(R.id.tv_jqwh_info)
    TextView tvJqwhInfo;
    @BindView(R.id.tv_yccl_num)
    TextView tvYcclNum;
    @BindView(R.id.view_yccl)
    View viewYccl;
    @BindView(R.id.tv_yccl_info)
    TextView tvYcclInfo;
    @BindView(R.id.ll_healthy_content)
    LinearLayout ll_healthy_content;
    @BindView(R.id.ll_factor_content)
    LinearLayout ll_factor_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.chart_factor)
    LineChart chart_factor;
    @BindView(R.id.tv_factor_name)
    TextView tvFactorName;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Lets the scroll listener change the title text only when the scroll crosses the 90dp line,
     * not on every scroll event.
     */
    private boolean titleShown = false;
    DefaultLoadingLayout loadingLayout;
    String equipId;
    /**
     * Starts at 100 and loses 20 for each of the five failed checks in showHealthy, so it ends
     * between 0 and 100 in steps of 20.
     */
    int healthScore = 100;
    GetDeviceHealthy.DeviceHealthy healthyData;

    /**
     * Index i of factorNames is the display name of factorInfos at index i, so a picker position
     * can be used directly as an index into factorInfos.
     */
    List<GetDeviceHealthy.FactorInfo> factorInfos = new ArrayList<>();
    List<String> factorNames = new ArrayList<>();

    /**
     * An empty key means no factor has been requested since the last showHealthy, which makes the
     * factor tab load the first factor when it is opened.
     */
    String selectedFactorKey = "";
    int selectedFactorIndex = 0;

    /**
     * Plots the points in their list order: x is the index in dataList and y is getData(). The
     * x-axis labels turn an index back into that element's getHM() text.
     */
    private void drawFactorChart(List<GetDeviceHealthy.DataTime> dataList) {

        //设置数据，每个点包含有X轴坐标和Y轴坐标
        List<Entry> entries = new ArrayList<>();

        // X positions are list indices rather than times, so the formatter and the marker below
        // must use the same dataList to match points to elements.
        for (int i = 0; i < dataList.size(); i++) {
            float val = dataList.get(i).getData();
            entries.add(new Entry(i, val));
        }

        // An empty series clears any earlier chart, so the no-data text shows instead of the
        // previous factor's line.
        if (entries.size() == 0) {
            chart_factor.setNoDataText("暂无数据");
            chart_factor.clear();
            return;
        }
        //设置数据
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        // Draws smooth cubic curves between points, with a bend strength of 0.2 set on the next
        // step.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //设置弧度
        lineDataSet.setCubicIntensity(0.2f);

        //不绘制面积
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(false);

        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setDrawValues(false);
        // 改变了折线的颜色
        lineDataSet.setColor(Color.parseColor("#1890FF"));

        //不显示水平方向的高亮线
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        LineData lineData = new LineData(dataSets);
        chart_factor.setData(lineData);

        // Built from the same dataList as the entries, so a touched point's x index matches an
        // element of that list.
        Device3DFactorMarkerView markerView = new Device3DFactorMarkerView(Device3DDetailActivity.this, dataList);
        markerView.setChartView(chart_factor);
        chart_factor.setMarker(markerView);


        XAxis xAxis = chart_factor.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Label lookup. An index inside the list gives that element's getHM(). A
                // fractional value is cut down, so 3.6 shows the label of element 3. Any value at
                // or past the end, e.g. 5 for a five-element list, gives an empty label.
                if (value < dataList.size()) {
                    int xValue = (int) value;
                    if (xValue == dataList.size()) {
                        return "";
                    }
                    return dataList.get(xValue).getHM();
                } else {
                    return "";
                }


            }
        });
        // X轴方向动画
        chart_factor.animateX(1200);
    }


    /**
     * Sets the chart's look and touch behaviour once, before any data arrives. drawFactorChart
     * only swaps the data and the x label formatter.
     */
    private void initImmersionBar() {

        chart_factor.setNoDataText("暂无数据");

        // background color
        chart_factor.setBackgroundColor(Color.WHITE);
        // disable description text
        chart_factor.getDescription().setEnabled(false);
        // enable touch gestures
        chart_factor.setTouchEnabled(true);

        // enable scaling and dragging
        chart_factor.setDrawGridBackground(false);
        // Dragging works on both axes, while pinch zoom and double-tap zoom are turned off.
        chart_factor.setDragEnabled(true);
        chart_factor.setDragYEnabled(true);
        chart_factor.setDragXEnabled(true);
        chart_factor.setPinchZoom(false);
        chart_factor.setDoubleTapToZoomEnabled(false);

        //设置比例图标示，就是那个一组y的value的
        Legend l = chart_factor.getLegend();
        l.setEnabled(false);

        //x轴
        XAxis xAxis = chart_factor.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        // Asks for about seven x labels, and granularity 1 keeps them on whole indices, which are
        // the only x values the formatter can map.
        xAxis.setLabelCount(7);
        xAxis.setGranularity(1f); // 最小间隔为 1
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Only the left Y axis is kept, so values are read from one scale.
        YAxis yAxisRight = chart_factor.getAxisRight();
        yAxisRight.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_3d_detail;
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

        // Sets up the toolbar, then the listeners, the chart and the loading layout. onLoadData
        // fills them later.
        initWhiteToolbar(toolbar);

        // Once scrolled at least 90dp (converted to pixels), the toolbar title becomes the device
        // name, and below that it goes back to the fixed title.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= UIUtils.dpToPx(90)) {
                    if (!titleShown) {
                        // If the data has not arrived yet, titleShown stays false, so a later
                        // scroll event tries again instead of showing a blank name.
                        if (healthyData != null) {
                            tv_name.setText(healthyData.getEquipName());
                            titleShown = true;
                        }
                    }
                } else {
                    if (titleShown) {
                        tv_name.setText("设备详情");
                        titleShown = false;
                    }
                }
            }
        });

        // Switches between the two panels by marking the checked tab bold. INVISIBLE keeps each
        // hidden panel's space in the layout.
        rg_h_f.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_healthy: {
                    rb_healthy.getPaint().setFakeBoldText(true);
                    rb_factor.getPaint().setFakeBoldText(false);
                    ll_healthy_content.setVisibility(View.VISIBLE);
                    ll_factor_content.setVisibility(View.INVISIBLE);
                }
                break;
                case R.id.rb_factor: {
                    rb_healthy.getPaint().setFakeBoldText(false);
                    rb_factor.getPaint().setFakeBoldText(true);
                    ll_healthy_content.setVisibility(View.INVISIBLE);
                    ll_factor_content.setVisibility(View.VISIBLE);
                    //默认加载第一个因子
                    if (factorInfos.size() > 0) {
                        if (TextUtils.isEmpty(selectedFactorKey)) {
                            selectedFactorIndex = 0;
                            selectedFactorKey = factorInfos.get(0).getFactorKey();
                            tvFactorName.setText(factorInfos.get(0).getFactorName());
                            tvUnit.setText(factorInfos.get(0).getFactorUnit());
                            presenter.loadFactorHealthy(equipId, selectedFactorKey, factorInfos.get(0).getUseCode());
                        }
                    }
                }
                break;
            }
        });
        //默认是选中健康分
        rb_healthy.getPaint().setFakeBoldText(true);

        // The three progress segments set in showHealthy are percentages, so 100 is the full bar.
        progress.setMaxProgress(100);

        initImmersionBar();

        // The loading, empty and error states cover rl_content, and showHealthy switches between
        // them.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_content);
        //去掉重试按钮
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();

        // The picker opens at the current index. The chosen position picks the FactorInfo whose
        // key, unit and use code are sent with the request, since factorNames matches factorInfos
        // by index.
        tvFactorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showStringPicker(Device3DDetailActivity.this, "选择因子", factorNames, selectedFactorIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int pos, String name) {
                        selectedFactorIndex = pos;
                        selectedFactorKey = factorInfos.get(selectedFactorIndex).getFactorKey();
                        tvUnit.setText(factorInfos.get(selectedFactorIndex).getFactorUnit());
                        tvFactorName.setText(name);
                        presenter.loadFactorHealthy(equipId, selectedFactorKey, factorInfos.get(selectedFactorIndex).getUseCode());
                    }
                });
            }
        });


    }

    @Override
    protected void onLoadData() {

        // The same equipId is reused for every factor request made later from the tab or the
        // picker.
        equipId = getIntent().getStringExtra("equipId");
        // Sends the id of the token held by AppContext along with the device id.
        presenter.loadHealthy(AppContext.getInstance().getTokenInfo().getId(), equipId);

    }

    /**
     * Plots only the first FactorInfo in the response. A null or empty factor list clears the
     * chart instead.
     */
    @Override
    public void showFactor(GetDeviceHealthy.DeviceHealthy healthy) {

        if (healthy.getFactorInfos() == null) {
            chart_factor.setNoDataText("暂无数据");
            chart_factor.clear();
            return;
        }
        if (healthy.getFactorInfos().size() == 0) {
            chart_factor.setNoDataText("暂无数据");
            chart_factor.clear();
            return;
        }


        GetDeviceHealthy.FactorInfo factorInfo0 = healthy.getFactorInfos().get(0);

        drawFactorChart(factorInfo0.getDataList());

    }

    @Override
    protected DeviceHealthyPresenterImpl createPresenter() {
        return new DeviceHealthyPresenterImpl(this);
    }

    public void onProgress(int pro) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showHealthy(GetDeviceHealthy.DeviceHealthy healthy) {
        // Kept so the scroll listener can show the device name and the null check below can pick
        // data or empty state.
        healthyData = healthy;

        if (healthyData != null) {
            loadingLayout.onShowData();

            tvDeviceName.setText(healthyData.getEquipName());
            tvType.setText(healthyData.getTypeName());

            if (TextUtils.isEmpty(healthyData.getDesc())) {
                tvDesc.setText("-");
            } else {
                tvDesc.setText(healthyData.getDesc());
            }
            // The start date is shown as the bean's text, with no formatting.
            tv_begin_time.setText(healthyData.getBeginManageDay());
            // Reset on every call so that repeated results start from 100 again instead of adding
            // up deductions.
            healthScore = 100;
            // Without equipInfo, no checks run, so the score stays 100 and the rate and check rows
            // keep whatever they showed before.
            if (healthyData.getEquipInfo() != null) {

                // Each rate is scaled by 100 and shown with a percent sign.
                tvYcl.setText((healthyData.getEquipInfo().getAbnormalRate() * 100) + "%");
                tvLxl.setText((healthyData.getEquipInfo().getOffRate() * 100) + "%");
                tvGjl.setText((healthyData.getEquipInfo().getShutdownRate() * 100) + "%");
                tv_jgzsc.setText(healthyData.getEquipInfo().getTotalTime() + "小时");

                // The segment arguments go in the order abnormal, shutdown, off, each cut to a
                // whole percentage. This differs from the order of the text fields above.
                progress.setProgress((int) (healthyData.getEquipInfo().getAbnormalRate() * 100), (int) (healthyData.getEquipInfo().getShutdownRate() * 100), (int) (healthyData.getEquipInfo().getOffRate() * 100));
                //异常率
                if (healthyData.getEquipInfo().isHighAbnormalRate()) {
                    // Each failed check below follows the same pattern: take 20 off, show -20 in
                    // red, and use the reduce drawables. A passed check shows +20 in green and
                    // does not change the score.
                    healthScore -= 20;
                    tvYcNum.setText("-20");
                    tv_yc_info.setText("异常率过高");
                    view_yc.setBackgroundResource(R.drawable.shape_reduce_point_5);
                    tvYcNum.setBackgroundResource(R.drawable.shape_reduce_bg_1r);
                    tvYcNum.setTextColor(UIUtils.getColor(R.color.color_reduce_red));
                } else {
                    tvYcNum.setText("+20");
                    tv_yc_info.setText("异常率较低");
                    view_yc.setBackgroundResource(R.drawable.shape_plus_point_5);
                    tvYcNum.setBackgroundResource(R.drawable.shape_plus_bg_1r);
                    tvYcNum.setTextColor(UIUtils.getColor(R.color.color_plus_green));

                }
                //过去7日发生异常
                if (healthyData.getEquipInfo().isHappenedAbnormal()) {
                    healthScore -= 20;
                    tv7dayNum.setText("-20");
                    tv7dayInfo.setText("发生异常");
                    view7day.setBackgroundResource(R.drawable.shape_reduce_point_5);
                    tv7dayNum.setBackgroundResource(R.drawable.shape_reduce_bg_1r);
                    tv7dayNum.setTextColor(UIUtils.getColor(R.color.color_reduce_red));
                } else {
                    tv7dayNum.setText("+20");
                    tv7dayInfo.setText("未发生异常");
                    view7day.setBackgroundResource(R.drawable.shape_plus_point_5);
                    tv7dayNum.setBackgroundResource(R.drawable.shape_plus_bg_1r);
                    tv7dayNum.setTextColor(UIUtils.getColor(R.color.color_plus_green));
                }
                //疑似故障
                if (healthyData.getEquipInfo().isHappenedFault()) {
                    healthScore -= 20;
                    tvYsgzNum.setText("-20");
                    tvYsgzInfo.setText("有疑似故障");
                    viewYsgz.setBackgroundResource(R.drawable.shape_reduce_point_5);
                    tvYsgzNum.setBackgroundResource(R.drawable.shape_reduce_bg_1r);
                    tvYsgzNum.setTextColor(UIUtils.getColor(R.color.color_reduce_red));
                } else {
                    tvYsgzNum.setText("+20");
                    tvYsgzInfo.setText("无疑似故障");
                    viewYsgz.setBackgroundResource(R.drawable.shape_plus_point_5);
                    tvYsgzNum.setBackgroundResource(R.drawable.shape_plus_bg_1r);
                    tvYsgzNum.setTextColor(UIUtils.getColor(R.color.color_plus_green));
                }
                //机器维护 0-无需维护 2-维护延迟 其他-按时维护
                if (healthyData.getEquipInfo().getMaintainDelay() == 2) {
                    healthScore -= 20;
                    tvJqwhNum.setText("-20");
                    tvJqwhInfo.setText("近期养护延迟");
                    viewJqwh.setBackgroundResource(R.drawable.shape_reduce_point_5);
                    tvJqwhNum.setBackgroundResource(R.drawable.shape_reduce_bg_1r);
                    tvJqwhNum.setTextColor(UIUtils.getColor(R.color.color_reduce_red));
                } else if (healthyData.getEquipInfo().getMaintainDelay() == 0) {
                    tvJqwhNum.setText("+20");
                    tvJqwhInfo.setText("无需养护");
                    viewJqwh.setBackgroundResource(R.drawable.shape_plus_point_5);
                    tvJqwhNum.setBackgroundResource(R.drawable.shape_plus_bg_1r);
                    tvJqwhNum.setTextColor(UIUtils.getColor(R.color.color_plus_green));
                } else {
                    tvJqwhNum.setText("+20");
                    tvJqwhInfo.setText("按时养护");
                    viewJqwh.setBackgroundResource(R.drawable.shape_plus_point_5);
                    tvJqwhNum.setBackgroundResource(R.drawable.shape_plus_bg_1r);
                    tvJqwhNum.setTextColor(UIUtils.getColor(R.color.color_plus_green));
                }
                //异常处理
                if (!healthyData.getEquipInfo().isDeclareInTime()) {
                    healthScore -= 20;
                    tvYcclNum.setText("-20");
                    tvYcclInfo.setText("异常未申报");
                    viewYccl.setBackgroundResource(R.drawable.shape_reduce_point_5);
                    tvYcclNum.setBackgroundResource(R.drawable.shape_reduce_bg_1r);
                    tvYcclNum.setTextColor(UIUtils.getColor(R.color.color_reduce_red));
                } else {
                    tvYcclNum.setText("+20");
                    tvYcclInfo.setText("异常申报良好");
                    viewYccl.setBackgroundResource(R.drawable.shape_plus_point_5);
                    tvYcclNum.setBackgroundResource(R.drawable.shape_plus_bg_1r);
                    tvYcclNum.setTextColor(UIUtils.getColor(R.color.color_plus_green));
                }
            }

            // Example: a high abnormal rate and a suspected fault, with everything else passing,
            // gives 100 - 20 - 20 = 60.
            csv_view.setValue(healthScore);

            // A new result drops the old factor selection and lists. If the factor tab is already
            // open, nothing reloads until the tab is switched again or the picker is used.
            selectedFactorIndex = 0;
            selectedFactorKey = "";
            factorInfos.clear();
            factorNames.clear();
            // getFactorInfos() may be null, in which case both factor lists stay empty.
            if (healthyData.getFactorInfos() != null) {
                factorInfos.addAll(healthyData.getFactorInfos());
            }
            // Builds the picker names in the same order as factorInfos, so the two lists stay
            // index-aligned.
            for (int i = 0; i < factorInfos.size(); i++) {
                factorNames.add(factorInfos.get(i).getFactorName());
            }

        } else {
            ToastUtils.showToast("");
            // On a null result the empty state is shown and healthyData stays null, so the scroll
            // listener never shows a device name.
            loadingLayout.onEmpty("暂无数据");
        }

    }

    @Override
    public void showMessage(String msg) {
        // Shows whatever text the presenter sends as a toast.
        ToastUtils.showToast(msg);
    }
}
