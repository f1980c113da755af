/*
 * Binds the thumbnail image and play-icon overlay of an uploaded-file row holder when
 * ButterKnife.bind runs in its constructor. Both are looked up under the row view and checked as
 * ImageView, failing with an exception that names the field if either is missing. unbind nulls
 * both references and throws if it is called a second time.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ReportYWShowImageVideoAdapter$Holder_ViewBinding implements Unbinder {
  private ReportYWShowImageVideoAdapter.Holder target;

  @UiThread
  public ReportYWShowImageVideoAdapter$Holder_ViewBinding(ReportYWShowImageVideoAdapter.Holder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportYWShowImageVideoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.iv_video_play = null;
  }
}
