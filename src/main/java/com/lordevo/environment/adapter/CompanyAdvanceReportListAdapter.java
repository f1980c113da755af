/*
 * Lists a company's advance reports as bound rows, with a click listener that reports the tapped
 * position. onBindViewHolder writes the line name, a period built from the begin and end times,
 * and the declared content. It then picks a status label and colour from the result code. Every
 * row is filled from the list reference given to the constructor.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 企业提前申报列表适配器: one row per advance report with its line, period, content and review
 * state (result 0 未审查, 1 已通过, 2 未通过).
 */
public class CompanyAdvanceReportListAdapter extends RecyclerView.Adapter<CompanyAdvanceReportListAdapter.Holder> {

    private Activity activity;
    /**
     * Read on every bind and every count; the caller owns this list and must notify the adapter
     * after changing it.
     */
    private List<GetAdvanceReportList.AdvanceReport> reports;
    private OnItemClickListener itemClickListener;

    public CompanyAdvanceReportListAdapter(Activity activity, List<GetAdvanceReportList.AdvanceReport> reports) {
        this.activity = activity;
        this.reports = reports;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_company_advance_report_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position lies between 0 and getItemCount minus one, so a null list never reaches this
        // get.
        GetAdvanceReportList.AdvanceReport report = reports.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(report.getLineName());
        // The two times are joined with " ~ ", so a begin of "08:00" and an end of "17:00" show as
        // "08:00 ~ 17:00".
        holder.tv_time.setText(report.getBeginTime() + " ~ " + report.getEndTime());
        holder.tv_content.setText(report.getDeclareContent());
        // Only 1 and 2 get their own labels. 0 and any other value fall through to the grey 未审查
        // branch, so an unknown code still gets a label.
        if (report.getResult() == 1) {
            holder.tv_status.setText("已通过");
            // Each branch sets both text and colour, so a recycled row never keeps the previous
            // report's colour.
            holder.tv_status.setTextColor(ContextCompat.getColor(activity, R.color.color_sc_tg_text));
        } else if (report.getResult() == 2) {
            holder.tv_status.setText("未通过");
            holder.tv_status.setTextColor(ContextCompat.getColor(activity, R.color.color_sc_wtg_text));
        } else {
            holder.tv_status.setText("未审查");
            holder.tv_status.setTextColor(ContextCompat.getColor(activity, R.color.color_999));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return reports == null ? 0 : reports.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before rows bind; rows already bound keep their earlier listener, or none.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
