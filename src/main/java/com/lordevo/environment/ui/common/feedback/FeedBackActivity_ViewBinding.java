/*
 * Butter Knife binding for FeedBackActivity. The constructor finds the toolbar and the two
 * EditTexts and assigns them to the activity's fields. It hooks the post view to onViewClicked
 * through a DebouncingOnClickListener. The post view itself is kept only locally, so unbind can
 * remove its listener. unbind clears everything and throws if called twice.
 */
package com.lordevo.environment.ui.common.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewTvPost;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The lookup root is the window's decor view, so IDs are searched across the entire activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The post view has no matching field in the activity, only a click method, so it is stored in
    // viewTvPost instead.
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    viewTvPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // After the first unbind, target is null, and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInfo = null;
    target.etContact = null;

    viewTvPost.setOnClickListener(null);
    viewTvPost = null;
  }
}
