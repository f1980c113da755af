/*
 * Connects WaterActivity's annotated fields to views under a root view and wires the select
 * button; unbind undoes both. Each lookup throws if its id is missing or the view has a different
 * type.
 */
package com.lordevo.environment.ui.common.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.github.chrisbanes.photoview.PhotoView;

public class WaterActivity_ViewBinding implements Unbinder {
  private WaterActivity target;

  private View viewBtnSelect;

  @UiThread
  public WaterActivity_ViewBinding(WaterActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterActivity_ViewBinding(final WaterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    viewBtnSelect = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.pvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'pvPic'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.btnSelect = null;
    target.pvPic = null;

    // The button is kept in viewBtnSelect only so that its listener can be removed here.
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
  }
}
