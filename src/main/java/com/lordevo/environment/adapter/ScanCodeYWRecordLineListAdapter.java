/*
 * Shows the lines of one record as rows, each with a name, a status label and a background chosen
 * by status. Abnormal lines also get an arrow that toggles a block holding the fault text and
 * attachment images. Unlike the record list, this adapter flips the flag itself: the arrow click
 * negates isShowErr on the shared LineListData and calls notifyItemChanged, which rebinds that row
 * with the new state. Because the list is the one passed in, the changed flag is also visible to
 * anyone else holding it.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ScanCodeYWRecordLineListAdapter extends RecyclerView.Adapter<ScanCodeYWRecordLineListAdapter.Holder> {


    private Activity activity;
    /**
     * The caller's list, not a copy. A null list means no rows, and the arrow click writes each
     * element's show-error flag.
     */
    private List<GetLineRealTimeData.LineListData> lines;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener ;

    public ScanCodeYWRecordLineListAdapter(Activity activity, List<GetLineRealTimeData.LineListData> lines) {
        this.activity = activity;
        this.lines = lines;
    }

 

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return null == lines ? 0 : lines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        GetLineRealTimeData.LineListData item = lines.get(position);

        if(longClickListener!=null){
            holder.itemView.setOnLongClickListener(view -> {
                // Returning true consumes the long press, so no ordinary click follows it.
                longClickListener.onItemLongClick(holder.itemView,position);
                return true;
            });

        }
        holder.tv_name.setText(item.getLineName()+":");

        // Status strings are matched exactly. NORMAL and STOP share one background and hide both
        // the arrow and the fault block, while ABNORMAL uses the other background and shows the
        // arrow.
        if(TextUtils.equals("NORMAL",item.getLineStatus())){//正常
            //设置底色
            holder.tv_type.setText("正常");
            holder.ll_yc_content.setVisibility(View.GONE);
            holder.iv_down_up.setVisibility(View.GONE);
            holder.rl_line_content.setBackgroundResource(R.drawable.bg_yw_line_zc_4r);
        }else if(TextUtils.equals("STOP",item.getLineStatus())){//停产
            //设置底色
            holder.tv_type.setText("停产");
            holder.ll_yc_content.setVisibility(View.GONE);
            holder.iv_down_up.setVisibility(View.GONE);
            holder.rl_line_content.setBackgroundResource(R.drawable.bg_yw_line_zc_4r);
        }else if(TextUtils.equals("ABNORMAL",item.getLineStatus())){//异常
            //设置底色
            holder.tv_type.setText("异常");
            holder.iv_down_up.setVisibility(View.VISIBLE);
            holder.rl_line_content.setBackgroundResource(R.drawable.bg_yw_line_yc_4r);
            // The fault block and arrow icon follow isShowErr: true shows the block with the down
            // icon, and false hides it with the up icon.
            if(item.isShowErr()){
                holder.iv_down_up.setImageResource(R.mipmap.ic_999_down_jt);
                holder.ll_yc_content.setVisibility(View.VISIBLE);
            }else{
                holder.iv_down_up.setImageResource(R.mipmap.ic_999_up_jt);
                holder.ll_yc_content.setVisibility(View.GONE);
            }
            holder.iv_down_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read and written on the list entry at the captured position,
                    // then notifyItemChanged rebinds just that row so the branch above applies the
                    // new value. Example: false becomes true, row 2 rebinds and ll_yc_content
                    // turns visible.
                    lines.get(position).setShowErr(!lines.get(position).isShowErr());
                    notifyItemChanged(position);
                }
            });
        }

        // Set for every row whatever its status. It is seen only while the fault block is visible.
        holder.tv_ycnr.setText(item.getInspectContent());

        // 设置图片展示数据
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        // A new image adapter is built on each bind over this line's attachments. Tapping image n
        // opens SeeBigImgActivity at index n of that same list.
        ImageListAdapter imageListAdapter = new ImageListAdapter(activity,item.getAttachments(),true);
        holder.rcv_list.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SeeBigImgActivity.start(activity,position,item.getAttachments());
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent's layout params but not attached, leaving attachment to
        // RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_scan_code_yw_record_line_list, parent, false));
    }

    /**
     * The field names match the ids bound by ScanCodeYWRecordLineListAdapter$Holder_ViewBinding,
     * which ButterKnife.bind runs from the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.iv_down_up)
        ImageView iv_down_up;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;
        @BindView(R.id.tv_ycnr)
        TextView tv_ycnr;
        @BindView(R.id.ll_yc_content)
        LinearLayout ll_yc_content;
        @BindView(R.id.rl_line_content)
        RelativeLayout rl_line_content;

        public Holder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * Read only during bind, so it reaches rows bound after this call.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        this.longClickListener=longClickListener;
    }

}
