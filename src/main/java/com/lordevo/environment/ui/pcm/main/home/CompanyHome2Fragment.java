/*
 * Runs a company dashboard screen with these sections: the company header and risk background,
 * abnormal and line/device counters, a three-line trend chart, two stacked status bar charts with
 * a power chart for one production line, company photos with device tags, and a 3D layout of a
 * chosen line. loadCompanyData issues presenter requests one after another. Each HomeView callback
 * fills its own list fields and redraws its own section. showProductLines selects the first line
 * and the first 3D-capable line, which triggers loadLineStatus and load3dImage; a date, line or
 * trend-range change reloads only its own part. In EPB mode the company comes from the host
 * activity's intent and several tiles open activities directly; otherwise it comes from AppContext
 * and those tiles post EventBus codes.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyHome3DLineListAdapter;
import com.lordevo.environment.adapter.CompanyHomeImageListAdapter;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.bean.EPBScanCodeData;
import com.lordevo.environment.bean.GetCompanyTopNumData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.TrendData;
import com.lordevo.environment.dialog.RiskDialog;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.MapNavigator;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.environment.ui.pcm.company.all_device_power_contrast.AllDevicePowerContrastActivity;
import com.lordevo.environment.ui.pcm.company.device_3d_image.Device3DImage2Activity;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.environment.ui.pcm.company.landscape_company_image.LandscapeCompanyImageActivity;
import com.lordevo.environment.ui.pcm.company.line_list.LineListActivity;
import com.lordevo.environment.ui.pcm.company.realtime_data.RealtimeDataActivity;
import com.lordevo.environment.ui.pcm.company.show_all_hbar_data.ShowAllHbarData2Activity;
import com.lordevo.environment.ui.pcm.company.three_line_chart_detail.ThreeLineChartDetailActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.EBPScanCodeDetailActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.ScanCodeEmptyActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.environment.views.CompanyHomeImageTagLayout;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.lordevo.environment.views.Home3LineClickMarkerView;
import com.lordevo.environment.views.HomeLineAllDevicePowerMarkerView;
import com.lordevo.environment.views.InterceptScrollRelativeLayout;
import com.lordevo.environment.views.MapRelativeLayout;
import com.lordevo.environment.views.ScrollScale3DImageView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import androidx.fragment.app.Fragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's HomeView: createPresenter builds a HomePresenterImpl, and results come
 * back through the show*, showEmpty and showError overrides. Those overrides copy data into the
 * list fields below and redraw one section each. Views are bound by ButterKnife ids, and every
 * bound click goes through onViewClicked.
 */
public class CompanyHome2Fragment extends BaseFragment<HomeContract.HomeView, HomePresenterImpl> implements HomeContract.HomeView {
    /**
     * Created lazily by the scan tap or the call-phone tap, then reused for later permission
     * requests.
     */
    RxPermissions permissionRequester;

