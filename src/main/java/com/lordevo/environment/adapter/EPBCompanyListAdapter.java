/*
 * Lists CompanyList.Company entries, one row each, with name, production status, industry class,
 * regulatory time and a risk label whose colours mark high risk. RecyclerView gets the count from
 * getItemCount, inflates item_epb_company_list in onCreateViewHolder, where ButterKnife fills the
 * Holder fields, and fills each row in onBindViewHolder. Click and long-click listeners are read
 * at bind time, so they apply only to rows bound after their setter runs.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class EPBCompanyListAdapter extends RecyclerView.Adapter<EPBCompanyListAdapter.Holder> {



    private Activity activity;
    /**
     * Kept as given; null means zero rows.
     */
    private List<CompanyList.Company> companies;

    public EPBCompanyListAdapter(Activity activity, List<CompanyList.Company> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompanyList.Company company = companies.get(position);

        if (holder instanceof Holder) {
            // The lambdas capture this bind's position, so a callback reports the index the row
            // had when last bound.
            if (itemClickListener != null)
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
            if (itemLongClickListener != null)
                holder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    return true;
                });
            holder.tv_name.setText(company.getCompanyName());
            // Status 0 shows normal (正常), 1 restricted production (限产) and 2 stopped production
            // (停产); any other value sets nothing, so the view keeps the text it had, which on a
            // recycled row is the previous company's status.
            if (company.getStatus() == 0) {
                holder.tv_status.setText("正常");
            }
            if (company.getStatus() == 1) {
                holder.tv_status.setText("限产");
            }
            if (company.getStatus() == 2) {
                holder.tv_status.setText("停产");
            }
            holder.tv_industry.setText(company.getIndustryClass());
            holder.tv_time.setText(company.getRegulatoryTime());
            // Rows are recycled, so the dark text colour is reset on every bind; only the
            // high-risk branch below changes it to white.
            holder.tv_risk.setTextColor(UIUtils.getColor(R.color.color_333));
            // Risk 1 gets "高风险" (high risk) as white text on the red background; 2 and 3 show
            // medium and low risk, and 4 or any other value, such as 0, shows no risk, all on the
            // white background.
            if (company.getRiskStatus() == 4) {
                holder.tv_risk.setText("无风险");
                holder.tv_risk.setBackgroundResource(R.drawable.shape_tv_risk_white_bg);
            } else if (company.getRiskStatus() == 3) {
                holder.tv_risk.setText("低风险");
                holder.tv_risk.setBackgroundResource(R.drawable.shape_tv_risk_white_bg);
            } else if (company.getRiskStatus() == 2) {
                holder.tv_risk.setText("中风险");
                holder.tv_risk.setBackgroundResource(R.drawable.shape_tv_risk_white_bg);
            } else if (company.getRiskStatus() == 1) {
                holder.tv_risk.setText("高风险");
                holder.tv_risk.setTextColor(UIUtils.getColor(R.color.white));
                holder.tv_risk.setBackgroundResource(R.drawable.shape_tv_risk_red_bg);
            } else {
                holder.tv_risk.setText("无风险");
                holder.tv_risk.setBackgroundResource(R.drawable.shape_tv_risk_white_bg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored activity; attachToRoot is false because RecyclerView attaches
        // the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_company_list, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_industry)
        TextView tv_industry;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_risk)
        TextView tv_risk;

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
