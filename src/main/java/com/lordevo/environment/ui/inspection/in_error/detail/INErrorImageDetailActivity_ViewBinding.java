/*
 * Binds INErrorImageDetailActivity's view fields and click handlers with ButterKnife. The
 * constructor looks up each view by id under a source view, assigns it to the matching field and
 * attaches debounced listeners to the three clickable views, which all forward to onViewClicked.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

import android.view.View;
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lordevo.environment.R;
import com.lordevo.environment.views.INErrorImageTagLayout;
import com.norvabex.baselib.views.ContentScrollView;
import com.norvabex.baselib.views.ScrollLayout;

/**
 * Holds the activity and the three clicked views so unbind can undo exactly what the constructor
 * set up.
 */
public class INErrorImageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees the null and throws.
   */
  private INErrorImageDetailActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View btnToDoView;

  private View pointNameView;

  private View remindView;

  /**
   * The activity's decor view serves as the search root, so every id is looked up in the whole
   * window.
   */
  @UiThread
  public INErrorImageDetailActivity_ViewBinding(INErrorImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, and the quoted
   * description names the field in that error.
   */
  @UiThread
  public INErrorImageDetailActivity_ViewBinding(final INErrorImageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcv_time_error = Utils.findRequiredViewAsType(source, R.id.rcv_time_error, "field 'rcv_time_error'", RecyclerView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", INErrorImageTagLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.tvPointStatus = Utils.findRequiredViewAsType(source, R.id.tv_point_status, "field 'tvPointStatus'", TextView.class);
    target.tvMoreErrInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_err_info, "field 'tvMoreErrInfo'", ExpandableTextView.class);
    // Views that also carry a click handler are found first as plain View, so the listener is
    // attached to the same object that is cast and assigned to the field.
    view = Utils.findRequiredView(source, R.id.btn_to_do, "field 'btnToDo' and method 'onViewClicked'");
    target.btnToDo = Utils.castView(view, R.id.btn_to_do, "field 'btnToDo'", TextView.class);
    btnToDoView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
    // then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScrollChildFirst = Utils.findRequiredViewAsType(source, R.id.ll_scroll_child_first, "field 'llScrollChildFirst'", LinearLayout.class);
    target.scrollChild = Utils.findRequiredViewAsType(source, R.id.scroll_child, "field 'scrollChild'", ContentScrollView.class);
    target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'scrollDownLayout'", ScrollLayout.class);
    target.tv_error_point_num = Utils.findRequiredViewAsType(source, R.id.tv_error_point_num, "field 'tv_error_point_num'", TextView.class);
    target.ll_top_count = Utils.findRequiredViewAsType(source, R.id.ll_top_count, "field 'll_top_count'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_point_name, "field 'rl_point_name' and method 'onViewClicked'");
    target.rl_point_name = Utils.castView(view, R.id.rl_point_name, "field 'rl_point_name'", RelativeLayout.class);
    pointNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_point_name_down = Utils.findRequiredViewAsType(source, R.id.iv_point_name_down, "field 'iv_point_name_down'", ImageView.class);
    target.rl_to_do = Utils.findRequiredViewAsType(source, R.id.rl_to_do, "field 'rl_to_do'", RelativeLayout.class);
    target.ll_rcv_content = Utils.findRequiredViewAsType(source, R.id.ll_rcv_content, "field 'll_rcv_content'", LinearLayout.class);
    target.rl_scroll_body = Utils.findRequiredViewAsType(source, R.id.rl_scroll_body, "field 'rl_scroll_body'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tv_remind' and method 'onViewClicked'");
    target.tv_remind = Utils.castView(view, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    INErrorImageDetailActivity target = this.target;
    // Throwing here makes a second unbind fail loudly instead of touching views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.rcv_time_error = null;
    target.ivTag = null;
    target.llContent = null;
    target.tvPointName = null;
    target.tvPointStatus = null;
    target.tvMoreErrInfo = null;
    target.btnToDo = null;
    target.llScrollChildFirst = null;
    target.scrollChild = null;
    target.scrollDownLayout = null;
    target.tv_error_point_num = null;
    target.ll_top_count = null;
    target.rl_point_name = null;
    target.iv_point_name_down = null;
    target.rl_to_do = null;
    target.ll_rcv_content = null;
    target.rl_scroll_body = null;
    target.tv_remind = null;

    // The listeners are removed so the views no longer hold a reference back to the activity after
    // unbinding.
    btnToDoView.setOnClickListener(null);
    btnToDoView = null;
    pointNameView.setOnClickListener(null);
    pointNameView = null;
    remindView.setOnClickListener(null);
    remindView = null;
  }
}
