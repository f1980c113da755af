/*
 * Shows one patrol plan's floor-plan images with a tappable icon for each inspection point, lets
 * the user switch floor plans or pick a point to view what was recorded for it, and starts QR
 * scanning. Data comes in as intent extras and is spread by loadPlans into planList, planNames,
 * points, pointNames and iconBeans, which drawPointIcons rebuilds and the tag view redraws. A
 * scanned code arrives as an EventBus event, handleScanResult finds the matching point and opens
 * StartInspectionActivity, and a later completion event writes that point back into the shift,
 * recounts progress and calls the presenter through startPatrol. The completion handler depends on
 * pointPlanIndex and pointIndex having been set by the most recent scan lookup.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INDynamicContentAdapter;
import com.lordevo.environment.adapter.INDynamicImageAdapter;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.GetImageSimilarity;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanVo;
import com.lordevo.environment.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.PatrolStartQo;
import com.lordevo.environment.bean.in_bean.PlanList;
import com.lordevo.environment.bean.in_bean.SuccessPoint;
import com.lordevo.environment.bean.in_bean.UseTime;
import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.ElapsedTimer;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.SlideAnimations;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.environment.ui.inspection.start_inspection.feedback_err.FeedBackErrorActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.views.ImageTagLayout;
import com.norvabex.baselib.views.ShadowLayout;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen acts as the presenter's view; several view callbacks are left empty because this
 * screen only reacts to showPatrolLogShift, showMessage and onErrorCode.
 */
