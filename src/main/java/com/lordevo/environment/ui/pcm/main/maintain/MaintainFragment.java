/*
 * Hosts two maintenance tabs, the pending-task list and the records list, in a view pager driven
 * by a radio group. initView builds the fragment list before the pager adapter reads it. It then
 * keeps the radio buttons and pager in step: a swipe checks the matching button, and a checked
 * button moves the pager and bolds its own label. The screen has no presenter and no data of its
 * own to load.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

public class MaintainFragment extends BaseFragment {
  @BindView(R.id.iv_member_info)
  ImageView ivMemberInfo;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rb_do)
  RadioButton rbDo;
  @BindView(R.id.rb_record)
  RadioButton rbRecord;
  @BindView(R.id.rg_d_r)
  RadioGroup rgDR;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.vp_maintain)
  NoOffscreenTouchModeViewPager vpMaintain;
  /**
   * Filled by initFragments. Position 0 is MaintainDoFragment and position 1 is
   * MaintainRecordFragment, matching rb_do and rb_record.
   */
  private List<Fragment> fragments = null;


  @Override
  public void loadData() {

  }

  private void initFragments() {
    fragments = new ArrayList<>();
    fragments.add(new MaintainDoFragment());
    fragments.add(new MaintainRecordFragment());
  }

  private void initViewPager() {
    // Uses the child fragment manager so the pages live inside this fragment.
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(
        getChildFragmentManager()) {
      @Override
      public int getCount() {

        return fragments == null ? 0 : fragments.size();

      }

      @NonNull
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

    };
    vpMaintain.setAdapter(adapter);
    vpMaintain.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int pos) {
        // Page 0 maps to rb_do and any other page to rb_record. Checking a button fires the group
        // listener, which sets the same item again.
        rgDR.check(0 == pos ? R.id.rb_do : R.id.rb_record);
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {

      }

      @Override
      public void onPageScrollStateChanged(int arg0) {

      }
    });
  }



  @OnClick(R.id.iv_member_info)
  public void onViewClicked() {
    // Posts event 4120 on the event bus, as the product-line screen's member icon does.
    EventBusUtils.post(4120);
  }


  @Override
  public void initView() {
    initFragments();
    initViewPager();
    rgDR.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_do:
          rbDo.getPaint().setFakeBoldText(true);
          rbRecord.getPaint().setFakeBoldText(false);
          vpMaintain.setCurrentItem(0);
          break;
        case R.id.rb_record:
          rbDo.getPaint().setFakeBoldText(false);
          rbRecord.getPaint().setFakeBoldText(true);
          vpMaintain.setCurrentItem(1);
          break;
      }
    });
    // Sets the starting bold state directly, because the listener runs only when the checked
    // button changes.
    rbDo.getPaint().setFakeBoldText(true);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_maintain;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getTopViewId() {
    return R.id.view_maintain_top;
  }


}
