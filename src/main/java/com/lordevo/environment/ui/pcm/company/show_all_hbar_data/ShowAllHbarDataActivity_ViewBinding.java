/*
 * Binds ShowAllHbarDataActivity's fields to views found by id under a root view and routes clicks
 * on the line and day rows, through debounced listeners, to the activity's onViewClicked. The
 * binding holds the activity and both clickable views until unbind, which nulls all the activity's
 * bound fields, removes the listeners, and refuses a second call.
 */
package com.lordevo.environment.ui.pcm.company.show_all_hbar_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class ShowAllHbarDataActivity_ViewBinding implements Unbinder {
  private ShowAllHbarDataActivity target;

  private View viewLineName;

  private View viewDay;

  @UiThread
  public ShowAllHbarDataActivity_ViewBinding(ShowAllHbarDataActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllHbarDataActivity_ViewBinding(final ShowAllHbarDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is not found, so chart_hbar
    // and every other id here must be present in the layout.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'llLineName' and method 'onViewClicked'");
    target.llLineName = Utils.castView(view, R.id.ll_line_name, "field 'llLineName'", LinearLayout.class);
    // Kept so unbind can clear this view's listener after the activity field is nulled.
    viewLineName = view;
    // Each click is passed on with the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onViewClicked'");
    target.llDay = Utils.castView(view, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_top_line = Utils.findRequiredViewAsType(source, R.id.ll_top_line, "field 'll_top_line'", LinearLayout.class);
    target.chart_hbar = Utils.findRequiredViewAsType(source, R.id.chart_hbar, "field 'chart_hbar'", HorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllHbarDataActivity target = this.target;
    // The target is nulled before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.toolbar = null;
    target.tvLineName = null;
    target.llLineName = null;
    target.tvDay = null;
    target.llDay = null;
    target.ll_top_line = null;
    target.chart_hbar = null;

    // The views keep references to the listeners, which hold the activity, until the listeners are
    // removed here.
    viewLineName.setOnClickListener(null);
    viewLineName = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
  }
}
