/*
 * Shows AdjustRecord entries as a timeline in a RecyclerView, each row giving the record's alter
 * date and content. onCreateViewHolder inflates item_adjust_record_list and Holder binds its views
 * through ButterKnife. onBindViewHolder fills the row and, from its position and the list size,
 * chooses which connector views next to the left point to show. Click and long-click listeners,
 * when set, receive the row view and its position.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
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
import com.lordevo.environment.bean.AdjustRecord;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class AdjustRecordListAdapter extends RecyclerView.Adapter<AdjustRecordListAdapter.Holder> {

	private Activity activity;

	private List<AdjustRecord> records;

	private OnItemLongClickListener itemLongClickListener;

	private OnItemClickListener itemClickListener;

	public AdjustRecordListAdapter(Activity activity, List<AdjustRecord> records) {
		this.activity = activity;
		this.records = records;
	}

	@Override
	public void onBindViewHolder(@NonNull Holder viewHolder, int position) {

		final AdjustRecord record = records.get(position);

		// Listeners are attached only if they were set before this bind, and the lambdas report
		// the position captured here.
		if (itemClickListener != null)// 设置点击事件
			viewHolder.itemView
					.setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.itemView, position));

		if (itemLongClickListener != null)// 设置长按事件
			viewHolder.itemView.setOnLongClickListener(v -> {
				itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
				return true;
			});

		// With more than one record, the first row hides view_one, the last hides view_two and
		// middle rows show both. For example, with 3 records row 0 hides view_one, row 1 shows
		// both and row 2 hides view_two. A single record hides the whole point column. This
		// depends on records.size(), so rows bound before the list changes size keep their old
		// state until they are rebound.
		if (records.size() > 1) {
			viewHolder.ll_left_point.setVisibility(View.VISIBLE);
			if (position == 0) {
				viewHolder.view_one.setVisibility(View.INVISIBLE);
				viewHolder.view_two.setVisibility(View.VISIBLE);
			} else {
				if (records.size() - 1 == position) {
					viewHolder.view_one.setVisibility(View.VISIBLE);
					viewHolder.view_two.setVisibility(View.INVISIBLE);
				} else {
					viewHolder.view_one.setVisibility(View.VISIBLE);
					viewHolder.view_two.setVisibility(View.VISIBLE);
				}

			}
		} else {
			viewHolder.ll_left_point.setVisibility(View.INVISIBLE);
		}

		viewHolder.tv_time.setText(record.getAlterDate());

		viewHolder.tv_content.setText(record.getContent());

	}

	@Override
	public int getItemCount() {
		return records == null ? 0 : records.size();
	}

	@NonNull
	@Override
	public Holder onCreateViewHolder(
			ViewGroup viewGroup, int i) {
		return new Holder(LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.item_adjust_record_list,
						viewGroup, false));
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(
			OnItemLongClickListener onItemLongClickListener) {
		this.itemLongClickListener = onItemLongClickListener;
	}

	class Holder extends RecyclerView.ViewHolder {
		@BindView(R.id.view_one)
		View view_one;

		@BindView(R.id.view_two)
		View view_two;

		@BindView(R.id.ll_left_point)
		LinearLayout ll_left_point;

		@BindView(R.id.tv_time)
		TextView tv_time;

		@BindView(R.id.tv_content)
		TextView tv_content;

		public Holder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
