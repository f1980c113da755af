/*
 * RecyclerView adapter that shows one list of error records as a timeline of rows.
 * onCreateViewHolder inflates item_in_point_time_error_list into a Holder that ButterKnife fills.
 * onBindViewHolder then takes items.get(i) and writes the time, user and content into the row. It
 * switches the labels and icon on the record's type and sets the two connector views from the
 * row's position. Click and long-click listeners come from the two setters and are attached at
 * bind time, so only rows bound after a setter call pick them up.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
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
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * description: 当前巡点当次异常列表列表
 */
public class INAllErrorTimeListAdapter extends RecyclerView.Adapter<INAllErrorTimeListAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Backing list, stored as passed in. getItemCount treats null as empty, while onBindViewHolder
     * indexes it directly.
     */
    private List<ErrorPointList.ErrorPoint> items;
    /**
     * Used only as the context for LayoutInflater in onCreateViewHolder.
     */
    private Activity activity;

    public INAllErrorTimeListAdapter(Activity activity, List<ErrorPointList.ErrorPoint> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, final int i) {
        final ErrorPointList.ErrorPoint cMItem = items.get(i);
        // 添加点击事件，
        if(itemClickListener!=null){
            // The lambda captures i as it was at bind time and reports it together with the row's
            // itemView.
            viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.itemView,i));
        }
        //添加长按事件
        if(itemLongClickListener!=null){
            viewHolder.itemView.setOnLongClickListener(v -> {
                        itemLongClickListener.onItemLongClick(viewHolder.itemView,i);
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
            );
        }
        //赋值
        viewHolder.tv_user.setText(cMItem.getPatrolUserName());
        viewHolder.tv_content.setText(cMItem.getAbnormalContent());
        viewHolder.tv_time.setText(cMItem.getAbnormalTime());
        // Type 1 marks a handled record and labels the row "handling content" and "handler". Any
        // other value, 0 included, is labelled as reported abnormal content with its reporter.
        viewHolder.tv_content_status.setText((cMItem.getType() == 1) ? "处理内容：" : "异常内容：");
        viewHolder.tv_user_type.setText((cMItem.getType() == 1) ? "处理人：" : "上报人：");
        // The same type test picks the icon: ic_error_status_s for type 1 and ic_err_status_n2
        // otherwise.
        viewHolder.iv_status.setImageResource((cMItem.getType() == 1) ? R.mipmap.ic_error_status_s:R.mipmap.ic_err_status_n2);
        //处理连接线显示
        if(i==0){
            // The first row hides view_one. With a one-item list, i is 0 and also size minus 1, so
            // view_two is hidden too.
            viewHolder.view_one.setVisibility(View.INVISIBLE);
            viewHolder.view_two.setVisibility(i==items.size()-1 ? View.INVISIBLE : View.VISIBLE);
        }else if(i==items.size()-1){
            // The last row of two or more shows view_one and hides view_two.
            viewHolder.view_one.setVisibility(View.VISIBLE);
            viewHolder.view_two.setVisibility(View.INVISIBLE);
        }else{
            // Middle rows show both. Every branch sets both views because a recycled row keeps the
            // visibility it had at its previous position.
            viewHolder.view_one.setVisibility(View.VISIBLE);
            viewHolder.view_two.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called for it.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against viewGroup for its layout params but not attached, since
        // RecyclerView attaches it itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_point_time_error_list, viewGroup, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content_status)
        TextView tv_content_status;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_user_type)
        TextView tv_user_type;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.view_one)
        View view_one;
        @BindView(R.id.view_two)
        View view_two;

        public Holder(final View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through
            // INAllErrorTimeListAdapter$Holder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    //添加点击事件
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Takes effect on the next bind. Passing null stops new attachments but leaves listeners
        // already set on bound rows.
        this.itemClickListener = itemClickListener;
    }

    //添加长按事件
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
