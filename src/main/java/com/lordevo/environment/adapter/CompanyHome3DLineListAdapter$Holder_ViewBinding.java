/*
 * Fills and clears the single tv_name field of CompanyHome3DLineListAdapter.Holder.
 * ButterKnife.bind in the holder's constructor runs this constructor, and unbind nulls the field
 * and throws if called a second time.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class CompanyHome3DLineListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyHome3DLineListAdapter.Holder target;

  @UiThread
  public CompanyHome3DLineListAdapter$Holder_ViewBinding(CompanyHome3DLineListAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if no TextView with id tv_name exists under source.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHome3DLineListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
