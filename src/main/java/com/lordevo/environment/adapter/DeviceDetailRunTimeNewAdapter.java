/*
 * Shows a list of DeviceTime entries as rows of date, start hour, end hour and running time, one
 * row per entry. By default only the first three entries are shown. onCreateViewHolder inflates
 * item_device_detail_run_time into a Holder whose views ButterKnife binds. onBindViewHolder fills
 * those views from the entry at that position and writes "-" for any empty text or a zero running
 * time. Click and long-click listeners set through the two setters are called with the row's view
 * and position.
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
import com.lordevo.environment.bean.DeviceTime;
import com.lordevo.environment.util.KeyboardUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * 运行时间适配器（新增）
 *
 */
public class DeviceDetailRunTimeNewAdapter extends RecyclerView.Adapter<DeviceDetailRunTimeNewAdapter.Holder> {

    private Context context;
    private List<DeviceTime> times ;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * True by default and with the two-argument constructor; while true, getItemCount is capped at
     * three.
     */
    boolean limitItems = true ;


    public DeviceDetailRunTimeNewAdapter(Context context, List<DeviceTime> times){
        this.context = context;
        this.times = times;
    }

    /**
     * Pass false to show every entry in times.
     */
    public DeviceDetailRunTimeNewAdapter(Context context, List<DeviceTime> times, boolean limitItems){
        this.context = context;
        this.times = times;
        this.limitItems = limitItems ;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceDetailRunTimeNewAdapter.Holder holder, int position) {
        // position is below getItemCount, which never exceeds times.size(), so this get stays in
        // range.
        final DeviceTime time = times.get(position);
        if(itemClickListener!=null){
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if(itemLongClickListener!=null){
            // Returning true consumes the long press, so no ordinary click follows it.
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                return true;
            });
        }

        // TextUtils.isEmpty treats null and "" alike, so both show "-".
        if(!TextUtils.isEmpty(time.getDate())){
            holder.tv_day_time.setText(time.getDate());
        }else{
            holder.tv_day_time.setText("-");
        }

        if(!TextUtils.isEmpty(time.getStartTime())){
            holder.tv_start_hour.setText(time.getStartTime());
        }else{
            holder.tv_start_hour.setText("-");
        }
        if(!TextUtils.isEmpty(time.getEndTime())){
            holder.tv_end_hour.setText(time.getEndTime());
        }else{
            holder.tv_end_hour.setText("-");
        }

        // Zero is shown as "-" instead of being formatted; any other value goes through
        // KeyboardUtils.formatNumber.
        if (time.getRunningTime() == 0) {
            holder.tv_run_time.setText("-");
        } else {
            holder.tv_run_time.setText(KeyboardUtils.formatNumber(time.getRunningTime()));
        }

        // The divider is hidden on the last row shown. INVISIBLE keeps its space, so
        // row heights stay equal.
        if(position == (getItemCount()-1)){
            holder.view_line.setVisibility(View.INVISIBLE);
        }else{
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // With limiting on, a null list gives 0, five entries give 3 and two entries give 2. With
        // limiting off, the full size is returned, or 0 for a null list.
        return limitItems ? (times == null ? 0 : times.size() > 3 ? 3 : times.size()) : (times == null ? 0 : times.size());
    }

    @NonNull
    @Override
    public DeviceDetailRunTimeNewAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new DeviceDetailRunTimeNewAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_device_detail_run_time, parent, false));
    }



    /**
     * ButterKnife.bind fills the annotated fields from the row view, so the constructor must
     * finish before onBindViewHolder reads them.
     */
    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_day_time)
        TextView tv_day_time ;

        @BindView(R.id.tv_start_hour)
        TextView tv_start_hour ;

        @BindView(R.id.tv_end_hour)
        TextView tv_end_hour ;


        @BindView(R.id.tv_run_time)
        TextView tv_run_time ;

        @BindView(R.id.view_line)
        View view_line ;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Read at bind time, so it takes effect for rows bound after this call; set it before
     * attaching the adapter to cover every row.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }

}
