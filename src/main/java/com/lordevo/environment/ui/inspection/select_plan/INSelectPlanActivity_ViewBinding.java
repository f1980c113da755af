/*
 * Binds INSelectPlanActivity's toolbar, tab buttons, tab group and pager from a view, failing when
 * any of them is missing or of the wrong type; unbind clears them again.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;

public class INSelectPlanActivity_ViewBinding implements Unbinder {
  private INSelectPlanActivity target;

  @UiThread
  public INSelectPlanActivity_ViewBinding(INSelectPlanActivity target) {
    // With no view given, the window's decor view is searched, so binding has to happen after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INSelectPlanActivity_ViewBinding(INSelectPlanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbCurrent = Utils.findRequiredViewAsType(source, R.id.rb_current, "field 'rbCurrent'", RadioButton.class);
    target.rbAfter = Utils.findRequiredViewAsType(source, R.id.rb_after, "field 'rbAfter'", RadioButton.class);
    target.rgCA = Utils.findRequiredViewAsType(source, R.id.rg_c_a, "field 'rgCA'", RadioGroup.class);
    target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", NoOffscreenScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INSelectPlanActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared here, because this binding sets no listeners.
    target.toolbar = null;
    target.rbCurrent = null;
    target.rbAfter = null;
    target.rgCA = null;
    target.vpPlan = null;
  }
}
