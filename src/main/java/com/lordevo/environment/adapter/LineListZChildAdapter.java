/*
 * Shows the processing steps of one production line, each row holding a nested DeviceListZAdapter
 * list of that step's equipment. Tapping a device opens DeviceDetail3Activity with that device as
 * a Serializable extra. Compact mode is passed down to the device adapter and also ends binding
 * right after the device list, so the step label and status are not written. LineListAdapter
 * creates this adapter in non-compact mode; row taps and long presses go to optional listeners
 * with the row position.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * 工序列表适配器
 */
public class LineListZChildAdapter extends RecyclerView.Adapter<LineListZChildAdapter.Holder> {

    private Activity activity;
    private List<GetProductLineList.CZDeviceList.ProcessingStep> processingSteps;
    /**
     * Fixed at construction; it controls both the nested device adapter's mode and whether step
     * text is written.
     */
    private boolean compactMode = false;

    // ==== constructor ====
    public LineListZChildAdapter(Activity activity, List<GetProductLineList.CZDeviceList.ProcessingStep> processingSteps) {
        // The two-argument form delegates here with compactMode false.
        this(activity, processingSteps, false);
    }

    public LineListZChildAdapter(Activity activity, List<GetProductLineList.CZDeviceList.ProcessingStep> processingSteps, boolean compactMode) {
        this.activity = activity;
        this.processingSteps = processingSteps;
        this.compactMode = compactMode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads it.
        return processingSteps == null ? 0 : processingSteps.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_line_list_child_z, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        // The row listeners below capture this bind's position i and are attached only if they
        // were set before binding.
        GetProductLineList.CZDeviceList.ProcessingStep processingStep = processingSteps.get(i);

        // ==== event ====
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, i));

        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                // true consumes the long press so no click follows.
                return true;
            });

        // ==== UI ====
        holder.rcv_device.setLayoutManager(new LinearLayoutManager(activity) {
            // Vertical scrolling is refused inside the row, so vertical drags go to the enclosing
            // list.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new device adapter is built per bind from getEquips as returned, carrying this
        // adapter's compact flag.
        DeviceListZAdapter adapter = new DeviceListZAdapter(activity, processingStep.getEquips(), compactMode);
        holder.rcv_device.setAdapter(adapter);
        // The device is looked up from processingStep at tap time by child position; the cast
        // throws ClassCastException if it is not Serializable.
        adapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(activity, DeviceDetail3Activity.class);
            intent.putExtra("device", (Serializable) processingStep.getEquips().get(position));
            activity.startActivity(intent);
        });

        // Returning here leaves tv_status and tv_step as the layout or an earlier bind of this
        // holder left them.
        if (compactMode) return; // 精简模式而已

        // Uses the same code-to-label mapping as LineListAdapter but sets no color; a code outside
        // 0 to 7 writes no status text.
        if(processingStep.getStatus() == 1)      holder.tv_status.setText("正常");
        else if(processingStep.getStatus() == 0) holder.tv_status.setText("关机");
        else if(processingStep.getStatus() == 2) holder.tv_status.setText("异常");
        else if(processingStep.getStatus() == 3) holder.tv_status.setText("无效用电");
        else if(processingStep.getStatus() == 4) holder.tv_status.setText("离线");
        else if(processingStep.getStatus() == 5) holder.tv_status.setText("低功率");
        else if(processingStep.getStatus() == 6) holder.tv_status.setText("故障");
        else if(processingStep.getStatus() == 7) holder.tv_status.setText("破坏");

        // The step label shows the value of getLink.
        holder.tv_step.setText(processingStep.getLink());
    }

    /**
     * Holds the step label, status label and nested device list, looked up by ButterKnife in the
     * constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_step)
        TextView tv_step;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.rcv_device)
        RecyclerView rcv_device;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener itemClickListener; // 监听器

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        this.itemClickListener = li;
    }

    private OnItemLongClickListener itemLongClickListener; // 监听器

    /**
     * Like the click setter, it reaches only rows bound afterwards.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener li) {
        this.itemLongClickListener = li;
    }
}
