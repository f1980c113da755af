/*
 * Shows one row per DeviceList.AllDList entry, and each row holds two nested vertical lists:
 * getProduceList items go through DeviceListAllAdapter and getRepairList items through
 * DeviceListZAdapter. onBindViewHolder fills both nested lists and swaps each one for its
 * placeholder text when it is null or empty. It also derives a status label from the items'
 * isRunning flags and routes nested taps to DeviceDetail2Activity or DeviceDetail3Activity. The
 * setters supply row-level click and long-click listeners, which are attached only while a row is
 * bound.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.DeviceList;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail2Activity;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.io.Serializable;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {

    private Activity activity;
    /**
     * The list is kept by reference and getItemCount reads its size on every call, so a caller
     * that changes it must notify the adapter.
     */
    private List<DeviceList.AllDList> deviceGroups;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public DeviceAdapter(Activity activity, List<DeviceList.AllDList> deviceGroups) {
        this.activity = activity;
        this.deviceGroups = deviceGroups;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final DeviceList.AllDList model = deviceGroups.get(position);
        if (holder instanceof Holder) {

            // 设置item点击响应
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    itemClickListener.onItemClick(holder.itemView, position);
                });
            }

            // 设置itemLong点击响应
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no normal click is delivered
                    // after it.
                    return true;
                });
            }

            // Both nested lists get a new LinearLayoutManager on every bind, with vertical
            // scrolling turned off, so they do not take vertical drags that belong to the outer
            // list.
            holder.rcvListZ.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            holder.rcvListC.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // isRunningC becomes true when any getProduceList item has isRunning 1. isRunningZ
            // stays true only when getRepairList is non-empty and every item has isRunning 1.
            // isRunningZit becomes true when at least one getRepairList item has isRunning 1.
            boolean isRunningC = false;
            boolean isRunningZ = false;
            boolean isRunningZit = false;

            if(model.getProduceList() != null) {
                if(model.getProduceList().size() != 0) {

                    // A new adapter is built on each bind, so a reused holder never keeps the
                    // previous entry's items.
                    DeviceListAllAdapter adapter = new DeviceListAllAdapter(activity, model.getProduceList());
                    holder.rcvListC.setAdapter(adapter);
                    adapter.setOnItemClickListener((view, position1) -> {
                        Intent intent = new Intent(activity, DeviceDetail2Activity.class);
                        // The tapped item goes to the detail screen under the "device" extra. The
                        // cast requires the element type to be Serializable, otherwise it fails
                        // with ClassCastException when the item is tapped.
                        intent.putExtra("device", (Serializable) (model.getProduceList().get(position1)));
                        activity.startActivity(intent);
                    });
                    // Both visibilities are set in every branch because holders are reused.
                    // Without that, a row that last showed an empty list would keep its
                    // placeholder over the new data.
                    holder.tv_no_c.setVisibility(View.GONE);
                    holder.rcvListC.setVisibility(View.VISIBLE);

                    if(model.getProduceList().size() != 0) {

                        for(int i=0; i<model.getProduceList().size(); i++) {
                            if(model.getProduceList().get(i).getIsRunning() == 1) {
                                isRunningC = true;
                            }
                        }

                    }

                }else{
                    holder.tv_no_c.setVisibility(View.VISIBLE);
                    holder.rcvListC.setVisibility(View.GONE);
                }
            }else{
                // A null list is handled the same as an empty one: placeholder shown, nested list
                // hidden.
                holder.tv_no_c.setVisibility(View.VISIBLE);
                holder.rcvListC.setVisibility(View.GONE);
            }

            if(model.getRepairList() != null) {
                if(model.getRepairList().size() != 0) {

                    DeviceListZAdapter adapter = new DeviceListZAdapter(activity, model.getRepairList());
                    holder.rcvListZ.setAdapter(adapter);
                    adapter.setOnItemClickListener((view, position1) -> {
                        Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                        intent.putExtra("device", (Serializable) (model.getRepairList().get(position1)));
                        activity.startActivity(intent);
                    });
                    holder.tv_no_z.setVisibility(View.GONE);
                    holder.rcvListZ.setVisibility(View.VISIBLE);
                    // It starts true and any item whose isRunning is not 1 clears it, which makes
                    // it an all-running check. It is only ever set here, so a null or empty
                    // getRepairList leaves it false.
                    isRunningZ = true;

                    for (int i = 0; i < model.getRepairList().size(); i++) {
                        if (model.getRepairList().get(i).getIsRunning() != 1) {
                            isRunningZ = false;
                        }else{
                            isRunningZit = true;
                        }
                    }

                }else{
                    holder.rcvListZ.setVisibility(View.GONE);
                    holder.tv_no_z.setVisibility(View.VISIBLE);
                }
            }else{
                holder.rcvListZ.setVisibility(View.GONE);
                holder.tv_no_z.setVisibility(View.VISIBLE);
            }


            // If produce flags are [1, 0] and repair flags are [1, 0], then C is true, Z is false
            // and Zit is true, so the label reads abnormal (异常) in red. If produce flags are [0]
            // and the repair list is empty, the label reads not running (未运行) in grey. With any
            // produce item running, only a fully running repair list counts as normal. Otherwise,
            // one running repair item is enough.
            if (isRunningC) {
                if (isRunningZ) {
                    holder.tv_type.setText("正常");
                    holder.tv_type.setTextColor(UIUtils.getColor(R.color.main_blue));
                } else {
                    holder.tv_type.setText("异常");
                    holder.tv_type.setTextColor(UIUtils.getColor(R.color.red));
                }
            } else {
                if (isRunningZit) {
                    holder.tv_type.setText("正常");
                    holder.tv_type.setTextColor(UIUtils.getColor(R.color.main_blue));
                } else {
                    holder.tv_type.setText("未运行");
                    holder.tv_type.setTextColor(UIUtils.getColor(R.color.color_666));
                }
            }

            // The row title comes from the name on the entry's product line object.
            holder.tv_name.setText(model.getProductLine().getLineName());

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to index into it.
        return deviceGroups == null ? 0 : deviceGroups.size();

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent only supplies layout params and RecyclerView
        // adds the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device, parent, false));
    }

    /**
     * ButterKnife.bind fills these fields through DeviceAdapter$Holder_ViewBinding, which assigns
     * them directly, so they must stay non-private.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.rcv_list_c)
        RecyclerView rcvListC;
        @BindView(R.id.rcv_list_z)
        RecyclerView rcvListZ;
        @BindView(R.id.tv_no_c)
        TextView tv_no_c;
        @BindView(R.id.tv_no_z)
        TextView tv_no_z;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener only takes effect for rows bound after this call, because onBindViewHolder
     * attaches it. Passing null leaves already bound rows with their old handler.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
