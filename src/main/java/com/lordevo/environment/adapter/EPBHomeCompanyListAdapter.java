/*
 * Shows a ranked list of CompanyList.Company entries: each row has a rank badge, company name,
 * start time and total days, and the first three ranks get their own badge drawables and an orange
 * day count. RecyclerView gets the count from getItemCount, which the limited flag can cap at ten,
 * inflates item_epb_home_company_list in onCreateViewHolder and fills each row in
 * onBindViewHolder. All badge styling is reset on every bind before the rank-specific branch,
 * because a recycled row may still carry a top-three or wide-badge look.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * 名  称：生态环境局首页的重点企业
 */
public class EPBHomeCompanyListAdapter extends RecyclerView.Adapter<EPBHomeCompanyListAdapter.Holder> {

    /**
     * Set only by the three-argument constructor; when true, getItemCount shows at most ten rows.
     */
    boolean limited = false;

    private Activity activity;
    private List<CompanyList.Company> companies;

    public EPBHomeCompanyListAdapter(Activity activity, List<CompanyList.Company> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompanyList.Company company = companies.get(position);

        if (itemClickListener != null)
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        holder.tv_name.setText(company.getCompanyName());
        // Appending "" makes a String; an int would be taken as a resource id.
        holder.tv_num.setText(company.getTotalDays() + "");
        holder.tv_num.setTextColor(Color.parseColor("#EE7700"));
        holder.tv_position.setTextColor(Color.parseColor("#FFFFFF"));
        // A white background and a 20dp width are the defaults; ranks past the third keep the
        // white background.
        holder.tv_position.setBackgroundResource(R.color.white);
        ViewGroup.LayoutParams layoutParams = holder.tv_position.getLayoutParams();
        layoutParams.width = UIUtils.dpToPx(20);
        holder.tv_position.setLayoutParams(layoutParams);
        // Positions 0, 1 and 2 are ranks 1 to 3, and each gets its own badge drawable with white
        // text while keeping the orange count.
        if (position == 0) {
            holder.tv_position.setBackgroundResource(R.drawable.shape_position_1_point);
        } else if (position == 1) {
            holder.tv_position.setBackgroundResource(R.drawable.shape_position_2_point);
        } else if (position == 2) {
            holder.tv_position.setBackgroundResource(R.drawable.shape_position_3_point);
        } else {
            holder.tv_num.setTextColor(Color.parseColor("#333333"));
            holder.tv_position.setTextColor(Color.parseColor("#666666"));
            // Position 99 and above has a label of three or more digits, such as "100", so the
            // badge widens to fit instead of keeping the fixed 20dp.
            if (position > 98) {
                ViewGroup.LayoutParams layoutParams1 = holder.tv_position.getLayoutParams();
                layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.tv_position.setLayoutParams(layoutParams1);
            }
        }
        holder.tv_position.setText((position + 1) + "");
        holder.tv_date.setText(company.getStartTime());
    }

    @Override
    public int getItemCount() {
        if (limited) {
            // With limited set, 25 companies give 10 rows and 4 give 4; with it unset, all 25
            // show.
            return companies == null ? 0 : companies.size() > 10 ? 10 : companies.size();
        } else {
            return companies != null ? companies.size() : 0;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_home_company_list, parent, false));
    }

    public EPBHomeCompanyListAdapter(Activity activity, List<CompanyList.Company> companies, boolean limited) {
        this.activity = activity;
        this.companies = companies;
        this.limited = limited;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_position)
        TextView tv_position;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_num)
        TextView tv_num;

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
