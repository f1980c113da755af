/*
 * Binds an EPBHistoryAlertFragment to the views inside a root view and sends clicks on the area,
 * operate, time and search-history views to the fragment's onViewClicked. The constructor looks up
 * each view by id and stores it in a fragment field, or only wires a click listener, or does both.
 * The four clickable views are also kept here so that unbind can detach their listeners. Call
 * unbind once, after construction; a second call throws.
 */
package com.lordevo.environment.ui.pcm.main.alert.epb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class EPBHistoryAlertFragment_ViewBinding implements Unbinder {
  private EPBHistoryAlertFragment target;

  /**
   * Saved only so unbind can remove this view's click listener. The fragment holds its own
   * reference in ll_area.
   */
  private View llAreaView;

  private View llOperateView;

  private View llTimeView;

  private View tvSearchHistoryView;

  @UiThread
  public EPBHistoryAlertFragment_ViewBinding(final EPBHistoryAlertFragment target, View source) {
    // Stays set until unbind; null afterwards means the binding is already cleared.
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from source or the view
    // has the wrong type, so the layout must contain every id bound here.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_history_search, "field 'etSearch'", EditText.class);
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    // ll_area is both a fragment field and a click source, so it is found once, cast to
    // LinearLayout, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    llAreaView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked, which must tell the sources apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.rg_level = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rg_level'", RadioGroup.class);
    target.rb_level1 = Utils.findRequiredViewAsType(source, R.id.rb_level1, "field 'rb_level1'", RadioButton.class);
    target.rb_level2 = Utils.findRequiredViewAsType(source, R.id.rb_level2, "field 'rb_level2'", RadioButton.class);
    // ll_operate, ll_time and tv_search_history are bound only for clicks and get no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.ll_operate, "method 'onViewClicked'");
    llOperateView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_search_history, "method 'onViewClicked'");
    tvSearchHistoryView = view;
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
    EPBHistoryAlertFragment target = this.target;
    // Checked before anything is nulled, so a repeated unbind fails without changing state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.etSearch = null;
    target.iv_down1 = null;
    target.ll_area = null;
    target.tv_operate = null;
    target.tv_area = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.rg_level = null;
    target.rb_level1 = null;
    target.rb_level2 = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // fragment.
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llOperateView.setOnClickListener(null);
    llOperateView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvSearchHistoryView.setOnClickListener(null);
    tvSearchHistoryView = null;
  }
}
