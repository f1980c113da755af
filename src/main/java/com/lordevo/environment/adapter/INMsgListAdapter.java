/*
 * Lists messages in a RecyclerView, each row showing a creation time and content text exactly as
 * the message getters return them. The list is given at construction and kept by reference.
 * onCreateViewHolder inflates a row, the Holder binds two TextViews through ButterKnife, and
 * onBindViewHolder fills them and attaches the click and long-click listeners if they are set.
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
import com.lordevo.environment.bean.in_bean.GetINMsgList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INMsgListAdapter extends RecyclerView.Adapter<INMsgListAdapter.Holder> {

    private Activity activity;
    /**
     * Null yields an empty list rather than a crash, since getItemCount returns 0.
     */
    private List<GetINMsgList.INMsg> messages;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INMsgListAdapter(Activity activity, List<GetINMsgList.INMsg> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetINMsgList.INMsg msg = messages.get(position);
        // The lambda reports the position from this bind; if items are inserted or removed without
        // a rebind, a tap reports the old index.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // true consumes the long press so the click listener does not also fire.
                return true;
            });
        holder.tv_time.setText(msg.getCreateTime());
        holder.tv_content.setText(msg.getContent());
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row to RecyclerView while still taking layout
        // params from parent.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_msg_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
