/*
 * Connects StartInspectionActivity's widget fields to a root view and sends the clicks of five
 * widgets, including the commit button, to the activity's onViewClicked; unbind reverses both.
 * Construction looks up each id, type-checks it and assigns the activity field. For clickable
 * widgets it also saves the view here and gives it a debounced listener. After unbind the activity
 * fields are null and the listeners are removed, and a second unbind throws.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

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

public class StartInspectionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binder as already used.
     */
    private StartInspectionActivity target;

    /**
     * These clickable views are kept for unbind. viewSite is the only reference to rl_site, which
     * has no activity field.
     */
    private View viewImgSite;
    private View viewSite;
    private View viewDeleteVideo;
    private View viewCommit;
    private View viewVideoSite;

    /**
     * Uses the window's decor view as the root, so the content view must be set before this
     * constructor runs.
     */
    @UiThread
    public StartInspectionActivity_ViewBinding(StartInspectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id that is missing under source, or bound to a different widget class, makes the lookup
     * throw IllegalStateException with the description string naming the field. A mismatch
     * therefore surfaces at the first bind, not at first use.
     */
    @UiThread
    public StartInspectionActivity_ViewBinding(final StartInspectionActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
        target.imgAddSite = Utils.findRequiredViewAsType(source, R.id.img_add_site, "field 'imgAddSite'", ImageView.class);
        target.llImageNumSite = Utils.findRequiredViewAsType(source, R.id.ll_image_num_site, "field 'llImageNumSite'", LinearLayout.class);
        // rl_img_site is clickable here, while the SelectPointToScanCode binding only stores it.
        // Taps pass the container View to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_img_site, "field 'rlImgSite' and method 'onViewClicked'");
        target.rlImgSite = Utils.castView(view, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
        viewImgSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
        target.iv_video_add_site = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'iv_video_add_site'", ImageView.class);
        target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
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
        // The commit button's debounced listener drops quick repeat taps, so one double tap yields
        // one onViewClicked call.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // rlBottom and the single-use-time views are only stored; no listener is set on them.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tv_single_use_time = Utils.findRequiredViewAsType(source, R.id.tv_single_use_time, "field 'tv_single_use_time'", TextView.class);
        target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
        target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);

        // The delete icon gets its own listener, separate from the rl_video_site container's, so
        // both reach onViewClicked with different View arguments.
        view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'iv_delete_video' and method 'onViewClicked'");
        target.iv_delete_video = Utils.castView(view, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
        viewDeleteVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_video_play is only stored, and this class sets no listener on it.
        target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
        target.rcv_dynamic_content = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcv_dynamic_content'", RecyclerView.class);
        target.rcv_dynamic_image = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcv_dynamic_image'", RecyclerView.class);
        target.et_site_description = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'et_site_description'", EditText.class);
        target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_point_bz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tv_point_bz'", TextView.class);
        target.tv_site_bt = Utils.findRequiredViewAsType(source, R.id.tv_site_bt, "field 'tv_site_bt'", TextView.class);
        target.ll_single_use_time = Utils.findRequiredViewAsType(source, R.id.ll_single_use_time, "field 'll_single_use_time'", LinearLayout.class);
        // view_line_bottom is held as a plain View, so a widget of any class satisfies this
        // lookup.
        target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
        // rl_site is bound for its click only, and the description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_site, "method 'onViewClicked'");
        viewSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads and clears target first, so a repeated call throws instead of nulling the fields a
     * second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        StartInspectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means the activity no longer holds its widgets, so it must
        // not use them after this call.
        target.toolbar = null;
        target.ivTag = null;
        target.imgAddSite = null;
        target.llImageNumSite = null;
        target.rlImgSite = null;
        target.llAddImageSite = null;
        target.iv_video_add_site = null;
        target.llVideoNumSite = null;
        target.rlVideoSite = null;
        target.llAddVideoSite = null;
        target.btnCommit = null;
        target.rlBottom = null;
        target.tv_single_use_time = null;
        target.ivSiteShow = null;
        target.llSiteInfo = null;
        target.iv_delete_video = null;
        target.iv_video_play = null;
        target.rcv_dynamic_content = null;
        target.rcv_dynamic_image = null;
        target.et_site_description = null;
        target.tv_image_num = null;
        target.tv_title = null;
        target.tv_point_bz = null;
        target.tv_site_bt = null;
        target.ll_single_use_time = null;
        target.view_line_bottom = null;

        // Each saved view drops its listener, so the view no longer references the anonymous
        // listener or, through it, the activity. The saved views are then released.
        viewImgSite.setOnClickListener(null);
        viewImgSite = null;
        viewVideoSite.setOnClickListener(null);
        viewVideoSite = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewDeleteVideo.setOnClickListener(null);
        viewDeleteVideo = null;
        viewSite.setOnClickListener(null);
        viewSite = null;
    }
}
