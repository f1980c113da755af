/*
 * Connects MaintainDoFragment's fields to views by id and routes taps on the search text to
 * onViewClicked through a debouncing listener. The search view is kept in a field so that unbind
 * can remove that listener as well as clear the fragment's view fields.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaintainDoFragment_ViewBinding implements Unbinder {
  private MaintainDoFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View searchView;

  @UiThread
  public MaintainDoFragment_ViewBinding(final MaintainDoFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive within a short window, so a quick
    // double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainDoFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rcvList = null;
    target.refreshlayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
