/*
 * Connects ShowAllHbarData2Activity to its layout: each view is looked up by id under a root view
 * and stored in the matching activity field, and the two clickable rows get debounced listeners
 * that forward to the activity's onViewClicked. The binding keeps the activity and both clickable
 * views so that unbind can null every field and detach the listeners. unbind may run only once per
 * binding.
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

public class ShowAllHbarData2Activity_ViewBinding implements Unbinder {
  private ShowAllHbarData2Activity target;

  private View viewLineName;

  private View viewDay;

  @UiThread
  public ShowAllHbarData2Activity_ViewBinding(ShowAllHbarData2Activity target) {
    // With no root given, lookups start from the activity window's decor view, so the activity's
    // layout must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllHbarData2Activity_ViewBinding(final ShowAllHbarData2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is not found under source,
    // so every id here must exist in the bound layout, including both chart ids.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'llLineName' and method 'onViewClicked'");
    target.llLineName = Utils.castView(view, R.id.ll_line_name, "field 'llLineName'", LinearLayout.class);
    // Kept so unbind can remove the click listener from this exact view after the activity field
    // is cleared.
    viewLineName = view;
    // Both rows share one handler on the activity, which tells them apart by view id.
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
    target.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
    target.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllHbarData2Activity target = this.target;
    // A second unbind finds target already null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.toolbar = null;
    target.tvLineName = null;
    target.llLineName = null;
    target.tvDay = null;
    target.llDay = null;
    target.ll_top_line = null;
    target.chart_hbar_c = null;
    target.chart_hbar_z = null;

    // Until these listeners are removed, the views keep references to them, and the listeners hold
    // the activity.
    viewLineName.setOnClickListener(null);
    viewLineName = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
  }
}
