/*
 * Binds the views of INLandScapeStateTableActivity by id and connects ll_plan to onViewClicked.
 * The constructor looks up every field in the source view, failing if a required view is missing
 * or has another type, and routes ll_plan taps through a debouncing click listener. unbind later
 * nulls the same fields and detaches that listener, and it can run only once per binding.
 */
package com.lordevo.environment.ui.inspection.progress_state.detail;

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

public class INLandScapeStateTableActivity_ViewBinding implements Unbinder {
  private INLandScapeStateTableActivity target;

  private View viewLlPlan;

  @UiThread
  public INLandScapeStateTableActivity_ViewBinding(INLandScapeStateTableActivity target) {
    // Binds against the window's decor view, so all of the activity's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INLandScapeStateTableActivity_ViewBinding(final INLandScapeStateTableActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plan, "field 'llPlan' and method 'onViewClicked'");
    target.llPlan = Utils.castView(view, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    // The ll_plan view is kept so that unbind can remove its click listener.
    viewLlPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        // Taps are passed on through the debouncing listener, so rapid repeated taps on ll_plan
        // reach onViewClicked only once.
        target.onViewClicked(p);
      }
    });
    target.llXT = Utils.findRequiredViewAsType(source, R.id.ll_x_t, "field 'llXT'", LinearLayout.class);
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLandScapeStateTableActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvPlan = null;
    target.llPlan = null;
    target.llXT = null;
    target.rcvTop = null;
    target.rcvRight = null;
    target.horizontalScrollview = null;
    target.rcvLeft = null;
    target.rlLeft = null;
    target.rlContent = null;

    // Removing the click listener stops the view from calling back into the activity after its
    // fields have been cleared.
    viewLlPlan.setOnClickListener(null);
    viewLlPlan = null;
  }
}
