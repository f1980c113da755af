/*
 * Shows a paged list of inspection error points, narrowed by a date range and a solve status, with
 * pull-to-refresh and pull-up load-more on a SmartRefreshLayout. The page counter is the shared
 * state. Filter changes, both pull callbacks and EventBus event 4161 set or advance it, then call
 * initImmersionBar, which turns load-more back on once the counter is at 1. hideLoading and
 * onRequestError read the same counter to choose between closing a refresh and closing a
 * load-more, and to decide whether an empty result clears the list. Tapping a row opens a detail
 * screen for solved points and a post screen for the rest.
 */
package com.lordevo.environment.ui.inspection.in_error.list;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INAllErrorListAdapter;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.inspection.in_error.detail.INErrorDetailActivity;
import com.lordevo.environment.ui.inspection.in_error.detail.INPostErrorActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the ErrorPointView for ErrorPointPresenterImpl. Of the view callbacks, only hideLoading,
 * showMessage and onRequestError carry behaviour here.
 */
public class INErrorListActivity extends BaseActivity<ErrorPointContract.ErrorPointView, ErrorPointPresenterImpl>
        implements ErrorPointContract.ErrorPointView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Adapter over the same errorPoints list that the click handler indexes and onRequestError
     * clears, so changing that list and notifying the adapter is how rows change.
     */
    INAllErrorListAdapter errorListAdapter;
    DefaultLoadingLayout loadingLayout;
    List<ErrorPointList.ErrorPoint> errorPoints = new ArrayList<>();
    /**
     * Picker labels for the status filter, filled on the first status click.
     */
    List<String> statusOptions = new ArrayList<>();

    /**
     * Every filter change, pull callback and event 4161 resets this to 1. hideProgress and
     * onRequestError branch on it.
     */
    int page = 1;
    //起始时间
    String startDate = "";
    //结束时间
    String endDate = "";
    //处理状态 0 未处理 1 已处理
    int solveStatusFilter = -1;

    /**
     * EventBus handler for the registration made in onLoadData. Event code 4161 restarts paging
     * from page 1 and re-enables load-more; any other code is ignored.
     */
    @Subscribe
    public void INELAEvent(EventBean eventBean){
        if (eventBean.getEvent() == 4161){
            page = 1;
            initImmersionBar();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_list;
    }

    @Override
    protected void initView() {

        initBlackToolbar(toolbar);

        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // The first callback restarts at page 1 and the second advances by one page. Both pass
        // true to setLoading, while filter changes pass false.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.setLoading(true);
                initImmersionBar();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                presenter.setLoading(true);
                initImmersionBar();
            }
        });

        // Wraps the refresh layout in a status layout so onRequestError can replace the list with
        // an empty message. The error button is hidden and the empty background is set to white.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
    }

    @Override
    protected void onLoadData() {

        // Subscribes this activity so INELAEvent receives posted EventBeans.
        EventBusUtils.register(this);

        // Because the adapter and this handler share errorPoints, a clicked position maps straight
        // to an element.
        rcvList.setAdapter(errorListAdapter = new INAllErrorListAdapter(this, errorPoints));
        errorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //已处理
                if (errorPoints.get(position).getSolveStatus() == 1) {
                    // solveStatus 1 opens INErrorDetailActivity; any other value, including 0,
                    // opens INPostErrorActivity. Both receive the point's id under the extra key
                    // "id".
                    Intent intent = new Intent(INErrorListActivity.this,
                            INErrorDetailActivity.class);
                    intent.putExtra("id",errorPoints.get(position).getId());
                    startActivity(intent);
                //未处理
                } else {
                    Intent intent = new Intent(INErrorListActivity.this,
                            INPostErrorActivity.class);
                    intent.putExtra("id",errorPoints.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        // The default range runs from one day ago to today. getDaysAgo's result goes through
        // toDateOnly so both labels show a date-only value.
        startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(1));
        endDate = DateUtils.getToday();
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        // Starts paging at page 1, which enables load-more.
        initImmersionBar();

    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Both date labels open the same range picker, seeded with the current start and
                // end. Cancelling leaves the filter unchanged.
                DialogUtils.showDateRangePicker(this, startDate, endDate, "", new DialogUtils.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        // Each picked Date is formatted, then cut to date only, before it is
                        // stored and shown.
                        String dateS = DateUtils.formatDate(start);
                        String dateE = DateUtils.formatDate(end);
                        startDate = DateUtils.toDateOnly(dateS);
                        tvStartTime.setText(startDate);
                        endDate = DateUtils.toDateOnly(dateE);
                        tvEndTime.setText(endDate);
                        // Filter changes pass false to setLoading, unlike the pull callbacks, and
                        // then restart from page 1.
                        presenter.setLoading(false);
                        page = 1;
                        initImmersionBar();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_status:

                // The labels are added only while the list is empty, so repeated clicks do not
                // append the three labels again.
                if (statusOptions.size() == 0){
                    statusOptions.add("全部处理情况");
                    statusOptions.add("未处理");
                    statusOptions.add("已处理");
                }

                DialogUtils.showStringPicker(this, "选择处理情况", statusOptions, statusIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String item) {
                        statusIndex = index;
                        // Maps the picker index to the status filter: 0 (all) gives -1, 1
                        // (unsolved) gives 0, 2 (solved) gives 1.
                        solveStatusFilter = index - 1;
                        tvStatus.setText(item);
                        presenter.setLoading(false);
                        page = 1;
                        initImmersionBar();
                    }
                });
                break;
        }
    }

    /**
     * Last chosen picker position, passed back to showStringPicker so the picker opens on the
     * current choice. It starts at 0, the all entry.
     */
    private int statusIndex = 0;

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void hideLoading() {
        // At page 1 the request came from a refresh, a filter change or event 4161, so the refresh
        // animation is closed. Later pages close the load-more footer instead.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected ErrorPointPresenterImpl createPresenter() {
        return new ErrorPointPresenterImpl(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onRequestError(int status) {
        // Only status 0x11024 is handled; other codes leave the list and the paging state
        // untouched. On page 1 the list is emptied and the empty message is shown.
        if (status == 0x11024) {
            if (page == 1) {
                errorPoints.clear();
                errorListAdapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无巡检异常");
            } else {
                // On later pages the counter steps back to the last page that loaded, and
                // load-more is switched off until paging returns to page 1. Example: page 3 fails,
                // page becomes 2.
                page--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showErrorPointDetail(PatrolLogPlanPointVo logPlanPointVo) {

    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> errorImageList) {

    }

    @Override
    public void showErrorContents(List<PointErrorContentList.PointErrorInfo> errorContentList) {

    }

    @Override
    public void showSubmitResult(boolean success) {

    }

    /**
     * When paging is at page 1, re-enables load-more, undoing the switch-off made by
     * onRequestError. At any other page it does nothing.
     */
    private void initImmersionBar() {
        if (page == 1) {
            refreshlayout.setEnableLoadMore(true);
        }
    }


}
