/*
 * Lists devices as single text rows showing their equipment names, and colors each name by its run
 * status. The Holder records the layout's own text color when it is created, and onBindViewHolder
 * falls back to that color. Row clicks and long clicks go to the listeners set through the
 * setters, along with the row view and its position.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 *
 * 描述:设备列表全一级(只获取设备列表所有名字)
 *
 */
public class DeviceListAllAdapter extends RecyclerView.Adapter<DeviceListAllAdapter.Holder> {

    private Activity activity ;
    private List<Device> devices ;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public DeviceListAllAdapter(Activity activity, List<Device> devices){
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Read before any check, so position must be below devices.size(), which getItemCount
        // ensures.
        final Device name = devices.get(position);
        if (holder instanceof DeviceListAllAdapter.Holder) {
            if(itemClickListener!=null){
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
            }
            if(itemLongClickListener!=null){
                holder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(holder.itemView,position);
                    return true;
                });
            }
            holder.tv_name.setText(name.getEquipName());
            // Statuses 1, 0 and 4 set a color. Other values use the row's original layout color.
            if(name.getRunStatus()==1){
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.main_blue));
            }else if(name.getRunStatus()==0){
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_dd));
            }else if(name.getRunStatus()==4){
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_aaa));
            }else{
                // Needed because views are reused: without this reset, a row that once showed
                // status 1 would keep main_blue when it later shows a device with status 2.
                holder.tv_name.setTextColor(holder.defaultTextColor);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public DeviceListAllAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceListAllAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_all, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name ;
        /**
         * Set once in the constructor, before any bind has changed the color, so it holds the
         * layout's value.
         */
        int defaultTextColor;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this,view);
            // Must follow ButterKnife.bind, which fills tv_name; read any earlier, tv_name would
            // still be null.
            defaultTextColor = tv_name.getCurrentTextColor();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }
}
