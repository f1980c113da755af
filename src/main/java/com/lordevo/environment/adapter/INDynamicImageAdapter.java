/*
 * Presents a collapsible group of patrol images as a single row whose nested list holds every
 * image item. getItemCount yields at most one row, and that row hands the whole items list,
 * together with editable, childSelectable and the child listener, to an
 * INDynamicImageChildAdapter. Tapping the title flips showChild on the first item, and that flag
 * drives the arrow icon and the visibility of the nested list.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointImageVo;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INDynamicImageAdapter extends RecyclerView.Adapter<INDynamicImageAdapter.Holder> {

    private List<PatrolLogPlanPointImageVo> items;
    private Activity activity;
    private boolean editable;
    /**
     * Stays false unless the four-argument constructor sets it; the value is passed through to the
     * child adapter.
     */
    private boolean childSelectable = false;
    private INDynamicImageChildAdapter.ImageActionListener childListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INDynamicImageAdapter(Activity activity,
                                 List<PatrolLogPlanPointImageVo> items){
        this.activity = activity;
        this.items = items;
        this.editable = true;
    }

    public INDynamicImageAdapter(Activity activity,
                                 List<PatrolLogPlanPointImageVo> items,
                                 boolean editable){
        this.activity = activity;
        this.items = items;
        this.editable = editable;

    }

    public INDynamicImageAdapter(Activity activity,
                                 List<PatrolLogPlanPointImageVo> items,
                                 boolean editable, boolean childSelectable){
        this.activity = activity;
        this.items = items;
        this.editable = editable;
        this.childSelectable = childSelectable;

    }

    /**
     * Read when the row is bound, so it reaches the child adapter only if it is set before binding
     * or the row is bound again.
     */
    public void setChildListener(INDynamicImageChildAdapter.ImageActionListener listener){
        this.childListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener){
        this.itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 5 images give 1 row, while an empty or null list gives 0.
        return (items == null || items.size() == 0) ? 0 : 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity)
                .inflate(R.layout.item_in_dynamic_image_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Because there is at most one row, position is always 0 here and the group's expanded
        // state is stored on the first item.
        final PatrolLogPlanPointImageVo item = items.get(position);

        if (this.itemClickListener != null){
            holder.itemView.setOnClickListener((View v) ->{
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }

        if (this.itemLongClickListener != null){
            holder.itemView.setOnLongClickListener((View v) ->{
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        holder.iv_show.setImageResource(item.isShowChild()?
                R.mipmap.ic_999_up_jt :
                R.mipmap.ic_999_down_jt);
        holder.rcv_image_child.setVisibility(item.isShowChild()?View.VISIBLE:View.GONE);
        // The tap changes only the first item's flag and these two views; the nested list's
        // contents stay the same.
        holder.rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setShowChild(!item.isShowChild());
                holder.iv_show.setImageResource(item.isShowChild()?
                        R.mipmap.ic_999_up_jt :
                        R.mipmap.ic_999_down_jt);
                holder.rcv_image_child.setVisibility(item.isShowChild()?View.VISIBLE:View.GONE);
            }
        });
        // The nested list is rebuilt on every bind with a new layout manager and a new child
        // adapter over the full items list.
        holder.rcv_image_child.setLayoutManager(new LinearLayoutManager(activity){
            @Override public boolean canScrollVertically() {
                return false; // 禁止纵向滑动
            }
        });
        holder.rcv_image_child
                .setAdapter(new INDynamicImageChildAdapter(activity,items,editable,childSelectable,childListener));


    }

    /**
     * Holds the group header views and the nested image list that ButterKnife binds from the row
     * layout.
     */
    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_show)
        ImageView iv_show;
        @BindView(R.id.rcv_image_child)
        RecyclerView rcv_image_child;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
