/*
 * Connects MaintainRecordActivity's fields to the views in its layout: the constructor looks up
 * each id under a root view and assigns it, and unbind sets every bound field back to null.
 * Lookups are strict, so a missing id or a view of the wrong type fails at bind time with a
 * message naming the field. unbind may run only once per binding; a second call throws.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class MaintainRecordActivity_ViewBinding implements Unbinder {
  private MaintainRecordActivity target;

  @UiThread
  public MaintainRecordActivity_ViewBinding(MaintainRecordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordActivity_ViewBinding(MaintainRecordActivity target, View source) {
    this.target = target;

    // viewTop is stored as a plain View, so no type check is made for it.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_real_image = Utils.findRequiredViewAsType(source, R.id.ll_real_image, "field 'll_real_image'", LinearLayout.class);
    target.ivRealImage = Utils.findRequiredViewAsType(source, R.id.iv_real_image, "field 'ivRealImage'", ImageView.class);
    target.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a repeated unbind
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.toolbar = null;
    target.rcvList = null;
    target.tvFrequency = null;
    target.tvTaskType = null;
    target.tv_name = null;
    target.ll_real_image = null;
    target.ivRealImage = null;
    target.ll_no_image = null;
  }
}
