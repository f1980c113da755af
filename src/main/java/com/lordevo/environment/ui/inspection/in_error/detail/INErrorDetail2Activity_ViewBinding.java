/*
 * Binds the views of an error-detail screen's layout to fields of an INErrorDetail2Activity using
 * ButterKnife's helper calls, and later releases them. The constructor looks up each id under a
 * root view and stores the result in the matching activity field. Three RelativeLayouts also get
 * debouncing click listeners that send clicks to activity.onViewClicked. The binding also keeps
 * its own references to those three views. unbind must run once, after binding, to null every
 * activity field and detach the listeners; a second call throws.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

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

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views are torn
 * down, typically in onDestroy.
 */
public class INErrorDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Bound target; set in the constructor and cleared first in unbind, so a null value means the
     * bindings were already released.
     */
    private INErrorDetail2Activity activity;

    /**
     * Kept apart from the activity's rlSite field because unbind nulls that field before it
     * detaches the listener from this view.
     */
    private View rlSiteView;
    private View rlVideoSiteView;
    private View rlVideoDoView;

    @UiThread
    public INErrorDetail2Activity_ViewBinding(INErrorDetail2Activity activity) {
        // Uses the window's decor view as the search root so any id in the activity's content is
        // found; call this after setContentView, or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public INErrorDetail2Activity_ViewBinding(final INErrorDetail2Activity activity, View source) {
        // Stored before any lookup, so even if a required view is missing partway, this binding
        // still refers to the activity.
        this.activity = activity;
        // findRequiredViewAsType fails with an exception quoting the description string when the
        // id is absent or the view is not of the given class, so a layout change surfaces here at
        // bind time rather than later as a null field.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
        activity.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
        activity.llDep = Utils.findRequiredViewAsType(source, R.id.ll_dep, "field 'llDep'", LinearLayout.class);
        activity.tv_xj_user_name = Utils.findRequiredViewAsType(source, R.id.tv_xj_user_name, "field 'tv_xj_user_name'", TextView.class);
        activity.tvPointTime = Utils.findRequiredViewAsType(source, R.id.tv_point_time, "field 'tvPointTime'", TextView.class);
        activity.llOkTimeU = Utils.findRequiredViewAsType(source, R.id.ll_ok_time_u, "field 'llOkTimeU'", LinearLayout.class);
        activity.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
        activity.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
        activity.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
        // Found as a plain View first because the same instance serves two uses: it is cast into
        // the rlSite field and it receives a click listener.
        View rlSiteView = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout; the description names only the
        // field because the type check applies only to that field.
        activity.rlSite = Utils.castView(rlSiteView, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
        this.rlSiteView = rlSiteView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on this layout
        // reaches onViewClicked only once.
        rlSiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view on so the single onViewClicked method can tell rl_site,
                // rl_video_site and rl_video_do apart, for example by id.
                activity.onViewClicked(view);
            }
        });

        // Remaining site-section views are bound only as fields; they get no listener here, so any
        // clicks on them must be wired by the activity itself.
        activity.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
        activity.tvSiteFjMs = Utils.findRequiredViewAsType(source, R.id.tv_site_fj_ms, "field 'tvSiteFjMs'", TextView.class);
        activity.imgAddSite = Utils.findRequiredViewAsType(source, R.id.img_add_site, "field 'imgAddSite'", ImageView.class);
        activity.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
        activity.llImageNumSite = Utils.findRequiredViewAsType(source, R.id.ll_image_num_site, "field 'llImageNumSite'", LinearLayout.class);
        activity.rlImgSite = Utils.findRequiredViewAsType(source, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
        activity.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
        activity.ivVideoAddSite = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'ivVideoAddSite'", ImageView.class);
        activity.tvAddVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num, "field 'tvAddVideoNum'", TextView.class);
        activity.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
        activity.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        activity.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
        // The video row follows the same find, cast, store, and listen sequence as rl_site, and
        // shares the same onViewClicked target.
        View rlVideoSiteView = Utils.findRequiredView(source, R.id.rl_video_site, "field 'rlVideoSite' and method 'onViewClicked'");
        activity.rlVideoSite = Utils.castView(rlVideoSiteView, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
        this.rlVideoSiteView = rlVideoSiteView;
        rlVideoSiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        activity.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
        activity.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
        activity.tvPointBz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tvPointBz'", TextView.class);
        activity.etDoContent = Utils.findRequiredViewAsType(source, R.id.et_do_content, "field 'etDoContent'", EditText.class);
        activity.tvDoFjMs = Utils.findRequiredViewAsType(source, R.id.tv_do_fj_ms, "field 'tvDoFjMs'", TextView.class);
        activity.imgAddDo = Utils.findRequiredViewAsType(source, R.id.img_add_do, "field 'imgAddDo'", ImageView.class);
        activity.tv_image_num_do = Utils.findRequiredViewAsType(source, R.id.tv_image_num_do, "field 'tv_image_num_do'", TextView.class);
        activity.ll_image_num_do = Utils.findRequiredViewAsType(source, R.id.ll_image_num_do, "field 'll_image_num_do'", LinearLayout.class);
        activity.rlImgDo = Utils.findRequiredViewAsType(source, R.id.rl_img_do, "field 'rlImgDo'", RelativeLayout.class);
        activity.llAddImageDo = Utils.findRequiredViewAsType(source, R.id.ll_add_image_do, "field 'llAddImageDo'", LinearLayout.class);
        activity.iv_video_add_do = Utils.findRequiredViewAsType(source, R.id.iv_video_add_do, "field 'iv_video_add_do'", ImageView.class);
        activity.tv_add_video_num_do = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num_do, "field 'tv_add_video_num_do'", TextView.class);
        activity.llVideoNumDo = Utils.findRequiredViewAsType(source, R.id.ll_video_num_do, "field 'llVideoNumDo'", LinearLayout.class);
        activity.iv_video_play_do = Utils.findRequiredViewAsType(source, R.id.iv_video_play_do, "field 'iv_video_play_do'", ImageView.class);
        activity.iv_delete_video_do = Utils.findRequiredViewAsType(source, R.id.iv_delete_video_do, "field 'iv_delete_video_do'", ImageView.class);
        // Third and last clickable view; unbind must detach exactly these three listeners, so
        // adding a new clickable view here needs a matching field and cleanup below.
        View rlVideoDoView = Utils.findRequiredView(source, R.id.rl_video_do, "field 'rl_video_do' and method 'onViewClicked'");
        activity.rl_video_do = Utils.castView(rlVideoDoView, R.id.rl_video_do, "field 'rl_video_do'", RelativeLayout.class);
        this.rlVideoDoView = rlVideoDoView;
        rlVideoDoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        activity.ll_add_video_do = Utils.findRequiredViewAsType(source, R.id.ll_add_video_do, "field 'll_add_video_do'", LinearLayout.class);
        activity.ll_do_body = Utils.findRequiredViewAsType(source, R.id.ll_do_body, "field 'll_do_body'", LinearLayout.class);
        activity.ll_do_info = Utils.findRequiredViewAsType(source, R.id.ll_do_info, "field 'll_do_info'", LinearLayout.class);
        activity.ll_err_content_body = Utils.findRequiredViewAsType(source, R.id.ll_err_content_body, "field 'll_err_content_body'", LinearLayout.class);
        activity.tv_do_user = Utils.findRequiredViewAsType(source, R.id.tv_do_user, "field 'tv_do_user'", TextView.class);
        activity.tv_do_time = Utils.findRequiredViewAsType(source, R.id.tv_do_time, "field 'tv_do_time'", TextView.class);
        activity.tvPointStatus = Utils.findRequiredViewAsType(source, R.id.tv_point_status, "field 'tvPointStatus'", TextView.class);
        activity.tv_do_content = Utils.findRequiredViewAsType(source, R.id.tv_do_content, "field 'tv_do_content'", TextView.class);
        activity.tv_err_time = Utils.findRequiredViewAsType(source, R.id.tv_err_time, "field 'tv_err_time'", TextView.class);
        activity.ll_do_content = Utils.findRequiredViewAsType(source, R.id.ll_do_content, "field 'll_do_content'", LinearLayout.class);
        // Bound with findRequiredView and no cast, so any View subclass with this id is accepted.
        activity.view_dep_line = Utils.findRequiredView(source, R.id.view_dep_line, "field 'view_dep_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        INErrorDetail2Activity target = this.activity;
        // Guards against double release: the first call nulls activity, so a repeated call lands
        // here instead of clearing the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so the guard above trips on any later call, even though the
        // view fields are still reset below.
        this.activity = null;
        // Nulling each field stops the activity from holding views after unbind; the activity must
        // not touch these fields afterwards, as they read null.
        target.toolbar = null;
        target.tvPointName = null;
        target.tvDepName = null;
        target.llDep = null;
        target.tv_xj_user_name = null;
        target.tvPointTime = null;
        target.llOkTimeU = null;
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
        target.tvPointBz = null;
        target.etDoContent = null;
        target.tvDoFjMs = null;
        target.imgAddDo = null;
        target.tv_image_num_do = null;
        target.ll_image_num_do = null;
        target.rlImgDo = null;
        target.llAddImageDo = null;
        target.iv_video_add_do = null;
        target.tv_add_video_num_do = null;
        target.llVideoNumDo = null;
        target.iv_video_play_do = null;
        target.iv_delete_video_do = null;
        target.rl_video_do = null;
        target.ll_add_video_do = null;
        target.ll_do_body = null;
        target.ll_do_info = null;
        target.ll_err_content_body = null;
        target.tv_do_user = null;
        target.tv_do_time = null;
        target.tvPointStatus = null;
        target.tv_do_content = null;
        target.tv_err_time = null;
        target.ll_do_content = null;
        target.view_dep_line = null;

        // Each anonymous listener captured the activity, so removing it stops these views from
        // keeping the activity reachable. The saved view fields are used because the activity's
        // own fields are already null by this point.
        rlSiteView.setOnClickListener(null);
        this.rlSiteView = null;
        rlVideoSiteView.setOnClickListener(null);
        this.rlVideoSiteView = null;
        rlVideoDoView.setOnClickListener(null);
        this.rlVideoDoView = null;
    }
}
