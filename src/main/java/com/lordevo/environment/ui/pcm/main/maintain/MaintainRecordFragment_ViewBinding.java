/*
 * Connects a MaintainRecordFragment to its inflated layout. The constructor fills the fragment's
 * search, date, status, list and refresh fields by id. It routes clicks on the search button, the
 * date row and the status label to the fragment's onViewClicked with the clicked view. The
 * fragment's switch on view id then picks the action. unbind clears those fields and removes the
 * three click listeners, and a second call throws.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaintainRecordFragment_ViewBinding implements Unbinder {
  private MaintainRecordFragment target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners after the
   * fragment fields are nulled.
   */
  private View tvSearchView;

  private View llTimeView;

  private View tvStatusView;

  @UiThread
  public MaintainRecordFragment_ViewBinding(final MaintainRecordFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The message names both the field and the click method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The clicked view is passed through, so onViewClicked can tell the three clickable views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onViewClicked'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    // Same routing as the search button; the debouncing listener drops a rapid second tap, which
    // could otherwise open the status picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordFragment target = this.target;
    // target is nulled below, so this check turns a repeated unbind into an exception instead of a
    // null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a layout that has been torn
    // down.
    target.etSearch = null;
    target.tvSearch = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.llTime = null;
    target.rcvList = null;
    target.tv_status = null;
    target.refreshlayout = null;

    // Detaching each listener drops the anonymous listener's reference to the fragment through
    // target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
