/*
 * Shows a list of companies in a RecyclerView, one inflated row per entry, with name, legal
 * representative, industry class and a total count. The list passed to the constructor is held by
 * reference and read by position on each bind. Click and long-click listeners set through the
 * setters are attached to each row as it is bound, and they report the row view with its bound
 * position.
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
import com.lordevo.environment.bean.ErrorCompanyList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ErrorCompanyListAdapter extends RecyclerView.Adapter<ErrorCompanyListAdapter.Holder> {

    private Activity activity;
    private List<ErrorCompanyList.ErrorCompany> companies ;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public ErrorCompanyListAdapter(Activity activity, List<ErrorCompanyList.ErrorCompany> companies){
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public ErrorCompanyListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies the layout params but RecyclerView adds the
        // row itself.
        return new ErrorCompanyListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_error_company_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ErrorCompanyListAdapter.Holder holder, final int position) {
        final ErrorCompanyList.ErrorCompany company = companies.get(position);
        if (holder instanceof ErrorCompanyListAdapter.Holder) {

            if (itemClickListener != null) {
                // A listener set after rows were bound reaches only rows bound after that point.
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire on release.
                    return true;
                });
            }

            holder.tv_name.setText(company.getCompany_name());
            holder.tv_user_name.setText(company.getLegal_representative());
            // Prefixes a fixed label to the industry class.
            holder.tv_industry.setText("行业："+ company.getIndustry_class());
            // Appends a unit character to the total; a total of 5 shows as 5 followed by that
            // character.
            holder.tv_num.setText(company.getTotal()+"台");

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row and
        // companies.get is never reached.
        return companies == null ? 0 : companies.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_industry)
        TextView tv_industry;

        public Holder(View view) {
            super(view);
            // Fills the @BindView fields through ErrorCompanyListAdapter$Holder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
