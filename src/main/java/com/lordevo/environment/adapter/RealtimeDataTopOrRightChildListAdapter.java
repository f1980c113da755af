/*
 * Shows key-value readings as "key:value" text cells, each followed by a divider except the last.
 * It is the innermost level of the nested realtime lists. RealtimeDataDeviceListAdapter passes it
 * a device's data, and RealtimeDataRightListAdapter passes it null. A null list counts as zero
 * cells.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.KeyValueStr;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class RealtimeDataTopOrRightChildListAdapter extends RecyclerView.Adapter<RealtimeDataTopOrRightChildListAdapter.Holder> {


    private Activity activity;
    private List<KeyValueStr> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public RealtimeDataTopOrRightChildListAdapter(Activity activity, List<KeyValueStr> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_right_top_child_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Only reached with a non-null list, because a null list gives a count of zero.
        final KeyValueStr keyValueStr=items.get(position);
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        //没有监测数据显示-
        if(!TextUtils.isEmpty(keyValueStr.getValue())){
            holder.tv_value.setText(keyValueStr.getKey()+":"+keyValueStr.getValue());
        }else{
            holder.tv_value.setText(keyValueStr.getKey()+":-");
        }
        // The last cell hides its divider so dividers only appear between cells. With three items,
        // positions 0 and 1 show a divider and position 2 hides it. The VISIBLE branch restores
        // the divider on a recycled holder that last held the final cell.
        if(position==items.size()-1){
            holder.view_line.setVisibility(View.GONE);
        }else{
            holder.view_line.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.view_line)
        View view_line;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
