/*
 * Binds the views of the landscape inspection-point detail screen to fields of
 * INPointCheckDetailLandcapeActivity and wires up its clickable areas. The constructor finds each
 * view by resource id under a root view and assigns it to the matching activity field. It also
 * attaches debounced click listeners to the site and video-site containers, and both forward to
 * the activity's onViewClicked(View). unbind() undoes this: it nulls every bound field, detaches
 * both listeners, and may be called only once per binding.
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import android.view.View;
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

public class INPointCheckDetailLandcapeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private INPointCheckDetailLandcapeActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the site container; rlVideoSiteView
   * below does the same for the video container.
   */
  private View rlSiteView;

  private View rlVideoSiteView;

  @UiThread
  public INPointCheckDetailLandcapeActivity_ViewBinding(INPointCheckDetailLandcapeActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INPointCheckDetailLandcapeActivity_ViewBinding(final INPointCheckDetailLandcapeActivity target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener, so each is looked up
    // once, cast, and stored.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
    target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
    target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
    // Looked up untyped first so the same instance can be cast into the rlSite field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    rlSiteView = view;
    // The listener is debounced: after one tap is delivered, further taps are ignored until the
    // main thread runs the re-enable step, so a quick double tap calls onViewClicked only once.
    // The clicked view is passed on so the activity can tell this container from the video one by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
    target.tvSiteFjMs = Utils.findRequiredViewAsType(source, R.id.tv_site_fj_ms, "field 'tvSiteFjMs'", TextView.class);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.ll_no_check = Utils.findRequiredViewAsType(source, R.id.ll_no_check, "field 'll_no_check'", LinearLayout.class);
    target.tvPointBz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tvPointBz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INPointCheckDetailLandcapeActivity target = this.target;
    // Guards against a double unbind. target is cleared before the fields, so this check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives them.
    target.tvName = null;
    target.toolbar = null;
    target.tvDeptName = null;
    target.tvPeopleName = null;
    target.tvUseTime = null;
    target.tvTime = null;
    target.rcvDynamicContent = null;
    target.rcvDynamicImage = null;
    target.ivSiteShow = null;
    target.rlSite = null;
    target.etSiteDescription = null;
    target.tvSiteFjMs = null;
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
    target.ll_check = null;
    target.ll_no_check = null;
    target.tvPointBz = null;

    // Listeners are detached last. Each one captures target, so leaving them in place would keep
    // the activity reachable from the views.
    rlSiteView.setOnClickListener(null);
    rlSiteView = null;
    rlVideoSiteView.setOnClickListener(null);
    rlVideoSiteView = null;
  }
}
