/*
 * Shows scanned device entries as expandable cards with name, MN code and band, plus an optional
 * nested list of ScanCodeFactorListAdapter rows. Two constructor flags fix the layout for all
 * rows: showDetail adds the tv_yzbm header and the nested factor list, and showBand shows the band
 * line. Each entry's isShow flag decides whether ll_content is expanded. The adapter only reads
 * that flag and never writes it, and taps on the ll_sq_zk toggle go only to the item click
 * listener, which receives the position.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.ScanCodeDeviceData;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ScanCodeXXDJKSBListAdapter extends RecyclerView.Adapter<ScanCodeXXDJKSBListAdapter.Holder> {
    private Activity activity;
    private List<ScanCodeDeviceData> devices;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private boolean showDetail = false;//是否显示因子列表
    private boolean showBand = false;//是否显示band一栏

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public ScanCodeXXDJKSBListAdapter(Activity activity, List<ScanCodeDeviceData> devices, boolean showDetail, boolean showBand) {
        this.activity = activity;
        this.devices = devices;
        this.showDetail = showDetail;
        this.showBand = showBand;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        if (getItemCount() == 0) {
            return;
        }
        final ScanCodeDeviceData data = devices.get(position);
        // There is no row-wide click listener. The item click listener is wired only to the
        // ll_sq_zk toggle below.
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        if (showDetail) {
            holder.tv_yzbm.setVisibility(View.VISIBLE);
            holder.rcv_list.setVisibility(View.VISIBLE);
            //内嵌列表不自行滚动
            holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Each bind creates a new factor adapter over this device's getList(). The nested list
            // cannot scroll on its own, so its rows show at full height inside the card.
            holder.rcv_list.setAdapter(new ScanCodeFactorListAdapter(activity, data.getList()));
        } else {
            holder.tv_yzbm.setVisibility(View.GONE);
            holder.rcv_list.setVisibility(View.GONE);
        }

        // Label and icon are set in both branches, so a recycled holder never shows the expansion
        // state of a previous entry.
        if (data.isShow()) {
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.tv_sq_zk.setText("收起");
            holder.iv_sq_zk.setImageResource(R.mipmap.ic_999_down_jt);
        } else {
            holder.ll_content.setVisibility(View.GONE);
            holder.tv_sq_zk.setText("展开详情");
            holder.iv_sq_zk.setImageResource(R.mipmap.ic_999_up_jt);
        }
        // The toggle appears only when there are at least two devices. With a single device
        // ll_sq_zk is hidden, so that entry's ll_content stays as isShow left it and cannot be
        // changed from the row.
        if (devices.size() > 1) {
            holder.ll_sq_zk.setVisibility(View.VISIBLE);
            holder.ll_sq_zk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The callback gets the toggle view, not itemView, together with the
                        // position captured at this bind.
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else {
            holder.ll_sq_zk.setVisibility(View.GONE);
        }
        holder.tv_scy.setText(data.getName());
        // Band text is set even when showBand hides ll_band, so the flag changes only visibility.
        holder.tv_band.setText(data.getBand());
        if (showBand) {
            holder.ll_band.setVisibility(View.VISIBLE);
        } else {
            holder.ll_band.setVisibility(View.GONE);
        }
        holder.tv_mn.setText(data.getMnCode());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_scan_code_xxdjksb, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_scy)
        TextView tv_scy;
        @BindView(R.id.tv_mn)
        TextView tv_mn;
        @BindView(R.id.tv_band)
        TextView tv_band;
        @BindView(R.id.tv_yzbm)
        TextView tv_yzbm;
        @BindView(R.id.tv_sq_zk)
        TextView tv_sq_zk;
        @BindView(R.id.iv_sq_zk)
        ImageView iv_sq_zk;
        @BindView(R.id.ll_sq_zk)
        LinearLayout ll_sq_zk;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.ll_band)
        LinearLayout ll_band;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
