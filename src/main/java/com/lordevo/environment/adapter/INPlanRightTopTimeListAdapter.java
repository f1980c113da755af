/*
 * Lists scheduling time strings, one TextView row each, with a fixed label before every value.
 * Rows come from the caller's string list as given. Click and long-click listeners, when set
 * before binding, report the row view and its position.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INPlanRightTopTimeListAdapter extends RecyclerView.Adapter<INPlanRightTopTimeListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference; null means no rows.
     */
    private List<String> times;


    //单击
    private OnItemClickListener itemClickListener;

    //长按
    private OnItemLongClickListener itemLongClickListener;

    public INPlanRightTopTimeListAdapter(Activity activity, List<String> times) {
        this.activity = activity;
        this.times = times;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        String time = times.get(position);
        //单击
        if (itemClickListener != null) {
            // The position is the one captured when the row was bound.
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

        // The label is prepended to each value, so an entry of 08:00 is shown as the label
        // followed by 08:00.
        holder.tv_time.setText("排班时间:" + time);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (times == null) {
            return 0;
        } else {
            return times.size();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_plan_right_top_time_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_time from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Affects only rows bound after this call.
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
