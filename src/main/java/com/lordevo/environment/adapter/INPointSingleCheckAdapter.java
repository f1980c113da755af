/*
 * Shows one row per check option inside a radio group row, each with its label and an icon for its
 * state. The outer adapter creates it with the option list and its editable flag, and sets a click
 * listener only when editing is allowed. Clicks are forwarded with the row position, and long
 * clicks only if a long-click listener is set.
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
import com.lordevo.environment.bean.in_bean.INPointCheck;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INPointSingleCheckAdapter extends RecyclerView.Adapter<INPointSingleCheckAdapter.Holder> {

    private List<INPointCheck.INPointCheckControlDetail> details;
    private Activity                activity;
    /**
     * Chooses which unchecked icon is shown; whether clicks are delivered depends only on
     * itemClickListener being set.
     */
    private boolean checkEnabled=true;

    private OnItemClickListener     itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INPointSingleCheckAdapter(Activity activity, List<INPointCheck.INPointCheckControlDetail> details,boolean checkEnabled) {
        this.activity = activity;
        this.details = details;
        this.checkEnabled=checkEnabled;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows rather than an error.
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        INPointCheck.INPointCheckControlDetail detail = details.get(position);
        // Listeners are attached on each bind only when set, so a listener installed after rows
        // were bound takes effect for those rows at their next bind.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        holder.tv_name.setText(detail.getLabel());
        // Checked options use the selected icon. Unchecked ones use n2 when checking is enabled
        // and n1 otherwise, so isCheck false with checkEnabled false gives ic_in_xx_check_n1.
        holder.iv_check.setImageResource(detail.isCheck() ? R.mipmap.ic_in_xx_check_s :
                (checkEnabled?R.mipmap.ic_in_xx_check_n2:R.mipmap.ic_in_xx_check_n1));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_single_check_list, parent, false));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView  tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
