/*
 * Binds the views of ErrorReport3Fragment's layout into its fields and routes taps on six row
 * containers to its onViewClicked method, then undoes both in unbind. The constructor looks up
 * each id in the given root view with ButterKnife's Utils, which throws if a required view is
 * missing or has the wrong type, so the layout must contain every id used here. Clickable views
 * are kept in private fields so that unbind can detach their listeners. The fragment calls unbind
 * once; after that the binding is cleared and a second call throws.
 */
package com.lordevo.environment.ui.pcm.main.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ErrorReport3Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has already been
   * released.
   */
  private ErrorReport3Fragment target;

  /**
   * Held only so unbind can remove the click listener; ll_line_name is the one clickable row that
   * is also exposed as a fragment field.
   */
  private View llLineNameView;

  /**
   * The remaining rows have no fragment field, so these references are the only way unbind can
   * reach them to detach their listeners.
   */
  private View llScTypeView;

  private View llYwTypeView;

  private View llTimeView;

  private View llAlertTypeView;

  private View llTimeDurationView;

  @UiThread
  public ErrorReport3Fragment_ViewBinding(ErrorReport3Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, remembered in its matching field, and
    // then given a listener.
    View view;
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tv_yw_type = Utils.findRequiredViewAsType(source, R.id.tv_yw_type, "field 'tv_yw_type'", TextView.class);
    target.tv_alert_type = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'tv_alert_type'", TextView.class);
    target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
    target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
    target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
    target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
    target.tv_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tv_time_duration'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'll_line_name' and method 'onViewClicked'");
    target.ll_line_name = Utils.castView(view, R.id.ll_line_name, "field 'll_line_name'", LinearLayout.class);
    llLineNameView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows share one handler; the fragment tells them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // view_line_name is bound as a plain View with no listener, so only its presence is checked
    // and not its type.
    target.view_line_name = Utils.findRequiredView(source, R.id.view_line_name, "field 'view_line_name'");
    view = Utils.findRequiredView(source, R.id.ll_sc_type, "method 'onViewClicked'");
    llScTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yw_type, "method 'onViewClicked'");
    llYwTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alert_type, "method 'onViewClicked'");
    llAlertTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_duration, "method 'onViewClicked'");
    llTimeDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled at once; a second call then finds null and
    // throws.
    ErrorReport3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself lives on.
    target.rcvList = null;
    target.refreshlayout = null;
    target.tvType = null;
    target.tvLineName = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tv_yw_type = null;
    target.tv_alert_type = null;
    target.rg_status = null;
    target.rb_status_1 = null;
    target.rb_status_2 = null;
    target.rb_status_3 = null;
    target.tv_time_duration = null;
    target.ll_line_name = null;
    target.view_line_name = null;

    // Each listener captures target, so it is removed before the reference to its view is dropped.
    llLineNameView.setOnClickListener(null);
    llLineNameView = null;
    llScTypeView.setOnClickListener(null);
    llScTypeView = null;
    llYwTypeView.setOnClickListener(null);
    llYwTypeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llAlertTypeView.setOnClickListener(null);
    llAlertTypeView = null;
    llTimeDurationView.setOnClickListener(null);
    llTimeDurationView = null;
  }
}
