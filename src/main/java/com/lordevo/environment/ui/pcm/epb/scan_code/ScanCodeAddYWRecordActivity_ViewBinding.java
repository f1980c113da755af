/*
 * Connects the views of the ScanCodeAddYWRecordActivity layout to the activity's fields and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up each view by id
 * under a root view and stores it on the target. It also keeps the four clickable views in private
 * fields so that unbind can detach their listeners later. unbind clears every field the
 * constructor set and may be called only once per binding.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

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

public class ScanCodeAddYWRecordActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ScanCodeAddYWRecordActivity target;

    @UiThread
    public ScanCodeAddYWRecordActivity_ViewBinding(ScanCodeAddYWRecordActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is missing from the layout, or the view is not of
     * the stated class, the lookup fails with an error naming the field from its description
     * string. A layout change that drops or retypes one of these views therefore breaks
     * construction.
     */
    @UiThread
    public ScanCodeAddYWRecordActivity_ViewBinding(ScanCodeAddYWRecordActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ywlx, "field 'tv_ywlx' and method 'onViewClicked'");
        target.tv_ywlx = Utils.castView(view, R.id.tv_ywlx, "field 'tv_ywlx'", TextView.class);
        // Kept so that unbind can remove this listener; tv_gzyy, rl_img_add and btn_commit follow
        // the same pattern below.
        ywlxClickView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked. All four
        // sources share that one method, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_line_list_content = Utils.findRequiredViewAsType(source, R.id.ll_line_list_content, "field 'll_line_list_content'", LinearLayout.class);
        target.et_ywnr_jjfa = Utils.findRequiredViewAsType(source, R.id.et_ywnr_jjfa, "field 'et_ywnr_jjfa'", EditText.class);
        target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
        target.ll_gz_content = Utils.findRequiredViewAsType(source, R.id.ll_gz_content, "field 'll_gz_content'", LinearLayout.class);
        target.ll_ywnr_jjfa = Utils.findRequiredViewAsType(source, R.id.ll_ywnr_jjfa, "field 'll_ywnr_jjfa'", LinearLayout.class);
        target.tv_ywnr_jjfa = Utils.findRequiredViewAsType(source, R.id.tv_ywnr_jjfa, "field 'tv_ywnr_jjfa'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gzyy, "field 'tv_gzyy' and method 'onViewClicked'");
        target.tv_gzyy = Utils.castView(view, R.id.tv_gzyy, "field 'tv_gzyy'", TextView.class);
        gzyyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_fj_red = Utils.findRequiredViewAsType(source, R.id.tv_fj_red, "field 'tv_fj_red'", TextView.class);
        target.et_gznr = Utils.findRequiredViewAsType(source, R.id.et_gznr, "field 'et_gznr'", EditText.class);
        target.ivImageAdd = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
        target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
        target.llImageNum = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'llImageNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
        target.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
        imgAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
        // btn_commit is bound only for its click and gets no field on the activity, so its only
        // reference is commitClickView.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        commitClickView = view;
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
        ScanCodeAddYWRecordActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used, while the remaining steps work on the
        // local copy.
        this.target = null;

        target.toolbar = null;
        target.tv_ywlx = null;
        target.ll_line_list_content = null;
        target.et_ywnr_jjfa = null;
        target.rcv_list = null;
        target.ll_gz_content = null;
        target.ll_ywnr_jjfa = null;
        target.tv_ywnr_jjfa = null;
        target.tv_gzyy = null;
        target.tv_fj_red = null;
        target.et_gznr = null;
        target.ivImageAdd = null;
        target.tvImageNum = null;
        target.llImageNum = null;
        target.rlImgAdd = null;
        target.llAddImage = null;

        // Detaching the listeners means the views no longer reach the activity through the
        // anonymous listener classes created in the constructor.
        ywlxClickView.setOnClickListener(null);
        ywlxClickView = null;
        gzyyClickView.setOnClickListener(null);
        gzyyClickView = null;
        imgAddClickView.setOnClickListener(null);
        imgAddClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }

    /**
     * Clickable views recorded by the constructor. Each is set before unbind can run, so unbind
     * dereferences them without null checks.
     */
    private View ywlxClickView;
    private View gzyyClickView;
    private View imgAddClickView;
    private View commitClickView;
}
