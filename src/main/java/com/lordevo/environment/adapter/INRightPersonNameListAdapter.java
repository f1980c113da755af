/*
 * Shows a list of PointTable entries as rows, each holding a horizontal RecyclerView of that
 * table's patrol executor strings. onBindViewHolder builds a new INRightPersonNameChildListAdapter
 * for each row from getPatrolExecutors() and passes its taps upward. A tap on an inner name
 * reaches the OnChildNameClickListener as the pair (outer row, inner index). Whole-row click and
 * long-click go to the listeners given to the setters, if they were set before the row binds.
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

public class INRightPersonNameListAdapter extends RecyclerView.Adapter<INRightPersonNameListAdapter.Holder> {
    private Activity activity;
    private List<InspectionTableDetail.PointTable> tables;
    /**
     * Receives onChildName(outer row, inner index) from the nested adapters; while it is null,
     * taps on inner names are dropped.
     */
    private INRightContentListAdapter.OnChildNameClickListener childClickListener;

    public INRightPersonNameListAdapter(Activity activity, List<InspectionTableDetail.PointTable> tables) {
        this.activity = activity;
        this.tables = tables;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return tables == null ? 0 : tables.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InspectionTableDetail.PointTable table = tables.get(position);

        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });

        // A new layout manager and a new inner adapter are made on every bind, so a recycled row
        // never keeps the names of the previous table.
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The executor list is handed over as it is; if it is null, the inner row is empty,
        // because the child adapter counts null as zero items.
        INRightPersonNameChildListAdapter adapter = new INRightPersonNameChildListAdapter(activity, table.getPatrolExecutors());
        holder.rcv_list.setAdapter(adapter);

        adapter.setOnChildClickListener(new INRightContentChildListAdapter.OnUsernameClickListener() {
            @Override
            public void onClick(int i2) {
                // For example, a tap on the second name in the fourth row calls onChildName(3, 1).
                // Here position is the outer index captured at bind time and i2 is the inner one.
                if (childClickListener != null)
                    childClickListener.onChildName(position, i2);
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_right_person_name_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        public Holder(View itemView) {
            super(itemView);
            // Binds rcv_list through INRightPersonNameListAdapter$Holder_ViewBinding, which must
            // run before onBindViewHolder uses the field.
            ButterKnife.bind(this, itemView);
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

    public interface PersonClickListener {
        void onItemChildClick(int position, int subPosition);
    }

    public void setOnChildClickListener(INRightContentListAdapter.OnChildNameClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

}
