/*
 * Binds INCurrentPlanFragment's search box, search button and list from the given view, failing
 * when any of them is missing or of the wrong type. It also routes taps on the search button to
 * onViewClicked. unbind clears those references and removes the click listener.
 */
package com.lordevo.environment.ui.inspection.select_plan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INCurrentPlanFragment_ViewBinding implements Unbinder {
  private INCurrentPlanFragment target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  private View viewTvSearch;

  @UiThread
  public INCurrentPlanFragment_ViewBinding(final INCurrentPlanFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, so a double tap starts only
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rcvCurrent = Utils.findRequiredViewAsType(source, R.id.rcv_current, "field 'rcvCurrent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INCurrentPlanFragment target = this.target;
    // Calling unbind twice throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rcvCurrent = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
