/*
 * Shows one day's plan detail table, with resources rescaled so the shorter screen side is 375dp.
 * A horizontal top list gets the shift strings, and two vertical lists share one executor list;
 * their scroll listeners make a drag on either one scroll the other by the same amount. Data comes
 * either as a serialized PlanTableDetailList in the launching intent, bound at once, or from
 * PlanDetailPresenterImpl, whose showPlanDetail callback runs the same bindData path. In company
 * mode a date row lets the user pick another day, which sends a new request.
 */
package com.lordevo.environment.ui.inspection.plan;

import android.content.res.Resources;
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
import com.lordevo.environment.adapter.INRightPersonNameListAdapter;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.lordevo.environment.bean.in_bean.PlanTableDetailList;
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

import me.jessyan.autosize.AutoSizeConfig;

public class LandScapePlanDetail2Activity extends BaseActivity<PlanDetailContract.PlanDetailView, PlanDetailPresenterImpl> implements PlanDetailContract.PlanDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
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
     * Set from the intent extra or from a presenter reply; it stays null when the intent carried
     * none and no reply has arrived yet.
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
     * Both the left and right adapters hold this same list object, so it is refilled in place;
     * assigning a new list would leave the adapters showing the old rows.
     */
    List<InspectionTableDetail.PointTable> executors = new ArrayList<>();
    /**
     * Backing list of the top adapter, refilled in place for the same reason.
     */
    List<String> shifts = new ArrayList<>();
    DefaultLoadingLayout loadingLayout;

    @Override
    public void hideLoading() {
    }

    /**
     * Company mode queries by department id with an empty first argument; otherwise it queries by
     * the logged-in user's token id with an empty department. Both read selectDay, so callers must
     * update selectDay before calling.
     */
    private void requestPlanDetail() {
        if (isCompany) {
            presenter.loadPlanDetail("", deptId, selectDay);
        } else {
            presenter.loadPlanDetail(AppContext.getInstance().getTokenInfo().getId(), "", selectDay);
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * Kept as fields so onDestroy can remove the same instances that were added.
     */
    RecyclerView.OnScrollListener leftScrollListener, rightScrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_plan_detail2;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Hidden here; the click that opens this screen is handled only in PlanDetailActivity.
        tvLandscape.setVisibility(View.GONE);
        rcvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The right list refuses horizontal scrolling, so it only moves vertically and never
        // consumes a sideways drag.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        setupScrollListeners();
        // The loading layout wraps rlContent and starts in its empty state until bindData or
        // showErrorCode decides what to show.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(android.graphics.Color.WHITE);
        loadingLayout.onEmpty("暂无数据");

    }

    // Keeps the left and right lists scrolling together and blocks the other container while one scrolls
    private void setupScrollListeners() {
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // While the left list is moving, the horizontal container's intercept flag is
                    // set; it is cleared once the list comes to rest.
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
                // Only a list that is being moved forwards its offset. RecyclerView.scrollBy does
                // not change the other list's scroll state, so the mirrored list stays idle and
                // does not send the offset back.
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
                        // Same pairing in the other direction: motion of the right list toggles
                        // the intercept flag of the left container.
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

    // Scales the resources so that the shorter screen side maps to 375dp
    @Override
    public Resources getResources() {
        // Example: a 1080x2340 screen gives scale 1080/375 = 2.88, so the width becomes 375, the
        // height 2340/2.88 = 812 after truncation, and the dpi (int)(160*2.88) = 460. Rotated to
        // 2340x1080 the scale stays the same, giving 812 by 375. The values are recomputed on
        // every call.
        float scale = Math.min(AutoSizeConfig.getInstance().getScreenWidth(),
                AutoSizeConfig.getInstance().getScreenHeight()) * 1f / 375f;
        Resources res = super.getResources();
        int screenWidth = (int) (AutoSizeConfig.getInstance().getScreenWidth() / scale);
        int screenHeight = (int) (AutoSizeConfig.getInstance().getScreenHeight() / scale);
        scaleResources(res, scale, (int) (160 * scale), scale);
        applyScreenDp(res, screenWidth, screenHeight);
        return res;
    }

    @Override
    protected void onLoadData() {
        // Extras are read before the adapters are built; selectDay is used exactly as passed, with
        // no fallback. In company mode the date row is shown and the title is the department name;
        // otherwise the title is the day itself.
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        selectDay = getIntent().getStringExtra("selectDay");
        planDetail = (PlanTableDetailList) getIntent().getSerializableExtra("mTableDetailData");
        if (isCompany) {
            ll_time.setVisibility(View.VISIBLE);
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
        rcvRight.setAdapter(rightPersonAdapter);
        // A plan passed in the intent is shown without a request. When PlanDetailActivity had no
        // plan yet, or had cleared it, the extra is null and this screen fetches its own.
        if (planDetail == null) {
            requestPlanDetail();
        } else {
            bindData();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before super.onDestroy(); the null checks cover view fields that
        // the binding's unbind sets to null.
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

    /**
     * Copies shifts and executors from planDetail into the shared lists, refreshes all three
     * adapters, then picks the page state. No executors shows the empty message even if shifts
     * were returned; otherwise the rows are shown. planDetail must be non-null here.
     */
    private void bindData() {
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
    public void showPlanDetail(PlanTableDetailList notificationListBean) {
        // Keeps the reply, then uses the same binding path as a plan supplied through the intent.
        this.planDetail = notificationListBean;
        bindData();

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
        // Only result code 69699 clears the table and shows the empty state; any other code leaves
        // the current rows in place.
        if (resultCode == 69699) {
            selectedIndex = 0;
            shifts.clear();
            executors.clear();
            topTimeAdapter.notifyDataSetChanged();
            leftPointAdapter.notifyDataSetChanged();
            rightPersonAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无数据");
        }
    }

    @OnClick({
            R.id.ll_time
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // Opens the landscape picker at the current selectDay; cancelling keeps the old
                // day and sends no request.
                DialogUtils.showLandscapeDatePicker(this, selectDay, "2050-01-01", new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date selectedDate) {
                        // The picked date is formatted, cut to its day part and stored before
                        // requestPlanDetail reads it, so the label and the request use the same
                        // day.
                        String selectDate = DateUtils.formatDate(selectedDate);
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
