/*
 * Binds INHomePointDetailActivity's fields to views under a root view by id, casting each to its
 * declared type, and routes clicks on the date text to onViewClicked with the clicked view. Every
 * lookup is required, so a layout missing any of these ids throws when the binding is built.
 * unbind reverses all of it, and only once.
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INHomePointDetailActivity_ViewBinding implements Unbinder {
  private INHomePointDetailActivity target;

  private View viewTvTime;

  @UiThread
  public INHomePointDetailActivity_ViewBinding(INHomePointDetailActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INHomePointDetailActivity_ViewBinding(final INHomePointDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvXjl = Utils.findRequiredViewAsType(source, R.id.tv_xjl, "field 'tvXjl'", TextView.class);
    target.tvLjl = Utils.findRequiredViewAsType(source, R.id.tv_ljl, "field 'tvLjl'", TextView.class);
    target.tvYcl = Utils.findRequiredViewAsType(source, R.id.tv_ycl, "field 'tvYcl'", TextView.class);
    target.tvCll = Utils.findRequiredViewAsType(source, R.id.tv_cll, "field 'tvCll'", TextView.class);
    target.tvJhxjzs = Utils.findRequiredViewAsType(source, R.id.tv_jhxjzs, "field 'tvJhxjzs'", TextView.class);
    target.llTopTS = Utils.findRequiredViewAsType(source, R.id.ll_top_t_s, "field 'llTopTS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The click passes the view itself, which onViewClicked switches on by id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INHomePointDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references once it is unbound.
    target.tvName = null;
    target.toolbar = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvXjl = null;
    target.tvLjl = null;
    target.tvYcl = null;
    target.tvCll = null;
    target.tvJhxjzs = null;
    target.llTopTS = null;
    target.tvTime = null;
    target.rcvList = null;

    // viewTvTime is kept only so that the click listener can be detached here.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
