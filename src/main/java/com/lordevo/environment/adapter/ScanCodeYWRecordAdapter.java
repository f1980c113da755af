/*
 * Fills a vertical list of records, one ScanCodeYW per row. Each row shows the inspector, time and
 * type, an expandable detail block, a horizontal strip of attachment images and a nested list of
 * lines. The adapter never toggles the detail block itself. A tap on the expand control is passed
 * to the item click listener with the row position, and the row only reflects the value of
 * item.isShow() at bind time. Expanding or collapsing therefore takes a change to that flag
 * followed by a rebind. Listeners are read only while binding, and every bind builds fresh child
 * adapters for the images and the lines.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.lordevo.environment.bean.ScanCodeYW;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ScanCodeYWRecordAdapter extends RecyclerView.Adapter<ScanCodeYWRecordAdapter.Holder> {


    /**
     * Serves as the context for inflating rows, building layout managers and child adapters, and
     * opening the image viewer.
     */
    private Activity activity;
    /**
     * Held by reference rather than copied. A null list is treated as empty.
     */
    private List<ScanCodeYW> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener ;

    public ScanCodeYWRecordAdapter(Activity activity, List<ScanCodeYW> items) {
        this.activity = activity;
        this.items = items;
    }

 

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        ScanCodeYW item = items.get(position);

        // Returning true consumes the long press, so no ordinary click fires after it.
        if(longClickListener!=null){
            holder.itemView.setOnLongClickListener(view -> {
                longClickListener.onItemLongClick(holder.itemView,position);
                return true;
            });

        }

        holder.tv_name.setText(item.getInspectUser());
        holder.tv_time.setText(item.getCreateTime());

       
        // Both branches set all four views, so a recycled holder never keeps the previous row's
        // expanded or collapsed look.
        if(item.isShow()){
            holder.view_line_bottom.setVisibility(View.GONE);
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.tv_sq_zk.setText("收起");
            holder.iv_sq_zk.setImageResource(R.mipmap.ic_999_down_jt);
        }else{
            holder.view_line_bottom.setVisibility(View.VISIBLE);
            holder.ll_content.setVisibility(View.GONE);
            holder.tv_sq_zk.setText("展开详情");
            holder.iv_sq_zk.setImageResource(R.mipmap.ic_999_up_jt);
        }

        // Only the expand control reports clicks, and the view passed to the listener is ll_sq_zk
        // rather than the whole row.
        holder.ll_sq_zk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(view,position);
                }
            }
        });

        holder.tv_ywlx.setText(item.getInspectType());

        // The flag becomes true at the first line whose status is exactly "ABNORMAL"; null or
        // empty lines leave it false. Example: statuses NORMAL, ABNORMAL, STOP stop the loop at
        // index 1 with abnormal set to true.
        boolean abnormal = false;//是否包含故障线路
        if(item.getLines()!=null&&!item.getLines().isEmpty()){
            for (int i = 0; i < item.getLines().size(); i++) {
                if(TextUtils.equals("ABNORMAL",item.getLines().get(i).getLineStatus())){
                    abnormal=true;//包含故障线路
                    break;
                }
            }
        }

         // 设置图片展示数据
         holder.rcv_image.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
         // A new adapter is created over this item's attachment list on every bind.
         ImageListAdapter imageListAdapter = new ImageListAdapter(activity,item.getAttachments(),true);
         holder.rcv_image.setAdapter(imageListAdapter);
         imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(View view, int position) {
                 // Here position is the tapped image index from the inner callback, which shadows
                 // the row position. Tapping image n opens the viewer at index n of the same
                 // attachment list.
                 SeeBigImgActivity.start(activity,position,item.getAttachments());
             }
         });


        // The general block appears only when no line is abnormal and the content text is
        // non-empty. Inside that case, the attachment block shows only for a non-empty list.
        // Example: no abnormal line, content "ok" and no attachments gives ll_yw_content visible
        // and ll_fj_content gone.
        if(!abnormal){//没有异常
            if(!TextUtils.isEmpty(item.getInspectContent())){//有巡检内容
                holder.ll_yw_content.setVisibility(View.VISIBLE);
                if(item.getAttachments()!=null&&!item.getAttachments().isEmpty()){//有巡检图片
                    holder.ll_fj_content.setVisibility(View.VISIBLE);
                }else{
                    holder.ll_fj_content.setVisibility(View.GONE);
                }
            }else{
                holder.ll_yw_content.setVisibility(View.GONE);
            }
        }else{
            holder.ll_yw_content.setVisibility(View.GONE);
        }
        
        //区分是故障运维还是巡检运维
        if(TextUtils.equals("故障运维",item.getInspectType())){
            // Only a type exactly equal to "故障运维" shows the fault block with reason, content and
            // solution. Any other type, null included, shows the plain content text instead.
            holder.ll_gz_content.setVisibility(View.VISIBLE);
            holder.ll_ywnr_content.setVisibility(View.GONE);
            holder.tv_gzyy.setText(item.getFaultReason());
            holder.tv_gznr.setText(item.getInspectContent());
            holder.tv_jjfn.setText(item.getSolution());
        }else{
            holder.ll_gz_content.setVisibility(View.GONE);
            holder.ll_ywnr_content.setVisibility(View.VISIBLE);
            holder.tv_ywnr.setText(item.getInspectContent());
        }

        // The nested list refuses vertical scrolling, so all of its lines are laid out and the
        // outer list does the scrolling.
        holder.rcv_line_list.setLayoutManager(new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Built fresh on each bind from item.getLines(). A null list gives it zero rows.
        ScanCodeYWRecordLineListAdapter scanCodeYWRecordLineListAdapter = new ScanCodeYWRecordLineListAdapter(activity,item.getLines());
        holder.rcv_line_list.setAdapter(scanCodeYWRecordLineListAdapter);


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with parent's layout params but not attached, because RecyclerView
        // adds the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_scan_code_yw_record_list, parent, false));
    }

    /**
     * The field names must match the ids used by ScanCodeYWRecordAdapter$Holder_ViewBinding, which
     * ButterKnife.bind finds and runs from the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_ywlx)
        TextView tv_ywlx;

        @BindView(R.id.tv_ywnr)
        TextView tv_ywnr;

        @BindView(R.id.rcv_line_list)
        RecyclerView rcv_line_list;

        @BindView(R.id.rcv_image)
        RecyclerView rcv_image;

        @BindView(R.id.tv_sq_zk)
        TextView tv_sq_zk;
        @BindView(R.id.iv_sq_zk)
        ImageView iv_sq_zk;
        @BindView(R.id.ll_sq_zk)
        LinearLayout ll_sq_zk;

        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.ll_fj_content)
        LinearLayout ll_fj_content;

        @BindView(R.id.ll_yw_content)
        LinearLayout ll_yw_content;
        @BindView(R.id.ll_ywnr_content)
        LinearLayout ll_ywnr_content;
        @BindView(R.id.ll_gz_content)
        LinearLayout ll_gz_content;

        @BindView(R.id.view_line_bottom)
        View view_line_bottom;

        @BindView(R.id.tv_gzyy)
        TextView tv_gzyy;
        
        @BindView(R.id.tv_gznr)
        TextView tv_gznr;
        
        @BindView(R.id.tv_jjfn)
        TextView tv_jjfn;


        public Holder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

    }

    /**
     * Read at bind time, so the listener only reaches rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        this.longClickListener=longClickListener;
    }

}
