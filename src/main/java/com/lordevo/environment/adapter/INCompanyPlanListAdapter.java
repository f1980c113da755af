/*
 * RecyclerView adapter listing company plans by department. Each row shows the department name
 * plus, in a separate view, the name's first character. onCreateViewHolder inflates
 * item_in_company_plan_list into a Holder that ButterKnife fills. onBindViewHolder reads
 * items.get(i), writes both texts and attaches the click and long-click listeners that have been
 * set. Listeners set after a row is bound reach that row only when it is bound again.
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
import com.lordevo.environment.bean.in_bean.CompanyPlanList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * description: 巡检点列表
 */
public class INCompanyPlanListAdapter extends RecyclerView.Adapter<INCompanyPlanListAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Held as passed in. getItemCount maps null to zero rows.
     */
    private List<CompanyPlanList.CompanyPlan> items;
    private Activity activity;

    public INCompanyPlanListAdapter(Activity activity, List<CompanyPlanList.CompanyPlan> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, final int i) {
        final CompanyPlanList.CompanyPlan cMItem = items.get(i);
        // 添加点击事件，
        if(itemClickListener!=null){
            // Reports the row's itemView with the position i captured at bind time.
            viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.itemView,i));
        }
        //添加长按事件
        if(itemLongClickListener!=null){
            viewHolder.itemView.setOnLongClickListener(v -> {
                        itemLongClickListener.onItemLongClick(viewHolder.itemView,i);
                        // True consumes the long press, so no click follows it.
                        return true;
                    }
            );
        }
        //赋值
        viewHolder.tv_dept_name.setText(cMItem.getDeptName());
        // TextUtils.isEmpty is true for null and for "", so substring(0,1) always has a character
        // to take. For "Sales", tv_first shows "S". The else branch clears text a recycled row may
        // still hold.
        if(!TextUtils.isEmpty(cMItem.getDeptName()))
            viewHolder.tv_first.setText(cMItem.getDeptName().substring(0,1));
        else
            viewHolder.tv_first.setText("");
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with viewGroup for layout params but not attached; RecyclerView adds it.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_company_plan_list, viewGroup, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dept_name)
        TextView tv_dept_name;
        @BindView(R.id.tv_first)
        TextView tv_first;

        public Holder(final View itemView) {
            super(itemView);
            // Fills tv_dept_name and tv_first through INCompanyPlanListAdapter$Holder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    //添加点击事件
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //添加长按事件
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        // Takes effect on the next bind. Null stops new attachments but does not remove listeners
        // already on bound rows.
        this.itemLongClickListener = itemLongClickListener;
    }
}
