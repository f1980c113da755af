/*
 * Connects the six text views of a report row holder to the inflated item view by id, and clears
 * them on unbind. The constructor runs when ButterKnife.bind is called in the holder's
 * constructor. It looks up each view and throws if an id is missing or does not hold a TextView.
 * Unbind nulls every field and can succeed only once.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class CompanyReportListAdapter$Holder_ViewBinding implements Unbinder {
  private CompanyReportListAdapter.Holder target;

  @UiThread
  public CompanyReportListAdapter$Holder_ViewBinding(CompanyReportListAdapter.Holder target,
      View source) {
    this.target = target;

    // All six lookups are required, so the row view must contain every id, including
    // tv_alert_type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_alert_type = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'tv_alert_type'", TextView.class);
    target.tv_start_info = Utils.findRequiredViewAsType(source, R.id.tv_start_info, "field 'tv_start_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyReportListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the null check above.
    this.target = null;

    target.tv_name = null;
    target.tv_info = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_alert_type = null;
    target.tv_start_info = null;
  }
}
