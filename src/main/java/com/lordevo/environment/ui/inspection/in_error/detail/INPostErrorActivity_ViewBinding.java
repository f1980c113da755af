/*
 * Looks up each view of an INPostErrorActivity layout by id and stores it in the activity's
 * fields, failing fast when a required id is absent. Six of those views also get click listeners
 * that all forward to the activity's single onViewClicked handler, which has to tell them apart by
 * the clicked view. The binding keeps its own reference to the activity and to each clickable
 * view, so that unbind can later null every field and detach every listener. It must be unbound at
 * most once.
 */
package com.lordevo.environment.ui.inspection.in_error.detail;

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

/**
 * The lifecycle is only two steps: the constructor binds, and unbind releases. A released instance
 * cannot be bound again.
 */
public class INPostErrorActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects a second
     * call.
     */
    private INPostErrorActivity target;
    /**
     * Each of these fields holds the raw View that got a click listener. They are kept apart from
     * the activity's typed fields because unbind nulls those fields first and still needs these
     * views to remove the listeners.
     */
    private View viewBtnCommit;
    private View viewRlSite;
    private View viewRlVideoSite;
    private View viewRlImgDo;
    private View viewRlVideoDo;
    private View viewIvDeleteVideoDo;

    @UiThread
    public INPostErrorActivity_ViewBinding(INPostErrorActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window, toolbar included. The activity's content view must already be set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds everything eagerly. If an id is missing or a view has the wrong class, Butter Knife
     * throws IllegalStateException naming the field from the description text, and fields bound
     * before that point stay assigned.
     */
    @UiThread
    public INPostErrorActivity_ViewBinding(final INPostErrorActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds a view by id and casts it to the given class. The
        // quoted text appears only in the exception message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_image_name = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tv_image_name'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
        target.tvShifts = Utils.findRequiredViewAsType(source, R.id.tv_shifts, "field 'tvShifts'", TextView.class);
        target.tvDealName = Utils.findRequiredViewAsType(source, R.id.tv_deal_name, "field 'tvDealName'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
        target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Clickable views are bound in two steps. findRequiredView returns an untyped View, which
        // can be stored and given a listener, and castView then checks it against the field's
        // type.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        // Kept for unbind, which nulls target.btnCommit before it detaches this listener.
        viewBtnCommit = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners pass the clicked view to the same handler, so onViewClicked
                // must branch on v's id.
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
        target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
        target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
        // The local variable is reused for each clickable view. Each value is copied into its own
        // field before the next reassignment; otherwise unbind could not reach the earlier
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
        target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
        viewRlSite = view;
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
        target.tvAddVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num, "field 'tvAddVideoNum'", TextView.class);
        target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_video_site, "field 'rlVideoSite' and method 'onViewClicked'");
        target.rlVideoSite = Utils.castView(view, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
        viewRlVideoSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
        target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
        target.etDoContent = Utils.findRequiredViewAsType(source, R.id.et_do_content, "field 'etDoContent'", EditText.class);
        target.imgAddDo = Utils.findRequiredViewAsType(source, R.id.img_add_do, "field 'imgAddDo'", ImageView.class);
        target.llImageNumDo = Utils.findRequiredViewAsType(source, R.id.ll_image_num_do, "field 'llImageNumDo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_img_do, "field 'rlImgDo' and method 'onViewClicked'");
        target.rlImgDo = Utils.castView(view, R.id.rl_img_do, "field 'rlImgDo'", RelativeLayout.class);
        viewRlImgDo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddImageDo = Utils.findRequiredViewAsType(source, R.id.ll_add_image_do, "field 'llAddImageDo'", LinearLayout.class);
        target.llVideoNumDo = Utils.findRequiredViewAsType(source, R.id.ll_video_num_do, "field 'llVideoNumDo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_video_do, "field 'rlVideoDo' and method 'onViewClicked'");
        target.rlVideoDo = Utils.castView(view, R.id.rl_video_do, "field 'rlVideoDo'", RelativeLayout.class);
        viewRlVideoDo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddVideoDo = Utils.findRequiredViewAsType(source, R.id.ll_add_video_do, "field 'llAddVideoDo'", LinearLayout.class);
        // The description names the field exactly as the activity declares it, so an error for a
        // missing id points at the right field.
        view = Utils.findRequiredView(source, R.id.iv_delete_video_do, "field 'iv_delete_video_do' and method 'onViewClicked'");
        target.iv_delete_video_do = Utils.castView(view, R.id.iv_delete_video_do, "field 'iv_delete_video_do'", ImageView.class);
        viewIvDeleteVideoDo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_video_play_do = Utils.findRequiredViewAsType(source, R.id.iv_video_play_do, "field 'iv_video_play_do'", ImageView.class);
        target.iv_video_add_do = Utils.findRequiredViewAsType(source, R.id.iv_video_add_do, "field 'iv_video_add_do'", ImageView.class);
        target.tv_image_num_do = Utils.findRequiredViewAsType(source, R.id.tv_image_num_do, "field 'tv_image_num_do'", TextView.class);
        target.tv_add_video_num_do = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num_do, "field 'tv_add_video_num_do'", TextView.class);
        target.tv_point_time = Utils.findRequiredViewAsType(source, R.id.tv_point_time, "field 'tv_point_time'", TextView.class);
        target.tv_site_fj_ms = Utils.findRequiredViewAsType(source, R.id.tv_site_fj_ms, "field 'tv_site_fj_ms'", TextView.class);
        // These two are kept as plain View, so no cast is made and a view of any class with these
        // ids is accepted.
        target.view_tag_line = Utils.findRequiredView(source, R.id.view_tag_line, "field 'view_tag_line'");
        target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    }

    /**
     * CallSuper makes a subclass that overrides unbind call this version; otherwise its fields and
     * listeners would stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the check so the field can be cleared first, marking the
        // binding as released while the nulling below runs.
        INPostErrorActivity target = this.target;
        // A second call fails here instead of touching views that may already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no views, and any activity code that reads these fields
        // gets null.
        target.toolbar = null;
        target.tv_image_name = null;
        target.tvTime = null;
        target.tvPlan = null;
        target.tvShifts = null;
        target.tvDealName = null;
        target.tvDealTime = null;
        target.ivStatus = null;
        target.ivTag = null;
        target.tv_point_name = null;
        target.tv_title = null;
        target.btnCommit = null;
        target.rlBottom = null;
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
        target.etDoContent = null;
        target.imgAddDo = null;
        target.llImageNumDo = null;
        target.rlImgDo = null;
        target.llAddImageDo = null;
        target.llVideoNumDo = null;
        target.rlVideoDo = null;
        target.llAddVideoDo = null;
        target.iv_delete_video_do = null;
        target.iv_video_play_do = null;
        target.iv_video_add_do = null;
        target.tv_image_num_do = null;
        target.tv_add_video_num_do = null;
        target.tv_point_time = null;
        target.tv_site_fj_ms = null;
        target.view_tag_line = null;
        target.view_line_bottom = null;

        // Listeners are removed through the stored views, because the activity's fields are
        // already null. This also drops each listener's reference to the activity.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewRlSite.setOnClickListener(null);
        viewRlSite = null;
        viewRlVideoSite.setOnClickListener(null);
        viewRlVideoSite = null;
        viewRlImgDo.setOnClickListener(null);
        viewRlImgDo = null;
        viewRlVideoDo.setOnClickListener(null);
        viewRlVideoDo = null;
        viewIvDeleteVideoDo.setOnClickListener(null);
        viewIvDeleteVideoDo = null;
    }
}
