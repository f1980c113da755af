/*
 * Connects a SelectIndustryAdapter.Holder to its row view. The constructor runs when Holder calls
 * ButterKnife.bind. It sets tv_name to the TextView with id tv_name and throws
 * IllegalStateException if the layout has no such view or the view is not a TextView. unbind may
 * run only once: target is cleared first, so a second call finds null and throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

/**
 * Binds the Holder fields to views of the item layout by id, and clears them on unbind.
 */
public class SelectIndustryAdapter$Holder_ViewBinding implements Unbinder {
  private SelectIndustryAdapter.Holder target;

  @UiThread
  public SelectIndustryAdapter$Holder_ViewBinding(SelectIndustryAdapter.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIndustryAdapter.Holder target = this.target;
    // The clear-and-throw order is what makes a second unbind fail instead of touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
