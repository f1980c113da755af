/*
 * Drives the bureau home screen: the fragment asks HomeDataPresenter for top counts, a warning
 * summary, risk-company counts and the notice, and writes each result into bound views through the
 * HomeContract2.View callbacks. It also hosts an AMap map that is styled from two asset files and
 * filled with one marker per company that has a non-zero latitude. Marker clicks and map clicks
 * share selectedMarker and pendingDeselect to switch marker icons between selected and unselected.
 * Taps on the counters either post event codes or open the risk list. The scan icon asks for the
 * camera permission before starting the scanner, and epbhfEvent parses the event 4209 result to
 * open a detail screen or an empty screen. The static showNotice uses per-key saved flags to
 * decide whether the notice banner and a one-time dialog appear.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lordevo.environment.bean.EPBScanCodeData;
import com.lordevo.environment.bean.GetEPBTopNumData;
import com.lordevo.environment.bean.RiskCompanyCount;
import com.lordevo.environment.bean.TrendData;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.environment.ui.pcm.epb.risk_company_list.RiskCompanyListActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.EBPScanCodeDetailActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.ScanCodeEmptyActivity;
import com.lordevo.environment.views.MapRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and as the map's marker, info-window and map-click listener;
 * createPresenter builds the presenter with the host activity.
 */
