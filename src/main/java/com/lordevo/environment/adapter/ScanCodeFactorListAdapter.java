/*
 * Shows a list of ABNameValue entries as rows of one or two name/value pairs, each name followed
 * by a colon. The adapter keeps the caller's list and listeners. onCreateViewHolder inflates
 * item_scan_code_xxdjksb_factor, and onBindViewHolder fills a row, hiding the top divider on the
 * first row and hiding the whole second pair when its name is empty. ScanCodeXXDJKSBListAdapter
 * creates one of these for each device row when its detail list is shown.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.ABNameValue;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ScanCodeFactorListAdapter extends RecyclerView.Adapter<ScanCodeFactorListAdapter.Holder> {
    private Activity activity;
    /**
     * The caller's list, stored as given; getItemCount treats null as empty.
     */
    private List<ABNameValue> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public ScanCodeFactorListAdapter(Activity activity, List<ABNameValue> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        if (getItemCount() == 0) {
            return;
        }
        final ABNameValue data = items.get(position);
        if (itemClickListener != null) {
            // Listeners are attached only if they were set before this bind, and each callback
            // reports the row view and the position passed to this bind.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // view_line is hidden only on the first row and shown on all others; positions 0, 1 and 2
        // give GONE, VISIBLE and VISIBLE.
        if (position == 0) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.tv_aname.setText(data.getAName() + ":");
        holder.tv_avalue.setText(data.getAValue());

        // An empty or null B name hides ll_b and view_line1 together. The B texts are still set in
        // both branches, so a recycled row never keeps the previous entry's text.
        if (!TextUtils.isEmpty(data.getBName())) {
            holder.view_line1.setVisibility(View.VISIBLE);
            holder.ll_b.setVisibility(View.VISIBLE);
            holder.tv_bname.setText(data.getBName() + ":");
            holder.tv_bvalue.setText(data.getBValue());
        } else {
            holder.view_line1.setVisibility(View.GONE);
            holder.ll_b.setVisibility(View.GONE);
            holder.tv_bname.setText(data.getBName() + ":");
            holder.tv_bvalue.setText(data.getBValue());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also makes the early return in onBindViewHolder
        // apply.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_scan_code_xxdjksb_factor, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.view_line1)
        View view_line1;
        @BindView(R.id.tv_aname)
        TextView tv_aname;
        @BindView(R.id.tv_avalue)
        TextView tv_avalue;

        @BindView(R.id.tv_bname)
        TextView tv_bname;
        @BindView(R.id.tv_bvalue)
        TextView tv_bvalue;

        @BindView(R.id.ll_b)
        LinearLayout ll_b;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
