/*
 * Shows a list of ErrorCheck items as rows, each with a name and a check icon chosen from that
 * item's checked flag. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder,
 * which also sends row click and long-click, by index, to the listeners set through the setters.
 * The checked state lives in the items, so a row's icon changes only when that row is bound again.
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
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INSelectDoItemAdapter extends RecyclerView.Adapter<INSelectDoItemAdapter.Holder> {
    private Activity activity;
    private List<PointErrorContentList.ErrorCheck> checks;
    private int selectedPosition = 0;

    public INSelectDoItemAdapter(Activity activity, List<PointErrorContentList.ErrorCheck> checks) {
        this.activity = activity;
        this.checks = checks;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_select_do_item_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; when the count is above zero, onBindViewHolder expects
        // checks to be non-null.
        return checks == null ? 0 : checks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final PointErrorContentList.ErrorCheck check = checks.get(i);

        // A listener is attached only if it was set before binding; the index i is captured at
        // bind time.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, i));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });

        holder.tv_name.setText(check.getCheckName());
        // An item whose isChecked() is true shows ic_in_xx_check_s2, and any other item shows
        // ic_in_xx_check_n2. The image is set on every bind, so a recycled row never keeps the
        // previous item's icon.
        holder.iv_check.setImageResource(check.isChecked() ? R.mipmap.ic_in_xx_check_s2 : R.mipmap.ic_in_xx_check_n2);

    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            // Binds tv_name and iv_check through INSelectDoItemAdapter$Holder_ViewBinding, so the
            // row layout must hold both ids.
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemLongClickListener itemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
