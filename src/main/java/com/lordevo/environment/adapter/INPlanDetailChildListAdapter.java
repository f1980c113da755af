/*
 * Renders one patrol point's schedulings as a row of cells, each showing a time and the name of
 * whoever is assigned. The name falls back from the patrol user to the department name and then to
 * a fixed placeholder text. A line view separates the cells, except after the last one. The
 * adapter needs its Context only to inflate rows.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.PatrolPlanDetail;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INPlanDetailChildListAdapter extends RecyclerView.Adapter<INPlanDetailChildListAdapter.Holder> {

    private Context context;
    /**
     * Held by reference and may be null, which counts as no cells.
     */
    private List<PatrolPlanDetail.PlanPatrolPoint.PlanScheduling> schedulings;

    /**
     * 单击
     */
    private OnItemClickListener itemClickListener;

    /**
     * 长按
     */
    private OnItemLongClickListener itemLongClickListener;

    public INPlanDetailChildListAdapter(Context context, List<PatrolPlanDetail.PlanPatrolPoint.PlanScheduling> schedulings) {
        this.context = context;
        this.schedulings = schedulings;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PatrolPlanDetail.PlanPatrolPoint.PlanScheduling scheduling = schedulings.get(position);
        //单击
        if (itemClickListener != null) {
            // The listener receives the cell view and its position at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press.
                return true;
            });
        }

        // TextUtils.isEmpty treats null and "" alike. A user name that is null or empty falls
        // through to the department name, and if that is also null or empty the placeholder is
        // shown. For example, if the user is null and the department is set, the department name
        // is displayed.
        if (!TextUtils.isEmpty(scheduling.getPatrolUser())) {
            holder.tv_name.setText(scheduling.getPatrolUser());
        } else if (!TextUtils.isEmpty(scheduling.getDeptName())) {
            holder.tv_name.setText(scheduling.getDeptName());
        } else {
            holder.tv_name.setText("无巡检计划");
        }

        // The scheduling times value is passed to setText unchanged.
        holder.tv_time.setText(scheduling.getSchedulingTimes());
        // The last cell removes view_line with GONE, leaving no trailing line and no space for
        // one. With 3 schedulings, positions 0 and 1 show it and position 2 does not. The VISIBLE
        // branch matters because recycled cells may arrive with the line gone.
        if (position == (schedulings.size() - 1)) {//最后一个
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero cells.
        if (schedulings == null) {
            return 0;
        } else {
            return schedulings.size();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_plan_detail_child_pb_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_line)
        View view_line;

        public Holder(View itemView) {
            super(itemView);
            // Sets tv_time, tv_name and view_line from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Applies only to cells bound after this call.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 长按
     */
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
