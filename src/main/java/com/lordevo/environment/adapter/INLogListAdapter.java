/*
 * Lists inspection logs in a RecyclerView. Each row shows the log name, schedule name and user
 * name, plus two status texts derived from numeric codes. Data flows from the list given to the
 * constructor through onBindViewHolder into the Holder's ButterKnife-bound views, and optional
 * click and long-click listeners are attached there too. One userVisibility flag applies to every
 * row and decides whether the user row shows, so it should be set before rows are bound.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.INLogList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INLogListAdapter extends RecyclerView.Adapter<INLogListAdapter.Holder> {

    private Activity activity;
    /**
     * Kept by reference; a null list gives zero rows.
     */
    private List<INLogList.INLog> logs;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    // 0 hides the user row, any other value shows it
    private int userVisibility=0;
    public INLogListAdapter(Activity activity, List<INLogList.INLog> logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        INLogList.INLog log = logs.get(position);
        // Both listeners are attached only when they are non-null at bind time, and they report
        // the position captured then.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        holder.tv_title.setText(log.getName());
        holder.tv_plan.setText(log.getScheduleName());
        holder.tv_name.setText(log.getUserName());

        // Maps the progress code: 0 gives "未巡检", 1 gives "全部完成", and any other value, such as 2 or
        // -1, falls through to "部分完成".
        holder.tv_xj_status.setText(log.getProgressStatus() == 0 ? "未巡检" : log.getProgressStatus() == 1 ? "全部完成" : "部分完成");
        // Only 0 shows "正常"; every other code, negatives included, shows "异常".
        holder.tv_point_status.setText(log.getUnusualStatus() == 0 ? "正常" : "异常");
        if (userVisibility==0){
            // INVISIBLE rather than GONE keeps the user row's space, so row height is the same
            // whichever way the flag is set.
            holder.ll_user.setVisibility(View.INVISIBLE);
        }else {
            holder.ll_user.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return logs == null ? 0 : logs.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_person_log_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.tv_xj_status)
        TextView tv_xj_status;

        @BindView(R.id.tv_point_status)
        TextView tv_point_status;

        @BindView(R.id.ll_user)
        LinearLayout ll_user;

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

    /**
     * Affects only rows bound after the call; rows already on screen keep their old visibility
     * until the adapter is notified.
     */
    public void setUserVisibility(int userVisibility) {
        this.userVisibility = userVisibility;
    }
}
