/*
 * Binds the two text views of an INCompanyLogAdapter row to its Holder and releases them. The
 * constructor looks up tv_title and tv_plan by id as TextView. unbind clears the holder reference
 * first, so a repeated call throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INCompanyLogAdapter$Holder_ViewBinding implements Unbinder {
  private INCompanyLogAdapter.Holder holder;

  @UiThread
  public INCompanyLogAdapter$Holder_ViewBinding(INCompanyLogAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INCompanyLogAdapter.Holder holder = this.holder;
    // Reached on a second unbind, after the reference was already set to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_title = null;
    holder.tv_plan = null;
  }
}
