/*
 * Binds the portrait activity's view fields by id under a root view, as the landscape binding
 * does, and also routes taps on the landscape button to onViewClicked. unbind nulls the fields and
 * detaches that click listener, and it may be called only once.
 */
package com.lordevo.environment.ui.inspection.log_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;

public class MonthLogDetailActivity_ViewBinding implements Unbinder {
  private MonthLogDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewTvLandscape;

  @UiThread
  public MonthLogDetailActivity_ViewBinding(MonthLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthLogDetailActivity_ViewBinding(final MonthLogDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The button has no field of its own, but the lookup still throws if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_landscape, "method 'onViewClicked'");
    viewTvLandscape = view;
    // The debouncing listener ignores further clicks until the view's next posted frame, so a
    // quick double tap opens the landscape screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthLogDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.ll_top = null;
    target.tv_title = null;
    target.rlLeft = null;
    target.rlContent = null;

    // Removing the listener drops its reference to the activity, which it captured through target.
    viewTvLandscape.setOnClickListener(null);
    viewTvLandscape = null;
  }
}
