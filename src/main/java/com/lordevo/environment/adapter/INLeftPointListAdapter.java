/*
 * Lists inspection-table points as rows that show only each point's name. The points list is held
 * by reference, and its size is the row count, or zero when null. Click and long-click listeners
 * stored by the setters are attached during binding and report the row position. The long click
 * consumes its event.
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
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INLeftPointListAdapter extends RecyclerView.Adapter<INLeftPointListAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Activity activity;
    private List<InspectionTableDetail.PointTable> points;

    public INLeftPointListAdapter(Activity activity, List<InspectionTableDetail.PointTable> points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public int getItemCount() {
        // A null points list gives zero rows, so onBindViewHolder is never called against it.
        if (points == null) {
            return 0;
        }else{
            return points.size();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_left_point_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // RecyclerView passes positions below the item count, so this lookup stays in range while
        // the list is unchanged.
        final InspectionTableDetail.PointTable point = points.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_name.setText(point.getPointName());
    }

    /**
     * Rows already bound keep their earlier handlers until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
