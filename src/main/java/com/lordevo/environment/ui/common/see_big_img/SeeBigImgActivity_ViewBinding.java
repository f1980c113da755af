/*
 * Binds the viewer's toolbar, pager and counter fields to the views with matching ids, and sets
 * them back to null on unbind.
 */
package com.lordevo.environment.ui.common.see_big_img;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.PhotoViewPager;

public class SeeBigImgActivity_ViewBinding implements Unbinder {
  private SeeBigImgActivity target;

  @UiThread
  public SeeBigImgActivity_ViewBinding(SeeBigImgActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBigImgActivity_ViewBinding(SeeBigImgActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing from the layout or the view
    // is not of the expected type.
    target.index_toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'index_toolbar'", Toolbar.class);
    target.vp_pic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vp_pic'", PhotoViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the null check and throws instead of
    // running twice.
    this.target = null;

    target.index_toolbar = null;
    target.vp_pic = null;
    target.tv_num = null;
  }
}
