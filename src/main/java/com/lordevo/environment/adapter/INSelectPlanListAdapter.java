/*
 * Lists PlanList.INPlan entries as rows that show the plan name with its start and end time. A
 * check mark is shown for each plan whose isCheck() is true. A Context rather than an Activity is
 * taken, and it is used only to inflate rows. onBindViewHolder fills each row and sends row click
 * and long-click, by index, to the listeners set before binding.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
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
import com.lordevo.environment.bean.in_bean.PlanList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INSelectPlanListAdapter extends RecyclerView.Adapter<INSelectPlanListAdapter.Holder> {
    private Context context;
    private List<PlanList.INPlan> plans;

    public INSelectPlanListAdapter(Context context, List<PlanList.INPlan> plans) {
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_select_plan_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return plans == null ? 0 : plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final PlanList.INPlan plan = plans.get(i);

        // Listeners are attached only if they were set before binding, and each one receives the
        // index captured at that time.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, i));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                return true;
            });
        // Visibility is set in both branches because rows are recycled. INVISIBLE rather than GONE
        // keeps the icon's space in the layout.
        if (plan.isCheck())
            holder.iv_check.setVisibility(View.VISIBLE);
        else
            holder.iv_check.setVisibility(View.INVISIBLE);

        // For example, name "Plan A", start "08:00" and end "17:00" give "Plan A 08:00~17:00"; a
        // null part prints as "null".
        holder.tv_plan.setText(plan.getPlanName() + " " + plan.getStartTime() + "~" + plan.getEndTime());

    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            // Binds tv_plan and iv_check through INSelectPlanListAdapter$Holder_ViewBinding, so
            // the row layout must contain both ids.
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

}
