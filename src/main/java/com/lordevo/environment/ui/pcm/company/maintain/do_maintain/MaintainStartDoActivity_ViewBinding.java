/*
 * Wires MaintainStartDoActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It also attaches a debouncing click
 * listener to nine views, all forwarding to the activity's onViewClicked(View). unbind reverses
 * this by clearing every field and listener; it may run only once, and a second call throws.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.view.View;
import android.widget.Button;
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

public class MaintainStartDoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind, where it also serves as the marker that the bindings were already cleared.
     */
    private MaintainStartDoActivity target;

    /**
     * The clickable views are held here apart from the activity fields, so unbind can still remove
     * their listeners after those fields are set to null; rlVideoView has no activity field at
     * all.
     */
    private View rlHbHeadView;
    private View rlHbSignView;
    private View rlYhHeadView;
    private View rlYhSignView;
    private View ivDeleteHbView;
    private View ivDeleteYhView;
    private View btnCommitView;
    private View ivDeleteVideoView;
    private View rlVideoView;

    @UiThread
    public MaintainStartDoActivity_ViewBinding(MaintainStartDoActivity target) {
        // With the window's decor view as root, every id is searched in the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainStartDoActivity_ViewBinding(final MaintainStartDoActivity target, View source) {
        this.target = target;

        // view is reused as scratch for each clickable view: it is found once, cast into the
        // field, remembered in its own View field here, and given a listener.
        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another class, and the quoted text names the field in the error; findRequiredView and
        // castView below behave the same way.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivHbHead = Utils.findRequiredViewAsType(source, R.id.iv_hb_head, "field 'ivHbHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_hb_head, "field 'rlHbHead' and method 'onViewClicked'");
        target.rlHbHead = Utils.castView(view, R.id.rl_hb_head, "field 'rlHbHead'", RelativeLayout.class);
        rlHbHeadView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same onViewClicked and pass the clicked view, so the
                // id of v is what tells them apart.
                target.onViewClicked(v);
            }
        });
        target.ivHbSign = Utils.findRequiredViewAsType(source, R.id.iv_hb_sign, "field 'ivHbSign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_hb_sign, "field 'rlHbSign' and method 'onViewClicked'");
        target.rlHbSign = Utils.castView(view, R.id.rl_hb_sign, "field 'rlHbSign'", RelativeLayout.class);
        rlHbSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivYhHead = Utils.findRequiredViewAsType(source, R.id.iv_yh_head, "field 'ivYhHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_yh_head, "field 'rlYhHead' and method 'onViewClicked'");
        target.rlYhHead = Utils.castView(view, R.id.rl_yh_head, "field 'rlYhHead'", RelativeLayout.class);
        rlYhHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivYhSign = Utils.findRequiredViewAsType(source, R.id.iv_yh_sign, "field 'ivYhSign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_yh_sign, "field 'rlYhSign' and method 'onViewClicked'");
        target.rlYhSign = Utils.castView(view, R.id.rl_yh_sign, "field 'rlYhSign'", RelativeLayout.class);
        rlYhSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The head and video hint layouts are hidden by the pick callbacks once a file has been
        // chosen.
        target.ll_hb_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_hb_sign_hint, "field 'll_hb_sign_hint'", LinearLayout.class);
        target.ll_hb_head_hint = Utils.findRequiredViewAsType(source, R.id.ll_hb_head_hint, "field 'll_hb_head_hint'", LinearLayout.class);
        // The delete icons are both fields and click targets; HbHeadPickCallback and
        // YhHeadPickCallback make them visible after a pick.
        view = Utils.findRequiredView(source, R.id.iv_delete_hb, "field 'iv_delete_hb' and method 'onViewClicked'");
        target.iv_delete_hb = Utils.castView(view, R.id.iv_delete_hb, "field 'iv_delete_hb'", ImageView.class);
        ivDeleteHbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_yh, "field 'iv_delete_yh' and method 'onViewClicked'");
        target.iv_delete_yh = Utils.castView(view, R.id.iv_delete_yh, "field 'iv_delete_yh'", ImageView.class);
        ivDeleteYhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_yh_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_yh_sign_hint, "field 'll_yh_sign_hint'", LinearLayout.class);
        target.ll_yh_head_hint = Utils.findRequiredViewAsType(source, R.id.ll_yh_head_hint, "field 'll_yh_head_hint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are plain fields with no listener.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.ll_video_hint = Utils.findRequiredViewAsType(source, R.id.ll_video_hint, "field 'll_video_hint'", LinearLayout.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
        target.ll_video_content = Utils.findRequiredViewAsType(source, R.id.ll_video_content, "field 'll_video_content'", LinearLayout.class);
        target.iv_play_video = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'iv_play_video'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'iv_delete_video' and method 'onViewClicked'");
        target.iv_delete_video = Utils.castView(view, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
        ivDeleteVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_video is only a click target: it is found and given a listener but never stored on
        // the activity, so unbind has no field of it to clear.
        view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the fields be cleared after this.target has been nulled.
        MaintainStartDoActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so callers must
        // unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any activity code that reads these view fields sees null.
        target.toolbar = null;
        target.ivHbHead = null;
        target.rlHbHead = null;
        target.ivHbSign = null;
        target.rlHbSign = null;
        target.ivYhHead = null;
        target.rlYhHead = null;
        target.ivYhSign = null;
        target.rlYhSign = null;
        target.ll_hb_sign_hint = null;
        target.ll_hb_head_hint = null;
        target.iv_delete_hb = null;
        target.iv_delete_yh = null;
        target.ll_yh_sign_hint = null;
        target.ll_yh_head_hint = null;
        target.btnCommit = null;
        target.rlBottom = null;
        target.iv_video = null;
        target.ll_video_hint = null;
        target.tvDeviceName = null;
        target.tvTaskName = null;
        target.tvFrequency = null;
        target.tvLastTime = null;
        target.tvPlanTime = null;
        target.ll_video_content = null;
        target.iv_play_video = null;
        target.iv_delete_video = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would keep the views pointing back to the activity.
        rlHbHeadView.setOnClickListener(null);
        rlHbHeadView = null;
        rlHbSignView.setOnClickListener(null);
        rlHbSignView = null;
        rlYhHeadView.setOnClickListener(null);
        rlYhHeadView = null;
        rlYhSignView.setOnClickListener(null);
        rlYhSignView = null;
        ivDeleteHbView.setOnClickListener(null);
        ivDeleteHbView = null;
        ivDeleteYhView.setOnClickListener(null);
        ivDeleteYhView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        ivDeleteVideoView.setOnClickListener(null);
        ivDeleteVideoView = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
    }
}
