/*
 * Shows a company's alerts on two pages, today's and history, in a view pager, with a radio group
 * acting as the tab bar. initView reads the launch arguments and picks one of two tab groups:
 * rgCompanyTH2 with a back arrow and title when isFromEPB, otherwise rgCompanyTH1 with the
 * read-all button. It then builds the two child fragments and the pager. Tabs and pages drive each
 * other: checking a radio button moves the pager, and a page change checks the matching button and
 * records currentIndex. EventBus events switch tabs and are forwarded under other codes, and the
 * presenter's mark-all-read result comes back through onAllAlertsRead.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.AlertComanyList;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.OperateUnit;
import com.lordevo.environment.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.environment.ui.pcm.main.alert.AlertContract;
import com.lordevo.environment.ui.pcm.main.alert.AlertPresenter;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 企业报警列表页面
 */
public class CompanyAlertListFragment extends BaseFragment<AlertContract.View, AlertPresenter>
    implements AlertContract.View
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_read_msg)
    TextView tv_read_msg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_member_info)
    ImageView iv_member_info;
    @BindView(R.id.rb_today_1)
    RadioButton rbToday1;
    @BindView(R.id.rb_today_2)
    RadioButton rbToday2;
    @BindView(R.id.rb_history_1)
    RadioButton rbHistory1;
    @BindView(R.id.rb_history_2)
    RadioButton rbHistory2;
    @BindView(R.id.rg_t_h_1)
    RadioGroup rgCompanyTH1;
    @BindView(R.id.rg_company_t_h_2)
    RadioGroup rgCompanyTH2;
    @BindView(R.id.vp_company_t_h)
    NoOffscreenTouchModeViewPager vpCompanyTH;

    /**
     * Index 0 is the today page and index 1 the history page; onPageSelected, aEvent and both
     * radio listeners rely on this order. The list stays null until initFragments runs.
     */
    private List<Fragment> fragments = null;     // viewpager中的fragment集合
    private String companyId = "";  // 企业id
    private boolean isFromEPB = false; // 是否从EPB过来
    private boolean isFromOAM = false; // 是否从OAM系统过来
    /**
     * Written only in onPageSelected; aEvent reads it to skip re-checking a tab that is already
     * showing.
     */
    private int currentIndex = 0;   // 当前的fragment位置
    /**
     * Set in initView and passed to the history page. Bundle.getString returns null for an absent
     * key, so this can become null.
     */
    private String mStartDate = ""; // 开始时间
    private String mEndDate = "";   // 结束时间

    /**
     * Must run after initView has filled companyId, both dates and both flags, because each child
     * page receives those values when it is created.
     */
    private void initFragments()
    {
        fragments = new ArrayList<>();
        fragments.add(CompanyTodayAlert2Fragment.newInstance(companyId, isFromEPB, isFromOAM));
        fragments.add(CompanyHistoryAlert2Fragment.newInstance(companyId, mStartDate, mEndDate, isFromEPB, isFromOAM));
    }

    private void initViewPager()
    {
        FragmentManager fm = getChildFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm)
        {
            @Override
            public int getCount()
            {
                // Guards against the pager asking for a count before fragments has been built.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position)
            {
                return fragments.get(position);
            }
        };
        // The adapter is built on getChildFragmentManager, so the two pages are nested under this
        // fragment rather than under the hosting activity.
        vpCompanyTH.setAdapter(adapter);
        //设置viewpager的页面切换监听
        vpCompanyTH.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // The read-all button shows only on the history page (i == 1), and only outside
                // the EPB entry, where initView already made it invisible.
                if(!isFromEPB)
                {
                    // 1为历史报警，0为今日报警
                    tv_read_msg.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                // Checks the button in whichever group is visible. That group's listener then
                // calls setCurrentItem with the same index, so tab and page stay in step whether
                // the user swiped or tapped.
                if(isFromEPB) // 从EPB进来
                {
                    rgCompanyTH2.check(i == 0 ? R.id.rb_today_2 : R.id.rb_history_2);
                }
                else // 非EPB进来
                {
                    rgCompanyTH1.check(i == 0 ? R.id.rb_today_1 : R.id.rb_history_1);
                }
                // Recorded here so that aEvent compares against the page now showing.
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }

    /**
     * 接收EventBus事件，切换标签页并转发对应事件
     *
     * @param eventBean 事件
     */
    @Subscribe
    public void aEvent(EventBean eventBean)
    {
        // 切换到今日报警页
        if(eventBean.getEvent() == 4118)
        {
            // Checking the today button fires the group listener, which restyles the tabs and
            // moves the pager to page 0. The check is skipped when page 0 is already current.
            // Example: on the history page currentIndex is 1, so rb_today_1 is checked and the
            // pager moves to 0.
            if(currentIndex != 0)
            {
                if(isFromEPB) // 从EPB进来
                {
                    rgCompanyTH2.check(R.id.rb_today_2);
                }
                else // 非EPB进来
                {
                    rgCompanyTH1.check(R.id.rb_today_1);
                }
            }
            // Forwarded as 4145 whether or not the tab had to change.
            EventBusUtils.post(4145);
        }

        // 切换到今日报警页
        if(eventBean.getEvent() == 4137)
        {
            if(currentIndex != 0)
            {
                if(isFromEPB) // 从EPB进来
                {
                    rgCompanyTH2.check(R.id.rb_today_2);
                }
                else // 非EPB进来
                {
                    rgCompanyTH1.check(R.id.rb_today_1);
                }
            }
            // Same tab switch as for 4118, but forwarded as 4144, so receivers can tell the two
            // requests apart.
            EventBusUtils.post(4144);
        }

        // 切换到历史报警页
        if(eventBean.getEvent() == 4168)
        {
            // Mirrors the cases above for the history page at index 1.
            if(currentIndex != 1)
            {
                if(isFromEPB) // 从EPB进来
                {
                    rgCompanyTH2.check(R.id.rb_history_2);
                }
                else // 非EPB进来
                {
                    rgCompanyTH1.check(R.id.rb_history_1);
                }
            }
            // Forwarded as 4169 whether or not the tab had to change.
            EventBusUtils.post(4169);
        }
    }

    @Override
    public void onAllAlertsRead(boolean isRead)
    {
        // Nothing is posted when isRead is false, so 4113 goes out only after the presenter
        // reports true.
        if(isRead)
        {
            EventBusUtils.post(4113);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @OnClick({
        R.id.tv_read_msg,
        R.id.iv_member_info
    })
    public void onViewClicked(View view)
    {
        switch(view.getId())
        {
            case R.id.tv_read_msg: // 点击已读
            {
                // Uses the companyId set in initView, taken from the arguments on the EPB path or
                // from AppContext's current company otherwise. The result returns through
                // onAllAlertsRead; the 2 is handed to the presenter as is.
                this.presenter.markAllAlertsRead(companyId, 2);
            }
            break;
            case R.id.iv_member_info:
            {
                // Reachable only outside the EPB entry, because initView hides this icon on the
                // EPB path.
                EventBusUtils.post(4120);
            }
            break;
        }
    }

    @Override
    public void loadData()
    {
        // 注册eventBus
        EventBusUtils.register(this);
    }

    @Override
    public void initView()
    {
        // Each read is guarded because the fragment may exist without arguments; the flags then
        // all default to false.
        isFromEPB = getArguments() != null && getArguments().getBoolean("isFromEPB"); // 是否从EPB过来
        isFromOAM = getArguments() != null && getArguments().getBoolean("isFromOAM"); // 是否从OAM系统过来
        boolean isHistory = getArguments() != null && getArguments().getBoolean("isHistory"); //是否跳入历史列表
        // The empty string applies only when there are no arguments at all. If arguments exist but
        // lack the key, the value is null.
        mStartDate = getArguments() != null ? getArguments().getString("mStartDate") : "";
        mEndDate = getArguments() != null ? getArguments().getString("mEndDate") : "";
        if(isFromEPB) // 从EPB进来
        {
            iv_member_info.setVisibility(View.GONE);
            tv_read_msg.setVisibility(View.INVISIBLE);
            // This read needs no null guard, since isFromEPB can only be true when arguments
            // exist.
            companyId = getArguments().getString("companyId");
            String companyName = getArguments().getString("companyName");
            tv_title.setText(companyName);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.mipmap.ic_black_back);
            // The back arrow finishes the whole hosting activity, not just this fragment.
            toolbar.setNavigationOnClickListener(v -> activity.finish());
            tv_title.setVisibility(View.VISIBLE);
            rgCompanyTH1.setVisibility(View.GONE);
            rgCompanyTH2.setVisibility(View.VISIBLE);
        }
        else
        {
            // Matches onPageSelected: the read-all button appears only when the screen opens on
            // the history page.
            tv_read_msg.setVisibility(isHistory ? View.VISIBLE : View.INVISIBLE);
            // Outside EPB any companyId argument is ignored, and the company held by AppContext is
            // used instead.
            companyId = AppContext.getInstance().getCompany().getId();
            tv_title.setVisibility(View.GONE);
            rgCompanyTH1.setVisibility(View.VISIBLE);
            rgCompanyTH2.setVisibility(View.GONE);
        }
        // 初始化fragment
        initFragments();
        // 初始化viewpager
        initViewPager();

        if(isFromEPB)
        {
            // 选项监听
            rgCompanyTH2.setOnCheckedChangeListener((radioGroup, i) -> {
                // Bolds the selected button and sets it to size 18, sets the other to 16, then
                // moves the pager. This is where a tab tap turns into a page change.
                switch(i)
                {
                    case R.id.rb_history_2: // 历史报警
                        rbToday2.getPaint().setFakeBoldText(false);
                        rbHistory2.getPaint().setFakeBoldText(true);
                        rbHistory2.setTextSize(18);
                        rbToday2.setTextSize(16);
                        vpCompanyTH.setCurrentItem(1);
                        break;
                    case R.id.rb_today_2: // 今日报警
                        rbToday2.getPaint().setFakeBoldText(true);
                        rbHistory2.getPaint().setFakeBoldText(false);
                        rbToday2.setTextSize(18);
                        rbHistory2.setTextSize(16);
                        vpCompanyTH.setCurrentItem(0);
                        break;
                }
            });
            // 默认选中项
            rgCompanyTH2.check(isHistory ? R.id.rb_history_2 : R.id.rb_today_2);
            // RadioGroup.check does not fire the listener when the id is already checked. If the
            // layout pre-checks the default button, the styling above never runs, and this line
            // still sets the today button's bold state. Example: with isHistory false and
            // rb_today_2 already checked, no callback fires, and rbToday2 becomes bold here.
            rbToday2.getPaint().setFakeBoldText(!isHistory);
            // EventBus registration is started from here only on the EPB path.
            this.loadData();
        }
        else
        {
            // 选项监听
            rgCompanyTH1.setOnCheckedChangeListener((radioGroup, i) -> {
                // Same handling as the EPB group, applied to the buttons of rgCompanyTH1.
                switch(i)
                {
                    case R.id.rb_history_1: // 历史报警
                        rbToday1.getPaint().setFakeBoldText(false);
                        rbHistory1.getPaint().setFakeBoldText(true);
                        rbHistory1.setTextSize(18);
                        rbToday1.setTextSize(16);
                        vpCompanyTH.setCurrentItem(1);
                        break;
                    case R.id.rb_today_1: // 今日报警
                        rbToday1.getPaint().setFakeBoldText(true);
                        rbHistory1.getPaint().setFakeBoldText(false);
                        rbToday1.setTextSize(18);
                        rbHistory1.setTextSize(16);
                        vpCompanyTH.setCurrentItem(0);
                        break;
                }
            });
            // 默认选中项
            rgCompanyTH1.check(isHistory ? R.id.rb_history_1 : R.id.rb_today_1);
            // Same fallback for rgCompanyTH1 when its default button is already checked in the
            // layout.
            rbToday1.getPaint().setFakeBoldText(!isHistory);
        }
    }

    @Override
    public void hideLoading()
    {
        LoadingUtils.dismiss();
    }
    /**
     * These AlertContract list callbacks are left empty. Of the presenter callbacks, this fragment
     * only acts on hideLoading, onAllAlertsRead, showCompanyInfo and showMessage.
     */
    @Override
    public void showAlertMessages(int total, List<AlertMessageList.AlertMessage> datas)
    {

    }

    @Override
    public void onAlertRead(boolean isAllRead, int total)
    {

    }

    @Override
    public void showCompanyAlerts(int total, List<AlertMessageList.AlertMessage> datas)
    {

    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData data)
    {

    }

    @Override
    public void showCompanyAlertsByDate(int total, List<AlertMessageList.AlertMessage> datas)
    {

    }

    @Override
    public void showEmpty(int total)
    {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> data)
    {

    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> data)
    {

    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> data)
    {

    }

    @Override
    public void showCompanyInfo(CompanyList.Company data)
    {
        // 跳转到企业主页
        Intent intent = new Intent(activity, CompanyHomeActivity.class);
        // Hands the company to CompanyHomeActivity under the key CompanyInfo.
        intent.putExtra("CompanyInfo", data);
        startActivity(intent);
    }

    @Override
    public void showOperateUnits(List<OperateUnit> data)
    {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> data)
    {

    }

    @Override
    public void showMessage(String msg)
    {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_company_alert_list;
    }

    @Override
    protected int getTopViewId()
    {
        return R.id.view_company_t_h_top;
    }

    @Override
    protected AlertPresenter createPresenter()
    {
        // The presenter is given the host activity.
        return new AlertPresenter(activity);
    }

    /**
     * new 一个fragment
     *
     * @param isFromEPB  是否从EPB进来
     * @param companyId  公司id
     * @param isHistory  是否显示历史报警
     * @param mStartDate 开始时间
     * @param mEndDate   结束时间
     */
    public static Fragment newInstance(boolean isFromEPB, String companyId, boolean isHistory, String mStartDate, String mEndDate)
    {
        // Stores an empty companyName and false for isFromOAM, so an EPB caller using this factory
        // gets a blank title.
        CompanyAlertListFragment fragment = new CompanyAlertListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromEPB", isFromEPB); // 是否从EPB过来
        args.putString("companyId", companyId);
        args.putString("companyName", "");
        args.putBoolean("isHistory", isHistory); //是否跳入历史列表
        args.putString("mStartDate", mStartDate);
        args.putString("mEndDate", mEndDate);
        args.putBoolean("isFromOAM", false); // 是否从OAM系统过来
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * new 一个fragment
     *
     * @param isFromEPB    是否从EPB进来
     * @param companyId    公司id
     * @param companyName  公司名称
     * @param isHistory    是否显示历史报警
     * @param mStartDate   开始时间
     * @param mEndDate     结束时间
     */
    public static Fragment newInstanceWithCompanyName(boolean isFromEPB, String companyId, String companyName,
        boolean isHistory, String mStartDate, String mEndDate)
    {
        // Same as newInstance but with a real companyName for the EPB title; isFromOAM is still
        // false.
        CompanyAlertListFragment fragment = new CompanyAlertListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromEPB", isFromEPB); // 是否从EPB过来
        args.putString("companyName", companyName);
        args.putString("companyId", companyId);
        args.putBoolean("isHistory", isHistory); //是否跳入历史列表
        args.putString("mStartDate", mStartDate);
        args.putString("mEndDate", mEndDate);
        args.putBoolean("isFromOAM", false); // 是否从OAM系统过来
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * new 一个fragment
     *
     * @param isFromEPB    是否从EPB进来
     * @param companyId    公司id
     * @param companyName  公司名称
     * @param isHistory    是否显示历史报警
     * @param mStartDate   开始时间
     * @param mEndDate     结束时间
     * @param isFromOAM    是否从OAM系统进来
     */
    public static Fragment newInstanceWithOam(boolean isFromEPB, String companyId, String companyName,
        boolean isHistory, String mStartDate, String mEndDate, boolean isFromOAM)
    {
        // The only factory that passes isFromOAM through; initFragments then hands it to both
        // pages.
        CompanyAlertListFragment fragment = new CompanyAlertListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromEPB", isFromEPB); // 是否从EPB过来
        args.putString("companyName", companyName);
        args.putString("companyId", companyId);
        args.putBoolean("isHistory", isHistory); //是否跳入历史列表
        args.putString("mStartDate", mStartDate);
        args.putString("mEndDate", mEndDate);
        args.putBoolean("isFromOAM", isFromOAM); // 是否从OAM系统过来
        fragment.setArguments(args);
        return fragment;
    }
}
