/*
 * Renders a point's inspection records as rows with department, patrol user, scheduled time span,
 * inspection time and a colored status tag. Status codes 1, 2 and 3 choose the label, text color
 * and background for normal, abnormal and missed. The arrow icon appears only when the inspection
 * time is present and is not a dash. Click listeners stored by the setters are attached at bind
 * time and report the bound position.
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
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.utils.DateUtils;

import java.util.List;

public class INInspectionRecordListAdapter extends RecyclerView.Adapter<INInspectionRecordListAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Used only to get the LayoutInflater; colors come from UIUtils without it.
     */
    private Context context;
    private List<GetINPointDetail.PointINRecord> records;

    public INInspectionRecordListAdapter(Context context, List<GetINPointDetail.PointINRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // A null record list yields zero rows.
        if (records == null) {
            return 0;
        }else {
            return records.size();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_inspection_record_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final GetINPointDetail.PointINRecord record = records.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_dept_name.setText(record.getDeptName());
        holder.tv_people_name.setText(record.getPatrolUserName());
        // Each status code sets text, color and background together; since status is one int, at
        // most one of the three checks matches.
        int status = record.getStatus();
        if (status == 1) {
            holder.tv_status.setText("正常");
            holder.tv_status.setTextColor(UIUtils.getColor(R.color.color_jl_zc));
            holder.tv_status.setBackgroundResource(R.drawable.shape_in_record_states_zc);
        }
        if (status == 2) {
            holder.tv_status.setText("异常");
            holder.tv_status.setTextColor(UIUtils.getColor(R.color.color_jl_yc));
            holder.tv_status.setBackgroundResource(R.drawable.shape_in_record_states_yc);
        }
        if (status == 3) {
            holder.tv_status.setText("漏检");
            holder.tv_status.setTextColor(UIUtils.getColor(R.color.color_jl_lj));
            holder.tv_status.setBackgroundResource(R.drawable.shape_in_record_states_lj);
        }
        // The start time is shown as stored, while the end time passes through
        // DateUtils.formatHourMinute, and the two are joined by a tilde.
        holder.tv_pb_time.setText(record.getStartTime() + "~" + DateUtils.formatHourMinute(record.getEndTime()));
        holder.tv_xj_time.setText(record.getTime());
        // An empty time and the dash placeholder both hide the arrow; for example "-" hides it,
        // and any other non-empty time shows it.
        if (TextUtils.isEmpty(record.getTime())) {
            holder.iv_enter.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals("-", record.getTime())) {
                holder.iv_enter.setVisibility(View.GONE);
            }else {
                holder.iv_enter.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Row views filled by ButterKnife from the inflated layout in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_enter)
        ImageView iv_enter;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_dept_name)
        TextView tv_dept_name;
        @BindView(R.id.tv_people_name)
        TextView tv_people_name;
        @BindView(R.id.tv_pb_time)
        TextView tv_pb_time;
        @BindView(R.id.tv_xj_time)
        TextView tv_xj_time;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
