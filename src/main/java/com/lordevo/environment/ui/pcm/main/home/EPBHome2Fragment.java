/*
 * Runs a home screen that shows company markers on an AMap map, summary figures, risk-level
 * counts, a notice banner and a three-line trend chart drawn with MPAndroidChart. initData
 * prepares the map and the empty chart. loadData and pull-to-refresh then call loadHomeData, which
 * asks HomeDataPresenter for several data sets. The presenter answers through the
 * HomeContract2.View callbacks: showCompanyList rebuilds the markers, showTrend rebuilds the
 * chart, and the other show methods fill text views. Marker selection is shared state between
 * onMarkerClick, onMapClick, setItemSelected and updateMapMarkerData, held in mLastSelectMarker
 * and mNeedClickMap.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyInfoWindowAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetEPBTopNumData;
import com.lordevo.environment.bean.RiskCompanyCount;
import com.lordevo.environment.bean.TrendData;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.ui.pcm.company.three_line_chart_detail.ThreeLineChartDetailActivity;
import com.lordevo.environment.ui.pcm.epb.risk_company_list.RiskCompanyListActivity;
import com.lordevo.environment.views.Home3LineClickMarkerView;
import com.lordevo.environment.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;
import com.norvabex.baselib.views.ShadowLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated home screen with company markers on the map, a three-line trend chart and risk
 * counts, filled by HomeDataPresenter through HomeContract2.View.
 */
