/*
 * Shows a detail screen for one device and its company, using the equipId and companyId read from
 * the launching Intent. onLoadData registers for bus events, builds the record adapter and fires
 * the presenter requests. Each reply then fills one section through a ScanCodeContract.View
 * callback. initView picks the starting tab and visible rows from the type in the stored token
 * info, and onViewClicked switches among four tabs. Record details load lazily: expanding a
 * record, or receiving the list, calls loadYw, and showYw merges the reply into the matching entry
 * and expands it.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyHomeImageListAdapter;
import com.lordevo.environment.adapter.ScanCodeDeviceLineAdapter;
import com.lordevo.environment.adapter.ScanCodeXXDJKSBListAdapter;
import com.lordevo.environment.adapter.ScanCodeYWRecordAdapter;
import com.lordevo.environment.bean.ABNameValue;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.ScanCodeDeviceData;
import com.lordevo.environment.bean.ScanCodePointLine;
import com.lordevo.environment.bean.ScanCodeYW;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.views.DeviceImageTagLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EBPScanCodeDetailActivity extends BaseActivity<ScanCodeContract.View, ScanCodePresenter> implements ScanCodeContract.View {

    /**
     * Read from the Intent in onLoadData. It is used for the company, record-list and add-record
     * requests, and again when the bus event reloads the list.
     */
    private String companyId;
    /**
     * Read from the Intent. It keys the device-list, image, point-line and add-record requests.
     * refreshDeviceTags compares it with each position id to mark this device's icon with type 0.
     */
    private String equipId;
    @BindView(R.id.rcv_line_list)
    RecyclerView rcv_line_list;
    @BindView(R.id.rcv_image)
    RecyclerView rcv_image;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.tv_real_data)
    TextView tv_real_data;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_qyfzr)
    TextView tv_qyfzr;
    @BindView(R.id.tv_qyfzr_phone)
    TextView tv_qyfzr_phone;
    @BindView(R.id.tv_ywfzr)
    TextView tv_ywfzr;
    @BindView(R.id.tv_ywfzr_phone)
    TextView tv_ywfzr_phone;
    @BindView(R.id.tv_jsywdw)
    TextView tv_jsywdw;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.ll_qyfzr)
    LinearLayout ll_qyfzr;
    @BindView(R.id.ll_ywfzr)
    LinearLayout ll_ywfzr;

    /**
     * Filled by showCompany only when the matching person is non-blank. While a field stays empty,
     * the call click handlers return before asking for any permission.
     */
    private String protectLeaderPhone = "";
    private String operateUserPhone = "";
    @BindView(R.id.tv_xcdjksb)
    TextView tv_xcdjksb;
    @BindView(R.id.tv_jkdw)
    TextView tv_jkdw;
    @BindView(R.id.tv_wzxx)
    TextView tv_wzxx;
    @BindView(R.id.tv_ywjl)
    TextView tv_ywjl;
    @BindView(R.id.view_xcdjksb)
    View view_xcdjksb;
    @BindView(R.id.view_jkdw)
    View view_jkdw;
    @BindView(R.id.view_wzxx)
    View view_wzxx;
    @BindView(R.id.view_ywjl)
    View view_ywjl;

    /**
     * Copied from the token info in initView. Values 1–3, 4–5 and 7 each select a layout setup;
     * any other value leaves visibility as the layout file defines it.
     */
    private int deviceType;
    @BindView(R.id.ll_jkdw_content)
    LinearLayout ll_jkdw_content;
    @BindView(R.id.ll_wzxx_content)
    LinearLayout ll_wzxx_content;
    @BindView(R.id.ll_ywjl_content)
    LinearLayout ll_ywjl_content;
    @BindView(R.id.ll_xcdjksb_content)
    LinearLayout ll_xcdjksb_content;
    @BindView(R.id.rl_add_record)
    RelativeLayout rl_add_record;
    @BindView(R.id.rl_xcdjksb)
    RelativeLayout rl_xcdjksb;
    @BindView(R.id.tv_add_record)
    TextView tv_add_record;
    @BindView(R.id.tv_add_record2)
    TextView tv_add_record2;

    @BindView(R.id.ll_no_yw_data)
    LinearLayout ll_no_yw_data;
    @BindView(R.id.ll_have_ywjl_data)
    LinearLayout ll_have_ywjl_data;
    @BindView(R.id.rl_jkdw)
    RelativeLayout rl_jkdw;
    @BindView(R.id.rl_wzxx)
    RelativeLayout rl_wzxx;
    @BindView(R.id.rl_ywjl)
    RelativeLayout rl_ywjl;

    @BindView(R.id.iv_device_tag)
    DeviceImageTagLayout iv_device_tag;
    /**
     * Stays null until showPointLine receives a non-null reply, so the tv_real_data click does
     * nothing before then.
     */
    private ScanCodePointLine pointLine;//设备信息
    private CompanyHomeImageListAdapter imageAdapter;
    private ScanCodeYWRecordAdapter recordAdapter;//运维记录
    /**
     * Icons for the image currently shown in iv_device_tag. refreshDeviceTags rebuilds the list,
     * and the layout-ready listener re-adds the same list after clearing the layout.
     */
    List<DeviceImageTagLayout.IconBean> tagPoints = new ArrayList<>();

    /**
     * Read only when showDeviceList builds its adapter, so they take effect only for adapters
     * built after they are set. Type 7 is the only case in initView that sets them to true.
     */
    private boolean showSummary = false;
    private boolean showDetail = false;

    /**
     * Backing list for the device adapter; the item click listener toggles entries in place.
     */
    private List<ScanCodeDeviceData> deviceList = new ArrayList<>();
    private List<CompanyImageList.CompanyImage> companyImageList = new ArrayList<>();

    /**
     * Cleared and refilled in place rather than reassigned, so recordAdapter keeps the reference
     * it was built with. showYw merges detail fields into its entries by id.
     */
    private List<ScanCodeYW> ywRecordList = new ArrayList<>();

    @BindView(R.id.rcv_scy_list)
    RecyclerView rcv_scy_list;
    @BindView(R.id.rcv_record_list)
    RecyclerView rcv_record_list;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_scan_code_detail;
    }


    /**
     * Replaces the icons on iv_device_tag with one icon per position. Index i becomes the icon id,
     * the device whose id equals equipId gets type 0, and every other device gets type 1. For
     * example, positions [A, B] where B is equipId give icons (0, A, 1) and (1, B, 0). tagPoints
     * is cleared first, so a null list leaves no icons. Both calls into the layout are wrapped,
     * and an exception there is only printed.
     */
    private void refreshDeviceTags(List<CompanyImageList.DevicePoint> points){
        tagPoints.clear();
        try {
            iv_device_tag.clearIcons();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(points==null){//当前设备没有位置信息
            return;
        }
        for(int i=0;i<points.size();i++){
            DeviceImageTagLayout.IconBean iconBean = new DeviceImageTagLayout.IconBean(i,
                    points.get(i).getName(),points.get(i).getX(),
                    points.get(i).getY(),points.get(i).getId().equals(equipId)?0:1);
            tagPoints.add(iconBean);

        }
        try {
            // An empty position list gets only the clear above and no addIcons call.
            if(tagPoints.size()!=0){
                iv_device_tag.addIcons(tagPoints);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Fires five independent requests. Each reply comes back through its own View callback in no
     * fixed order, so no callback may rely on another having run.
     */
    private void requestDetailData(){
        // loadCompany and loadDeviceList take the user id from the token info; the other requests
        // are keyed by equipId or companyId alone.
        presenter.loadCompany(AppContext.getInstance().getTokenInfo().getId(),companyId);
        presenter.loadDeviceList(AppContext.getInstance().getTokenInfo().getId(),equipId);
        presenter.loadEquipImages(equipId);


        presenter.loadPointLine(equipId);


        presenter.loadYwList(companyId);

    }

    @Override
    public void showDeviceList(List<ScanCodeDeviceData> list) {
        deviceList.clear();
        deviceList.addAll(list);
        int i = 0;
        for (ScanCodeDeviceData r:deviceList){
            // Only the first device starts expanded; the rest start collapsed.
            r.setShow(i==0);
            if(r.getFactors()!=null){
                // factors are paired two per row
                List<ABNameValue> abFactorList = new ArrayList<>();
                // Example: five factors give j = 0, 2 and 4, so three rows. The third row holds
                // the fifth factor plus empty strings for the second name and code.
                for(int j=0;j<r.getFactors().size();j+=2){
                    String factorName1 = r.getFactors().get(j).getFactorName();
                    String factorCode1 = r.getFactors().get(j).getFactorCode();
                    String factorName2 = "";
                    String factorCode2 = "";
                    // Guards odd counts, so the last row never reads past the end of the factor
                    // list.
                    if(j+1<r.getFactors().size()){
                        factorName2 = r.getFactors().get(j+1).getFactorName();
                        factorCode2 = r.getFactors().get(j+1).getFactorCode();
                    }
                    abFactorList.add(new ABNameValue(factorName1,factorCode1,factorName2,factorCode2));
                }
                r.setList(abFactorList);
            }
            i++;
        }

        ScanCodeXXDJKSBListAdapter adapter = new ScanCodeXXDJKSBListAdapter(this,deviceList,showSummary,showDetail);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Flips only the clicked entry and leaves the others alone, so several devices can
                // be open at once.
                deviceList.get(position).setShow(!deviceList.get(position).isShow());
                adapter.notifyItemChanged(position);
            }
        });
        rcv_scy_list.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        rcv_line_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_scy_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_record_list.setLayoutManager(new LinearLayoutManager(this));
        // Thumbnails scroll horizontally; the line, device and record lists are vertical.
        rcv_image.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        deviceType = AppContext.getInstance().getTokenInfo().getType();
        if(deviceType == 1 || deviceType == 2 || deviceType == 3){
            showSummary = false;
            showDetail = false;
            rl_ywjl.setVisibility(View.VISIBLE);
            rl_add_record.setVisibility(View.GONE);
            tv_add_record2.setVisibility(View.GONE);
            ll_xcdjksb_content.setVisibility(View.VISIBLE);
            ll_jkdw_content.setVisibility(View.GONE);
            ll_wzxx_content.setVisibility(View.GONE);
            ll_ywjl_content.setVisibility(View.GONE);
        }else if(deviceType == 4 || deviceType == 5){
            // Because the xcdjksb tab is hidden, jkdw must become the selected tab. The content,
            // underline and title styles below match what onViewClicked sets for rl_jkdw.
            rl_xcdjksb.setVisibility(View.GONE);
            rl_ywjl.setVisibility(View.VISIBLE);
            rl_add_record.setVisibility(View.GONE);
            tv_add_record2.setVisibility(View.GONE);
            showSummary = false;
            showDetail = false;
            ll_xcdjksb_content.setVisibility(View.GONE);
            ll_jkdw_content.setVisibility(View.VISIBLE);
            ll_wzxx_content.setVisibility(View.GONE);
            ll_ywjl_content.setVisibility(View.GONE);
            view_xcdjksb.setVisibility(View.GONE);
            view_jkdw.setVisibility(View.VISIBLE);
            view_wzxx.setVisibility(View.GONE);
            view_ywjl.setVisibility(View.GONE);

            tv_xcdjksb.setTextSize(14);
            tv_jkdw.setTextSize(16);
            tv_wzxx.setTextSize(14);
            tv_ywjl.setTextSize(14);
            tv_xcdjksb.setTextColor(UIUtils.getColor(R.color.color_666));
            tv_jkdw.setTextColor(UIUtils.getColor(R.color.color_333));
            tv_wzxx.setTextColor(UIUtils.getColor(R.color.color_666));
            tv_ywjl.setTextColor(UIUtils.getColor(R.color.color_666));
            tv_xcdjksb.setTypeface(null,Typeface.NORMAL);
            tv_jkdw.setTypeface(null,Typeface.BOLD);
            tv_wzxx.setTypeface(null,Typeface.NORMAL);
            tv_ywjl.setTypeface(null,Typeface.NORMAL);
        }else if(deviceType ==7){
            // Only this branch turns on the summary and detail flags for the device adapter and
            // shows the add-record row with tv_add_record.
            showSummary = true;
            showDetail = true;
            ll_xcdjksb_content.setVisibility(View.VISIBLE);
            rl_add_record.setVisibility(View.VISIBLE);
            tv_add_record.setVisibility(View.VISIBLE);
            ll_jkdw_content.setVisibility(View.GONE);
            ll_wzxx_content.setVisibility(View.GONE);
            ll_ywjl_content.setVisibility(View.GONE);

            rl_ywjl.setVisibility(View.VISIBLE);
        }

        // When the tag layout reports it is ready, it clears its icons and re-adds tagPoints.
        // Icons built by refreshDeviceTags before then are shown again.
        iv_device_tag.setOnLayoutReadyListener(() -> {
            iv_device_tag.clearIcons();
            iv_device_tag.addIcons(tagPoints);
        });
        iv_device_tag.setOnLayoutReadyListener(() -> {
            iv_device_tag.clearIcons();
            iv_device_tag.addIcons(tagPoints);
        });
        iv_device_tag.setShowName(true);
        iv_device_tag.setClickCanChangeBig(true);

        iv_device_tag.setShowDWButton(false);
    }

    /**
     * Receives posts because onLoadData registers this activity with EventBusUtils.
     */
    @Subscribe
    public void escdaEvent(EventBean bean) {
        switch (bean.getEvent()) {
            // Only event 4210 is handled, and it reloads the O&M record list. All other events are
            // ignored.
            case 4210:
                presenter.loadYwList(companyId);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onLoadData(){
        EventBusUtils.register(this);
        equipId = getIntent().getStringExtra("equipId");
        companyId = getIntent().getStringExtra("companyId");

        recordAdapter = new ScanCodeYWRecordAdapter(this,ywRecordList);
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Toggles the clicked record. Detail is requested only when the record opens and
                // has no detail yet; showYw sets that flag after merging, so each record is
                // fetched once.
                ywRecordList.get(position).setShow(!ywRecordList.get(position).isShow());
                if(ywRecordList.get(position).isShow() && !ywRecordList.get(position).isSetDetailData()){//展开,并且详情还没有设置
                    requestYwRecordDetail(ywRecordList.get(position).getId());
                }
                recordAdapter.notifyItemChanged(position);
            }
        });
        rcv_record_list.setAdapter(recordAdapter);
        requestDetailData();
    }

    @Override
    public void showStatus(int status) {
    }

    /**
     * Handles back, the two call buttons, opening the device and add-record screens, and tab
     * switching. Each tab case shows its own content panel and underline. Its title becomes 16 sp,
     * bold and color_333, while the other three become 14 sp, normal and color_666, so exactly one
     * tab looks selected.
     */
    @OnClick({R.id.iv_back,R.id.tv_real_data,R.id.tv_qyfzr_phone,R.id.tv_ywfzr_phone
    ,R.id.tv_add_record,
            R.id.rl_wzxx,
            R.id.rl_xcdjksb,
            R.id.rl_jkdw,
            R.id.rl_ywjl,
            R.id.tv_add_record2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xcdjksb:
                ll_xcdjksb_content.setVisibility(View.VISIBLE);
                ll_jkdw_content.setVisibility(View.GONE);
                ll_wzxx_content.setVisibility(View.GONE);
                ll_ywjl_content.setVisibility(View.GONE);
                view_xcdjksb.setVisibility(View.VISIBLE);
                view_jkdw.setVisibility(View.GONE);
                view_wzxx.setVisibility(View.GONE);
                view_ywjl.setVisibility(View.GONE);

                tv_xcdjksb.setTextSize(16);
                tv_jkdw.setTextSize(14);
                tv_wzxx.setTextSize(14);
                tv_ywjl.setTextSize(14);
                tv_xcdjksb.setTextColor(UIUtils.getColor(R.color.color_333));
                tv_jkdw.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_wzxx.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_ywjl.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_xcdjksb.setTypeface(null,Typeface.BOLD);
                tv_jkdw.setTypeface(null,Typeface.NORMAL);
                tv_wzxx.setTypeface(null,Typeface.NORMAL);
                tv_ywjl.setTypeface(null,Typeface.NORMAL);
                break;
            case R.id.rl_jkdw:
                ll_xcdjksb_content.setVisibility(View.GONE);
                ll_jkdw_content.setVisibility(View.VISIBLE);
                ll_wzxx_content.setVisibility(View.GONE);
                ll_ywjl_content.setVisibility(View.GONE);
                view_xcdjksb.setVisibility(View.GONE);
                view_jkdw.setVisibility(View.VISIBLE);
                view_wzxx.setVisibility(View.GONE);
                view_ywjl.setVisibility(View.GONE);

                tv_xcdjksb.setTextSize(14);
                tv_jkdw.setTextSize(16);
                tv_wzxx.setTextSize(14);
                tv_ywjl.setTextSize(14);
                tv_xcdjksb.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_jkdw.setTextColor(UIUtils.getColor(R.color.color_333));
                tv_wzxx.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_ywjl.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_xcdjksb.setTypeface(null,Typeface.NORMAL);
                tv_jkdw.setTypeface(null,Typeface.BOLD);
                tv_wzxx.setTypeface(null,Typeface.NORMAL);
                tv_ywjl.setTypeface(null,Typeface.NORMAL);
                break;
            case R.id.rl_wzxx:
                ll_xcdjksb_content.setVisibility(View.GONE);
                ll_jkdw_content.setVisibility(View.GONE);
                ll_wzxx_content.setVisibility(View.VISIBLE);
                ll_ywjl_content.setVisibility(View.GONE);
                view_xcdjksb.setVisibility(View.GONE);
                view_jkdw.setVisibility(View.GONE);
                view_wzxx.setVisibility(View.VISIBLE);
                view_ywjl.setVisibility(View.GONE);

                tv_xcdjksb.setTextSize(14);
                tv_jkdw.setTextSize(14);
                tv_wzxx.setTextSize(16);
                tv_ywjl.setTextSize(14);
                tv_xcdjksb.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_jkdw.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_wzxx.setTextColor(UIUtils.getColor(R.color.color_333));
                tv_ywjl.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_xcdjksb.setTypeface(null,Typeface.NORMAL);
                tv_jkdw.setTypeface(null,Typeface.NORMAL);
                tv_wzxx.setTypeface(null,Typeface.BOLD);
                tv_ywjl.setTypeface(null,Typeface.NORMAL);
                break;
            case R.id.rl_ywjl:
                ll_xcdjksb_content.setVisibility(View.GONE);
                ll_jkdw_content.setVisibility(View.GONE);
                ll_wzxx_content.setVisibility(View.GONE);
                ll_ywjl_content.setVisibility(View.VISIBLE);
                view_xcdjksb.setVisibility(View.GONE);
                view_jkdw.setVisibility(View.GONE);
                view_wzxx.setVisibility(View.GONE);
                view_ywjl.setVisibility(View.VISIBLE);

                tv_xcdjksb.setTextSize(14);
                tv_jkdw.setTextSize(14);
                tv_wzxx.setTextSize(14);
                tv_ywjl.setTextSize(16);
                tv_xcdjksb.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_jkdw.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_wzxx.setTextColor(UIUtils.getColor(R.color.color_666));
                tv_ywjl.setTextColor(UIUtils.getColor(R.color.color_333));
                tv_xcdjksb.setTypeface(null,Typeface.NORMAL);
                tv_jkdw.setTypeface(null,Typeface.NORMAL);
                tv_wzxx.setTypeface(null,Typeface.NORMAL);
                tv_ywjl.setTypeface(null,Typeface.BOLD);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qyfzr_phone:
                // With no stored number the click is ignored. Otherwise CALL_PHONE is requested at
                // click time, the number is dialled only if permission is granted, and a toast is
                // shown on refusal.
                if(TextUtils.isEmpty(protectLeaderPhone))return;
                // RxPermissions is created on the first call click and reused by both phone
                // buttons.
                if(permissionRequester==null){
                    permissionRequester = new RxPermissions(this);
                }
                permissionRequester.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>(){
                    @Override
                    public void accept(Boolean granted) throws Exception{
                        if(granted){
                            callPhone(protectLeaderPhone);
                        }else{
                            ToastUtils.showToast("\u672a\u6388\u6743\u4f7f\u7528\u6253\u7535\u8bdd\u529f\u80fd");
                        }
                    }
                });
                break;
            case R.id.tv_ywfzr_phone:
                // Same flow as the button above, but for operateUserPhone and with its own toast
                // text.
                if(TextUtils.isEmpty(operateUserPhone))return;
                if(permissionRequester==null){
                    permissionRequester = new RxPermissions(this);
                }
                permissionRequester.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>(){
                    @Override
                    public void accept(Boolean granted) throws Exception{
                        if(granted){
                            callPhone(operateUserPhone);
                        }else{
                            ToastUtils.showToast("\u672a\u6388\u6743\u62e8\u53f7\u529f\u80fd");
                        }
                    }
                });
                break;
            case R.id.tv_real_data:
                // Wraps the point line's equip id and name in a Device extra for
                // ScanCodeDeviceDetailActivity. Before showPointLine has stored a point line, the
                // click does nothing.
                if(pointLine!=null){
                    Intent intent = new Intent(this, ScanCodeDeviceDetailActivity.class);
                    Device device = new Device();
                    device.setEquipId(pointLine.getEquipId());
                    device.setEquipName(pointLine.getEquipName());
                    intent.putExtra("device",device);
                    startActivity(intent);
                }
                break;
            // Both add-record buttons open the same screen and pass both ids along.
            case R.id.tv_add_record:
            case R.id.tv_add_record2:
                Intent intent = new Intent(this,ScanCodeAddYWRecordActivity.class);
                intent.putExtra("equipId",equipId);
                intent.putExtra("companyId",companyId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Blank ids are skipped. showYw matches the reply to a list entry by the id it receives.
     */
    private void requestYwRecordDetail(String id){
        if(TextUtils.isEmpty(id))return;
        presenter.loadYw(id);
    }

    @Override
    protected ScanCodePresenter createPresenter() {
        return new ScanCodePresenter(this);
    }


    /**
     * Null until the first call-button click creates it.
     */
    private RxPermissions permissionRequester;

    @Override
    public void showLineList(List<GetLineRealTimeData.LineListData> lineListData) {

    }

    @Override
    public void showYwList(List<ScanCodeYW> list) {
        ll_no_yw_data.setVisibility(View.GONE);
        ll_have_ywjl_data.setVisibility(View.VISIBLE);

        ywRecordList.clear();
        ywRecordList.addAll(list);
        recordAdapter.notifyDataSetChanged();//需要加载详情数据

        //获取巡检记录详情,展开第一条记录
        requestYwRecordDetail(ywRecordList.get(0).getId());
    }

    @Override
    public void showCompany(CompanyList.Company company) {
        if(company!=null){
            tv_company_name.setText(company.getCompanyName());
            tv_company_address.setText(company.getAddressDetail());
            tv_area.setText(company.getDivision());
            if(!TextUtils.isEmpty(company.getProtectLeader())){
                tv_qyfzr.setText(company.getProtectLeader());
                // Stored so the call button dials the same number that is displayed.
                protectLeaderPhone = company.getProtectLeaderPhone();
                tv_qyfzr_phone.setText(protectLeaderPhone);
            }else{
                ll_qyfzr.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(company.getOperateUser())){
                tv_ywfzr.setText(company.getOperateUser());
                operateUserPhone = company.getOperateUserPhone();
                tv_ywfzr_phone.setText(operateUserPhone);
            }else{
                ll_ywfzr.setVisibility(View.GONE);
            }

            tv_jsywdw.setText(company.getOperateUnit());
        }
    }

    @Override
    public void showUpdateResult(boolean b) {

    }

    @Override
    protected int getTopViewId() {
        return R.id.view_first;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showPointLine(ScanCodePointLine pointLine) {
        if(pointLine!=null){
            this.pointLine = pointLine;
            tv_device_name.setText(this.pointLine.getEquipName());
            ScanCodeDeviceLineAdapter adapter = new ScanCodeDeviceLineAdapter(this,pointLine.getConfigs());
            rcv_line_list.setAdapter(adapter);
        }
    }

    @Override
    public void showEquipImages(String equipName, List<CompanyImageList.CompanyImage> list) {
        if (list != null && !list.isEmpty()) {
            tv_point_name.setText(equipName);
            iv_device_tag.setImage(list.get(0).getUrl());
            refreshDeviceTags(list.get(0).getPositions());
            companyImageList.clear();
            companyImageList.addAll(list);
            companyImageList.get(0).setCheck(true);
            //显示图片预览列表
            imageAdapter = new CompanyHomeImageListAdapter(this,companyImageList);
            rcv_image.setAdapter(imageAdapter);
            imageAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Clicking the thumbnail that is already checked does nothing. Any other click
                    // checks only that thumbnail and switches the large image and its icons to it.
                    if(companyImageList.get(position).isCheck()){
                        return;
                    }
                    for(int i=0;i<companyImageList.size();i++){
                        companyImageList.get(i).setCheck(i==position);
                    }
                    imageAdapter.notifyDataSetChanged();
                    //更换大图
                    iv_device_tag.setImage(companyImageList.get(position).getUrl());
                    refreshDeviceTags(companyImageList.get(position).getPositions());
                }
            });
        }
    }

    @Override
    public void showYw(ScanCodeYW ywObj,String id) {
        if(ywObj!=null){
            int pos = 0;
            for(int i=0;i<ywRecordList.size();i++){
                if(TextUtils.equals(id,ywRecordList.get(i).getId())){
                    ywRecordList.get(i).setLines(ywObj.getLines());
                    ywRecordList.get(i).setInspectContent(ywObj.getInspectContent());

                    ywRecordList.get(i).setAttachments(ywObj.getAttachments());
                    ywRecordList.get(i).setFaultReason(ywObj.getFaultReason());
                    ywRecordList.get(i).setSolution(ywObj.getSolution());
                    ywRecordList.get(i).setSetDetailData(true);
                    pos = i;
                }
            }

            for(int i=0;i<ywRecordList.size();i++){
                ywRecordList.get(i).setShow(i==pos);
            }

            LogUtils.log("mYWList="+ywRecordList.toString());
            // The null check guards the notify; onLoadData sets recordAdapter before any request
            // is made.
            if(recordAdapter!=null){
                recordAdapter.notifyDataSetChanged();
            }
        }
    }


}
