/*
 * Shows one device's real-time data as a grid made of three lists: a left column, a horizontal
 * header row and a right data list, fed by a DeviceDetailPresenter. onLoadData reads the Device
 * extra and issues a presenter request keyed by its equipment id. When refreshDeviceDetail is
 * called, it rebuilds the terminal list, takes the first terminal's associate unit id as
 * mDataCollectId and calls requestRealTimeData; showRealTime then fills the three lists. Paired
 * scroll listeners keep the left and right lists aligned by forwarding each user-driven scroll to
 * the other list. Tapping the date opens a picker whose choice replaces mSelectedTime and reloads
 * the real-time data.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.DeviceDetailLeftAdapter;
import com.lordevo.environment.adapter.DeviceDetailRight2Adapter;
import com.lordevo.environment.adapter.DeviceDetailRightTopAdapter;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.DeviceDetailBean;
import com.lordevo.environment.bean.DeviceFactorKeyValue;
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.lordevo.environment.bean.DeviceRunTimePowerList;
import com.lordevo.environment.bean.DeviceTime;
import com.lordevo.environment.bean.KeyValue;
import com.lordevo.environment.bean.TemplateDetail;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetailContract;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetailPresenter;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备详情
 */
public class ScanCodeDeviceDetailActivity extends BaseActivity<DeviceDetailContract.DeviceDetailView, DeviceDetailPresenter> implements DeviceDetailContract.DeviceDetailView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_top)
    RecyclerView rcv_top;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_real_content)
    RelativeLayout rl_real_content;
    @BindView(R.id.ll_no_real_data)
    LinearLayout ll_no_real_data;
    @BindView(R.id.ll_real_data)
    LinearLayout ll_real_data;
    /**
     * 终端列表
     */
    private ArrayList<TemplateDetail> mTerminalList = new ArrayList<>();

    /**
     * 实时数据
     */
    ArrayList<DeviceRealTimeBean.DeviceRealTime> mLeftDatas = new ArrayList<>();
    /**
     * Header titles for rcv_top, cleared and refilled in showRealTime.
     */
    ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Holds the same row objects as mLeftDatas in a separate list, so the left and right adapters
     * show matching rows at each index.
     */
    ArrayList<DeviceRealTimeBean.DeviceRealTime> mRightDatas = new ArrayList<>();

    /**
     * Held in fields so that onDestroy can remove exactly the listener instances that were added.
     */
    RecyclerView.OnScrollListener mLeftScrollListener;
    RecyclerView.OnScrollListener mRightScrollListener;

    DeviceDetailLeftAdapter leftAdapter;
    DeviceDetailRightTopAdapter rightTopAdapter;
    DeviceDetailRight2Adapter right2Adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_scan_device_detail;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The right list refuses horizontal scrolling, which leaves horizontal drags to
        // horizontalScrollview. Its vertical scroll still works and is mirrored to rcvLeft.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        //顶部水平
        rcv_top.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            // The header row refuses both directions, so it never scrolls from its own touch
            // input.
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Listeners are attached once here. onResume adds them again only if onDestroy has cleared
        // them, so the lists never carry two copies.
        initScrollListeners();
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    Device mDevice;
    @Override
    protected void onLoadData() {
        // If the "device" extra is missing, mEquipId stays empty and no request is made. The
        // adapters are still created, so the later notify calls in showRealTime have an adapter to
        // work on.
        mDevice = (Device) getIntent().getSerializableExtra("device");
        mSelectedTime = DateUtils.getToday();
        tvTime.setText(mSelectedTime);

        leftAdapter = new DeviceDetailLeftAdapter(this, mLeftDatas);
        rcvLeft.setAdapter(leftAdapter);

        rightTopAdapter = new DeviceDetailRightTopAdapter(this, mTitles);
        rcv_top.setAdapter(rightTopAdapter);

        right2Adapter = new DeviceDetailRight2Adapter(this, mRightDatas);
        rcvRight.setAdapter(right2Adapter);
        if (null != mDevice) {
            mEquipId = mDevice.getEquipId();
            String name = mDevice.getEquipName();
            if (null != name) {
                tvDeviceName.setText(name);
            }
            // Issues the presenter request keyed by mEquipId (see initImmersionBar).
            initImmersionBar();
        }
    }

    @Override
    public void onDestroy() {
        // Removal sits inside try so that a failure here still lets super.onDestroy run.
        try {
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(mLeftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(mRightScrollListener);
            }
            mLeftScrollListener = null;
            mRightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is null only after onDestroy cleared it. In the normal flow initView has
        // already added the listeners, and adding them again would double every forwarded scroll.
        if (mLeftScrollListener == null) {
            initScrollListeners();
        }
    }

    private void initScrollListeners() {
        mLeftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Passes true to horizontalScrollview.setIntercept while the left list is
                    // dragging or settling, and false once it is idle.
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls that this list makes itself (drag or fling) are forwarded.
                // rcvRight.scrollBy leaves rcvRight in the idle state, so rcvRight's own
                // onScrolled sees IDLE and does not forward back; this stops the two lists from
                // echoing each other.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//手动滑动时候才作用到另外一个
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(mLeftScrollListener);
        mRightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Mirror of the left listener: rlLeft gets the flag while the right list is
                    // moving.
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//手动滑动时候才作用到另外一个
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(mRightScrollListener);
    }

    /**
     * 显示详情
     */
    @Override
    public void refreshDeviceDetail(DeviceDetailBean bean) {
        // The terminal list is rebuilt from scratch on each call. A null bean or an empty terminal
        // list leaves it empty and shows a failure toast.
        mTerminalList.clear();

        //拿到终端列表
        if (bean != null && bean.getTerminalList() != null && !bean.getTerminalList().isEmpty()) {
            // A single terminal needs no de-duplication.
            if (bean.getTerminalList().size() < 2) {
                mTerminalList.addAll(bean.getTerminalList());
            } else {
                List<TemplateDetail> list = new ArrayList();

                if (bean.getTerminalList() != null) {
                    list.addAll(bean.getTerminalList());
                }

                //按数采仪ID去重
                for (int i = 0; i < list.size(); i++) {
                    for (int j = i + 1; j < list.size(); j++) {
                        if (TextUtils.equals(list.get(i).getAssociateUnitId(), list.get(j).getAssociateUnitId())) {
                            list.remove(j);
                            j--;
                        }
                    }
                }
                mTerminalList.addAll(list);
            }


            LogUtils.log("------mTerminalList.size=" + mTerminalList.size());

            // The first terminal becomes the selected one, and its associate unit id becomes
            // mDataCollectId. If that id is empty, requestRealTimeData only shows a toast.
            if (mTerminalList.size() > 0) {
                mTerminalList.get(0).setCheck(true);
                mDataCollectId = mTerminalList.get(0).getAssociateUnitId();

                LogUtils.log("------mDataCollectId=" + mDataCollectId);
                //获取实时数据列表
                requestRealTimeData();
            }

        } else {
            ToastUtils.showToast("获取设备详情失败");
        }

    }

    /**
     * Only hides the loading indicator; nothing is requested again.
     */
    public void onRetry() {
        hideLoading();
    }

    /**
     * 拿到实时数据
     */
    private void requestRealTimeData() {
        // Sends the current device, data-collector id and date together. A date or terminal change
        // only needs to update these fields before calling this method.
        if (!TextUtils.isEmpty(mDataCollectId)) {
            presenter.loadRealTime(mEquipId, mDataCollectId, mSelectedTime);
        } else {
            ToastUtils.showToast("暂无数采仪信息");
        }
    }

    @Override
    public void showRealTime(DeviceRealTimeBean bean) {
        // All three lists are cleared first, so a null bean or missing parts leave the grid empty
        // and show the no-data panel. The adapters must already exist (they are created in
        // onLoadData) before this runs.
        mTitles.clear();
        mLeftDatas.clear();
        mRightDatas.clear();
        if (null != bean) {
            if (bean.getTitles() != null) {
                mTitles.addAll(bean.getTitles());
            }

            if (bean.getDatas() != null) {
                // The same rows fill both column lists, so row i on the left and row i on the
                // right come from the same object.
                mLeftDatas.addAll(bean.getDatas());
            }

            if (bean.getDatas() != null) {
                mRightDatas.addAll(bean.getDatas());
            }
        }
        rightTopAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        right2Adapter.notifyDataSetChanged();
        // Visibility follows mRightDatas, which always has the same size as mLeftDatas after the
        // copies above.
        if (mRightDatas.size() == 0) {
            ll_no_real_data.setVisibility(View.VISIBLE);
            ll_real_data.setVisibility(View.GONE);
        } else {
            ll_no_real_data.setVisibility(View.GONE);
            ll_real_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenter(this);
    }

    @Override
    public void showDeviceDetail(DeviceDetailBean bean) {

    }

    @Override
    public void showDeviceTimes(List<DeviceTime> data) {

    }

    @Override
    public void showTemplate(TemplateDetail data) {

    }

    @Override
    public void showFactorList(List<DeviceFactorKeyValue> data) {

    }

    @Override
    public void showTimeList(List<DeviceTime> data) {

    }

    @Override
    public void showKeyValues(List<KeyValue> data) {

    }

    @Override
    public void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> data) {

    }

    @Override
    public void showDevice(Device data) {
    }

    @Override
    public void showEmpty(int status) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * This is the query date. It comes from DateUtils.getToday() or from the normalized picker
     * result.
     */
    private String mSelectedTime = "";
    //当前选中的设备ID
    String mEquipId = "";
    //数采仪ID
    String mDataCollectId = "";

    /**
     * 获取设备详情
     */
    private void initImmersionBar() {
        if (!TextUtils.isEmpty(mEquipId)) {
            presenter.loadRunTimePower(mEquipId);
        }

    }


    @OnClick({R.id.tv_time})
    public void onViewClicked(View view) {
        // Quick repeat taps are dropped before any other check.
        if (BaseActivity.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_time) {
            // With no data-collector id yet, the tap re-issues the device request through
            // initImmersionBar instead of opening the picker.
            if (TextUtils.isEmpty(mDataCollectId)) {
                ToastUtils.showToast("正在获取设备详情");
                initImmersionBar();
                return;
            }
            if (mTerminalList.size() == 0) {
                ToastUtils.showToast("暂无终端信息");
                return;
            }

            // The picker starts at the current date. A chosen date is formatted, cut to its date
            // part by toDateOnly, shown, and used to reload real-time data for the same terminal.
            // Cancel keeps the previous date.
            DialogUtils.showDatePickerWithRange(this, mSelectedTime, "", new DialogUtils.DateSelectListener() {
                @Override
                public void onDateSelected(Date selectedDate) {
                    String selectedTime = DateUtils.formatDate(selectedDate);
                    mSelectedTime = DateUtils.toDateOnly(selectedTime);
                    tvTime.setText(mSelectedTime);
                    requestRealTimeData();
                }

                @Override
                public void cancel() {
                }
            });
        }
    }
}
