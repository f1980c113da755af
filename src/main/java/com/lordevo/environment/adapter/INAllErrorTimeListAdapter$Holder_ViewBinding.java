/*
 * Binds the eight views of one INAllErrorTimeListAdapter row to its Holder's fields and releases
 * them again. The constructor looks up each view under source by id, checking the text and image
 * views against their declared types. The quoted field name is the label used in the error raised
 * when an id is missing from the layout. unbind clears the stored holder before nulling every
 * field, so a second call throws instead of running twice.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INAllErrorTimeListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private INAllErrorTimeListAdapter.Holder holder;

  @UiThread
  public INAllErrorTimeListAdapter$Holder_ViewBinding(INAllErrorTimeListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // The row layout must contain each of these ids, or construction fails at the first one
    // missing.
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_content_status = Utils.findRequiredViewAsType(source, R.id.tv_content_status, "field 'tv_content_status'", TextView.class);
    holder.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    holder.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    holder.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    holder.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // view_one and view_two are plain View fields, so they are looked up without a type check.
    holder.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    holder.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INAllErrorTimeListAdapter.Holder holder = this.holder;
    // A second unbind lands here, because the first one already set the reference to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_time = null;
    holder.tv_content_status = null;
    holder.tv_content = null;
    holder.tv_user = null;
    holder.tv_user_type = null;
    holder.iv_status = null;
    holder.view_one = null;
    holder.view_two = null;
  }
}
