/*
 * Shows devices as expandable rows. Each row holds the device name and a nested RecyclerView that
 * lists the device's sub-list through DeviceListChildTwoAdapter. The device's isShow flag decides
 * whether the nested list is visible and which arrow icon shows. Clicking a nested item flips that
 * child's own isShow and redraws the nested list. Row clicks and long clicks go to the listeners
 * set through the setters.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder>{

    private Activity activity ;
    private List<Device> devices ;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * Stays -1 until setSelectedPosition is called.
     */
    int selectedPosition = -1 ;


    public DeviceListAdapter(Activity activity, List<Device> devices){
        this.activity = activity;
        this.devices = devices;
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Device name = devices.get(position);
        if (holder instanceof Holder) {
            if(itemClickListener!=null){
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
            }
            if(itemLongClickListener!=null){
                holder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(holder.itemView,position);
                    return true;
                });
            }
            ((Holder) holder).rcv_child_two.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new child adapter is made on every bind and is given the device's sub-list and
            // this row's position.
            DeviceListChildTwoAdapter childTwoAdapter = new DeviceListChildTwoAdapter(activity,name.getList(),position);
            holder.rcv_child_two.setAdapter(childTwoAdapter);
            // Clicking a child toggles its expanded state
            childTwoAdapter.setOnItemClickListener((view, position1) -> {
                // position1 indexes name.getList(), the same list handed to the child adapter. For
                // example, a child with isShow false becomes true. notifyDataSetChanged then
                // redraws only the nested list, not this row.
                name.getList().get(position1).setShow(!name.getList().get(position1).isShow());
                childTwoAdapter.notifyDataSetChanged();
            });

            // Expanded rows show ic_down and collapsed rows show ic_up. GONE removes the nested
            // list's space, so a collapsed row shrinks to its header.
            if(name.isShow()){
                holder.rcv_child_two.setVisibility(View.VISIBLE);
                holder.iv_up_down.setImageResource(R.mipmap.ic_down);
            }else{
                holder.rcv_child_two.setVisibility(View.GONE);
                holder.iv_up_down.setImageResource(R.mipmap.ic_up);
            }

            holder.tv_name.setText(name.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind call happens.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public DeviceListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name ;

        @BindView(R.id.iv_up_down)
        ImageView iv_up_down ;

        @BindView(R.id.iv_pic)
        ImageView iv_pic ;

        @BindView(R.id.rcv_child_two)
        RecyclerView rcv_child_two ;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, which also rebuilds each row's child adapter and
     * layout manager.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
