/*
 * Shows a flat list of plans, one row per PlanList.INPlan, with the plan name, the creator's name
 * and the creation time. Click and long-click listeners set through the two setters are attached
 * to each row as it is bound. They report the row view and its position, which indexes the
 * caller's list.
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
import com.lordevo.environment.bean.in_bean.PlanList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INPlanListAdapter extends RecyclerView.Adapter<INPlanListAdapter.Holder> {

    private Activity activity;
    /**
     * The caller's list, held by reference; null means no rows.
     */
    private List<PlanList.INPlan> plans;

    /**
     * Attached in onBindViewHolder only when it is non-null.
     */
    private OnItemClickListener itemClickListener;

    private OnItemLongClickListener itemLongClickListener;

    public INPlanListAdapter(Activity activity, List<PlanList.INPlan> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PlanList.INPlan plan = plans.get(position);
        if (itemClickListener != null) {
            // Passes the position as it was at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the click listener is not also
                // triggered.
                return true;
            });
        }

        // The three text views are set straight from the plan's getters, with no fallback for null
        // or empty values.
        holder.tv_title.setText(plan.getPlanName());
        holder.tv_name.setText(plan.getCreateName());
        holder.tv_time.setText(plan.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (plans == null) {
            return 0;
        } else {
            return plans.size();
        }
    }

    @Override
    public @NonNull
    Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the item_in_company_scheduling_list layout, which must contain tv_title,
        // tv_name and tv_time or holder binding throws.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_company_scheduling_list,
                parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            // Fills the three annotated TextViews from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Takes effect for rows bound after the call.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 长按
     */
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        // Like the click setter, this only reaches rows bound afterwards.
        this.itemLongClickListener = itemLongClickListener;
    }
}
