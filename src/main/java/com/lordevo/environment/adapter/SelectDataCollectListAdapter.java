/*
 * Lists TemplateDetail entries as selectable name chips whose style follows each item's check
 * flag. Clicks and long clicks on a row are passed out with its position. The adapter never
 * changes the check flag itself, so a chip's style changes only when the flag on its item changes
 * and the row is rebound.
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
import com.lordevo.environment.bean.TemplateDetail;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.ArrayList;

public class SelectDataCollectListAdapter extends RecyclerView.Adapter<SelectDataCollectListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference. A null list gives an empty list.
     */
    private ArrayList<TemplateDetail> templates;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener ;

    public SelectDataCollectListAdapter(Activity activity, ArrayList<TemplateDetail> templates) {
        this.activity = activity;
        this.templates = templates;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        TemplateDetail item = templates.get(position);

        // The whole row is clickable, and the listener receives the row view rather than the
        // tapped child.
        if(itemClickListener!=null){

           holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));

        }

        if(longClickListener!=null){
            // Returning true consumes the long press, so the click listener above does not also
            // fire.
            holder.itemView.setOnLongClickListener(view -> {
                longClickListener.onItemLongClick(holder.itemView,position);
                return true;
            });

        }

        holder.tv_name.setText(item.getAssociateUnitName());

        // Checked items get the shape_blue_bg_12r background with white text. Unchecked items get
        // the shape_white_bg_ea_line_12r background with color_333 text. Both branches set both
        // properties, so recycled rows do not carry the old style.
        if(item.isCheck()){
            holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.white));
        }else{
            holder.tv_name.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_333));
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return null == templates ? 0 : templates.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent's layout params but not attached, because RecyclerView adds the
        // view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_select_datacollect_list, parent, false));
    }

    /**
     * The field name must match the id used by SelectDataCollectListAdapter$Holder_ViewBinding,
     * which ButterKnife.bind runs from the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

    }

    /**
     * Read during bind, so only rows bound after this call pick it up.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        this.longClickListener=longClickListener;
    }

}
