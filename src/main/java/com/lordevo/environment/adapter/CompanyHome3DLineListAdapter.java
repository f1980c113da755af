/*
 * Shows production lines as item_company_home_image_list rows in a RecyclerView, one row per list
 * entry. onBindViewHolder writes each line's configName and styles the row from its isCheck flag.
 * Click handling goes to optional listeners that the caller sets. The caller owns the list and the
 * check state kept in each entry, and must notify the adapter after changing either.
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
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class CompanyHome3DLineListAdapter extends RecyclerView.Adapter<CompanyHome3DLineListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference, not copied. A null list shows no rows.
     */
    private List<GetProductLineList.ProductLineData> productLines;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public CompanyHome3DLineListAdapter(Activity activity, List<GetProductLineList.ProductLineData> productLines) {
        this.activity = activity;
        this.productLines = productLines;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetProductLineList.ProductLineData productLineData = productLines.get(position);
        // The lambdas read the listener fields at click time. Returning true from the long click
        // consumes it, so no ordinary click follows.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));//点击事件
        if (longClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });//长按事件

        holder.tv_name.setText(productLineData.getConfigName());

        // Both branches set background and text colour, so a recycled row never keeps the other
        // state's look. Checked rows get shape_blue_bg_12r with white text, others get
        // shape_white_bg_ea_line_12r with color_333.
        if (productLineData.isCheck()) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_333));
        }

    }

    @Override
    public int getItemCount() {
        return productLines == null ? 0 : productLines.size();
    }

    @NonNull
    @Override
    public CompanyHome3DLineListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as CompanyHomeImageListAdapter. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_company_home_image_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_name through the matching ViewBinding class and keeps it set for the
            // holder's life.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
