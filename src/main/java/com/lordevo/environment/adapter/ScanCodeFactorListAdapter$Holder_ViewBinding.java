/*
 * Binds the seven view fields of a ScanCodeFactorListAdapter.Holder to views found by id in its
 * row view, and clears them again in unbind. The constructor fills every field at once, so the row
 * layout must contain each id, and unbind may run only once per binding.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ScanCodeFactorListAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled; it becomes null once unbind has run, which is how a
     * second unbind call is detected.
     */
    private ScanCodeFactorListAdapter.Holder target;

    @UiThread
    public ScanCodeFactorListAdapter$Holder_ViewBinding(ScanCodeFactorListAdapter.Holder holder, View view) {
        this.target = holder;
        // Each lookup throws an error naming the field if its id is absent from the row, so a
        // layout change that drops an id fails here at bind time rather than later.
        holder.view_line = Utils.findRequiredView(view, R.id.view_line, "field 'view_line'");
        holder.view_line1 = Utils.findRequiredView(view, R.id.view_line1, "field 'view_line1'");
        holder.tv_avalue = Utils.findRequiredViewAsType(view, R.id.tv_avalue, "field 'tv_avalue'", TextView.class);
        holder.tv_bname = Utils.findRequiredViewAsType(view, R.id.tv_bname, "field 'tv_bname'", TextView.class);
        holder.tv_aname = Utils.findRequiredViewAsType(view, R.id.tv_aname, "field 'tv_aname'", TextView.class);
        holder.tv_bvalue = Utils.findRequiredViewAsType(view, R.id.tv_bvalue, "field 'tv_bvalue'", TextView.class);
        holder.ll_b = Utils.findRequiredViewAsType(view, R.id.ll_b, "field 'll_b'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeFactorListAdapter.Holder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.view_line = null;
        holder.view_line1 = null;
        holder.tv_avalue = null;
        holder.tv_bname = null;
        holder.tv_aname = null;
        holder.tv_bvalue = null;
        holder.ll_b = null;
    }
}
