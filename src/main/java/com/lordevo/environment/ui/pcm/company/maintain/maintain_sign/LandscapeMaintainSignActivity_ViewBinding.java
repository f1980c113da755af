/*
 * Binds LandscapeMaintainSignActivity's views and routes clicks on back, save and delete to its
 * onViewClicked. Each clickable view is kept in its own field so that unbind can detach its
 * listener; the delete button has no field in the activity and is held only here. unbind clears
 * the activity's fields and listeners and may run only once; a second call throws.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.SignView;

public class LandscapeMaintainSignActivity_ViewBinding implements Unbinder {
  private LandscapeMaintainSignActivity target;

  /**
   * These three views are held so that unbind can still remove their click listeners after the
   * activity's own fields are cleared.
   */
  private View backView;
  private View saveView;
  private View deleteView;

  @UiThread
  public LandscapeMaintainSignActivity_ViewBinding(LandscapeMaintainSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeMaintainSignActivity_ViewBinding(final LandscapeMaintainSignActivity target,
      View source) {
    this.target = target;

    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    View view;
    // A single required lookup both assigns the field and attaches the click handler, so the
    // failure description names the field and the method together.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // released, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_sign_hint, "field 'll_sign_hint'", LinearLayout.class);
    // iv_delete has no field in the activity, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeMaintainSignActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;
    target.ivBack = null;
    target.ivSave = null;
    target.ll_sign_hint = null;

    // Listeners are removed so that these views no longer call back into the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
