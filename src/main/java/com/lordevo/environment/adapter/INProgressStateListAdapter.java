/*
 * Shows one row per LogFrom, each with a department name, its first character, miss and abnormal
 * counts, and inspected-versus-total figures as both a percentage text and a progress bar.
 * displayMode is fixed when the adapter is built. In every bind it decides which of the two row
 * sections and their divider are visible. Click and long-click listeners are read at bind time, so
 * they have to be set before rows are bound, or the rows must be rebound afterwards.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.lordevo.environment.util.KeyboardUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INProgressStateListAdapter extends RecyclerView.Adapter<INProgressStateListAdapter.Holder> {

    private Activity context;
    private List<LogFromList.LogFrom> logFroms;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Section selector read in every bind. Only 1 and 2 are treated specially, and any other value
     * shows both sections.
     */
    int displayMode;

    public INProgressStateListAdapter(Activity context, List<LogFromList.LogFrom> logFroms, int displayMode) {
        this.context = context;
        this.logFroms = logFroms;
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list shows no rows. onBindViewHolder is then
        // never called and does not need its own null check.
        return logFroms == null ? 0 : logFroms.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_progress_state_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LogFromList.LogFrom logFrom = logFroms.get(position);
        if (itemClickListener != null) {
            // The lambda captures the position from bind time, and that index is what the listener
            // receives.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no plain click fires after it.
                return true;
            });
        }

        // 1: only the ljqk section, 2: only the ycqk section, otherwise both
        if (displayMode == 1) {
            holder.ll_ljqk.setVisibility(View.VISIBLE);
            holder.ll_ycqk.setVisibility(View.GONE);
            // The divider is shown only in the else branch, where both sections are visible.
            holder.view_ljqk.setVisibility(View.GONE);
        } else if (displayMode == 2) {
            holder.ll_ljqk.setVisibility(View.GONE);
            holder.ll_ycqk.setVisibility(View.VISIBLE);
            holder.view_ljqk.setVisibility(View.GONE);
        } else {
            holder.ll_ljqk.setVisibility(View.VISIBLE);
            holder.ll_ycqk.setVisibility(View.VISIBLE);
            holder.view_ljqk.setVisibility(View.VISIBLE);
        }

        holder.tv_dept_name.setText(logFrom.getDepartmentName());
        if (!TextUtils.isEmpty(logFrom.getDepartmentName())) {
            // The badge shows only the first char of the name. The emptiness check above guards
            // substring against null and empty names, which get an empty badge.
            holder.tv_first.setText(logFrom.getDepartmentName().substring(0, 1));
        } else {
            holder.tv_first.setText("");
        }
        // Appending "" turns the numeric count into a string. Passing a bare int to setText would
        // be read as a string resource id instead.
        holder.tv_miss_num.setText(logFrom.getMissCount() + "");
        holder.tv_err_num.setText(logFrom.getAbnormalCount() + "");
        holder.tv_xj_all_num.setText(logFrom.getTotal() + "");
        holder.tv_xj_num.setText(logFrom.getInspectedCount() + "");

        // A ratio of exactly 1 shows as a fixed "100%" without calling formatNumber.
        if (logFrom.getInspectedPercent() == 1) {
            holder.tv_xj_progress.setText("100%");
        } else {
            // The ratio is scaled to a percentage, so 0.456 becomes 45.6 before it is formatted
            // and given a "%" suffix.
            double percent = logFrom.getInspectedPercent() * 100;
            holder.tv_xj_progress.setText(KeyboardUtils.formatNumber(percent) + "%");
        }

        if (logFrom.getTotal() == 0) {
            // With a total of 0 the bar gets a nonzero max and zero progress, so it draws empty.
            holder.pb_xjjd.setMax(10);
            holder.pb_xjjd.setProgress(0);
        } else {
            // The max is the total and the progress is the inspected count. For example, a total
            // of 20 with 5 inspected fills a quarter of the bar.
            holder.pb_xjjd.setMax(logFrom.getTotal());
            holder.pb_xjjd.setProgress(logFrom.getInspectedCount());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * Row views are bound by ButterKnife.bind in the constructor, so every field is filled once
     * the holder exists.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first)
        TextView tv_first;
        @BindView(R.id.tv_dept_name)
        TextView tv_dept_name;
        @BindView(R.id.tv_miss_num)
        TextView tv_miss_num;
        @BindView(R.id.tv_err_num)
        TextView tv_err_num;
        @BindView(R.id.tv_xj_progress)
        TextView tv_xj_progress;
        @BindView(R.id.tv_xj_num)
        TextView tv_xj_num;
        @BindView(R.id.tv_xj_all_num)
        TextView tv_xj_all_num;
        @BindView(R.id.pb_xjjd)
        ProgressBar pb_xjjd;
        @BindView(R.id.ll_ljqk)
        LinearLayout ll_ljqk;
        @BindView(R.id.ll_ycqk)
        LinearLayout ll_ycqk;
        @BindView(R.id.view_ljqk)
        View view_ljqk;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
