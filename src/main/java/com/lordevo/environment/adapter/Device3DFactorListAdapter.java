/*
 * Shows device factors as name and value rows in a RecyclerView. onCreateViewHolder inflates
 * item_device_3d_factor_list from the context, and the Holder binds tv_value through ButterKnife.
 * onBindViewHolder writes one combined name-and-value string for each factor. Item click and
 * long-click listeners set before binding are attached to each row, together with its bound
 * position.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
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

public class Device3DFactorListAdapter extends RecyclerView.Adapter<Device3DFactorListAdapter.Holder> {

    private Context context;
    private List<DeviceFactorKeyValue> factors;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public Device3DFactorListAdapter(Context context, List<DeviceFactorKeyValue> factors) {
        this.context = context;
        this.factors = factors;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        DeviceFactorKeyValue factor = factors.get(i);
        if (this.itemClickListener != null) {
            // The listener receives the position captured during this bind, not a position looked
            // up at click time.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, i));
        }
        if (this.itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        // setTextSize(float) takes scaled pixels, so the text is 6sp and still follows the user's
        // font scale; it is reapplied on every bind.
        holder.tv_value.setTextSize(6);
        // TextUtils.isEmpty treats null and "" alike. Together with the literal "-" check below, a
        // missing value shows as the name, a full-width colon and "-", with no unit appended.
        if(TextUtils.isEmpty(factor.getFactorValue())){
            holder.tv_value.setText(factor.getName()+"："+"-");
        }else if(TextUtils.equals("-",factor.getFactorValue())){
            holder.tv_value.setText(factor.getName()+"："+"-");
        }else {
            // The value and the unit are joined with no space: value "12" and unit "m" give the
            // name, the colon and "12m".
            holder.tv_value.setText(factor.getName()+"："+factor.getFactorValue()+factor.getFactorValueUnit());
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no rows rather than an exception.
        return factors == null ? 0 : factors.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching lets RecyclerView add the row itself,
        // with the parent's layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device_3d_factor_list, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
