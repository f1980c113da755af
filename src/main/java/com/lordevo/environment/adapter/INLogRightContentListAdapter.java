/*
 * Lists month log detail rows in a RecyclerView as four counts each: planned, inspected, missed
 * and abnormal. onCreateViewHolder inflates rows and the Holder binds their TextViews through
 * ButterKnife. onBindViewHolder fills them from the constructor's list and also attaches the
 * optional click and long-click listeners. The list is held by reference, so changes need a
 * RecyclerView notify call to show.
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
import com.lordevo.environment.bean.in_bean.GetMonthLogDetail;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INLogRightContentListAdapter extends RecyclerView.Adapter<INLogRightContentListAdapter.Holder> {

    private Activity activity;
    /**
     * Null is tolerated: getItemCount reports zero, so onBindViewHolder is never reached.
     */
    private List<GetMonthLogDetail.MonthLogDetailTable> logs;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INLogRightContentListAdapter(Activity activity, List<GetMonthLogDetail.MonthLogDetailTable> logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetMonthLogDetail.MonthLogDetailTable log = logs.get(position);
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // true consumes the long press so no click follows it.
                return true;
            });
        // If the getter returns an int, appending "" turns the count into text so the CharSequence
        // setText is used, while a bare int would be taken as a string resource id. A count of 3
        // shows as "3".
        holder.tv_err_num.setText(log.getAbnormalTotal() + "");
        holder.tv_miss_num.setText(log.getMissTotal() + "");
        holder.tv_plan_num.setText(log.getPlanTotal() + "");
        holder.tv_real_num.setText(log.getInspectTotal() + "");
    }

    @Override
    public int getItemCount() {
        return logs == null ? 0 : logs.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_log_right_content_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plan_num)
        TextView tv_plan_num;
        @BindView(R.id.tv_real_num)
        TextView tv_real_num;
        @BindView(R.id.tv_miss_num)
        TextView tv_miss_num;
        @BindView(R.id.tv_err_num)
        TextView tv_err_num;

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
