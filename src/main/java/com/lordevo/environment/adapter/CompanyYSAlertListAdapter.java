/*
 * Shows alert messages in a RecyclerView. Each row has the creation time, a fixed bracketed badge
 * and the alert's result text. The adapter inflates item_ys_alert_list from the given context, and
 * the Holder binds its three views through ButterKnife. onBindViewHolder fills them from the
 * message at the position. Listeners registered through the setters are attached when a row is
 * bound, and they report the row's view and that bound position.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.AlertMessageList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class CompanyYSAlertListAdapter extends RecyclerView.Adapter<CompanyYSAlertListAdapter.Holder> {

    private Context context;
    private List<AlertMessageList.AlertMessage> alerts;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public CompanyYSAlertListAdapter(Context context, List<AlertMessageList.AlertMessage> alerts) {
        this.context = context;
        this.alerts = alerts;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        AlertMessageList.AlertMessage alert = alerts.get(i);
        if (this.itemClickListener != null) {
            // The position passed on is the one captured when this row was bound.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,i));
        }
        if (this.itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,i);
                // Returning true consumes the long press, so the click listener does not fire as
                // well.
                return true;
            });
        }
        holder.tv_time.setText(alert.getCreateTime());
        // The badge text is the same for every row; only the time and the result vary.
        holder.tv_start_info.setText("【疑似故障告警】");
        // Eight full-width spaces and two ASCII spaces precede the result, one full-width space
        // for each character of the eight-character badge.
        holder.tv_info.setText("　　　　　　　　  "+alert.getResult());
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return alerts == null ? 0 : alerts.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row gets its layout params from the parent but is not attached here; RecyclerView
        // adds it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ys_alert_list, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

    /**
     * Package-private fields let the binding class in this package assign the views.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_start_info)
        TextView tv_start_info;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
