/*
 * Shows production lines, each row carrying the line name, a status label whose text and color
 * come from the line's status code, and two nested lists from its equipment detail. The
 * pollution-producing devices go into a DeviceListCAdapter whose taps open DeviceDetail3Activity
 * with the tapped device as a Serializable extra; the control links go into a
 * LineListZChildAdapter that lists processing steps. Every bind first resets both nested lists and
 * the empty hint, so a recycled row does not keep the previous line's devices. Row taps and long
 * presses reach optional listeners with the row position.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * 产线列表适配器
 */
public class LineListAdapter extends RecyclerView.Adapter<LineListAdapter.Holder> {

    /**
     * Used to inflate rows, to build the nested layout managers and adapters, and to start the
     * device detail screen.
     */
    private Activity activity;
    private List<GetProductLineList.ProductLineData> productLines;

    public LineListAdapter(Activity activity, List<GetProductLineList.ProductLineData> productLines) {
        this.activity = activity;
        this.productLines = productLines;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads it.
        return productLines == null ? 0 : productLines.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_line_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        // Both row listeners below capture this bind's position i and are attached only if they
        // were set before the bind.
        GetProductLineList.ProductLineData productLineData = productLines.get(i);

        // ==== event ====
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, i));

        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                // true consumes the long press, so no click follows it.
                return true;
            });

        // ==== UI ====
        holder.rcvListZ.setLayoutManager(new LinearLayoutManager(activity) {
            // Both nested lists refuse vertical scrolling, leaving vertical drags to the outer
            // list instead of scrolling inside a row; a fresh manager is made on every bind.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rcvListC.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.tv_name.setText(productLineData.getLineName());

        // Codes 0 to 7 each map to one label, and the block that follows maps the same codes to a
        // text color, e.g. status 2 sets 异常 in color_yc and 4 sets 离线 in color_wsj_line; any other
        // code changes neither text nor color on this bind.
        if(productLineData.getLineStatus() == 1)      holder.tv_type.setText("正常");
        else if(productLineData.getLineStatus() == 0) holder.tv_type.setText("关机");
        else if(productLineData.getLineStatus() == 2) holder.tv_type.setText("异常");
        else if(productLineData.getLineStatus() == 3) holder.tv_type.setText("无效用电");
        else if(productLineData.getLineStatus() == 4) holder.tv_type.setText("离线");
        else if(productLineData.getLineStatus() == 5) holder.tv_type.setText("低功率");
        else if(productLineData.getLineStatus() == 6) holder.tv_type.setText("故障");
        else if(productLineData.getLineStatus() == 7) holder.tv_type.setText("破坏");

        // 色块
        if (productLineData.getLineStatus() == 1)      holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_kj_line));
        else if (productLineData.getLineStatus() == 0) holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_gj_line));
        else if (productLineData.getLineStatus() == 2) holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_yc));
        else if (productLineData.getLineStatus() == 3) holder.tv_type.setTextColor(UIUtils.getColor(R.color.sd_yellow));
        else if (productLineData.getLineStatus() == 4) holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_wsj_line));
        else if (productLineData.getLineStatus() == 5) holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_dgl));
        else if (productLineData.getLineStatus() == 6) holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_gzgj));
        else if (productLineData.getLineStatus() == 7) holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_phgj));

        // The reset runs before the data checks because holders are reused: without it a line with
        // no devices would still show the previous line's pollution-producing list.
        holder.rcvListC.setAdapter(null);
        holder.tv_no_c.setVisibility(View.VISIBLE);
        holder.rcvListC.setVisibility(View.GONE);
        // The control-link list is reset only by removing its adapter, which leaves it with no
        // rows until a non-empty step list is set below.
        holder.rcvListZ.setAdapter(null);

        // A null equipment detail leaves both nested lists without adapters and the
        // pollution-producing empty hint visible.
        if (productLineData.getEquipmentDetail() != null) {
            // Only a non-empty device list hides the empty hint and shows the list. Otherwise the
            // empty hint stays visible and the list stays hidden.
            if (productLineData.getEquipmentDetail().getPollutionProducing() != null && productLineData.getEquipmentDetail().getPollutionProducing().size() != 0) {
                // A new child adapter is created on every bind, wrapping this line's own device
                // list.
                DeviceListCAdapter adapter = new DeviceListCAdapter(activity, productLineData.getEquipmentDetail().getPollutionProducing());
                holder.rcvListC.setAdapter(adapter);
                // The device is looked up at tap time by child position; the cast throws
                // ClassCastException if that object is not Serializable.
                adapter.setOnItemClickListener((v, position) -> {
                    Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                    intent.putExtra("device", (Serializable) productLineData.getEquipmentDetail().getPollutionProducing().get(position));
                    activity.startActivity(intent);
                });
                holder.tv_no_c.setVisibility(View.GONE);
                holder.rcvListC.setVisibility(View.VISIBLE);
            }

            // 工序
            if (productLineData.getEquipmentDetail().getPollutionControlLink() != null && productLineData.getEquipmentDetail().getPollutionControlLink().size() != 0) {
                // Steps are only shown when at least one exists; the two-argument constructor puts
                // the child adapter in non-compact mode, so step names and statuses are filled in.
                LineListZChildAdapter adapter = new LineListZChildAdapter(activity, productLineData.getEquipmentDetail().getPollutionControlLink());
                holder.rcvListZ.setAdapter(adapter);
            }
        }
    }

    /**
     * Holds the row's six views, looked up by ButterKnife from the inflated row in the
     * constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_list_z)
        RecyclerView rcvListZ;
        @BindView(R.id.rcv_list_c)
        RecyclerView rcvListC;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_no_z)
        TextView tv_no_z;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_no_c)
        TextView tv_no_c;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener itemClickListener; // 监听器

    /**
     * A listener set here reaches only rows bound after the call, since attachment happens in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        this.itemClickListener = li;
    }

    private OnItemLongClickListener itemLongClickListener; // 监听器

    /**
     * Same timing as the click listener: rows already bound keep whatever they had.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener li) {
        this.itemLongClickListener = li;
    }
}
