/*
 * Attaches the thumbnail view of an ImageListAdapter.Holder by resource id, failing at once if the
 * row lacks it or it is not an ImageView, and clears it in unbind.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ImageListAdapter$Holder_ViewBinding implements Unbinder {
  private ImageListAdapter.Holder target;

  @UiThread
  public ImageListAdapter$Holder_ViewBinding(ImageListAdapter.Holder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.Holder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
