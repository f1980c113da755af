/*
 * Lists CompanyList.Company entries in a RecyclerView, one row per company, showing its name and
 * division name. Rows are inflated from the activity and bound by the Holder. onBindViewHolder
 * copies the two texts and attaches the optional click and long-click listeners. Listeners set
 * later reach only rows that are bound after the setter call.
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
import com.lordevo.environment.bean.CompanyList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class RiskCompanyListAdapter extends RecyclerView.Adapter<RiskCompanyListAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Activity activity;
    private List<CompanyList.Company> companyList;

    public RiskCompanyListAdapter(Activity activity, List<CompanyList.Company> companyList) {
        this.activity = activity;
        this.companyList = companyList;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final CompanyList.Company company = companyList.get(position);
        if (itemClickListener != null) {
            // The position is captured at bind time, so the listener receives the index this row
            // had when it was last bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true marks the long press as handled, so the normal click does not
                // also fire.
                return true;
            });
        }
        // Both values are set on every bind, so a recycled row never keeps the previous company's
        // text.
        holder.tv_name.setText(company.getCompanyName());
        holder.tv_area.setText(company.getDivisionName());

    }

    @Override
    public int getItemCount() {
        // A null company list counts as empty, giving zero rows.
        return companyList == null ? 0 : companyList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity supplies the inflater, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_risk_company_list, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_area)
        TextView tv_area;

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
