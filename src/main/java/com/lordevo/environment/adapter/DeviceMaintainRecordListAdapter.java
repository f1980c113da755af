/*
 * Lists maintenance records, one row each, all labelled with the title given to the constructor.
 * Each row shows the planned time and a status badge chosen by taskStatus. It shows the actual
 * time and an arrow icon only when an actual time is present. Optional click and long-click
 * listeners report the position the row had when bound.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.DeviceMaintainRecord;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * 保养记录列表
 */
public class DeviceMaintainRecordListAdapter extends RecyclerView.Adapter<DeviceMaintainRecordListAdapter.Holder> {
    /**
     * Shown as the name on every row, whatever the record.
     */
    String title;
    private Context context;
    private List<DeviceMaintainRecord.MaintainRecord> records;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public DeviceMaintainRecordListAdapter(Context context, List<DeviceMaintainRecord.MaintainRecord> records, String title) {
        this.context = context;
        this.records = records;
        this.title = title;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_maintain_record_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_real_time)
        TextView tv_real_time;

        @BindView(R.id.tv_plan_time)
        TextView tv_plan_time;

        @BindView(R.id.iv_enter)
        ImageView iv_enter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceMaintainRecordListAdapter.Holder holder, int position) {
        DeviceMaintainRecord.MaintainRecord item = records.get(position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        holder.tv_name.setText(title);
        holder.tv_plan_time.setText(item.getPlanMaintainTime());
        // taskStatus 1 gives the "正常" badge with its own background and color. Any other value, 0
        // or negative included, gives the "延期" badge.
        if (item.getTaskStatus() == 1) {
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_zc);
            holder.tv_status.setText("正常");
            holder.tv_status.setTextColor(UIUtils.getColor(R.color.color_yh_zc));
        } else {
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_yq);
            holder.tv_status.setText("延期");
            holder.tv_status.setTextColor(UIUtils.getColor(R.color.color_yh_yq));
        }

        // TextUtils.isEmpty treats null and "" alike, so either case shows "-". INVISIBLE rather
        // than GONE keeps the arrow's space, so the row does not shift.
        if (!TextUtils.isEmpty(item.getActualMaintainTime())) {
            holder.tv_real_time.setText(item.getActualMaintainTime());
            holder.iv_enter.setVisibility(View.VISIBLE);
        } else {
            holder.tv_real_time.setText("-");
            holder.iv_enter.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return records == null ? 0 : records.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
