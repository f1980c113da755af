/*
 * Binds SelectSysActivity's toolbar and two marker images, sends clicks on both cards to
 * onViewClicked, and undoes all of it on unbind. The two-argument constructor looks views up under
 * a given root, and the one-argument form passes the window's decor view.
 */
package com.lordevo.environment.ui.common.select_sys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class SelectSysActivity_ViewBinding implements Unbinder {
    private SelectSysActivity target;

    /**
     * The card views are kept so unbind can remove the click listeners set on them.
     */
    private View cardYdView;
    private View cardXjView;

    @UiThread
    public SelectSysActivity_ViewBinding(SelectSysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSysActivity_ViewBinding(final SelectSysActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivXjYd = Utils.findRequiredViewAsType(source, R.id.iv_xj_yd, "field 'ivXjYd'", ImageView.class);
        target.ivXjDq = Utils.findRequiredViewAsType(source, R.id.iv_xj_dq, "field 'ivXjDq'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_yd, "method 'onViewClicked'");
        cardYdView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, and onViewClicked adds its
        // own isFastDoubleClick check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_xj, "method 'onViewClicked'");
        cardXjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSysActivity target = this.target;
        // A second unbind throws. Otherwise the fields are nulled and both listeners detached, so
        // the cards no longer call back into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivXjYd = null;
        target.ivXjDq = null;

        cardYdView.setOnClickListener(null);
        cardYdView = null;
        cardXjView.setOnClickListener(null);
        cardXjView = null;
    }
}
