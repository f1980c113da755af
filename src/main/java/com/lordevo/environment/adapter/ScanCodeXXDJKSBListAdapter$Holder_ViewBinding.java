/*
 * Binds the ten view fields of a ScanCodeXXDJKSBListAdapter.Holder to views in its row and
 * releases them in unbind. The constructor looks up every id at once, typed as TextView,
 * ImageView, LinearLayout or RecyclerView. A missing id or a mismatched type fails immediately.
 */
package com.lordevo.environment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;

public class ScanCodeXXDJKSBListAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it and rejects a second call with
     * IllegalStateException.
     */
    private ScanCodeXXDJKSBListAdapter.Holder target;

    @UiThread
    public ScanCodeXXDJKSBListAdapter$Holder_ViewBinding(ScanCodeXXDJKSBListAdapter.Holder holder, View view) {
        this.target = holder;
        holder.tv_scy = Utils.findRequiredViewAsType(view, R.id.tv_scy, "field 'tv_scy'", TextView.class);
        holder.tv_mn = Utils.findRequiredViewAsType(view, R.id.tv_mn, "field 'tv_mn'", TextView.class);
        holder.tv_band = Utils.findRequiredViewAsType(view, R.id.tv_band, "field 'tv_band'", TextView.class);
        holder.tv_yzbm = Utils.findRequiredViewAsType(view, R.id.tv_yzbm, "field 'tv_yzbm'", TextView.class);
        holder.tv_sq_zk = Utils.findRequiredViewAsType(view, R.id.tv_sq_zk, "field 'tv_sq_zk'", TextView.class);
        // iv_sq_zk and tv_sq_zk are the icon and label that the adapter switches together when an
        // entry is expanded or collapsed.
        holder.iv_sq_zk = Utils.findRequiredViewAsType(view, R.id.iv_sq_zk, "field 'iv_sq_zk'", ImageView.class);
        holder.ll_sq_zk = Utils.findRequiredViewAsType(view, R.id.ll_sq_zk, "field 'll_sq_zk'", LinearLayout.class);
        holder.ll_content = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        holder.ll_band = Utils.findRequiredViewAsType(view, R.id.ll_band, "field 'll_band'", LinearLayout.class);
        holder.rcv_list = Utils.findRequiredViewAsType(view, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeXXDJKSBListAdapter.Holder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.tv_scy = null;
        holder.tv_mn = null;
        holder.tv_band = null;
        holder.tv_yzbm = null;
        holder.tv_sq_zk = null;
        holder.iv_sq_zk = null;
        holder.ll_sq_zk = null;
        holder.ll_content = null;
        holder.ll_band = null;
        holder.rcv_list = null;
    }
}
