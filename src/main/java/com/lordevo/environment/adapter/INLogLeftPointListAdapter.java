/*
 * Lists month log detail rows in a RecyclerView, showing only each row's point name. The caller
 * passes the list to the constructor and may register click and long-click listeners.
 * onCreateViewHolder inflates a row, the Holder binds its TextView through ButterKnife, and
 * onBindViewHolder writes the name and attaches the listeners. The list is kept by reference, so
 * after changing it the caller must call a RecyclerView notify method for the screen to follow.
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

public class INLogLeftPointListAdapter extends RecyclerView.Adapter<INLogLeftPointListAdapter.Holder> {

    private Activity activity;
    /**
     * Kept as given, not copied; null is allowed and yields zero rows through getItemCount.
     */
    private List<GetMonthLogDetail.MonthLogDetailTable> points;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INLogLeftPointListAdapter(Activity activity, List<GetMonthLogDetail.MonthLogDetailTable> points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetMonthLogDetail.MonthLogDetailTable point = points.get(position);
        // Listeners attach only if they are set before the row is bound, and each lambda captures
        // the bind-time position, which can go stale if items move without a rebind.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
        holder.tv_name.setText(point.getPointName());
    }

    @Override
    public int getItemCount() {
        return points == null ? 0 : points.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_log_left_point_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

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
