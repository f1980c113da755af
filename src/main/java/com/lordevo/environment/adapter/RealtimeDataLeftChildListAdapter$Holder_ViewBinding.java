/*
 * Binds the single name text view of a left-side child row holder; ButterKnife.bind in the
 * holder's constructor creates this class. The lookup fails with an exception naming the field if
 * tv_name is missing or is not a TextView. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class RealtimeDataLeftChildListAdapter$Holder_ViewBinding implements Unbinder {
  private RealtimeDataLeftChildListAdapter.Holder target;

  @UiThread
  public RealtimeDataLeftChildListAdapter$Holder_ViewBinding(RealtimeDataLeftChildListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeDataLeftChildListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