public class EPBHomeFragment extends BaseFragment<HomeContract2.View, HomeDataPresenter> implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, HomeContract2.View, AMap.OnMapClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_see_company)
    TextView tvSeeCompany;                  //查看全部企业
    @BindView(R.id.tv_gfx_count)
    TextView tvGfxCount;                    //高风险数量
    @BindView(R.id.tv_zfx_count)
    TextView tvZfxCount;                    //中风险数量
    @BindView(R.id.tv_dfx_count)
    TextView tvDfxCount;                    //低风险数量
    @BindView(R.id.tv_wfx_count)
    TextView tvWfxCount;                    //无风险数量
    @BindView(R.id.iv_scan_Code)
    ImageView iv_scan_Code;                    //扫码
    @BindView(R.id.ll_all_company)
    LinearLayout llAllCompany;                    //企业总数量跳转

    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;                       //企业数量
    @BindView(R.id.tv_product_device_count)
    TextView tvProductDeviceCount;               //生产设备数量
    /**
     * Shows the control-equipment count written by showEpbTopNum.
     */
    @BindView(R.id.tv_zw_device_count)
    TextView tvZwDeviceCount;

    @BindView(R.id.rl_gg)
    RelativeLayout rlGg;                          //政府公告布局
    @BindView(R.id.tv_gg_content)
    TextView tvGgContent;                        //政府公告
    /**
     * Holds the notice path returned by showNotice; a tap on the banner passes it to the notice
     * dialog, and it becomes "" when the checked package is installed.
     */
    String governmentNotice;                 //政府公告

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.map_rl)
    MapRelativeLayout map_rl;
    @BindView(R.id.map_view)
    MapView mMapView = null;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_first_warn_num)
    TextView tv_first_warn_num; //一级预警数量
    @BindView(R.id.tv_second_warn_num)
    TextView tv_second_warn_num; //二级预警数量
    @BindView(R.id.tv_pending_warn_num)
    TextView tv_pending_warn_num; //待处理预警数量
    @BindView(R.id.tv_processed_warn_num )
    TextView tv_processed_warn_num; //已处理预警数量
    @BindView(R.id.tv_total_equips_num )
    TextView tv_total_equips_num; //设备总数量
    @BindView(R.id.tv_division_name )
    TextView tv_division_name; //行政区划
    @BindView(R.id.tv_terminal_num )
    TextView tv_terminal_num; //终端数量


    /**
     * Last risk counts received, possibly null; every launch of the risk list forwards this value
     * as the "mRiskCompanyCount" extra.
     */
    private RiskCompanyCount riskCompanyCount;

    private AMap aMap;//地图对象
    /**
     * Marker currently showing a selected icon, or null; only setMarkerSelected and
     * showCompanyMarkers change it.
     */
    private Marker selectedMarker;

    /**
     * Only companies with a non-zero latitude get a marker, so companies and markers can differ in
     * length and index.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    /**
     * Markers now on the map; each one carries its Company as its object, and all of them are
     * removed before a rebuild.
     */
    List<Marker> markers = new ArrayList<>();
    private Gson gson;
    /**
     * Set on the first map click while the selected marker's window is open, so that the second
     * such click deselects; every new selection resets it to false.
     */
    private boolean pendingDeselect = false;
    /**
     * Created on the first tap of the scan icon and reused afterwards.
     */
    private RxPermissions permissionRequester;


    @Override
    protected int getTopViewId() {
        return R.id.view_ebp_home_top;
    }

    @Override
    public void loadData() {
        // The title prefers the platform name and falls back to the government name when that is
        // empty; without token info the title is left as it was.
        if (AppContext.getInstance().getTokenInfo() != null) {
            String platformName = AppContext.getInstance().getTokenInfo().getPlatformName();
            if (TextUtils.isEmpty(platformName)) {
                tvTitle.setText(AppContext.getInstance().getTokenInfo().getGovernmentName());
            } else {
                tvTitle.setText(platformName);
            }
        }
        //请求数据
         loadHomeData();
    }
    //加载数据
    private void loadHomeData() {
        // The top numbers and the summary are requested with the token id, while the risk count
        // and the notice take no argument; without token info nothing is requested.
        if (AppContext.getInstance().getTokenInfo() != null) {
            presenter.loadEpbTopNum(AppContext.getInstance().getTokenInfo().getId());
            presenter.loadEpbSummary(AppContext.getInstance().getTokenInfo().getId());
            presenter.loadRiskCompanyCount();
            presenter.loadNotice();
        }
    }
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_home;
    }

    @Override
    public void initView() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull repeats the same four requests; hideLoading ends the refresh
                // animation.
                presenter.setLoading(true);
                loadHomeData();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets epbhfEvent receive the scanner's event 4209.
        EventBusUtils.register(this);

        // Hands the scroll view to the map container.
        map_rl.setScrollView(scrollView);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
            // The map callbacks and the marker code below work through aMap, which is taken once
            // here.
            aMap = mMapView.getMap();
            applyMapStyle();
            // Zoom is set at once first, then the centre is animated.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(9));
            //隐藏  地图缩放按钮
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //定位到杭州
            if (aMap != null) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.123332, 120.213354)));
                aMap.setOnMarkerClickListener(this);
                aMap.setOnInfoWindowClickListener(this);
                aMap.setInfoWindowAdapter(new CompanyInfoWindowAdapter(activity));
                aMap.setOnMarkerClickListener(this);
                aMap.setOnMapClickListener(this);
            }
        }
    }

    private void applyMapStyle() {
        // Reads each style asset whole, sizing its buffer from available(). If an open or a read
        // throws, the stack trace is printed and the matching buffer can stay null; both buffers
        // are still handed to CustomMapStyleOptions.
        InputStream styleFileStream = null;
        InputStream styleExtraFileStream = null;
        byte[] buffer = null;
        byte[] buffer2 = null;
        try {
            styleFileStream = activity.getAssets().open("style.data");
            int length = styleFileStream.available();
            buffer = new byte[length];
            styleFileStream.read(buffer);
            styleExtraFileStream = activity.getAssets().open("style_extra.data");
            length = styleExtraFileStream.available();
            buffer2 = new byte[length];
            styleExtraFileStream.read(buffer2);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (styleFileStream != null) {
                    styleFileStream.close();
                }
                if (styleExtraFileStream != null) {
                    styleExtraFileStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        styleOptions.setStyleData(buffer);
        styleOptions.setStyleExtraData(buffer2);
        aMap.setCustomMapStyle(styleOptions);
    }

    //根据企业列表重新生成地图上的标记
    private void showCompanyMarkers() {
        if (aMap != null) {
            // Clears the selection before the rebuild, because the selected marker is about to be
            // removed and setMarkerSelected must not work on it afterwards.
            if (selectedMarker != null) {
                if (selectedMarker.isInfoWindowShown()) {
                    selectedMarker.hideInfoWindow();
                }
                selectedMarker = null;
            }
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (CompanyList.Company company : companies) {
            // A latitude of exactly 0.0 means no marker is made. An isRunning of 0 picks the blue
            // unselected icon and any other value picks the red one; for example, isRunning 1
            // gives red.
            if (company.getLatitude() != 0.0) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title("");
                markerOptions.position(new LatLng(company.getLatitude(), company.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(company.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_n : R.mipmap.ic_map_red_company_icon_n));
                Marker marker = aMap.addMarker(markerOptions);
                marker.setClickable(true);
                // setMarkerSelected and the camera step below read this Company back from the
                // marker.
                marker.setObject(company);
                markers.add(marker);
            }
        }
        LogUtils.log("-------mMarkerList.size=" + markers.size());
        // Centres on the first placed marker's company and keeps the current zoom; with no markers
        // the camera stays where it is.
        if (markers.size() != 0) {
            CompanyList.Company firstCompany = (CompanyList.Company) markers.get(0).getObject();
            if (aMap != null) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(firstCompany.getLatitude(), firstCompany.getLongitude())));
            }
        }
    }

    @Override
    public void showCompanyList(List<CompanyList.Company> list) {
        // Replaces the list instead of appending to it, so each call shows exactly the given
        // companies; a null list would make addAll throw.
        companies.clear();
        companies.addAll(list);
        showCompanyMarkers();
    }

    @Override
    public void showEpbTopNum(GetEPBTopNumData.EPBTopNumData epbTopNumData) {
        // Null data leaves the earlier values on screen; numbers become text by concatenation, and
        // the division name gets a fixed prefix.
        if (epbTopNumData != null) {
            tvCompanyNum.setText(epbTopNumData.getTotalCompanyNum() + ""); //企业总数量
            tvProductDeviceCount.setText(epbTopNumData.getProduceEquipsNum() + ""); //生产设备数量
            tvZwDeviceCount.setText(epbTopNumData.getControlEquipsNum() + "");
            tv_total_equips_num.setText(epbTopNumData.getTotalEquipsNum() + ""); //设备总数量
            tv_terminal_num.setText(epbTopNumData.getTerminalNum() + ""); //终端数量
            tv_division_name.setText("当前：" + epbTopNumData.getDivisionName()); //行政区划
        }
    }

    @Override
    public void showEpbSummary(GetEPBTopNumData.EPBTopNumData data) {
        // A null summary leaves the earlier warning counts in place.
        if(data != null){
            tv_first_warn_num.setText(""+ data.getFirstWarnNum());
            tv_second_warn_num.setText(""+ data.getSecondWarnNum());
            tv_pending_warn_num.setText(""+ data.getPendingWarnNum());
            tv_processed_warn_num.setText(""+ data.getProcessedWarnNum());
        }
    }

    @Override
    public void showEpbDetail(GetEPBTopNumData.EPBTopNumData data) {

    }

    @Override
    public void showTrend(List<TrendData> list) {
    }

    @Override
    public void showErrorCode(int intevent) {
    }

    @Override
    protected HomeDataPresenter createPresenter() {
        return new HomeDataPresenter(activity);
    }

    @Override
    public void showRiskCompanyCount(RiskCompanyCount riskCompanyBean) {
        // Stored even when null, so a later list launch sends null; null writes "0" into all four
        // risk counters.
        this.riskCompanyCount = riskCompanyBean;
        if (this.riskCompanyCount != null) {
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

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation started in initView.
        refreshlayout.finishRefresh();
    }


    /**
     * 接收APP发过来的内部事件通知
     */
    @Subscribe
    public void epbhfEvent(EventBean event) {
        // Only event 4209 is handled, the same code the scan button passes to the scanner as
        // eventCode; its object is cast to a String.
        switch (event.getEvent()) {
            case 4209:
                String s = (String) event.getObj();
                // Empty text, or text that does not start with "{", skips parsing and falls
                // through to the empty-scan screen; for example, "abc" goes straight there. A
                // parse exception or a missing id also ends there.
                if(!TextUtils.isEmpty(s) && s.startsWith("{")){
                    LogUtils.log("result="+s);
                    if(gson == null){
                        // Created once and reused; serializeNulls only affects output, not the
                        // parsing done here.
                        gson = new GsonBuilder().serializeNulls().create();
                    }
                    try{
                        EPBScanCodeData data = gson.fromJson(s, new TypeToken<EPBScanCodeData>(){}.getType());
                        // Both ids must be non-empty. The detail screen then opens with both of
                        // them, and the return skips the empty-screen launch below.
                        if(!TextUtils.isEmpty(data.getCompanyId()) && !TextUtils.isEmpty(data.getEquipId()) ){
                            Intent intent = new Intent(context, EBPScanCodeDetailActivity.class);
                            intent.putExtra("equipId",data.getEquipId());
                            intent.putExtra("companyId",data.getCompanyId());
                            startActivity(intent);
                            return;
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e){
                        e.printStackTrace();
                    }
                }
                openActivity(ScanCodeEmptyActivity.class);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The map is destroyed after the fragment's own teardown.
        super.onDestroy();
        if (mMapView != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mMapView.onDestroy();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // With no marker selected, map clicks do nothing.
        if (selectedMarker == null) return;
        //当前选中的值 等于初始值，且窗口已经显示
        if (selectedMarker.isInfoWindowShown() && !pendingDeselect) {
            pendingDeselect = true;
            return;
        }
        //已经是选中的值，正常圈选 无问题
        if (selectedMarker.isInfoWindowShown() && pendingDeselect) {
            selectedMarker.hideInfoWindow();
            setMarkerSelected(selectedMarker, true);
        }
    }

    //点击marker 的回调
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The previous selection gets its plain icon back first, so tapping the same marker again
        // deselects it and then reselects it. Returning false keeps the map's default marker
        // handling.
        if (selectedMarker != null) {
            setMarkerSelected(selectedMarker, true);
        }
        setMarkerSelected(marker, false);
        return false;
    }

    /**
     * Recycles the current icon bitmap and then picks the _n or _s resource by running state.
     * Deselecting sets the unselected icon and clears selectedMarker; selecting sets the selected
     * icon, stores the marker and resets pendingDeselect. The cast relies on the Company that
     * showCompanyMarkers stores on each marker.
     */
    private void setMarkerSelected(Marker marker, boolean isDeselect) {
        marker.getOptions().getIcon().getBitmap().recycle();
        CompanyList.Company company = (CompanyList.Company) marker.getObject();
        if (isDeselect) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(company.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_n : R.mipmap.ic_map_red_company_icon_n));
            selectedMarker = null;
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromResource(company.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_s : R.mipmap.ic_map_red_company_icon_s));
            selectedMarker = marker;
            pendingDeselect = false;
        }
    }

    @Override
    public void onResume() {
        // The MapView's lifecycle follows the fragment: onCreate in initData, then onResume,
        // onPause, onSaveInstanceState and onDestroy.
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @OnClick({R.id.iv_gg_close,  R.id.rl_gg, R.id.tv_see_company, R.id.ll_gfx_content, R.id.ll_zfx_content, R.id.ll_dfx_content, R.id.ll_wfx_content, R.id.iv_member_info,  R.id.ll_two_level, R.id.ll_one_level, R.id.ll_all_company, R.id.iv_scan_Code})
    public void onViewClicked(View v) {
        // Ignores the tap when isFastClick reports true.
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_member_info: //成员信息
                // The first four cases only post event codes; epbhfEvent in this fragment ignores
                // them.
                EventBusUtils.post(4147);
                break;
            case R.id.ll_all_company: // 企业总数量
                EventBusUtils.post(4101);
                break;
            case R.id.ll_two_level: // 二级预警总数
                EventBusUtils.post(4114);
                break;
            case R.id.ll_one_level: // 一级预警总数
                EventBusUtils.post(4112);
                break;
            case R.id.iv_scan_Code:
                if(permissionRequester == null){
                    permissionRequester = new RxPermissions(this);
                }
                // The result arrives asynchronously. If granted, the scanner starts with eventCode
                // 4209, the code epbhfEvent handles; if denied, a toast is shown.
                permissionRequester.request(Manifest.permission.CAMERA).subscribe( aBoolean -> {
                        if (aBoolean) {
                            Intent intent = new Intent(context, ScanerCodeActivity.class);
                            intent.putExtra("eventCode", 4209);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("未授权使用相机权限");
                        }
                    });
                break;
            case R.id.ll_gfx_content:   //高风险企业列表 点击
            case R.id.tv_see_company:   //查看全部企业列表 点击
                // High-risk and see-all share one launch with no riskStatus extra; the other three
                // cases add riskStatus 2, 3 or 4.
                Intent intentAllRisk = new Intent(activity, RiskCompanyListActivity.class);
                intentAllRisk.putExtra("mRiskCompanyCount", riskCompanyCount);
                startActivity(intentAllRisk);
                break;
            case R.id.ll_zfx_content:   //中风险企业列表 点击
                Intent intentZhong = new Intent(activity, RiskCompanyListActivity.class);
                intentZhong.putExtra("riskStatus", 2);
                intentZhong.putExtra("mRiskCompanyCount", riskCompanyCount);
                startActivity(intentZhong);
                break;
            case R.id.ll_dfx_content:   //低风险企业列表 点击
                Intent intentLow = new Intent(activity, RiskCompanyListActivity.class);
                intentLow.putExtra("riskStatus", 3);
                intentLow.putExtra("mRiskCompanyCount", riskCompanyCount);
                startActivity(intentLow);
                break;
            case R.id.ll_wfx_content:   //无风险企业列表 点击
                Intent intentNo = new Intent(activity, RiskCompanyListActivity.class);
                intentNo.putExtra("riskStatus", 4);
                intentNo.putExtra("mRiskCompanyCount", riskCompanyCount);
                startActivity(intentNo);
                break;
            case R.id.iv_gg_close:  //关闭公告
                // Hides the banner and stores false under the key built from the current
                // getVersionName value, so the next showNotice takes its hidden branch for that
                // key.
                rlGg.setVisibility(View.GONE);
                String regionCode = KeyboardUtils.getVersionName(activity);
                SharedPrefsCache.putBoolean(context, "ISSHOWNOTICE_" + regionCode, false);
                break;
            case R.id.rl_gg:    //公告
                // The dialog body is the banner text with every space turned into a line break,
                // including the spaces that replaced each T; for example, banner "a b c" becomes
                // three lines. The path is dropped when the checked package is installed.
                if (!TextUtils.isEmpty(governmentNotice)) {
                    if (KeyboardUtils.isPackageInstalled(activity, "com.qyyc.aec")) {
                        governmentNotice = "";
                    }
                }
                LoadingUtils.createNoticeDialog(activity, "",
                        tvGgContent.getText().toString().replace(" ", "\n"),
                        governmentNotice).show();
                break;
        }
    }

    @Override
    public void showNotice(String regionCode, String notice, String noticePath) {
        // Keeps the returned path so a tap on the banner can use it.
        governmentNotice = showNotice(activity, rlGg, tvGgContent, governmentNotice, regionCode, notice, noticePath);
    }

    /**
     * Fills a bureau home's notice banner (EPBHome2Fragment's as well) and returns the notice path
     * a tap on the banner opens.
     */
    static String showNotice(Activity activity, RelativeLayout rlGg, TextView tvGgContent, String governmentNotice,
                             String regionCode, String notice, String noticePath) {
        // An empty regionCode returns the passed governmentNotice unchanged. Otherwise the result
        // becomes noticePath, even when the codes differ and nothing is shown.
        if (!TextUtils.isEmpty(regionCode)) {
            String regionCodeNow = KeyboardUtils.getVersionName(activity);
            governmentNotice = noticePath;
            // Only a notice whose regionCode equals the current getVersionName value can change
            // the banner or open the dialog.
            if (TextUtils.equals(regionCode, regionCodeNow)) {
                // The show flag defaults to true, so a key that was never closed gets the banner;
                // each T becomes a space, so "xTy" shows as "x y".
                boolean isShow = SharedPrefsCache.getBoolean(activity, "ISSHOWNOTICE_" + regionCodeNow, true);
                if (isShow) {
                    tvGgContent.setText(notice.replace("T", " "));
                    rlGg.setVisibility(View.VISIBLE);
                    //根据地区码存
                    boolean isOneShow = SharedPrefsCache.getBoolean(activity, "ISSHOWONECENOTICE_" + regionCodeNow, false);
                    if (!isOneShow) {
                        SharedPrefsCache.putBoolean(activity, "ISSHOWONECENOTICE_" + regionCodeNow, true);
                        if (!TextUtils.isEmpty(governmentNotice)) {
                            if (KeyboardUtils.isPackageInstalled(activity, "com.qyyc.aec")) {
                                governmentNotice = "";
                            }
                        }
                        LoadingUtils.createNoticeDialog(activity, "",
                                notice.replace("T", "\n"),
                                governmentNotice).show();
                    }
                } else {
                    // After a close, a non-empty path reopens the banner and sets the show flag
                    // back to true. If the checked package is installed, the path is cleared and
                    // the banner stays hidden; an empty path also keeps it hidden.
                    if (!TextUtils.isEmpty(governmentNotice)) {
                        if (KeyboardUtils.isPackageInstalled(activity, "com.qyyc.aec")) {
                            governmentNotice = "";
                        } else {
                            tvGgContent.setText(notice.replace("T", " "));
                            rlGg.setVisibility(View.VISIBLE);
                            SharedPrefsCache.putBoolean(activity, "ISSHOWNOTICE_" + regionCodeNow, true);
                        }
                    } else {
                        //无公告不显示
                    }
                }
            }
        }
        // The caller stores this value as its governmentNotice.
        return governmentNotice;
    }


}
