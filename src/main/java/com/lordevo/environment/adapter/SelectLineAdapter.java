/*
 * Lists SelectIdAndName lines in a RecyclerView, one row per line with its name and a check icon.
 * selectedId is fixed at construction and compared with each line's id as the row binds, so only a
 * row whose id equals a non-empty selectedId shows the icon. Clicks report the row view and its
 * bound position to the listener from setOnItemClickListener. Nothing in this adapter changes
 * selectedId or the list.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

import java.util.List;

/**
 * 分线选择适配器: one row per line, its name and a check mark on the line selected so far (matched
 * by id; an empty selectedId marks none).
 */
public class SelectLineAdapter extends RecyclerView.Adapter<SelectLineAdapter.Holder> {

    private Activity activity;
    private List<SelectIdAndName> lines;
    private String selectedId;
    private OnItemClickListener itemClickListener;

    public SelectLineAdapter(Activity activity, List<SelectIdAndName> lines, String selectedId) {
        this.activity = activity;
        this.lines = lines;
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_select_line, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectIdAndName line = lines.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(line.getName());
        // The ids are compared as text with null-safe equality. With selectedId "12", a line with
        // id "12" is checked, while one with "7" or a null id is not.
        boolean selected = !TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId, line.getId());
        // Both branches set visibility because a recycled row may still show the icon from its
        // previous line. GONE, unlike INVISIBLE, leaves no space for the icon.
        holder.iv_check.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lines == null ? 0 : lines.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
