/*
 * Shows a list of plain strings for a bottom pick dialog and reports taps by position. The
 * highlight comes from selectedIndex, which is set once in the constructor; no method here changes
 * it, so moving the highlight means building a new adapter. Taps go straight to the
 * OnItemClickListener with the row's position, and the adapter does not change the selection
 * itself.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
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
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 底部选择弹窗的选项适配器: one row per text; the row at selectedIndex is shown in blue.
 */
public class BottomSelectItemAdapter extends RecyclerView.Adapter<BottomSelectItemAdapter.Holder> {

    private Context context;
    private List<String> items;
    /**
     * -1 when nothing is selected.
     */
    private int selectedIndex;
    /**
     * Receives the tapped row's view and its position.
     */
    private OnItemClickListener itemClickListener;

    public BottomSelectItemAdapter(Context context, List<String> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bottom_select_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            // position is the value captured at bind time, so rows must be rebound through a
            // notify call whenever they move, or taps will report a stale index.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(items.get(position));
        // With selectedIndex 2, row 2 gets main_blue and every other row gets color_333; with -1
        // no row matches. The colour is set on every bind, so a recycled row loses an old
        // highlight.
        holder.tv_name.setTextColor(ContextCompat.getColor(context, position == selectedIndex ? R.color.main_blue : R.color.color_333));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
