/*
 * Shows a full-screen landscape inspection-status table whose top row lists time slots, left
 * column lists points and body holds one cell per point and slot. The table comes either
 * serialized in the Intent or from StateTablePresenter, and bindTableData copies it into the
 * shared lists that all three adapters read. The left and body lists mirror each other's vertical
 * scrolling, and tapping a body cell either shows its inspectors or opens that point's check
 * detail. Picking another plan from ll_plan changes reportDayId and asks the presenter to reload,
 * which returns through showInspectionTable.
 */
package com.lordevo.environment.ui.inspection.progress_state.detail;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INLeftPointListAdapter;
import com.lordevo.environment.adapter.INRightContentListAdapter;
import com.lordevo.environment.adapter.INRightTopTimeListAdapter;
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.lordevo.environment.bean.in_bean.PlanList;
import com.lordevo.environment.dialog.SingleSureTitleDialog;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.inspection.home_point_detail.INPointCheckDetailLandcapeActivity;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.DensityUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 横屏巡检状态表格
 */
public class INLandScapeStateTableActivity extends BaseActivity<StateTableContract.StateTableView, StateTablePresenter> implements StateTableContract.StateTableView {

    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.ll_x_t)
    LinearLayout llXT;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    INRightTopTimeListAdapter topTimeAdapter;
    INRightContentListAdapter rightContentAdapter;
    INLeftPointListAdapter leftPointAdapter;
    /**
     * Plans offered by the picker; empty until a table is bound, which makes ll_plan trigger a
     * reload instead of opening the picker.
     */
    List<PlanList.INPlan> planList = new ArrayList<>();
    List<String> timeList = new ArrayList<>();
    List<InspectionTableDetail.PointTable> tableRows = new ArrayList<>();
    List<String> planNames = new ArrayList<>();
    /**
     * Index into planList of the current plan, used as the picker's initial position; it stays
     * unchanged when no plan matches reportDayId.
     */
    int selectedPlanIndex = 0;
    String selectDay;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_landscape_state_table;

    }

    private void initImmersionBar() {
        // Asks the presenter to load the table for the current reportDayId and target; the result
        // arrives through showInspectionTable.
        presenter.loadInspectionTable(reportDayId, target);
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
    protected StateTablePresenter createPresenter() {
        return new StateTablePresenter(this);
    }

    @Override
    public Resources getResources() {
        // The scale is the shorter screen side divided by 375, so it is the same in portrait and
        // landscape: on 1080x2340 px it is 1080 / 375 = 2.88.
        float designDp = Math.min(AutoSizeConfig.getInstance().getScreenWidth(), AutoSizeConfig.getInstance().getScreenHeight()) * 1.0f / 375;

        Resources originalRes = super.getResources();
        // With that 2.88 scale in landscape (2340x1080 px) the width is 2340 / 2.88 = 812 dp and
        // the height 1080 / 2.88 = 375 dp; both are truncated to int.
        int resolvedWidthDp = (int) (AutoSizeConfig.getInstance().getScreenWidth() / designDp);
        int resolvedHeightDp = (int) (AutoSizeConfig.getInstance().getScreenHeight() / designDp);
        // 160 times the scale, e.g. 160 * 2.88 = 460.8, truncated to 460.
        int resolvedDesignWidthPx = (int) (160 * designDp);

        scaleResources(originalRes, designDp, resolvedDesignWidthPx, designDp);

        applyScreenDp(originalRes, resolvedWidthDp, resolvedHeightDp);

        return originalRes;
    }

    private void bindTableData() {
        // The lists are cleared and refilled in place because the adapters built in onLoadData hold
        // these same list instances.
        planList.clear();
        timeList.clear();
        tableRows.clear();
        if (inspectionTable.getPlanList() != null) {
            planList.addAll(inspectionTable.getPlanList());
        }
        if (inspectionTable.getTimeList() != null) {
            timeList.addAll(inspectionTable.getTimeList());
        }
        if (inspectionTable.getTableData() != null) {
            tableRows.addAll(inspectionTable.getTableData());
        }
        for (int i = 0; i < planList.size(); i++) {
            // Only the first plan whose reportDayId matches is taken; without a match tvPlan keeps
            // its earlier text.
            if (TextUtils.equals(reportDayId, planList.get(i).getReportDayId())) {
                selectedPlanIndex = i;
                tvPlan.setText(planList.get(i).getPlanName());
                break;
            }
        }
        topTimeAdapter.notifyDataSetChanged();
        leftPointAdapter.notifyDataSetChanged();
        rightContentAdapter.notifyDataSetChanged();
        // The empty view depends only on table rows, so a table that has plans and times but no
        // rows still shows the empty state.
        if (tableRows.size() == 0) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            loadingLayout.onShowData();
        }
    }

    /**
     * Page-status wrapper created over rlContent in initView; bindTableData and
     * showInspectionTable switch it between the empty view and the data.
     */
    DefaultLoadingLayout loadingLayout;

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // This layout manager never scrolls horizontally, so horizontal movement of the body is
        // left to the surrounding views while the list keeps vertical scrolling.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        initScrollListeners();

        // Shifts the content right by the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.getStatusBarHeight(this);
        rlContent.setLayoutParams(layoutParams);

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        // The page starts in its empty state until data is bound.
        loadingLayout.onEmpty("暂无数据");

    }

    String reportDayId;
    /**
     * Passed unchanged to the presenter together with reportDayId; -1 when the Intent has no
     * "target" extra.
     */
    int target = -1;
    InspectionTableDetail.InspectionTable inspectionTable;

    @Override
    protected void onLoadData() {
        // The adapters are created here, before bindTableData runs, because bindTableData calls
        // notifyDataSetChanged on all three.
        reportDayId = getIntent().getStringExtra("reportDayId");
        target = getIntent().getIntExtra("target", -1);
        inspectionTable = (InspectionTableDetail.InspectionTable) getIntent().getSerializableExtra("mTableData");
        selectDay = getIntent().getStringExtra("selectDay");
        String deptName = getIntent().getStringExtra("deptName");
        // The title joins the date part of selectDay and the department name with a dash.
        tvTitle.setText(DateUtils.toDateOnly(selectDay) + "-" + deptName);

        rcvTop.setAdapter(topTimeAdapter = new INRightTopTimeListAdapter(this, timeList));
        rcvLeft.setAdapter(leftPointAdapter = new INLeftPointListAdapter(this, tableRows));
        rcvRight.setAdapter(rightContentAdapter = new INRightContentListAdapter(this, tableRows));
        rightContentAdapter.setOnChildNameClickListener(new INRightContentListAdapter.OnChildNameClickListener() {
            @Override
            public void onChildName(int pointIndex, int timeIndex) {
                // Shows the username of the tapped cell, looked up by point row and time column.
                new SingleSureTitleDialog(INLandScapeStateTableActivity.this, "全部巡检人", tableRows.get(pointIndex).getData().get(timeIndex).getUsername(), "确定").show();
            }
        });
        rightContentAdapter.setOnChildResultClickListener(new INRightContentListAdapter.OnChildResultClickListener() {
            @Override
            public void onChildResult(int pointIndex, int timeIndex) {
                // Cells with an empty or "-" submit time have no record to open, so the tap is
                // ignored.
                if (TextUtils.isEmpty(tableRows.get(pointIndex).getData().get(timeIndex).getSubmitTime()) || TextUtils.equals("-", tableRows.get(pointIndex).getData().get(timeIndex).getSubmitTime())) {
                    return;
                }
                GetINPointDetail.PointINRecord pointINRecord = new GetINPointDetail.PointINRecord();
                pointINRecord.setReportDayId(reportDayId);
                pointINRecord.setDeptName(inspectionTable.getDepartmentName());
                pointINRecord.setPatrolUserName(tableRows.get(pointIndex).getData().get(timeIndex).getUsername());
                pointINRecord.setTime(tableRows.get(pointIndex).getData().get(timeIndex).getSubmitTime());
                String timeString = tableRows.get(pointIndex).getData().get(timeIndex).getTime();
                if (!TextUtils.isEmpty(timeString)) {
                    // The slot is split on "~": for reportDay 2024-01-02 and time "08:00~10:00",
                    // start is "2024-01-02 08:00" and end "2024-01-02 10:00".
                    String[] st = timeString.split("~");
                    LogUtils.log("-----st=" + st.toString());
                    pointINRecord.setStartTime(inspectionTable.getReportDay() + " " + st[0]);
                    pointINRecord.setEndTime(inspectionTable.getReportDay() + " " + st[1]);
                }
                Intent intent = new Intent(INLandScapeStateTableActivity.this, INPointCheckDetailLandcapeActivity.class);
                intent.putExtra("pointName", tableRows.get(pointIndex).getPointName());
                intent.putExtra("PointINRecord", pointINRecord);
                intent.putExtra("mPointId", tableRows.get(pointIndex).getPointKey());
                intent.putExtra("isLandscape", true);
                startActivity(intent);
            }
        });
        // A table passed in the Intent is shown at once; otherwise it is fetched.
        if (inspectionTable != null) {
            bindTableData();
        } else {
            initImmersionBar();
        }
    }

    @Override
    public void hideLoading() {

    }


    RecyclerView.OnScrollListener rightScrollListener;
    RecyclerView.OnScrollListener leftScrollListener;

    private void initScrollListeners() {
        // Each list forwards its own scroll deltas to the other list only while it is itself in a
        // non-idle scroll state, so the scrollBy it causes in the other list is not sent back.
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // State 0 is SCROLL_STATE_IDLE, so intercept is set true while the left list
                    // is moving and false once it settles.
                    horizontalScrollview.setIntercept(newState != 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(leftScrollListener);

        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // While the body list is moving, rlLeft gets intercept true; it is set back to
                    // false when the body list is idle.
                    rlLeft.setIntercept(newState != 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(rightScrollListener);
    }

    @Override
    public void showMessage(String errorMsg) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so the no-title and
        // full-screen flags are set ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // Detaches both scroll listeners from the lists before the base class tears down the
        // activity.
        try {
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(leftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rightScrollListener);
            }
            leftScrollListener = null;
            rightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void onDataCount(int count) {

    }

    @Override
    public void showInspectionTable(InspectionTableDetail.InspectionTable table) {
        // A null result clears the table and shows the empty view; the row lists keep their
        // earlier contents behind it.
        if (table != null) {
            inspectionTable = table;
            bindTableData();
        } else {
            inspectionTable = null;
            loadingLayout.onEmpty("暂无数据");
        }
    }


    @OnClick({R.id.ll_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_plan:
                // Without plans the picker would be empty, so a toast is shown, the presenter is
                // disabled and the table is reloaded to obtain plans.
                if (planList.size() == 0) {
                    ToastUtils.showToast("正在获取计划列表");
                    presenter.setEnabled(false);
                    initImmersionBar();
                    return;
                }
                // Names are rebuilt from the current plans each time the picker opens.
                planNames.clear();
                for (PlanList.INPlan plan : planList) {
                    planNames.add(plan.getPlanName());
                }
                DialogUtils.showStringPicker(this, "选择计划", planNames, selectedPlanIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int position, String content) {
                        // Choosing a plan updates the index, reportDayId and label first, then
                        // reloads, so the request uses the new reportDayId.
                        selectedPlanIndex = position;
                        reportDayId = planList.get(selectedPlanIndex).getReportDayId();
                        tvPlan.setText(content);
                        initImmersionBar();
                    }
                });
                break;
        }
    }
}
