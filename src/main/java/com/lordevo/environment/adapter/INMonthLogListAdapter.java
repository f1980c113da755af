/*
 * Lists per-department inspection summaries in a RecyclerView. Each row shows the department name,
 * its first character in a separate label, and the missed, abnormal, planned and inspected counts.
 * The constructor takes the list by reference and onCreateViewHolder inflates rows whose views the
 * Holder binds through ButterKnife. onBindViewHolder fills those views and attaches any click or
 * long-click listener.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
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
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INMonthLogListAdapter extends RecyclerView.Adapter<INMonthLogListAdapter.Holder> {

    private Activity activity;
    /**
     * Null gives zero rows through getItemCount.
     */
    private List<LogFromList.LogFrom> logs;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INMonthLogListAdapter(Activity activity, List<LogFromList.LogFrom> logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LogFromList.LogFrom log = logs.get(position);
        // Listeners present at bind time are attached with that bind's position; a listener set
        // later reaches only rows bound afterwards.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        holder.tv_dept_name.setText(log.getDepartmentName());
        // TextUtils.isEmpty is true for both null and "", so substring never runs on them, and a
        // name like "Sales" gives "S". The else branch also clears text left over from a recycled
        // row.
        if (!TextUtils.isEmpty(log.getDepartmentName()))
            holder.tv_first.setText(log.getDepartmentName().substring(0, 1));
        else holder.tv_first.setText("");
        // Concatenating with "" makes a String, so setText shows the number rather than looking it
        // up as a resource id; 0 shows as "0".
        holder.tv_miss_num.setText("" + log.getMissTotal());
        holder.tv_err_num.setText("" + log.getAbnormalTotal());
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
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_month_log_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_first)
        TextView tv_first;
        @BindView(R.id.tv_dept_name)
        TextView tv_dept_name;
        @BindView(R.id.tv_miss_num)
        TextView tv_miss_num;
        @BindView(R.id.tv_err_num)
        TextView tv_err_num;
        @BindView(R.id.tv_plan_num)
        TextView tv_plan_num;
        @BindView(R.id.tv_real_num)
        TextView tv_real_num;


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
