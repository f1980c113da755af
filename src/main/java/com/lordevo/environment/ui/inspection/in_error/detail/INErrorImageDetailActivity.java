/*
 * Shows one inspection plan's floor image with a tag for each inspection point, a detail panel for
 * the selected point, and a list of that point's abnormal records inside a pull-down scroll
 * layout. onLoadData reads the "error" extra, fills the title, count and image, and asks the
 * presenter for the plan's points, which come back through showErrorContents. The selection is
 * kept both as a position and as an id, so a reload can map the id back to the right position. Tag
 * clicks, the picker, the locate button and EventBus event 4161 all lead into showPointDetail.
 * showPointDetail refills abnormalPoints, the list the time adapter reads, and notifies that
 * adapter, which is only created in onLoadData.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INAllErrorTimeListAdapter;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.dialog.ErrorInfoDialog;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.ui.inspection.in_error.remind.INErrRemindActivity;
import com.lordevo.environment.ui.inspection.in_error.to_do.INToDoErrorActivity;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.views.INErrorImageTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.ContentScrollView;
import com.norvabex.baselib.views.ScrollLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view interface, but only showErrorContents and showMessage act on
 * their calls; the other callbacks have empty bodies.
 */
public class INErrorImageDetailActivity extends BaseActivity<ErrorPointContract.ErrorPointView, ErrorPointPresenterImpl> implements ErrorPointContract.ErrorPointView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcv_time_error)
    RecyclerView rcv_time_error;
    @BindView(R.id.iv_tag)
    INErrorImageTagLayout ivTag;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_point_status)
    TextView tvPointStatus;
    @BindView(R.id.tv_more_err_info)
    ExpandableTextView tvMoreErrInfo;
    @BindView(R.id.btn_to_do)
    TextView btnToDo;
    @BindView(R.id.ll_scroll_child_first)
    LinearLayout llScrollChildFirst;
    @BindView(R.id.scroll_child)
    ContentScrollView scrollChild;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout scrollDownLayout;
    @BindView(R.id.tv_error_point_num)
    TextView tv_error_point_num;
    @BindView(R.id.ll_top_count)
    LinearLayout ll_top_count;
    @BindView(R.id.rl_point_name)
    RelativeLayout rl_point_name;
    @BindView(R.id.iv_point_name_down)
    ImageView iv_point_name_down;
    @BindView(R.id.rl_to_do)
    RelativeLayout rl_to_do;
    @BindView(R.id.ll_rcv_content)
    LinearLayout ll_rcv_content;
    @BindView(R.id.rl_scroll_body)
    RelativeLayout rl_scroll_body;
    @BindView(R.id.tv_remind)
    TextView tv_remind;

    /**
     * Icons for the tag layout, rebuilt from pointInfos on each refresh; the layout-ready listener
     * re-adds this same list, so it has to stay in step with pointInfos.
     */
    List<INErrorImageTagLayout.IconBean> tagItems = new ArrayList<>();
    INAllErrorTimeListAdapter errorTimeAdapter;

    /**
     * Index into pointInfos of the point shown in the detail panel; showErrorContents resets it to
     * 0 when a reload leaves it past the end of the list.
     */
    private int selectPointPosition = 0;
    /**
     * Points last returned by the presenter; index i here is the same point as tag iconId i and
     * picker position i.
     */
    private List<PointErrorContentList.PointErrorInfo> pointInfos = new ArrayList<>();
    /**
     * Abnormal text of the selected point, kept so a tap on the expandable text can open it in a
     * dialog.
     */
    String            abnormalContent = "";
    /**
     * Plan taken from the "error" intent extra; if it is missing, no points are requested at all.
     */
    private ErrorImageList.ErrorImage errorImage;
    /**
     * List shared with errorTimeAdapter; showPointDetail clears and refills it in place so the
     * adapter keeps reading the same instance.
     */
    List<ErrorPointList.ErrorPoint> abnormalPoints = new ArrayList<>();
    /**
     * Tracks whether the scroll layout was last reported OPENED (true) or CLOSED (false); the
     * toolbar back button uses it to choose between finishing and reopening.
     */
    boolean           expanded        = true;
    /**
     * Empty until a point is chosen; once set, showErrorContents uses it to find the point's
     * position in a newly loaded list.
     */
    private String selectPointId = "";
    /**
     * Picker labels, filled in pointInfos order so a picked position indexes pointInfos directly.
     */
    List<String> pointNames = new ArrayList<>();

    /**
     * Requires errorImage to be non-null; the result arrives later in showErrorContents.
     */
    private void loadPointData() {
        presenter.getPointErrorContents(errorImage.getPlanId());
    }

    /**
     * Redraws every tag so the highlighted icon matches selectPointPosition, then refreshes the
     * detail panel; used when the selection changes without a reload.
     */
    private void refreshTags() {
        tagItems.clear();
        for (int i = 0; i < pointInfos.size(); i++) {
            PointErrorContentList.PointErrorInfo errorPoint = pointInfos.get(i);
            // Status 1 maps to icon type 2 and any other status to type 1, so status 0 gives type
            // 1.
            int s = errorPoint.getStatus() == 1 ? 2 : 1;
            LogUtils.log("s=" + s);
            // The position passed is the list index i, which the icon click handler reads back as
            // bean.iconId.
            INErrorImageTagLayout.IconBean iconBean = new INErrorImageTagLayout.IconBean(this, i, errorPoint.getX(), errorPoint.getY(), s, i == selectPointPosition);
            tagItems.add(iconBean);
        }
        // A failure inside the tag layout is only logged, so the detail panel below is still
        // refreshed.
        try {
            ivTag.clearIcons();
            if (tagItems.size() != 0)
                ivTag.addIcons(tagItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callers reach this only with a non-empty pointInfos: the locate button checks the
        // size, and the picker opens only when the list is non-empty.
        showPointDetail(pointInfos.get(selectPointPosition));
    }

    /**
     * For event 4161 the picker is locked and the points are reloaded; showErrorContents unlocks
     * it again if more than one point comes back.
     */
    @Subscribe
    public void INEIDAEvent(EventBean bean) {
        switch (bean.getEvent()) {
            case 4161:
                iv_point_name_down.setVisibility(View.INVISIBLE);
                rl_point_name.setEnabled(false);
                loadPointData();
                break;

        }
    }


    /**
     * Runs with the presenter's result for loadPointData, merging the new points with the current
     * selection and redrawing tags and detail.
     */
    @Override
    public void showErrorContents(List<PointErrorContentList.PointErrorInfo> data) {
        // A null or empty result keeps the previous pointInfos, tags and detail, and only disables
        // the picker.
        if (data == null) {
            rl_point_name.setEnabled(false);
            iv_point_name_down.setVisibility(View.INVISIBLE);
            return;
        }
        if (data.size() == 0) {
            rl_point_name.setEnabled(false);
            iv_point_name_down.setVisibility(View.INVISIBLE);
            return;
        }
        pointInfos.clear();
        pointInfos.addAll(data);
        // The picker is only useful with more than one point, so with one point the row is
        // disabled and its arrow hidden.
        if (pointInfos.size() > 1) {
            iv_point_name_down.setVisibility(View.VISIBLE);
            rl_point_name.setEnabled(true);
        } else {
            iv_point_name_down.setVisibility(View.INVISIBLE);
            rl_point_name.setEnabled(false);
        }
        // A known id is matched against the new list; if no point has that id, the old position is
        // kept as it was.
        if (!TextUtils.isEmpty(selectPointId)) {
            for (int i = 0; i < pointInfos.size(); i++) {
                if (TextUtils.equals(selectPointId, pointInfos.get(i).getId())) {
                    selectPointPosition = i;
                    break;
                }
            }
        } else {
            selectPointId = pointInfos.get(selectPointPosition).getId();
        }
        try {
            // Handles a list that shrank: for example, position 4 with 3 points resets to 0 and
            // takes the first point's id.
            if (selectPointPosition > pointInfos.size() - 1) {
                selectPointPosition = 0;
                selectPointId = pointInfos.get(selectPointPosition).getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.log("selectPointId="+selectPointId+",selectPointPosition="+selectPointPosition);
        // Counts points with status 1 (icon type 2); for statuses [1, 0, 1] the label becomes
        // "2个".
        int                      normalSize = 0;
        tvPointStatus.setText(pointInfos.get(selectPointPosition).getStatus() == 0 ? "异常" : "正常");
        pointNames.clear();
        tagItems.clear();
        // Names and icons are rebuilt in one pass in list order, which keeps picker positions and
        // icon ids aligned with pointInfos.
        for (int i = 0; i < pointInfos.size(); i++) {
            PointErrorContentList.PointErrorInfo errorPoint = pointInfos.get(i);
            pointNames.add(errorPoint.getPointName());
            int iconBean = errorPoint.getStatus() == 1 ? 2 : 1;
            if (iconBean == 2) normalSize++;
            INErrorImageTagLayout.IconBean tagItem = new INErrorImageTagLayout.IconBean(this, i, errorPoint.getX(), errorPoint.getY(), iconBean, i == selectPointPosition);
            tagItems.add(tagItem);

        }
        tv_error_point_num.setText(normalSize + "个");

        try {
            ivTag.clearIcons();
            if (tagItems.size() != 0)
                ivTag.addIcons(tagItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showPointDetail(pointInfos.get(selectPointPosition));

    }

    @Override
    public void showErrorPointDetail(PatrolLogPlanPointVo data) {
    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> list) {
    }

    @Override
    protected void initView() {
        // Arrays let the posted Runnable fill in screen coordinates from inside the anonymous
        // class.
        final int[] scrollChildLocation = {0, 0};
        final int[] topCountLocation    = {0, 0};
        // Posting defers the sizing until after layout, when heights and screen positions have
        // been measured.
        ll_top_count.post(new Runnable() {
            @Override
            public void run() {
                llScrollChildFirst.getLocationOnScreen(scrollChildLocation);
                ll_top_count.getLocationOnScreen(topCountLocation);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                // The tag image fills the gap between the top of the count row and the first
                // scroll child, less the row's own height and 8dp; for example 900 - 200 - 24 - 60
                // = 616 px.
                layoutParams.height = scrollChildLocation[1] - topCountLocation[1] - UIUtils.dpToPx(8) - ll_top_count.getHeight();
                ivTag.setLayoutParams(layoutParams);
                rcv_time_error.requestLayout();

                //重新设置body高度
                ViewGroup.LayoutParams lp = rl_scroll_body.getLayoutParams();
                // The scroll body takes the screen height minus the point-name row, the expandable
                // text and 48dp.
                lp.height = UIUtils.getScreenHeight() - rl_point_name.getHeight() - tvMoreErrInfo.getHeight() - UIUtils.dpToPx(48);
                rl_scroll_body.setLayoutParams(lp);
            }
        });
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_black_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the layout is open, back leaves the screen; when it is closed, back scrolls
                // the list and content to the top and reopens the layout instead.
                if (expanded) {
                    finish();
                } else {
                    rcv_time_error.scrollToPosition(0);
                    scrollChild.scrollTo(0, 0);
                    scrollDownLayout.scrollToOpen();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcv_time_error.setLayoutManager(layoutManager);
        // Any expand or contract tap opens the full abnormalContent of the selected point in a
        // dialog.
        tvMoreErrInfo.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType isExpand) {
                new ErrorInfoDialog(INErrorImageDetailActivity.this, abnormalContent).show();
            }
        }, false);
        // Whenever the tag layout reports it is ready, it is redrawn from the current tagItems and
        // the selection they carry.
        ivTag.setOnLayoutReadyListener(() -> {

            ivTag.clearIcons();
            ivTag.addIcons(tagItems);
        });
        ivTag.setCanClickSmallIcon(false);
        // A click only changes the selection in pick mode; it updates position, id and detail
        // panel but does not rebuild the icons.
        ivTag.setOnIconClickListener((iconView, isPickModel) -> {
            if (isPickModel) {
                INErrorImageTagLayout.IconBean bean = (INErrorImageTagLayout.IconBean) iconView.getTag();
                selectPointPosition = bean.iconId;
                selectPointId = pointInfos.get(selectPointPosition).getId();
                LogUtils.log("selectPointId="+selectPointId+",selectPointPosition="+selectPointPosition);
                showPointDetail(pointInfos.get(selectPointPosition));
            }
        });
        ivTag.setShowDWButton(true);
        // The locate button jumps back to the first point and redraws all tags with it
        // highlighted.
        ivTag.setOnImageDWClickListener(new INErrorImageTagLayout.OnDWClickListener() {
            @Override
            public void onDWClick() {
                if (pointInfos.size() != 0) {
                    selectPointPosition = 0;
                    selectPointId = pointInfos.get(selectPointPosition).getId();
                    refreshTags();
                }
            }
        });


        scrollDownLayout.setAssociatedScrollView(scrollChild);
        scrollDownLayout.setRecycleView(rcv_time_error, layoutManager);
        scrollDownLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onChildScroll(int top) {

            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                // While closed, the title switches to the fixed text and the picker is locked;
                // opening restores the picker by point count and the plan name as title.
                if (currentStatus == ScrollLayout.Status.CLOSED) {
                    expanded = false;
                    tv_title.setText("点位详情");
                    rl_point_name.setEnabled(false);
                    iv_point_name_down.setVisibility(View.INVISIBLE);
                } else if (currentStatus == ScrollLayout.Status.OPENED) {
                    expanded = true;
                    if (pointInfos.size() > 1) {
                        iv_point_name_down.setVisibility(View.VISIBLE);
                        rl_point_name.setEnabled(true);
                    } else {
                        iv_point_name_down.setVisibility(View.INVISIBLE);
                        rl_point_name.setEnabled(false);
                    }
                    if (errorImage != null)
                        tv_title.setText(errorImage.getPlanName());
                }
            }

            @Override
            public void onScrollProgressChanged(float currentProgress) {

            }
        });
    }

    @Override
    protected void onLoadData() {
        // Registers this activity so the @Subscribe method INEIDAEvent receives events.
        EventBusUtils.register(this);
        errorImage = (ErrorImageList.ErrorImage) getIntent().getSerializableExtra("error");
        if (errorImage != null) {
            int errorPointCount = errorImage.getCount();
            tv_title.setText(errorImage.getPlanName());
            tv_error_point_num.setText(errorPointCount + "个");

            ivTag.setImage(errorImage.getFlatImage());
            loadPointData();
            // The remind button is shown only when the token type is 4 and the plan reports at
            // least one point.
            if (AppContext.getInstance().getTokenInfo().getType() == 4 && errorPointCount > 0) {
                tv_remind.setVisibility(View.VISIBLE);
            } else tv_remind.setVisibility(View.GONE);
        }

        // The adapter wraps abnormalPoints directly, so later refills of that list show after
        // notifyDataSetChanged.
        errorTimeAdapter = new INAllErrorTimeListAdapter(INErrorImageDetailActivity.this, abnormalPoints);
        rcv_time_error.setAdapter(errorTimeAdapter);
        errorTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the clicked abnormal record together with the currently selected point;
                // the cast makes the point fit putExtra's Serializable overload.
                Intent intent = new Intent(INErrorImageDetailActivity.this, INErrorDetail2Activity.class);
                intent.putExtra("pointLog", abnormalPoints.get(position));
                intent.putExtra("point", (Serializable) pointInfos.get(selectPointPosition));
                startActivity(intent);
            }
        });

    }

    @Override
    public void showSubmitResult(boolean b) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Releases the tag layout and drops the field before the base class is torn down.
        if (ivTag != null) {
            ivTag.release();
            ivTag = null;
        }
        super.onDestroy();

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_image_detail3;
    }


    @Override
    protected ErrorPointPresenterImpl createPresenter() {
        return new ErrorPointPresenterImpl(this);
    }

    /**
     * Status 1 shows the to-do row, the abnormal text and the red badge; any other status hides
     * them and shows the normal badge.
     */
    private void showPointDetail(PointErrorContentList.PointErrorInfo errorPointInfo) {
        tvPointName.setText(errorPointInfo.getPointName());
        abnormalContent = errorPointInfo.getAbnormalContent();
        if (errorPointInfo.getStatus() == 1) {
            rl_to_do.setVisibility(View.VISIBLE);
            tvPointStatus.setText("异常");
            tvMoreErrInfo.setVisibility(View.VISIBLE);
            tvMoreErrInfo.setContent("异常内容：" + abnormalContent);
            tvPointStatus.setBackgroundResource(R.drawable.shape_red_err_bg_9r);
        } else {
            rl_to_do.setVisibility(View.GONE);
            tvMoreErrInfo.setVisibility(View.GONE);
            tvPointStatus.setText("正常");
            tvPointStatus.setBackgroundResource(R.drawable.shape_point_zc_bg_9r);

        }
        // Refilled in place rather than replaced, because errorTimeAdapter holds this list
        // instance.
        abnormalPoints.clear();
        abnormalPoints.addAll(errorPointInfo.getAbnormalList());
        errorTimeAdapter.notifyDataSetChanged();
    }



    @Override
    public void onRequestError(int code) {

    }

    @OnClick({R.id.tv_remind, R.id.rl_point_name, R.id.btn_to_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_do:
                Intent intent = new Intent(this, INToDoErrorActivity.class);
                // The to-do screen gets the currently selected point.
                intent.putExtra("point",pointInfos.get(selectPointPosition));
                startActivity(intent);
                break;
            case R.id.rl_point_name:
                // Guards the picker against an empty point list, which would leave nothing to
                // choose.
                if (pointInfos.size() == 0) {
                    ToastUtils.showToast("暂无巡检点列表");
                    return;
                }
                // The picker opens on the current position; a choice updates position and id, then
                // redraws tags and detail through refreshTags.
                DialogUtils.showStringPicker(this, "选择巡检点", pointNames, selectPointPosition, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int position, String option) {
                        selectPointPosition = position;
                        selectPointId = pointInfos.get(selectPointPosition).getId();
                        refreshTags();
                    }
                });
                break;

            case R.id.tv_remind:
                Intent intent1 = new Intent(this, INErrRemindActivity.class);
                // Passes the plan received in onLoadData on to the remind screen unchanged.
                intent1.putExtra("error", errorImage);
                startActivity(intent1);
                break;
        }
    }
}
