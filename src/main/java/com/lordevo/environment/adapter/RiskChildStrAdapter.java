/*
 * Shows a list of CompanyList.RiskStatus entries in a RecyclerView, one row per entry, with the
 * entry's description and a green or red status icon. onCreateViewHolder inflates a row layout and
 * the Holder binds its two views. onBindViewHolder then fills them from the list item at that
 * position. Click and long-click listeners set through the setters are attached only to rows bound
 * after they are set.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class RiskChildStrAdapter extends RecyclerView.Adapter<RiskChildStrAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Context context;
    private List<CompanyList.RiskStatus> riskStatusList;

    public RiskChildStrAdapter(Context context, List<CompanyList.RiskStatus> riskStatusList) {
        this.context = context;
        this.riskStatusList = riskStatusList;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final CompanyList.RiskStatus riskStatus = riskStatusList.get(position);
        if (itemClickListener != null) {
            // The lambda captures the position passed to this bind, so a click reports that index
            // rather than the holder's live adapter position.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no ordinary click is fired after it.
                return true;
            });
        }

        holder.tv_name.setText(riskStatus.getDescribe());
        // Status 0 gives the green icon; any other value, for example 1 or -1, gives the red one.
        if (riskStatus.getStatus() == 0) {
            holder.iv_status.setImageResource(R.mipmap.ic_risk_green);
        } else {
            holder.iv_status.setImageResource(R.mipmap.ic_risk_red);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so onBindViewHolder is never asked for an item.
        return riskStatusList == null ? 0 : riskStatusList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but attachToRoot is false, because
        // RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_epb_company_risk_child_str, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_status)
        ImageView iv_status;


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
