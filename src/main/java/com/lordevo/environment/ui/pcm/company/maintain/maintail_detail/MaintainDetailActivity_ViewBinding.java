/*
 * Connects MaintainDetailActivity's annotated fields and click method to views from its layout and
 * later disconnects them. The constructor looks up each view by id under a root view, assigns it
 * to the activity's field, and for the five clickable containers keeps the view and installs a
 * listener that forwards to onViewClicked. unbind reverses this: it clears every field, removes
 * the five listeners and drops its reference to the activity, and may be called only once.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintail_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class MaintainDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here is how a second unbind is detected.
     */
    private MaintainDetailActivity target;

    /**
     * The five container views are kept separately so unbind can remove their listeners even after
     * the activity's own fields are cleared.
     */
    private View rlVideoView;
    private View rlHbHeadView;
    private View rlHbSignView;
    private View rlYhHeadView;
    private View rlYhSignView;

    @UiThread
    public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target) {
        // Binding an activity uses its window's decor view as the root, so every id is searched
        // across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainDetailActivity_ViewBinding(final MaintainDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under the root or the view is not of
        // the given class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        View view;
        // findRequiredView and castView are split here because the same view is both stored in a
        // field and given a click listener; the description names both uses so a missing view
        // reports each.
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
        target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        rlVideoView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a quick
        // double tap runs onViewClicked once; the activity tells the five sources apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivHbHead = Utils.findRequiredViewAsType(source, R.id.iv_hb_head, "field 'ivHbHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_hb_head, "field 'rlHbHead' and method 'onViewClicked'");
        target.rlHbHead = Utils.castView(view, R.id.rl_hb_head, "field 'rlHbHead'", RelativeLayout.class);
        rlHbHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivHbSign = Utils.findRequiredViewAsType(source, R.id.iv_hb_sign, "field 'ivHbSign'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.rl_hb_sign, "field 'rlHbSign' and method 'onViewClicked'");
        target.rlHbSign = Utils.castView(view, R.id.rl_hb_sign, "field 'rlHbSign'", RelativeLayout.class);
        rlHbSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivYhHead = Utils.findRequiredViewAsType(source, R.id.iv_yh_head, "field 'ivYhHead'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.rl_yh_head, "field 'rlYhHead' and method 'onViewClicked'");
        target.rlYhHead = Utils.castView(view, R.id.rl_yh_head, "field 'rlYhHead'", RelativeLayout.class);
        rlYhHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivYhSign = Utils.findRequiredViewAsType(source, R.id.iv_yh_sign, "field 'ivYhSign'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.rl_yh_sign, "field 'rlYhSign' and method 'onViewClicked'");
        target.rlYhSign = Utils.castView(view, R.id.rl_yh_sign, "field 'rlYhSign'", RelativeLayout.class);
        rlYhSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
        target.tv_real_time = Utils.findRequiredViewAsType(source, R.id.tv_real_time, "field 'tv_real_time'", TextView.class);
        target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
        target.llVideoContent = Utils.findRequiredViewAsType(source, R.id.ll_video_content, "field 'llVideoContent'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainDetailActivity target = this.target;
        // A second call fails fast instead of clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; any use of these fields
        // after unbind meets null.
        target.toolbar = null;
        target.ivVideo = null;
        target.rlVideo = null;
        target.ivHbHead = null;
        target.rlHbHead = null;
        target.ivHbSign = null;
        target.rlHbSign = null;
        target.ivYhHead = null;
        target.rlYhHead = null;
        target.ivYhSign = null;
        target.rlYhSign = null;
        target.tvName = null;
        target.tvTaskName = null;
        target.tvFrequency = null;
        target.tv_real_time = null;
        target.tvPlanTime = null;
        target.llVideoContent = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous listener.
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
        rlHbHeadView.setOnClickListener(null);
        rlHbHeadView = null;
        rlHbSignView.setOnClickListener(null);
        rlHbSignView = null;
        rlYhHeadView.setOnClickListener(null);
        rlYhHeadView = null;
        rlYhSignView.setOnClickListener(null);
        rlYhSignView = null;

    }
}
