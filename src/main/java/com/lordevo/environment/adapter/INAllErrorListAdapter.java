/*
 * Shows abnormal inspection points as rows, each with the point name, the abnormal content, the
 * patrol user, the abnormal time and a status icon. Data comes from the list passed to the
 * constructor and is read by position on each bind. Click and long-click listeners, when set
 * before binding, receive the row view and the bound position.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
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
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.utils.DateUtils;

import java.util.List;

public class INAllErrorListAdapter extends RecyclerView.Adapter<INAllErrorListAdapter.Holder> {

    private Activity activity;
    private List<ErrorPointList.ErrorPoint> points ;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INAllErrorListAdapter(Activity activity, List<ErrorPointList.ErrorPoint> points){
        this.activity = activity;
        this.points = points;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, and RecyclerView attaches it later.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_all_error_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final ErrorPointList.ErrorPoint point = points.get(position);

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true means the long press is consumed and no click fires after it.
                return true;
            });
        }

        // The point name gets a fixed label prefix, while the content and user name are shown as
        // given.
        holder.tv_point_name.setText("巡检点："+point.getPointName());
        holder.tv_content.setText(point.getAbnormalContent());
        holder.tv_name.setText(point.getPatrolUserName());
        holder.tv_time.setText(DateUtils.formatToMinute(point.getAbnormalTime()));
        // Only a solve status of exactly 1 selects the _s icon; 0, 2 or any other value shows the
        // _n icon.
        holder.iv_status.setImageResource(point.getSolveStatus() == 1 ? R.mipmap.ic_error_status_s : R.mipmap.ic_error_status_n);

    }

    @Override
    public int getItemCount() {
        // A null points list yields zero rows, so onBindViewHolder never reads from it.
        return points == null ? 0 : points.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_point_name)
        TextView tv_point_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        public Holder(View view) {
            super(view);
            // Fills the five fields through INAllErrorListAdapter$Holder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
