/*
 * Lists factor key–value pairs as rows, each with a title and a value. The title is the
 * description followed by the unit in parentheses when a unit is present. A missing value shows
 * "-". Click and long-click listeners are optional and only reach rows bound after they are set.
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
import com.lordevo.environment.bean.DeviceFactorKeyValue;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class DeviceMoreFactorAdapter extends RecyclerView.Adapter<DeviceMoreFactorAdapter.Holder> {

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Used only to get the LayoutInflater for rows.
     */
    private Activity activity;
    private List<DeviceFactorKeyValue> factors;

    public DeviceMoreFactorAdapter(Activity activity, List<DeviceFactorKeyValue> factors) {
        this.activity = activity;
        this.factors = factors;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_device_more_factor_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceMoreFactorAdapter.Holder holder, int position) {
        DeviceFactorKeyValue factor = factors.get(position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // For example, desc "Temp" with unit "℃" reads "Temp(℃)". A null or empty unit leaves just
        // "Temp", with no empty parentheses.
        if (!TextUtils.isEmpty(factor.getUnit())) {
            holder.tv_title.setText(factor.getDesc() + "(" + factor.getUnit() + ")");
        } else {
            holder.tv_title.setText(factor.getDesc());
        }

        // Null and empty values both show "-", so the value column is never left empty.
        if (!TextUtils.isEmpty(factor.getValue())) {
            holder.tv_value.setText(factor.getValue());
        } else {
            holder.tv_value.setText("-");
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return factors == null ? 0 : factors.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
