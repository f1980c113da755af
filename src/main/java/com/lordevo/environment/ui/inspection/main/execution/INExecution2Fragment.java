/*
 * Shows the signed-in user's current inspection plan, enables the start-patrol button only inside
 * the plan's time window, and polls for plans every minute when there is nothing to do. loadData
 * registers for events, installs the shared ElapsedTimer listener and asks the presenter for the
 * plan list. The answer comes back in showAllPlanList, which picks currentPlan by checkId and
 * hands it to showPlan to fill the labels and restart the timer. Each timer tick compares the
 * clock with the plan's start and end to set status, restyles the button only when status changes,
 * and starts or stops the single polling loop held in pollRunnable. Plan selection elsewhere
 * returns as an event that sets checkId and triggers a refresh, and onPause/onResume reload on
 * return unless a selection was under way.
 */
package com.lordevo.environment.ui.inspection.main.execution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.lordevo.environment.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.PatrolStartQo;
import com.lordevo.environment.bean.in_bean.PlanList;
import com.lordevo.environment.bean.in_bean.UseTime;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.inspection.select_plan.INSelectPlanActivity;
import com.lordevo.environment.ui.inspection.start_inspection.SelectPointToScanCodeActivity;
import com.lordevo.environment.util.ElapsedTimer;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.ShadowLayout;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import org.greenrobot.eventbus.Subscribe;

public class INExecution2Fragment extends BaseFragment<INExecutionContract.INExecutionView, INExecutionPresenterImpl> implements INExecutionContract.INExecutionView {



