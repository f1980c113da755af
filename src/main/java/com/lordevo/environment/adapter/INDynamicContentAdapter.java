/*
 * Shows a list of patrol check points, drawing each as an option row, a select row or an input row
 * according to the type of its first control. getItemViewType maps that type to 1, 2 or 3,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row from the
 * item and wires its callbacks. Expanded or collapsed state is kept in each item's showChild flag,
 * so it lives in the shared list and survives rebinding. Option taps, text edits and select-title
 * taps go to optional listeners that are read when the event happens, while item click and
 * long-click listeners are attached only during binding.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckControlVo;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointCheckVo;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.views.FlowLayoutManager;

import java.util.List;

public class INDynamicContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller: rows read and toggle showChild on these objects directly, and
     * getItemCount treats a null list as empty.
     */
    private List<PatrolLogPlanPointCheckVo> items;
    private Activity activity;
    private ChildClickListener childListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * When false, the input field is disabled, option taps are not forwarded, and an empty input
     * shows a placeholder hint.
     */
    private boolean editable;
    /**
     * The two-argument constructor sets this to true and the three-argument one to false; it is
     * exposed through isExpandable and setExpandable.
     */
    private boolean expandable;
    private TextChangeListener textListener;
    private TitleClickListener titleListener;

    public INDynamicContentAdapter(Activity activity,
                              List<PatrolLogPlanPointCheckVo> items){
        this.activity = activity;
        this.items = items;
        this.editable = true;
        this.expandable = true;

    }

    public INDynamicContentAdapter(Activity activity,
                              List<PatrolLogPlanPointCheckVo> items,
                              boolean editable){
        this.activity = activity;
        this.items = items;
        this.editable = editable;
        this.expandable = false;
    }

    public void setTitleClickListener(TitleClickListener titleListener){
        this.titleListener = titleListener;
    }

    public void setTextChangeListener(TextChangeListener listener){
        this.textListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void setChildClickListener(ChildClickListener listener){
        this.childListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener){
        this.itemLongClickListener = listener;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Only the first control decides the row type: controlType "radio" gives 1, "select" gives 2,
     * and any other value, including null, gives 3. An item without controls also gets 1. For
     * example, controls [select, radio] give 2, because only index 0 is read.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getPatrolLogPlanPointCheckControlList().size()!=0){
            if (TextUtils.equals(items.get(position).getPatrolLogPlanPointCheckControlList().get(0).getControlType() ,"radio")){
                return 1;
            }else if(TextUtils.equals(items.get(position).getPatrolLogPlanPointCheckControlList().get(0).getControlType() ,"select")){
                return 2;
            }else {
                return 3;
            }
        }else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any viewType other than 1 or 2 falls through to the input layout, which matches the 3
        // returned by getItemViewType.
        if (viewType ==1){
             holder = new RadioHolder(
                    LayoutInflater.from(activity).
                            inflate(R.layout.item_in_single_check_group_list,parent,false));
        }else if (viewType ==2){
            holder = new SelectHolder(
                    LayoutInflater.from(activity).
                            inflate(R.layout.item_in_select_group_list,parent,false));
        }else {
            holder = new InputHolder(
                    LayoutInflater.from(activity).
                            inflate(R.layout.item_in_input_group_list,parent,false));
        }
        return holder;
    }

    /**
     * Every listener set here captures position, so callbacks report the position this row had
     * when it was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final PatrolLogPlanPointCheckVo item = items.get(position);

        // With a null listener nothing is attached, and the view keeps whatever click handler it
        // already has.
        if (itemClickListener != null) {
            // 为ItemView设置监听器
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }

        if (this.itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
        if(holder instanceof RadioHolder){
            RadioHolder radioHolder = (RadioHolder) holder;
            radioHolder.tv_name.setText(item.getName());
            // Items with no controls arrive here through type 1. The name is set and the row's
            // value, marker, options and title tap are cleared before returning.
            if (item.getPatrolLogPlanPointCheckControlList().size() == 0){
                radioHolder.tv_check_name.setText("");
                radioHolder.tv_check_name.setHint("");
                radioHolder.tv_status.setVisibility(View.GONE);
                radioHolder.rcv_check_list.setAdapter(null);
                radioHolder.rl_title.setOnClickListener(null);
                return;
            }
            // Visibility and the arrow icon are restored from showChild on every bind, so a
            // recycled holder shows this item's state and not the state of the item it held
            // before.
            radioHolder.rcv_check_list.
                    setVisibility(item.isShowChild()?View.VISIBLE:View.GONE);
            radioHolder.iv_show.setImageResource(item.isShowChild()?
                    R.mipmap.ic_999_up_jt :
                    R.mipmap.ic_999_down_jt);
            final PatrolLogPlanPointCheckControlVo vo = item.getPatrolLogPlanPointCheckControlList().get(0);
            // The status marker appears only when the first control's unusual flag equals 1.
            radioHolder.tv_status.setVisibility(vo.getUnusual() == 1? View.VISIBLE : View.GONE);
            radioHolder.tv_check_name.setText(vo.getValue());
            if (TextUtils.isEmpty(vo.getValue())){
                radioHolder.tv_check_name.setHint("");
            }else {
                radioHolder.tv_check_name.setText(vo.getValue());
            }
            // The title tap toggles showChild on the item itself and updates these views in place
            // without notifying the adapter.
            radioHolder.rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setShowChild(!item.isShowChild());
                    radioHolder.rcv_check_list.
                            setVisibility(item.isShowChild()?View.VISIBLE:View.GONE);
                    radioHolder.iv_show.setImageResource(item.isShowChild()?
                            R.mipmap.ic_999_up_jt :
                            R.mipmap.ic_999_down_jt);
                }
            });
            // A new FlowLayoutManager and INSingleCheckAdapter are created on each bind from the
            // first control's detail list.
            radioHolder.rcv_check_list.setLayoutManager(
                    new FlowLayoutManager(activity,false));
            final List<PatrolLogPlanPointCheckControlDetailVo> check =  item.getPatrolLogPlanPointCheckControlList()
                    .get(0).getPatrolLogPlanPointCheckControlDetailList();
            INSingleCheckAdapter adapter = new INSingleCheckAdapter(activity,check,editable);
            radioHolder.rcv_check_list.setAdapter(adapter);
            //可修改的状态才添加点击方法
            if (editable) {
                // The callback passes the outer row position and the option index; for example,
                // tapping the third option of row 4 calls onChildClick(4, 2).
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        if (childListener != null)
                            childListener.onChildClick(position, postion);
                    }
                });
            }
        }else if(holder instanceof SelectHolder){
            SelectHolder selectHolder = (SelectHolder) holder;
            selectHolder.tv_name.setText(item.getName());
            // With no controls, only the name and an empty hint are written before returning.
            if (item.getPatrolLogPlanPointCheckControlList().size() == 0){
                selectHolder.tv_select_name.setHint("");
                return;
            }
            selectHolder.tv_status.setVisibility(
                    item.getPatrolLogPlanPointCheckControlList().get(0).getUnusual() == 1?
                            View.VISIBLE : View.GONE);
            // TextUtils.isEmpty also covers null, and both text and hint are cleared, so a
            // recycled row shows nothing.
            if (TextUtils.isEmpty(item.getPatrolLogPlanPointCheckControlList().get(0).getValue())){
                selectHolder.tv_select_name.setText("");
                selectHolder.tv_select_name.setHint("");
            }else {
                selectHolder.tv_select_name.setText(item.getPatrolLogPlanPointCheckControlList().get(0).getValue());
            }
            // Select rows do not expand; the title tap hands the row position to
            // TitleClickListener if one is set when the tap happens.
            selectHolder.rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (titleListener != null){
                        titleListener.onTitleClick(position);
                    }
                }
            });
        }else{
            final InputHolder inputHolder = (InputHolder) holder;
            inputHolder.tv_name.setText(item.getName());
            // An item without controls shows only its name.
            if (item.getPatrolLogPlanPointCheckControlList().size() == 0)
                return;
            // editable decides whether the EditText accepts input for this row.
            inputHolder.et_content.setEnabled(editable);
            inputHolder.ll_content.
                    setVisibility(item.isShowChild()?
                            View.VISIBLE:View.GONE);
            inputHolder.iv_show.setImageResource(item.isShowChild()?
                    R.mipmap.ic_999_up_jt :
                    R.mipmap.ic_999_down_jt);
            inputHolder.rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setShowChild(!item.isShowChild());
                    inputHolder.ll_content.
                            setVisibility(item.isShowChild()?View.VISIBLE:View.GONE);
                    inputHolder.iv_show.setImageResource(item.isShowChild()?
                            R.mipmap.ic_999_up_jt :
                            R.mipmap.ic_999_down_jt);
                }
            });
            // The watcher is attached before the setText call below, so loading the stored value
            // also reports it through onTextChanged.
            if (inputHolder.textWatcher != null)
                inputHolder.et_content.removeTextChangedListener(inputHolder.textWatcher);
            // afterTextChanged forwards the full text together with this bind's position; removing
            // the previous watcher first keeps a recycled EditText from also reporting to an older
            // position.
            inputHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textListener != null){
                        textListener.onTextChanged(position,s.toString());
                    }
                }
            };
            inputHolder.et_content.addTextChangedListener(inputHolder.textWatcher);
            String value = item.getPatrolLogPlanPointCheckControlList().get(0).getValue();
            inputHolder.et_content.setText(value);
            // The placeholder hint is set only in read-only mode when the value is null or empty;
            // editable rows never set a hint here.
            if (!editable && TextUtils.isEmpty(value)){
                inputHolder.et_content.setHint("暂无详情");
            }
        }
    }

    /**
     * Holds the input row views; textWatcher remembers the watcher added by the last bind so the
     * next bind can remove it.
     */
    class InputHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_show)
        ImageView iv_show;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.et_content)
        EditText et_content;
        TextWatcher textWatcher;

        public InputHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, so it must run before
            // onBindViewHolder reads any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the select row views; it has no arrow or child list, because select rows report title
     * taps instead of expanding.
     */
    class SelectHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_select_name)
        TextView tv_select_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        public SelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the option row views, including the nested RecyclerView that the adapter refills with
     * option entries on each bind.
     */
    class RadioHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_check_name)
        TextView tv_check_name;
        @BindView(R.id.iv_show)
        ImageView iv_show;
        @BindView(R.id.rcv_check_list)
        RecyclerView rcv_check_list;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public RadioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 用于点击item进行单选而产生的监听事件
     */
    public interface ChildClickListener{
        /**
         * position is the outer row, and childPosition is the index in the first control's detail
         * list.
         */
        void onChildClick(int position,int childPosition);
    }

    /**
     * Receives the row position and the whole current text after each change, including the change
     * made when a row is bound.
     */
    public interface TextChangeListener{
        void onTextChanged(int position,String text);
    }

    /**
     * Called with the row position when a select row's title is tapped.
     */
    public interface TitleClickListener{
        void onTitleClick(int position);
    }
}
