/*
 * Wires the two text views of a project row holder to its item view by id, and releases them
 * again. The constructor fills the holder's fields, and unbind clears them; unbind works only
 * once.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class CompanyProjectListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyProjectListAdapter.Holder target;

  @UiThread
  public CompanyProjectListAdapter$Holder_ViewBinding(CompanyProjectListAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type under that id, makes the lookup throw, so the row
    // view must contain both text views.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProjectListAdapter.Holder target = this.target;
    // The target field is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
  }
}