    @BindView(R.id.view_company_home_top_c)
    View viewCompanyHomeTopC;
    @BindView(R.id.iv_member_info_c)
    ImageView ivMemberInfoC;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.iv_top_fx_bg)
    ImageView ivTopFxBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_now_err_num)
    TextView tvNowErrNum;
    @BindView(R.id.ll_now_err)
    LinearLayout llNowErr;
    @BindView(R.id.tv_today_err_num)
    TextView tvTodayErrNum;
    @BindView(R.id.ll_today_err)
    LinearLayout llTodayErr;
    @BindView(R.id.tv_control_line_count)
    TextView tvControlLineCount;
    @BindView(R.id.tv_product_line_count)
    TextView tvProductLineCount;
    @BindView(R.id.tv_product_device_count)
    TextView tvProductDeviceCount;
    @BindView(R.id.tv_zw_device_count)
    TextView tvZwDeviceCount;
    @BindView(R.id.tv_run_chart)
    TextView tvRunChart;
    @BindView(R.id.tv_3d_image)
    TextView tv3dImage;
    @BindView(R.id.tv_data_chart)
    TextView tvDataChart;
    @BindView(R.id.tv_company_image)
    TextView tvCompanyImage;
    @BindView(R.id.tv_see_landscape_more_image)
    TextView tv_see_landscape_more_image;//查看横版企业图片
    @BindView(R.id.tv_see_landscape_more_3d_image)
    TextView tv_see_landscape_more_3d_image;//查看横版3D图片

    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_line_select_time)
    TextView tvLineSelectTime;
    @BindView(R.id.tv_see_more_chart_line)
    TextView tvSeeMoreChartLine;
    @BindView(R.id.tv_see_more_hbr)
    TextView tvSeeMoreHbr;
    /**
     * Scroll wrappers around the two status bar charts. updateCStatusChart and updateZStatusChart
     * hand them the outer scroll view only when a chart lists more than 8 devices and vertical
     * zoom is on. They pass null otherwise.
     */
    @BindView(R.id.isrl_hbar_c)
    InterceptScrollRelativeLayout isrl_hbar_c;
    @BindView(R.id.isrl_hbar_z)
    InterceptScrollRelativeLayout isrl_hbar_z;
    /**
     * Pull-to-refresh reruns loadCompanyData; hideLoading ends the refresh indicator.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.chart_line)
    LineChart chartLine;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar_c)
    Toolbar toolbarC;
    @BindView(R.id.iv_scan_Code)
    ImageView iv_scan_Code;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.chart_line_power)
    LineChart chartLinePower;
    @BindView(R.id.ll_line_content)
    LinearLayout llLineContent;
    @BindView(R.id.mrl_chart)
    MapRelativeLayout mrl_chart;
    @BindView(R.id.view_data)
    View viewData;
    @BindView(R.id.tv_hbar_time_day)
    TextView tvHbarTimeDay;
    @BindView(R.id.ll_no_image)
    LinearLayout llNoImage;
    @BindView(R.id.ll_image_body)
    LinearLayout llImageBody;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    /**
     * Shows the selected company image with device tag icons; tags come from setImageTags, and a
     * tag's see-detail tap opens that device.
     */
    @BindView(R.id.image_tag)
    CompanyHomeImageTagLayout imageTag;
    @BindView(R.id.rl_image_content)
    RelativeLayout rlImageContent;
    @BindView(R.id.ll_3d_body)
    LinearLayout ll3dBody;
    @BindView(R.id.ll_no_3d_image)
    LinearLayout ll_no_3d_image;

    /**
     * Draws the 3D line layout from the positioned beans built in show3DDevices.
     */
    @BindView(R.id.ss3iv_view)
    ScrollScale3DImageView ss3iv_view;
    @BindView(R.id.rcv_3d_line)
    RecyclerView rcv_3d_line;
    @BindView(R.id.ll_3d_content)
    LinearLayout ll_3d_content;

    @BindView(R.id.rl_gg)
    RelativeLayout rlGg;
    @BindView(R.id.iv_gg_ts)
    ImageView ivGgTs;
    @BindView(R.id.tv_gg_content)
    TextView tvGgContent;
    @BindView(R.id.iv_gg_close)
    ImageView ivGgClose;
    @BindView(R.id.ll_run_data_top)
    LinearLayout ll_run_data_top;

    /**
     * Read from the fragment arguments in initView. When true, the company comes from the host
     * activity's intent and tiles open their list activities with companyId. When false, the
     * company comes from AppContext and several tiles post EventBus codes instead.
     */
    boolean isEpbCompany;
    String companyId;
    String companyName;
    /**
     * May be null: in EPB mode it is cleared in initView until showCompany delivers the full
     * record. The risk, call and address taps therefore check it before use.
     */
    CompanyList.Company company;
    /**
     * Chart entries for the risk, report and feedback lines, rebuilt from trendList in
     * refreshTrendChart; each entry's x is its index in trendList.
     */
    ArrayList<Entry> riskEntries = new ArrayList<>();
    ArrayList<Entry> reportEntries = new ArrayList<>();
    ArrayList<Entry> feedbackEntries = new ArrayList<>();

    /**
     * Built on the first scan event with serializeNulls and reused afterwards.
     */
    private Gson gson;

    /**
     * Index of the checked company image; reset to 0 when images load and passed to the landscape
     * viewer.
     */
    int currentImageIndex = 0;
    CompanyHomeImageListAdapter imageAdapter;
    /**
     * Link from the latest update notice; it is emptied before a notice dialog opens when a
     * certain package is installed on the device.
     */
    String noticeUrl;
    //运行状态
    @BindView(R.id.ll_run_status)
    LinearLayout llRunStatus;
    @BindView(R.id.ll_run_hbar_content)
    LinearLayout llRunHbarContent;


    /**
     * Index into productLineList of the line whose status is shown; reset to 0 on each product
     * line load and set by the line picker.
     */
    private int selectedLineIndex = 0;

    /**
     * Icon beans for the current image's device points; a bean's list index equals the position
     * reported by the see-detail callback.
     */
    List<CompanyHomeImageTagLayout.IconBean> tagList = new ArrayList<>();
    List<CompanyImageList.CompanyImage> imageList = new ArrayList<>();
    /**
     * Index into pic3dLineList of the selected 3D line; reset to 0 on each product line load and
     * passed to the 3D viewer activity.
     */
    int current3dLineIndex = 0;

    /**
     * Trend range labels, filled on the first range picker tap; index 0 sets dayRange to 1 and
     * index 1 sets it to 7.
     */
    List<String> timeOptions = new ArrayList<>();
    int timeOptionIndex = 0;
    /**
     * Trend length sent to presenter.loadTrend and to the trend detail screen; the code only ever
     * sets it to 1 or 7.
     */
    int dayRange = 1;
    List<TrendData> trendList = new ArrayList<>();
    /**
     * Day used for line status. It is empty until loadData sets it to today, then the date picker
     * changes it. It is passed to the status and power comparison screens.
     */
    String selectedDate = "";

    /**
     * Device statuses of the selected line. The whole list feeds the power chart, and getEffect()
     * splits it into cStatusList (0) and zStatusList (1) for the two bar charts. Devices with any
     * other effect value appear only in the power chart.
     */
    List<GetLineDeviceStatusData.DeviceStatus> allStatusList = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> cStatusList = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> zStatusList = new ArrayList<>();
    /**
     * Config id of the selected line. It stays empty until a product line loads, and the taps that
     * open line screens do nothing while it is empty.
     */
    String lineId = "";
    /**
     * Picker labels built lazily from productLineList in showLinePicker and cleared on each line
     * load so they are rebuilt in the same order.
     */
    List<String> lineNames = new ArrayList<>();
    List<GetProductLineList.ProductLineData> productLineList = new ArrayList<>();
    /**
     * Entries of productLineList whose picCfgStatus is 1; only these are offered in the 3D line
     * strip.
     */
    List<GetProductLineList.ProductLineData> pic3dLineList = new ArrayList<>();

    CompanyHome3DLineListAdapter line3dAdapter;
    /**
     * 1 shows the run status panel and 2 shows the data panel with the power chart; the tab clicks
     * swap the two panels only when this value changes.
     */
    private int runTabMode = 1;
    /**
     * Selected content tab: 0 company image, 1 run chart, 2 data chart, 3 3D image. showEmpty for
     * missing images and showError code 4360 move it from 0 to 1.
     */
    private int contentTab = 0;

    /**
     * Keeps the automatic risk dialog to at most one showing per fragment instance; tapping the
     * risk background still opens it at any time.
     */
    boolean riskDialogShown = false;
    /**
     * Vertical zoom per device for crowded bar charts: with 12 devices the Y scale is 12 × 0.1 =
     * 1.2.
     */
    private float barScaleStep = 0.1f;
    /**
     * Lets refreshTrendChart auto-highlight a point only on the first draw, so later refreshes do
     * not highlight it again.
     */
    boolean firstHighlight = true;

    /**
     * Handles EventBus events of code 4209, the code the scanner activity is started with. A JSON
     * object carrying both a company id and an equipment id opens the equipment detail screen. Any
     * other result falls through to ScanCodeEmptyActivity, including empty text, non-JSON text, a
     * parse failure or a missing id.
     */
    @Subscribe
    public void ch2fEvent(EventBean eventBean) {
        if (eventBean.getEvent() == 4209) {
            String result = (String) eventBean.getObj();
            // Only text starting with an opening brace is parsed; anything else goes straight to
            // the empty-result screen.
            if (!TextUtils.isEmpty(result) && result.startsWith("{")) {
                LogUtils.log("result=" + result);
                if (gson == null) {
                    gson = new GsonBuilder().serializeNulls().create();
                }
                try {
                    EPBScanCodeData scanCodeData = gson.fromJson(result, new TypeToken<EPBScanCodeData>() {
                    }.getType());
                    // The detail screen needs both ids; if either is empty the scan is treated as
                    // unusable.
                    if (!TextUtils.isEmpty(scanCodeData.getCompanyId()) && !TextUtils.isEmpty(scanCodeData.getEquipId())) {
                        Intent intent = new Intent(context, EBPScanCodeDetailActivity.class);
                        intent.putExtra("equipId", scanCodeData.getEquipId());
                        intent.putExtra("companyId", scanCodeData.getCompanyId());
                        startActivity(intent);
                        // Returns so the empty-result screen below is not opened as well.
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only logged, and the fallback below then handles it like
                    // any other unusable result.
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            // Reached for every 4209 event that did not return above.
            openActivity(ScanCodeEmptyActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_home2;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_company_home_top_c;
    }

    @Override
    protected HomePresenterImpl createPresenter() {
        return new HomePresenterImpl(activity);
    }

    /**
     * Stores the EPB flag in the arguments bundle; initView reads it back under the same key.
     */
    public static Fragment newInstance(boolean isEPBCompany) {
        CompanyHome2Fragment fragment = new CompanyHome2Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEPBCompany", isEPBCompany);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Configures both recyclers and all four charts, then resolves where the company comes from,
     * depending on the mode. Finally it wires pull-to-refresh and the data area tap, and marks the
     * run chart and company image labels bold.
     */
    @Override
    public void initView() {
        imageTag.setClickCanChangeBig(true);
        imageTag.setShowDWButton(true);
        mrl_chart.setScrollView(scrollView);
        //企业图片
        rcvImage.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        //3D图片
        rcv_3d_line.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        //趋势图
        initTrendChart();
        //横向图
        initCStatusChart();
        initZStatusChart();

        initPowerChart();

        // Expects arguments created by newInstance; getArguments() is null for a fragment built
        // without them.
        isEpbCompany = getArguments().getBoolean("isEPBCompany");
        if (isEpbCompany) {
            iv_scan_Code.setVisibility(View.GONE);
            ivMemberInfoC.setVisibility(View.GONE);

            // In EPB mode the host activity's intent must carry the CompanyInfo extra, because its
            // id and name are read right away.
            company = (CompanyList.Company) activity.getIntent().getSerializableExtra("CompanyInfo");
            toolbarC.setTitle("");
            toolbarC.setNavigationIcon(R.mipmap.ic_black_back);
            toolbarC.setNavigationOnClickListener(v -> activity.finish());

            // Keeps only the id and name, then clears company so loadData skips updateCompanyInfo;
            // the full record arrives later through showCompany.
            companyId = company.getId();
            companyName = company.getCompanyName();
            company = null;

            // EPB mode starts loading here; the non-EPB branch below does not call loadData.
            loadData();
        } else {
            // Outside EPB mode the company cached in AppContext is reused. loadData shows it at
            // once, and showCompany replaces it when fresh data arrives.
            company = AppContext.getInstance().getCompany();
        }

        // Pull-to-refresh repeats every request in loadCompanyData; the product line callback then
        // resets the line and 3D selections to their first items.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                loadCompanyData();
            }
        });
        // Opens the power comparison for the selected line and day; taps are ignored until a line
        // id is known.
        viewData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(lineId)) {
                    Intent intent = new Intent(activity, AllDevicePowerContrastActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("lineId", lineId);
                    intent.putExtra("selectTime", selectedDate);
                    startActivity(intent);
                }
            }
        });
        //初始化选中运行状态
        tvRunChart.getPaint().setFakeBoldText(true);
        tvCompanyImage.getPaint().setFakeBoldText(true);
    }

    /**
     * Registers for EventBus, shows any company already known and defaults the status day to
     * today. It then attaches the image and 3D line adapters to the shared lists and starts every
     * request through loadCompanyData. The adapters are created before the requests because the
     * callbacks call notifyDataSetChanged on them.
     */
    @Override
    public void loadData() {
        EventBusUtils.register(this);

        if (company != null) {
            companyId = company.getId();
            updateCompanyInfo();
        }

        // selectedDate keeps the form returned by DateUtils.getToday for requests, while the label
        // shows the display form.
        selectedDate = DateUtils.getToday();
        tvHbarTimeDay.setText(DateUtils.toDisplayDate(selectedDate));

        //企业图片
        rcvImage.setAdapter(imageAdapter = new CompanyHomeImageListAdapter(activity, imageList));
        // A tap on the already checked image does nothing. Otherwise only items with the tapped id
        // are checked and the list is redrawn. The tag layout then switches to that image and its
        // device points.
        imageAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (imageList.get(position).isCheck()) return;
                currentImageIndex = position;
                String imageId = imageList.get(position).getId();
                for (CompanyImageList.CompanyImage item : imageList)
                    item.setCheck(TextUtils.equals(imageId, (item.getId())));
                imageAdapter.notifyDataSetChanged();

                imageTag.setImage(imageList.get(position).getUrl());
                setImageTags(imageList.get(position).getPositions());
            }
        });
        // Tag positions equal tagList indexes, so the device built here takes that tag's id and
        // name and opens the device detail screen.
        imageTag.setOnSeeDetailClickListener(new CompanyHomeImageTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View view, int position) {
                LogUtils.log("---position=" + position);
                Device device = new Device();
                // Prefixing an empty string converts deviceId to the String that setEquipId takes.
                device.setEquipId("" + tagList.get(position).deviceId);
                device.setEquipName(tagList.get(position).deviceName);
                Intent intent = new Intent(context, DeviceDetail3Activity.class);
                intent.putExtra("device", device);
                context.startActivity(intent);
            }
        });

        //3D图片
        rcv_3d_line.setAdapter(line3dAdapter = new CompanyHome3DLineListAdapter(activity, pic3dLineList));
        // Works like the image selection: a checked item is ignored. Otherwise selected3dLineId
        // moves to the tapped line, checks are updated by config id, and that line's 3D layout is
        // requested.
        line3dAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (pic3dLineList.get(position).isCheck()) return;
                current3dLineIndex = position;
                selected3dLineId = pic3dLineList.get(position).getConfigId();
                for (GetProductLineList.ProductLineData item : pic3dLineList)
                    item.setCheck(TextUtils.equals(selected3dLineId, item.getConfigId()));
                line3dAdapter.notifyDataSetChanged();

                load3dImage();
            }
        });
        //请求
        loadCompanyData();

    }

    /**
     * Single dispatcher for all bound clicks. In EPB mode the tiles open activities with
     * companyId; otherwise several of them post EventBus codes.
     */
    @OnClick({R.id.iv_member_info_c, R.id.iv_scan_Code, R.id.tv_address, R.id.tv_line_name, R.id.tv_line_select_time,
            R.id.tv_run_chart, R.id.tv_3d_image,
            R.id.tv_company_image, R.id.tv_see_more_chart_line, R.id.tv_see_more_hbr,
            R.id.tv_hbar_time_day,
            R.id.rl_gg, R.id.iv_gg_close,
            R.id.iv_top_fx_bg,
            R.id.tv_see_landscape_more_image,
            R.id.ll_3d_body,
            R.id.tv_see_landscape_more_3d_image,
            R.id.tv_data_chart, R.id.rl_see_real_time_data,
            R.id.ll_call_phone,
            R.id.ll_scx, R.id.ll_scss, R.id.ll_jgx, R.id.ll_zwss,
            R.id.ll_now_err,
            R.id.ll_today_err,
    })
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            // Both tiles open the line list in EPB mode or post event 4105 otherwise; ll_zwss
            // below does the same.
            case R.id.ll_jgx:
            case R.id.ll_scss:
                if (isEpbCompany) {
                    Intent intent = new Intent(context, LineListActivity.class);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                } else {
                    EventBusUtils.post(4105);
                }
                break;
            // Same as the tiles above, but the line list also gets showSCX set to true; outside
            // EPB mode it posts 4176 instead.
            case R.id.ll_scx://生产线
                if (isEpbCompany) {
                    Intent intent = new Intent(context, LineListActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("showSCX", true);
                    startActivity(intent);
                } else {
                    EventBusUtils.post(4176);
                }
                break;
            case R.id.ll_zwss:
                if (isEpbCompany) {
                    Intent intent = new Intent(context, LineListActivity.class);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                } else {
                    EventBusUtils.post(4105);
                }
                break;
            // The link and the 3D area both open the 3D viewer with the whole 3D-capable list,
            // current3dLineIndex and the company id.
            case R.id.tv_see_landscape_more_3d_image:
            case R.id.ll_3d_body:
                Intent image3dIntent = new Intent(context, Device3DImage2Activity.class);
                image3dIntent.putExtra("list", (Serializable) pic3dLineList);
                image3dIntent.putExtra("position", current3dLineIndex);
                image3dIntent.putExtra("companyId", companyId);
                startActivity(image3dIntent);
                break;
            case R.id.tv_see_landscape_more_image:
                // Opens the landscape viewer only when images are loaded.
                if (imageList.size() != 0) {
                    Intent intent = new Intent(context, LandscapeCompanyImageActivity.class);
                    intent.putExtra("list", (Serializable) imageList);
                    intent.putExtra("position", currentImageIndex);
                    startActivity(intent);
                }
                break;
            // Opens the risk dialog on demand; it needs the company record, which EPB mode lacks
            // until showCompany runs.
            case R.id.iv_top_fx_bg:
                if (company != null)
                    showRiskDialog();
                break;
            case R.id.tv_hbar_time_day:
                showDatePicker();
                break;
            case R.id.tv_see_more_hbr:
                // Opens the full status list for the selected line, its name and day; nothing
                // happens before a line id is known.
                if (!TextUtils.isEmpty(lineId)) {
                    Intent intent = new Intent(activity, ShowAllHbarData2Activity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("lineId", lineId);
                    intent.putExtra("lineName", tvLineName.getText().toString());
                    intent.putExtra("selectTime", selectedDate);
                    intent.putExtra("isFromHome", true);
                    startActivity(intent);
                }
                break;
            // Closing the banner stores false under a key that includes the app version.
            // showUpdateNotice then skips the banner for this version, except in its link case.
            case R.id.iv_gg_close:
                rlGg.setVisibility(View.GONE);

                final String appVersion = KeyboardUtils.getVersionName(activity);
                SharedPrefsCache.putBoolean(context, "ISSHOWNOTICE_" + appVersion, false);

                break;
            case R.id.rl_gg:
                // If a notice link exists but a certain package is installed, the link is dropped
                // so the dialog opens without it.
                if (!TextUtils.isEmpty(noticeUrl) && KeyboardUtils.isPackageInstalled(activity, "com.qyyc.bec")) {
                    noticeUrl = "";
                }
                // Rebuilds line breaks for the dialog by turning the banner text's spaces into
                // newlines.
                LoadingUtils.createNoticeDialog(activity, "", tvGgContent.getText().toString().replace(" ", "\n"), noticeUrl).show();
                break;
            // Opens the trend detail with the current points and the same day range.
            case R.id.tv_see_more_chart_line:
                Intent intent = new Intent(activity, ThreeLineChartDetailActivity.class);
                intent.putExtra("list", (Serializable) trendList);
                intent.putExtra("day", dayRange);
                startActivity(intent);
                break;
            case R.id.tv_line_name:
                // With no lines loaded yet, the lines are requested again behind a loading dialog
                // instead of opening an empty picker; showProductLines then selects the first
                // line.
                if (productLineList.size() == 0) {
                    LoadingUtils.show(activity, "");
                    loadProductLines();
                } else {
                    showLinePicker();
                }
                break;
            // Run chart tab: shows the bar chart area and hides the image, 3D links and 3D area.
            // The run status panel replaces the data panel only if runTabMode was not already 1.
            case R.id.tv_run_chart:
                contentTab = 1;
                llRunHbarContent.setVisibility(View.VISIBLE);
                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);
                ll_3d_content.setVisibility(View.GONE);
                tvRunChart.getPaint().setFakeBoldText(true);//选中加粗
                tvDataChart.getPaint().setFakeBoldText(false);
                tv3dImage.getPaint().setFakeBoldText(false);
                tvRunChart.setTextColor(UIUtils.getColor(R.color.color_333));//选中333颜色
                tvDataChart.setTextColor(UIUtils.getColor(R.color.color_999));
                tv3dImage.setTextColor(UIUtils.getColor(R.color.color_999));

                if (runTabMode != 1) {
                    runTabMode = 1;
                    llRunStatus.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                }
                break;
            // 3D tab: shows the 3D area and its landscape link, hides the image and chart areas,
            // and makes only the 3D label bold and dark.
            case R.id.tv_3d_image:
                contentTab = 3;
                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.VISIBLE);
                ll_3d_content.setVisibility(View.VISIBLE);
                rlImageContent.setVisibility(View.GONE);
                llRunHbarContent.setVisibility(View.GONE);
                tvRunChart.getPaint().setFakeBoldText(false);
                tv3dImage.getPaint().setFakeBoldText(true);
                tvDataChart.getPaint().setFakeBoldText(false);
                tvCompanyImage.getPaint().setFakeBoldText(false);
                tvRunChart.setTextColor(UIUtils.getColor(R.color.color_999));
                tvDataChart.setTextColor(UIUtils.getColor(R.color.color_999));
                tv3dImage.setTextColor(UIUtils.getColor(R.color.color_333));
                tvCompanyImage.setTextColor(UIUtils.getColor(R.color.color_999));
                break;
            // Company image tab: shows the image area and its landscape link, and hides the run
            // header, the charts and the 3D area.
            case R.id.tv_company_image:
                contentTab = 0;
                rlImageContent.setVisibility(View.VISIBLE);
                ll_3d_content.setVisibility(View.GONE);
                ll_run_data_top.setVisibility(View.GONE);
                llRunHbarContent.setVisibility(View.GONE);
                tv_see_landscape_more_image.setVisibility(View.VISIBLE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);
                tv3dImage.getPaint().setFakeBoldText(false);
                tvCompanyImage.getPaint().setFakeBoldText(true);
                tv3dImage.setTextColor(UIUtils.getColor(R.color.color_999));
                tvCompanyImage.setTextColor(UIUtils.getColor(R.color.color_333));
                break;
            // Data chart tab: uses the same chart area as the run tab, but swaps in the data panel
            // with the power chart when runTabMode changes to 2.
            case R.id.tv_data_chart:
                contentTab = 2;
                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);
                llRunHbarContent.setVisibility(View.VISIBLE);
                ll_3d_content.setVisibility(View.GONE);

                tvRunChart.getPaint().setFakeBoldText(false);
                tv3dImage.getPaint().setFakeBoldText(false);
                tvDataChart.getPaint().setFakeBoldText(true);
                tvRunChart.setTextColor(UIUtils.getColor(R.color.color_999));
                tvDataChart.setTextColor(UIUtils.getColor(R.color.color_333));
                tv3dImage.setTextColor(UIUtils.getColor(R.color.color_999));

                if (runTabMode != 2) {
                    runTabMode = 2;
                    llRunStatus.setVisibility(View.GONE);
                    rlData.setVisibility(View.VISIBLE);
                }
                break;
            // The real-time data screen only needs the company id.
            case R.id.rl_see_real_time_data:
                Intent intent2 = new Intent(context, RealtimeDataActivity.class);
                intent2.putExtra("companyId", companyId);
                startActivity(intent2);
                break;
            case R.id.tv_line_select_time:
                // Options are added on first use, so they are built once per fragment.
                if (timeOptions.size() == 0) {
                    timeOptions.add("单日趋势");
                    timeOptions.add("7日趋势");
                }
                DialogUtils.showStringPicker(activity, "选择时长", timeOptions, timeOptionIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String item) {
                        // Picking the current range again does not reload the trend.
                        if (timeOptionIndex == index) return;
                        timeOptionIndex = index;
                        if (timeOptionIndex == 0) dayRange = 1;
                        if (timeOptionIndex == 1) dayRange = 7;
                        tvLineSelectTime.setText(item);
                        loadTrendData();
                    }
                });
                break;
            case R.id.iv_scan_Code://扫码
                if (permissionRequester == null)
                    permissionRequester = new RxPermissions(this);
                // The camera permission is requested on each tap. When it is granted the scanner
                // starts with eventCode 4209, the code ch2fEvent listens for.
                permissionRequester.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        //申请的权限全部允许
                        Intent intent7 = new Intent(context, ScanerCodeActivity.class);
                        intent7.putExtra("eventCode", 4209);
                        startActivity(intent7);
                    } else {
                        ToastUtils.showToast("未授权使用相机权限");
                    }
                });
                break;
            case R.id.iv_member_info_c://点击会员信息
                EventBusUtils.post(4120);
                break;
            case R.id.ll_call_phone://拨打电话
                // Dialing needs both the company record and a non-empty phone number; each missing
                // piece gets its own toast.
                if (company != null) {
                    if (!TextUtils.isEmpty(company.getPhone())) {
                        if (permissionRequester == null)
                            permissionRequester = new RxPermissions(this);
                        permissionRequester.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                            if (granted) {
                                // ACTION_DIAL opens the dialer with the number filled in rather
                                // than placing the call.
                                Intent intent12 = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + company.getPhone());
                                intent12.setData(data);
                                startActivity(intent12);
                            } else {
                                ToastUtils.showToast("未授权使用电话权限");
                            }
                        });
                    } else {
                        ToastUtils.showToast("暂无手机号");
                    }
                } else {
                    ToastUtils.showToast("获取企业信息失败");
                }
                break;
            case R.id.tv_address://位置信息
                if (company != null) {
                    // A latitude of 0 counts as no location; updateCompanyInfo also disables the
                    // address view in that case.
                    if (company.getLatitude() != 0)
                        MapNavigator.showMapChooser(activity, company.getLatitude(), company.getLongitude(), company.getAddressDetail());
                    else
                        ToastUtils.showToast("位置信息错误，请稍后再试");
                } else {
                    ToastUtils.showToast("获取企业信息失败");
                }
                break;
            case R.id.ll_now_err://当前异常
                if (isEpbCompany) {
                    AppContext.getInstance().setCurrentIndex(1);
                    Intent intent1 = new Intent(context, CompanyAlertListActivity.class);
                    intent1.putExtra("companyId", companyId);
                    intent1.putExtra("companyName", companyName);
                    startActivity(intent1);
                } else {
                    EventBusUtils.post(4117);
                }
                break;
            // Today's abnormal count opens the same alert list, but in history mode with today as
            // both start and end date. Outside EPB mode it posts 4167.
            case R.id.ll_today_err://今日异常
                if (isEpbCompany) {
                    AppContext.getInstance().setCurrentIndex(1);
                    Intent intent1 = new Intent(context, CompanyAlertListActivity.class);
                    intent1.putExtra("companyId", companyId);
                    intent1.putExtra("companyName", companyName);
                    intent1.putExtra("isHistory", true);
                    intent1.putExtra("mStartDate", DateUtils.getToday());
                    intent1.putExtra("mEndDate", DateUtils.getToday());
                    startActivity(intent1);
                } else {
                    EventBusUtils.post(4167);
                }
                break;
        }
    }

    /**
     * Company info, top counters, images and trend are requested together and arrive through
     * separate callbacks. Product lines are requested on every load as well. Their
     * callback then loads line status and 3D images.
     */
    private void loadCompanyData() {
        presenter.loadCompanyInfo(companyId);
        // The top counters also send the id from AppContext's token info along with the company
        // id.
        presenter.loadCompanyTopNum(AppContext.getInstance().getTokenInfo().getId(), companyId);
        presenter.loadCompanyImages(companyId);
        // Uses the current dayRange, which is 1 on the first load.
        loadTrendData();
        presenter.checkAppUpdate();
        //产线请求成功后才请求设备和3D图片、实时运行状态
        loadProductLines();
    }

    /**
     * Also called from the line name tap when no lines are loaded yet.
     */
    private void loadProductLines() {
        presenter.loadProductLineList(companyId);
    }

    /**
     * Rebuilds all line state from the new list: the first line becomes selected and its status is
     * requested. Lines with picCfgStatus 1 form the 3D list, whose first entry is checked and
     * loaded. With a null or empty list both bar charts are cleared and the no-3D placeholder is
     * shown, while lineId keeps its previous value.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> list) {
        productLineList.clear();
        pic3dLineList.clear();
        lineNames.clear();
        // Selections are reset before filling, so every refresh returns to the first line and the
        // first 3D line.
        selectedLineIndex = 0;
        current3dLineIndex = 0;
        if (list != null) {
            productLineList.addAll(list);
            if (productLineList.size() != 0) {
                lineId = productLineList.get(selectedLineIndex).getConfigId();
                tvLineName.setText(productLineList.get(selectedLineIndex).getConfigName());
                loadLineStatus();

                //筛选有3D图片的产线
                for (GetProductLineList.ProductLineData item : productLineList)
                    if (item.getPicCfgStatus() == 1)
                        pic3dLineList.add(item);
                // Example: five lines, of which the second and fourth have picCfgStatus 1, give a
                // 3D list of two with the second line selected.
                if (pic3dLineList.size() > 0) {
                    selected3dLineId = pic3dLineList.get(current3dLineIndex).getConfigId();
                    for (GetProductLineList.ProductLineData item : pic3dLineList)
                        item.setCheck(TextUtils.equals(selected3dLineId, item.getConfigId()));
                    rcv_3d_line.setVisibility(View.VISIBLE);
                    // Checks were set just above, so the redraw shows the first 3D line as
                    // selected.
                    line3dAdapter.notifyDataSetChanged();
                    //3D图片
                    load3dImage();
                } else {
                    rcv_3d_line.setVisibility(View.GONE);
                    ll3dBody.setVisibility(View.GONE);
                    ll_no_3d_image.setVisibility(View.VISIBLE);
                }
            } else {
                // No lines came back, so old status bars are cleared and the 3D section shows its
                // placeholder.
                if (chart_hbar_c != null)
                    chart_hbar_c.clear();
                if (chart_hbar_z != null) {
                    chart_hbar_z.clear();
                }
                rcv_3d_line.setVisibility(View.GONE);
                ll3dBody.setVisibility(View.GONE);
                ll_no_3d_image.setVisibility(View.VISIBLE);
            }
        } else {
            if (chart_hbar_c != null)
                chart_hbar_c.clear();
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
            rcv_3d_line.setVisibility(View.GONE);
            ll3dBody.setVisibility(View.GONE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status request for lineId on selectedDate, drawn by showLineStatus. It is called after a
     * line load, a line pick and a date pick.
     */
    private void loadLineStatus() {
        presenter.loadLineStatus(AppContext.getInstance().getTokenInfo().getId(), lineId, selectedDate);
    }

    /**
     * Trend request for the company over dayRange days; its points are drawn by showTrend.
     */
    private void loadTrendData() {
        presenter.loadTrend(dayRange, companyId);
    }

    /**
     * Base setup for the trend chart; axis ranges and formatters depend on the data and are set in
     * refreshTrendChart. Double-tap and pinch zoom are off, while separate X and Y scaling and
     * dragging stay on.
     */
    private void initTrendChart() {
        chartLine.setBackgroundColor(Color.WHITE);
        chartLine.setNoDataText("暂无数据");
        chartLine.getDescription().setEnabled(false);
        chartLine.setTouchEnabled(true);
        chartLine.setDrawGridBackground(false);
        chartLine.setDragEnabled(true);
        chartLine.setScaleXEnabled(true);
        chartLine.setScaleYEnabled(true);
        chartLine.setDragYEnabled(true);
        // The right axis is kept for the risk line, which refreshTrendChart binds to it.
        chartLine.getAxisRight().setEnabled(true);//右侧单位
        chartLine.setPinchZoom(false);
        chartLine.setDoubleTapToZoomEnabled(false);

        chartLine.getLegend().setEnabled(false);

        XAxis xAxis = chartLine.getXAxis();
        // Granularity 1 keeps labels on whole indexes, matching the x values, which are list
        // positions.
        xAxis.setLabelCount(6);
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Setup for the first status bar chart: X scaling and dragging only, with no legend or
     * description. In a horizontal bar chart the left and right Y axes run along the bars, so both
     * start at 0 here. Their maximum is set on each data load.
     */
    private void initCStatusChart() {
        chart_hbar_c.setNoDataText("暂无数据");
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        // With full-bar highlight off, a tap selects a single stacked segment instead of the whole
        // bar.
        chart_hbar_c.setHighlightFullBarEnabled(false);
        chart_hbar_c.setDragEnabled(true);
        chart_hbar_c.setScaleXEnabled(true);
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);
        chart_hbar_c.setDrawBarShadow(false);
        chart_hbar_c.setDrawValueAboveBar(false);
        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);
        chart_hbar_c.getDescription().setEnabled(false);//最下方表格标签
        chart_hbar_c.getLegend().setEnabled(false);

        chart_hbar_c.setTouchHBar(true);
        chart_hbar_c.setVisibleXRangeMaximum(5);

        XAxis xAxis = chart_hbar_c.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        // Device names are drawn inside the chart beside their bars.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);//标签

        YAxis axisLeft = chart_hbar_c.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGranularity(1f);
        // The left value axis shows no labels; time labels come from the right axis formatter set
        // in updateCStatusChart.
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });//刻度标签

        YAxis axisRight = chart_hbar_c.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0f);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//标签位置

    }

    /**
     * Applies the same configuration as initCStatusChart to the second status chart.
     */
    private void initZStatusChart() {
        chart_hbar_z.setNoDataText("暂无数据");
        chart_hbar_z.setBackgroundColor(Color.WHITE);
        chart_hbar_z.setTouchEnabled(true);
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);
        chart_hbar_z.setDragEnabled(true);
        chart_hbar_z.setScaleXEnabled(true);
        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);
        chart_hbar_z.setDrawBarShadow(false);
        chart_hbar_z.setDrawValueAboveBar(false);
        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);
        chart_hbar_z.getDescription().setEnabled(false);//最下方表格标签
        chart_hbar_z.getLegend().setEnabled(false);

        chart_hbar_z.setTouchHBar(true);
        chart_hbar_z.setVisibleXRangeMaximum(5);

        XAxis xAxis = chart_hbar_z.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);//标签

        YAxis axisLeft = chart_hbar_z.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGranularity(1f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });//刻度标签

        YAxis axisRight = chart_hbar_z.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0f);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//标签位置

    }

    /**
     * Power chart setup: X scaling and dragging only, with eight X labels; the right axis is
     * hidden later when data is set.
     */
    private void initPowerChart() {
        chartLinePower.setBackgroundColor(Color.WHITE);//背景颜色
        chartLinePower.setNoDataText("暂无数据");//显示文字
        chartLinePower.getDescription().setEnabled(false);

        chartLinePower.setTouchEnabled(true);
        chartLinePower.setDrawGridBackground(false);
        chartLinePower.setDragEnabled(true);
        chartLinePower.setScaleXEnabled(true);
        chartLinePower.setScaleYEnabled(false);
        chartLinePower.setPinchZoom(false);
        chartLinePower.setDoubleTapToZoomEnabled(false);

        chartLinePower.getLegend().setEnabled(false);

        XAxis xAxis = chartLinePower.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setTextColor(Color.parseColor("#999999"));//标签颜色
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));//网格颜色

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    }

    /**
     * Redraws the trend from trendList. Risk values use the right axis, while report and feedback
     * share the left axis with percentage labels. Each axis falls back to a 0..1 range when all
     * its values are 0. The marker gets the same list, and the last point with extra content is
     * highlighted on the first draw only.
     */
    private void refreshTrendChart() {
        riskEntries.clear();
        reportEntries.clear();
        feedbackEntries.clear();
        double maxRisk = 0;
        int highlightIndex = -1;
        // One pass builds the risk entries, tracks their maximum and remembers the last index with
        // non-empty extra content. For example, contents of empty, "a", empty, "b" give
        // highlightIndex 3.
        for (int i = 0; i < trendList.size(); i++) {
            riskEntries.add(new Entry(i, (float) trendList.get(i).getExptRisk()));
            if (!TextUtils.isEmpty(trendList.get(i).getExtraContent()))
                highlightIndex = i;

            if (maxRisk < trendList.get(i).getExptRisk())
                maxRisk = trendList.get(i).getExptRisk();
        }
        // maxValue covers both report and feedback so they share one left axis range: a report
        // peak of 40 and a feedback peak of 55 give 55.
        double maxValue = 0;
        for (int i = 0; i < trendList.size(); i++) {
            if (maxValue < trendList.get(i).getExptReport())
                maxValue = trendList.get(i).getExptReport();
            reportEntries.add(new Entry(i, (float) trendList.get(i).getExptReport()));
        }
        for (int i = 0; i < trendList.size(); i++) {
            if (maxValue < trendList.get(i).getExptFeedBack())
                maxValue = trendList.get(i).getExptFeedBack();
            feedbackEntries.add(new Entry(i, (float) trendList.get(i).getExptFeedBack()));
        }

        LineDataSet set1 = new LineDataSet(riskEntries, "");//风险
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // All three lines use cubic curves with intensity 0.2, no circles or value labels, and a
        // vertical-only highlight line.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(false);
        set1.setDrawCircles(false);
        set1.setLineWidth(2f);
        set1.setDrawValues(false);
        set1.setColor(Color.parseColor("#FF6C40"));//线颜色
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighLightColor(Color.parseColor("#1890FF"));

        LineDataSet set2 = new LineDataSet(reportEntries, "");//上报
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setCubicIntensity(0.2f);
        set2.setDrawFilled(false);
        set2.setDrawCircles(false);
        set2.setLineWidth(2f);
        set2.setDrawValues(false);
        set2.setColor(Color.parseColor("#1890FF"));//线颜色
        set2.setDrawHorizontalHighlightIndicator(false);
        set2.setHighLightColor(Color.parseColor("#1890FF"));

        LineDataSet set3 = new LineDataSet(feedbackEntries, "");//反馈
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set3.setCubicIntensity(0.2f);
        set3.setDrawFilled(false);
        set3.setDrawCircles(false);
        set3.setLineWidth(2f);
        set3.setDrawValues(false);
        set3.setColor(Color.parseColor("#FFCC01"));//线颜色
        set3.setDrawHorizontalHighlightIndicator(false);
        set3.setHighLightColor(Color.parseColor("#1890FF"));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        // Data set order matters: set1 (risk) is data set 0, which the first-draw highlight below
        // targets.
        LineData data = new LineData(dataSets);
        chartLine.setData(data);

        // X labels are the month-day text of the trend item at that index; indexes outside the
        // list show nothing.
        chartLine.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) return "";
                if (value < trendList.size()) {
                    return trendList.get((int) value).getDate_MD();
                } else {
                    return "";
                }
            }
        });
        YAxis yAxis = chartLine.getAxisLeft();
        // Adds a small margin above the peak, so 45 becomes 45.06; with all zeros the axis is
        // fixed at 0..1 so the chart still has a range.
        if (maxValue == 0) {
            yAxis.setAxisMaximum(1);
        } else {
            yAxis.setAxisMaximum((float) (maxValue + 0.06));
        }
        yAxis.setAxisMinimum(0f);
        yAxis.setGridColor(Color.parseColor("#e5e5e5"));
        yAxis.setLabelCount(6);
        yAxis.setTextColor(Color.parseColor("#999999"));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) return "";
                // Labels above 100 are printed as 100 followed by a percent sign.
                return KeyboardUtils.formatNumber((double) (value > 100 ? 100 : value)) + "%";
            }
        });

        YAxis rightAxis = chartLine.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(6);
        // The chart fits the risk axis maximum to the data, unless all risks are 0, in which case
        // it is fixed at 1.
        if (maxRisk == 0) {
            rightAxis.setAxisMaximum(1);
        } else {
            rightAxis.resetAxisMaximum();
        }
        rightAxis.setTextColor(Color.parseColor("#999999"));
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) return "";
                return KeyboardUtils.formatNumber((double) value) + "";
            }
        });

        // A new marker is built on each refresh and holds the current trendList for its popup.
        Home3LineClickMarkerView markerView3L = new Home3LineClickMarkerView(context, trendList);
        markerView3L.setChartView(chartLine);
        chartLine.setMarker(markerView3L);
        // Highlights x = highlightIndex on data set 0 (risk), only once per fragment;
        // highlightIndex stays -1 when no point has extra content.
        if (highlightIndex != -1 && firstHighlight) {
            firstHighlight = false;
            Highlight highlight = new Highlight(highlightIndex, 0, 0);
            chartLine.highlightValue(highlight);
        }

        // Draws the lines left to right over 1000 ms.
        chartLine.animateX(1000);

    }

    /**
     * Fills the header from company. Status values 0, 1 and 2 pick the status text; any other
     * value leaves the previous text. The address gets a navigation icon only when a latitude
     * exists, and the phone falls back to "-". riskStatus chooses the background image, and status
     * 1 also opens the risk dialog once.
     */
    private void updateCompanyInfo() {
        tvName.setText(company.getCompanyName());
        if (company.getStatus() == 0) tvStatus.setText("正常");
        if (company.getStatus() == 1) tvStatus.setText("限产");
        if (company.getStatus() == 2) tvStatus.setText("停产");
        tvIndustry.setText(company.getIndustryClass());
        tvPeople.setText(company.getChargePerson());
        // Without coordinates the address is plain text, and the view is disabled so it does not
        // respond to taps.
        if (company.getLatitude() == 0) {
            tvAddress.setText(company.getAddressDetail());
            tvAddress.setEnabled(false);
        } else {
            //拼接导航图标
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_address_dh);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            // Two spaces are appended and the icon span covers only the last one: "Road 1" becomes
            // "Road 1  " of length 8 with the span on 7..8, leaving one space before the icon.
            String addressStr = company.getAddressDetail() + "  ";
            int length = addressStr.length();
            SpannableString spannableString = new SpannableString(addressStr);
            spannableString.setSpan(imageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAddress.setText(spannableString.subSequence(0, length));
            tvAddress.setEnabled(true);
        }

        if (TextUtils.isEmpty(company.getPhone())) {
            ivCallPhone.setVisibility(View.GONE);
            tvPhone.setText("-");
        } else {
            ivCallPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(company.getPhone());
        }
        //显示风险状态
        if (company.getRiskStatus() == 4) {
            // Status 4 and any value not listed below share this background; 3, 2 and 1 each have
            // their own.
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_wfx_bg);
        } else if (company.getRiskStatus() == 3) {
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_dfx_bg);
        } else if (company.getRiskStatus() == 2) {
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_zfx_bg);
        } else if (company.getRiskStatus() == 1) {
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_gfx_bg);
            // Risk status 1 also opens the risk dialog, at most once per fragment.
            showRiskDialogOnce();
        } else {
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_wfx_bg);
        }
    }

    private void showRiskDialogOnce() {
        if (riskDialogShown) return;
        riskDialogShown = true;
        showRiskDialog();
    }

    /**
     * Shows the risk status with its description list; callers must make sure company is not null.
     */
    private void showRiskDialog() {
        new RiskDialog(activity, company.getRiskStatus(), company.getRiskStatusDescribeList()).show();
    }

    /**
     * Turns each device's time slots into one stacked horizontal bar. Consecutive slots with the
     * same status merge into one segment whose length is its slot count, so bar i is device i and
     * its total length equals its slot count. map collects every segment's status across all
     * devices in drawing order for the color list. mapList keeps each device's segment statuses
     * for the marker.
     */
    private void updateCStatusChart() {
        List<BarEntry> entries = new ArrayList<>();
        Map<Integer, Integer> map = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> mapList = new HashMap<>();
        // Bar axis length, taken from the first device that has any slots; for example 24 slots
        // give a 0..24 axis.
        int runXWidth = 0;
        // i is the device index; x counts segments across all devices and keeps counting from one
        // device to the next.
        for (int i = 0, x = 0; i < cStatusList.size(); i++) {//设备
            if (runXWidth == 0)
                runXWidth = cStatusList.get(i).getRunningStatuses().size();
            // Per device, map2 maps segment index to slot count and map3 maps segment index to
            // status.
            Map<Integer, Integer> map2 = new HashMap<>();
            Map<Integer, Integer> map3 = new HashMap<>();
            // -1 means no slot has been read yet for this device.
            int status=-1;
            int lx=0;
            for (int m = 0; m < cStatusList.get(i).getRunningStatuses().size(); m++) {
                int status2 = cStatusList.get(i).getRunningStatuses().get(m).getStatus();

                // Statuses 2, 5, 6, 7 and 8 flag the device, which adds the <异常> suffix to its
                // label.
                if (status2 == 2 || status2 == 5 || status2 == 6 || status2 == 7 || status2 == 8){
                    cStatusList.get(i).setError(true);
                }

                // Trace for statuses 1,1,2,1: slot 0 opens segment 0 and slot 1 grows it to 2.
                // Slot 2 opens segment 1 and slot 3 opens segment 2. The bar values are 2,1,1 and
                // map3 holds 1,2,1.
                if (status==-1){//如果是第一个
                    map2.put(lx,1);
                    map3.put(lx,status2);
                }
                else {
                    if(status==status2){//如果是相同的
                        if(map2.containsKey(lx)){
                            int value = map2.get(lx);
                            map2.put(lx,value+1);
                        }else{
                            map2.put(lx,1);
                            map3.put(lx,status2);
                        }
                    }else{//非相同的
                        lx++;
                        map2.put(lx,1);
                        map3.put(lx,status2);
                        x++;
                    }
                }
                // Every slot rewrites the status of the current global segment; all slots in a
                // segment share one status, so the last write matches.
                map.put(x, status2);
                status=status2;
            }
            // Stored under the device index so the marker can look up the segment statuses of a
            // tapped bar.
            mapList.put(i,map3);
            // Moves x past this device's last segment so the next device starts a new one; a
            // device with no slots adds nothing.
            if (!map2.isEmpty()) {
                x++;
            }

            // Segment lengths in order become the stacked values, e.g. [2,1,1] in the trace above;
            // their sum is the device's slot count.
            float[] vall = new float[map2.size()];
            for (Map.Entry<Integer, Integer> entry : map2.entrySet()) {
                vall[entry.getKey()] = entry.getValue();
            }
            entries.add(new BarEntry(i, vall));

        }

        //横向柱状图
        BarDataSet set1 = new BarDataSet(entries, "");

        // No values are printed on the segments.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // Position k gets the color for global segment k's status. Statuses 0 through 8 each have
        // a color; any other status leaves the int 0 in that position.
        int[] colors = new int[map.size()];
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            if (entry.getValue() == 0) colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            if (entry.getValue() == 1) colors[entry.getKey()] = Color.parseColor("#83CFFF");
            if (entry.getValue() == 2) colors[entry.getKey()] = Color.parseColor("#FA3E25");
            if (entry.getValue() == 3) colors[entry.getKey()] = Color.parseColor("#E4AD15");
            if (entry.getValue() == 4) colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            if (entry.getValue() == 5) colors[entry.getKey()] = Color.parseColor("#F99172");
            if (entry.getValue() == 6) colors[entry.getKey()] = Color.parseColor("#FFC301");
            if (entry.getValue() == 7) colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            if (entry.getValue() == 8) colors[entry.getKey()] = Color.parseColor("#EE6200");
        }
        set1.setColors(colors);

        // A tapped segment gets a black highlight at alpha 20.
        set1.setHighLightAlpha(20);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.parseColor("#000000"));


        BarData data = new BarData(set1);
        chart_hbar_c.setData(data);

        // The marker gets the device list and the per-device segment statuses so it can describe
        // the tapped segment.
        HBarClickMarkerView markerView = new HBarClickMarkerView(activity, cStatusList, mapList);
        markerView.setChartView(chart_hbar_c);
        chart_hbar_c.setMarker(markerView);

        // Both value axes end at the slot count, so a full bar spans the whole width.
        chart_hbar_c.getAxisLeft().setAxisMaximum(runXWidth);
        chart_hbar_c.getAxisRight().setAxisMaximum(runXWidth);
        if (cStatusList.size() != 0) {
            if (cStatusList.get(0).getRunningStatuses() != null) {
                // Right-axis time labels come from the first device's slots, so index v shows that
                // slot's getTime() text.
                chart_hbar_c.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) return "";
                        if (value < cStatusList.get(0).getRunningStatuses().size()) {
                            if ((int) value == cStatusList.get(0).getRunningStatuses().size())
                                return "";
                            return cStatusList.get(0).getRunningStatuses().get((int) value).getTime();
                        } else {
                            return "";
                        }
                    }
                });
            }
            XAxis xAxis = chart_hbar_c.getXAxis();
            // One label per device, so every bar keeps its name.
            xAxis.setLabelCount(cStatusList.size());
            // With more than 8 devices, the height is fixed at 180dp and vertical zoom is set to
            // devices × 0.1. The outer scroll view is also handed to the wrapper. For example, 12
            // devices zoom to 1.2.
            if (cStatusList.size() > 8) {
                int dpToPx = UIUtils.dpToPx(60 * 3);

                ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                layoutParams.height = dpToPx;
                chart_hbar_c.setLayoutParams(layoutParams);
                chart_hbar_c.setScaleYEnabled(true);
                isrl_hbar_c.setScrollView(scrollView);
                setCChartScale(cStatusList.size());
            } else {
                //设备数量少的话
                int a = UIUtils.dpToPx(3);
                // With fewer devices the height is 18dp per device (3dp × 6), clamped to
                // 94..180dp: 3 devices give 54dp, raised to 94dp, and 8 devices give 144dp.
                int a2 = cStatusList.size() * (a * 5 + a);
                int a3 = Math.max(UIUtils.dpToPx(94), Math.min(a2, UIUtils.dpToPx(60 * 3)));
                ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                layoutParams.height = a3;
                chart_hbar_c.setLayoutParams(layoutParams);
                chart_hbar_c.setScaleYEnabled(false);
                isrl_hbar_c.setScrollView(null);

                // An identity matrix removes any zoom left over from an earlier, larger device
                // list.
                Matrix matrix = new Matrix();
                matrix.postScale(1, 1);
                chart_hbar_c.getViewPortHandler().refresh(matrix, chart_hbar_c, false);
            }
            // Labels are device names, plus the error suffix for devices flagged by setError
            // above.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) return "";
                    if (value < cStatusList.size()) {
                        if ((int) value == cStatusList.size())
                            return "";
                        return cStatusList.get((int) value).getEquipName() + (cStatusList.get((int) value).isError() ? "<异常>" : "");
                    } else {
                        return "";
                    }
                }
            });
        }

        // Grows the bars over 1200 ms.
        chart_hbar_c.animateY(1200);

    }

    /**
     * Applies the same segment building, coloring, sizing and labels as updateCStatusChart to
     * zStatusList, using chart_hbar_z, isrl_hbar_z and setZChartScale; see that method for the
     * worked trace.
     */
    private void updateZStatusChart() {
        List<BarEntry> entries = new ArrayList<>();
        Map<Integer, Integer> map = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> mapList = new HashMap<>();
        int runXWidth = 0;
        for (int i = 0, x = 0; i < zStatusList.size(); i++) {//设备
            if (runXWidth == 0)
                runXWidth = zStatusList.get(i).getRunningStatuses().size();
            Map<Integer, Integer> map2 = new HashMap<>();
            Map<Integer, Integer> map3 = new HashMap<>();
            int status=-1;
            int lx=0;
            for (int m = 0; m < zStatusList.get(i).getRunningStatuses().size(); m++) {
                int status2 = zStatusList.get(i).getRunningStatuses().get(m).getStatus();

                if (status2 == 2 || status2 == 5 || status2 == 6 || status2 == 7 || status2 == 8){
                    zStatusList.get(i).setError(true);
                }

                if (status==-1){//如果是第一个
                    map2.put(lx,1);
                    map3.put(lx,status2);
                }
                else {
                    if(status==status2){//如果是相同的
                        if(map2.containsKey(lx)){
                            int value = map2.get(lx);
                            map2.put(lx,value+1);
                        }else{
                            map2.put(lx,1);
                            map3.put(lx,status2);
                        }
                    }else{//非相同的
                        lx++;
                        map2.put(lx,1);
                        map3.put(lx,status2);
                        x++;
                    }
                }
                map.put(x, status2);
                status=status2;
            }
            mapList.put(i,map3);
            if (!map2.isEmpty()) {
                x++;
            }

            float[] vall = new float[map2.size()];
            for (Map.Entry<Integer, Integer> entry : map2.entrySet()) {
                vall[entry.getKey()] = entry.getValue();
            }
            entries.add(new BarEntry(i, vall));

        }

        //横向柱状图
        BarDataSet set1 = new BarDataSet(entries, "");

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        int[] colors = new int[map.size()];
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            if (entry.getValue() == 0) colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            if (entry.getValue() == 1) colors[entry.getKey()] = Color.parseColor("#83CFFF");
            if (entry.getValue() == 2) colors[entry.getKey()] = Color.parseColor("#FA3E25");
            if (entry.getValue() == 3) colors[entry.getKey()] = Color.parseColor("#E4AD15");
            if (entry.getValue() == 4) colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            if (entry.getValue() == 5) colors[entry.getKey()] = Color.parseColor("#F99172");
            if (entry.getValue() == 6) colors[entry.getKey()] = Color.parseColor("#FFC301");
            if (entry.getValue() == 7) colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            if (entry.getValue() == 8) colors[entry.getKey()] = Color.parseColor("#EE6200");
        }
        set1.setColors(colors);

        set1.setHighLightAlpha(20);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.parseColor("#000000"));


        BarData data = new BarData(set1);
        chart_hbar_z.setData(data);

        HBarClickMarkerView markerView = new HBarClickMarkerView(activity, zStatusList, mapList);
        markerView.setChartView(chart_hbar_z);
        chart_hbar_z.setMarker(markerView);

        chart_hbar_z.getAxisLeft().setAxisMaximum(runXWidth);
        chart_hbar_z.getAxisRight().setAxisMaximum(runXWidth);
        if (zStatusList.size() != 0) {
            if (zStatusList.get(0).getRunningStatuses() != null) {
                chart_hbar_z.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) return "";
                        if (value < zStatusList.get(0).getRunningStatuses().size()) {
                            if ((int) value == zStatusList.get(0).getRunningStatuses().size())
                                return "";
                            return zStatusList.get(0).getRunningStatuses().get((int) value).getTime();
                        } else {
                            return "";
                        }
                    }
                });
            }
            XAxis xAxis = chart_hbar_z.getXAxis();
            xAxis.setLabelCount(zStatusList.size());
            if (zStatusList.size() > 8) {
                int dpToPx = UIUtils.dpToPx(60 * 3);

                ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                layoutParams.height = dpToPx;
                chart_hbar_z.setLayoutParams(layoutParams);
                chart_hbar_z.setScaleYEnabled(true);
                isrl_hbar_z.setScrollView(scrollView);
                setZChartScale(zStatusList.size());
            } else {
                //设备数量少的话
                int a = UIUtils.dpToPx(3);
                int a2 = zStatusList.size() * (a * 5 + a);
                int a3 = Math.max(UIUtils.dpToPx(94), Math.min(a2, UIUtils.dpToPx(60 * 3)));
                ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                layoutParams.height = a3;
                chart_hbar_z.setLayoutParams(layoutParams);
                chart_hbar_z.setScaleYEnabled(false);
                isrl_hbar_z.setScrollView(null);

                Matrix matrix = new Matrix();
                matrix.postScale(1, 1);
                chart_hbar_z.getViewPortHandler().refresh(matrix, chart_hbar_z, false);
            }
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) return "";
                    if (value < zStatusList.size()) {
                        if ((int) value == zStatusList.size())
                            return "";
                        return zStatusList.get((int) value).getEquipName() + (zStatusList.get((int) value).isError() ? "<异常>" : "");
                    } else {
                        return "";
                    }
                }
            });
        }

        chart_hbar_z.animateY(1200);

    }


    /**
     * Draws one line per device of allStatusList, labelled by device name. x is the sample index
     * and y is the power value converted to float. With no devices the chart is cleared instead.
     */
    private void updatePowerChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < allStatusList.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            for (int x = 0; x < allStatusList.get(i).getRunningPowers().size(); x++) {
                entries.add(new Entry(x, KeyboardUtils.toFloat(allStatusList.get(i).getRunningPowers().get(x).getPower())));
            }

            LineDataSet set = new LineDataSet(entries, allStatusList.get(i).getEquipName());
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setCubicIntensity(0.1f);
            set.setDrawFilled(false);
            set.setDrawCircles(false);
            set.setLineWidth(2f);
            set.setDrawValues(false);
            // A color of -1 means none is assigned yet; a random color is picked and stored on the
            // device, so later redraws of the same objects keep it.
            if (allStatusList.get(i).getColor() == -1) {
                int randomColor = UIUtils.getRandomColor();
                set.setColor(randomColor);
                allStatusList.get(i).setColor(randomColor);
            } else {
                set.setColor(allStatusList.get(i).getColor());
            }
            set.setDrawHorizontalHighlightIndicator(false);

            dataSets.add(set);
        }


        if (dataSets.size() == 0) {
            chartLinePower.clear();
        } else {
            LineData data2 = new LineData(dataSets);
            chartLinePower.setData(data2);
            chartLinePower.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) return "";
                    // X labels come from the first device's power samples, so index v shows that
                    // sample's getHM() text.
                    if (value < allStatusList.get(0).getRunningPowers().size()) {
                        return allStatusList.get(0).getRunningPowers().get((int) value).getHM();
                    } else {
                        return "";
                    }
                }
            });

            // A new marker receives allStatusList for its popup on each redraw.
            HomeLineAllDevicePowerMarkerView powerHMarkerView = new HomeLineAllDevicePowerMarkerView(context, allStatusList);
            powerHMarkerView.setChartView(chartLinePower);
            chartLinePower.setMarker(powerHMarkerView);

            // Only the left axis is shown for power.
            chartLinePower.getAxisRight().setEnabled(false);
            chartLinePower.animateX(1200);//显示动画
        }

    }

    /**
     * Lets the user pick a day up to today, starting from selectedDate. Choosing one updates
     * selectedDate and the label, then reloads line status behind a loading dialog. Cancel changes
     * nothing.
     */
    private void showDatePicker() {
        DialogUtils.showDatePickerWithRange(activity, selectedDate, DateUtils.getToday(), new DialogUtils.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                String yyyyMMdd = DateUtils.formatDate(date);
                // selectedDate stores the date-only form from DateUtils.toDateOnly, while the
                // label uses the display form.
                selectedDate = DateUtils.toDateOnly(yyyyMMdd);
                tvHbarTimeDay.setText(DateUtils.toDisplayDate(yyyyMMdd));
                LoadingUtils.show(activity, "");
                loadLineStatus();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Opens a picker of line names at the current line. Choosing one sets lineId from
     * productLineList at the same index and reloads that line's status. The names are built from
     * productLineList in order, so the indexes match.
     */
    private void showLinePicker() {
        if (lineNames.size() == 0)
            for (GetProductLineList.ProductLineData item : productLineList)
                lineNames.add(item.getConfigName());
        // An index past the end of the names, e.g. 3 with two names, becomes -1 before it is
        // passed as the start index.
        if (selectedLineIndex > (lineNames.size() - 1))
            selectedLineIndex = -1;

        DialogUtils.showStringPicker(activity, "选择监管线", lineNames, selectedLineIndex, new DialogUtils.OptionSelectListener() {
            @Override
            public void onItemSelected(int index, String item) {
                selectedLineIndex = index;
                tvLineName.setText(item);
                lineId = productLineList.get(index).getConfigId();
                LoadingUtils.show(activity, "");
                loadLineStatus();
            }
        });
    }

    /**
     * Stops the pull-to-refresh indicator.
     */
    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    /**
     * Stores the fetched company and refreshes the header; outside EPB mode it also replaces the
     * company held by AppContext. A null result leaves company null and shows a toast.
     */
    @Override
    public void showCompany(CompanyList.Company company) {
        this.company = company;
        if (this.company != null) {
            if (!isEpbCompany)
                AppContext.getInstance().setCompany(this.company);
            updateCompanyInfo();
        } else {
            ToastUtils.showToast("获取企业信息失败");
        }
    }

    /**
     * Fills the six counters; a null result shows 0 in each.
     */
    @Override
    public void showCompanyTopNum(GetCompanyTopNumData.CompanyTopNumData data) {
        if (data != null) {
            tvNowErrNum.setText(data.getNowAbnormalNum() + "");
            tvTodayErrNum.setText(data.getTodayAbnormalNum() + "");
            tvControlLineCount.setText(data.getControlLineNum() + "");
            tvProductLineCount.setText(data.getProduceLineNum() + "");
            tvProductDeviceCount.setText(data.getProduceEquipsNum() + "");
            tvZwDeviceCount.setText(data.getControlEquipsNum() + "");
        } else {
            tvNowErrNum.setText("0");
            tvTodayErrNum.setText("0");
            tvControlLineCount.setText("0");
            tvProductLineCount.setText("0");
            tvProductDeviceCount.setText("0");
            tvZwDeviceCount.setText("0");
        }

    }

    /**
     * Replaces the trend points and redraws them; list must not be null, because addAll reads it
     * directly.
     */
    @Override
    public void showTrend(List<TrendData> list) {
        trendList.clear();
        trendList.addAll(list);
        refreshTrendChart();
    }

    /**
     * Splits the new statuses and redraws the three charts. An empty list clears all three, while
     * a side with no devices clears only its own bar chart. The power chart always uses the full
     * list.
     */
    @Override
    public void showLineStatus(List<GetLineDeviceStatusData.DeviceStatus> list) {
        allStatusList.clear();
        cStatusList.clear();
        zStatusList.clear();

        allStatusList.addAll(list);
        for (GetLineDeviceStatusData.DeviceStatus item : allStatusList) {
            if (item.getEffect() == 0) cStatusList.add(item);
            if (item.getEffect() == 1) zStatusList.add(item);
        }

        if (allStatusList.size() == 0) {
            if (chart_hbar_c != null)
                chart_hbar_c.clear();
            if (chart_hbar_z != null)
                chart_hbar_z.clear();
            if (chartLinePower != null)
                chartLinePower.clear();
        } else {
            // More than 6 devices shows the see-more link: 7 devices show it, 6 hide it.
            if (allStatusList.size() > 6) {
                tvSeeMoreHbr.setVisibility(View.VISIBLE);
            } else {
                tvSeeMoreHbr.setVisibility(View.GONE);
            }
            if (cStatusList.size() == 0) {
                if (chart_hbar_c != null)
                    chart_hbar_c.clear();
            } else {
                updateCStatusChart();
            }
            if (zStatusList.size() == 0) {
                if (chart_hbar_z != null)
                    chart_hbar_z.clear();
            } else {
                updateZStatusChart();
            }
            updatePowerChart();
        }
    }

    /**
     * Acts only when newestVersion equals the running app version. While the per-version flag is
     * true (the default), the banner shows with T turned into spaces, and on the first time for
     * this version a dialog also opens with T turned into newlines. After the banner has been
     * closed (flag false), it returns only when a link exists and a certain package is not
     * installed; that path also sets the flag back to true.
     */
    @Override
    public void showUpdateNotice(String newestVersion, String content, String url) {
        if (!TextUtils.isEmpty(newestVersion)) {
            final String appVersion = KeyboardUtils.getVersionName(activity);
            noticeUrl = url;
            if (TextUtils.equals(newestVersion, appVersion)) {
                // Defaults to true, so a version that has not been seen yet shows the banner.
                if (SharedPrefsCache.getBoolean(context, "ISSHOWNOTICE_" + appVersion, true)) {
                    tvGgContent.setText(content.replace("T", " "));
                    rlGg.setVisibility(View.VISIBLE);
                    // A second per-version flag lets the dialog appear only once, while the banner
                    // shows on every load.
                    if (!SharedPrefsCache.getBoolean(context, "ISSHOWONECENOTICE_" + appVersion, false)) {
                        SharedPrefsCache.putBoolean(context, "ISSHOWONECENOTICE_" + appVersion, true);
                        if (!TextUtils.isEmpty(noticeUrl) && KeyboardUtils.isPackageInstalled(activity, "com.qyyc.bec")) {
                            noticeUrl = "";
                        }
                        LoadingUtils.createNoticeDialog(activity, "", content.replace("T", "\n"), noticeUrl).show();
                    }
                } else {
                    // Banner closed: when there is a link, the package check either drops the link
                    // or reopens the banner and resets the flag.
                    if (!TextUtils.isEmpty(noticeUrl)) {
                        if (KeyboardUtils.isPackageInstalled(activity, "com.qyyc.bec")) {
                            noticeUrl = "";
                        } else {
                            tvGgContent.setText(content.replace("T", " "));
                            rlGg.setVisibility(View.VISIBLE);
                            SharedPrefsCache.putBoolean(context, "ISSHOWNOTICE_" + appVersion, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the image area, replaces imageList and selects the first image, loading its picture
     * and tags. Expects a non-empty list, since index 0 is read directly.
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> list) {
        llNoImage.setVisibility(View.GONE);
        llImageBody.setVisibility(View.VISIBLE);//显示图片区域

        imageList.clear();
        imageList.addAll(list);
        currentImageIndex = 0;
        imageList.get(currentImageIndex).setCheck(true);
        imageAdapter.notifyDataSetChanged();

        imageTag.setImage(imageList.get(currentImageIndex).getUrl());
        setImageTags(imageList.get(currentImageIndex).getPositions());
    }

    /**
     * Replaces the tag icons: existing icons are cleared, with any error only logged. Then one
     * bean per point is added with its list index, so tap positions map back to tagList. Null
     * points leave the image without tags.
     */
    private void setImageTags(List<CompanyImageList.DevicePoint> positions) {
        tagList.clear();
        try {
            imageTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (positions == null) return;
        for (int i = 0; i < positions.size(); i++) {
            CompanyHomeImageTagLayout.IconBean iconBean = new CompanyHomeImageTagLayout.IconBean(i, positions.get(i));
            tagList.add(iconBean);
        }
        try {
            if (tagList.size() != 0)
                imageTag.addIcons(tagList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zooms the first status chart vertically by yNum × barScaleStep; 10 devices give 1.0 and 20
     * give 2.0. The new matrix replaces the viewport's current one.
     */
    private void setCChartScale(int yNum) {
        Matrix matrix = new Matrix();
        matrix.postScale(1, yNum * barScaleStep);
        chart_hbar_c.getViewPortHandler().refresh(matrix, chart_hbar_c, false);
    }

    /**
     * Applies the same vertical zoom to the second status chart.
     */
    private void setZChartScale(int yNum) {
        Matrix matrix = new Matrix();
        matrix.postScale(1, yNum * barScaleStep);
        chart_hbar_z.getViewPortHandler().refresh(matrix, chart_hbar_z, false);
    }

    /**
     * Lays out the 3D line in four steps. It finds the bounding box of all items and sizes the
     * container to between 210dp and 320dp tall. It then scales every item by one factor so the
     * box fits. Last, it centers the non-type-3 items when they span less than the container.
     */
    @Override
    public void show3DDevices(List<Device3DBean.Device3DBeanData> dList) {//显示3D图片
        ll3dBody.setVisibility(View.VISIBLE);
        ll_no_3d_image.setVisibility(View.GONE);
        //算出最大边界点
        float minX = 9999;
        float minY = 9999;
        float maxW = 0;
        float maxH = 0;
        // Bounding box of the raw positions: smallest x and y, largest right and bottom edges.
        for (int i = 0; i < dList.size(); i++) {
            float x = dList.get(i).getX();
            float y = dList.get(i).getY();
            if (minX > x) minX = x;
            if (minY > y) minY = y;
            float xw = x + dList.get(i).getW();
            if (maxW < xw) maxW = xw;
            float yh = y + dList.get(i).getH();
            if (maxH < yh) maxH = yh;
        }
        // The extents become width and height plus 20dp of padding each: edges 100..2040 at 3x
        // density give 1940 + 60 = 2000px.
        maxW = maxW - minX;
        maxW += UIUtils.dpToPx(10 * 2);
        maxH = maxH - minY;
        maxH += UIUtils.dpToPx(10 * 2);


        //宽高比例缩放=刚好能容纳在包裹内
        int currentViewW = UIUtils.getScreenWidth();
        // The height starts at 210dp and grows to the content height, capped at 320dp; at 3x
        // density, 600px of content stays at 630px.
        int currentViewH = UIUtils.dpToPx(70 * 3);//最短210dp
        int day_view_h = UIUtils.dpToPx(80 * 4);//最长320dp
        if (!(maxH <= currentViewH)) {
            if (maxH >= day_view_h) {
                currentViewH = day_view_h;
            } else {
                currentViewH = (int) maxH;
            }
        }
        ViewGroup.LayoutParams params = ll3dBody.getLayoutParams();
        if (null == params)
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = currentViewH;//设置当前控件布局的高度
        ll3dBody.setLayoutParams(params);//将设置好的布局参数应用到控件中

        // Fit factor example: a 1080×630 container has ratio 1.71 and 2000×600 content has 3.33,
        // so the width decides and the scale is 1080/2000 = 0.54. Equal ratios keep a scale of 1.
        float ss1 = 1;
        float ss0 = currentViewW / (float) currentViewH;//容器比例
        float ss2 = maxW / maxH;//原始比例
        if (ss0 < ss2) {//按宽度缩放
            ss1 = currentViewW / maxW;
        } else if (ss0 > ss2) {//按高度缩放
            ss1 = currentViewH / maxH;
        }
        List<ScrollScale3DImageView.DeviceIconBean> deviceData = new ArrayList<>();
        for (int i = 0; i < dList.size(); i++) {
            float x = dList.get(i).getX();
            float y = dList.get(i).getY();
            float w = dList.get(i).getW();
            float h = dList.get(i).getH();
            // Positions are shifted so the box starts at 0,0 and are scaled by the same factor as
            // the sizes.
            float xx = (x - minX) * ss1;
            float yy = (y - minY) * ss1;
            float ww = w * ss1;
            float hh = h * ss1;

            float width = 0;
            float height = 1;
            // Data-mark items get width = scaled width / resource width and height 1; all other
            // items get 0 and 1.
            if (dList.get(i).getIsDataMark() == 1) {
                width = ww / dList.get(i).getResourceW();
                height = 1;
            }
            deviceData.add(new ScrollScale3DImageView.DeviceIconBean(i, dList.get(i), xx, yy, ww, hh, width, height));
        }

        // A second box over the scaled beans, skipping type 3 and using each bean's x, y, width
        // and height fields.
        float minX2 = 9999;
        float minY2 = 9999;
        float maxW2 = 0;
        float maxH2 = 0;
        for (int i = 0; i < deviceData.size(); i++) {
            if (deviceData.get(i).type != 3) {
                float x0 = deviceData.get(i).x;
                float y0 = deviceData.get(i).y;
                if (minX2 > x0) minX2 = x0;
                if (minY2 > y0) minY2 = y0;
                float xw0 = x0 + deviceData.get(i).width;
                if (maxW2 < xw0) maxW2 = xw0;
                float yh0 = y0 + deviceData.get(i).height;
                if (maxH2 < yh0) maxH2 = yh0;
            }
        }
        LogUtils.log("-----minX2=" + minX2 + ",minY2=" + minY2 + ",maxW2=" + (maxW2) + ",maxH2=" + (maxH2));
        float xxDw = 0;
        float yyDw = 0;
        // Leftover space is split evenly: using 900px of a 1080px width shifts items by 90.
        if (maxW2 < currentViewW) {
            xxDw = (currentViewW - maxW2) / 2;//如果最大宽度小于容器宽度，就平移
        }
        if (maxH2 < currentViewH) {
            yyDw = (currentViewH - maxH2) / 2;//如果最大高度小于容器高度，就平移
        }

        // Only non-type-3 beans are moved; type-3 beans keep their scaled positions.
        for (int i = 0; i < deviceData.size(); i++) {
            if (deviceData.get(i).type != 3) {
                float xx = deviceData.get(i).x + (xxDw);
                float yy = deviceData.get(i).y + (yyDw);
                deviceData.get(i).x = xx;
                deviceData.get(i).y = yy;
            }
        }

        // Hands the finished beans to the 3D view to draw.
        ss3iv_view.setDataList(deviceData);

    }

    //3D图片
    private String selected3dLineId;

    /**
     * Requests the 3D layout for the company and selected3dLineId, which showProductLines or the
     * 3D strip tap sets beforehand.
     */
    private void load3dImage() {
        LogUtils.log("----getCompany3DImage");
        presenter.load3DDevices(companyId, selected3dLineId);
    }

    /**
     * Handles failures by code: 4360 moves from the image tab to the run tab and hides the image
     * tab label. 4354 clears both status bar charts, and 4361 shows the no-3D placeholder. msg is
     * not shown here.
     */
    @Override
    public void showError(int index, String msg) {
        if (index == 4360) {
            // Only applies while the image tab is active, so a user on another tab stays there.
            if (contentTab == 0) {
                contentTab = 1;
                ll_run_data_top.setVisibility(View.VISIBLE);
                tvCompanyImage.setVisibility(View.GONE);
                rlImageContent.setVisibility(View.GONE);
                ll_3d_content.setVisibility(View.GONE);
                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);

                llRunHbarContent.setVisibility(View.VISIBLE);
            }
        }
        if (index == 4354) {
            if (chart_hbar_c != null)
                chart_hbar_c.clear();
            if (chart_hbar_z != null)
                chart_hbar_z.clear();
        }
        if (index == 4361) {
            ll3dBody.setVisibility(View.GONE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Handles empty results by code. 69680 clears the images and leaves the image tab the same way
     * showError 4360 does. 69681 clears the trend chart, and 69689 shows the no-3D placeholder.
     */
    @Override
    public void showEmpty(int code) {
        if (code == 69680) {//暂无图片
            if (contentTab == 0) {
                imageList.clear();
                currentImageIndex = 0;
                imageAdapter.notifyDataSetChanged();
                rlImageContent.setVisibility(View.GONE);
                llNoImage.setVisibility(View.VISIBLE);
                llImageBody.setVisibility(View.GONE);
                tvCompanyImage.setVisibility(View.GONE);

                // With the image tab hidden, the run tab becomes the active content.
                contentTab = 1;
                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);
                llRunHbarContent.setVisibility(View.VISIBLE);
                ll_run_data_top.setVisibility(View.VISIBLE);
            }
        }
        if (code == 69681) {//暂无数据
            // trendList is emptied too, so a trend detail opened afterwards gets no points.
            trendList.clear();
            if (chartLine != null) {
                chartLine.clear();
            }
        }
        if (code == 69689) {
            ll3dBody.setVisibility(View.GONE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        }
    }
}