public class SelectPointToScanCodeActivity extends BaseActivity<StartInspectionContract.StartInspectionView, StartInspectionPresenterImpl> implements StartInspectionContract.StartInspectionView {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_point_to_scancode;
    }

    /**
     * Wires the toolbar, the tag-view listeners and the two read-only lists. The tag image height
     * is computed after layout, because screen positions are only known once the views have been
     * measured.
     */
    @Override
    protected void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_black_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow asks for confirmation instead of closing at once, the
                // same as the hardware back key in onBackPressed.
                showExitDialog();
            }
        });
        final int[] bottomSite = {0, 0};
        final int[] RLSite = {0, 0};
        // post defers the measurement until after the first layout pass; before that
        // getLocationOnScreen and getHeight would both report zero.
        sl_bottom.post(new Runnable() {
            public void run() {
                sl_bottom.getLocationOnScreen(bottomSite);
                rl_image_name.getLocationOnScreen(RLSite);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                // Fills the gap between the bottom of the image-name row and the top of the bottom
                // bar, less a 40dp margin. For example, a bar at y=1800, a row at y=300 that is
                // 120px tall and 40dp converting to 120px gives 1800-300-120-120 = 1260px.
                lp.height = bottomSite[1] - RLSite[1] - rl_image_name.getHeight() - UIUtils.dpToPx(40);
                ivTag.setLayoutParams(lp);
            }
        });

        ivTag.setShowDWButton(true);
        // Re-adds whatever iconBeans currently holds once the tag view reports its layout ready,
        // so icons built by drawPointIcons before the image was laid out still get drawn.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcons(iconBeans);
        });
        ivTag.setOnIconClickListener(new ImageTagLayout.OnIconClickListener() {
            @Override
            public void onIconClick(View view, boolean isIconOnly) {
                // A tap on an icon alone selects that point; any other tap clears the selection
                // and brings the bottom bar back.
                if (isIconOnly) {
                    ImageTagLayout.IconBean iconBean = (ImageTagLayout.IconBean) view.getTag();
                    // The icon id is the point's index in points, because drawPointIcons passes
                    // the loop index as the id when it builds each icon.
                    selectedPointIndex = iconBean.id;
                    showPointInfo(points.get(selectedPointIndex));
                    ll_point_info.setVisibility(View.VISIBLE);
                    tvScanCode.setEnabled(false);
                    sl_bottom.setVisibility(View.GONE);
                    // bottomShown records whether the bar is currently visible, so the slide
                    // animation is set only when the state really changes and not on every tap.
                    if (bottomShown) {
                        sl_bottom.setAnimation(SlideAnimations.slideIn());
                    }
                    bottomShown = false;
                    ivTag.setShowDWButton(true);
                } else {
                    selectedPoint = null;
                    selectedPointIndex = -1;
                    ll_point_info.setVisibility(View.GONE);
                    tvScanCode.setEnabled(true);
                    sl_bottom.setVisibility(View.VISIBLE);
                    if (!bottomShown) {
                        sl_bottom.setAnimation(SlideAnimations.slideOut());
                    }
                    bottomShown = true;
                }
            }
        });
        // Clears the selection in the same way as a non-icon tap, then rebuilds the icons so that
        // none is still drawn as selected now that selectedPointIndex is -1.
        ivTag.setOnImageDWClickListener(new ImageTagLayout.OnImageDWClickListener() {
            @Override
            public void onDWClick() {
                selectedPoint = null;
                selectedPointIndex = -1;
                ll_point_info.setVisibility(View.GONE);
                tvScanCode.setEnabled(true);
                sl_bottom.setVisibility(View.VISIBLE);
                if (!bottomShown) {
                    sl_bottom.setAnimation(SlideAnimations.slideOut());
                }
                bottomShown = true;
                if (points.size() != 0) {
                    drawPointIcons(planList.get(planIndex).getPatrolLogPlanPointList());
                }
            }
        });
        // Vertical scrolling is turned off for both lists, so they don't scroll on their own
        // inside the point-info panel.
        rcvDynamicContent.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvDynamicImage.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Sets the arrow to match the initial collapsed state; the rl_site click toggles it
        // afterwards.
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        etSiteDescription.setEnabled(false);
    }

    /**
     * Created on the first scan-button tap and reused for later permission requests.
     */
    RxPermissions rxPermissions;
    /**
     * The plan read from the intent; its date, times, id and name are reused by startPatrol and
     * passed on to the next screens.
     */
    PlanList.INPlan plan;
    /**
     * Holds the point's video attachment; an empty value means there is no video, and the play
     * click then does nothing.
     */
    String videoUrl;
    /**
     * Registers for events before loading, so scan and timer events can reach SPTSCAEvent. The
     * intent must carry both the "PatrolLogShift" and "plan" extras, because plan is dereferenced
     * here without a null check.
     */
    @Override
    protected void onLoadData() {
        EventBusUtils.register(this);
        tv_title.setText(AppContext.getInstance().getCompany().getCompanyName());
        patrolLogShift = (PatrolLogShiftVo) getIntent().getSerializableExtra("PatrolLogShift");
        plan = (PlanList.INPlan) getIntent().getSerializableExtra("plan");
        tv_day.setText(plan.getConfigDate());
        tv_plan_time.setText(plan.getStartTime() + "-" + plan.getEndTime());
        tv_plan_name.setText(plan.getPlanName());
        if (TextUtils.isEmpty(plan.getDeptName())){
            tv_plan_dep.setText("-");
        }else {
            tv_plan_dep.setText(plan.getDeptName());
        }
        loadPlans();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Handles every clickable control on the screen in one place; rapid repeat taps are dropped by
     * the base class check.
     */
    @OnClick({R.id.tv_patrol_image_name, R.id.tv_error, R.id.tv_scan_code, R.id.rl_point_name, R.id.rl_site, R.id.rl_video_site})
    public void onViewClicked(View view) {
        if (isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_point_name: {
                if (points.size() == 0) {
                    ToastUtils.showToast("暂无巡检点列表");
                    return;
                }
                // The picker opens on the current point, or on none while selectedPointIndex is
                // -1. Choosing a point redraws the icons first so the chosen icon is highlighted,
                // then fills the info panel.
                DialogUtils.showStringPicker(this, "选择巡检点", pointNames, selectedPointIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String option) {
                        selectedPointIndex = index;
                        drawPointIcons(planList.get(planIndex).getPatrolLogPlanPointList());
                        showPointInfo(points.get(selectedPointIndex));
                    }
                });
                break;
            }
            case R.id.rl_site: {
                // Toggles the site-info section and its arrow together, so the arrow always
                // matches the visibility.
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            }
            case R.id.rl_video_site: {
                if (!TextUtils.isEmpty(videoUrl)) {
                    Intent toPlayVideoActivity = new Intent(SelectPointToScanCodeActivity.this, PlayVideoActivity.class);
                    toPlayVideoActivity.putExtra("url", videoUrl);
                    startActivity(toPlayVideoActivity);
                }
                break;
            }
            case R.id.tv_error: {
                // Feedback needs a selected point, so the click is ignored while no point is
                // shown. The point, the displayed date, the current plan and the department name
                // are passed along.
                if (selectedPoint != null) {
                    Intent intent = new Intent(SelectPointToScanCodeActivity.this, FeedBackErrorActivity.class);
                    intent.putExtra("PointData", selectedPoint);
                    intent.putExtra("date", tv_day.getText().toString().trim());
                    intent.putExtra("ImageData", currentPlan);
                    intent.putExtra("depName",plan.getDeptName());
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_patrol_image_name: {
                if (planList.size() == 0) {
                    ToastUtils.showToast("暂无巡检平面图");
                    return;
                }
                DialogUtils.showStringPicker(this, "选择平面图", planNames, planIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String option) {
                        // Switching floor plans clears the point selection, restores the bottom
                        // bar, and records the new plan's id in selectedPlanId so that loadPlans
                        // can return to this plan after a reload.
                        planIndex = index;
                        selectedPlanId = planList.get(index).getId();
                        selectedPointIndex = -1;
                        selectedPoint = null;
                        ll_point_info.setVisibility(View.GONE);
                        tvScanCode.setEnabled(true);
                        sl_bottom.setVisibility(View.VISIBLE);
                        if (!bottomShown) {
                            sl_bottom.setAnimation(SlideAnimations.slideOut());
                        }
                        bottomShown = true;
                        currentPlan = planList.get(index);
                        currentPlanId = planList.get(index).getId();
                        tv_patrol_image_name.setText(option);
                        ivTag.setImage(planList.get(index).getFlatImage());
                        drawPointIcons(planList.get(index).getPatrolLogPlanPointList());
                    }
                });
                break;
            }
            case R.id.tv_scan_code: {
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                // RxPermissions emits a single Boolean that is true only when all four permissions
                // are granted; the scanner opens only in that case.
                rxPermissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    openActivity(ScanerCodeActivity.class);
                                } else {
                                    ToastUtils.showToast("未授权使用相机、储存和定位权限");
                                }
                            }
                        });
                break;
            }
        }
    }

    /**
     * Dispatches on the event code using separate if checks, not else-if, so each code is tested
     * independently.
     */
    @Subscribe
    public void SPTSCAEvent(EventBean bean) {
        // elapsed patrol time update
        if (bean.getEvent() == 4151) {
            // Shows the total elapsed seconds and also stores them in the shift, so later reads of
            // patrolLogShift carry the current total.
            UseTime pointUseTimeVo = (UseTime) bean.getObj();
            tv_all_time.setText(DateUtils.formatDuration(pointUseTimeVo.getAllUseSecond()));
            patrolLogShift.setTimeSeconds(pointUseTimeVo.getAllUseSecond());
        }
        // This event code closes the screen.
        if (bean.getEvent() == 4160) {
            finish();
        }
        // scanned code
        if (bean.getEvent() == 4100) {
            String barcode = (String) bean.getObj();
            if (!TextUtils.isEmpty(barcode)) {
                // Every occurrence of the marker is removed and the rest is used as a point id;
                // for example, "GGESabc" becomes "abc". A code without the marker is rejected.
                if (barcode.contains("GGES")) {
                    handleScanResult(barcode.replace("GGES", ""));
                } else {
                    ToastUtils.showToast("无效的二维码");
                }
            } else {
                ToastUtils.showToast("无效的二维码");
            }
        }
        // point inspection finished
        if (bean.getEvent() == 4153) {
            SuccessPoint successPoint = (SuccessPoint) bean.getObj();
            // Adds the seconds reported for this inspection to the point's stored seconds, e.g. 60
            // + 45 = 105. The old point is read before it is replaced, so its time is not lost.
            int oldTime = patrolLogShift.getPatrolLogPlanList().get(pointPlanIndex).getPatrolLogPlanPointList().get(pointIndex).getTimeSeconds() + successPoint.getUseSecond();
            // Replaces the point in place at the index the last scan recorded, so list order and
            // the icon ids built from it stay the same.
            patrolLogShift.getPatrolLogPlanList().get(pointPlanIndex).getPatrolLogPlanPointList().remove(pointIndex);
            patrolLogShift.getPatrolLogPlanList().get(pointPlanIndex).getPatrolLogPlanPointList().add(pointIndex, successPoint.getPoint());
            patrolLogShift.getPatrolLogPlanList().get(pointPlanIndex).getPatrolLogPlanPointList().get(pointIndex).setAttachmentList(successPoint.getPoint().getAttachmentList());
            // Puts the accumulated time onto the new point object, overriding whatever time the
            // completion event carried.
            patrolLogShift.getPatrolLogPlanList().get(pointPlanIndex).getPatrolLogPlanPointList().get(pointIndex).setTimeSeconds(oldTime);
            // A selected index from another floor plan would point at the wrong point once the
            // view switches plans, so it is cleared.
            if (planIndex != pointPlanIndex) {
                selectedPointIndex = -1;
            }
            // Moves the view to the floor plan that holds the finished point and redraws its icons
            // with the new status.
            planIndex = pointPlanIndex;
            currentPlan = patrolLogShift.getPatrolLogPlanList().get(planIndex);
            currentPlanId = currentPlan.getId();
            selectedPlanId = currentPlanId;
            ivTag.setImage(patrolLogShift.getPatrolLogPlanList().get(planIndex).getFlatImage());
            tv_patrol_image_name.setText(patrolLogShift.getPatrolLogPlanList().get(planIndex).getName());
            drawPointIcons(patrolLogShift.getPatrolLogPlanList().get(planIndex).getPatrolLogPlanPointList());
            // Recounts over every plan; a point counts as checked when its status is 1.
            totalPoints = 0;
            checkedPoints = 0;
            for (int i = 0; i < patrolLogShift.getPatrolLogPlanList().size(); i++) {
                for (int j = 0; j < patrolLogShift.getPatrolLogPlanList().get(i).getPatrolLogPlanPointList().size(); j++) {
                    totalPoints++;
                    if (patrolLogShift.getPatrolLogPlanList().get(i).getPatrolLogPlanPointList().get(j).getStatus() == 1) {
                        checkedPoints++;
                    }
                }
            }
            // When all points are checked the label shows total/total and the shared elapsed timer
            // is paused. With no points at all, 0 >= 0 also takes this branch and shows "0/0".
            if (checkedPoints >= totalPoints) {
                tv_progress.setText(totalPoints + "/" + totalPoints);
                ElapsedTimer.getInstance().pause();
            } else {
                tv_progress.setText(checkedPoints + "/" + totalPoints);
            }
            // Reports to the presenter after each finished point.
            startPatrol();
        }
    }

    /**
     * Builds the start request from the intent's plan and the logged-in company and user, then
     * hands it to the presenter. The plan's id is sent as the schedule id.
     */
    private void startPatrol() {
        PatrolStartQo patrolScheduleVo = new PatrolStartQo();
        patrolScheduleVo.setCompanyId(AppContext.getInstance().getCompany().getId());
        patrolScheduleVo.setDate(plan.getConfigDate());
        patrolScheduleVo.setEndTime(plan.getEndTime());
        patrolScheduleVo.setStartTime(plan.getStartTime());
        patrolScheduleVo.setScheduleId(plan.getPlanId());
        patrolScheduleVo.setUserId(AppContext.getInstance().getTokenInfo().getId());
        patrolScheduleVo.setScheduleName(plan.getPlanName());
        presenter.submitStart(patrolScheduleVo);
    }

    /**
     * Starts as the intent extra and is replaced by showPatrolLogShift. Its plan list and point
     * lists are the ones the completion event edits.
     */
    PatrolLogShiftVo patrolLogShift;
    /**
     * Holds the same plan objects as the shift's plan list, so scan lookups here and edits made
     * through patrolLogShift see the same points.
     */
    List<PatrolLogPlanVo> planList = new ArrayList<>();
    /**
     * Kept in the same order as planList, so a picker index is also a planList index.
     */
    List<String> planNames = new ArrayList<>();
    /**
     * Shared with the tag view, which re-adds this list on layout; it is rebuilt only by
     * drawPointIcons.
     */
    List<ImageTagLayout.IconBean> iconBeans = new ArrayList<>();
    /**
     * The current floor plan's points, in the same order as pointNames and the icon ids.
     */
    List<PatrolLogPlanPointVo> points = new ArrayList<>();
    boolean siteInfoExpanded = false;
    PatrolLogPlanPointVo selectedPoint = null;
    int totalPoints = 0;
    int checkedPoints = 0;
    /**
     * Set by handleScanResult and used later by the completion event to find the point to replace.
     */
    int pointPlanIndex = 0;
    int pointIndex = 0;
    PatrolLogPlanVo currentPlan = null;

    /**
     * Rebuilds everything from patrolLogShift: chooses the plan index, shows its image and name,
     * refills planNames, draws the icons, seeds the elapsed timer and recomputes progress. It
     * shows a toast instead when the shift has no plans.
     */
    private void loadPlans() {
        planList.clear();
        if (patrolLogShift.getPatrolLogPlanList() != null){
            if (patrolLogShift.getPatrolLogPlanList().size() != 0){
                planList.addAll(patrolLogShift.getPatrolLogPlanList());
                // restore the previously selected plan by its id
                if (!TextUtils.isEmpty(selectedPlanId)) {
                    for (int i = 0; i < patrolLogShift.getPatrolLogPlanList().size(); i++) {
                        if (TextUtils.equals(selectedPlanId, patrolLogShift.getPatrolLogPlanList().get(i).getId())) {
                            planIndex = i;
                            break;
                        }
                    }
                } else {
                    // With no remembered id, the plan at the current planIndex becomes the
                    // remembered one.
                    selectedPlanId = patrolLogShift.getPatrolLogPlanList().get(planIndex).getId();
                }
                try {
                    // If the id lookup found nothing, planIndex keeps its old value, which may be
                    // past the end of a shorter list. In that case it falls back to the first
                    // plan; for example, planIndex 2 with two plans resets to 0.
                    if (planIndex > patrolLogShift.getPatrolLogPlanList().size() - 1) {
                        planIndex = 0;
                        selectedPlanId = patrolLogShift.getPatrolLogPlanList().get(planIndex).getId();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                ivTag.setImage(patrolLogShift.getPatrolLogPlanList().get(planIndex).getFlatImage());
                currentPlan = patrolLogShift.getPatrolLogPlanList().get(planIndex);
                currentPlanId = planList.get(planIndex).getId();
                tv_patrol_image_name.setText(planList.get(planIndex).getName());
                planNames.clear();
                for (PatrolLogPlanVo planVo : planList) {
                    planNames.add(planVo.getName());
                }
                drawPointIcons(planList.get(planIndex).getPatrolLogPlanPointList());
                // Seeds the shared timer with the seconds already stored in the shift, so elapsed
                // time continues from there.
                ElapsedTimer.getInstance().setForwardSeconds(patrolLogShift.getTimeSeconds());
                totalPoints = 0;
                checkedPoints = 0;
                for (int i = 0; i < patrolLogShift.getPatrolLogPlanList().size(); i++) {
                    for (int j = 0; j < patrolLogShift.getPatrolLogPlanList().get(i).getPatrolLogPlanPointList().size(); j++) {
                        totalPoints++;
                        if (patrolLogShift.getPatrolLogPlanList().get(i).getPatrolLogPlanPointList().get(j).getStatus() == 1) {
                            checkedPoints++;
                        }
                    }
                }

                if (checkedPoints >= totalPoints) {
                    tv_progress.setText(totalPoints + "/" + totalPoints);
                } else {
                    tv_progress.setText(checkedPoints + "/" + totalPoints);
                }
            }else {
                ToastUtils.showToast("暂无巡检平面图");
            }
        }else {
            ToastUtils.showToast("暂无巡检平面图");
        }

    }

    /**
     * Closes the screen only when the dialog reports choice 1; any other choice just dismisses the
     * dialog.
     */
    private void showExitDialog() {
        SureCancelDialog dialog = new SureCancelDialog(this, "是否关闭巡检页面？");
        dialog.setListener(new SureCancelDialog.SelectListener() {
            @Override
            public void onSelect(int p) {
                if (p == 1) finish();
            }
        });
        dialog.show();
    }

    String currentPlanId = "";

    @BindView(R.id.ll_point_info)
    LinearLayout ll_point_info;
    @BindView(R.id.sl_bottom)
    ShadowLayout sl_bottom;

    /**
     * Copies the given points into points and rebuilds pointNames and iconBeans from them, then
     * replaces the icons on the tag view. Callers must set selectedPointIndex first, because it
     * decides which icon is drawn as selected.
     */
    private void drawPointIcons(List<PatrolLogPlanPointVo> la) {
        points.clear();
        points.addAll(la);
        pointNames.clear();
        iconBeans.clear();
        for (int i = 0; i < points.size(); i++) {
            pointNames.add(points.get(i).getPointName());
            // The icon state is 2 when the point is flagged unusual (1); otherwise it is the
            // point's own status. For example, unusual=1 with status=1 gives 2, and unusual=0 with
            // status=1 gives 1.
            ImageTagLayout.IconBean iconBean = new ImageTagLayout.IconBean(this, i,
                    points.get(i).getX(), points.get(i).getY(), points.get(i).getUnusual() == 1 ? 2 : points.get(i).getStatus(), i == selectedPointIndex);
            iconBeans.add(iconBean);
        }
        try {
            ivTag.removeAllIcon();
            // Icons are added only when there are some, so an empty plan leaves the tag view with
            // no icons.
            if (iconBeans.size() != 0) {
                ivTag.addIcons(iconBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index into planList of the floor plan on screen.
     */
    private int planIndex = 0;
    /**
     * Index into points of the selected point, or -1 when no point is selected.
     */
    private int selectedPointIndex = -1;
    private boolean bottomShown = true;
    /**
     * Survives reloads, so loadPlans can find the same floor plan again by id even if the plan
     * order changes.
     */
    String selectedPlanId = "";
    List<String> pointNames = new ArrayList<>();

    /**
     * Fills the read-only info panel for one point and makes it the selectedPoint used by the
     * feedback button. The image and video area is reset to its placeholders before the point's
     * attachments are added.
     */
    private void showPointInfo(PatrolLogPlanPointVo pointData) {
        this.selectedPoint = pointData;
        tv_info_xj_user.setText(pointData.getPatrolUserName());
        tv_point_name.setText(pointData.getPointName());
        if (!TextUtils.isEmpty(pointData.getUpdateTime())) {
            tv_point_xj_time.setText(pointData.getUpdateTime());
        } else {
            tv_point_xj_time.setText("-");
        }
        tv_point_time.setText(DateUtils.formatDuration(pointData.getTimeSeconds()));
        if (pointData.getPatrolLogPlanPointCheckList() != null) {
            for (int i = 0; i < pointData.getPatrolLogPlanPointCheckList().size(); i++) {
                if (pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().isEmpty()) {
                    continue;
                }
                // For a radio control with a saved value, marks as checked only the option whose
                // label equals that value. For example, labels "A","B" with value "B" check just
                // "B". Items with no controls are skipped.
                if (TextUtils.equals(pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "radio")) {
                    if (!TextUtils.isEmpty(pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                        String value = pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue();
                        for (int j = 0; j < pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().size(); j++) {
                            pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).setCheck(TextUtils.equals(pointData.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(), value));
                        }
                    }
                }//动态内容
            }
            INDynamicContentAdapter dynamicContentAdapter = new INDynamicContentAdapter(SelectPointToScanCodeActivity.this, pointData.getPatrolLogPlanPointCheckList(), false);
            rcvDynamicContent.setAdapter(dynamicContentAdapter);
            dynamicContentAdapter.setTitleClickListener(new INDynamicContentAdapter.TitleClickListener() {
                @Override
                public void onTitleClick(int position) {
                    showCheckDetailPicker(pointData, position);
                }
            });
        } else {
            // A point without check items clears the list, so items from a previously shown point
            // don't remain.
            rcvDynamicContent.setAdapter(null);
        }
        rcvDynamicImage.setAdapter(new INDynamicImageAdapter(this, pointData.getPatrolLogPlanPointImageList(), false));
        //图片和视频
        if (!TextUtils.isEmpty(pointData.getDescription())) {
            etSiteDescription.setText(pointData.getDescription());
        } else {
            etSiteDescription.setHint("暂无现场描述");
            etSiteDescription.setText("");
        }
        if (!TextUtils.isEmpty(pointData.getRemark())) {
            tv_point_bz.setText(pointData.getRemark());
        } else {
            tv_point_bz.setHint("暂无备注信息");
            tv_point_bz.setText("");
        }
        // Leaves the placeholder as the only child; addImageThumb inserts each thumbnail just
        // before it.
        llAddImageSite.removeAllViews();
        llAddImageSite.addView(rlImgSite);
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);
        videoUrl = "";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tv_add_video_num.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);
        // Attachments that ImageUtil.isImage accepts become image thumbnails. Any other one is treated
        // as the video, and the last such one wins.
        for (UploadFileInfo info : pointData.getAttachmentList()){
            if (ImageUtil.isImage(info.getOssName())){
                addImageThumb("", info.getOssName());
            }else {
                videoUrl = info.getOssName();
                ivVideoPlay.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                ivDeleteVideo.setVisibility(View.INVISIBLE);
                ImageUtil.createBuilder(this).load(videoUrl).setVideo(true).into(ivVideoAddSite);
            }
        }
    }

    /**
     * Shows the options of the first control of the tapped check item for viewing only; the
     * selection callback is empty, so choosing an option changes nothing.
     */
    private void showCheckDetailPicker(PatrolLogPlanPointVo data, int position) {
        List<PatrolLogPlanPointCheckControlDetailVo> options = data.getPatrolLogPlanPointCheckList().get(position).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        // A null option list gets a toast instead of a picker.
        if (options == null) {
            ToastUtils.showToast("----");
            return;
        }
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
        }).setCancelText("取消").setSubmitText("关闭").setContentTextSize(16).setTitleSize(18).setOutSideCancelable(false)
                .setTitleColor(0xFF333333).setSubmitColor(0xFF409EFF).setCancelColor(0xFF409EFF)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).isDialog(false);
        OptionsPickerView pickerView = pickerBuilder.build();
        pickerView.setPicker(options);
        pickerView.show();
    }

    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;

    /**
     * Adds one read-only thumbnail; imagePath falls back to url when empty. The thumbnail opens a
     * full-size view when tapped and hides the "no photos" placeholder.
     */
    private void addImageThumb(String imagePath, String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView pic = (ImageView) view.findViewById(R.id.iv_pic);
        ImageView delete = (ImageView) view.findViewById(R.id.iv_delete);
        delete.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = url;
        }
        rlImgSite.setVisibility(View.GONE);
        ImageUtil.createBuilder(this)
                .load(imagePath)
                .into(pic);
        final String i_imagePath = imagePath;
        pic.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this, 0, i_imagePath));
        // Inserts just before the last child, the placeholder. For example, children [thumb1,
        // placeholder] give index 1, resulting in [thumb1, thumb2, placeholder].
        llAddImageSite.addView(view, llAddImageSite.getChildCount() - 1);
    }

    @Override
    protected StartInspectionPresenterImpl createPresenter() {
        return new StartInspectionPresenterImpl(this);
    }

    @BindView(R.id.ll_top_content)
    LinearLayout ll_top_content;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.ll_xj_user)
    LinearLayout ll_xj_user;
    @BindView(R.id.ll_point_bottom_xj_user)
    LinearLayout ll_point_bottom_xj_user;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_plan_time)
    TextView tv_plan_time;
    @BindView(R.id.tv_point_xj_time)
    TextView tv_point_xj_time;
    @BindView(R.id.tv_info_xj_user)
    TextView tv_info_xj_user;
    @BindView(R.id.tv_point_bz)
    TextView tv_point_bz;
    @BindView(R.id.tv_plan_dep)
    TextView tv_plan_dep;
    @BindView(R.id.tv_plan_name)
    TextView tv_plan_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.tv_point_time)
    TextView tv_point_time;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.tv_patrol_image_name)
    TextView tv_patrol_image_name;
    @BindView(R.id.rl_image_name)
    RelativeLayout rl_image_name;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.tv_add_video_num)
    TextView tv_add_video_num;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Only this one code gets a toast; any other code is ignored.
     */
    public void onErrorCode(int code) {
        switch (code) {
            case 69656: {
                ToastUtils.showToast("暂无平面图数据");
                break;
            }
        }
    }

    /**
     * A null result is ignored. Otherwise the shift is replaced and loadPlans rebuilds the screen,
     * returning to the remembered floor plan by its id.
     */
    @Override
    public void showPatrolLogShift(PatrolLogShiftVo patrolLogShiftVo) {
        if (patrolLogShiftVo != null) {
            this.patrolLogShift = patrolLogShiftVo;
            loadPlans();
        }
    }

    @Override
    public void showImageSimilarity(GetImageSimilarity.ImageSimilarity list, int position) {

    }

    @Override
    public void onPointSubmitted(boolean success) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Finds the scanned point by id across all floor plans and records its position for the
     * completion event. It then prepares the point's radio answers and image paths and opens
     * StartInspectionActivity for it.
     */
    private void handleScanResult(String pointId) {
        String flatImage = "";
        PatrolLogPlanPointVo point = null;
        for (int i = 0; i < planList.size(); i++) {
            // The inner break only leaves the point loop, so this check stops the plan loop once a
            // match has been found; the first match in plan order wins.
            if (point != null) break;
            for (int j = 0; j < planList.get(i).getPatrolLogPlanPointList().size(); j++) {
                if (TextUtils.equals(pointId, planList.get(i).getPatrolLogPlanPointList().get(j).getPointId())) {
                    pointPlanIndex = i;
                    pointIndex = j;
                    flatImage = planList.get(i).getFlatImage();
                    point = planList.get(i).getPatrolLogPlanPointList().get(j);
                    break;
                }
            }
        }
        if (point == null) {
            ToastUtils.showToast("无效的二维码");
        } else {
            // A point without check items cannot be inspected, so only a toast is shown.
            if (point.getPatrolLogPlanPointCheckList() == null || point.getPatrolLogPlanPointCheckList().size() == 0) {
                ToastUtils.showToast("该点位暂无巡检计划");
            } else {
                //处理点位的内容
                for (int i = 0; i < point.getPatrolLogPlanPointCheckList().size(); i++) {
                    if (point.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().isEmpty()) {
                        continue;
                    }
                    if (TextUtils.equals(point.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "radio")) {
                        if (!TextUtils.isEmpty(point.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                            String value = point.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue();
                            for (int j = 0; j < point.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().size(); j++) {
                                point.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).setCheck(TextUtils.equals(point.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(), value));
                            }
                        }
                    }//动态内容
                }
                // Uses the shot URL as the image path wherever one exists, so the next screen can
                // show photos that were already taken.
                if (point.getPatrolLogPlanPointImageList() != null){
                    for (int i = 0; i < point.getPatrolLogPlanPointImageList().size(); i++) {
                        if (!TextUtils.isEmpty(point.getPatrolLogPlanPointImageList().get(i).getShootUrl())){
                            point.getPatrolLogPlanPointImageList().get(i).setImagePath(point.getPatrolLogPlanPointImageList().get(i).getShootUrl());
                        }
                    }
                }

                // Refreshes the progress counters from the shift before the next screen opens.
                totalPoints = 0;
                checkedPoints = 0;
                for (int i = 0; i < patrolLogShift.getPatrolLogPlanList().size(); i++) {
                    for (int j = 0; j < patrolLogShift.getPatrolLogPlanList().get(i).getPatrolLogPlanPointList().size(); j++) {
                        totalPoints++;
                        if (patrolLogShift.getPatrolLogPlanList().get(i).getPatrolLogPlanPointList().get(j).getStatus() == 1) {
                            checkedPoints++;
                        }
                    }
                }
                Intent toStartInspectionActivity = new Intent(this, StartInspectionActivity.class);
                toStartInspectionActivity.putExtra("point", point);
                // The plan id comes from the intent's plan, not from the floor plan that holds the
                // point.
                toStartInspectionActivity.putExtra("planId", plan.getPlanId());
                toStartInspectionActivity.putExtra("ImageUrl", flatImage);
                startActivity(toStartInspectionActivity);
            }
        }
    }

}
