/*
 * Feeds a RecyclerView with one row per DeviceTime, showing its date, start time, end time and
 * formatted running time, each replaced by "-" when missing. RecyclerView asks getItemCount for
 * the row count, calls onCreateViewHolder to inflate item_device_run_time and let ButterKnife fill
 * the Holder fields, then calls onBindViewHolder to fill a row. The click and long-click listeners
 * are read at bind time, so rows bound before a setter is called keep the earlier handler or none.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.DeviceTime;
import com.lordevo.environment.util.KeyboardUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * 名  称：生产设备运行时间
 */
public class DeviceRunTimeAdapter extends RecyclerView.Adapter<DeviceRunTimeAdapter.Holder> {

    private Activity activity;
    /**
     * Kept as given; getItemCount treats null as zero rows.
     */
    private List<DeviceTime> times;

    public DeviceRunTimeAdapter(Activity activity, List<DeviceTime> times) {
        this.activity = activity;
        this.times = times;
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DeviceTime time = times.get(position);

        if (holder instanceof Holder) {
            // Each lambda captures this bind's position, so it reports the index the row had when
            // last bound.
            if (itemClickListener != null)
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
            if (itemLongClickListener != null)
                holder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as handled, so no click fires after it.
                    return true;
                });


            // TextUtils.isEmpty is true for both null and an empty string, so either shows "-".
            if (!TextUtils.isEmpty(time.getDate())) {
                holder.tv_day_time.setText(time.getDate());
            } else {
                holder.tv_day_time.setText("-");
            }
            //开机时间
            if (!TextUtils.isEmpty(time.getStartTime())) {
                holder.tv_start_hour.setText(time.getStartTime());
            } else {
                holder.tv_start_hour.setText("-");
            }
            //结束时间
            if (!TextUtils.isEmpty(time.getEndTime())) {
                holder.tv_end_hour.setText(time.getEndTime());
            } else {
                holder.tv_end_hour.setText("-");
            }
            //运行时长
            if (time.getRunningTime() == 0) {
                holder.tv_run_time.setText("-");
            } else {
                holder.tv_run_time.setText(KeyboardUtils.formatNumber(time.getRunningTime()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return times == null ? 0 : times.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_run_time, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_time)
        TextView tv_day_time;
        @BindView(R.id.tv_start_hour)
        TextView tv_start_hour;
        @BindView(R.id.tv_end_hour)
        TextView tv_end_hour;
        @BindView(R.id.tv_run_time)
        TextView tv_run_time;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
