/*
 * Shows one row per ScanCodePointLine config: the config name plus two nested lists, one from
 * getPollutionProducing and one from getPollutionControlLink. On each bind, every non-empty nested
 * list gets a fresh adapter, and a null or empty one is hidden behind its placeholder text. Click
 * and long-click listeners are attached only to rows bound after the setters are called.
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
import com.lordevo.environment.bean.ScanCodePointLine;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ScanCodeDeviceLineAdapter extends RecyclerView.Adapter<ScanCodeDeviceLineAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Activity activity;
    private List<ScanCodePointLine.ScanCodePointLineConfig> configs;

    public ScanCodeDeviceLineAdapter(Activity activity, List<ScanCodePointLine.ScanCodePointLineConfig> configs) {
        this.activity = activity;
        this.configs = configs;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final ScanCodePointLine.ScanCodePointLineConfig config = configs.get(position);
        if (itemClickListener != null) {
            // The captured position is the one from this bind, not a live adapter position.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // Both nested lists get a layout manager that refuses vertical scrolling, so scrolling is
        // left to the outer list. A new manager is created on every bind.
        holder.rcvListZ.setLayoutManager(new LinearLayoutManager(activity) {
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

        //设施线名
        holder.tv_name.setText(config.getConfigName());

        //生产设施list
        if (config.getPollutionProducing() != null && config.getPollutionProducing().size() != 0) {
            // The list is shown only when it is non-null and has at least one entry; otherwise
            // tv_no_c replaces it.
            holder.rcvListC.setAdapter(new DeviceListCAdapter(activity, config.getPollutionProducing(), true));
            holder.tv_no_c.setVisibility(View.GONE);
            holder.rcvListC.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_c.setVisibility(View.VISIBLE);
            holder.rcvListC.setVisibility(View.GONE);
        }
        //防治设施list
        if (config.getPollutionControlLink() != null && config.getPollutionControlLink().size() != 0) {
            // Same rule as above: an empty or null control-link list hides rcvListZ and shows
            // tv_no_z.
            holder.rcvListZ.setAdapter(new ScanCodeLineListZChildAdapter(activity, config.getPollutionControlLink()));
            holder.tv_no_z.setVisibility(View.GONE);
            holder.rcvListZ.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_z.setVisibility(View.VISIBLE);
            holder.rcvListZ.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null configs list is treated as zero rows.
        return configs == null ? 0 : configs.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_scan_code_device, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_no_z)
        TextView tv_no_z;
        @BindView(R.id.tv_no_c)
        TextView tv_no_c;
        @BindView(R.id.rcv_list_c)
        RecyclerView rcvListC;
        @BindView(R.id.rcv_list_z)
        RecyclerView rcvListZ;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
