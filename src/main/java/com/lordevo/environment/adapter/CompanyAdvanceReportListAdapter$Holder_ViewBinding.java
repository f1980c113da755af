/*
 * Connects a CompanyAdvanceReportListAdapter.Holder to the four text views of its row.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs the constructor.
 * unbind later nulls the same four fields and can be called once.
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
public class CompanyAdvanceReportListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a repeat call is detected.
   */
  private CompanyAdvanceReportListAdapter.Holder target;

  @UiThread
  public CompanyAdvanceReportListAdapter$Holder_ViewBinding(CompanyAdvanceReportListAdapter.Holder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw here, at row inflation, rather
    // than at the first setText.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdvanceReportListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second call always fails at the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_status = null;
  }
}
