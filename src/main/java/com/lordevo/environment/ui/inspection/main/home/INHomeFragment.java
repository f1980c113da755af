/*
 * Fragment for the inspection home screen of the company held by AppContext: inspection counts and
 * a progress bar, a banner of overview pictures, and a horizontal list of company images whose
 * selected image is drawn with its point tags. loadData checks that a company exists, wires the
 * image adapter and the tag-detail listener, then calls refreshAll, which sends three presenter
 * requests keyed by the company id. Results arrive through the contract callbacks named show…;
 * showCompanyImages selects the first image and requests its detail, which showCompanyImageDetail
 * turns into tags. companyImages, selectedImageIndex, companyImageDetail and tagItems are shared
 * by the callbacks, the click handlers and the activities they open.
 */
package com.lordevo.environment.ui.inspection.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyHomeImageListAdapter;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.bean.in_bean.InspectionTopCount;
import com.lordevo.environment.bean.in_bean.InspectionTrendList;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.inspection.home_point_detail.INHomePointDetailActivity;
import com.lordevo.environment.ui.inspection.in_error.all_err_image.INErrorImageListActivity;
import com.lordevo.environment.ui.inspection.landscape_company_image_point.INCompanyImagePointActivity;
import com.lordevo.environment.ui.inspection.msg.INMsgActivity;
import com.lordevo.environment.ui.inspection.progress_state.INProgressStateActivity;
import com.lordevo.environment.views.INCompanyImagePointTagLayout;
import com.lordevo.environment.views.MapRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class INHomeFragment extends BaseFragment<InspectionHomeContract.View, InspectionHomePresenter> implements InspectionHomeContract.View {

    @BindView(R.id.iv_in_member_info)
    ImageView ivInMemberInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_msg_point)
    View view_msg_point;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.banner_in_home)
    BannerViewPager bannerInHome;
    @BindView(R.id.tv_company_image)
    TextView tvCompanyImage;
    @BindView(R.id.tv_today_progress)
    TextView tvTodayProgress;
    @BindView(R.id.tv_ljqk_num)
    TextView tvLjqkNum;
    @BindView(R.id.tv_ycqk_num)
    TextView tvYcqkNum;
    @BindView(R.id.tv_xjjd)
    TextView tvXjjd;
    @BindView(R.id.tv_xj_num)
    TextView tv_xj_num;
    @BindView(R.id.tv_xj_all_num)
    TextView tv_xj_all_num;
    @BindView(R.id.pb_xjjd)
    ProgressBar pbXjjd;
    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    @BindView(R.id.map_rl)
    MapRelativeLayout map_rl;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_company_image_body)
    LinearLayout ll_company_image_body;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;
    @BindView(R.id.tv_today_detail)
    TextView tvTodayDetail;

    @BindView(R.id.ll_no_company_overview)
    LinearLayout ll_no_company_overview;


    private BannerViewPager<String, BannerImageHolder> banner;
    private List<String> picUrls = new ArrayList<>();

    /**
     * Starts the three requests the home page needs; used by loadData, pull-to-refresh and the
     * 4164 event, so every refresh reloads all sections together.
     */
    private void refreshAll() {
        loadTopCount();
        loadTrend();
        loadCompanyImages();
    }

    /**
     * Passes the current company id to the presenter's loadUserTopCount; getCompany() is
     * dereferenced without a check, so loadData's null check must already have passed.
     */
    private void loadTopCount() {
        presenter.loadUserTopCount(AppContext.getInstance().getCompany().getId());
    }

    /**
     * Asks the presenter's loadTopCount for today's figures, sending DateUtils.getToday() with the
     * company id.
     */
    private void loadTrend() {
        presenter.loadTopCount(AppContext.getInstance().getCompany().getId(), DateUtils.getToday());
    }

    private void loadCompanyImages() {
        presenter.loadCompanyImages(AppContext.getInstance().getCompany().getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_home;
    }

    /**
     * Exits to the login screen when no company is set; otherwise sets the title, builds the image
     * adapter and starts loading. The adapter is created here, so showCompanyImages and showStatus
     * rely on loadData having run first.
     */
    @Override
    public void loadData() {
        // Without a company every request below would dereference null, so the fragment opens
        // login, finishes its host activity and returns before registering for events.
        if (AppContext.getInstance().getCompany() == null) {
            ToastUtils.showToast("获取企业信息失败");
            openActivity(LoginNewActivity.class);
            activity.finish();
            return;
        }

        EventBusUtils.register(this);
        tvTitle.setText(AppContext.getInstance().getCompany().getCompanyName());

        // 绑定企业图列表适配器
        rcvImage.setAdapter(adapter = new CompanyHomeImageListAdapter(activity, companyImages));
        // A tap on an image that is already checked is ignored, which avoids reloading the same
        // points. Otherwise the check flag is set by id comparison across the whole list, so only
        // images sharing the tapped id stay checked.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (companyImages.get(position).isCheck()) {
                    return;
                }
                selectedImageIndex = position;
                // 刷新UI
                String selectedId = companyImages.get(position).getId();
                for (CompanyImageList.CompanyImage image : companyImages) {
                    image.setCheck(TextUtils.equals(selectedId, image.getId()));
                }
                adapter.notifyDataSetChanged();
                // 加载点位
                loadImagePoints(selectedId);
            }
        });

        // The index given here is used directly on companyImageDetail.getPoints(); showPointTags
        // builds each IconBean with the point's position in that list.
        imageTag.setOnSeeDetailClickListener(new INCompanyImagePointTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View view, int index) {
                // 获取点击的点位
                GetINCompanyImageDetail.INCompanyImagePoint point = companyImageDetail.getPoints().get(index);
                // 打开点位详情
                Intent intent = new Intent(context, INHomePointDetailActivity.class);
                // The point id travels to the detail screen under the extra key mPointId.
                intent.putExtra("mPointId", point.getId());
                context.startActivity(intent);
            }
        });

        // 加载数据
        refreshAll();
    }


    /**
     * One handler for every clickable area of the page; the switch picks the action by view id.
     */
    @OnClick({R.id.iv_in_member_info, R.id.ll_point_count, R.id.ll_yhdw, R.id.rl_ljqk, R.id.rl_ycqk,
            R.id.rl_home_msg, R.id.tv_today_progress, R.id.tv_company_image, R.id.tv_landscape,
            R.id.tv_today_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_in_member_info:
                // Posts the bare event code 4150 on the event bus instead of opening a screen from
                // here.
                EventBusUtils.post(4150);
                break;
            case R.id.rl_home_msg:
                openActivity(INMsgActivity.class);
                // The unread dot is hidden as soon as the message screen opens, before the next
                // refresh recomputes it from the unread count.
                view_msg_point.setVisibility(View.GONE);
                break;

            case R.id.ll_yhdw:
                openActivity(INErrorImageListActivity.class);
                break;
            case R.id.rl_ycqk:
                Intent intentYC = new Intent(activity, INProgressStateActivity.class);
                // Both rl_ycqk and rl_ljqk open INProgressStateActivity and differ only in the
                // status extra: 2 here, 1 for rl_ljqk, while tv_today_detail sends none.
                intentYC.putExtra("status", 2);
                startActivity(intentYC);
                break;

            case R.id.rl_ljqk:
                Intent intentLJ = new Intent(activity, INProgressStateActivity.class);
                intentLJ.putExtra("status", 1);
                startActivity(intentLJ);
                break;
            case R.id.ll_point_count:
            case R.id.tv_landscape:
                // 查看企业图所有点位, 查看企业图
                Intent intent = new Intent(activity, INCompanyImagePointActivity.class);
                // Sends the whole image list and the selected index, so the point screen opens on
                // the image currently checked here; the cast relies on the list and its items
                // being Serializable.
                intent.putExtra("list", (Serializable) companyImages);
                intent.putExtra("position", selectedImageIndex);
                startActivity(intent);

                break;

            // Switches the card to the company-image tab: its title grows to 16 and turns bold and
            // dark, today's progress shrinks to 14 and greys out, and the two content areas swap
            // visibility. The tv_today_progress case below is its exact mirror.
            case R.id.tv_company_image:
                tvTodayDetail.setVisibility(View.INVISIBLE);
                tvLandscape.setVisibility(View.VISIBLE);
                llProgressContent.setVisibility(View.GONE);
                rl_company_image_content.setVisibility(View.VISIBLE);
                tvTodayProgress.setTextSize(14);
                tvCompanyImage.setTextSize(16);

                tvTodayProgress.getPaint().setFakeBoldText(false);
                tvCompanyImage.getPaint().setFakeBoldText(true);
                tvTodayProgress.setTextColor(UIUtils.getColor(R.color.color_999));
                tvCompanyImage.setTextColor(UIUtils.getColor(R.color.color_333));
                break;
            case R.id.tv_today_progress:
                tvTodayDetail.setVisibility(View.VISIBLE);
                tvLandscape.setVisibility(View.INVISIBLE);
                llProgressContent.setVisibility(View.VISIBLE);
                rl_company_image_content.setVisibility(View.GONE);
                tvTodayProgress.setTextSize(16);
                tvCompanyImage.setTextSize(14);

                tvTodayProgress.getPaint().setFakeBoldText(true);
                tvCompanyImage.getPaint().setFakeBoldText(false);
                tvTodayProgress.setTextColor(UIUtils.getColor(R.color.color_333));
                tvCompanyImage.setTextColor(UIUtils.getColor(R.color.color_999));
                break;
            case R.id.tv_today_detail:
                startActivity(new Intent(activity, INProgressStateActivity.class));
                break;
        }
    }

    /**
     * Sets up views that do not depend on loaded data. banner points to the same view as
     * bannerInHome but with the generic types that showTopCount needs.
     */
    @Override
    public void initView() {
        View view = rootView;
        map_rl.setScrollView(scrollView);
        banner = view.findViewById(R.id.banner_in_home);

        // A manual pull sets the presenter's loading flag to true before reloading; the 4164 event
        // sets it to false.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setLoading(true);
                refreshAll();
            }
        });

        // The horizontal image strip reports that it cannot scroll vertically, so vertical drags
        // are left to the surrounding layout.
        rcvImage.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The layout-ready and icon-click callbacks are registered with empty bodies.
        imageTag.setShowDWButton(true);
        imageTag.setOnLayoutReadyListener(() -> {
        });
        imageTag.setOnIconClickListener(new INCompanyImagePointTagLayout.OnIconClickListener() {
            @Override
            public void onIconClick(View view, boolean isDwIcon) {
            }
        });

        // 默认选中今日进度
        tvTodayProgress.getPaint().setFakeBoldText(true);
        tvCompanyImage.getPaint().setFakeBoldText(false);
    }

    /**
     * Reloads all sections when event code 4164 arrives on the bus that loadData registers this
     * fragment with.
     */
    @Subscribe
    public void INHomeEvent(EventBean event) {
        if (event.getEvent() == 4164) {// 重新获取网络
            presenter.setLoading(false);
            refreshAll();
        }
    }

    @Override
    protected InspectionHomePresenter createPresenter() {
        return new InspectionHomePresenter(activity);
    }

    /**
     * The banner is null until initView assigns it, so the loop is only stopped or started after
     * that.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 暂停轮播组件
        if (banner != null) {
            banner.stopLoop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开启轮播组件
        if (banner != null) {
            banner.startLoop();
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_in_home_top;
    }

    @BindView(R.id.rl_ljqk)
    RelativeLayout rlLjqk;
    @BindView(R.id.rl_ycqk)
    RelativeLayout rlYcqk;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(R.id.tv_point_count)
    TextView tvPointCount;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_ljqk1)
    TextView tvLjqk1;
    @BindView(R.id.tv_ycqk1)
    TextView tvYcqk1;
    @BindView(R.id.image_tag)
    INCompanyImagePointTagLayout imageTag;
    @BindView(R.id.ll_progress_content)
    LinearLayout llProgressContent;
    @BindView(R.id.rl_company_image_content)
    RelativeLayout rl_company_image_content;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;

    CompanyHomeImageListAdapter adapter;

    /**
     * Fills the progress card and the banner. A null result resets every number to 0, empties the
     * bar and shows the no-overview placeholder.
     */
    @Override
    public void showTopCount(InspectionTopCount.INTopCount data) {
        if (data != null) {
            tvLjqkNum.setText("" + data.getMissCount());
            tvYcqkNum.setText("" + data.getAbnormalCount());
            tv_xj_all_num.setText("" + data.getTotal());
            tv_xj_num.setText("" + data.getInspectedCount());

            // A ratio of exactly 1 is written as 100% directly. Any other ratio is scaled first,
            // so 0.25 goes to KeyboardUtils.formatNumber as 25.0 before the % sign is added.
            if (data.getInspectedPercent() == 1) {
                tvXjjd.setText("100%");
            } else {
                tvXjjd.setText(KeyboardUtils.formatNumber(data.getInspectedPercent() * 100) + "%");
            }

            // With no points planned the bar gets a max of 10 and progress 0 so it draws empty.
            // Otherwise the max is the total, so 10 inspected of 40 fills a quarter.
            if (data.getTotal() == 0) {
                pbXjjd.setMax(10);
                pbXjjd.setProgress(0);
            } else {
                pbXjjd.setMax(data.getTotal());
                pbXjjd.setProgress(data.getInspectedCount());
            }
            // picUrls is reused across refreshes: cleared, then refilled only when the server list
            // is non-null, so a missing list counts as no pictures.
            picUrls.clear();
            if (data.getPicList() != null) {
                picUrls.addAll(data.getPicList());
            }
            if (picUrls.size() == 0) {
                banner.setVisibility(View.GONE);
                ll_no_company_overview.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.VISIBLE);
                ll_no_company_overview.setVisibility(View.GONE);
                // 0 and 4 are View.VISIBLE and View.INVISIBLE: dots and autoplay are used only
                // with two or more pictures, and pages switch every 4000 ms with a 1000 ms scroll.
                banner.setIndicatorVisibility(picUrls.size() > 1 ? 0 : 4)
                        .setInterval(4000)
                        .setCanLoop(true)
                        .setAutoPlay(picUrls.size() > 1)
                        .setIndicatorColor(Color.parseColor("#999999"), Color.parseColor("#ffffff"))
                        .setIndicatorStyle(0)
                        .setScrollDuration(1000)
                        .setHolderCreator(() -> new BannerImageHolder())
                        .setOnPageClickListener(position -> {
                            // The clicked URL is read back from the banner's own list by position;
                            // empty URLs open nothing.
                            String longImage = banner.getList().get(position);
                            if (!TextUtils.isEmpty(longImage)) {
                                SeeBigImgActivity.startWithPath(activity, 0, longImage);
                            }
                        })
                        .create(picUrls);
            }
        } else {
            tvLjqkNum.setText("0");
            tvYcqkNum.setText("0");

            tv_xj_all_num.setText("0");
            tv_xj_num.setText("0");

            tvXjjd.setText("0%");
            pbXjjd.setMax(10);
            pbXjjd.setProgress(0);
            // A null result also hides the unread dot that showUserTopCount manages.
            view_msg_point.setVisibility(View.GONE);


            banner.setVisibility(View.GONE);
            ll_no_company_overview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTrends(List<InspectionTrendList.InspectionTrend> trends) {

    }

    /**
     * Fills the personal counters and shows the unread dot only when the unread count is above
     * zero; a null result writes 0 everywhere and hides the dot.
     */
    @Override
    public void showUserTopCount(InspectionTopCount.INTopCount data) {
        if (data != null) {
            tvPointCount.setText("" + data.getPointCount());
            tvCheckCount.setText("" + data.getCheckCount());
            tvDayCount.setText("" + data.getDayCount());
            tvErrorCount.setText("" + data.getTotalCount());
            view_msg_point.setVisibility(data.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            tvPointCount.setText("0");
            tvCheckCount.setText("0");
            tvDayCount.setText("0");
            tvErrorCount.setText("0");
            view_msg_point.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the image list in place, marks the first image checked and requests its points. It
     * reads element 0, so it expects at least one image; the empty case is handled in showStatus
     * instead.
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> datas) {


        ll_company_image_body.setVisibility(View.VISIBLE);
        ll_no_image.setVisibility(View.GONE);


        companyImages.clear();
        companyImages.addAll(datas);
        selectedImageIndex = 0;
        companyImages.get(selectedImageIndex).setCheck(true);

        adapter.notifyDataSetChanged();
        // 获取默认图点位
        loadImagePoints(companyImages.get(0).getId());
    }

    /**
     * Kept as one list object that is given to the adapter and sent to
     * INCompanyImagePointActivity; callbacks change it with clear and addAll instead of
     * reassigning it.
     */
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();
    int selectedImageIndex = 0;

    /**
     * Stores the detail for onSeeDetailClick, then draws the flat image and its points. A null
     * detail clears the tags, so points from the previously selected image do not stay on screen.
     */
    @Override
    public void showCompanyImageDetail(GetINCompanyImageDetail.INCompanyImageDetail data) {
        // 赋值当前图片信息
        this.companyImageDetail = data;
        if (companyImageDetail != null) {
            // 向tagLayout里面设置图片
            imageTag.setImage(companyImageDetail.getFlatImage());
            // 再向里面添加点位
            showPointTags(this.companyImageDetail.getPoints());
        } else {
            tagItems.clear();
            // Exceptions from the tag layout are printed and not propagated, so a bad clear does
            // not stop the page.
            try {
                imageTag.clearIcons();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    GetINCompanyImageDetail.INCompanyImageDetail companyImageDetail;

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Status 69701 switches to the no-image placeholder and empties the list, resetting the index
     * so later opens start from position 0.
     */
    @Override
    public void showStatus(int tag) {
        if (tag == 69701) {
            ll_company_image_body.setVisibility(View.GONE);
            ll_no_image.setVisibility(View.VISIBLE);

            selectedImageIndex = 0;
            companyImages.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the pull-to-refresh animation started by a manual pull.
     */
    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }


    boolean imageLoaded = false;

    /**
     * Only forwards the image id; the answer arrives through showCompanyImageDetail.
     */
    private void loadImagePoints(String companyImageid) {
        // 加载当前图片的所有点位
        presenter.loadCompanyImageDetail(companyImageid);
    }

    List<INCompanyImagePointTagLayout.IconBean> tagItems = new ArrayList<>();

    /**
     * Always clears old tags first, so a null list ends with no tags shown. Each point becomes an
     * IconBean holding its list position, and setIcons is called only when at least one point
     * exists.
     */
    private void showPointTags(List<GetINCompanyImageDetail.INCompanyImagePoint> pointList) {
        tagItems.clear();

        try {
            imageTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pointList == null) {
            return;
        }

        for (int i = 0; i < pointList.size(); i++) {
            INCompanyImagePointTagLayout.IconBean iconItem = new INCompanyImagePointTagLayout.IconBean(i, pointList.get(i));
            tagItems.add(iconItem);
        }
        try {
            if (tagItems.size() != 0) {
                imageTag.setIcons(tagItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An inner class, so onBind can reach the fragment's getActivity(); each page inflates
     * item_in_home_banner_item.
     */
    public class BannerImageHolder implements com.zhpan.bannerview.holder.ViewHolder<String> {
        @Override
        public int getLayoutId() {
            return R.layout.item_in_home_banner_item;
        }

        @Override
        public void onBind(View view, String picUrl, final int position, int pageSize) {
            ImageView banner_image = view.findViewById(R.id.banner_image);
            // A null or empty URL leaves the image view untouched instead of starting a load.
            if (picUrl != null && !TextUtils.isEmpty(picUrl)) {
                ImageUtil.createBuilder(getActivity()).load(picUrl).into(banner_image);
            }
        }
    }
}
