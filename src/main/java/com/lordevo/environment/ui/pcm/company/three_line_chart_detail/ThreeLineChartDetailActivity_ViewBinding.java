/*
 * Connects the activity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it into the matching field, and gives the
 * three clickable views a listener that forwards to onViewClicked. Those three views are also kept
 * here so unbind can detach their listeners. unbind nulls every field and works once only; a
 * second call throws.
 */
package com.lordevo.environment.ui.pcm.company.three_line_chart_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.github.mikephil.charting.charts.LineChart;

public class ThreeLineChartDetailActivity_ViewBinding implements Unbinder {
  private ThreeLineChartDetailActivity target;

  private View tvRecordView;
  private View rlYcsblView;
  private View rlYcfklView;

  @UiThread
  public ThreeLineChartDetailActivity_ViewBinding(ThreeLineChartDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeLineChartDetailActivity_ViewBinding(final ThreeLineChartDetailActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding was missing. findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    // A debouncing listener collapses rapid repeat taps, so a quick double tap does not toggle a
    // line twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    target.ivCheckYcsbl = Utils.findRequiredViewAsType(source, R.id.iv_check_ycsbl, "field 'ivCheckYcsbl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ycsbl, "field 'rlYcsbl' and method 'onViewClicked'");
    target.rlYcsbl = Utils.castView(view, R.id.rl_ycsbl, "field 'rlYcsbl'", RelativeLayout.class);
    rlYcsblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCheckYcfkl = Utils.findRequiredViewAsType(source, R.id.iv_check_ycfkl, "field 'ivCheckYcfkl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ycfkl, "field 'rlYcfkl' and method 'onViewClicked'");
    target.rlYcfkl = Utils.castView(view, R.id.rl_ycfkl, "field 'rlYcfkl'", RelativeLayout.class);
    rlYcfklView = view;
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
    ThreeLineChartDetailActivity target = this.target;
    // Clearing target first is what makes a second unbind throw instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRecord = null;
    target.toolbar = null;
    target.chartLine = null;
    target.ivCheckYcsbl = null;
    target.rlYcsbl = null;
    target.ivCheckYcfkl = null;
    target.rlYcfkl = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    rlYcsblView.setOnClickListener(null);
    rlYcsblView = null;
    rlYcfklView.setOnClickListener(null);
    rlYcfklView = null;
  }
}
