/*
 * Shows one row per PointTable, each row holding a horizontal nested list of its TableData cells
 * drawn by INRightContentChildListAdapter. Every bind gives the nested list a new layout manager
 * and a new child adapter for that point's data. The child adapter's name and result callbacks are
 * wrapped so that they report the point position together with the cell position. Listeners on
 * this adapter are read when a click happens, so they may be set before or after binding.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INRightContentListAdapter extends RecyclerView.Adapter<INRightContentListAdapter.Holder> {
    private Activity context;
    private List<InspectionTableDetail.PointTable> pointTables;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Gets the point position and the cell position when a name cell with several names is
     * clicked. It may stay null.
     */
    private OnChildNameClickListener childNameClickListener;
    /**
     * Gets the point position and the cell position when a qualifying result cell is clicked. It
     * may stay null.
     */
    private OnChildResultClickListener childResultClickListener;

    public INRightContentListAdapter(Activity context, List<InspectionTableDetail.PointTable> pointTables) {
        this.context = context;
        this.pointTables = pointTables;
    }

    @Override
    public int getItemCount() {
        // A null point list shows no rows.
        return pointTables == null ? 0 : pointTables.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_right_content_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InspectionTableDetail.PointTable pointTable = pointTables.get(position);
        if (itemClickListener != null) {
            // The row position is captured at bind time and passed to the listener.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // The layout manager lays cells out horizontally and refuses scrolling in both directions.
        // All cells are drawn at full size, and touch scrolling is left to the outer list.
        holder.rcv_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // A new child adapter is built on every bind, so a recycled row shows the cells of its new
        // point and keeps nothing from earlier rows.
        INRightContentChildListAdapter childListAdapter = new INRightContentChildListAdapter(context, pointTable.getData());
        holder.rcv_child.setAdapter(childListAdapter);
        // The wrapper captures the outer position, so a cell click reaches the caller as a (point,
        // cell) pair. For example, the third cell of the second point gives (1, 2).
        childListAdapter.setOnUsernameClickListener(new INRightContentChildListAdapter.OnUsernameClickListener() {
            @Override
            public void onClick(int childPosition) {
                // The outer listener field is read when the click happens, so a listener set after
                // binding is still used.
                if (childNameClickListener != null) {
                    childNameClickListener.onChildName(position, childPosition);
                }
            }
        });

        childListAdapter.setOnResultClickListener(new INRightContentChildListAdapter.OnResultClickListener() {
            @Override
            public void onClick(int childPosition) {
                // Result clicks are forwarded in the same way, with the null check made at click
                // time.
                if (childResultClickListener != null) {
                    childResultClickListener.onChildResult(position, childPosition);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setOnChildNameClickListener(OnChildNameClickListener childNameClickListener) {
        this.childNameClickListener = childNameClickListener;
    }

    public void setOnChildResultClickListener(OnChildResultClickListener childResultClickListener) {
        this.childResultClickListener = childResultClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_child)
        RecyclerView rcv_child;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the point position and the cell position for a name cell click.
     */
    public interface OnChildNameClickListener {
        void onChildName(int position, int childPosition);
    }

    /**
     * Receives the point position and the cell position for a result cell click.
     */
    public interface OnChildResultClickListener {
        void onChildResult(int position, int childPosition);
    }
}
