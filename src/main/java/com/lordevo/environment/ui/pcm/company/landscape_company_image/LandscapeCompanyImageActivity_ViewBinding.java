/*
 * Fills the activity's three view fields with views found by id, either from the window's decor
 * view or from a given root. findRequiredViewAsType fails if a view is missing or has another
 * type. unbind nulls the fields and may run only once.
 */
package com.lordevo.environment.ui.pcm.company.landscape_company_image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.CompanyHomeImageTagLayout;

public class LandscapeCompanyImageActivity_ViewBinding implements Unbinder {
    private LandscapeCompanyImageActivity target;

    @UiThread
    public LandscapeCompanyImageActivity_ViewBinding(LandscapeCompanyImageActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandscapeCompanyImageActivity_ViewBinding(LandscapeCompanyImageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        target.imageTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'imageTag'", CompanyHomeImageTagLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandscapeCompanyImageActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rcvImage = null;
        target.imageTag = null;
    }
}
