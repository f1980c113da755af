/*
 * Connects SelectPointToScanCodeActivity's view fields to the widgets under a root view and routes
 * the clicks of six widgets to the activity's onViewClicked; unbind undoes both. The constructor
 * looks up each id, checks the widget's type and stores it in the matching activity field. For
 * clickable widgets it also keeps the view in a private field of this class. unbind may run once,
 * and after it the activity fields are null and the kept views no longer call back into the
 * activity.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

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
import com.norvabex.baselib.views.ImageTagLayout;
import com.norvabex.baselib.views.ShadowLayout;

public class SelectPointToScanCodeActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null and uses that to detect a second
     * call.
     */
    private SelectPointToScanCodeActivity target;

    /**
     * These are the views that carry click listeners, kept so unbind can remove them. For tv_error
     * and rl_point_name, which have no activity field, these are the only references this code
     * holds.
     */
    private View viewPointName;
    private View viewSite;
    private View viewPatrolImageName;
    private View viewScanCode;
    private View viewVideoSite;
    private View viewError;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * every required lookup fails.
     */
    @UiThread
    public SelectPointToScanCodeActivity_ViewBinding(SelectPointToScanCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException when the id is absent under source, with
     * the description string naming the field or method. The lookup also throws when the widget
     * has another type, so a layout mismatch shows up here on the first bind, not later.
     */
    @UiThread
    public SelectPointToScanCodeActivity_ViewBinding(final SelectPointToScanCodeActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable widget: it is looked up, cast into the
        // activity field, saved in a private field, then given a listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_patrol_image_name, "field 'tv_patrol_image_name' and method 'onViewClicked'");
        target.tv_patrol_image_name = Utils.castView(view, R.id.tv_patrol_image_name, "field 'tv_patrol_image_name'", TextView.class);
        viewPatrolImageName = view;
        // The debounced listeners drop rapid repeat taps, so a double tap reaches onViewClicked
        // once. All six click bindings pass the tapped View to the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
        target.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
        // castView converts the already found view to the field's TextView type, and that same
        // View object is then saved as viewScanCode.
        target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
        viewScanCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both RecyclerViews are only located here; this class sets no adapter or layout manager
        // on them.
        target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
        target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
        target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
        // The rl_site container is both stored as rlSite and clickable, unlike rlImgSite further
        // down, which is only stored.
        view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
        target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
        viewSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
        target.imgAddSite = Utils.findRequiredViewAsType(source, R.id.img_add_site, "field 'imgAddSite'", ImageView.class);
        target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
        target.llImageNumSite = Utils.findRequiredViewAsType(source, R.id.ll_image_num_site, "field 'llImageNumSite'", LinearLayout.class);
        target.rlImgSite = Utils.findRequiredViewAsType(source, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
        target.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
        target.ivVideoAddSite = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'ivVideoAddSite'", ImageView.class);
        target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
        // Taps on rl_video_site go to onViewClicked. ivVideoPlay and ivDeleteVideo are only stored
        // and get no listener here.
        view = Utils.findRequiredView(source, R.id.rl_video_site, "field 'rlVideoSite' and method 'onViewClicked'");
        target.rlVideoSite = Utils.castView(view, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
        viewVideoSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
        target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
        target.ll_point_info = Utils.findRequiredViewAsType(source, R.id.ll_point_info, "field 'll_point_info'", LinearLayout.class);
        // sl_bottom must resolve to the library ShadowLayout type, or the typed lookup throws.
        target.sl_bottom = Utils.findRequiredViewAsType(source, R.id.sl_bottom, "field 'sl_bottom'", ShadowLayout.class);
        target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
        target.tv_add_video_num = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num, "field 'tv_add_video_num'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_point_time = Utils.findRequiredViewAsType(source, R.id.tv_point_time, "field 'tv_point_time'", TextView.class);
        target.tv_point_bz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tv_point_bz'", TextView.class);
        target.tv_plan_dep = Utils.findRequiredViewAsType(source, R.id.tv_plan_dep, "field 'tv_plan_dep'", TextView.class);
        target.tv_info_xj_user = Utils.findRequiredViewAsType(source, R.id.tv_info_xj_user, "field 'tv_info_xj_user'", TextView.class);
        // rl_image_name is stored without a listener, whereas the tv_patrol_image_name view bound
        // first is clickable.
        target.rl_image_name = Utils.findRequiredViewAsType(source, R.id.rl_image_name, "field 'rl_image_name'", RelativeLayout.class);
        target.ll_top_content = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'll_top_content'", LinearLayout.class);
        target.ll_xj_user = Utils.findRequiredViewAsType(source, R.id.ll_xj_user, "field 'll_xj_user'", LinearLayout.class);
        target.ll_point_bottom_xj_user = Utils.findRequiredViewAsType(source, R.id.ll_point_bottom_xj_user, "field 'll_point_bottom_xj_user'", LinearLayout.class);
        target.tv_point_xj_time = Utils.findRequiredViewAsType(source, R.id.tv_point_xj_time, "field 'tv_point_xj_time'", TextView.class);
        // tv_error is bound only for its click: the description names no field, and the activity
        // receives no reference to this view.
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        viewError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_point_name is also bound for its click only; it gets the last listener set, and
        // unbind clears it last.
        view = Utils.findRequiredView(source, R.id.rl_point_name, "method 'onViewClicked'");
        viewPointName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads and clears target before touching anything else, so a second call throws instead of
     * working on a released activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectPointToScanCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each activity field drops the activity's references to its widgets, so the
        // activity must not use these fields after unbind.
        target.toolbar = null;
        target.tv_patrol_image_name = null;
        target.tv_day = null;
        target.tv_plan_name = null;
        target.tv_plan_time = null;
        target.tv_user_name = null;
        target.tv_progress = null;
        target.tv_all_time = null;
        target.ivTag = null;
        target.tvScanCode = null;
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
        target.llVideoNumSite = null;
        target.ivVideoPlay = null;
        target.ivDeleteVideo = null;
        target.rlVideoSite = null;
        target.llAddVideoSite = null;
        target.llSiteInfo = null;
        target.ll_point_info = null;
        target.sl_bottom = null;
        target.tv_point_name = null;
        target.tv_add_video_num = null;
        target.tv_title = null;
        target.tv_point_time = null;
        target.tv_point_bz = null;
        target.tv_plan_dep = null;
        target.tv_info_xj_user = null;
        target.rl_image_name = null;
        target.ll_top_content = null;
        target.ll_xj_user = null;
        target.ll_point_bottom_xj_user = null;
        target.tv_point_xj_time = null;

        // Removing each listener breaks the view's reference to the anonymous listener and,
        // through it, to the activity. The saved views are then released from this binder.
        viewPatrolImageName.setOnClickListener(null);
        viewPatrolImageName = null;
        viewScanCode.setOnClickListener(null);
        viewScanCode = null;
        viewSite.setOnClickListener(null);
        viewSite = null;
        viewVideoSite.setOnClickListener(null);
        viewVideoSite = null;
        viewError.setOnClickListener(null);
        viewError = null;
        viewPointName.setOnClickListener(null);
        viewPointName = null;
    }
}
