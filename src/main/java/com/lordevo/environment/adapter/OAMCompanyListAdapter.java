/*
 * Shows companies in a RecyclerView, one row per Company in the list passed in, with name, status
 * label, industry, regulatory time and the count of unhandled warnings. onCreateViewHolder
 * inflates a row from the activity's inflater, and the Holder binds its views. onBindViewHolder
 * fills them from the company at that position and attaches any listeners that are set.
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
import com.lordevo.environment.bean.CompanyList.Company;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class OAMCompanyListAdapter extends RecyclerView.Adapter<OAMCompanyListAdapter.Holder> {

    private Activity activity;
    /**
     * Shared with the caller; a null list reports zero rows, so binding never reads it in that
     * case.
     */
    private List<Company> companies;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public OAMCompanyListAdapter(Activity activity, List<Company> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Company company = companies.get(position);

        if (holder instanceof Holder) {
            if (itemClickListener != null) {
                // The lambda keeps this bind's position, so clicks report the index from the last
                // bind.
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
            }

            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    longClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press so no plain click fires after it.
                    return true;
                });
            }

            holder.tv_name.setText(company.getCompanyName());
            // Status codes map to labels as 0 to 正常, 1 to 限产 and 2 to 停产; any other value matches
            // none of the three checks and sets no text here.
            if (company.getStatus() == 0) holder.tv_status.setText("正常");
            if (company.getStatus() == 1) holder.tv_status.setText("限产");
            if (company.getStatus() == 2) holder.tv_status.setText("停产");
            holder.tv_industry.setText(company.getIndustryClass());
            holder.tv_time.setText(company.getRegulatoryTime());
            // Concatenating with an empty string turns the count into a String, so 3 is shown as
            // "3"; if the count is an int, passing it to setText directly would be read as a
            // string resource id.
            holder.tv_no_do_num.setText(""+company.getUnDealWarnNum());
        }
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_oam_company_list, viewGroup, false));
    }

    /**
     * Holder for one company row; ButterKnife.bind assigns the five text views during
     * construction.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_status) TextView tv_status;
        @BindView(R.id.tv_industry) TextView tv_industry;
        @BindView(R.id.tv_time) TextView tv_time;
        @BindView(R.id.tv_no_do_num) TextView tv_no_do_num;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