    @BindView(R.id.iv_in_member_info)
    ImageView ivInMemberInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_plan_time)
    TextView tv_plan_time;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_plan_dep)
    TextView tv_plan_dep;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.shadowlayout)
    ShadowLayout shadowlayout;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_current_plan)
    TextView tv_current_plan;
    @BindView(R.id.tv_plan_num)
    TextView tv_plan_num;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;


    /**
     * Last plan list from the presenter; it is passed whole to the plan-selection screen and
     * searched again on every refresh.
     */
    GetAllPlanList.AllPlanList allPlanList;

    /**
     * Created in initView, so initView must run before showPlan or showEmptyAndStartPolling
     * switches it between data and empty states.
     */
    DefaultLoadingLayout loadingLayout;
    /**
     * Null means no plan to show; set by showAllPlanList or by event 4193, and the start click
     * refuses to proceed while it is null.
     */
    PlanList.INPlan currentPlan;
    PatrolLogShiftVo patrolLogShift;
    /**
     * An empty startTime is what the timer listener reads as "no plan" (status -1); the DateTime
     * forms are configDate, a space and the time, to which the listener appends ":00".
     */
    String startTime = "", startDateTime = "", endTime = "", endDateTime = "";
    int status = 0;   //-1 无计划  0 未开始  1开始   2停止
    /**
     * Starts at -1, the same as the no-plan status, so a first tick with no plan changes nothing;
     * initView has already disabled the button for that case.
     */
    int lastStatus = -1;
    /**
     * An empty value tells showAllPlanList to take the first current plan instead of searching by
     * id.
     */
    String checkId;  //选中的计划ID

    /**
     * A Handler made with no looper argument posts to the looper of the thread that constructed
     * the fragment.
     */
    Handler handler = new Handler();
    /**
     * Non-null while a polling loop is scheduled; both places that start polling check for null
     * first, so at most one loop runs.
     */
    Runnable pollRunnable = null; // 轮询任务

    @Override
    protected int getTopViewId() {
        return R.id.view_in_e2_top;
    }

    @Override
    protected INExecutionPresenterImpl createPresenter() {
        return new INExecutionPresenterImpl(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_executuon2;
    }


    /**
     * Clears the selection and all four time strings so the next tick yields status -1, then
     * schedules a plan reload every 60000 ms; the first reload comes a minute later, not at once.
     */
    private void showEmptyAndStartPolling() {
        loadingLayout.onEmpty("\u65e0\u5de1\u68c0\u4efb\u52a1");
        checkId = "";
        startTime = ""; startDateTime = ""; endTime = ""; endDateTime = "";
        if (pollRunnable == null) {
            pollRunnable = () -> {
                refreshPlanListForUser();
                // Each run reposts itself through the field, so the loop keeps going until
                // stopPolling removes it and nulls the field.
                handler.postDelayed(pollRunnable, 60000);
            };
            handler.postDelayed(pollRunnable, 60000);
        }
    }

    /**
     * Fills the labels from currentPlan and derives the time strings; with start "08:00" and end
     * "17:00" the shift label ends in "08:00-17:00" and startDateTime is the config date plus "
     * 08:00". A null plan falls through to the empty state and polling.
     */
    private void showPlan() {
        if (currentPlan != null) {
            loadingLayout.onShowData();
            tv_day.setText(currentPlan.getConfigDate());
            startTime = currentPlan.getStartTime();
            startDateTime = currentPlan.getConfigDate() + " " + currentPlan.getStartTime();
            endTime = currentPlan.getEndTime();
            endDateTime = currentPlan.getConfigDate() + " " + currentPlan.getEndTime();
            tv_plan_time.setText("\u73ed\u6b21\uff1a" + startTime + "-" + endTime);
            tv_current_plan.setText("\u8ba1\u5212\uff1a" + currentPlan.getPlanName());
            if (!TextUtils.isEmpty(currentPlan.getDeptName())) {
                tv_plan_dep.setText(currentPlan.getDeptName());
            } else {
                tv_plan_dep.setText("-");
            }
            // The offset is the plan's time limit times 60, so a limit of 30 becomes 1800.
            ElapsedTimer.getInstance().setOffset(currentPlan.getTimeLimit() * 60);
            // The plan's system date, parsed to milliseconds, is what start receives, not the
            // device clock.
            long systemDate = DateUtils.parseToMillis(currentPlan.getSystemDate(),null);
            ElapsedTimer.getInstance().start(systemDate);
        } else {
            showEmptyAndStartPolling();
        }
    }

    // 停止轮询
    private void stopPolling() {
        // Nulling the field after removing the pending post lets a later status-2 tick or empty
        // result schedule a fresh loop.
        if (pollRunnable != null) {
            if (handler != null) {
                handler.removeCallbacks(pollRunnable);
            }
            pollRunnable = null;
        }
    }

    private void refreshPlanListForUser() {
        // Without token info the user is sent back to login: polling stops, a toast is shown, the
        // push alias is reset, event 4098 is posted and the login screen opens with clear-top; any
        // exception is printed so the timer tick or poll that called this does not crash.
        if (AppContext.getInstance().getTokenInfo() == null) {
            try {
                stopPolling();
                ToastUtils.showToast("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                AppContext.getInstance().setPushAlias(1116, "");
                EventBusUtils.post(4098);
                startActivityClearTop(LoginNewActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // With a token the presenter loads plans for the user's id, and the result arrives in
        // showAllPlanList.
        if (presenter != null) {
            presenter.loadPlanList(AppContext.getInstance().getTokenInfo().getId());
        }
    }


    // 处理重新加载计划和选中计划的事件
    @Subscribe
    public void INEx2Event(EventBean eventBean) {
        // Event 4152 clears the selection so the reload falls back to the first plan, and sets
        // loading to false, which the presenter passes to setSilent for this request.
        if (eventBean.getEvent() == 4152) {
            checkId = "";
            presenter.setLoading(false);
            refreshPlanListForUser();
        }
        // Event 4193 carries the chosen plan; its id becomes checkId, and autoRefresh runs the
        // refresh listener, whose reload finds the plan again by that id.
        if (eventBean.getEvent() == 4193) {
            currentPlan = (PlanList.INPlan) eventBean.getObj();
            checkId = currentPlan.getId();
            refreshlayout.autoRefresh();
            isSelectingPlan = false;
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation started by onRefresh or autoRefresh.
        refreshlayout.finishRefresh();
    }



    @OnClick({R.id.iv_in_member_info, R.id.ll_start, R.id.ll_current_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_in_member_info:
                EventBusUtils.post(4150);
                break;
            // isSelectingPlan is set before leaving so the following onPause does not mark a
            // refresh; event 4193 refreshes instead.
            case R.id.ll_current_plan:
                isSelectingPlan = true;
                Intent intent = new Intent(activity, INSelectPlanActivity.class);
                intent.putExtra("mAllPlanList", allPlanList);
                intent.putExtra("mCheckId", checkId);
                startActivity(intent);
                break;
            case R.id.ll_start:
                // The start request is built from the current plan plus the company and user ids;
                // the presenter's answer arrives in showPatrolLogShift.
                if (currentPlan == null) {
                    ToastUtils.showToast("\u83b7\u53d6\u5de1\u68c0\u4efb\u52a1\u5931\u8d25");
                    return;
                }
                PatrolStartQo patrolStartQo = new PatrolStartQo();
                patrolStartQo.setCompanyId(AppContext.getInstance().getCompany().getId());
                patrolStartQo.setPointId(currentPlan.getPointId());
                patrolStartQo.setDate(currentPlan.getConfigDate());
                patrolStartQo.setEndTime(currentPlan.getEndTime());
                patrolStartQo.setStartTime(currentPlan.getStartTime());
                patrolStartQo.setScheduleId(currentPlan.getPlanId());
                patrolStartQo.setUserId(AppContext.getInstance().getTokenInfo().getId());
                patrolStartQo.setScheduleName(currentPlan.getPlanName());
                presenter.startPatrol(patrolStartQo);
                break;
        }
    }

    @Override
    public void loadData() {
        // Registration comes first so the 4152 and 4193 events reach INEx2Event from here on.
        EventBusUtils.register(this);
        tvTitle.setText(AppContext.getInstance().getCompany().getCompanyName());
        ElapsedTimer.getInstance().setListener((interval, allUseSecond, singleUseSecond, singleMaxTimeSecond) -> {
            // The tick's interval is formatted to a time string and compared with the window, e.g.
            // startDateTime plus ":00" gives a seconds-level bound; status follows the codes noted
            // on the field.
            String timeStr =  DateUtils.formatMillis(interval+"",null);
            if (tvTime != null) {
                tvTime.setText(DateUtils.formatDisplayTime(timeStr));
            }
            if (TextUtils.isEmpty(startTime)) {
                status = -1;
            } else {
                status = DateUtils.compareTimeRange(timeStr, startDateTime + ":00", endDateTime + ":00");
            }
            try {
                // Button state changes only on a status change: 1 stops polling and enables the
                // blue button, 0 stops polling and disables it, 2 disables it and starts the
                // minute poll, and event 4160 is posted for every change except to 1, including to
                // -1.
                if (lastStatus != status) {     // 状态变化时更新按钮
                    if (status == 1) {
                        stopPolling();
                        llStart.setBackgroundResource(R.drawable.blue_button_circle_shape);
                        tvStart.setText("\u5f00\u59cb\u5de1\u68c0");
                        llStart.setEnabled(true);
                        shadowlayout.updateBackground(Color.parseColor("#A6409EFF"));
                    } else {
                        if (status == 0) {
                            stopPolling();
                            llStart.setBackgroundResource(R.drawable.ccc_button_circle_shape);
                            tvStart.setText("\u6392\u73ed\u672a\u5f00\u59cb");
                            llStart.setEnabled(false);
                            shadowlayout.updateBackground(Color.parseColor("#A6dcdcdc"));
                        } else if (status == 2 ) {
                            llStart.setBackgroundResource(R.drawable.ccc_button_circle_shape);
                            tvStart.setText("\u6392\u73ed\u5df2\u7ed3\u675f");
                            llStart.setEnabled(false);
                            shadowlayout.updateBackground(Color.parseColor("#A6dcdcdc"));
                            // 排班结束后每分钟轮询
                            if (pollRunnable == null) {
                                pollRunnable = () -> {
                                    refreshPlanListForUser();
                                    handler.postDelayed(pollRunnable, 60000);
                                };
                                handler.postDelayed(pollRunnable, 60000);
                            }
                        }
                        EventBusUtils.post(4160);
                    }
                }
            } catch (NullPointerException m) {
                m.printStackTrace();
            }
            lastStatus = status;

            // Every tick, whatever the status, forwards the three second counts as event 4151.
            UseTime time = new UseTime();
            time.setAllUseSecond(allUseSecond);
            time.setSingleUseSecond(singleUseSecond);
            time.setSingleMaxTimeSecond(singleMaxTimeSecond);
            EventBusUtils.post(4151, time);
        });

        long testTime = System.currentTimeMillis();
        // The timer resumes from the device's current time until showPlan restarts it from the
        // plan's system date.
        ElapsedTimer.getInstance().resume(testTime);

        refreshPlanListForUser();
    }

    @Override
    public void initView() {
        // The empty state is shown from the start and the start button stays disabled until a tick
        // computes status 1.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, ll_content);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_data_xjrw);
        loadingLayout.onEmpty("\u65e0\u5de1\u68c0\u4efb\u52a1");
        llStart.setEnabled(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Loading is set to true before the reload, and the presenter passes that to
                // setSilent.
                presenter.setLoading(true);
                refreshPlanListForUser();
            }
        });
    }

    /**
     * @param allPlanList
     * @purpose 所有的计划数据
     */
    @Override
    public void showAllPlanList(GetAllPlanList.AllPlanList allPlanList) {
        //更新allPlanList全局变量
        this.allPlanList = allPlanList;
        //1、先清空currentPlan
        currentPlan = null;
        //2、校验allPlanList是否为空
        if (allPlanList != null) {
            //3、如果checkId为空，展示当前计划列表中的第一个计划
            if (TextUtils.isEmpty(checkId)) {
                // Plan count for the label; a list of three shows its first plan and "3", while an
                // empty or missing list shows "0" and returns into the empty state before
                // showPlan.
                int newSize = 0;
                if (allPlanList.getCurrentPlanList() != null && allPlanList.getCurrentPlanList().size() > 0) {
                    currentPlan = allPlanList.getCurrentPlanList().get(0);
                    checkId = currentPlan.getId();
                    newSize = allPlanList.getCurrentPlanList().size();
                }
                tv_plan_num.setText(newSize + "");

                if (currentPlan == null) {
                    showEmptyAndStartPolling();
                    return;
                }
            } else {
                // 4、如果checkId不为空，选择当前计划列表中与checkId相同的那一项
                if (allPlanList.getCurrentPlanList() != null) {
                    // The loop does not break, so if ids repeat the last match wins.
                    for (int i = 0; i < allPlanList.getCurrentPlanList().size(); i++) {
                        if (TextUtils.equals(checkId, allPlanList.getCurrentPlanList().get(i).getId())) {
                            currentPlan = allPlanList.getCurrentPlanList().get(i);
                        }
                    }
                }

                // 5、未找到时使用第一个计划
                if (currentPlan == null) {
                    if (allPlanList.getCurrentPlanList() != null && allPlanList.getCurrentPlanList().size() > 0) {
                        currentPlan = allPlanList.getCurrentPlanList().get(0);
                        checkId = currentPlan.getId();
                    }
                }

                // If the list is empty here currentPlan stays null, and showPlan then clears
                // checkId through the empty-state path.
                int newSize = 0;
                if (allPlanList.getCurrentPlanList() != null && allPlanList.getCurrentPlanList().size() > 0) {
                    newSize = allPlanList.getCurrentPlanList().size();
                }
                tv_plan_num.setText(newSize + "");
            }

            showPlan();
        } else {
            // A null list, which the presenter sends for a null response, gives the empty state
            // and starts polling.
            showEmptyAndStartPolling();
        }
    }

    @Override
    public void showPatrolLogShift(PatrolLogShiftVo patrolLogShift) {
        // A non-null shift opens the point-scanning screen with the shift and the current plan;
        // null only shows a toast.
        this.patrolLogShift = patrolLogShift;
        if (this.patrolLogShift != null) {
            Intent intent = new Intent(activity, SelectPointToScanCodeActivity.class);
            intent.putExtra("PatrolLogShift", this.patrolLogShift);
            intent.putExtra("plan", currentPlan);
            startActivity(intent);
        } else {
            ToastUtils.showToast("\u83b7\u53d6\u5de1\u68c0\u8be6\u60c5\u5931\u8d25");
        }
    }

    public void showStatus(int status) {

    }

    @Override
    public void showMessage(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    // 是否正在选择计划
    boolean isSelectingPlan = false;
    // 返回页面时是否需要刷新
    boolean needRefreshOnResume = false;

    @Override
    public void onPause() {
        super.onPause();
        // 记录切换时的状态
        if (!isSelectingPlan) {
            // Any pause not caused by opening plan selection marks a reload for the next resume.
            needRefreshOnResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只有在需要刷新的情况下才刷新
        if (needRefreshOnResume) {
            // autoRefresh goes through the refresh listener, so this reload also sets loading to
            // true.
            refreshlayout.autoRefresh();
            needRefreshOnResume = false;
        }
        // Cleared on every resume so the next pause is judged afresh.
        isSelectingPlan = false;
    }

    @Override
    public void onDestroy() {
        // Polling stops before the superclass teardown so no queued runnable calls back into a
        // destroyed fragment.
        stopPolling();
        super.onDestroy();
    }
}
