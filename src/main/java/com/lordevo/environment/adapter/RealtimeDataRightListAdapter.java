/*
 * Supplies rows for a string list, each holding a horizontal nested list whose layout manager
 * refuses to scroll in either direction. The list passed in only sets the row count, because
 * onBindViewHolder never reads it. Each bind attaches a new RealtimeDataTopOrRightChildListAdapter
 * built with a null list, which reports zero items, so every nested list is empty. Click and
 * long-click listeners are optional and are read at bind time.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class RealtimeDataRightListAdapter extends RecyclerView.Adapter<RealtimeDataRightListAdapter.Holder> {


    private Activity activity;
    private List<String> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public RealtimeDataRightListAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_right_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // Both canScroll methods return false, so touch cannot scroll the nested list either way.
        // Cells beyond its width cannot be dragged into view.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        holder.rcv_child.setLayoutManager(linearLayoutManager);
        // The child adapter counts a null list as zero cells, so its onBindViewHolder is never
        // called and items.get is never reached.
        holder.rcv_child.setAdapter(new RealtimeDataTopOrRightChildListAdapter(activity,null));
    }


    @Override
    public int getItemCount() {
        // A null list gives six rows; otherwise the count is the list size.
        return null == items ? 6 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rcv_child)
        RecyclerView rcv_child;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
