package com.lordevo.environment.ui.inspection.progress_state.detail;

import android.content.Intent;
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
import com.lordevo.environment.adapter.INLeftPointListAdapter;
import com.lordevo.environment.adapter.INRightContentListAdapter;
import com.lordevo.environment.adapter.INRightTopTimeListAdapter;
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.lordevo.environment.bean.in_bean.PlanList;
import com.lordevo.environment.dialog.SingleSureTitleDialog;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.inspection.home_point_detail.INPointCheckDetailActivity;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Day inspection table. The left column lists points, the top row lists time slots, and the right
 * grid holds results. The left and right lists scroll vertically together.
 */
public class INStateTableActivity extends BaseActivity<StateTableContract.StateTableView, StateTablePresenter> implements StateTableContract.StateTableView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.ll_x_t)
    LinearLayout llXT;
    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    INLeftPointListAdapter leftAdapter;
    INRightTopTimeListAdapter topAdapter;
    INRightContentListAdapter contentAdapter;
    String reportDayId;

    String selectDay, deptName;
    InspectionTableDetail.InspectionTable inspectionTable;
    /**
     * These lists are given to the adapters by reference in onLoadData. showInspectionTable clears
     * and refills them in place, so never reassign them.
     */
    List<PlanList.INPlan> planList = new ArrayList<>();
    List<String> timeList = new ArrayList<>();
    List<InspectionTableDetail.PointTable> pointTables = new ArrayList<>();
    List<String> planNames = new ArrayList<>();
    DefaultLoadingLayout loadingLayout;
    /**
     * planIndex is the picker selection. A target of -1 means no target is sent with the request.
     */
    int planIndex = 0, target = -1;

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        rcvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The grid never scrolls sideways itself, so horizontal moves are left to the enclosing
        // TouchHorizontalScrollView.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // Covers rlContent and starts in the empty state until a table arrives.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(-1);
        loadingLayout.onEmpty("暂无数据");

        // Registered once here and removed in onDestroy.
        bindScrollListeners();
    }

    @Override
    protected void onLoadData() {
        reportDayId = getIntent().getStringExtra("reportDayId");
        selectDay = getIntent().getStringExtra("selectDay");
        deptName = getIntent().getStringExtra("deptName");
        // Defaults to -1 when the caller gives no target.
        target = getIntent().getIntExtra("target", -1);
        if (!TextUtils.isEmpty(deptName)) {
            tvTitle.setText(DateUtils.toDateOnly(selectDay) + "-" + deptName);
        } else {
            tvTitle.setText(DateUtils.toDateOnly(selectDay));
        }
        // The left and right adapters share pointTables, so row i on the left matches row i on the
        // right.
        rcvTop.setAdapter(topAdapter = new INRightTopTimeListAdapter(this, timeList));
        rcvLeft.setAdapter(leftAdapter = new INLeftPointListAdapter(this, pointTables));
        rcvRight.setAdapter(contentAdapter = new INRightContentListAdapter(this, pointTables));

        //打开巡检人员对话框
        contentAdapter.setOnChildNameClickListener(new INRightContentListAdapter.OnChildNameClickListener() {
            @Override
            public void onChildName(int rowIndex, int position) {
                // rowIndex indexes pointTables, and position indexes that row's data list.
                new SingleSureTitleDialog(INStateTableActivity.this, "全部巡检人",
                        pointTables.get(rowIndex).getData().get(position).getUsername(), "确定").show();
            }
        });

        contentAdapter.setOnChildResultClickListener(new INRightContentListAdapter.OnChildResultClickListener() {
            @Override
            public void onChildResult(int rowIndex, int position) {
                // An empty or "-" submit time means nothing was submitted, so there is no detail
                // to open.
                if (TextUtils.isEmpty(pointTables.get(rowIndex).getData().get(position).getSubmitTime())
                        || TextUtils.equals("-", pointTables.get(rowIndex).getData().get(position).getSubmitTime()))
                    return;
                //查看结果详情
                GetINPointDetail.PointINRecord pointINRecord = new GetINPointDetail.PointINRecord();
                pointINRecord.setReportDayId(reportDayId);
                pointINRecord.setDeptName(inspectionTable.getDepartmentName());
                pointINRecord.setPatrolUserName(pointTables.get(rowIndex).getData().get(position).getUsername());
                // Submit time is prefixed with the report day, e.g. day + " " + submit time.
                pointINRecord.setTime(inspectionTable.getReportDay() + " " + pointTables.get(rowIndex).getData().get(position).getSubmitTime());
                // The slot time is split on "~" into start and end, each prefixed with the report
                // day.
                String sT = pointTables.get(rowIndex).getData().get(position).getTime();
                if (!TextUtils.isEmpty(sT)) {
                    String[] st = sT.split("~");
                    LogUtils.log("-----st=" + st.toString());
                    pointINRecord.setStartTime(inspectionTable.getReportDay() + " " + st[0]);
                    pointINRecord.setEndTime(inspectionTable.getReportDay() + " " + st[1]);
                }
                Intent intent = new Intent(INStateTableActivity.this, INPointCheckDetailActivity.class);
                intent.putExtra("pointName", pointTables.get(rowIndex).getPointName());
                intent.putExtra("PointINRecord", pointINRecord);
                intent.putExtra("mPointId", pointTables.get(rowIndex).getPointKey());
                startActivity(intent);
            }
        });


        // Issues the first table request.
        initImmersionBar();
    }

    private void initImmersionBar() {
        // Reloads the table for the current reportDayId. The presenter drops target when it is -1.
        presenter.loadInspectionTable(reportDayId, target);
    }

    @OnClick({R.id.tv_landscape, R.id.ll_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_landscape:
                Intent intent = new Intent(this, INLandScapeStateTableActivity.class);
                intent.putExtra("reportDayId", reportDayId);
                // Passes the last loaded table, which is null if the last load returned nothing.
                intent.putExtra("mTableData", inspectionTable);
                intent.putExtra("selectDay", selectDay);
                intent.putExtra("target", target);
                intent.putExtra("deptName", deptName);
                startActivity(intent);
                break;
            case R.id.ll_plan:
                // Plans only arrive with the table, so with none yet the table is requested again
                // instead of opening the picker.
                if (planList.size() == 0) {
                    ToastUtils.showToast("正在获取计划列表");
                    presenter.setLoading(false);
                    initImmersionBar();
                    return;
                }
                // Names are rebuilt from the current planList each time the picker opens.
                planNames.clear();
                if (planNames.size() == 0) {
                    for (PlanList.INPlan mIN : planList) {
                        planNames.add(mIN.getPlanName());
                    }
                }

                DialogUtils.showStringPicker(this, "选择计划", planNames, planIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int position, String t) {
                        // Switching plan changes reportDayId and reloads. showInspectionTable then
                        // re-syncs planIndex and the label.
                        planIndex = position;
                        reportDayId = planList.get(planIndex).getReportDayId();
                        tvPlan.setText(t);
                        initImmersionBar();
                    }
                });
                break;
        }
    }

    @Override
    public void showInspectionTable(InspectionTableDetail.InspectionTable inspectionTable) {
        // A null table keeps the empty state and clears the stored table.
        if (inspectionTable != null) {
            this.inspectionTable = inspectionTable;
            // Clearing first stops a reload from appending to old rows. A null list from the
            // server leaves that list empty.
            planList.clear();
            timeList.clear();
            pointTables.clear();
            if (inspectionTable.getPlanList() != null)
                planList.addAll(inspectionTable.getPlanList());

            if (inspectionTable.getTimeList() != null)
                timeList.addAll(inspectionTable.getTimeList());

            if (inspectionTable.getTableData() != null)
                pointTables.addAll(inspectionTable.getTableData());

            // planIndex and the label change only when reportDayId matches a plan. Otherwise the
            // previous values stay.
            for (int i = 0;i<planList.size();i++){
                if(TextUtils.equals(reportDayId,planList.get(i).getReportDayId())){
                    planIndex = i;
                    tvPlan.setText(planList.get(i).getPlanName());
                    break;
                }
            }

            // All three adapters read the lists just refilled.
            topAdapter.notifyDataSetChanged();
            leftAdapter.notifyDataSetChanged();
            contentAdapter.notifyDataSetChanged();
            // The empty or data state follows the row count only. Time slots and plans do not
            // affect it.
            if (pointTables.size() == 0)
                loadingLayout.onEmpty("暂无数据");
            else
                loadingLayout.onShowData();
        } else {
            this.inspectionTable = null;
            loadingLayout.onEmpty("暂无数据");
        }
    }

    @Override
    protected StateTablePresenter createPresenter() {
        return new StateTablePresenter(this);
    }

    RecyclerView.OnScrollListener leftScrollListener, rightScrollListener;

    //左右列表同步滚动
    private void bindScrollListeners() {
        // Each list forwards its own deltas only while it is not idle. The mirrored scrollBy
        // leaves the other list idle, so its listener does not echo the move back.
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Intercept is on while the left list moves and off once it is idle.
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int p2, int p3) {

                super.onScrolled(recyclerView, p2, p3);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rcvRight.scrollBy(p2, p3);
            }
        };
        rcvLeft.addOnScrollListener(leftScrollListener);

        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Same pattern for the right list, toggling the left container's intercept.
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int p2, int p3) {

                super.onScrolled(recyclerView, p2, p3);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rcvLeft.scrollBy(p2, p3);
            }
        };
        rcvRight.addOnScrollListener(rightScrollListener);
    }


    @Override
    public void onDestroy() {
        try {
            // Views may already be null once the bindings are cleared.
            if (rcvLeft != null) rcvLeft.removeOnScrollListener(leftScrollListener);
            if (rcvRight != null) rcvRight.removeOnScrollListener(rightScrollListener);
            leftScrollListener = null;
            rightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are detached before the base teardown runs.
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }


    public void onProgress(int m) {

    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_state_table;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

}
