/*
 * Shows a company's archive as three swipeable pages, in order control lines, production lines and
 * projects, with a RadioGroup acting as tabs. The company is taken from the arguments in EPB mode
 * and from the logged-in company in AppContext otherwise, and that id is handed to every page.
 * Checking a button moves the pager, and swiping a page checks the matching button, which bolds
 * its text and unbolds the other two. EventBus events 4177 and 4178 switch to the production line
 * and control line pages.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.main.line_list.ControlLineListFragment;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 主页档案信息
 */

public class ArchivesFragment extends BaseFragment {

    /**
     * Replaced in initView, by the argument in EPB mode or the logged-in company's id otherwise,
     * before initFragments passes it to the pages.
     */
    String companyId = "";
    boolean isEpbCompany = false;
    boolean isSeeError = false;
    boolean isShowScx = false;//是否滑动到生产线

    @BindView(R.id.rb_control_line)
    RadioButton rbControlLine;
    @BindView(R.id.rb_product_line)
    RadioButton rbProductLine;
    @BindView(R.id.rb_project)
    RadioButton rbProject;
    @BindView(R.id.rg_c_p)
    RadioGroup rgCP;

    @BindView(R.id.iv_member_info_archives)
    ImageView iv_member_info_archives;
    @BindView(R.id.vp_archives)
    ViewPager vpArchives;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //展示数据
    private ArrayList<Fragment> fragments = null;
    //当前页面
    int currentPage = 0;

    @Override
    protected int getTopViewId() {
        return R.id.view_archives_top;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Stores isSeeError and isShowSCX as false, so the pager opens on the control line page.
     */
    public static Fragment newInstance(boolean isEPBCompany, String companyId) {
        ArchivesFragment fragment = new ArchivesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEPBCompany", isEPBCompany);
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isSeeError", false);
        bundle.putBoolean("isShowSCX", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With isShowScx true, setupViewPager opens the pager on the production line page, index 1.
     */
    public static Fragment newInstance(boolean isEPBCompany, String companyId, boolean isSeeError, boolean isShowScx) {
        ArchivesFragment fragment = new ArchivesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEPBCompany", isEPBCompany);
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isSeeError", isSeeError);
        bundle.putBoolean("isShowSCX", isShowScx);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers this fragment so afevebt receives events; in the shown code initView calls this
     * only in the EPB branch.
     */
    @Override
    public void loadData() {
        //注册EventBus
        EventBusUtils.register(this);
    }

    @Override
    public void initView() {
        // Reads the arguments set by newInstance; a fragment created without arguments fails here
        // with a null reference.
        isEpbCompany = getArguments().getBoolean("isEPBCompany");
        isSeeError = getArguments().getBoolean("isSeeError");
        isShowScx = getArguments().getBoolean("isShowSCX");
        // EPB mode hides the member info icon, uses the company id that was passed in and shows a
        // back arrow that finishes the host activity.
        if (isEpbCompany) {
            iv_member_info_archives.setVisibility(View.GONE);
            companyId = getArguments().getString("companyId");
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.mipmap.ic_black_back);
            toolbar.setNavigationOnClickListener(view -> activity.finish());
            loadData();
        } else {
            // Outside EPB mode the icon posts event 4120 for another subscriber, and the company
            // id comes from AppContext.
            iv_member_info_archives.setOnClickListener(view -> {
                EventBusUtils.post(4120);
            });
            //自己企业ID
            companyId = AppContext.getInstance().getCompany().getId();
        }
        //监听RadioGroup中按钮的改变
        rgCP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton;
                // Each branch bolds the checked button, unbolds the other two and moves the pager
                // to the index that initFragments gave that page.
                switch (checkedId) {
                    case R.id.rb_control_line:
                        checkedRadioButton = rbControlLine;
                        checkedRadioButton.getPaint().setFakeBoldText(true);
                        rbProductLine.getPaint().setFakeBoldText(false);
                        rbProject.getPaint().setFakeBoldText(false);
                        // unbind sets vpArchives to null, so this check stops a late check change
                        // from throwing.
                        if (vpArchives != null) {
                            vpArchives.setCurrentItem(0);
                        }
                        break;
                    case R.id.rb_product_line:
                        checkedRadioButton = rbProductLine;
                        checkedRadioButton.getPaint().setFakeBoldText(true);
                        rbControlLine.getPaint().setFakeBoldText(false);
                        rbProject.getPaint().setFakeBoldText(false);
                        if (vpArchives != null) {
                            vpArchives.setCurrentItem(1);
                        }
                        break;
                    case R.id.rb_project:
                        checkedRadioButton = rbProject;
                        rbControlLine.getPaint().setFakeBoldText(false);
                        rbProductLine.getPaint().setFakeBoldText(false);
                        checkedRadioButton.getPaint().setFakeBoldText(true);
                        if (vpArchives != null) {
                            vpArchives.setCurrentItem(2);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        vpArchives.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Maps page 0 to control lines, 1 to production lines and any other index to
                // projects. The check fires onCheckedChanged, which asks the pager for the page it
                // already shows, so the two listeners do not loop.
                currentPage = i;
                rgCP.check(currentPage == 0 ? R.id.rb_control_line : (currentPage == 1 ? R.id.rb_product_line : R.id.rb_project));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //设置默认选中为管控线
        rbControlLine.getPaint().setFakeBoldText(true);
        // The pages must be built before the adapter is set, so that its page count is not zero.
        initFragments();
        setupViewPager();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // The order of these adds fixes the page indices that the radio handler, onPageSelected
        // and afevebt rely on.
        fragments = new ArrayList<>();
        fragments.add(ControlLineListFragment.newInstance(isEpbCompany, companyId));
        fragments.add(ProductLineListFragment.newInstance(isEpbCompany, companyId));
        fragments.add(ProjectListFragment.newInstance(companyId));
    }

    /**
     * 配置ViewPager
     */
    private void setupViewPager() {
        //加载ViewPager数据
        FragmentManager mFragmentManager = getChildFragmentManager();
        // Uses the child fragment manager so the pages belong to this fragment; behavior 0 is
        // FragmentPagerAdapter's user-visible-hint mode.
        vpArchives.setAdapter(new FragmentPagerAdapter(mFragmentManager, 0) {

            @Override
            public int getCount() {
                // Reports no pages while the list is not yet built.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Checking the production line button fires the change listener, which bolds it and moves
        // the pager to page 1.
        if (isShowScx) {
            currentPage = 1;
            rgCP.check(R.id.rb_product_line);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_archives;
    }

    /**
     * Event 4177 switches to the production line page and 4178 to the control line page, each
     * skipped if that page is already current; other events are ignored. With the default thread
     * mode it runs on the poster's thread, so it expects to be posted from the main thread.
     */
    @Subscribe
    public void afevebt(EventBean eventBean) {
        if (eventBean.getEvent() == 4177) {
            if (currentPage != 1) {
                currentPage = 1;
                rgCP.check(R.id.rb_product_line);
            }
            return;
        }
        if (eventBean.getEvent() == 4178) {
            if (currentPage != 0) {
                currentPage = 0;
                rgCP.check(R.id.rb_control_line);
            }
            return;
        }
    }
}
