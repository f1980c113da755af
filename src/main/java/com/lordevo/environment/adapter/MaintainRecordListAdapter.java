/*
 * Lists maintenance records in a RecyclerView, one row per Maintain item in the shared list. It
 * follows the same flow as the task list adapter: inflate a row, bind its views in the Holder,
 * then fill them from the item at the bound position. The actual maintenance time is shown where
 * the task list shows the last time. Click and long-click listeners are attached during binding
 * when they have been set.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.MaintainList.Maintain;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/** 设备保养适配器 */
public class MaintainRecordListAdapter extends RecyclerView.Adapter<MaintainRecordListAdapter.Holder> {

    private Context context;
    /**
     * Shared with the caller rather than copied; a null list counts as zero rows, so binding never
     * reads it in that case.
     */
    private List<Maintain> maintains;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public MaintainRecordListAdapter(Context context, List<Maintain> maintains) {
        this.context = context;
        this.maintains = maintains;
    }

    @NonNull @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_maintain_record_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        Maintain maintain = maintains.get(position);

        if (itemClickListener != null) {
            // The position captured here is the one from this bind, so the listener reports the
            // index the row held when last bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                // True consumes the long press so no ordinary click follows it.
                return true;
            });
        }

        holder.tv_name.setText(maintain.getEquipName());
        holder.tv_cycle.setText(maintain.getFrequencyName());
        // The actual time is shown exactly as given; unlike the last time in the task list, an
        // empty value gets no dash.
        holder.tv_real_time.setText(maintain.getActualMaintainTime());
        holder.tv_plan_time.setText(maintain.getPlanMaintainTime());
        holder.tv_type.setText(maintain.getTaskTypeName());
        // Status 1 gives the normal style with 正常, while every other value, for example 0, gives
        // the delayed style with 延期. Because both branches set background, text and color,
        // recycled rows carry no stale styling.
        if (maintain.getTaskStatus() == 1) {
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_zc);
            holder.tv_status.setText("正常");
            holder.tv_status.setTextColor(UIUtils.getColor(R.color.color_yh_zc));
        } else {
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_yq);
            holder.tv_status.setText("延期");
            holder.tv_status.setTextColor(UIUtils.getColor(R.color.color_yh_yq));
        }
    }

    @Override
    public int getItemCount() {
        return maintains == null ? 0 : maintains.size();
    }

    /**
     * Row view holder whose annotated fields are filled by ButterKnife.bind during construction.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_status) TextView tv_status;
        @BindView(R.id.tv_type) TextView tv_type;
        @BindView(R.id.tv_cycle) TextView tv_cycle;
        @BindView(R.id.tv_real_time) TextView tv_real_time;
        @BindView(R.id.tv_plan_time) TextView tv_plan_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
