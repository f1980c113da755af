/*
 * Lists devices as rows, each with the device name and a horizontal strip of that device's
 * readings. RealtimeDataListAdapter creates one of these for each line entry. For every bound row,
 * a new RealtimeDataTopOrRightChildListAdapter is built over the device's data list. When that
 * list is null or empty, the strip is hidden and the no-factor text is shown instead. Click and
 * long-click listeners are optional and apply to rows bound after they are set.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class RealtimeDataDeviceListAdapter extends RecyclerView.Adapter<RealtimeDataDeviceListAdapter.Holder> {


    /**
     * Used to inflate rows and as the context for each nested layout manager and child adapter.
     */
    private Activity activity;
    /**
     * Stored as passed in; getItemCount treats null as zero rows.
     */
    private List<Device> devices;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public RealtimeDataDeviceListAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_device_child_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        Device device = devices.get(position);
        // The listener is read at bind time. A row bound before it was set has no click handler
        // until that row is bound again.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true marks the long press as consumed, so no click is delivered after
                // it.
                return true;
            });
        }
        //横向列表，禁止竖向滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.rcv_list.setLayoutManager(linearLayoutManager);
        holder.tv_name.setText(device.getEquipName());
        // Null and empty data take the same path. Both branches set both visibilities because a
        // recycled holder may still show the opposite state from an earlier device. In the empty
        // case the old nested adapter stays attached but hidden.
        if(device.getData()!=null){
            if(device.getData().size()>0){
                //设备下的数据列表
                holder.rcv_list.setAdapter(new RealtimeDataTopOrRightChildListAdapter(activity,device.getData()));
                holder.tv_no_factor.setVisibility(View.GONE);
                holder.rcv_list.setVisibility(View.VISIBLE);
            }else{
                holder.tv_no_factor.setVisibility(View.VISIBLE);
                holder.rcv_list.setVisibility(View.GONE);
            }
        }else{
            holder.tv_no_factor.setVisibility(View.VISIBLE);
            holder.rcv_list.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and devices.get is
        // never reached.
        return null == devices ? 0 : devices.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    /**
     * The fields are package-visible, not private, because the binding class assigns them
     * directly.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;
        @BindView(R.id.tv_no_factor)
        TextView tv_no_factor;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
