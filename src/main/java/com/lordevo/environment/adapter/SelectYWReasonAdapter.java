/*
 * Shows SelectIdAndName reasons in a RecyclerView, binding each row to a name and a check icon
 * chosen from isCheck. A tap on a row goes to an OnItemClickListener with that row's position. The
 * adapter never changes a check state itself. The listener's owner flips isCheck on the shared
 * list items and notifies the adapter, which then rebinds the icons.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 运维告警原因选择适配器: one row per reason, its name and an icon for its check state. The caller
 * changes the check states and notifies the adapter.
 */
public class SelectYWReasonAdapter extends RecyclerView.Adapter<SelectYWReasonAdapter.Holder> {

    private Activity activity;
    /**
     * The caller shares this list and edits the items' check states in place; a null list counts
     * as zero rows.
     */
    private List<SelectIdAndName> reasons;
    private OnItemClickListener itemClickListener;

    public SelectYWReasonAdapter(Activity activity, List<SelectIdAndName> reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_select_yw_reason, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectIdAndName reason = reasons.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            // The lambda captures the position bound here, so a tap reports the index the row had
            // when it was bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(reason.getName());
        // The icon is set on every bind so a recycled row never keeps the previous item's state;
        // for example, an item switched from checked to unchecked shows ic_check_n after the
        // notify.
        holder.iv_check.setImageResource(reason.isCheck() ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            // Without this bind, tv_name and iv_check stay null.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Call before the rows bind; a later call gives no handler to rows already bound.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
