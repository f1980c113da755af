/*
 * Top level of a three-level realtime data list: one row per line entry, each with a title and a
 * vertical list of devices. For each bound row, a new RealtimeDataDeviceListAdapter is built over
 * the entry's key-factor data, and that adapter in turn builds a reading strip for each device.
 * Data flows from line to device to reading. An entry with null or empty key-factor data shows the
 * no-device text instead of the nested list. The choice between line name and config name as the
 * title is fixed when the adapter is constructed.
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
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class RealtimeDataListAdapter extends RecyclerView.Adapter<RealtimeDataListAdapter.Holder> {


    private Activity activity;
    private List<GetLineRealTimeData.LineListData> lineList;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * When true, rows are titled with getLineName; otherwise they use getConfigName. The
     * two-argument constructor leaves this false.
     */
    boolean showLineName=false;

    public RealtimeDataListAdapter(Activity activity, List<GetLineRealTimeData.LineListData> lineList) {
        this.activity = activity;
        this.lineList = lineList;
    }

    /**
     * Passing false here gives the same behaviour as the two-argument constructor.
     */
    public RealtimeDataListAdapter(Activity activity, List<GetLineRealTimeData.LineListData> lineList,boolean showLineName) {
        this.activity = activity;
        this.lineList = lineList;
        this.showLineName=showLineName;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // lineList is indexed directly. getItemCount returns zero for a null list, so bind only
        // runs with a non-null list.
        final GetLineRealTimeData.LineListData lineListData = lineList.get(position);
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        //禁止嵌套列表竖向滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.rcv_list.setLayoutManager(linearLayoutManager);

        //线路名称或配置名称
        if(showLineName){
           holder.tv_name.setText(lineListData.getLineName());
        }else{
           holder.tv_name.setText(lineListData.getConfigName());
        }

        // Every branch sets both visibilities because the holder may come from a row in the other
        // state. In the empty branch the previous nested adapter is left attached but hidden.
        if(lineListData.getKeyFactorData()!=null){
            if(lineListData.getKeyFactorData().size()>0){
                holder.rcv_list.setVisibility(View.VISIBLE);
                holder.tv_no_device.setVisibility(View.GONE);
                //设备名称及数据
                holder.rcv_list.setAdapter(new RealtimeDataDeviceListAdapter(activity,lineListData.getKeyFactorData()));
            }else{
                holder.rcv_list.setVisibility(View.GONE);
                holder.tv_no_device.setVisibility(View.VISIBLE);
            }
        }else{
            holder.rcv_list.setVisibility(View.GONE);
            holder.tv_no_device.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so lineList.get in bind is never reached.
        return null == lineList ? 0 : lineList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;
        @BindView(R.id.tv_no_device)
        TextView tv_no_device;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
