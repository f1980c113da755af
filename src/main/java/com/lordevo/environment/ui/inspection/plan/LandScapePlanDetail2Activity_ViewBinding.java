/*
 * Connects the activity's view fields to the views in its layout and forwards clicks on the date
 * row to onViewClicked; unbind reverses this. The one-argument constructor searches the window's
 * decor view, and each lookup fails with an error naming the field when the id is missing or the
 * view has the wrong type.
 */
package com.lordevo.environment.ui.inspection.plan;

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

public class LandScapePlanDetail2Activity_ViewBinding implements Unbinder {
  private LandScapePlanDetail2Activity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the target field has
   * been cleared.
   */
  private View llTimeView;

  @UiThread
  public LandScapePlanDetail2Activity_ViewBinding(LandScapePlanDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandScapePlanDetail2Activity_ViewBinding(final LandScapePlanDetail2Activity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // ll_time is looked up once as a plain View, so the same instance can be cast into the field
    // and also given the listener. DebouncingOnClickListener drops rapid repeat clicks. Only this
    // view gets a click binding here.
    View view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onViewClicked'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvLandscape = Utils.findRequiredViewAsType(source, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandScapePlanDetail2Activity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.rcvTop = null;
    target.rlLeft = null;
    target.rlContent = null;
    target.ll_time = null;
    target.tv_time = null;
    target.tvLandscape = null;

    // Removing the listener releases the anonymous class that holds the activity.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
