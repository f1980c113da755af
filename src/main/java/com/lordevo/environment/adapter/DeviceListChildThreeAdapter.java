/*
 * Lists devices by their getName value, one row per list entry, in rows inflated from
 * item_epb_device_list_child_three. Rows are bound from the list the constructor receives. Click
 * and long-click events go to any listeners set beforehand, along with the row view and position.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class DeviceListChildThreeAdapter extends RecyclerView.Adapter<DeviceListChildThreeAdapter.Holder> {

    private Context context;
    private List<Device> devices;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    /**
     * The list reference is kept as passed, so changes the caller makes to it appear after the
     * next notify call.
     */
    public DeviceListChildThreeAdapter(Context context, List<Device> names) {
        this.context = context;
        this.devices = names;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so the get is in range.
        final Device name = devices.get(position);
        if (holder instanceof Holder) {
            if(itemClickListener!=null){
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
            }
            if(itemLongClickListener!=null){
                holder.itemView.setOnLongClickListener(view -> {
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    itemLongClickListener.onItemLongClick(holder.itemView,position);
                    return true;
                });
            }
            holder.tv_name.setText(name.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder never reads it.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_epb_device_list_child_three, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }
}
