/*
 * Shows today's and historical alerts as two pages of a view pager kept in step with a two-button
 * radio group. initView builds the fragment list before setupViewPager, since the adapter reads
 * it. Radio checks drive setCurrentItem, page selections drive check, and currentPage records the
 * last selected page. The fragment subscribes to the event bus and answers two event codes by
 * returning to the today page or, if already there, posting a follow-up code. When created with
 * the push flag it shows a back arrow that finishes the activity.
 */
package com.lordevo.environment.ui.pcm.main.alert.epb;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.epb.alert_count.AlertCountCompanyActivity;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EPBAlertFragment extends BaseFragment {

    @BindView(R.id.iv_member_info)
    ImageView iv_member_info;

    @BindView(R.id.rb_today)
    RadioButton rbToday;

    @BindView(R.id.rb_history)
    RadioButton rbHistory;

    @BindView(R.id.rg_t_h)
    RadioGroup rgTH;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vp_t_h)
    NoOffscreenTouchModeViewPager vpTH;

    @BindView(R.id.tv_alert_all)
    TextView tvAlertAll;

    //Fragment列表
    private List<Fragment> fragments = null;

    /**
     * Index of the last selected page; onPageSelected reads it before overwriting, so there it
     * still holds the page being left.
     */
    private int currentPage = 0;

    //报警信息推送进来
    boolean fromJPush = false;

    /**
     * Read and cleared on every page selection.
     */
    private boolean pendingHistoryEvent = false;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new EPBTodayAlertFragment());
        fragments.add(new EPBHistoryAlertFragment());
    }

    private void setupViewPager() {
        FragmentManager fm = getChildFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                // Returns the same instance for a position every time, so page 0 is the
                // EPBTodayAlertFragment created in initFragments.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Lets the adapter report zero pages if it is queried before the list exists.
                return fragments == null ? 0 : fragments.size();
            }
        };
        //设置ViewPager适配器
        vpTH.setAdapter(adapter);
        vpTH.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int position) {
                //选中RadioButton
                rgTH.check(position == 0 ? R.id.rb_today : R.id.rb_history);
                // currentPage still names the previous page here, so 4129 is posted only when the
                // flag is set and the page being left is not index 1.
                if (currentPage != 1 && pendingHistoryEvent) {
                    EventBusUtils.post(4129);
                }
                pendingHistoryEvent = false;
                currentPage = position;
            }
        });
    }

    @Subscribe
    public void eaEvent(EventBean event) {
        // For 4115 and 4116 alike, a non-today page is switched to today through the radio group,
        // whose listener moves the pager; the follow-up code is posted only when today is already
        // shown.
        if (event.getEvent() == 4115) {
            if(currentPage != 0){
                rgTH.check(R.id.rb_today);
            }else{
                EventBusUtils.post(4198);
            }
        }

        if (event.getEvent() == 4116) {
            if(currentPage != 0){
                rgTH.check(R.id.rb_today);
            }else{
                EventBusUtils.post(4199);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_alert;
    }

    @OnClick({R.id.tv_alert_all})
    public void onViewClicked() {
        openActivity(AlertCountCompanyActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Missing arguments count as false, so an instance made without newInstance behaves as the
        // normal tab.
        fromJPush = getArguments() != null && getArguments().getBoolean("isFromJPush");
        // Set before the first check below so that check styles the buttons and moves the pager.
        rgTH.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_today:
                    rbToday.getPaint().setFakeBoldText(true);
                    rbHistory.getPaint().setFakeBoldText(false);
                    rbToday.setTextSize(18f);
                    rbHistory.setTextSize(16f);
                    vpTH.setCurrentItem(0);
                    break;
                case R.id.rb_history:
                    rbToday.getPaint().setFakeBoldText(false);
                    rbHistory.getPaint().setFakeBoldText(true);
                    rbHistory.setTextSize(18f);
                    rbToday.setTextSize(16f);
                    vpTH.setCurrentItem(1);
                    break;
            }
        });
        // Must precede setupViewPager, whose adapter reads this list.
        initFragments();
        setupViewPager();
        rgTH.check(R.id.rb_today);
        //加粗
        rbToday.getPaint().setFakeBoldText(true);
        //注册事件分发器
        EventBusUtils.register(EPBAlertFragment.this);
        if (fromJPush) {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.mipmap.ic_black_back);
            // The back arrow finishes the host activity.
            toolbar.setNavigationOnClickListener(v -> activity.finish());
            loadData();
        }

        iv_member_info.setOnClickListener(v -> {
            // A tap on the member icon is only announced on the bus as 4147; this fragment does
            // nothing else with it.
            EventBusUtils.post(4147);
        });
    }

    /**
     * Stores the push flag under the key that initView reads.
     */
    public static Fragment newInstance(boolean fromJPush) {
        EPBAlertFragment MyOrderFragment = new EPBAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromJPush", fromJPush);
        MyOrderFragment.setArguments(bundle);
        return MyOrderFragment;
    }

    @Override
    public void loadData() {

    }

    /**
     * 应用于 沉浸式状态栏
     */
    @Override
    protected int getTopViewId() {
        return R.id.view_t_h_top;
    }


}
