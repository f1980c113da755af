/*
 * Shows a list of strings, one per row inflated from item_alert_detail_content, with a divider
 * image after every row except the last. Holder binds tv_content and iv_line through ButterKnife,
 * and onBindViewHolder sets the text and the divider's visibility. Optional click and long-click
 * listeners receive the row view and the position captured at bind time. A null list counts as
 * zero rows.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class AlertDetailContentAdapter extends RecyclerView.Adapter<AlertDetailContentAdapter.Holder> {
	private Context context;
	private List<String> contents;
	private OnItemClickListener itemClickListener;
	private OnItemLongClickListener itemLongClickListener;

	public AlertDetailContentAdapter(Context context, List<String> contents) {
		this.context = context;
		this.contents = contents;
	}

	class Holder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_content)
		TextView tv_content;

		@BindView(R.id.iv_line)
		ImageView iv_line;

		public Holder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull Holder viewHolder, int position) {

		String content = contents.get(position);

		if (itemClickListener != null)
			viewHolder.itemView
					.setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.itemView, position));

		if (itemLongClickListener != null)
			viewHolder.itemView.setOnLongClickListener(v -> {
				itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
				return true;
			});

		viewHolder.tv_content.setText(content);

		// The last row's divider is GONE, so it takes no space; with 4 strings, rows 0 to 2 show
		// it and row 3 hides it. The else branch restores the divider on recycled rows. A row that
		// was last before items were appended keeps its hidden divider until it is rebound.
		if (position == contents.size() - 1) {
			viewHolder.iv_line.setVisibility(View.GONE);
		} else {
			viewHolder.iv_line.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public int getItemCount() {
		return contents == null ? 0 : contents.size();
	}

	@NonNull
	@Override
	public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new Holder(LayoutInflater.from(context)
				.inflate(R.layout.item_alert_detail_content, viewGroup, false));
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.itemLongClickListener = onItemLongClickListener;
	}
}
