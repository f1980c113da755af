/*
 * Shows the plan detail table for one day and can hand it over to LandScapePlanDetail2Activity. A
 * top horizontal list shows shift strings, and two vertical lists built over one shared executor
 * list scroll in step through paired scroll listeners. Every load asks PlanDetailPresenterImpl for
 * data, by department id in company mode or by the user's token id otherwise, and showPlanDetail
 * or showErrorCode then refills or empties the shared lists. Tapping a name in the right list
 * opens a dialog with that name, and picking a new day in company mode reloads.
 */
package com.lordevo.environment.ui.inspection.plan;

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

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INLeftPointListAdapter;
import com.lordevo.environment.adapter.INPlanRightTopTimeListAdapter;
import com.lordevo.environment.adapter.INRightContentListAdapter;
import com.lordevo.environment.adapter.INRightPersonNameListAdapter;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.lordevo.environment.bean.in_bean.PlanTableDetailList;
import com.lordevo.environment.dialog.SingleSureTitleDialog;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlanDetailActivity extends BaseActivity<PlanDetailContract.PlanDetailView, PlanDetailPresenterImpl> implements PlanDetailContract.PlanDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;

    String deptName;
    /**
     * Holds the last reply. It is null before the first reply and after result code 69699, and it
     * is passed as-is to the landscape screen.
     */
    PlanTableDetailList planDetail;
    int selectedIndex = 0;

    INPlanRightTopTimeListAdapter topTimeAdapter;
    INLeftPointListAdapter leftPointAdapter;
    INRightPersonNameListAdapter rightPersonAdapter;
    boolean isCompany = false;
    String selectDay = "";
    String deptId = "";

    /**
     * Shared by the left and right adapters, so it is cleared and refilled in place instead of
     * being replaced; a new list object would not reach the adapters.
     */
    List<InspectionTableDetail.PointTable> executors = new ArrayList<>();
    List<String> shifts = new ArrayList<>();
    DefaultLoadingLayout loadingLayout;

    /**
     * Kept so onDestroy removes the exact instances that were added.
     */
    RecyclerView.OnScrollListener leftScrollListener, rightScrollListener;

    @Override
    public void hideLoading() {
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_plan_detail;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // Refuses horizontal scrolling, so this list only moves vertically and never consumes a
        // sideways drag.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Starts in the empty state until a reply or an error code decides what to show.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(android.graphics.Color.WHITE);
        loadingLayout.onEmpty("暂无数据");
        setupScrollListeners();

    }

    // Keeps the left and right lists scrolling together and blocks the other container while one scrolls
    private void setupScrollListeners() {
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Sets the horizontal container's intercept flag while the left list moves and
                    // clears it when the list is idle.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        horizontalScrollview.setIntercept(true);
                    } else {
                        horizontalScrollview.setIntercept(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: dragging the left list down by 40px calls rcvRight.scrollBy(0, 40). The
                // right list stays idle, because scrollBy does not change its scroll state, so it
                // does not push the 40px back.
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
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        // Mirror of the left listener: motion of the right list toggles the left
                        // container's flag.
                        rlLeft.setIntercept(true);
                    } else {
                        rlLeft.setIntercept(false);
                    }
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
    protected void onLoadData() {
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        selectDay = getIntent().getStringExtra("selectDay");
        // In company mode an empty or missing selectDay falls back to today before it is shown and
        // sent, so company requests and the landscape hand-off carry a day.
        if (isCompany) {
            ll_time.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(selectDay)) {
                selectDay = DateUtils.getToday();
            }
            deptId = getIntent().getStringExtra("deptId");
            deptName = getIntent().getStringExtra("deptName");
            tvTitle.setText(deptName);
            tv_time.setText(selectDay);
        } else {
            tvTitle.setText(selectDay);
        }
        topTimeAdapter = new INPlanRightTopTimeListAdapter(this, shifts);
        rcvTop.setAdapter(topTimeAdapter);
        leftPointAdapter = new INLeftPointListAdapter(this, executors);
        rcvLeft.setAdapter(leftPointAdapter);
        rightPersonAdapter = new INRightPersonNameListAdapter(this, executors);
        // parentPosition indexes the shared executors list, and subPosition indexes that entry's
        // patrol executors. The dialog shows the chosen string under a fixed title.
        rightPersonAdapter.setOnChildClickListener(new INRightContentListAdapter.OnChildNameClickListener() {
            @Override
            public void onChildName(int parentPosition, int subPosition) {
                new SingleSureTitleDialog(PlanDetailActivity.this, "全部巡检人", executors.get(parentPosition).getPatrolExecutors().get(subPosition), "确定").show();
            }
        });
        rcvRight.setAdapter(rightPersonAdapter);
        // Always requests here, unlike the landscape screen, which can reuse a plan from its
        // intent.
        requestPlanDetail();
    }

    @Override
    public void onDestroy() {
        try {
            // Runs before super.onDestroy(); the null checks cover view fields that the binding's
            // unbind sets to null.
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

    /**
     * Company mode sends an empty first argument plus deptId; otherwise it sends the token id with
     * an empty department. Both read selectDay, so it must be updated first.
     */
    private void requestPlanDetail() {
        if (isCompany) {
            presenter.loadPlanDetail("", deptId, selectDay);
        } else {
            presenter.loadPlanDetail(AppContext.getInstance().getTokenInfo().getId(), "", selectDay);
        }
    }


    @Override
    public void showPlanDetail(PlanTableDetailList notificationListBean) {
        // Stores the reply and refills the shared lists in place before notifying the adapters;
        // the reply and its lists must be non-null. No executors shows the empty message,
        // otherwise the rows are shown.
        this.planDetail = notificationListBean;
        shifts.clear();
        shifts.addAll(planDetail.getShifts());
        executors.clear();
        executors.addAll(planDetail.getExecutors());
        topTimeAdapter.notifyDataSetChanged();
        leftPointAdapter.notifyDataSetChanged();
        rightPersonAdapter.notifyDataSetChanged();
        if (executors.size() == 0) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            loadingLayout.onShowData();
        }
    }

    @Override
    protected PlanDetailPresenterImpl createPresenter() {
        return new PlanDetailPresenterImpl(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorCode(int resultCode) {
        // Only 69699 clears everything, including planDetail, so a later landscape launch passes
        // null and that screen fetches for itself. Other codes keep the table.
        if (resultCode == 69699) {
            planDetail = null;
            selectedIndex = 0;
            shifts.clear();
            executors.clear();
            topTimeAdapter.notifyDataSetChanged();
            leftPointAdapter.notifyDataSetChanged();
            rightPersonAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无数据");
        }
    }

    @OnClick({R.id.tv_landscape, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_landscape:
                // Hands over the current filters and the loaded plan, so the landscape screen can
                // show it without a second request; planDetail is sent even when it is null.
                Intent intent = new Intent(this, LandScapePlanDetail2Activity.class);
                intent.putExtra("isCompany", isCompany);
                intent.putExtra("deptId", deptId);
                intent.putExtra("deptName", deptName);
                intent.putExtra("selectDay", selectDay);
                intent.putExtra("mTableDetailData", planDetail);
                startActivity(intent);
                break;
            case R.id.ll_time:
                // Opens the ranged picker at selectDay. Only a confirmed date updates selectDay
                // and reloads; cancel does nothing.
                DialogUtils.showDatePickerWithRange(this, selectDay, "2050-01-01", new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The date is formatted and cut to its day part, and that value drives the
                        // label and the next request alike.
                        String selectDate = DateUtils.formatDate(date);
                        selectDay = DateUtils.toDateOnly(selectDate);
                        tv_time.setText(selectDay);
                        requestPlanDetail();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }
}
