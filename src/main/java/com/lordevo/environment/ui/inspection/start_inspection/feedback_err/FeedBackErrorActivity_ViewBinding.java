/*
 * Wires a FeedBackErrorActivity to its layout. The constructor looks up each required view by id
 * under a root view, casts it to the declared field type and stores it in the activity's field.
 * For the commit button and the two site panels it also attaches a debounced click listener that
 * forwards to the activity's onViewClicked. Those three views are kept in this object so that
 * unbind, which may run only once, can clear every activity field and then detach the listeners.
 */
package com.lordevo.environment.ui.inspection.start_inspection.feedback_err;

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
import com.norvabex.baselib.views.ImageTagLayout;

public class FeedBackErrorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what makes a second unbind call
   * fail.
   */
  private FeedBackErrorActivity target;

  /**
   * Raw references to the three clickable views, kept only so unbind can remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View btnCommitView;

  private View rlSiteView;

  private View rlVideoSiteView;

  @UiThread
  public FeedBackErrorActivity_ViewBinding(FeedBackErrorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackErrorActivity_ViewBinding(final FeedBackErrorActivity target, View source) {
    // Every lookup below is required. With ButterKnife's Utils, a missing id or a view of the
    // wrong class raises an IllegalStateException whose message includes the quoted description
    // string, so a layout change must keep each id and type.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
    target.tv_image_name = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tv_image_name'", TextView.class);
    // The local view is reused for each clickable entry: it is found once, cast into the activity
    // field, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step posted after the previous bound click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the activity tells the source apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
    target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
    target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    rlSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
    target.imgAddSite = Utils.findRequiredViewAsType(source, R.id.img_add_site, "field 'imgAddSite'", ImageView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.llImageNumSite = Utils.findRequiredViewAsType(source, R.id.ll_image_num_site, "field 'llImageNumSite'", LinearLayout.class);
    target.rlImgSite = Utils.findRequiredViewAsType(source, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
    target.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
    target.ivVideoAddSite = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'ivVideoAddSite'", ImageView.class);
    target.tvAddVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num, "field 'tvAddVideoNum'", TextView.class);
    target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_site, "field 'rlVideoSite' and method 'onViewClicked'");
    target.rlVideoSite = Utils.castView(view, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
    rlVideoSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.tv_dep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tv_dep'", TextView.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.rcvErrList = Utils.findRequiredViewAsType(source, R.id.rcv_err_list, "field 'rcvErrList'", RecyclerView.class);
    target.etDetailErr = Utils.findRequiredViewAsType(source, R.id.et_detail_err, "field 'etDetailErr'", EditText.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_point_bz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tv_point_bz'", TextView.class);
    // Bound with the untyped lookup, so any View class at this id is accepted.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.ll_time_user = Utils.findRequiredViewAsType(source, R.id.ll_time_user, "field 'll_time_user'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else, so a repeated
    // call hits the exception at the check instead of clearing twice.
    FeedBackErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivTag = null;
    target.tv_image_name = null;
    target.btnCommit = null;
    target.rlBottom = null;
    target.tvTitle = null;
    target.rcvDynamicContent = null;
    target.rcvDynamicImage = null;
    target.ivSiteShow = null;
    target.rlSite = null;
    target.etSiteDescription = null;
    target.imgAddSite = null;
    target.tvImageNum = null;
    target.llImageNumSite = null;
    target.rlImgSite = null;
    target.llAddImageSite = null;
    target.ivVideoAddSite = null;
    target.tvAddVideoNum = null;
    target.llVideoNumSite = null;
    target.ivVideoPlay = null;
    target.ivDeleteVideo = null;
    target.rlVideoSite = null;
    target.llAddVideoSite = null;
    target.llSiteInfo = null;
    target.tv_dep = null;
    target.tvPointName = null;
    target.rcvErrList = null;
    target.etDetailErr = null;
    target.tv_day = null;
    target.tv_point_bz = null;
    target.view_line_bottom = null;
    target.ll_time_user = null;

    // Listeners are detached through the saved views because the matching activity fields were
    // nulled just above; this drops the listeners' references to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlSiteView.setOnClickListener(null);
    rlSiteView = null;
    rlVideoSiteView.setOnClickListener(null);
    rlVideoSiteView = null;
  }
}
