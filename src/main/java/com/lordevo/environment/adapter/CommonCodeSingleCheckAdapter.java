/*
 * Renders CommonCode entries with their name and a checked or unchecked icon read from each code's
 * isCheck flag. The adapter keeps no selection of its own. A tap only reports the position to the
 * listener, so the listener's owner must flip the flags on the shared list and call a notify
 * method before the icons change. Nothing here enforces that only one code is checked.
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
import com.lordevo.environment.bean.CommonCodeList;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 通用编码单选适配器: one row per code, its name and an icon for its check state. The caller
 * changes the check states and notifies the adapter.
 */
public class CommonCodeSingleCheckAdapter extends RecyclerView.Adapter<CommonCodeSingleCheckAdapter.Holder> {

    private Activity activity;
    /**
     * The same list object the caller passed in, so flag changes made through it show up on the
     * next bind.
     */
    private List<CommonCodeList.CommonCode> codes;
    private OnItemClickListener itemClickListener;

    public CommonCodeSingleCheckAdapter(Activity activity, List<CommonCodeList.CommonCode> codes) {
        this.activity = activity;
        this.codes = codes;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_common_code_single_check, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommonCodeList.CommonCode code = codes.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            // The listener gets the position captured at bind time, which matches an index in
            // codes only while rows are rebound after every change.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(code.getName());
        // Set on every bind, so a recycled holder always shows its current code's state: true
        // gives ic_in_xx_check_s and false gives ic_in_xx_check_n1.
        holder.iv_check.setImageResource(code.isCheck() ? R.mipmap.ic_in_xx_check_s : R.mipmap.ic_in_xx_check_n1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return codes == null ? 0 : codes.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            // Binds tv_name and iv_check by id, and fails here if either is missing from the
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
