/*
 * Connects a MaintainSignActivity to the views in its layout. The constructor looks up each
 * required view by resource id, casts it to its field's type and assigns it to the activity. It
 * also attaches debounced click listeners to the landscape text, the delete text and the commit
 * button, and all three forward to the activity's one onViewClicked(View) handler. unbind()
 * reverses this by nulling the activity's fields and detaching those three listeners. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must already be set.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.SignView;

public class MaintainSignActivity_ViewBinding implements Unbinder {
  private MaintainSignActivity target;

  /**
   * The clicked views are kept here as well because unbind() nulls the activity's fields before it
   * detaches the listeners.
   */
  private View landscapeView;

  private View deleteSignView;

  private View commitView;

  @UiThread
  public MaintainSignActivity_ViewBinding(MaintainSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainSignActivity_ViewBinding(final MaintainSignActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    target.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    landscapeView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap reaches onViewClicked once; the handler receives the clicked view, which is how one
    // method serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_sign, "field 'tvDeleteSign' and method 'onViewClicked'");
    target.tvDeleteSign = Utils.castView(view, R.id.tv_delete_sign, "field 'tvDeleteSign'", TextView.class);
    deleteSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_sign_hint, "field 'll_sign_hint'", LinearLayout.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainSignActivity target = this.target;
    // Clearing target first means a second unbind() throws here instead of working on fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLandscape = null;
    target.signView = null;
    target.rlSign = null;
    target.tvDeleteSign = null;
    target.btnCommit = null;
    target.ll_sign_hint = null;
    target.iv_sign = null;
    target.rlBottom = null;

    // The anonymous listeners hold target, so detaching them stops the views from keeping the
    // activity reachable after unbinding.
    landscapeView.setOnClickListener(null);
    landscapeView = null;
    deleteSignView.setOnClickListener(null);
    deleteSignView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
