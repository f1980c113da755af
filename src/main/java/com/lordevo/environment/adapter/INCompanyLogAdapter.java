/*
 * RecyclerView adapter that lists inspection log entries, each row showing a name and a schedule
 * name. onCreateViewHolder inflates item_in_company_log_list into a Holder filled by ButterKnife.
 * onBindViewHolder reads items.get(i) into tv_title and tv_plan and attaches any click or
 * long-click listener set so far. Listeners are attached only at bind time, so a setter call
 * affects only rows bound afterwards.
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
import com.lordevo.environment.bean.in_bean.INLogList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * description: 巡检日志
 */
public class INCompanyLogAdapter extends RecyclerView.Adapter<INCompanyLogAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Kept as passed in. A null list yields zero rows, while a non-null list is indexed directly
     * by position.
     */
    private List<INLogList.INLog> items;
    /**
     * Serves only as the LayoutInflater context.
     */
    private Activity activity;

    public INCompanyLogAdapter(Activity activity, List<INLogList.INLog> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, final int i) {
        final INLogList.INLog cMItem = items.get(i);
        // 添加点击事件，
        if (itemClickListener != null) {
            // The position reported is the i captured when this row was bound.
            viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.itemView, i));
        }
        //添加长按事件
        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(v -> {
                        itemLongClickListener.onItemLongClick(viewHolder.itemView, i);
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
            );
        }
        //赋值
        viewHolder.tv_title.setText(cMItem.getName());
        // tv_title receives getName and this line sets tv_plan from getScheduleName.
        viewHolder.tv_plan.setText(cMItem.getScheduleName());
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params, and attachToRoot false leaves attaching to
        // RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_company_log_list, viewGroup, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_plan)
        TextView tv_plan;

        public Holder(final View itemView) {
            super(itemView);
            // Fills tv_title and tv_plan through INCompanyLogAdapter$Holder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    //添加点击事件
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //添加长按事件
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
