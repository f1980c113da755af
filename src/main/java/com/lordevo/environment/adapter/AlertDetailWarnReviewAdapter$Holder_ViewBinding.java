/*
 * Connects an AlertDetailWarnReviewAdapter.Holder to the six views of its row and later
 * disconnects them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus _ViewBinding and runs the constructor, which fills each field by id. unbind
 * reverses that, and may run only once.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

/**
 * Binds the Holder fields to views of the item layout by id, and clears them on unbind.
 */
public class AlertDetailWarnReviewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private AlertDetailWarnReviewAdapter.Holder target;

  @UiThread
  public AlertDetailWarnReviewAdapter$Holder_ViewBinding(AlertDetailWarnReviewAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws at bind time when the id is absent from the row layout or the view has
    // another type, so a layout change surfaces at inflation instead of as a null field later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.rcv_image = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcv_image'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailWarnReviewAdapter.Holder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call is caught by the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_reason = null;
    target.tv_result = null;
    // From here on the holder's fields are null, so the holder must not be bound to data again.
    target.rcv_image = null;
  }
}
