/*
 * Supplies rows for an electricity list in a RecyclerView. Each item's type value picks one of
 * three holder classes. All three inflate the same row layout and carry no bound fields, so the
 * type only decides which holder class a row gets. The bind step writes no data into the rows.
 * Click and long-click listeners can be stored through setters.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Electricity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ElectricityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used only for inflating rows.
     */
    Context context;
    List<Electricity> electricities;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;

    public ElectricityListAdapter(Context context, List<Electricity> electricities) {
        this.context = context;
        this.electricities = electricities;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return electricities == null ? 0 : electricities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type becomes the view type. For example, an item with type 2 is created
        // through ElectricityViewHolderType2.
        return electricities != null ? electricities.get(position).getType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            // Inflated against the parent for layout params, but not attached, because
            // RecyclerView attaches holders itself.
            return new ElectricityViewHolderType0(LayoutInflater.from(context).inflate(R.layout.item_electricity_list, viewGroup, false));
        } else if (viewType == 1) {
            return new ElectricityViewHolderType1(LayoutInflater.from(context).inflate(R.layout.item_electricity_list, viewGroup, false));
        } else if (viewType == 2) {
            return new ElectricityViewHolderType2(LayoutInflater.from(context).inflate(R.layout.item_electricity_list, viewGroup, false));
        }
        // Any type other than 0, 1 or 2 reaches this return.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    class ElectricityViewHolderType0 extends RecyclerView.ViewHolder {

        public ElectricityViewHolderType0(View view) {
            super(view);
            // Binding runs against a holder with no annotated fields.
            ButterKnife.bind(this, view);
        }
    }

    class ElectricityViewHolderType1 extends RecyclerView.ViewHolder {

        public ElectricityViewHolderType1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ElectricityViewHolderType2 extends RecyclerView.ViewHolder {

        public ElectricityViewHolderType2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
