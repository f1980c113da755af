/*
 * Shows a list of control detail items as rows, each with its label and a check icon whose image
 * follows the item's checked flag. The caller owns the list and both listeners; the adapter only
 * reads the list and forwards taps and long presses with the row position. Listeners are attached
 * while rows are bound, so one set later reaches only rows bound after that.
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
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * 点位事件管控 项目选择 适配器
 */
public class INSingleCheckAdapter extends RecyclerView.Adapter<INSingleCheckAdapter.Holder> {

    private Activity activity;
    private List<PatrolLogPlanPointCheckControlDetailVo> controlDetails;
    /**
     * The constructor always overwrites this initializer; the flag only picks which unchecked icon
     * rows show.
     */
    private boolean useAltCheckIcon = true; // 默认使用n2，false则使用n1
    public INSingleCheckAdapter(Activity activity, List<PatrolLogPlanPointCheckControlDetailVo> controlDetails, boolean useAltCheckIcon) {
        this.activity = activity;
        this.controlDetails = controlDetails;
        this.useAltCheckIcon = useAltCheckIcon;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding, which reads the list directly, never runs
        // against it.
        return controlDetails == null ? 0 : controlDetails.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_single_check_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        PatrolLogPlanPointCheckControlDetailVo vo = controlDetails.get(i);

        if (itemClickListener != null) {
            // The listener receives the position captured when this row was bound, together with
            // the row view.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, i));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            });
        }

        holder.tv_name.setText(vo.getLabel());

        // A checked item always gets the _s icon; an unchecked one gets n2 when useAltCheckIcon is
        // true and n1 otherwise, e.g. isCheck false with the flag false yields ic_in_xx_check_n1.
        int checkResId = vo.isCheck() ? R.mipmap.ic_in_xx_check_s :
                (useAltCheckIcon ? R.mipmap.ic_in_xx_check_n2 : R.mipmap.ic_in_xx_check_n1);
        holder.iv_check.setImageResource(checkResId);
    }

    /**
     * Holds the row's label and check icon, looked up by ButterKnife from the inflated row in the
     * constructor.
     */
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

    private OnItemClickListener itemClickListener; // 监听器

    public void setOnItemClickListener(OnItemClickListener li) {
        this.itemClickListener = li;
    }

    private OnItemLongClickListener itemLongClickListener; // 监听器

    public void setOnItemLongClickListener(OnItemLongClickListener li) {
        this.itemLongClickListener = li;
    }
}
