/*
 * Connects ControlLineRealTimeDataFragment's view fields to the inflated layout and routes clicks
 * on the line and time rows to its onViewClicked. The constructor looks up each view by id and
 * fails with an IllegalStateException if one is missing or of the wrong type. It keeps the two
 * clickable rows so unbind can detach their listeners. unbind clears the fragment's view fields
 * and the listeners, and a second call throws.
 */
package com.lordevo.environment.ui.pcm.company.realtime_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ControlLineRealTimeDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private ControlLineRealTimeDataFragment target;

  private View lineNameView;

  private View timeView;

  @UiThread
  public ControlLineRealTimeDataFragment_ViewBinding(final ControlLineRealTimeDataFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'llLineName' and method 'onViewClicked'");
    target.llLineName = Utils.castView(view, R.id.ll_line_name, "field 'llLineName'", LinearLayout.class);
    lineNameView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on the row does not open
    // two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    timeView = view;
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
    ControlLineRealTimeDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineName = null;
    target.llLineName = null;
    target.tvTime = null;
    target.llTime = null;
    target.rcvList = null;

    // Removing the listeners keeps late clicks from reaching the fragment after its view fields
    // have been cleared.
    lineNameView.setOnClickListener(null);
    lineNameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
