/*
 * Binds GuideActivity's pager and open button with Butter Knife, sends open-button clicks to
 * onViewClicked through a debouncing listener, and undoes this once in unbind.
 */
package com.lordevo.environment.ui.common.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means already unbound.
   */
  private GuideActivity target;

  private View tvOpenView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.vp_guide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vp_guide'", ViewPager.class);
    // The required lookup throws if tv_open is missing, so the click handler is never left
    // unattached without an error.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onViewClicked'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Calling unbind a second time throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_guide = null;
    target.tv_open = null;

    // The listener is detached through the saved view because target.tv_open has just been nulled.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
