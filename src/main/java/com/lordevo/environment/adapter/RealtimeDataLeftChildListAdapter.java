/*
 * Supplies rows for a string list using the left child row layout and attaches optional click and
 * long-click listeners that report the row position. onBindViewHolder never reads the list and
 * never writes tv_name. Each row therefore shows whatever the layout itself holds, and the list
 * only decides how many rows there are.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class RealtimeDataLeftChildListAdapter extends RecyclerView.Adapter<RealtimeDataLeftChildListAdapter.Holder> {


    private Activity activity;
    private List<String> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public RealtimeDataLeftChildListAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_left_child_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Listeners are read when a row is bound, so they must be set before binding to reach
        // every row.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives six rows and a non-null list gives its size; for example, an empty
        // list gives none. Bind never indexes into items, so a null list causes no lookup.
        return null == items ? 6 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    /**
     * tv_name is bound here but this adapter never writes to it.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
