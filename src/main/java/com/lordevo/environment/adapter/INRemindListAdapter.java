/*
 * Lists NameAndId entries, showing each name with a check mark whose visibility follows that
 * entry's isCheck flag. The adapter only reads the list it is given. Any change to a check flag
 * shows up only after the caller asks for a rebind. Click and long-click listeners are read at
 * bind time, so they need to be set before binding.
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
import com.lordevo.environment.bean.NameAndId;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INRemindListAdapter extends RecyclerView.Adapter<INRemindListAdapter.Holder> {

    private Activity context;
    private List<NameAndId> nameAndIds;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INRemindListAdapter(Activity context, List<NameAndId> nameAndIds) {
        this.context = context;
        this.nameAndIds = nameAndIds;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return nameAndIds == null ? 0 : nameAndIds.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_remind_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NameAndId nameAndId = nameAndIds.get(position);
        if (itemClickListener != null) {
            // The row position is captured at bind time and passed to the listener.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true marks the long press as handled.
                return true;
            });
        }

        holder.tv_name.setText(nameAndId.getName());
        // The check flag is read on every bind. A recycled row therefore picks up the state of its
        // new entry.
        if (nameAndId.isCheck()) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout of the row does not
            // change between checked and unchecked entries.
            holder.iv_check.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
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
}
