/*
 * Hosts two report lists, error reports and advance reports, in a pager whose page is kept in step
 * with the radio group above it. initView wires the radio group first, then creates the page
 * fragments and the adapter. Choosing a radio button moves the pager, and swiping the pager checks
 * the matching button, whose listener then restyles both labels. The tv_to_report action is
 * visible only on the advance page, and the fragment has no presenter of its own.
 */
package com.lordevo.environment.ui.pcm.main.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.company.advance_report.AdvanceReport2Activity;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

public class ReportListFragment extends BaseFragment {
  @BindView(R.id.rb_err_report)
  RadioButton            rbErrReport;
  @BindView(R.id.rb_advance_report)
  RadioButton            rbAdvanceReport;
  @BindView(R.id.rg_report_e_a)
  RadioGroup             rgReportEA;
  @BindView(R.id.tv_to_report)
  TextView               tvToReport;
  @BindView(R.id.vp_company_report)
  NoOffscreenTouchModeViewPager   vpCompanyReport;

  /**
   * Index 0 is the error report page and index 1 the advance report page; onPageSelected and the
   * radio listener both rely on this order.
   */
  private List<Fragment> fragments = null;

  private void initFragments() {
    fragments = new ArrayList<>();

    fragments.add(new ErrorReport3Fragment());
    fragments.add(new AdvanceReportFragment());
  }

  private void initViewPager() {
    // The child fragment manager ties the page fragments to this fragment's lifecycle rather than
    // to the activity's.
    FragmentManager fm = getChildFragmentManager();
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
      @Override
      public int getCount() {
        // Reports zero pages if the adapter is asked before initFragments has run.
        return fragments == null ? 0 : fragments.size();
      }

      @NonNull
      @Override
      public Fragment getItem(int i) {
        return fragments.get(i);
      }
    };
    vpCompanyReport.setAdapter(adapter);

    // Syncing back to the radio group keeps the checked tab correct when the user swipes instead
    // of tapping.
    vpCompanyReport.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // INVISIBLE keeps the action's space in the layout, so the header does not reflow between
        // pages.
        tvToReport.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        // Calling check fires the radio listener, which also restyles the labels for the new page.
        rgReportEA.check(i == 0 ? R.id.rb_err_report : R.id.rb_advance_report);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // Runs after the listener is set, so it styles the error label too; RadioGroup sends no change
    // event if this id is already checked, and the direct setFakeBoldText in initView covers the
    // bold state in that case.
    rgReportEA.check(R.id.rb_err_report);
  }

  @OnClick({R.id.iv_report_member_info, R.id.tv_to_report})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_report_member_info:
        // Posts the bare numeric event code through EventBusUtils and does nothing else here.
        EventBusUtils.post(4120);
        break;
      case R.id.tv_to_report:
        openActivity(AdvanceReport2Activity.class);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_report_list;
  }

  @Override
  protected int getTopViewId() {
    return R.id.view_company_report_top;
  }

  @Override
  public void initView() {
    // Makes the checked label bold at size 18 and the other regular at 16, then shows the matching
    // page; any other checked id is ignored.
    rgReportEA.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_err_report:
          rbErrReport.getPaint().setFakeBoldText(true);
          rbAdvanceReport.getPaint().setFakeBoldText(false);
          rbErrReport.setTextSize(18f);
          rbAdvanceReport.setTextSize(16f);
          vpCompanyReport.setCurrentItem(0);
          break;
        case R.id.rb_advance_report:
          rbErrReport.getPaint().setFakeBoldText(false);
          rbAdvanceReport.getPaint().setFakeBoldText(true);
          rbErrReport.setTextSize(16f);
          rbAdvanceReport.setTextSize(18f);
          vpCompanyReport.setCurrentItem(1);
          break;
      }
    });
    rbErrReport.getPaint().setFakeBoldText(true);

    // The fragments must exist before initViewPager sets the adapter, and the radio listener must
    // be in place before initViewPager checks the first button.
    initFragments();
    initViewPager();
  }

  @Override
  public void loadData() {

  }

  @Override
  protected BasePresenter createPresenter() {
    // No presenter is created; this screen only switches between its child pages.
    return null;
  }
}
