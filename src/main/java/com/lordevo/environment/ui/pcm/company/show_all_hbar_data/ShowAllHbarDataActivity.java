/*
 * Shows a horizontal stacked bar chart of device running states, either for one line on one day or
 * for a device list handed over in the intent. onLoadData picks the source: the intent list is
 * drawn directly; otherwise the line and date from the intent go through the presenter, which
 * answers through showProductLines and showDeviceStatus. Both paths refill deviceStatuses and pass
 * it to drawChart, which merges each device's status sequence into coloured stacked segments with
 * labels. Picking another line or date updates lineId or selectTime and requests the statuses
 * again. setupChart runs from initView, before any data is drawn.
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
import com.lordevo.environment.bean.GetLineDeviceStatusData.DeviceStatus;
import com.lordevo.environment.bean.GetProductLineList.ProductLineData;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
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

public class ShowAllHbarDataActivity extends BaseActivity<ShowAllHbarDataContract.ViewContract, ShowAllHbarPresenter> implements
        ShowAllHbarDataContract.ViewContract {

  @BindView(R.id.view_top)
  View viewTop;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_line_name)
  TextView tvLineName;
  @BindView(R.id.ll_line_name)
  LinearLayout llLineName;
  @BindView(R.id.tv_day)
  TextView tvDay;
  @BindView(R.id.ll_day)
  LinearLayout llDay;
  /**
   * Date sent with each status request: date-only form from the picker, today by default, or empty
   * when not opened from home.
   */
  String selectTime = "";
  @BindView(R.id.ll_top_line)
  LinearLayout ll_top_line;
  /**
   * Company whose lines are requested for the line picker.
   */
  String companyId = "";
  @BindView(R.id.chart_hbar)
  HorizontalBarChart chart_hbar;
  /**
   * Line id sent as configId in the status request; replaced when a line is picked.
   */
  String lineId = "";
  boolean fromHome = false;
  /**
   * Lines filled by showProductLines; picker positions index straight into this list.
   */
  List<ProductLineData> productLines = new ArrayList<>();
  /**
   * Picker labels, one per entry of productLines in the same order.
   */
  List<String> lineNames = new ArrayList<>();
  /**
   * The marker view receives this same list object, and the axis formatters read it on each call,
   * so it is refilled in place with clear and addAll rather than replaced.
   */
  List<DeviceStatus> deviceStatuses = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.ac_show_all_hbar_data;
  }

  @Override
  protected int getTopViewId() {
    return R.id.view_top;
  }

  @Override
  protected boolean isStatusBarDark() {
    return true;
  }

  private void initImmersionBar() {
    // Requests statuses for the logged-in user's id with the current lineId and selectTime; the
    // result comes back through showDeviceStatus.
    presenter.loadDeviceStatus(AppContext.getInstance().getTokenInfo().getId(), lineId, selectTime);
  }

  private void loadProductLines() {
    presenter.loadProductLines(companyId);
  }

  private void setupChart() {

    // 基础设置
    chart_hbar.setNoDataText("暂无数据");
    chart_hbar.setBackgroundColor(Color.WHITE);
    chart_hbar.setTouchEnabled(true);

    chart_hbar.setDrawGridBackground(false);
    chart_hbar.setHighlightFullBarEnabled(false);
    chart_hbar.setDragEnabled(true);
    chart_hbar.setScaleXEnabled(true);
    chart_hbar.setScaleYEnabled(false);
    chart_hbar.setPinchZoom(false);
    chart_hbar.setDoubleTapToZoomEnabled(false);
    chart_hbar.setDrawBarShadow(false);
    chart_hbar.setDrawValueAboveBar(false);

    chart_hbar.getAxisLeft().setEnabled(true);
    chart_hbar.getAxisRight().setEnabled(true);

    //底部不显示
    chart_hbar.getDescription().setEnabled(false);
    // Legend（图例）
    chart_hbar.getLegend().setEnabled(false);
    chart_hbar.setTouchHBar(true);

    // X轴设置
    final XAxis xAxis = chart_hbar.getXAxis();
    xAxis.setGranularity(1f);
    //设置字体大小
    xAxis.setTextSize(12f);
    xAxis.setTextColor(Color.parseColor("#666666"));
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);

    // Y轴 左 设置
    AxisBase axisLeft = chart_hbar.getAxisLeft();

    // Both value axes start at 0 so each stack begins at the chart edge; their maxima are set per
    // draw in drawChart.
    axisLeft.setAxisMinimum(0f);
    axisLeft.setGranularity(1f);
    // Left-axis labels are blanked; the right axis carries the time labels set in drawChart.
    axisLeft.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {

        return "";
      }
    });
    // Y轴 右 设置
    YAxis axisRight = chart_hbar.getAxisRight();
    axisRight.setGranularity(1f);
    axisRight.setAxisMinimum(0f);
    axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
  }

  /**
   * Builds one stacked bar per device by merging runs of equal consecutive statuses into segments
   * whose length is the run count. For example, statuses 1,1,2,2,2,1 give the stack [2,3,1].
   * validInd numbers the segments across all devices in draw order, and sortedIndex maps each such
   * number to its status so the dataset colours line up with the stacked values.
   */
  private void drawChart() {
    List<BarEntry> yVals = new ArrayList<>();
    // running colour index over all segments of all devices
    int validInd = 0;
    // Set from the first device with a non-empty status list and used as the maximum of both value
    // axes.
    int yAxisCount = 0;

    Map<Integer, Integer> sortedIndex = new HashMap<>();
    Map<Integer, Map<Integer, Integer>> pointRelation = new HashMap<>();
    for (int i = 0; i < deviceStatuses.size(); i++) {
      if (yAxisCount == 0) {
        yAxisCount = deviceStatuses.get(i).getRunningStatuses().size();
      }

      Map<Integer, Integer> map = new HashMap<>();
      Map<Integer, Integer> statusMap = new HashMap<>();

      // -1 marks that no status has been read yet for this device, so the first status always
      // opens segment 0.
      int lastStatus = -1;
      int ind = 0;
      for (int j = 0; j < deviceStatuses.get(i).getRunningStatuses().size(); j++) {
        int status = deviceStatuses.get(i).getRunningStatuses().get(j).getStatus();
        // Any of statuses 2, 5, 6 or 7 flags the device, which adds the error mark to its axis
        // label.
        if (status == 2 || status == 5 || status == 6 || status == 7) {
          deviceStatuses.get(i).setError(true);
        }
        //-1 开始
        if (lastStatus == -1) {
          map.put(ind, 1);
          statusMap.put(ind, status);
        } else {
          if (lastStatus == status) {
            if (map.containsKey(ind)) {
              map.put(ind, map.get(ind) + 1);
            } else {
              map.put(ind, 1);
              statusMap.put(ind, status);
            }
          } else {
            // A status change opens a new segment both in this device's local numbering and in the
            // global numbering.
            ind += 1;
            map.put(ind, 1);
            statusMap.put(ind, status);
            validInd += 1;
          }
        }

        // Written for every status, so each global segment number ends up holding the status of
        // its run.
        sortedIndex.put(validInd, status);
        lastStatus = status;
      }
      pointRelation.put(i, statusMap);
      // Moves past this device's last segment so the next device starts at a new number: two
      // devices with 3 and 2 segments use numbers 0 to 2 and 3 to 4.
      if (!map.isEmpty()) {
        validInd += 1;
      }
      // Keys run from 0 to size-1 with no gaps, so each run length lands at its segment position
      // in the stack.
      float[] array = new float[map.size()];
      for (Map.Entry<Integer, Integer> integerIntegerEntry : map.entrySet()) {
        array[integerIntegerEntry.getKey()] = integerIntegerEntry.getValue();

      }
      // The x value is the device index, which the X-axis formatter turns back into that device's
      // label.
      yVals.add(new BarEntry(i, array));

    }

    // 数据集设置
    BarDataSet set1 = new BarDataSet(yVals, "");
    set1.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {

        return "";
      }
    });
    // 设置柱状图颜色
    int[] colors = new int[sortedIndex.size()];
    for (Map.Entry<Integer, Integer> integerIntegerEntry : sortedIndex.entrySet()) {

      if (integerIntegerEntry.getValue() == 0) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#EDF0F4");
      }
      if (integerIntegerEntry.getValue() == 1) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#83CFFF");
      }
      if (integerIntegerEntry.getValue() == 2) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#FA3E25");
      }
      if (integerIntegerEntry.getValue() == 3) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#E4AD15");
      }
      if (integerIntegerEntry.getValue() == 4) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#DCDCDC");
      }
      if (integerIntegerEntry.getValue() == 5) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#F99172");
      }
      if (integerIntegerEntry.getValue() == 6) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#FFC301");
      }
      if (integerIntegerEntry.getValue() == 7) {
        colors[integerIntegerEntry.getKey()] = Color.parseColor("#FF8F1F");
      }
    }
    set1.setColors(colors);
    set1.setHighLightAlpha(20);
    set1.setHighlightEnabled(true);
    set1.setHighLightColor(Color.BLACK);

    BarData data = new BarData(set1);
    chart_hbar.setData(data);

    //标记
    MarkerView mv = new HBarClickMarkerView(this, deviceStatuses, pointRelation);
    // 设置图表对象到结果视图
    mv.setChartView(chart_hbar);
    // 关联到图表
    chart_hbar.setMarker(mv);

    // Both value axes span 0 to the status count, so a bar whose run lengths add up to that count
    // fills the full width.
    chart_hbar.getAxisLeft().setAxisMaximum(yAxisCount);
    chart_hbar.getAxisRight().setAxisMaximum(yAxisCount);
    if (deviceStatuses.size() != 0) {
      //y轴时间设置
      if (deviceStatuses.get(0).getRunningStatuses() != null) {
        // Right-axis value n is labelled with the time of the first device's nth status; negative
        // or out-of-range values get no label.
        chart_hbar.getAxisRight().setValueFormatter(new ValueFormatter() {
          @Override
          public String getFormattedValue(float value) {
            if (value < 0) {
              return "";
            }
            int ind = (int) value;
            if (ind < deviceStatuses.get(0).getRunningStatuses().size()) {
              if (ind == deviceStatuses.get(0).getRunningStatuses().size()) {
                return "";
              }
              return deviceStatuses.get(0).getRunningStatuses().get(ind).getTime();
            }
            return "";
          }
        });
      }
      //x轴数据设置
      XAxis xAxis = chart_hbar.getXAxis();

      xAxis.setLabelCount(deviceStatuses.size());
      // With more than six devices the chart grows 20dp per extra device from a 210dp base: 10
      // devices give 210 + 20*4 = 290dp.
      int i = deviceStatuses.size() - 6;
      if (deviceStatuses.size() > 6) {
        int height = UIUtils.dpToPx(210 + 20 * i);
        ViewGroup.LayoutParams layoutParams = chart_hbar.getLayoutParams();
        layoutParams.height = height;
        chart_hbar.setLayoutParams(layoutParams);
      } else {
        int height = UIUtils.dpToPx(210);
        ViewGroup.LayoutParams layoutParams = chart_hbar.getLayoutParams();
        layoutParams.height = height;
        chart_hbar.setLayoutParams(layoutParams);
      }
      // Label is the device name, then a tag chosen by effect (0, 1, or any other value), then the
      // error mark when drawChart flagged the device.
      xAxis.setValueFormatter(new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
          if (value < 0) {
            return "";
          }
          int ind = (int) value;
          if (ind < deviceStatuses.size()) {
            if (ind == deviceStatuses.size()) {
              return "";
            }
            int lType = deviceStatuses.get(ind).getEffect();
            String s = lType == 0 ? "(产)" : lType == 1 ? "(治)" : "(总电)";
            String s2 = deviceStatuses.get(ind).isError() ? "<异常>" : "";
            return deviceStatuses.get(ind).getEquipName()+s+s2;
          }
          return "";

        }
      });
    }
    // 动画
    chart_hbar.animateY(1200);
  }

  @OnClick({R.id.ll_line_name, R.id.ll_day})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_line_name:
        // With no lines loaded, a tap only starts the fetch; showProductLines just stores the
        // result, so the picker opens on a later tap.
        if (productLines.size() == 0) {
          LoadingUtils.show(this, "");
          loadProductLines();
        } else {
          showLinePicker();
        }
        break;
      case R.id.ll_day:
        // The picker is bounded by today; the chosen date is stored date-only for the request,
        // shown in display form, and the statuses are reloaded.
        DialogUtils.showDatePickerWithRange(this, selectTime, DateUtils.getToday(), new DialogUtils.DateSelectListener() {
          @Override
          public void onDateSelected(Date date) {
            String dateStr = DateUtils.formatDate(date);
            selectTime = DateUtils.toDateOnly(dateStr);
            tvDay.setText(DateUtils.toDisplayDate(dateStr));
            initImmersionBar();
          }

          @Override
          public void cancel() {

          }
        });
        break;
    }
  }

  /**
   * Last picked position, used as the picker's initial selection; it starts at 0 whatever lineId
   * came in the intent.
   */
  private int selectedLineIndex = 0;

  private void showLinePicker() {
    // Names are built only while the list is empty, so they follow productLines as it was when the
    // picker first opened.
    if (lineNames.size() == 0) {
      for (ProductLineData productLine :
              productLines) {
        lineNames.add(productLine.getConfigName());
      }
    }
    DialogUtils.showStringPicker(this, "选择监管线", lineNames, selectedLineIndex, (position, text) -> {
      selectedLineIndex = position;
      tvLineName.setText(text);
      // The picker position indexes productLines to find the id for the new request.
      lineId = productLines.get(selectedLineIndex).getConfigId();
      initImmersionBar();
    });
  }

  @Override
  public void showProductLines(List<ProductLineData> productLineList) {
    // Replaces the contents; the picker does not open from here.
    productLines.clear();
    productLines.addAll(productLineList);
  }

  @Override
  public void showDeviceStatus(List<DeviceStatus> deviceStatus) {
    deviceStatuses.clear();
    deviceStatuses.addAll(deviceStatus);
    // An empty result clears the chart instead of drawing it. The null check covers the field
    // being cleared by unbind.
    if (deviceStatuses.size() == 0) {
      if (chart_hbar != null) {
        chart_hbar.clear();
      }
    }else {
      //画图
      drawChart();
    }
  }

  @Override
  protected ShowAllHbarPresenter createPresenter() {
    return new ShowAllHbarPresenter(this);
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showToast(message);
  }

  @Override
  public void showErrorCode(int code) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  protected void initView() {
    // The chart is configured here, before onLoadData can draw into it.
    initBlackToolbar(toolbar);
    setupChart();

  }

  @Override
  protected void onLoadData() {
    //判断是否从详情过来
    boolean fromDetail = getIntent().getBooleanExtra("isFromDetail", false);
    if (fromDetail) {
      // The detail path hides the line and date selectors and draws only the list it was given,
      // without any request.
      ll_top_line.setVisibility(View.GONE);
      List<DeviceStatus> d = (List<DeviceStatus>) getIntent().getSerializableExtra("DeviceStatusList");
      if (d != null) {
        deviceStatuses.clear();
        deviceStatuses.addAll(d);
        if (deviceStatuses.size() == 0) {
          if (chart_hbar != null) {
            chart_hbar.clear();
          }
        }else {
          //画图
          drawChart();
        }
      }else {
        // A missing list extra leaves the chart empty.
        if (chart_hbar != null) {
          chart_hbar.clear();
        }
      }
    }else {
      companyId = getIntent().getStringExtra("companyId");
      lineId = getIntent().getStringExtra("lineId");
      selectTime = getIntent().getStringExtra("selectTime");
      fromHome = getIntent().getBooleanExtra("isFromHome", false);
      String lineName = getIntent().getStringExtra("lineName");
      tvLineName.setText(lineName);
      if (TextUtils.isEmpty(selectTime)) {
        // An empty or missing date defaults to today, which also fills the day label.
        selectTime = DateUtils.getToday();
      }
      tvDay.setText(DateUtils.toDisplayDate(selectTime));
      // Unless opened from home, the day row is hidden and selectTime emptied after the label is
      // set, so the status request carries an empty date.
      if (!fromHome) {
        llDay.setVisibility(View.GONE);
        selectTime = "";
      }
      // Lines are fetched up front so that a later tap on the line row can open the picker at
      // once.
      loadProductLines();
      initImmersionBar();
    }
  }
}
