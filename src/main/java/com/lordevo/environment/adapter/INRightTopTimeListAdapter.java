/*
 * Shows a list of time strings as rows, each a tv_time label that starts with a fixed label text.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. A whole-row click or
 * long-click sends the row index to the listeners set through the setters before binding.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INRightTopTimeListAdapter extends RecyclerView.Adapter<INRightTopTimeListAdapter.Holder> {
    private Activity activity;
    private List<String> times;

    public INRightTopTimeListAdapter(Activity activity, List<String> times) {
        this.activity = activity;
        this.times = times;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_right_top_time_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; the list is read again on every call, so a caller can
        // change it and then notify the adapter.
        return times == null ? 0 : times.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final String time = times.get(i);


        // Each listener is attached only if it is already set when the row binds; one set later
        // reaches a row only after that row is bound again.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, i));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no ordinary click fires after it.
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                return true;
            });
        // For the entry "08:00-12:00", the label shows the prefix followed directly by that text;
        // a null entry would show as "null" through string concatenation.
        holder.tv_time.setText("排班时间:" + time);

    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemLongClickListener itemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


}
