/*
 * Draws a three-line trend chart for a list of TrendData items that another screen passes in
 * through the intent. initView applies the fixed chart styling. onLoadData then reads the list and
 * a day count, sets the title and calls refreshChart. refreshChart rebuilds all series from
 * trendList using x = list index: risk goes on the right axis, and report and feedback share the
 * left axis. The two toggle rows flip showReport or showFeedBack and redraw. The fields trendList,
 * the entry lists and the flags are shared state that every redraw reads again.
 */
package com.lordevo.environment.ui.pcm.company.three_line_chart_detail;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.TrendData;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.ui.pcm.company.adjust_record.AdjustRecordActivity;
import com.lordevo.environment.views.Line3DetailClickMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvabex.baselib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 三线趋势 详情
 */
public class ThreeLineChartDetailActivity extends BaseActivity {

    //----------------------- BindView Start --------------------
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chart_line)
    LineChart chartLine;
    @BindView(R.id.iv_check_ycsbl)
    ImageView ivCheckYcsbl;
    @BindView(R.id.rl_ycsbl)
    RelativeLayout rlYcsbl;
    @BindView(R.id.iv_check_ycfkl)
    ImageView ivCheckYcfkl;
    @BindView(R.id.rl_ycfkl)
    RelativeLayout rlYcfkl;
    //----------------------- BindView End --------------------

    ArrayList<Entry> riskEntries = new ArrayList<>();
    /**
     * Point lists for the series (riskEntries sits just above). They are cleared at the start of
     * each non-empty refresh, so a redraw rebuilds them from trendList instead of appending to the
     * previous points.
     */
    ArrayList<Entry> reportEntries = new ArrayList<>();
    ArrayList<Entry> feedBackEntries = new ArrayList<>();


    /**
     * Visibility of the two left-axis lines. Both start true, so the first draw shows all three
     * lines. onViewClicked flips them, and refreshChart and the marker both read them.
     */
    boolean showReport = true;
    boolean showFeedBack = true;

    /**
     * Replaced from the intent extra in onLoadData. The axis formatters and the marker read it by
     * index, so x equals the list position.
     */
    List<TrendData> trendList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_three_line_chart_detail;
    }

    @Override
    protected ThreeLineChartDetailPresenter createPresenter() {
        return new ThreeLineChartDetailPresenter(this);
    }

    /**
     * One-time chart setup that does not depend on data. It runs from initView, before onLoadData
     * fills the chart.
     */
    private void initImmersionBar() {
        chartLine.setBackgroundColor(Color.WHITE);
        chartLine.setNoDataText("暂无数据");
        Description description = chartLine.getDescription();
        description.setEnabled(false);
        chartLine.setTouchEnabled(true);
        chartLine.setDrawGridBackground(false);
        chartLine.setDragEnabled(true);
        chartLine.setScaleXEnabled(true);
        chartLine.setScaleYEnabled(true);
        chartLine.setDragYEnabled(true);
        YAxis rightAxis = chartLine.getAxisRight();
        rightAxis.setEnabled(true);
        chartLine.setPinchZoom(false);
        chartLine.setDoubleTapToZoomEnabled(false);
        Legend legend = chartLine.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = chartLine.getXAxis();
        xAxis.setLabelCount(6);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Replaces the whole chart data. It runs after loading and again after every toggle, so it
     * must rebuild from trendList each time. An empty list clears the chart, which lets its
     * no-data text show.
     */
    private void refreshChart() {
        if (trendList.size() == 0) {
            if (chartLine != null) chartLine.clear();
            return;
        }

        riskEntries.clear();
        reportEntries.clear();
        feedBackEntries.clear();

        // Largest risk value, for the right axis. Starting at 0 means all-zero or negative data
        // leaves it at 0, and that selects the fixed maximum of 1 further down.
        double rightMax = 0;

        for (int i = 0; i < trendList.size(); i++) {
            riskEntries.add(new Entry(i, (float) trendList.get(i).getExptRisk()));
            if (rightMax < trendList.get(i).getExptRisk()) {
                rightMax = trendList.get(i).getExptRisk();
            }
        }

        // One maximum covers both report and feedback because they share the left axis. It is
        // taken over both series even when one is hidden, so toggling a line does not rescale the
        // left axis.
        double leftMax = 0;
        for (int i = 0; i < trendList.size(); i++) {
            double report = trendList.get(i).getExptReport();
            if (leftMax < report) leftMax = report;

            reportEntries.add(new Entry(i, (float) report));
        }
        for (int i = 0; i < trendList.size(); i++) {
            double back = trendList.get(i).getExptFeedBack();
            if (leftMax < back) leftMax = back;

            feedBackEntries.add(new Entry(i, (float) back));
        }

        // Risk series, bound to the right axis so its scale is independent of the percentage
        // lines. It uses smoothed cubic curves with no circles or value labels, and only a
        // vertical highlight line shows on tap.
        LineDataSet lineDataSet = new LineDataSet(riskEntries, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(Color.parseColor("#FF6C40"));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(Color.parseColor("#1890FF"));

        // Report series, styled like the risk line but bound to the left axis and drawn in its own
        // color.
        LineDataSet lineDataSet2 = new LineDataSet(reportEntries, "");
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet2.setCubicIntensity(0.2f);
        lineDataSet2.setDrawFilled(false);
        lineDataSet2.setDrawCircles(false);
        lineDataSet2.setLineWidth(2f);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setColor(Color.parseColor("#1890FF"));
        lineDataSet2.setDrawHorizontalHighlightIndicator(false);
        lineDataSet2.setHighLightColor(Color.parseColor("#1890FF"));

        LineDataSet lineDataSet3 = new LineDataSet(feedBackEntries, "");
        lineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet3.setCubicIntensity(0.2f);
        lineDataSet3.setDrawFilled(false);
        lineDataSet3.setDrawCircles(false);
        lineDataSet3.setLineWidth(2f);
        lineDataSet3.setDrawValues(false);
        lineDataSet3.setColor(Color.parseColor("#FFCC01"));
        lineDataSet3.setDrawHorizontalHighlightIndicator(false);
        lineDataSet3.setHighLightColor(Color.parseColor("#1890FF"));

        // Risk is always added, while the other two are added only when their flag is set. Hiding
        // a line therefore removes it from the data rather than just making it invisible.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        if (showReport) dataSets.add(lineDataSet2);
        if (showFeedBack) dataSets.add(lineDataSet3);

        LineData data = new LineData(dataSets);
        chartLine.setData(data);

        // Each label is the date text of the item at that index. The value is truncated to an int,
        // so 2.0 maps to trendList.get(2). Ticks below 0 or at or past the list size get an empty
        // label, which avoids an out-of-range get.
        XAxis xAxis = chartLine.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) return "";
                if (value < trendList.size()) {
                    TrendData trendData = trendList.get((int) value);
                    return trendData.getDate_MD();
                }
                return "";
            }
        });


        // The left top gets 0.06 of headroom, so a leftMax of 0.5 gives an axis maximum of 0.56.
        // All-zero data uses 1 so the axis still has a range.
        YAxis leftAxis = chartLine.getAxisLeft();
        if (leftMax == 0) leftAxis.setAxisMaximum(1);
        else leftAxis.setAxisMaximum((float) (leftMax + 0.06));
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(6);
        leftAxis.setGridColor(Color.parseColor("#e5e5e5"));
        leftAxis.setTextColor(Color.parseColor("#999999"));
        // Left labels are percentages capped at 100: a tick at 123.4 is formatted as 100 followed
        // by %. Negative ticks get no label.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) return "";
                double percent = value > 100 ? 100 : value;
                return KeyboardUtils.formatNumber(percent) + "%";
            }
        });

        // The right axis has no grid lines, so only the left grid shows. Its maximum is fixed only
        // when every risk value is 0; otherwise the chart scales it from the data.
        YAxis rightAxis = chartLine.getAxisRight();
        rightAxis.setLabelCount(6);
        rightAxis.setAxisMinimum(0);
        rightAxis.setTextColor(Color.parseColor("#999999"));
        rightAxis.setDrawGridLines(false);
        if (rightMax == 0) rightAxis.setAxisMaximum(1);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) return "";
                return "" + KeyboardUtils.formatNumber((double) value);
            }
        });

        // A new marker is built on each refresh so that it receives the current list and
        // visibility flags.
        MarkerView marker = new Line3DetailClickMarkerView(this, trendList, showFeedBack, showReport);
        marker.setChartView(chartLine);
        chartLine.setMarker(marker);

        // The left-to-right draw animation replays over 1000 ms on every refresh, including after
        // each toggle.
        chartLine.animateX(1000);
    }

    @Override
    protected void initView() {

        initBlackToolbar(toolbar);
        initImmersionBar();
    }

    @Override
    protected void onLoadData() {
        // Replaces the empty default list with the items sent under the list extra. The unchecked
        // cast depends on the sender storing a List of TrendData there.
        trendList = (List<TrendData>) getIntent().getSerializableExtra("list");
        // The day count only picks the title. A value of 1, or a missing extra, gives the
        // single-day title; any other value, such as 7, gives 7 followed by the multi-day suffix.
        int day = getIntent().getIntExtra("day", 1);
        if (day == 1) {
            tvTitle.setText("单日趋势");
        } else {
            tvTitle.setText(day + "日趋势");
        }
        refreshChart();
    }

    /**
     * Three views share this handler through the generated binding. Each row click flips its flag,
     * swaps that row's check icon to match and redraws the chart.
     */
    @OnClick({R.id.tv_record, R.id.rl_ycsbl, R.id.rl_ycfkl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                openActivity(AdjustRecordActivity.class);
                break;
            case R.id.rl_ycsbl:
                showReport = !showReport;
                ivCheckYcsbl.setImageResource(showReport ? R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
                refreshChart();
                break;
            case R.id.rl_ycfkl:
                showFeedBack = !showFeedBack;
                ivCheckYcfkl.setImageResource(showFeedBack ? R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
                refreshChart();
                break;
        }
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }
}
