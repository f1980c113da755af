/*
 * Shows one production line's devices as icons on a zoomable canvas, with two horizontal
 * stacked-bar charts of each device's run statuses for a chosen date. Picking a line in the
 * horizontal list, a date in the calendar, or reaching the end of a 900-second countdown asks the
 * presenter for data. The presenter answers through show3DDevices, showDeviceIds,
 * showDeviceStatus, handleStatusCode or showError, which fill the shared lists and redraw the
 * views. A background thread posts message 1 (hide the toolbar after 5 s without interaction) and
 * message 2 (a tick about once per second) to uiHandler, so every view change runs on the main
 * thread. onLoadData starts the thread that initView creates, so initView must have run first.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyHome3DLineListAdapter;
import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.dialog.CalendarDialog;
import com.lordevo.environment.ui.pcm.company.device_3d_image.detail.Device3DDetailActivity;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.lordevo.environment.views.MapRelativeLayout;
import com.lordevo.environment.views.ScrollScale3DImageView;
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3DImage2Activity extends BaseActivity<Device3DImageContract.Device3DImageView, Device3DImagePresenterImpl> implements Device3DImageContract.Device3DImageView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ss3iv_view)
    ScrollScale3DImageView ss3iv_view;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rcv_line)
    RecyclerView rcv_line;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.ll_no_3d_image)
    LinearLayout ll_no_3d_image;
    @BindView(R.id.rl_content)
    MapRelativeLayout rl_content;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_time_d)
    TextView tv_time_d;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;
    /**
     * Built in onLoadData over productLines; its click listener drives line switching.
     */
    CompanyHome3DLineListAdapter lineAdapter;
    /**
     * Mirrors whether the toolbar is visible. The background thread reads it to decide whether to
     * post a hide, and the main thread writes it.
     */
    boolean toolbarShown = true;
    /**
     * Millisecond timestamp that the 5000 ms auto-hide is measured from. Taps on blank canvas,
     * line clicks and the no-image panel reset it, so each of them postpones hiding.
     */
    long lastInteractionTime = 0;
    // 防止重复发送Handler消息
    private boolean toolbarHidePending = false;
    /**
     * Filled by showDeviceIds with the strings the presenter returns, and handed to CalendarDialog
     * when the date label is tapped. Code 69700 empties it.
     */
    List<String> dateOptions = new ArrayList<>();
    /**
     * Comes from the "list" intent extra. It is null when the extra is absent. Each item's isCheck
     * flag marks the selected line.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * Gates the toolbar auto-hide: while false the toolbar stays up. It is cleared by the no-data
     * code, errorType 2, an empty line list and taps on the no-image panel, and set back to true
     * only in show3DDevices.
     */
    boolean hasRenderableData = true;
    /**
     * Devices with effect 0, filled by showDeviceStatus. The chart formatters built in
     * renderCChart keep reading this same list, so clearing it also changes the labels they
     * return.
     */
    List<GetLineDeviceStatusData.DeviceStatus> statusListC = new ArrayList<>();
    /**
     * Devices with effect 1, used by renderZChart the same way statusListC is used by
     * renderCChart.
     */
    List<GetLineDeviceStatusData.DeviceStatus> statusListZ = new ArrayList<>();

    /**
     * Starts as DateUtils.getToday() and is replaced by the calendar choice. Only the run-status
     * request sends it.
     */
    String selectedDate = "";
    /**
     * Index into productLines. It starts from the "position" extra (default 0) and changes on line
     * clicks.
     */
    int selectedPosition;
    /**
     * Config id of the selected line, passed to all three presenter requests. It is null until
     * onLoadData or a line click sets it.
     */
    String selectedConfigId;
    String companyId;
    /**
     * Each tick decrements it, and at 0 or below it is reset to 900 and all data reloads. initView
     * seeds it with 900, so the first reload comes about 15 minutes after start.
     */
    int countdownSeconds = 0; // 15min倒计时
    /**
     * Decremented on every tick and never reset, so after iv_xl is hidden it keeps counting below
     * zero and the hide call simply repeats.
     */
    int xlHideCountdown = 5; // xl图标5秒后隐藏
    /**
     * The background loop compares the clock against this to post message 2 no more than once per
     * 1000 ms.
     */
    long lastTickTime = 0; // 上次执行tick的时间（每秒执行一次）
    /**
     * Created in initView, started in onLoadData, interrupted and dropped in onDestroy.
     */
    Thread refreshThread;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so messages posted from refreshThread run here. onDestroy sets the field to null,
     * and the loop checks its local copy before posting.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Clears toolbarHidePending even when the toolbar was already hidden. The loop
                // posts again only after the toolbar is shown once more and another 5 s pass.
                case 1: // 隐藏标题栏（仅在主线程执行 UI 更新）
                    if (toolbarShown) {
                        toolbarShown = false;
                        toolbar.setVisibility(View.GONE); // 仅这里允许操作 UI
                    }
                    toolbarHidePending = false; // 重置标记，允许下次显示后再次触发隐藏
                    break;
                // The per-second tick: hides the xl icon after its 5-tick countdown, reloads at
                // the end of the 900-tick countdown, and redraws the remaining time.
                case 2: // 15分钟定时刷新数据
                    try {
                        countdownSeconds--;
                        xlHideCountdown--;

                        // xl图标5秒后隐藏
                        if (xlHideCountdown <= 0) {
                            iv_xl.setVisibility(View.GONE);
                        }

                        // 15分钟定时刷新数据
                        if (countdownSeconds <= 0) {
                            // The counter is reset before refreshAllData so the label below shows
                            // 15:00 right after a reload instead of 00:00.
                            countdownSeconds = 900; // 15分钟
                            refreshAllData(); // 刷新所有数据
                        }

                        // Worked example: 125 seconds gives min 2 and sec 5, and the branches
                        // below produce "02:05"; 900 gives min 15 and sec 0, producing "15:00".
                        int min = countdownSeconds / 60; // 剩余分钟
                        int sec = countdownSeconds % 60; // 剩余秒数
                        String timeStr;
                        if (min < 10) {
                            if (sec < 10) {
                                timeStr = "0" + min + ":0" + sec;
                            } else {
                                timeStr = "0" + min + ":" + sec;
                            }
                        } else {
                            if (sec < 10) {
                                timeStr = min + ":0" + sec;
                            } else {
                                timeStr = min + ":" + sec;
                            }
                        }
                        if (tv_time_d != null) {
                            tv_time_d.setText("时间统计：" + timeStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Only requests the device layout for selectedConfigId. The result arrives in show3DDevices,
     * and a failure arrives in handleStatusCode or showError.
     */
    private void initImmersionBar() {
        presenter.load3DDevices(selectedConfigId); // 加载数据
    }

    /**
     * 刷新所有数据
     */
    private void refreshAllData() {
        initImmersionBar(); // 加载产线数据
        loadRunStatuses(); // 刷新运行状态
        loadDevice3DList(); // 刷新3D设备列表
    }


/**
 * 3D设备列表
 */
private List<Device3DBean.Device3DBeanData> device3DList = new ArrayList<>();

    /**
     * Passes the company id from AppContext, the companyId extra and selectedConfigId. The answer
     * lands in showDeviceIds, which refills dateOptions.
     */
    private void loadDevice3DList() {
        presenter.loadDeviceIds(AppContext.getInstance().getCompany().getId(), companyId,
                selectedConfigId);
    }
// 加载运行状态

    private void loadRunStatuses() {
        // Sends the company id, line and date. The result goes to showDeviceStatus, and code 69640
        // or showError collapse the charts. A date change calls only this method, because only the
        // statuses depend on the date.
        presenter.loadLineDeviceStatus(AppContext.getInstance().getCompany().getId(),
                selectedConfigId, selectedDate);
    }
    /**
     * Replaces the contents of dateOptions in place. A calendar opened afterwards sees the new
     * strings, because each dialog is built from this same list.
     */
    @Override
    public void showDeviceIds(List<String> deviceIds) {
        dateOptions.clear();
        dateOptions.addAll(deviceIds);
    }

    /**
     * Fits the devices' bounding box into rl_content with one uniform scale, then centres the
     * result. It takes the box of raw x, y, w and h, pads it, chooses the scale from the tighter
     * of width and height, scales every device relative to the box's top-left corner, measures the
     * scaled box, and shifts all icons by half the spare room. An empty list builds no icons and
     * hands the view an empty list.
     */
    @Override
    public void show3DDevices(List<Device3DBean.Device3DBeanData> devices) {
        device3DList.clear();
        device3DList.addAll(devices);
        hasRenderableData = true;
        rl_content.setVisibility(View.VISIBLE);
        ll_no_3d_image.setVisibility(View.GONE);
        // The minimums start at 9999 and the maximums at 0, so the first device replaces them. The
        // *2 set does the same for the scaled pass.
        float minX = 9999;
        float minY = 9999;
        float maxW = 0;
        float maxH = 0;
        float minX2 = 9999;
        float minY2 = 9999;
        float maxW2 = 0;
        float maxH2 = 0;
        for (int i = 0; i < device3DList.size(); i++) {
            float x = device3DList.get(i).getX();
            float y = device3DList.get(i).getY();
            if (minX > x) {
                minX = x;
            }
            if (minY > y) {
                minY = y;
            }
            float newW = x + device3DList.get(i).getW();
            if (maxW < newW) {
                maxW = newW;
            }
            float newH = y + device3DList.get(i).getH();
            if (maxH < newH) {
                maxH = newH;
            }
        }
        // 计算原始内容宽高（实际像素）- 确保包含所有标签
        // 预留更多空间用于标签显示，防止被截取
        float contentWidth = (maxW - minX) + UIUtils.dpToPx(20); // 右侧预留20dp空间
        float contentHeight = (maxH - minY) + UIUtils.dpToPx(50); // 底部预留50dp空间

        // 计算容器宽高（可视区域）
        int containerWidth = rl_content.getWidth();
        int containerHeight = rl_content.getHeight();
        float mw = containerWidth;
        float mh = containerHeight;

        // Example: a 1000×800 container has ratio 1.25 and 440×400 content has ratio 1.1. The
        // container is relatively wider, so height decides: ysb = 800/400 = 2.0, and the scaled
        // width of 880 still fits in 1000.
        float mwh = mw / mh;
        float rectwh = contentWidth / contentHeight;
        float ysb = 1f;
        if (mwh < rectwh) {
            // 以宽度为基准缩放，确保内容完整显示
            ysb = mw / contentWidth;
        } else if (mwh > rectwh) {
            // 以高度为基准缩放
            ysb = mh / contentHeight;
        } else {
            ysb = 1f;
        }
        LogUtils.log("-----ysb="+ysb);
        List<ScrollScale3DImageView.DeviceIconBean> icondatas = new ArrayList<>();
        for (int i = 0; i < device3DList.size(); i++) {
            float x = device3DList.get(i).getX();
            float y = device3DList.get(i).getY();
            float w = device3DList.get(i).getW();
            float h = device3DList.get(i).getH();
            // 计算缩放后的坐标（相对于容器左上角）
            float scaledX = (x - minX) * ysb;
            float scaledY = (y - minY) * ysb;
            float scaledW = w * ysb;
            float scaledH = h * ysb;
            // Only devices with isDataMark 1 get a scale here: their scaled width divided by
            // getResourceW. For example, a scaledW of 120 over a resource width of 60 gives 2. All
            // others pass 0.
            float dataMarkScale = 0;
            if (device3DList.get(i).getIsDataMark() == 1) {
                dataMarkScale = scaledW / device3DList.get(i).getResourceW();
            } else {
                dataMarkScale = 0;
            }
            LogUtils.log("---mDevice3DList.get(i)=" + device3DList.get(i).toString());
            icondatas.add(new ScrollScale3DImageView.DeviceIconBean(i, device3DList.get(i), scaledX, scaledY,
                    scaledW, scaledH, dataMarkScale, ysb));
        }
        // 计算第二轮的实际内容区域
        for (int i = 0; i < icondatas.size(); i++) {
            float x = icondatas.get(i).x;
            float y = icondatas.get(i).y;
            if (minX2 > x) {
                minX2 = x;
            }
            if (minY2 > y) {
                minY2 = y;
            }
            float newW = x + icondatas.get(i).width;
            if (maxW2 < newW) {
                maxW2 = newW;
            }
            float newH = y + icondatas.get(i).height;
            if (maxH2 < newH) {
                maxH2 = newH;
            }
        }
        LogUtils.log("-----minX2="+minX2+",minY2="+minY2+",maxW2="+maxW2+",maxH2="+maxH2);

        // 计算居中偏移（如果内容小于容器则居中，如果大于容器则从0开始）
        float offsetX = 0;
        // Each axis is centred only when the content is smaller than the container; otherwise its
        // offset stays 0. Continuing the example, the 400×300 box scales to 800×600 in a 1000×800
        // container, so offsetX is (1000−800)/2 = 100 and offsetY is (800−600)/2 = 100.
        float offsetY = 0;
        if (maxW2 < containerWidth) {
            offsetX = (containerWidth - maxW2) / 2f;
        }
        if (maxH2 < containerHeight) {
            offsetY = (containerHeight - maxH2) / 2f;
        }
        // 应用偏移，让内容居中
        for (int i = 0; i < icondatas.size(); i++) {
            // The icon beans are changed in place before the list is handed over, so the view
            // receives final, centred positions.
            float newX = icondatas.get(i).x + offsetX;
            float newY = icondatas.get(i).y + offsetY;
            icondatas.get(i).x = newX;
            icondatas.get(i).y = newY;
        }
        // Passes the full list of positioned icons to the canvas for drawing.
        ss3iv_view.setDataList(icondatas);

    }


    @Override
    protected Device3DImagePresenterImpl createPresenter() {
        return new Device3DImagePresenterImpl(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The codes are tested one after another and each branch acts on its own. A code matching none
     * of them changes nothing.
     */
    @Override
    public void handleStatusCode(int code) {
        if (code == 69689) {
            // 无数据
            hasRenderableData = false;
            // INVISIBLE keeps rl_content's measured size for the next show3DDevices fit, while the
            // placeholder takes its place on screen. Clearing hasRenderableData keeps the toolbar
            // from auto-hiding.
            rl_content.setVisibility(View.INVISIBLE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        }
        // An empty list means the next calendar opens with no entries to offer.
        if (code == 69700) {
            dateOptions.clear();
        }
        if (code == 69640) {
            // 无运行状态
            // 隐藏 Z 轴图表
            if (chart_hbar_z != null) {
                // Shrinking the chart to 50 dp and clearing its data makes it show only the
                // no-data text set in styleCChart and styleZChart.
                ViewGroup.LayoutParams params = chart_hbar_z.getLayoutParams();
                params.height = UIUtils.dpToPx(50);
                chart_hbar_z.setLayoutParams(params);
                chart_hbar_z.clear();
            }

            // 隐藏 C 轴图表
            if (chart_hbar_c != null) {
                ViewGroup.LayoutParams params = chart_hbar_c.getLayoutParams();
                params.height = UIUtils.dpToPx(50);
                chart_hbar_c.setLayoutParams(params);
                chart_hbar_c.clear();
            }
        }
    }

    /**
     * Always shows the message. errorType 2 switches to the no-image placeholder, and any other
     * type collapses both charts the same way code 69640 does.
     */
    @Override
    public void showError(int errorType, String errorMsg) {
        ToastUtils.showToast(errorMsg);
        if (errorType == 2) {
            // 显示无数据界面
            hasRenderableData = false;
            rl_content.setVisibility(View.INVISIBLE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        } else {
            // 隐藏 Z 轴图表
            if (chart_hbar_z != null) {
                ViewGroup.LayoutParams params = chart_hbar_z.getLayoutParams();
                params.height = UIUtils.dpToPx(50);
                chart_hbar_z.setLayoutParams(params);
                chart_hbar_z.clear();
            }

            // 隐藏 C 轴图表
            if (chart_hbar_c != null) {
                ViewGroup.LayoutParams params = chart_hbar_c.getLayoutParams();
                params.height = UIUtils.dpToPx(50);
                chart_hbar_c.setLayoutParams(params);
                chart_hbar_c.clear();
            }
        }
    }

    /**
     * Records whether rl_content currently holds the scrollView reference, so onTouchEvent unbinds
     * it only on the first unzoomed touch.
     */
    boolean scrollLocked = false; // 是否已锁定scrollView（缩放中）
    /**
     * Set in initView to the screen width in pixels. Touches with y below it count as the top
     * (canvas) area in onTouchEvent.
     */
    float topAreaHeight = 0; // 上半部分高度（屏幕宽度）

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // 左右滑动
        rcv_line.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 缩放滑动
        ViewGroup.LayoutParams pars = ss3iv_view.getLayoutParams();
        // 高度 = 屏幕宽度 - 16dp
        int topAreaHeight = UIUtils.getScreenWidth();
        // The local variable topAreaHeight hides the field of the same name, so the field is
        // assigned separately below. Example: a 1080 px screen at 3 px per dp gives a canvas
        // height of 1080 − 48 = 1032 px.
        pars.height = topAreaHeight - UIUtils.dpToPx(16);
        // 上半部分区域高度 = 屏幕宽度
        this.topAreaHeight = UIUtils.getScreenWidth();
        ss3iv_view.setLayoutParams(pars);
        ss3iv_view.setShowText(true);
        ss3iv_view.setCanScroll(true);
        ss3iv_view.setCanScale(true);
        ss3iv_view.setCanClickDevice(true);
        // Both clocks start now, so the first auto-hide can come 5 s after creation and the first
        // tick 1 s after it.
        lastInteractionTime = System.currentTimeMillis();
        lastTickTime = System.currentTimeMillis();
        countdownSeconds = 900; // 15分钟 = 900秒

        // 初始化单个定时任务线程，统一处理Toolbar隐藏和倒计时
        refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops until interrupted, checking the timestamps on every pass. Nothing in the
                // loop blocks, so onDestroy's interrupt only sets the flag that this condition
                // reads.
                while (!Thread.currentThread().isInterrupted()) {
                    // 检查是否需要自动隐藏Toolbar（5秒无操作）
                    // 添加防重复机制，确保5秒时只隐藏一次
                    if (hasRenderableData && toolbarShown && !toolbarHidePending) {
                        long currentTime = System.currentTimeMillis();
                        // Copies uiHandler into a local variable because onDestroy may set the
                        // field to null between the check and the post.
                        Handler hideHandler = uiHandler;
                        // Fires once 5000 ms have passed since the last interaction. The pending
                        // flag is raised before posting, so later passes do not queue more hide
                        // messages until handleMessage clears it.
                        if (currentTime - lastInteractionTime >= 5000 && hideHandler != null) {
                            // 标记已发送隐藏任务，防止重复发送
                            toolbarHidePending = true;
                            // 明确向主线程发送 1 号消息
                            hideHandler.sendEmptyMessage(1);
                        }
                    }
                    // 每秒执行一次倒计时更新（使用handler消息通知主线程）
                    long currentTime = System.currentTimeMillis();
                    // lastTickTime is reset to the current time rather than advanced by exactly
                    // 1000, so each tick lands at least one second after the previous one.
                    if (currentTime - lastTickTime >= 1000) {
                        lastTickTime = System.currentTimeMillis();
                        // 通知主线程更新UI（倒计时相关UI在主线程更新）
                        Handler handler = uiHandler;
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }
            }
        });
        // A null device means a tap on blank canvas, which toggles the toolbar. Showing it resets
        // the idle clock so the auto-hide waits another 5 s; hiding it by hand leaves
        // toolbarHidePending untouched. A tap on a device opens its detail screen.
        ss3iv_view.setOnClickListener(new ScrollScale3DImageView.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(ScrollScale3DImageView.DeviceIconBean device) {
                if (device == null) {
                    // 点击空白处 → 切换 toolbar 显示/隐藏
                    if (!toolbarShown) {
                        // 隐藏状态 → 显示
                        lastInteractionTime = System.currentTimeMillis();
                        toolbar.setVisibility(View.VISIBLE);
                        toolbarShown = true;
                    } else {
                        // 显示状态 → 隐藏
                        toolbar.setVisibility(View.GONE);
                        toolbarShown = false;
                    }
                } else {
                    // 点击设备 → 跳转
                    Intent intent = new Intent(Device3DImage2Activity.this, Device3DDetailActivity.class);
                    // The detail screen receives the tapped icon's deviceId under the "equipId"
                    // key.
                    intent.putExtra("equipId", device.deviceId);
                    startActivity(intent);
                }
            }
        });
        // 监听缩放变化，动态切换scrollView绑定
        ss3iv_view.setOnScaleChangeListener(new ScrollScale3DImageView.OnScaleChangeListener() {
            @Override
            public void onScaleChanged(float scale) {
                // This binds or unbinds the scrollView from the canvas's own scale reports, with
                // exactly 1.0 counting as not zoomed. This path does not update scrollLocked.
                if (scale > 1.0f) {
                    // 缩放大于1，绑定scrollView，禁用外层滑动
                    rl_content.setScrollView(scrollView);
                } else {
                    // 缩放不大于1，解绑scrollView，恢复外层滑动
                    rl_content.setScrollView(null);
                }
            }
        });
        // Styling runs once here. The render methods later set only data, formatters, axis maxima
        // and heights.
        styleCChart();
        styleZChart();
    }

    @Override
    protected void onLoadData() {
        // The companyId extra is used only by the device-id request.
        companyId = getIntent().getStringExtra("companyId");
        // selectedDate keeps the DateUtils form sent to the presenter, while tvDay shows the
        // converted display form.
        selectedDate = DateUtils.getToday();
        tvDay.setText(DateUtils.toDisplayDate(selectedDate));
        selectedPosition = getIntent().getIntExtra("position", 0);
        // An unchecked cast of the Serializable extra. The adapter is built with it even when it
        // is null; the size check below guards only the initial selection.
        productLines = (List<GetProductLineList.ProductLineData>) getIntent().getSerializableExtra("list");

        // init  line list
        lineAdapter = new CompanyHome3DLineListAdapter(this, productLines);
        rcv_line.setAdapter(lineAdapter);
        lineAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Any line tap counts as interaction, including a tap on the line already
                // selected.
                lastInteractionTime = System.currentTimeMillis();
                // A tap on the line already checked does nothing more, so re-tapping does not
                // reload.
                if (productLines.get(pos).isCheck()) {
                    return;
                }
                selectedPosition = pos;
                selectedConfigId = productLines.get(pos).getConfigId();
                // Every item whose config id equals the chosen one is marked checked, and all
                // others are unchecked.
                for (GetProductLineList.ProductLineData item : productLines) {
                    item.setCheck(TextUtils.equals(selectedConfigId, item.getConfigId()));
                }
                lineAdapter.notifyDataSetChanged();
                // 清除旧的 3D 设备布局
                ss3iv_view.clearDevices();
                refreshAllData();
            }
        });
        if (productLines != null && productLines.size() > 0) {
            // selectedPosition comes from the intent and must be below productLines.size();
            // otherwise get throws.
            selectedConfigId = productLines.get(selectedPosition).getConfigId();
            refreshAllData(); // 使用封装的刷新方法
        } else {
            // 没有产线数据时，不自动隐藏Toolbar
            lastInteractionTime = System.currentTimeMillis();
            // With no lines nothing is loaded, and clearing this flag keeps the toolbar on screen.
            // The timer thread is still started below.
            hasRenderableData = false;
        }
        // 启动统一的定时任务（每秒触发一次）
        refreshThread.start();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is added to the window, so both
        // window calls stay ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // 停止定时刷新线程
        if (refreshThread != null) {
            // Interrupting ends the timer loop at its next check. Nulling the field drops the
            // reference.
            refreshThread.interrupt();
            refreshThread = null;
        }
        // 清理Handler消息
        if (uiHandler != null) {
            // Removing queued messages keeps a pending tick or hide from touching views after
            // destruction. Nulling the field makes the loop's local-copy check skip any further
            // posts.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Activity.onTouchEvent receives only touches that no view consumed. In the top area a
        // pinch or a zoomed canvas binds the scrollView, and an unzoomed single touch, or any
        // touch lower down, unbinds it once.
        if (ev.getY() < topAreaHeight) {
            // 上半部分区域
            if (ev.getPointerCount() >= 2) {
                // 多指触控（捏合缩放），立即锁定scrollView
                scrollLocked = true;
                rl_content.setScrollView(scrollView);
            } else {
                // 检查图片是否已缩放
                if (ss3iv_view.isZoomed()) {
                    // 已缩放，锁定scrollView，禁止外层滑动
                    scrollLocked = true;
                    rl_content.setScrollView(scrollView);
                } else {
                    // 未缩放，立即解锁scrollView
                    if (scrollLocked) {
                        scrollLocked = false;
                        rl_content.setScrollView(null);
                    }
                }
            }
        } else {
            // 下半部分区域，立即解锁scrollView
            if (scrollLocked) {
                scrollLocked = false;
                rl_content.setScrollView(null);
            }
        }
        return super.onTouchEvent(ev);
    }

    @OnClick({R.id.tv_day, R.id.ll_no_3d_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                // The dialog opens on the current selectedDate and offers the strings in
                // dateOptions. Picking a date reloads only the run-status charts, not the layout.
                CalendarDialog dialog = new CalendarDialog(this, selectedDate, dateOptions);
                dialog.setDateSelectListener(new CalendarDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        selectedDate = date;
                        tvDay.setText(DateUtils.toDisplayDate(selectedDate));
                        loadRunStatuses();
                    }
                });
                dialog.show();
                break;
            // A tap on the placeholder brings the toolbar back. Clearing hasRenderableData stops
            // the auto-hide until show3DDevices delivers data again.
            case R.id.ll_no_3d_image:
                // 唤出标题栏
                if (!toolbarShown) {
                    // 隐藏状态 → 显示并且不触发倒计时
                    toolbarShown = true;
                }
                toolbar.setVisibility(View.VISIBLE);
                lastInteractionTime = System.currentTimeMillis();
                hasRenderableData = false;
                break;
        }
    }

    /**
     * C轴 图表样式配置
     */
    private void styleCChart() {
        // 设置无数据时的提示文本
        chart_hbar_c.setNoDataText("暂无运行数据");
        // In a horizontal bar chart the X axis runs down the side with one label per device, and
        // the Y axes run along the bars, where the time labels go.
        chart_hbar_c.setNoDataTextColor(Color.parseColor("#FFFFFF"));
        // 设置背景色
        chart_hbar_c.setBackgroundColor(Color.TRANSPARENT);
        // 启用触摸事件监听
        chart_hbar_c.setTouchEnabled(true);
        // 不绘制网格背景（背景透明）
        chart_hbar_c.setDrawGridBackground(false);
        // 关闭Highlight全宽模式
        chart_hbar_c.setHighlightFullBarEnabled(false);
        // 启用拖动滚动
        chart_hbar_c.setDragEnabled(true);
        // 启用X轴缩放（允许缩放）
        chart_hbar_c.setScaleXEnabled(true);
        // 禁止Y轴缩放
        chart_hbar_c.setScaleYEnabled(false);
        // 禁用双指缩放
        chart_hbar_c.setPinchZoom(false);
        // 禁用双击缩放
        chart_hbar_c.setDoubleTapToZoomEnabled(false);
        // 禁用条形图阴影
        chart_hbar_c.setDrawBarShadow(false);
        // 禁用值绘制在条形图上方
        chart_hbar_c.setDrawValueAboveBar(false);
        // 启用左侧Y轴
        chart_hbar_c.getAxisLeft().setEnabled(true);
        // 启用右侧Y轴
        chart_hbar_c.getAxisRight().setEnabled(true);
        chart_hbar_c.getDescription().setEnabled(false);
        // 隐藏图例（不显示图例）
        chart_hbar_c.getLegend().setEnabled(false);
        chart_hbar_c.setTouchHBar(true);
        // 获取X轴并设置样式
        XAxis xAxis = chart_hbar_c.getXAxis();
        // 设置X轴上自定义值细分粒度
        xAxis.setGranularity(1f);
        // 设置X轴标签字体大小
        xAxis.setTextSize(12f);
        // 设置X轴标签颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        // 设置X轴位置在图表内部底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        // 获取左侧Y轴对象
        AxisBase left = chart_hbar_c.getAxisLeft();
        // 设置左侧Y轴最小值为0
        left.setAxisMinimum(0f);
        // 设置左侧Y轴细分粒度为1，保证整数显示
        left.setGranularity(1f);
        // The left Y axis stays enabled but prints blank labels. The right axis carries the time
        // labels that renderCChart installs.
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // 获取右侧Y轴对象
        YAxis right = chart_hbar_c.getAxisRight();
        // 设置右侧Y轴细分粒度为1，保证整数显示
        right.setGranularity(1f);
        // 右侧Y轴最小值强制从0开始
        right.setAxisMinimum(0f);
        // The right axis text and line are white, matching the white no-data text.
        right.setTextColor(Color.WHITE);
        right.setAxisLineColor(Color.WHITE);
        // 设置Y轴标签位置在图表外
        right.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }
    /**
     * Z轴 图表样式配置
     */
    private void styleZChart() {
        // 设置无数据时的提示文本
        chart_hbar_z.setNoDataText("暂无运行数据");
        // Mirrors styleCChart step for step for chart_hbar_z. A style change to one chart needs
        // the same change here to keep them alike.
        chart_hbar_z.setNoDataTextColor(Color.parseColor("#FFFFFF"));
        // 设置背景色
        chart_hbar_z.setBackgroundColor(Color.TRANSPARENT);
        // 启用触摸事件监听
        chart_hbar_z.setTouchEnabled(true);
        // 不绘制网格背景（背景透明）
        chart_hbar_z.setDrawGridBackground(false);
        // 关闭Highlight全宽模式
        chart_hbar_z.setHighlightFullBarEnabled(false);
        // 启用拖动滚动
        chart_hbar_z.setDragEnabled(true);
        // 启用X轴缩放（允许缩放）
        chart_hbar_z.setScaleXEnabled(true);
        // 禁止Y轴缩放
        chart_hbar_z.setScaleYEnabled(false);
        // 禁用双指缩放
        chart_hbar_z.setPinchZoom(false);
        // 禁用双击缩放
        chart_hbar_z.setDoubleTapToZoomEnabled(false);
        // 禁用条形图阴影
        chart_hbar_z.setDrawBarShadow(false);
        // 禁用值绘制在条形图上方
        chart_hbar_z.setDrawValueAboveBar(false);
        // 启用左侧Y轴
        chart_hbar_z.getAxisLeft().setEnabled(true);
        // 启用右侧Y轴
        chart_hbar_z.getAxisRight().setEnabled(true);
        chart_hbar_z.getDescription().setEnabled(false);
        // 隐藏图例（不显示图例）
        chart_hbar_z.getLegend().setEnabled(false);
        chart_hbar_z.setTouchHBar(true);
        // 获取X轴并设置样式
        XAxis xAxis = chart_hbar_z.getXAxis();
        // 设置X轴上自定义值细分粒度
        xAxis.setGranularity(1f);
        // 设置X轴标签字体大小
        xAxis.setTextSize(12f);
        // 设置X轴标签颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        // 设置X轴位置在图表内部底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        // 获取左侧Y轴对象
        AxisBase left = chart_hbar_z.getAxisLeft();
        // 设置左侧Y轴最小值为0
        left.setAxisMinimum(0f);
        // 设置左侧Y轴细分粒度为1，保证整数显示
        left.setGranularity(1f);
        // As on the C chart, the left axis keeps its range but shows no text.
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // 获取右侧Y轴对象
        YAxis right = chart_hbar_z.getAxisRight();
        // 设置右侧Y轴细分粒度为1，保证整数显示
        right.setGranularity(1f);
        // 右侧Y轴最小值强制从0开始
        right.setAxisMinimum(0f);
        right.setTextColor(Color.WHITE);
        right.setAxisLineColor(Color.WHITE);
        // 设置Y轴标签位置在图表外
        right.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }


    /**
     * C轴 渲染运行状态图表
     */
    private void renderCChart() {
        // With no C devices the chart collapses to 50 dp and clears, the same state that
        // handleStatusCode and showError produce.
        if(statusListC.size()==0) {
            ViewGroup.LayoutParams params= chart_hbar_c.getLayoutParams();
            params.height=UIUtils.dpToPx(50);
            chart_hbar_c.setLayoutParams(params);
            chart_hbar_c.clear();
            return;
        }

        // Each device becomes one stacked bar, built by run-length merging its status list.
        // countMap maps segment index to run length, deviceStatusMap maps segment index to status,
        // and statusMap maps a running segment number across all devices to status, which feeds
        // the colour list.
        List<BarEntry> entries = new ArrayList<>();
        Map<Integer, Integer> statusMap = new HashMap<>(); // 运行状态类型
        Map<Integer, Map<Integer, Integer>> statusCountMap = new HashMap<>(); // 设备状态

        int maxCount = 0;
        // 遍历每个设备的运行时间段，生成BarEntry
        int position = 0;
        for (int i = 0; i < statusListC.size(); i++) {
            if (maxCount == 0) {
                // The axis maximum is the status count of the first device with a non-empty list.
                // A bar's total length equals its own status count, so a device with that many
                // slots reaches the end of the axis.
                maxCount = statusListC.get(i).getRunningStatuses().size();
            }
            int index = 0;
            Map<Integer, Integer> countMap = new HashMap<>();
            Map<Integer, Integer> deviceStatusMap = new HashMap<>();

            //运行状态合并
            int lastStatus = -1;
            for (int j=0;j< statusListC.get(i).getRunningStatuses().size(); j++) {
                GetLineDeviceStatusData.RunStatusTime item = statusListC.get(i).getRunningStatuses().get(j);
                    // Statuses 2, 5, 6 and 7 mark the device as abnormal, which adds the <异常>
                    // suffix to its label. This method only ever sets the flag to true.
                    int status = item.getStatus();
                    // 判断是否为异常状态（需要标记为异常）
                    if (status == 2 || status == 5 || status == 6 || status == 7) {
                        // 状态类型为2/5/6/7时，标记设备异常
                        statusListC.get(i).setError(true);
                    }
                    // Worked trace: device 0 with [1,1,2] gives countMap {0:2, 1:1}, moves
                    // position to 1 at the change, and bumps it to 2 at the end, so statusMap is
                    // {0:1, 1:2}. Device 1 with [0,0] gives {0:2} and statusMap gains 2:0, for
                    // colours [status1, status2, status0].
                    if (lastStatus == -1) {
                        countMap.put(index,1);
                        deviceStatusMap.put(index,status);
                    } else if (lastStatus == status) {
                        if(countMap.containsKey(index)) {
                            int c = countMap.get(index);
                            countMap.put(index, c+1);
                        } else {
                            countMap.put(index, 1);
                            deviceStatusMap.put(index,status);
                        }
                    } else {
                        index++;
                        countMap.put(index,1);
                        deviceStatusMap.put(index,status);
                        position++;
                    }
                    statusMap.put(position, status);
                    lastStatus = status;
            }
            statusCountMap.put(i, deviceStatusMap);
            if (countMap.size() > 0) {
                // A device with at least one segment advances the running number, so the next
                // device's first segment gets a new colour slot.
                position++;
            }
            // countMap keys run from 0 without gaps, so each run length fills its own slot of the
            // stack. In the trace, device 0 becomes the stack [2, 1].
            float[] vs = new float[countMap.size()];
            for(Map.Entry<Integer,Integer> entry:countMap.entrySet()) {
                vs[entry.getKey()] = entry.getValue();
            }
            entries.add(new BarEntry(i, vs));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setValueFormatter(new ValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // One colour per running segment, in the same order as the stacked segments across all
        // bars. A status outside 0..7 leaves its slot 0, which is Color.TRANSPARENT.
        int colors[] = new int[statusMap.size()];
        for(Map.Entry<Integer,Integer> entry:statusMap.entrySet()) {
            if(entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if(entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if(entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if(entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if(entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if(entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if(entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if(entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
        }
        dataSet.setColors(colors);
        dataSet.setHighLightAlpha(20); // 高亮透明度
        dataSet.setHighlightEnabled(true); // 启用高亮
        dataSet.setHighLightColor(Color.BLACK); // 设置高亮颜色为黑色
        BarData barData = new BarData(dataSet);
        chart_hbar_c.setData(barData);
        // 设置点击标记控件
        MarkerView mv = new HBarClickMarkerView(this, statusListC, statusCountMap);
        mv.setChartView(chart_hbar_c);
        chart_hbar_c.setMarker(mv);
        chart_hbar_c.getAxisLeft().setAxisMaximum(maxCount);
        chart_hbar_c.getAxisRight().setAxisMaximum(maxCount);
        if (statusListC.size() != 0) {
            if(statusListC.get(0).getRunningStatuses()!=null) {
                // Maps an axis value to the time of that slot in the first C device's status list;
                // 3.0, for example, shows the fourth slot's getTime. Values outside the list show
                // nothing.
                chart_hbar_c.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < statusListC.get(0).getRunningStatuses().size()) {
                            int idx = (int)value;
                            if(idx==statusListC.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            return statusListC.get(0).getRunningStatuses().get(idx).getTime();
                        }
                        return "";
                    }
                });
            }
            XAxis xAxis= chart_hbar_c.getXAxis();
            xAxis.setLabelCount(statusListC.size());
            // More than 6 devices grow the chart by 20 dp each above a 210 dp base; for example, 9
            // devices give 210 + 60 = 270 dp.
            int num = statusListC.size()-6;
            // 设备数量超过6个时，按数量增加图表高度
            if(statusListC.size()>6) {
                int height=UIUtils.dpToPx(210+20*num);
                // 根据设备数量动态设置图表高度
                ViewGroup.LayoutParams params= chart_hbar_c.getLayoutParams();
                params.height=height;
                chart_hbar_c.setLayoutParams(params);
            } else {
                // 动态计算高度：每个设备占5个barWidth高度+1个barWidth间隙
                int barWidth=UIUtils.dpToPx(3);
                int heightPerDevice = barWidth * 5 + barWidth; // 每个设备占5个barWidth高度+1个barWidth间隙
                int calculatedHeight = statusListC.size() * heightPerDevice; // 计算总高度

                // 限制高度范围：最小94dp，最大210dp
                int minHeight = UIUtils.dpToPx(94);
                int maxHeight = UIUtils.dpToPx(210);
                int finalHeight = Math.max(minHeight, Math.min(calculatedHeight, maxHeight));
                ViewGroup.LayoutParams params= chart_hbar_c.getLayoutParams();
                params.height=finalHeight;
                chart_hbar_c.setLayoutParams(params);
            }

            xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(value<0) {
                    return "";
                }
                if(value<statusListC.size()) {
                    int idx = (int)value;
                    if(idx==statusListC.size()) {
                        return "";
                    }
                    statusListC.get(idx).getEffect();
                    // Each device label is its equipment name, with <异常> appended when its status
                    // list held an abnormal status.
                    return statusListC.get(idx).getEquipName()+(statusListC.get(idx).isError() ? "<异常>" : "") ;
                }
                return "";
            }
        });
        }
        // Animates the bars' growth over 1200 ms whenever new data is set.
        chart_hbar_c.animateY(1200);
    }
    /**
     * Z轴 渲染运行状态图表
     */
    private void renderZChart() {
        // Same algorithm as renderCChart, applied to statusListZ and chart_hbar_z.
        if(statusListZ.size()==0) {
            ViewGroup.LayoutParams params= chart_hbar_z.getLayoutParams();
            params.height=UIUtils.dpToPx(50);
            chart_hbar_z.setLayoutParams(params);
            chart_hbar_z.clear();
            return;
        }

        List<BarEntry> entries = new ArrayList<>();
        Map<Integer, Integer> statusMap = new HashMap<>(); // 运行状态类型
        Map<Integer, Map<Integer, Integer>> statusCountMap = new HashMap<>(); // 设备状态

        int maxCount = 0;
        // 遍历每个设备的运行时间段，生成BarEntry
        int position = 0;
        for (int i = 0; i < statusListZ.size(); i++) {
            if (maxCount == 0) {
                // Like the C chart, the axis maximum comes from the first device with a non-empty
                // status list.
                maxCount = statusListZ.get(i).getRunningStatuses().size();
            }
            int index = 0;
            Map<Integer, Integer> countMap = new HashMap<>();
            Map<Integer, Integer> deviceStatusMap = new HashMap<>();

            //运行状态合并
            int lastStatus = -1;
            for (int j=0;j< statusListZ.get(i).getRunningStatuses().size(); j++) {
                GetLineDeviceStatusData.RunStatusTime item = statusListZ.get(i).getRunningStatuses().get(j);
                int status = item.getStatus();
                // 判断是否为异常状态（需要标记为异常）
                if (status == 2 || status == 5 || status == 6 || status == 7) {
                    // 状态类型为2/5/6/7时，标记设备异常
                    statusListZ.get(i).setError(true);
                }
                if (lastStatus == -1) {
                    countMap.put(index,1);
                    deviceStatusMap.put(index,status);
                } else if (lastStatus == status) {
                    if(countMap.containsKey(index)) {
                        int c = countMap.get(index);
                        countMap.put(index, c+1);
                    } else {
                        countMap.put(index, 1);
                        deviceStatusMap.put(index,status);
                    }
                } else {
                    index++;
                    countMap.put(index,1);
                    deviceStatusMap.put(index,status);
                    position++;
                }
                // statusMap is keyed by the running segment number across all Z devices, matching
                // the order of the colours list below.
                statusMap.put(position, status);
                lastStatus = status;
            }
            statusCountMap.put(i, deviceStatusMap);
            if (countMap.size() > 0) {
                position++;
            }
            float[] vs = new float[countMap.size()];
            for(Map.Entry<Integer,Integer> entry:countMap.entrySet()) {
                vs[entry.getKey()] = entry.getValue();
            }
            entries.add(new BarEntry(i, vs));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setValueFormatter(new ValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        int colors[] = new int[statusMap.size()];
        for(Map.Entry<Integer,Integer> entry:statusMap.entrySet()) {
            if(entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if(entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if(entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if(entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if(entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if(entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if(entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if(entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
        }
        dataSet.setColors(colors);
        dataSet.setHighLightAlpha(20); // 高亮透明度
        dataSet.setHighlightEnabled(true); // 启用高亮
        dataSet.setHighLightColor(Color.BLACK); // 设置高亮颜色为黑色
        BarData barData = new BarData(dataSet);
        chart_hbar_z.setData(barData);
        // 设置点击标记控件
        MarkerView mv = new HBarClickMarkerView(this, statusListZ, statusCountMap);
        mv.setChartView(chart_hbar_z);
        chart_hbar_z.setMarker(mv);
        // Both Y axes stop at maxCount, so the time labels and the bar lengths share one scale of
        // status slots.
        chart_hbar_z.getAxisLeft().setAxisMaximum(maxCount);
        chart_hbar_z.getAxisRight().setAxisMaximum(maxCount);
        if (statusListZ.size() != 0) {
            if(statusListZ.get(0).getRunningStatuses()!=null) {
                chart_hbar_z.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < statusListZ.get(0).getRunningStatuses().size()) {
                            int idx = (int)value;
                            if(idx==statusListZ.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            // Time labels come from the first Z device's slots, so all bars are
                            // read against that device's times.
                            return statusListZ.get(0).getRunningStatuses().get(idx).getTime();
                        }
                        return "";
                    }
                });
            }
            XAxis xAxis= chart_hbar_z.getXAxis();
            xAxis.setLabelCount(statusListZ.size());
            int num = statusListZ.size()-6;
            // 设备数量超过6个时，按数量增加图表高度
            if(statusListZ.size()>6) {
                int height=UIUtils.dpToPx(210+20*num);
                // 根据设备数量动态设置图表高度
                ViewGroup.LayoutParams params= chart_hbar_z.getLayoutParams();
                params.height=height;
                chart_hbar_z.setLayoutParams(params);
            } else {
                // 动态计算高度：每个设备占5个barWidth高度+1个barWidth间隙
                int barWidth=UIUtils.dpToPx(3);
                int heightPerDevice = barWidth * 5 + barWidth; // 每个设备占5个barWidth高度+1个barWidth间隙
                int calculatedHeight = statusListZ.size() * heightPerDevice; // 计算总高度

                // 限制高度范围：最小94dp，最大210dp
                int minHeight = UIUtils.dpToPx(94);
                int maxHeight = UIUtils.dpToPx(210);
                int finalHeight = Math.max(minHeight, Math.min(calculatedHeight, maxHeight));
                ViewGroup.LayoutParams params= chart_hbar_z.getLayoutParams();
                params.height=finalHeight;
                chart_hbar_z.setLayoutParams(params);
            }

            // Each Z device is labelled by its equipment name plus <异常> when flagged, the same as
            // on the C chart.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if(value<0) {
                        return "";
                    }
                    if(value<statusListZ.size()) {
                        int idx = (int)value;
                        if(idx==statusListZ.size()) {
                            return "";
                        }
                        statusListZ.get(idx).getEffect();
                        return statusListZ.get(idx).getEquipName()+(statusListZ.get(idx).isError() ? "<异常>" : "") ;
                    }
                    return "";
                }
            });
        }
        chart_hbar_z.animateY(1200);
    }
    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> statusList) {
        // Both lists are refilled from scratch. Devices with an effect other than 0 or 1 appear in
        // neither chart.
        statusListC.clear();
        statusListZ.clear();
        // 按设备类型分离：effect=0为C轴设备，effect=1为Z轴设备
        for (GetLineDeviceStatusData.DeviceStatus item : statusList) {
            if(item.getEffect()==0) {
                statusListC.add(item);
            }
            if(item.getEffect()==1) {
                statusListZ.add(item);
            }
        }
        // A chart with no devices collapses to 50 dp; otherwise it is rebuilt. The Z chart is
        // handled before the C chart.
        if(statusListZ.size()==0) {
            if (chart_hbar_z != null) {
                ViewGroup.LayoutParams params = chart_hbar_z.getLayoutParams();
                params.height = UIUtils.dpToPx(50);
                chart_hbar_z.setLayoutParams(params);
                chart_hbar_z.clear();
            }
        } else {
            renderZChart();
        }
        if(statusListC.size()==0) {
            if (chart_hbar_c != null) {
                ViewGroup.LayoutParams params = chart_hbar_c.getLayoutParams();
                params.height = UIUtils.dpToPx(50);
                chart_hbar_c.setLayoutParams(params);
                chart_hbar_c.clear();
            }
        } else {
            renderCChart();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_3d_image2;
    }

    public void onDataChanged() {

    }

    @Override
    protected int getTopViewId() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected boolean isScreenAdaptEnabled() {
        return true;
    }
}
