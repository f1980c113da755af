/*
 * Lists companies as a ranking, one row per company in list order, showing the rank, name,
 * division, warning count and company exception count. The order of the list decides the rank,
 * since the rank shown is position plus one. Rows are inflated from item_epb_company_alert_count
 * using the activity and bound through ButterKnife. A null list counts as zero rows.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
 * 排名
 */
public class AlertComanyCountAdapter extends RecyclerView.Adapter<AlertComanyCountAdapter.Holder> {
	private Activity activity;
	private List<CompanyList.Company> companies;
	private OnItemClickListener itemClickListener;
	private OnItemLongClickListener itemLongClickListener;

	public AlertComanyCountAdapter(Activity activity, List<CompanyList.Company> companies) {
		this.activity = activity;
		this.companies = companies;
	}

	class Holder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_name)
		TextView tv_name;

		@BindView(R.id.tv_position)
		TextView tv_position;

		@BindView(R.id.tv_area)
		TextView tv_area;

		@BindView(R.id.tv_count)
		TextView tv_count;

		@BindView(R.id.tv_zs)
		TextView tv_zs;


		public Holder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull final Holder viewHolder, final int position) {

		final CompanyList.Company company = companies.get(position);

		// Listeners are attached only if they were set before this bind, and they report the
		// position captured here.
		if (itemClickListener != null)
			viewHolder.itemView.setOnClickListener(v -> {
				itemClickListener.onItemClick(viewHolder.itemView, position);
			});

		if (itemLongClickListener != null)
			viewHolder.itemView.setOnLongClickListener(v -> {
				itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
				return true;
			});
		//前三名高亮显示
		if (position < 3) {
			// Positions 0 to 2 (ranks 1 to 3) get the blue badge with white text, and the rest get
			// the white outlined badge with dark text. Both branches set both values because a
			// recycled row may still carry the other style.
			viewHolder.tv_position.setBackgroundResource(R.drawable.shape_blue_point_20);
			viewHolder.tv_position.setTextColor(UIUtils.getColor(R.color.white));
		} else {
			viewHolder.tv_position.setBackgroundResource(R.drawable.shape_white_bg_cc_line_point_20);
			viewHolder.tv_position.setTextColor(UIUtils.getColor(R.color.color_333));
		}

		// The rank is position + 1, so position 0 shows 1. Adding "" turns the int into text,
		// because setText(int) would treat the number as a string resource id.
		viewHolder.tv_position.setText((position + 1) + "");
		viewHolder.tv_name.setText(company.getCompanyName());
		// A null or empty division shows "-".
		if (!TextUtils.isEmpty(company.getDivision())) {
			viewHolder.tv_area.setText(company.getDivision());
		} else {
			viewHolder.tv_area.setText("-");
		}
		viewHolder.tv_count.setText(company.getWarningNum() + "");
		viewHolder.tv_zs.setText(company.getCompanyExceptNum() + "");

	}

	@Override
	public int getItemCount() {
		return companies == null ? 0 : companies.size();
	}

	@NonNull
	@Override
	public Holder onCreateViewHolder(
			@NonNull ViewGroup viewGroup, int i) {
		return new Holder(LayoutInflater.from(activity)
				.inflate(R.layout.item_epb_company_alert_count, viewGroup,
						false));
	}

	public void setOnItemClickListener(
			OnItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(
			OnItemLongClickListener onItemLongClickListener) {
		this.itemLongClickListener = onItemLongClickListener;
	}

}
