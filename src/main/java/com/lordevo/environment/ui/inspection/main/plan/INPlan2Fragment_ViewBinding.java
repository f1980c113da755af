/*
 * Binds an INPlan2Fragment's views from a given source view by looking up the member-info image,
 * toolbar, title text and plan pager by id and assigning them to the fragment's fields. Clicks on
 * the image go through a debouncing listener to onViewClicked. unbind clears those fields and
 * detaches the click listener. It can run only once, because it nulls target first and a second
 * call throws IllegalStateException.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

public class INPlan2Fragment_ViewBinding implements Unbinder {
  private INPlan2Fragment target;

  private View ivInMemberInfoView;

  @UiThread
  public INPlan2Fragment_ViewBinding(final INPlan2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_in_member_info, "field 'ivInMemberInfo' and method 'onViewClicked'");
    target.ivInMemberInfo = Utils.castView(view, R.id.iv_in_member_info, "field 'ivInMemberInfo'", ImageView.class);
    // The image view is kept here so unbind can still remove its click listener after the
    // fragment's field has been nulled.
    ivInMemberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_plan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vp_plan'", NoOffscreenTouchModeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlan2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInMemberInfo = null;
    target.toolbar = null;
    target.tv_title = null;
    target.vp_plan = null;

    ivInMemberInfoView.setOnClickListener(null);
    ivInMemberInfoView = null;
  }
}
