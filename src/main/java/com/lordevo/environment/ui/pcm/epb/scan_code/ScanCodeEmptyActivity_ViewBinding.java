/*
 * Binds the toolbar field of ScanCodeEmptyActivity with Butter Knife. The constructor looks up
 * R.id.toolbar under a root view, and unbind clears the field. A second call to unbind throws
 * instead of clearing twice.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ScanCodeEmptyActivity_ViewBinding implements Unbinder {

    private ScanCodeEmptyActivity target;

    @UiThread
    public ScanCodeEmptyActivity_ViewBinding(ScanCodeEmptyActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeEmptyActivity_ViewBinding(ScanCodeEmptyActivity target, View source) {
        this.target = target;

        // Butter Knife throws here if no view with this id exists or it is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeEmptyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field, so any later unbind call hits the null check
        // above.
        this.target = null;

        target.toolbar = null;
    }
}
