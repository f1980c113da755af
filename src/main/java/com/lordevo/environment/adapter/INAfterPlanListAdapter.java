/*
 * Lists plans, and each row shows the plan name above its own nested RecyclerView of shift names.
 * That nested list is filled by an INAfterPlanListChildAdapter built from the plan's shifts. The
 * outer list is held by reference, and a null list gives zero rows. Row clicks and long clicks go
 * to listeners set before binding, along with the row view and bound position.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INAfterPlanListAdapter extends RecyclerView.Adapter<INAfterPlanListAdapter.Holder> {

    private Context context;
    private List<GetAllPlanList.AfterPlan> plans ;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INAfterPlanListAdapter(Context context, List<GetAllPlanList.AfterPlan> plans){
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but is not attached,
        // because RecyclerView attaches it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_after_plan_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final GetAllPlanList.AfterPlan plan = plans.get(position);

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true marks the long press as handled, so no click follows it.
                return true;
            });
        }

        holder.tv_plan.setText(plan.getPlanName());
        // the nested shift list does not scroll on its own
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                // With vertical scrolling turned off, vertical drags are left to the outer list.
                return false;
            }
        });
        holder.rcv_list.setAdapter(new INAfterPlanListChildAdapter(context,plan.getShifts()));

    }

    @Override
    public int getItemCount() {
        // A null plans list means an empty list rather than a crash.
        return plans == null ? 0 : plans.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
