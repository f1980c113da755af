/*
 * Connects INToDoErrorActivity's view fields to the views in its layout, sends clicks on four of
 * those views to the activity's onViewClicked(View), and undoes both in unbind. The two-argument
 * constructor does the lookups against a source view. The one-argument form uses the activity
 * window's decor view as that source. Each clickable view is also held in a private field here, so
 * unbind can still detach its listener after the activity's own fields are set to null. unbind may
 * run once per binding; a second call throws.
 */
package com.lordevo.environment.ui.inspection.in_error.to_do;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class INToDoErrorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private INToDoErrorActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so their listeners can be
   * removed even after the activity's fields are cleared.
   */
  private View viewLlAddImageDo;

  private View viewIvDeleteVideoDo;

  private View viewRlVideoDo;

  private View viewBtnCommit;

  @UiThread
  public INToDoErrorActivity_ViewBinding(INToDoErrorActivity target) {
    // Every id is searched across the whole window's view tree, so the activity's content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INToDoErrorActivity_ViewBinding(final INToDoErrorActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has another class;
    // the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.etDoContent = Utils.findRequiredViewAsType(source, R.id.et_do_content, "field 'etDoContent'", EditText.class);
    target.tvDoFjMs = Utils.findRequiredViewAsType(source, R.id.tv_do_fj_ms, "field 'tvDoFjMs'", TextView.class);
    target.imgAddDo = Utils.findRequiredViewAsType(source, R.id.img_add_do, "field 'imgAddDo'", ImageView.class);
    target.tvImageNumDo = Utils.findRequiredViewAsType(source, R.id.tv_image_num_do, "field 'tvImageNumDo'", TextView.class);
    target.llImageNumDo = Utils.findRequiredViewAsType(source, R.id.ll_image_num_do, "field 'llImageNumDo'", LinearLayout.class);
    target.rlImgDo = Utils.findRequiredViewAsType(source, R.id.rl_img_do, "field 'rlImgDo'", RelativeLayout.class);
    // For a clickable view the raw view is found first and then cast, so the same instance can
    // carry the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_image_do, "field 'llAddImageDo' and method 'onViewClicked'");
    target.llAddImageDo = Utils.castView(view, R.id.ll_add_image_do, "field 'llAddImageDo'", LinearLayout.class);
    viewLlAddImageDo = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method with the clicked view, so onViewClicked must
        // tell the sources apart from the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.ivVideoAddDo = Utils.findRequiredViewAsType(source, R.id.iv_video_add_do, "field 'ivVideoAddDo'", ImageView.class);
    target.tvAddVideoNumDo = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num_do, "field 'tvAddVideoNumDo'", TextView.class);
    target.llVideoNumDo = Utils.findRequiredViewAsType(source, R.id.ll_video_num_do, "field 'llVideoNumDo'", LinearLayout.class);
    target.ivVideoPlayDo = Utils.findRequiredViewAsType(source, R.id.iv_video_play_do, "field 'ivVideoPlayDo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_video_do, "field 'ivDeleteVideoDo' and method 'onViewClicked'");
    target.ivDeleteVideoDo = Utils.castView(view, R.id.iv_delete_video_do, "field 'ivDeleteVideoDo'", ImageView.class);
    viewIvDeleteVideoDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_do, "field 'rlVideoDo' and method 'onViewClicked'");
    target.rlVideoDo = Utils.castView(view, R.id.rl_video_do, "field 'rlVideoDo'", RelativeLayout.class);
    viewRlVideoDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAddVideoDo = Utils.findRequiredViewAsType(source, R.id.ll_add_video_do, "field 'llAddVideoDo'", LinearLayout.class);
    // The commit button is bound like the other three clickable views, with the same debounced
    // listener and its own stored reference.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INToDoErrorActivity target = this.target;
    // A null target means unbind has already run; the exception stops a second call from touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the binding is
    // released.
    target.toolbar = null;
    target.rcvList = null;
    target.etDoContent = null;
    target.tvDoFjMs = null;
    target.imgAddDo = null;
    target.tvImageNumDo = null;
    target.llImageNumDo = null;
    target.rlImgDo = null;
    target.llAddImageDo = null;
    target.ivVideoAddDo = null;
    target.tvAddVideoNumDo = null;
    target.llVideoNumDo = null;
    target.ivVideoPlayDo = null;
    target.ivDeleteVideoDo = null;
    target.rlVideoDo = null;
    target.llAddVideoDo = null;
    target.btnCommit = null;
    target.rlBottom = null;

    // Listeners are removed through the stored views, because the activity's matching fields were
    // set to null just above.
    viewLlAddImageDo.setOnClickListener(null);
    viewLlAddImageDo = null;
    viewIvDeleteVideoDo.setOnClickListener(null);
    viewIvDeleteVideoDo = null;
    viewRlVideoDo.setOnClickListener(null);
    viewRlVideoDo = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