@Deprecated
public class EPBHome2Fragment
    extends BaseFragment<HomeContract2.View, HomeDataPresenter>
    implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, HomeContract2.View,
    AMap.OnMapClickListener {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.refreshlayout) SmartRefreshLayout refreshlayout;
  @BindView(R.id.scroll_view) NestedScrollView scrollView;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.view_ebp_home_top4) View viewEbpHomeTop4;
  @BindView(R.id.tv_division_name) TextView tv_division_name;
  @BindView(R.id.tv_product_line_count) TextView tvProductLineCount;
  @BindView(R.id.tv_control_line_count) TextView tvControlLineCount;
  @BindView(R.id.tv_product_device_count) TextView tvProductDeviceCount;
  @BindView(R.id.tv_zw_device_count) TextView tvZwDeviceCount;
  @BindView(R.id.ll_err_company) LinearLayout llErrCompany;
  @BindView(R.id.ll_all_company) LinearLayout llAllCompany;
  @BindView(R.id.tv_err_ss_company_num) TextView tvErrSsCompanyNum;
  @BindView(R.id.tv_err_today_company_num) TextView tvErrTodayCompanyNum;
  @BindView(R.id.tv_lj_yc_num) TextView tvLjYcNum;
  @BindView(R.id.tv_company_num) TextView tvCompanyNum;
  @BindView(R.id.rl_ss_err_company) RelativeLayout rlSsErrCompany;
  @BindView(R.id.rl_jt_err_company) RelativeLayout rlJtErrCompany;
  @BindView(R.id.sl_top_err) ShadowLayout slTopErr;
  @BindView(R.id.tv_ssyd1) TextView tvSsyd1;
  @BindView(R.id.iv_member_info) ImageView ivMemberInfo;
  @BindView(R.id.tv_gfx_count) TextView tvGfxCount;
  @BindView(R.id.tv_zfx_count) TextView tvZfxCount;
  @BindView(R.id.tv_dfx_count) TextView tvDfxCount;
  @BindView(R.id.tv_wfx_count) TextView tvWfxCount;
  @BindView(R.id.tv_gg_content) TextView tvGgContent;
  @BindView(R.id.iv_gg_ts) ImageView ivGgTs;
  @BindView(R.id.iv_gg_close) ImageView ivGgClose;
  @BindView(R.id.rl_gg) RelativeLayout rlGg;
  /**
   * Both wrappers receive the enclosing scroll view in initData, before the map and chart are set
   * up.
   */
  @BindView(R.id.mrl_chart) MapRelativeLayout mrl_chart;
  @BindView(R.id.map_rl) MapRelativeLayout map_rl;
  @BindView(R.id.tv_see_company) TextView tvSeeCompany;
  @BindView(R.id.map_view) MapView mMapView;

  @BindView(R.id.chart_line) LineChart chartLine;
  @BindView(R.id.tv_see_more_chart_line) TextView tvSeeMoreChartLine;
  @BindView(R.id.tv_line_select_time) TextView tvLineSelectTime;

  /************************************************* MAP *************************************************/
  String noticeLink;
  /**
   * Taken from mMapView in setupMap and stays null until then, or for good if the map view is
   * missing.
   */
  private AMap aMap;

  /*************************************************Chart Line *************************************************/
  private RiskCompanyCount riskCompanyCount;
  /**
   * The marker that currently shows the selected icon. setItemSelected sets or clears it, and
   * updateMapMarkerData drops it before markers are removed.
   */
  private Marker mLastSelectMarker;
  /**
   * One entry list per chart line; x is the index into mData. The lists are cleared and refilled
   * on each chart update.
   */
  ArrayList<Entry> chartEntries1 = new ArrayList<>();
  ArrayList<Entry> chartEntries2 = new ArrayList<>();
  ArrayList<Entry> chartEntries3 = new ArrayList<>();
  /**
   * Picker options, created on the first tap; position 0 and position 1 map to day 1 and day 7.
   */
  List<String> chartLineTimeList = new ArrayList<>();
  /**
   * Kept in step with day: position 0 gives day 1 and position 1 gives day 7. day is sent to
   * loadTrend and to the detail activity.
   */
  int selectedTimePosition = 0;
  int day = 1;

  /**
   * Trend points from showTrend. The x-axis formatter and the marker view read it by index, so it
   * must match the chart entries currently drawn.
   */
  List<TrendData> mData = new ArrayList<>();
  /**
   * Companies from showCompanyList; only those with a nonzero latitude get an entry in
   * mMarkerList, so the two lists' indexes need not line up.
   */
  List<CompanyList.Company> mCompanyPointList = new ArrayList<>();
  List<Marker> mMarkerList = new ArrayList<>();

  /**
   * 仅首次加载时自动高亮告警点
   */
  boolean autoHighlight = true;

  /**
   * Intentionally empty; this screen shows top numbers through showEpbDetail instead.
   */
  @Override
  public void showEpbTopNum(GetEPBTopNumData.EPBTopNumData epbTopNumData) {
  }

  @Override
  public void showErrorCode(int code) {
    // Only code 69681 is handled: the trend list and chart are emptied, while every other code is
    // ignored here.
    if (code == 69681) {
      mData.clear();
      if (chartLine != null) chartLine.clear();
    }
  }

  @Override
  public void showNotice(String title, String content, String link) {
    // The previous link is passed in, and the value EPBHomeFragment.showNotice returns replaces
    // noticeLink, which the banner tap then uses.
    noticeLink = EPBHomeFragment.showNotice(activity, rlGg, tvGgContent, noticeLink, title, content, link);
  }

  /**
   * Set to false when a marker is selected. The first map click after that only flips it to true;
   * the second click hides the info window.
   */
  private boolean mNeedClickMap;

  /**
   * 加载地图
   */
  private void setupMap(Bundle savedInstanceState) {
    // Without a map view the whole setup is skipped and aMap stays null.
    if (mMapView == null) return;
    // MapView must receive onCreate with the saved state before getMap; the other lifecycle calls
    // are forwarded in onResume, onPause, onDestroy and onSaveInstanceState.
    mMapView.onCreate(savedInstanceState);

    aMap = mMapView.getMap();

    // Applies the custom style read from assets before the camera is positioned.
    setupLocalStyle();

    // Sets zoom level 9 at once; the centre is then animated to a fixed default coordinate, and
    // updateMapMarkerData later recentres on the first company marker.
    aMap.moveCamera(CameraUpdateFactory.zoomTo(9));

    aMap.getUiSettings().setZoomControlsEnabled(false);

    if (aMap != null) {
      aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.123332, 120.213354)));
      aMap.setOnMarkerClickListener(this);
      aMap.setOnInfoWindowClickListener(this);
      // Info window contents for markers come from CompanyInfoWindowAdapter, which is built with
      // the activity.
      aMap.setInfoWindowAdapter(new CompanyInfoWindowAdapter(activity));

      aMap.setOnMarkerClickListener(this);
      aMap.setOnMapClickListener(this);
    }
  }

  /**
   * 加载本地样式
   */
  private void setupLocalStyle() {
    // If opening or reading either asset throws, the exception is only printed and the matching
    // buffer can stay null before it is passed to the style options.
    byte[] buffer = null;
    byte[] buffer2 = null;
    InputStream is = null;
    InputStream is2 = null;
    try {
      is = activity.getAssets().open("style.data");
      // Each buffer is sized by available() and filled with a single read call.
      int lenght = is.available();
      buffer = new byte[lenght];
      is.read(buffer);

      is2 = activity.getAssets().open("style_extra.data");
      buffer2 = new byte[is2.available()];
      is2.read(buffer2);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Both streams are closed in finally, whether or not reading succeeded.
      try {
        if (is != null) {
          is.close();
        }
        if (is2 != null) {
          is2.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // Style data and extra data are applied together in one options object.
    CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
    customMapStyleOptions.setStyleData(buffer);
    customMapStyleOptions.setStyleExtraData(buffer2);
    aMap.setCustomMapStyle(customMapStyleOptions);
  }

  //点击企业标记
  @Override
  public boolean onMarkerClick(Marker marker) {
    // Resets the previous selection first, so at most one marker shows the selected icon.
    if (mLastSelectMarker != null) {
      setItemSelected(mLastSelectMarker, true);
    }
    // Switches this marker to its selected icon and records it in mLastSelectMarker.
    setItemSelected(marker, false);
    // Returning false leaves the click unconsumed, so the map's default marker handling, such as
    // showing the info window, still runs.
    return false;
  }

  @OnClick({
      R.id.iv_gg_close, R.id.rl_gg, R.id.iv_member_info, R.id.ll_all_company, R.id.rl_ss_err_company,
      R.id.rl_jt_err_company, R.id.ll_gfx_content, R.id.ll_zfx_content, R.id.ll_dfx_content, R.id.ll_wfx_content,
      R.id.tv_see_more_chart_line, R.id.tv_line_select_time, R.id.tv_see_company
  })
  public void onViewClicked(View view) {
    // Clicks for which isFastClick returns true are dropped before any handling.
    if (isFastClick()) return;
    switch (view.getId()) {
      // The summary link and the high-risk row open the list with counts only and no riskStatus.
      // The rows below add riskStatus 2, 3 or 4. riskCompanyCount is null until
      // showRiskCompanyCount has run.
      case R.id.tv_see_company:
      case R.id.ll_gfx_content:
          Intent intent = new Intent(activity, RiskCompanyListActivity.class);
          intent.putExtra("mRiskCompanyCount", riskCompanyCount);
          startActivity(intent);
        break;
      case R.id.ll_zfx_content:
          intent = new Intent(activity, RiskCompanyListActivity.class);
          intent.putExtra("riskStatus", 2);
          intent.putExtra("mRiskCompanyCount", riskCompanyCount);
          startActivity(intent);
        break;
      case R.id.ll_dfx_content:
          intent = new Intent(activity, RiskCompanyListActivity.class);
          intent.putExtra("riskStatus", 3);
          intent.putExtra("mRiskCompanyCount", riskCompanyCount);
          startActivity(intent);
        break;
      case R.id.ll_wfx_content:
          intent = new Intent(activity, RiskCompanyListActivity.class);
          intent.putExtra("riskStatus", 4);
          intent.putExtra("mRiskCompanyCount", riskCompanyCount);
          startActivity(intent);
        break;
      case R.id.rl_jt_err_company:
        // These rows do not navigate here; they post an integer code through EventBusUtils for
        // whichever subscriber handles it.
        EventBusUtils.post(4114);
        break;
      case R.id.rl_ss_err_company:
        EventBusUtils.post(4112);
        break;
      case R.id.ll_all_company:
        EventBusUtils.post(4101);
        break;

      case R.id.iv_gg_close:
          // Hides the banner and stores false under a key that ends with the app's version name,
          // so the choice is kept per app version.
          rlGg.setVisibility(View.GONE);
          String vison = KeyboardUtils.getVersionName(activity);
          SharedPrefsCache.putBoolean(context,  "ISSHOWNOTICE_" + vison, false);

        break;

      case R.id.rl_gg:
          // When isPackageInstalled matches, the link is emptied before the dialog is built and stays
          // empty for later taps. Spaces in the notice text become line breaks in the dialog.
          if (!TextUtils.isEmpty(noticeLink)) {
            if (KeyboardUtils.isPackageInstalled(activity, "com.qyyc.aec")) {
              noticeLink = "";
            }
          }
          LoadingUtils.createNoticeDialog(activity, "", tvGgContent.getText().toString().replace(" ", "\n"), noticeLink).show();
        break;

      case R.id.iv_member_info:
        EventBusUtils.post(4147);
        break;
      case R.id.tv_line_select_time:
          // Options are added only while the list is empty, so repeated taps do not duplicate
          // them; their order fixes the position-to-day mapping.
          if (chartLineTimeList.size() == 0) {
            chartLineTimeList.add("单日趋势");
            chartLineTimeList.add("7日趋势");
          }
          DialogUtils.showStringPicker(activity, "选择时长", chartLineTimeList, selectedTimePosition,
          new DialogUtils.OptionSelectListener() {
            @Override
            public void onItemSelected(int pos, String timeStr) {
              // Picking the option that is already selected does nothing, so no reload is
              // triggered.
              if (selectedTimePosition != pos) {
                selectedTimePosition = pos;
                if (selectedTimePosition == 0) {
                  day = 1;
                }
                if (selectedTimePosition == 1) {
                  day = 7;
                }
                tvLineSelectTime.setText(timeStr);
                // A loading indicator is shown before the request; the reply arrives through
                // showTrend or showErrorCode.
                LoadingUtils.show(activity, "加载中...");
                requestTrendData();
              }
            }
          });
        break;
      case R.id.tv_see_more_chart_line:
          Intent instShowDetail = new Intent(activity, ThreeLineChartDetailActivity.class);
          // The cast holds because mData is only ever cleared and refilled, so it stays the
          // ArrayList it was created as.
          instShowDetail.putExtra("list", (Serializable) mData);
          instShowDetail.putExtra("day", day);
          startActivity(instShowDetail);
        break;
      default:
        break;
    }
  }

  @Override
  public void loadData() {
    // The title comes from the token info, when it exists.
    if (AppContext.getInstance().getTokenInfo() != null) {
      tvTitle.setText(AppContext.getInstance().getTokenInfo().getGovernmentName());
    }

    // loadHomeData checks the token itself, so without one no request is sent.
    loadHomeData();
  }

  @Override
  public void initView() {
    refreshlayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sets the presenter's loading flag before reloading; hideLoading ends the refresh
        // animation.
        presenter.setLoading(true);
        loadHomeData();
      }
    });
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    map_rl.setScrollView(scrollView);
    mrl_chart.setScrollView(scrollView);
    //设置个性化地图
    setupMap(savedInstanceState);
    //设置Line图表
    initChartLine();
  }

  /*********************************************** 折线统计图 ***********************************************/
  private void updateChartLineData() {
    // An empty list clears the chart and returns early; the entry lists keep their old points
    // until the next non-empty update.
    if (mData.size() == 0) {
      if (chartLine != null) chartLine.clear();
      return;
    }
    chartEntries1.clear();
    chartEntries2.clear();
    chartEntries3.clear();

    // maxRiskItem is the peak of the risk line on the right axis. maxRiskValue is the peak across
    // the report and feedback lines, which share the left axis.
    double maxRiskItem = 0, maxRiskValue = 0;
    int maxRiskIndex = -1; //记录第几条是需要警报显示的

    //预警
    for (int i = 0; i < mData.size(); i++) {
      // x is the list index and y is the risk value cast to float, so point i lines up with
      // mData.get(i).
      float y = (float) mData.get(i).getExptRisk();
      chartEntries1.add(new Entry(i, y));
      //记录是几点几告警的
      if (mData.get(i).getExtraContent() != null && !TextUtils.isEmpty(mData.get(i).getExtraContent())) {
        // The last index with non-empty extra content wins; with extra content at indexes 2 and 5,
        // maxRiskIndex ends as 5.
        maxRiskIndex = i;
      }
      //找到最大值
      if (maxRiskItem < mData.get(i).getExptRisk()) {
        maxRiskItem = mData.get(i).getExptRisk();
      }
    }
    //上报率
    for (int i = 0; i < mData.size(); i++) {
      // The report and feedback loops both raise maxRiskValue, so the left axis fits whichever of
      // the two is larger.
      double exptReport = mData.get(i).getExptReport();
      //找到最大值
      if (maxRiskValue < exptReport) {
        maxRiskValue = exptReport;
      }
      chartEntries2.add(new Entry(i, (float) exptReport));
    }
    //反馈率
    for (int i = 0; i < mData.size(); i++) {
      double exptFeedBack = mData.get(i).getExptFeedBack();
      //找到最大值
      if (maxRiskValue < exptFeedBack) {
        maxRiskValue = exptFeedBack;
      }
      chartEntries3.add(new Entry(i, (float) exptFeedBack));
    }

    //单条线样式
    LineDataSet dataSet1 = new LineDataSet(chartEntries1, "");
    dataSet1.setAxisDependency(YAxis.AxisDependency.RIGHT);  //指定右边Y轴
    dataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    dataSet1.setCircleRadius(0.5f);
    dataSet1.setCubicIntensity(0.2f);
    dataSet1.setDrawFilled(false);
    dataSet1.setDrawCircles(false); //是否在拐点上绘制圆
    dataSet1.setLineWidth(2f); // 线宽
    dataSet1.setDrawValues(false); // 是否显示数据值
    dataSet1.setColor(Color.parseColor("#FF6C40"));
    dataSet1.setDrawHorizontalHighlightIndicator(false); //取消水平指示线
    dataSet1.setHighLightColor(Color.parseColor("#1890FF"));
    //单条线样式
    LineDataSet dataSet2 = new LineDataSet(chartEntries2, "");
    dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);  //指定左边Y轴
    dataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    dataSet2.setCircleRadius(0.5f);
    dataSet2.setCubicIntensity(0.2f);
    dataSet2.setDrawFilled(false);
    dataSet2.setDrawCircles(false); //是否在拐点上绘制圆
    dataSet2.setLineWidth(2f); // 线宽
    dataSet2.setDrawValues(false); // 是否显示数据值
    dataSet2.setColor(Color.parseColor("#1890FF"));
    dataSet2.setDrawHorizontalHighlightIndicator(false); //取消水平指示线
    dataSet2.setHighLightColor(Color.parseColor("#1890FF"));
    //单条线样式
    LineDataSet dataSet3 = new LineDataSet(chartEntries3, "");
    dataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);  //指定左边Y轴
    dataSet3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    dataSet3.setCircleRadius(0.5f);
    dataSet3.setCubicIntensity(0.2f);
    dataSet3.setDrawFilled(false);
    dataSet3.setDrawCircles(false); //是否在拐点上绘制圆
    dataSet3.setLineWidth(2f); // 线宽
    dataSet3.setDrawValues(false); // 是否显示数据值
    dataSet3.setColor(Color.parseColor("#FFCC01"));
    dataSet3.setDrawHorizontalHighlightIndicator(false); //取消水平指示线
    dataSet3.setHighLightColor(Color.parseColor("#1890FF"));

    //把三条曲线设置进去
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    // Sets are added in the order risk, report, feedback, so dataset index 0 is the risk line that
    // the automatic highlight below targets.
    dataSets.add(dataSet1);
    dataSets.add(dataSet2);
    dataSets.add(dataSet3);

    LineData data = new LineData(dataSets);
    chartLine.setData(data);

    chartLine.getXAxis().setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        // Maps an x value back to a date label. For example, with 5 points, 2.0 gives
        // mData.get(2).getDate_MD(), while -1 or 5 give "". Fractional values are truncated by the
        // cast.
        if (value < 0) return "";
        if (value < mData.size()) {
          return mData.get((int) value).getDate_MD();
        } else {
          return "";
        }
      }
    });
    //左侧Y轴
    YAxis axisLeft = chartLine.getAxisLeft();
    // With all report and feedback values at 0, the maximum is fixed at 1 so the axis has a range.
    // Otherwise it is the peak plus 0.06; a peak of 0.94 gives 1.0.
    if (maxRiskValue == 0) {
      axisLeft.setAxisMaximum(1);
    } else {
      axisLeft.setAxisMaximum((float)(maxRiskValue + 0.06));
    }
    axisLeft.setAxisMinimum(0);
    axisLeft.setGridColor(Color.parseColor("#e5e5e5"));
    axisLeft.setTextColor(Color.parseColor("#999999"));
    axisLeft.setLabelCount(6);
    axisLeft.setValueFormatter(new ValueFormatter() {
      @Override public String getFormattedValue(float value) {
        if (value < 0) return "";
        // Labels above 100 are shown as 100, and "%" is appended.
        double ret = value > 100 ? 100 : value;
        return KeyboardUtils.formatNumber(ret) + "%";
      }
    });

    //右侧Y轴
    YAxis axisRight = chartLine.getAxisRight();
    axisRight.setAxisMinimum(0);
    // With all risk values at 0, the right axis is fixed to 0–1; otherwise any fixed maximum is
    // reset so the chart computes one from the data.
    if (maxRiskItem == 0) {
      axisRight.setAxisMaximum(1);
    } else {
      axisRight.resetAxisMaximum();
    }
    axisRight.setLabelCount(6);

    axisRight.setDrawGridLines(false);
    axisRight.setTextColor(Color.parseColor("#999999"));
    axisRight.setValueFormatter(new ValueFormatter() {
      @Override public String getFormattedValue(float value) {
        if (value < 0) return "";
        return KeyboardUtils.formatNumber(Double.valueOf(value)) + "";
      }
    });

    //自定义的marker，防止越界
    MarkerView markerView = new Home3LineClickMarkerView(context, mData);
    markerView.setChartView(chartLine); // For bounds control
    chartLine.setMarker(markerView);

    // Runs at most once per fragment instance: the first update that has a flagged point
    // highlights it on dataset 0, the risk line, and later updates never auto-highlight.
    if (maxRiskIndex != -1 && autoHighlight) {
      autoHighlight = false;
      // Highlight(x, y, dataSetIndex): x is the flagged index, and y is given as 0 because only
      // the x position and dataset select the point.
      Highlight highlight = new Highlight(maxRiskIndex, 0, 0); // call this method to display marker view
      chartLine.highlightValue(highlight);//手动设置需要显示marker
    }
    // Animates the new data along the x axis over 1000 ms.
    chartLine.animateX(1000); // 执行动画
  }

  /*********************************************** MAP ***********************************************/
  private void updateMapMarkerData() {
    LogUtils.log("-------mCompanyPointList.size=" + mCompanyPointList.size());
    if (aMap != null) {
      // Hides the info window and clears the selection before the markers are removed, so
      // mLastSelectMarker never refers to a removed marker.
      if (mLastSelectMarker != null) {
        if (mLastSelectMarker.isInfoWindowShown()) {
          mLastSelectMarker.hideInfoWindow();
        }
        mLastSelectMarker = null;
      }
    }
    // Removes every old marker from the map, then rebuilds the set from mCompanyPointList.
    for (Marker marker : mMarkerList) marker.remove();
    mMarkerList.clear();

    for (CompanyList.Company item : mCompanyPointList) {
      // A latitude of 0 counts as having no position, and that company is skipped; longitude is
      // not checked.
      if (item.getLatitude() == 0) continue;
      MarkerOptions options = new MarkerOptions();
      options.title("");
      // getIsRunning() == 0 gives the blue icon, any other value the red one. The _n icons are the
      // unselected forms, and setItemSelected swaps in the _s forms.
      options.position(new LatLng(item.getLatitude(), item.getLongitude())).icon(
          BitmapDescriptorFactory.fromResource(
              item.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_n : R.mipmap.ic_map_red_company_icon_n));
      //往地图上添加marker并获取marker对象
      Marker marker = aMap.addMarker(options);
      marker.setClickable(true);
      // The company is stored on the marker, and setItemSelected and the recentring below read it
      // back with a cast.
      marker.setObject(item);
      mMarkerList.add(marker);
    }
    LogUtils.log("-------mMarkerList.size=" + mMarkerList.size());

    // Centres the camera on the first placed marker, replacing the default centre from setupMap.
    if (mMarkerList.size() != 0) {
      CompanyList.Company company = (CompanyList.Company) mMarkerList.get(0).getObject();
      if (aMap != null) aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(company.getLatitude(), company.getLongitude())));
    }
  }

  private void loadHomeData() {
    if (AppContext.getInstance().getTokenInfo() != null) {
      // These requests are independent; each result comes back through its own show callback, in
      // whatever order the presenter delivers it.
      presenter.loadEpbDetail();
      presenter.loadRiskCompanyCount();
      requestTrendData();
      presenter.loadCompanyList();
      presenter.loadNotice();
    }
  }

  private void requestTrendData() {
    // day is 1 or 7 depending on the picker; the second argument is always an empty string here.
    presenter.loadTrend(day, "");
  }

  /***********************************************初始化图表***********************************************/
  private void initChartLine() {
    // Called once from initData; the chart shows the no-data text until updateChartLineData sets
    // data.
    chartLine.setBackgroundColor(Color.WHITE);
    chartLine.setNoDataText("暂无数据");
    chartLine.getDescription().setEnabled(false);
    // 表可触摸
    chartLine.setTouchEnabled(true);
    //不设置网格背景
    chartLine.setDrawGridBackground(false);
    // 启用/禁用 拖拽
    chartLine.setDragEnabled(true);
    // 启用/禁用 缩放
    chartLine.setScaleXEnabled(true);
    chartLine.setScaleYEnabled(true);
    chartLine.setDragYEnabled(true);
    //y轴右侧是否显示数据
    chartLine.getAxisRight().setEnabled(true);
    //禁用双击缩放
    chartLine.setPinchZoom(false);
    chartLine.setDoubleTapToZoomEnabled(false);
    chartLine.getLegend().setEnabled(false);   //去掉顶部图例
    XAxis xAxis = chartLine.getXAxis();
    xAxis.setTextColor(Color.parseColor("#999999"));
    xAxis.setGridColor(Color.parseColor("#e5e5e5"));
    xAxis.setLabelCount(6);
    // A granularity of 1 keeps x labels on whole indexes, which the date formatter relies on.
    xAxis.setGranularity(1f);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
  }

  @Override
  public int getTopViewId() {
    return R.id.view_ebp_home_top4;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Each MapView lifecycle call is forwarded only when the view was bound.
    if (null != mMapView) mMapView.onDestroy();
  }

  @Override public void onInfoWindowClick(Marker marker) {
    LogUtils.log("--onInfoWindowClick");
  }

  @Override public void onMapClick(LatLng latLng) {
    // With no selected marker, map clicks do nothing.
    if (mLastSelectMarker == null) return;
    //如果选中了标记
    if (mLastSelectMarker.isInfoWindowShown() && !mNeedClickMap) {
      //第一次不处理
      mNeedClickMap = true;
      return;
    }
    // Trace: after a marker is selected, mNeedClickMap is false. The first map click with the
    // window showing only sets it to true; the second hides the window and restores the normal
    // icon. If the window is not showing, nothing changes.
    if (mLastSelectMarker.isInfoWindowShown() && mNeedClickMap) {
      mLastSelectMarker.hideInfoWindow();
      //更新点击样式
      setItemSelected(mLastSelectMarker, true);
    }
  }

  /**
   * 改变标记选中样式
   */
  private void setItemSelected(Marker marker, boolean isReset) {
    marker.getOptions().getIcon().getBitmap().recycle();
    // Expects the marker object to be the CompanyList.Company stored by updateMapMarkerData.
    CompanyList.Company companyData = (CompanyList.Company) marker.getObject();
    // Resetting restores the normal icon and clears the selection. Selecting sets the _s icon,
    // records the marker and rearms the two-click rule in onMapClick.
    if (isReset) {
      marker.setIcon(BitmapDescriptorFactory.fromResource(
          companyData.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_n : R.mipmap.ic_map_red_company_icon_n));
      mLastSelectMarker = null;
    } else {
      marker.setIcon(BitmapDescriptorFactory.fromResource(
          companyData.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_s : R.mipmap.ic_map_red_company_icon_s));
      mLastSelectMarker = marker;
      mNeedClickMap = false;
    }
  }

  /**
   * Creates the presenter for this view with activity.
   */
  @Override protected HomeDataPresenter createPresenter() {
    // Builds the presenter with the host activity.
    return new HomeDataPresenter(activity);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_epb_home4;
  }

  @Override public void showRiskCompanyCount(RiskCompanyCount riskCompanyCount) {
    this.riskCompanyCount = riskCompanyCount;
    // The counts object is stored even when null. A null value shows 0 in all four rows, and
    // RiskCompanyListActivity then receives a null extra.
    if (riskCompanyCount != null) {
      tvGfxCount.setText(riskCompanyCount.getHighDiskNum() + "");
      tvZfxCount.setText(riskCompanyCount.getMiddleDiskNum() + "");
      tvDfxCount.setText(riskCompanyCount.getLowDiskNum() + "");
      tvWfxCount.setText(riskCompanyCount.getNoDiskNum() + "");
    } else {
      tvGfxCount.setText("0");
      tvZfxCount.setText("0");
      tvDfxCount.setText("0");
      tvWfxCount.setText("0");
    }
  }

  @Override public void showEpbSummary(GetEPBTopNumData.EPBTopNumData epbSummary) {
  }

  @Override public void showEpbDetail(GetEPBTopNumData.EPBTopNumData epbDetail) {
    // A null detail leaves the previous figures on screen; the division name is prefixed with
    // "当前：".
    if (epbDetail != null) {
      tvCompanyNum.setText(epbDetail.getTotalCompanyNum() + "");
      tvLjYcNum.setText(epbDetail.getTotalAbnormalNum() + "");
      tvErrSsCompanyNum.setText(epbDetail.getNowAbnormalCompanyNum() + "");
      tvErrTodayCompanyNum.setText(epbDetail.getTodayAbnormalCompanyNum() + "");

      tvControlLineCount.setText(epbDetail.getControlLineNum() + "");
      tvProductLineCount.setText(epbDetail.getProduceLineNum() + "");

      tvProductDeviceCount.setText(epbDetail.getProduceEquipsNum() + "");
      tvZwDeviceCount.setText(epbDetail.getControlEquipsNum() + "");
      tv_division_name.setText("当前：" + epbDetail.getDivisionName());
    }
  }

  @Override public void showMessage(String msg) {
    ToastUtils.showToast(msg);
  }

  @Override public void hideLoading() {
    // Only ends the pull-to-refresh animation.
    refreshlayout.finishRefresh();
  }

  @Override public void showCompanyList(List<CompanyList.Company> list) {
    // Replaces the company list and rebuilds every marker; a null list would throw in addAll.
    this.mCompanyPointList.clear();
    this.mCompanyPointList.addAll(list);
    updateMapMarkerData();
  }

  @Override public void showTrend(List<TrendData> list) {
    // Replaces the trend points and redraws the chart; an empty list clears it.
    this.mData.clear();
    this.mData.addAll(list);
    updateChartLineData();
  }

  @Override public void onPause() {
    super.onPause();
    // Pause, resume and state saving are forwarded to the MapView in step with the fragment's own
    // lifecycle.
    if (null != mMapView) mMapView.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    if (null != mMapView) mMapView.onResume();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (null != mMapView) mMapView.onSaveInstanceState(outState);
  }

}
