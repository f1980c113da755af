/*
 * Shows a list of strings as single text cells; DeviceDetailRight2Adapter uses it for each
 * record's horizontal row. onBindViewHolder handles each value in one of three ways. Null or empty
 * shows a dash, a value shaped like a timestamp goes through DateUtils.formatToMinute, and
 * anything else is shown unchanged.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.utils.DateUtils;

import java.util.ArrayList;

public class DeviceDetailRightFactorChildAdapter extends RecyclerView.Adapter<DeviceDetailRightFactorChildAdapter.Holder> {

    private Activity activity;
    private ArrayList<String> values;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public DeviceDetailRightFactorChildAdapter(Activity activity, ArrayList<String> values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final String model = values.get(position);

        // 设置item点击响应
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }

        // 设置itemLong点击响应
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // TextUtils.isEmpty covers both null and the empty string, so either one becomes "-"
        // rather than a blank cell.
        if (!TextUtils.isEmpty(model)) {
            // All three tests must pass. "-3.2" has a dash but no colon, so it stays raw. A value
            // with both characters but 15 or fewer characters also stays raw. Only longer text
            // containing both reaches the formatter.
            if (model.contains("-") && model.contains(":") && model.length() > 15) {
                //若含有-:且长度大于15为时间戳，需要转换
                holder.tv_value.setText(DateUtils.formatToMinute(model));
            } else {
                holder.tv_value.setText(model);
            }
        } else {
            holder.tv_value.setText("-");
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so values.get is never reached.
        return values == null ? 0 : values.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_device_detail_right_factor_child_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener only reaches cells bound after this call, since onBindViewHolder is where it is
     * attached.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
