/*
 * Shows a list of Industry nodes in a RecyclerView, one row per node with its name from
 * item_select_industry. RecyclerView calls onCreateViewHolder to inflate a row, and the row's
 * Holder binds tv_name through ButterKnife. It then calls onBindViewHolder to fill that row from
 * the list entry at the given position. A click reports the row view and the position it was bound
 * at to the listener from setOnItemClickListener. The list reference is kept as passed, so edits
 * to it show only after the adapter is notified.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Industry;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 行业选择适配器: one row per industry of the current level, showing its name.
 */
public class SelectIndustryAdapter extends RecyclerView.Adapter<SelectIndustryAdapter.Holder> {

    private Activity activity;
    private List<Industry> industries;
    private OnItemClickListener itemClickListener;

    public SelectIndustryAdapter(Activity activity, List<Industry> industries) {
        this.activity = activity;
        this.industries = industries;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so the row takes its layout params from the RecyclerView while
        // RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_select_industry, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Industry industry = industries.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(industry.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return industries == null ? 0 : industries.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
