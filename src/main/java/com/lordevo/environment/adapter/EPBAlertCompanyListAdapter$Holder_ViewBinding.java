/*
 * Binds the seven TextView fields of an EPBAlertCompanyListAdapter.Holder by looking each id up in
 * the row view given to the constructor, throwing if a view is absent or not a TextView, and nulls
 * them all in unbind. Because unbind clears target before the fields, only the first call succeeds
 * and any later one throws.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class EPBAlertCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private EPBAlertCompanyListAdapter.Holder target;

  @UiThread
  public EPBAlertCompanyListAdapter$Holder_ViewBinding(EPBAlertCompanyListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.tv_do_num = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tv_do_num'", TextView.class);
    target.tv_no_do_num = Utils.findRequiredViewAsType(source, R.id.tv_no_do_num, "field 'tv_no_do_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBAlertCompanyListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above reject a repeated unbind; the nulled
    // fields then stop the holder from keeping its views alive.
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_count = null;
    target.tv_operate = null;
    target.tv_txt = null;
    target.tv_do_num = null;
    target.tv_no_do_num = null;
  }
}
