/*
 * Turns a list of strings into RecyclerView rows, each showing one string in tv_name.
 * onCreateViewHolder inflates a row, and its Holder binds tv_name through ButterKnife.
 * onBindViewHolder then sets the text and installs the listeners. Whole-row click and long-click
 * go to the listeners given to the setters. A tap on the text itself sends the row index to the
 * OnUsernameClickListener passed to setOnChildClickListener.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INRightPersonNameChildListAdapter extends RecyclerView.Adapter<INRightPersonNameChildListAdapter.Holder> {
    private Activity activity;
    private List<String> names;
    /**
     * May stay null, and then taps on the text are ignored; the parent list adapter sets it to
     * learn which inner index was tapped.
     */
    private INRightContentChildListAdapter.OnUsernameClickListener childClickListener;

    public INRightPersonNameChildListAdapter(Activity activity, List<String> names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, but onBindViewHolder still expects names to be non-null
        // whenever the count is above zero.
        return names == null ? 0 : names.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String name = names.get(position);

        // A listener is attached only if it was set before this row binds, so one set later
        // reaches a row only after that row is bound again.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true marks the long press as handled, so no ordinary click follows it.
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });

        holder.tv_name.setText(name);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only entries holding several comma-separated names react to a tap
                if (name.length() > 1 && name.contains(","))
                    if (childClickListener != null) {
                        // For "A,B" (length 3 and containing a comma) the row index goes to the
                        // listener, while "A" or a lone "," does nothing. The index sent is the
                        // one captured when the row was bound.
                        childClickListener.onClick(position);
                    }
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_right_person_name_child_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_name through INRightPersonNameChildListAdapter$Holder_ViewBinding, so the
            // row layout must contain R.id.tv_name.
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemLongClickListener itemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface ChildClickListener {
        void onClick(int position);
    }

    public void setOnChildClickListener(INRightContentChildListAdapter.OnUsernameClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

}
