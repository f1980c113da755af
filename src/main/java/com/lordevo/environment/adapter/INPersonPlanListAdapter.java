/*
 * Lists plain strings in a RecyclerView, one TextView per row, each set to the string at that
 * position unchanged. The caller passes the list at construction and may set click and long-click
 * listeners. onBindViewHolder attaches those listeners along with the text on each bind.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INPersonPlanListAdapter extends RecyclerView.Adapter<INPersonPlanListAdapter.Holder> {

    private Activity activity;
    /**
     * Kept by reference, not copied; null shows no rows, and edits need a RecyclerView notify call
     * to appear.
     */
    private List<String> plans;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INPersonPlanListAdapter(Activity activity, List<String> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String date = plans.get(position);
        // Listeners set after a row is bound do not reach it until it binds again.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press so no click follows.
                return true;
            });
        holder.tv_time.setText(date);
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_person_plan_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
