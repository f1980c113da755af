/*
 * Binds ProductLineListFragment's list, content container and refresh layout by id inside the
 * source view, casting each to its field type, and unbind sets them back to null. A missing
 * required view makes the constructor fail, and a second unbind throws.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductLineListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ProductLineListFragment target;

  @UiThread
  public ProductLineListFragment_ViewBinding(ProductLineListFragment target, View source) {
    this.target = target;

    // These fields must exist before initView, which uses rcv_list and refreshlayout.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLineListFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
    target.ll_content = null;
    target.refreshlayout = null;
  }
}
