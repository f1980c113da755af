/*
 * Connects the landscape point-detail activity's fields to views under a root view, and wires the
 * time label's click to onViewClicked. The constructor assigns each field in turn. unbind nulls
 * the same fields and detaches the click listener, after which the binding cannot be used again.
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

public class INHomePointDetailLandscapeActivity_ViewBinding implements Unbinder {
  private INHomePointDetailLandscapeActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View timeView;

  @UiThread
  public INHomePointDetailLandscapeActivity_ViewBinding(
      INHomePointDetailLandscapeActivity target) {
    // When only the activity is given, its window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INHomePointDetailLandscapeActivity_ViewBinding(final INHomePointDetailLandscapeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has a
    // different type, so the layout must contain every bound view.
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
    timeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame, so a double
    // tap opens the date dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INHomePointDetailLandscapeActivity target = this.target;
    // A second call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_no_record = null;

    // The listener refers to target, so it is removed along with the field references.
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
