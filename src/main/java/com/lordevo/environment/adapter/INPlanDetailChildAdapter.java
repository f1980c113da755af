/*
 * Lists the patrol points of one plan vertically, inside a row of INPlanDetailAdapter. Each point
 * row shows the point's name and a horizontal strip of its schedulings. The strip gets a new
 * INPlanDetailChildListAdapter on every bind, or is hidden behind empty-state text when the point
 * has no schedulings. INPlanDetailAdapter creates this adapter without setting either listener, so
 * in that use both stay null and the rows get no listeners.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INPlanDetailChildAdapter extends RecyclerView.Adapter<INPlanDetailChildAdapter.Holder> {

    private Activity activity;
    /**
     * Kept by reference; null reads as an empty list in getItemCount.
     */
    private List<PatrolPlanDetail.PlanPatrolPoint> points;

    /**
     * 单击
     */
    private OnItemClickListener itemClickListener;

    /**
     * 长按
     */
    private OnItemLongClickListener itemLongClickListener;

    public INPlanDetailChildAdapter(Activity activity, List<PatrolPlanDetail.PlanPatrolPoint> points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PatrolPlanDetail.PlanPatrolPoint point = points.get(position);
        //单击
        if (itemClickListener != null) {
            // The listener gets the row view and the position as it was when the row was bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true marks the long press as handled, so no click fires after it.
                return true;
            });
        }

        holder.tv_title.setText(point.getPatrolPointName());
        // Horizontal and not reversed, so a point's schedulings run left to right in list order
        // and scroll sideways when they are wider than the row.
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Null and empty scheduling lists take the same path: the strip is hidden with GONE, which
        // removes its space, and tv_no_pd_c is shown. Only the non-empty branch sets an adapter.
        if (point.getSchedulingList() == null) {
            holder.rcv_list.setVisibility(View.GONE);
            holder.tv_no_pd_c.setVisibility(View.VISIBLE);
        } else if (point.getSchedulingList().size() == 0) {
            holder.rcv_list.setVisibility(View.GONE);
            holder.tv_no_pd_c.setVisibility(View.VISIBLE);
        } else {
            holder.rcv_list.setVisibility(View.VISIBLE);
            holder.tv_no_pd_c.setVisibility(View.GONE);
            // Passes the same activity on, which the child adapter uses as the context for
            // inflating its cells.
            holder.rcv_list.setAdapter(new INPlanDetailChildListAdapter(activity, point.getSchedulingList()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (points == null) {
            return 0;
        } else {
            return points.size();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_plan_detail_child_list, parent, false));
    }

    /**
     * A non-static inner class, so every holder keeps a reference to the adapter that created it.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_no_pd_c)
        TextView tv_no_pd_c;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Only rows bound after this call get the listener.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 长按
     */
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
