/*
 * Binds the views of an EPBTodayAlertFragment layout to that fragment's fields and sends clicks on
 * three of them to its onViewClicked. The constructor looks up each view by id inside the source
 * view and casts it to the field's type, failing at once if a required view is absent. The three
 * clickable views are kept in this object's own fields so that unbind can detach their listeners.
 * unbind nulls every bound field and listener, and a second call throws.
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

public class EPBTodayAlertFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so it marks whether the bindings are still live.
   */
  private EPBTodayAlertFragment target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewLlArea;

  private View viewLlOperate;

  private View viewTvSearchToday;

  @UiThread
  public EPBTodayAlertFragment_ViewBinding(final EPBTodayAlertFragment target, View source) {
    this.target = target;

    View view;
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_today_search, "field 'etSearch'", EditText.class);
    // ll_area is both a bound field and a click target, so the one lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    viewLlArea = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the fragment must tell the clicks apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.rg_level = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rg_level'", RadioGroup.class);
    target.rb_level1 = Utils.findRequiredViewAsType(source, R.id.rb_level1, "field 'rb_level1'", RadioButton.class);
    target.rb_level2 = Utils.findRequiredViewAsType(source, R.id.rb_level2, "field 'rb_level2'", RadioButton.class);
    // ll_operate has no field in the fragment; it is looked up only to attach the click handler,
    // as is tv_search_today below.
    view = Utils.findRequiredView(source, R.id.ll_operate, "method 'onViewClicked'");
    viewLlOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_today, "method 'onViewClicked'");
    viewTvSearchToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBTodayAlertFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails the check above.
    this.target = null;

    target.rcvList = null;
    target.refreshlayout = null;
    target.etSearch = null;
    target.ll_area = null;
    target.iv_down1 = null;
    target.tv_operate = null;
    target.tv_area = null;
    target.rg_level = null;
    target.rb_level1 = null;
    target.rb_level2 = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer reach it.
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlOperate.setOnClickListener(null);
    viewLlOperate = null;
    viewTvSearchToday.setOnClickListener(null);
    viewTvSearchToday = null;
  }
}
