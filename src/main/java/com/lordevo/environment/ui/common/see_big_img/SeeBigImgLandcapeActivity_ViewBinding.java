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

/**
 * Links the landscape viewer's toolbar, pager and counter fields to the views with matching ids,
 * and nulls them when unbind is called.
 */
public class SeeBigImgLandcapeActivity_ViewBinding implements Unbinder {
  private SeeBigImgLandcapeActivity target;

  @UiThread
  public SeeBigImgLandcapeActivity_ViewBinding(SeeBigImgLandcapeActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBigImgLandcapeActivity_ViewBinding(SeeBigImgLandcapeActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is not in the layout or the view has a
    // different type.
    target.index_toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'index_toolbar'", Toolbar.class);
    target.vp_pic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vp_pic'", PhotoViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBigImgLandcapeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind call throws "Bindings already
    // cleared." rather than clearing twice.
    this.target = null;

    target.index_toolbar = null;
    target.vp_pic = null;
    target.tv_num = null;
  }
}
