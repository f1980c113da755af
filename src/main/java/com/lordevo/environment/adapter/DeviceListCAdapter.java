/*
 * Lists devices as text rows with a bottom divider, in one of two modes fixed at construction. In
 * the default mode, names are colored by run status through UIUtils.getColor. In compact mode only
 * the text size is set, and the color stays as laid out. Shared devices, where getIsCommon returns
 * 1, get the suffix "(公用)" after their equipment name. Row clicks and long clicks reach the
 * listeners set through the setters, along with the row view and its position.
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
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class DeviceListCAdapter extends RecyclerView.Adapter<DeviceListCAdapter.Holder>{

    private Activity activity ;
    private List<Device> devices ;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    /**
     * Decided once in the constructor from the initial list size; it is not recomputed if the list
     * changes later.
     */
    private boolean showBottomLine = false ;
    /**
     * Fixed for each adapter; chooses between sizing the text and coloring it in onBindViewHolder.
     */
    private boolean compact = false ;

    public DeviceListCAdapter(Activity activity, List<Device> devices){
        // Delegates with compact false, so the status-colored mode is the default.
        this(activity, devices, false) ;
    }

    public DeviceListCAdapter(Activity activity, List<Device> devices, boolean compact){
        this.activity = activity;
        this.devices = devices;
        // True only when the list holds two or more devices; a list of one, or null, gives false,
        // and then every row hides its divider.
        this.showBottomLine = devices != null && this.devices.size() > 1;
        this.compact = compact ;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Device name = devices.get(position);
        if(itemClickListener!=null){
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if(itemLongClickListener!=null){
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                return true;
            });
        }
        // Only an isCommon value of exactly 1 adds the suffix; any other value shows the bare
        // equipment name.
        holder.tv_name.setText(name.getIsCommon()==1?name.getEquipName()+"(公用)":name.getEquipName());

        // GONE rather than INVISIBLE, so a hidden divider also gives up its space.
        holder.view_line_bottom.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);

        if(compact){
            // setTextSize(float) takes scaled pixels, so 14 follows the user's font scale.
            holder.tv_name.setTextSize(14);
        }else{
            // Text color depends on the device's run status
            if (name.getRunStatus() == 1) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_kj_line));
            } else if (name.getRunStatus() == 0) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_gj_line));
            } else if (name.getRunStatus() == 2) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_yc));
            } else if (name.getRunStatus() == 3) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.sd_yellow));
            } else if (name.getRunStatus() == 4) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_wsj_line));
            }else if(name.getRunStatus() == 5) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_dgl));
            }else if(name.getRunStatus() == 6) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_gzgj));
            }else if(name.getRunStatus() == 7) {
                // A status outside 0 through 7 matches no branch and leaves the current text color
                // unchanged.
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_phgj));
            }
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public DeviceListCAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceListCAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_c, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name ;

        @BindView(R.id.view_line_bottom)
        View view_line_bottom ;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Read during each bind, so set it before rows are bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }
}
