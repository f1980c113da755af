/*
 * Shows one row per AlertComany with its company name, start date, operating unit short name and
 * three counts: warnings, pending and processed. RecyclerView gets the row count from
 * getItemCount, inflates item_alert_company_list in onCreateViewHolder, where ButterKnife fills
 * the Holder fields, and fills a row in onBindViewHolder. Either constructor can be used; the
 * three-argument one also stores limited.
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
import com.lordevo.environment.bean.AlertComanyList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * 名  称：生态环境局首页的预警企业
 */
public class EPBAlertCompanyListAdapter extends RecyclerView.Adapter<EPBAlertCompanyListAdapter.Holder> {

    boolean limited = false;

    private Activity activity;
    /**
     * Kept as given; a null list yields zero rows, and positions index straight into it.
     */
    private List<AlertComanyList.AlertComany> companies;

    public EPBAlertCompanyListAdapter(Activity activity, List<AlertComanyList.AlertComany> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AlertComanyList.AlertComany company = companies.get(position);

        // The listener lambdas capture this bind's position; a row gets a handler only if the
        // setter was called before it was bound.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows.
                return true;
            });
        // Text values go in unchanged, so a null or empty name or date leaves the field blank,
        // with no placeholder.
        holder.tv_name.setText(company.getCompanyName());
        holder.tv_time.setText(company.getStartDate());
        // Appending "" makes a String; an int passed to setText would be read as a string resource
        // id.
        holder.tv_count.setText(company.getWarningNum() + "");
        holder.tv_operate.setText(company.getOperateUnitShort());
        holder.tv_no_do_num.setText(company.getPendingWarnNum() + "");
        holder.tv_do_num.setText(company.getProcessedWarnNum() + "");
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the stored activity for inflation instead of the parent's context; attachToRoot is
        // false because RecyclerView attaches the row.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_alert_company_list, parent, false));
    }

    public EPBAlertCompanyListAdapter(Activity activity, List<AlertComanyList.AlertComany> companies, boolean limited) {
        this.activity = activity;
        this.companies = companies;
        this.limited = limited;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_operate)
        TextView tv_operate;
        @BindView(R.id.tv_txt)
        TextView tv_txt;
        @BindView(R.id.tv_do_num)
        TextView tv_do_num;
        @BindView(R.id.tv_no_do_num)
        TextView tv_no_do_num;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
