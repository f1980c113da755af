/*
 * Shows one department's month log as two side-by-side lists backed by a single row list, and
 * loads the rows through MonthLogDetailPresenterImpl. onLoadData reads departmentId, reportMonth
 * and deptName from the Intent, sets the title, attaches both adapters to the still-empty list and
 * asks the presenter to load. showMonthLogDetail later refills that list in place and switches
 * between the empty and data states. Tapping the landscape button hands the current title and rows
 * to LandscapeMonthLogDetailActivity, and scroll mirroring and cleanup work as on that screen.
 */
package com.lordevo.environment.ui.inspection.log_detail;

import android.content.Intent;
import android.graphics.Color;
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
import com.lordevo.environment.adapter.INLogLeftPointListAdapter;
import com.lordevo.environment.adapter.INLogRightContentListAdapter;
import com.lordevo.environment.bean.in_bean.GetMonthLogDetail;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthLogDetailActivity extends BaseActivity<MonthLogDetailContract.MonthLogDetailView, MonthLogDetailPresenterImpl> implements MonthLogDetailContract.MonthLogDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    INLogLeftPointListAdapter leftAdapter;
    INLogRightContentListAdapter rightAdapter;
    DefaultLoadingLayout loadingLayout;//加载状态
    RecyclerView.OnScrollListener leftScrollListener, rightScrollListener;


    /**
     * Works as on the landscape screen: each list forwards its non-idle scroll deltas to the other
     * and toggles setIntercept on the opposite container while it is moving.
     */
    private void initImmersionBar() {
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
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
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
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

    /**
     * Stored by onLoadData so onViewClicked can rebuild the same title for the landscape screen.
     */
    String reportMonth, deptName;
    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * This list instance is never replaced. Both adapters hold it, so updates clear and refill it
     * and then notify them.
     */
    List<GetMonthLogDetail.MonthLogDetailTable> tableData = new ArrayList<>();

    @Override
    public void showMonthLogDetail(GetMonthLogDetail.MonthLogDetail data) {
        tableData.clear();
        // A null response or a null table leaves the list cleared, which ends in the empty message
        // below.
        if (data != null) {
            if (data.getTableData() != null) {
                tableData.addAll(data.getTableData());
            }
        }
        // The adapters must already exist here; onLoadData creates them before it starts the
        // request.
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        if (tableData.size() == 0) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            loadingLayout.onShowData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_month_log_detail;
    }


    @Override
    protected MonthLogDetailPresenterImpl createPresenter() {
        return new MonthLogDetailPresenterImpl(this);
    }


    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // Horizontal scrolling is refused, so the right list only moves vertically.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止滑动
            }
        });
        initImmersionBar();
        // The empty message shows from the start and is replaced only when showMonthLogDetail
        // receives at least one row.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        loadingLayout.onEmpty("暂无数据");
    }

    @Override
    protected void onLoadData() {
        String departmentId = getIntent().getStringExtra("departmentId");
        reportMonth = getIntent().getStringExtra("reportMonth");
        deptName = getIntent().getStringExtra("deptName");
        // String concatenation turns a null deptName into the text null in the title.
        tv_title.setText(DateUtils.formatMonth(reportMonth) + "报-" + deptName);
        leftAdapter = new INLogLeftPointListAdapter(this, tableData);
        rcvLeft.setAdapter(leftAdapter);
        rightAdapter = new INLogRightContentListAdapter(this, tableData);
        rcvRight.setAdapter(rightAdapter);
        // The rows arrive later through showMonthLogDetail; until then the empty state set in
        // initView stays visible.
        presenter.loadMonthLogDetail(reportMonth, departmentId);
    }

    /**
     * Sends the rows as they are at the moment of the tap. If the request has not finished yet,
     * the landscape screen gets an empty list and shows its empty message.
     */
    @OnClick({R.id.tv_landscape})
    public void onViewClicked() {
        Intent intent = new Intent(this, LandscapeMonthLogDetailActivity.class);
        intent.putExtra("title", DateUtils.formatMonth(reportMonth) + "报-" + deptName);
        // The cast holds because tableData is an ArrayList. Each row object must also be
        // serializable for the extra to be written.
        intent.putExtra("tableList", (Serializable) tableData);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are shown as a toast.
        ToastUtils.showToast(message);
    }

    public void onError(int code) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        // Cleanup works as on the landscape screen: the listeners are detached before
        // super.onDestroy, and failures are caught so the base cleanup still runs.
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
}
