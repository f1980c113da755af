/*
 * Lists shift names as plain strings, in rows with a divider under each row but the last; it
 * serves as the nested list inside each INAfterPlanListAdapter row. The strings come straight from
 * the list given to the constructor, held by reference. Optional click and long-click listeners
 * are attached at bind time and receive the row view and the position.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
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

public class INAfterPlanListChildAdapter extends RecyclerView.Adapter<INAfterPlanListChildAdapter.Holder> {

    private Context context;
    private List<String> shifts ;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INAfterPlanListChildAdapter(Context context, List<String> shifts){
        this.context = context;
        this.shifts = shifts;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_after_plan_child_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // position lies within 0..size-1 here because getItemCount reports shifts.size().
        final String name = shifts.get(position);

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press so the click listener is not also
                // triggered.
                return true;
            });
        }

        holder.tv_name.setText(name);

        // no divider below the last item
        if (position == shifts.size() -1){
            holder.view_line.setVisibility(View.GONE);
        }else{
            // Set explicitly because a recycled holder may still carry the GONE state from the
            // last row it showed.
            holder.view_line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return shifts == null ? 0 : shifts.size();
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
        @BindView(R.id.view_line)
        View view_line;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
