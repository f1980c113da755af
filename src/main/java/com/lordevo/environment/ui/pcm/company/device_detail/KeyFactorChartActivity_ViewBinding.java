/*
 * Connects KeyFactorChartActivity's view fields to the views of its layout by id, and routes taps
 * on the date text to onViewClicked. Each lookup is a required one, so a layout missing any of
 * these ids fails at binding time. unbind reverses the work: it nulls every field, removes the
 * click listener and refuses a second call.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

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
import com.github.mikephil.charting.charts.LineChart;

public class KeyFactorChartActivity_ViewBinding implements Unbinder {
  private KeyFactorChartActivity target;

  private View viewTvTime;

  @UiThread
  public KeyFactorChartActivity_ViewBinding(KeyFactorChartActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyFactorChartActivity_ViewBinding(final KeyFactorChartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The date text is kept in viewTvTime as well as in the field, so unbind can still remove its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. This comes on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chart_name, "field 'tvChartName'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    target.llYtContent = Utils.findRequiredViewAsType(source, R.id.ll_yt_content, "field 'llYtContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyFactorChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.tvChartName = null;
    target.tvDw = null;
    target.chartLine = null;
    target.llYtContent = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
