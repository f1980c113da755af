/*
 * Shows the TableData cells of one inspection point, with user name, status, result and submit
 * time, using "-" for any empty text. Status and result also get their own backgrounds depending
 * on their exact text. Clicks on the name and result cells are reported by position only, and only
 * in the cases the bind method checks. INRightContentListAdapter uses those position callbacks to
 * forward cell clicks together with the point's own position.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INRightContentChildListAdapter extends RecyclerView.Adapter<INRightContentChildListAdapter.Holder> {

    private Activity context;
    private List<InspectionTableDetail.TableData> tableDatas;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Called with the cell position when a name cell that holds several names is clicked. It may
     * be null.
     */
    private OnUsernameClickListener usernameClickListener;
    /**
     * Called with the cell position when a result cell is clicked and its text is one of the two
     * values checked at bind. It may be null.
     */
    private OnResultClickListener resultClickListener;

    public INRightContentChildListAdapter(Activity context, List<InspectionTableDetail.TableData> tableDatas) {
        this.context = context;
        this.tableDatas = tableDatas;
    }

    @Override
    public int getItemCount() {
        // A null list, for example a point without data, shows no cells.
        return tableDatas == null ? 0 : tableDatas.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_right_content_child_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The click handlers below capture this tableData and position. They check the values from
        // the last bind, not the values at click time.
        InspectionTableDetail.TableData tableData = tableDatas.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // The name listener is set on every bind, whether or not a callback is registered. The
        // callback itself is looked up only when the click happens.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tableData.getUsername())) {
                    //多人时可以点击
                    if (tableData.getUsername().contains("、") && usernameClickListener != null) {
                        // The test is whether the text contains the separator "、". A single name
                        // without it does not fire the callback, and neither does an empty or null
                        // name.
                        usernameClickListener.onClick(position);
                    }
                }
            }
        });

        if (!TextUtils.isEmpty(tableData.getUsername())) {
            // A null or empty user name shows as "-".
            holder.tv_name.setText(tableData.getUsername());
        } else {
            holder.tv_name.setText("-");
        }

        if (!TextUtils.isEmpty(tableData.getStatusName())) {
            holder.tv_status.setText(tableData.getStatusName());
            // The background is chosen by an exact text match against the literal. A status of
            // "未巡检" gets its own background, and every other status gets the default.
            if (TextUtils.equals("未巡检", tableData.getStatusName())) {
                holder.tv_status.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                holder.tv_status.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.tv_status.setText("-");
            // The background is reset on the "-" path too. Without that, a recycled cell would
            // keep the highlight of its previous row.
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        if (!TextUtils.isEmpty(tableData.getResultName())) {
            holder.tv_result.setText(tableData.getResultName());
            // An exact match against "异常" is the only case that gets the highlight background for
            // the result.
            if (TextUtils.equals("异常", tableData.getResultName())) {
                holder.tv_result.setBackgroundColor(Color.parseColor("#FEEFEF"));
            } else {
                holder.tv_result.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.tv_result.setText("-");
            holder.tv_result.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The click is forwarded only when the result text equals one of the two literals tested
        // below, and only when a listener is set.
        holder.tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tableData.getResultName())) {
                    //异常、正常时可以点击
                    if ((TextUtils.equals("异常", tableData.getResultName()) || TextUtils.equals("正常", tableData.getResultName())) && resultClickListener != null) {
                        resultClickListener.onClick(position);
                    }
                }
            }
        });

        if (!TextUtils.isEmpty(tableData.getSubmitTime())) {
            // The submit time is shown as the stored string with no formatting, or as "-" when it
            // is empty.
            holder.tv_time.setText(tableData.getSubmitTime());
        } else {
            holder.tv_time.setText("-");
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setOnUsernameClickListener(OnUsernameClickListener usernameClickListener) {
        this.usernameClickListener = usernameClickListener;
    }

    public void setOnResultClickListener(OnResultClickListener resultClickListener) {
        this.resultClickListener = resultClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for name cell clicks that receives only the cell position. The parent adapter adds
     * its own position.
     */
    public interface OnUsernameClickListener {
        void onClick(int position);
    }

    /**
     * Callback for result cell clicks, again with only the cell position.
     */
    public interface OnResultClickListener {
        void onClick(int position);
    }
}
