/*
 * Shows a vertical list of patrol plans, one row per PatrolPlan, with its name, its scheduling
 * shift value and a nested list of its patrol points. Binding a row creates a new
 * INPlanDetailChildAdapter for the points. That adapter in turn nests an
 * INPlanDetailChildListAdapter for each point's schedulings, which gives three levels of lists.
 * Click and long-click listeners are kept in fields and applied at bind time, so rows that are
 * already bound only pick up a newly set listener when they are bound again.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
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
import com.lordevo.environment.bean.in_bean.PatrolPlanDetail;

import java.util.List;

public class INPlanDetailAdapter extends RecyclerView.Adapter<INPlanDetailAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference, not copied, so changes to the caller's list only show after the adapter
     * is notified. It may be null, which getItemCount treats as empty.
     */
    private List<PatrolPlanDetail.PatrolPlan> patrolPlans;

    /**
     * 单击
     */
    private com.norvabex.baselib.listener.OnItemClickListener itemClickListener;

    /**
     * 长按
     */
    private com.norvabex.baselib.listener.OnItemLongClickListener itemLongClickListener;

    public INPlanDetailAdapter(Activity activity, List<PatrolPlanDetail.PatrolPlan> patrolPlans) {
        this.activity = activity;
        this.patrolPlans = patrolPlans;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Throws if position is out of range; the framework only asks for positions below
        // getItemCount.
        PatrolPlanDetail.PatrolPlan patrolPlan = patrolPlans.get(position);
        //单击
        if (itemClickListener != null) {
            // The listener receives the row view and the position captured when this row was
            // bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
        holder.tv_title.setText(patrolPlan.getPatrolName());
        // Overriding canScrollVertically to false stops the inner list from taking vertical scroll
        // gestures, which leaves scrolling to the outer list. A new layout manager is set on every
        // bind.
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        List<PatrolPlanDetail.PlanPatrolPoint> points = patrolPlan.getPatrolPoints();
        // A null point list and an empty one both show tv_no_data and hide the nested list with
        // GONE. Only a non-empty list gets a child adapter, so on the empty branches a recycled
        // row keeps its old adapter, hidden.
        if (points == null) {
            holder.tv_no_data.setVisibility(View.VISIBLE);
            holder.rcv_list.setVisibility(View.GONE);
        } else if (patrolPlan.getPatrolPoints().size() == 0) {
            holder.tv_no_data.setVisibility(View.VISIBLE);
            holder.rcv_list.setVisibility(View.GONE);
        } else {
            holder.tv_no_data.setVisibility(View.GONE);
            holder.rcv_list.setVisibility(View.VISIBLE);
            holder.rcv_list.setAdapter(new INPlanDetailChildAdapter(activity, patrolPlan.getPatrolPoints()));
        }
        // Concatenating with an empty string turns whatever getSchedulingShift returns into text;
        // for example, a value of 3 is shown as "3".
        holder.tv_plan_num.setText("" + patrolPlan.getSchedulingShift());
        // The last row hides v_b with INVISIBLE, which keeps its space, and every other row shows
        // it. For a list of 4 plans, only position 3 hides it. The else branch is needed because
        // recycled rows may arrive with it hidden.
        if (position == (patrolPlans.size() - 1)) {//最后一个
            holder.v_b.setVisibility(View.INVISIBLE);
        } else {
            holder.v_b.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        if (patrolPlans == null) {
            return 0;
        } else {
            return patrolPlans.size();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to the RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_plan_detail_list, parent, false));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_plan_num)
        TextView tv_plan_num;
        @BindView(R.id.tv_no_data)
        TextView tv_no_data;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;
        @BindView(R.id.v_b)
        View v_b;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields below from itemView by id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击
     */
    public void setOnItemClickListener(com.norvabex.baselib.listener.OnItemClickListener itemClickListener) {
        // Only rows bound after this call get the listener.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 长按
     */
    public void setOnItemLongClickListener(com.norvabex.baselib.listener.OnItemLongClickListener itemLongClickListener) {
        // Like the click setter, this only affects rows bound afterwards.
        this.itemLongClickListener = itemLongClickListener;
    }
}
