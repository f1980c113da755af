/*
 * Binds the five views of an INDynamicContentAdapter.InputHolder row from its inflated layout and
 * releases them later. The constructor looks up each id under the source view and stores the typed
 * view in the holder's field. unbind clears those fields and may run only once per binding.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INDynamicContentAdapter$InputHolder_ViewBinding implements Unbinder {
  private INDynamicContentAdapter.InputHolder target;

  /**
   * Each lookup fails when the id is absent from source or the view has another class; the quoted
   * text names the field in that error.
   */
  @UiThread
  public INDynamicContentAdapter$InputHolder_ViewBinding(INDynamicContentAdapter.InputHolder target,
      View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INDynamicContentAdapter.InputHolder target = this.target;
    // A second unbind lands here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_name = null;
    target.iv_show = null;
    target.ll_content = null;
    target.et_content = null;
  }
}
