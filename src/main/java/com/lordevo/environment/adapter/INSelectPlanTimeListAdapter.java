/*
 * Shows PlanTableDetail entries as time-range labels, each tv_time reading start~end. A label is
 * styled with shape_blue_bg_12r and white text when isCheck() is true, and with
 * shape_white_bg_ea_line_12r and color_333 otherwise. Row click and long-click send the index to
 * listeners set before binding. Selection is held in the details themselves, so a row's look
 * changes only when that row is bound again.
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
import com.lordevo.environment.bean.in_bean.PlanTableDetailList;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INSelectPlanTimeListAdapter extends RecyclerView.Adapter<INSelectPlanTimeListAdapter.Holder> {
    private Activity activity;
    private List<PlanTableDetailList.PlanTableDetail> details;

    public INSelectPlanTimeListAdapter(Activity activity, List<PlanTableDetailList.PlanTableDetail> details) {
        this.activity = activity;
        this.details = details;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_select_plan_time_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; when the count is above zero, onBindViewHolder expects
        // details to be non-null.
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final PlanTableDetailList.PlanTableDetail detail = details.get(i);


        // A listener is attached only if it was already set when the row binds; the index i is
        // captured at that moment.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, i));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no click fires after it.
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                return true;
            });

        // For example, start "09:00" and end "10:30" give "09:00~10:30".
        holder.tv_time.setText(detail.getStartTime() + "~" + detail.getEndTime());

        // Both branches set the background and the text color, so a recycled row that showed a
        // checked detail is fully reset for an unchecked one.
        if (detail.isCheck()) {
            holder.tv_time.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_time.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            holder.tv_time.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_time.setTextColor(UIUtils.getColor(R.color.color_333));
        }


    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            // Binds tv_time through INSelectPlanTimeListAdapter$Holder_ViewBinding, which must
            // succeed before onBindViewHolder writes to it.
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
