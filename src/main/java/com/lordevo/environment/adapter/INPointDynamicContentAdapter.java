/*
 * Lists check items in a RecyclerView and picks one of three row layouts from the control type of
 * each item's first control: a radio group with an expandable option list, a select row that
 * reports taps, or an expandable text input. onBindViewHolder fills each row from its INPointCheck
 * and sends user actions, with the adapter position, to the listeners given through the setters.
 * The item's showChild flag is read and flipped in place, so expanded state survives rebinding.
 * The editable flag decides whether radio options forward clicks and whether the text field is
 * enabled.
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
import com.lordevo.environment.bean.in_bean.INPointCheck;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.views.FlowLayoutManager;

import java.util.List;

public class INPointDynamicContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list shared with the caller by reference; item objects in it are changed here when a
     * row is expanded or collapsed.
     */
    private List<INPointCheck> items;
    private Activity         activity;
    /**
     * Read during binding: controls whether option clicks in radio rows are forwarded and whether
     * et_content accepts input.
     */
    private boolean          editable  = false;
    private boolean          selectable = false;

    private OnItemClickListener     itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * textListener, selectListener and childListener are optional; each call site checks for null,
     * so an unset listener drops the event.
     */
    private TextInputListener       textListener;
    private SelectClickListener     selectListener;
    private ChildClickListener      childListener;

    public INPointDynamicContentAdapter(Activity activity, List<INPointCheck> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing.
        return items == null ? 0 : items.size();
    }

    // 1: radio, 2: select, 3: text input
    @Override
    public int getItemViewType(int position) {
        // Rows without controls fall back to type 1 and are drawn with the radio layout, where
        // binding blanks them. A first control type of "select" gives 2, while "text" or a null
        // type gives 3, because any type that is not matched lands in the last branch.
        if (items.size() != 0 && items.get(position).getControls().size() != 0) {
            if (TextUtils.equals(items.get(position).getControls().get(0).getControlType(), "radio")) {
                return 1;
            } else if (TextUtils.equals(items.get(position).getControls().get(0).getControlType(), "select")) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        INPointCheck item = items.get(position);
        // Listeners are reattached on every bind, so a recycled row reports the position it was
        // last bound to.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        if (holder instanceof RadioHolder) {
            RadioHolder radioHolder = (RadioHolder) holder;
            radioHolder.tv_name.setText(item.getName());
            // A radio row with no controls clears every value the recycled view may still hold
            // from a previous item, including the option adapter and the title click handler.
            if (item.getControls().size() == 0) {
                radioHolder.tv_check_name.setText("");
                radioHolder.tv_check_name.setHint("");
                radioHolder.tv_status.setVisibility(View.GONE);
                radioHolder.rcv_check_list.setAdapter(null);
                radioHolder.rl_title.setOnClickListener(null);
            } else {
                // Visibility and arrow follow the item's stored showChild flag, down when
                // collapsed and up when expanded, so an expanded group stays open after scrolling
                // away and back.
                radioHolder.rcv_check_list.setVisibility(item.isShowChild()?View.VISIBLE:View.GONE);
                radioHolder.iv_show.setImageResource(!item.isShowChild() ? R.mipmap.ic_999_down_jt : R.mipmap.ic_999_up_jt);
                // Only the first control feeds the status label and the displayed value; any
                // further controls in the list are ignored.
                radioHolder.tv_status.setVisibility(item.getControls().get(0).isUnusual() ? View.VISIBLE : View.GONE);
                radioHolder.tv_check_name.setText(item.getControls().get(0).getValue());
                if (TextUtils.isEmpty(item.getControls().get(0).getValue())) {
                    radioHolder.tv_check_name.setHint("");
                } else {
                    radioHolder.tv_check_name.setText(item.getControls().get(0).getValue());
                }
                // Toggling writes showChild back to the item and updates the views directly,
                // without notifying the adapter, so only this row changes.
                radioHolder.rl_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setShowChild(!item.isShowChild());
                        radioHolder.rcv_check_list.setVisibility(item.isShowChild()?View.VISIBLE:View.GONE);
                        radioHolder.iv_show.setImageResource(item.isShowChild() ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                    }
                });
                // A new FlowLayoutManager and INPointSingleCheckAdapter are built on each bind of
                // a radio row, from the first control's detail list and the editable flag.
                radioHolder.rcv_check_list.setLayoutManager(new FlowLayoutManager(activity, false));
                List<INPointCheck.INPointCheckControlDetail> details = item.getControls().get(0).getDetail();
                INPointSingleCheckAdapter adapter = new INPointSingleCheckAdapter(activity, details, editable);
                radioHolder.rcv_check_list.setAdapter(adapter);
                // Option clicks are forwarded only when editable. childListener then gets the
                // group position and the option index, so tapping the third option of row 4 calls
                // onChildClick(4, 2).
                if (editable)
                    adapter.setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int id) {
                            if (childListener != null) childListener.onChildClick(position, id);
                        }
                    });
            }
        } else if (holder instanceof SelectHolder) {
            SelectHolder selectHolder = (SelectHolder) holder;
            selectHolder.tv_name.setText(item.getName());
            if (item.getControls().size() == 0) {
                selectHolder.tv_select_name.setHint("");
            } else {
                selectHolder.tv_status.setVisibility(item.getControls().get(0).isUnusual() ? View.VISIBLE : View.GONE);
                // An empty or null value clears the text, so a recycled row does not show another
                // item's choice.
                if (TextUtils.isEmpty(item.getControls().get(0).getValue())) {
                    selectHolder.tv_select_name.setText("");
                    selectHolder.tv_select_name.setHint("");
                } else {
                    selectHolder.tv_select_name.setText(item.getControls().get(0).getValue());
                }
                // Tapping the title passes this row's position to selectListener; the adapter
                // opens no picker and changes no value itself.
                selectHolder.rl_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectListener != null) selectListener.onSelectClick(position);
                    }
                });
            }
        } else {
            InputHolder inputHolder = (InputHolder) holder;
            inputHolder.tv_name.setText(item.getName());
            if (item.getControls().size() != 0) {
                // Enabled only in edit mode; in read mode the value stays visible but cannot be
                // changed.
                inputHolder.et_content.setEnabled(editable);
                inputHolder.ll_content.setVisibility(item.isShowChild() ? View.VISIBLE : View.GONE);
                inputHolder.iv_show.setImageResource(!item.isShowChild() ? R.mipmap.ic_999_down_jt : R.mipmap.ic_999_up_jt);

                inputHolder.rl_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setShowChild(!item.isShowChild());
                        inputHolder.ll_content.setVisibility(item.isShowChild() ? View.VISIBLE : View.GONE);
                        inputHolder.iv_show.setImageResource(item.isShowChild() ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                    }
                });

                // The holder keeps its current watcher so it can be detached before a new one is
                // added; otherwise a recycled EditText would collect watchers and report edits for
                // earlier positions too.
                if (inputHolder.watcher != null) inputHolder.et_content.removeTextChangedListener(inputHolder.watcher);
                inputHolder.et_content.addTextChangedListener(inputHolder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (textListener != null) textListener.onInputChanged(position, s.toString());
                    }
                });
                // The watcher is already attached when setText runs, so binding itself triggers
                // onInputChanged(position, value) with the stored value.
                String value = item.getControls().get(0).getValue();
                inputHolder.et_content.setText(value);
                if (!editable) {
                    if (TextUtils.isEmpty(value)) {
                        // In read mode an empty value gets a fixed placeholder hint; in edit mode
                        // the hint is not touched.
                        inputHolder.et_content.setHint("\u6682\u65e0\u8be6\u60c5");
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType values match getItemViewType: 1 gives the radio layout, 2 the select layout,
        // and any other value the input layout.
        if (viewType == 1) {
            return new RadioHolder(LayoutInflater.from(activity).inflate(R.layout.item_in_single_check_group_list, parent, false));
        } else if (viewType == 2) {
            return new SelectHolder(LayoutInflater.from(activity).inflate(R.layout.item_in_select_group_list, parent, false));
        } else {
            return new InputHolder(LayoutInflater.from(activity).inflate(R.layout.item_in_input_group_list, parent, false));
        }

    }

    public void setTextListener(TextInputListener textListener) {
        this.textListener = textListener;
    }

    public boolean getSelectable() {
        return selectable;
    }

    /**
     * Row for a radio group: a title bar with name, current value, status label and expand arrow,
     * plus a nested list of options.
     */
    class RadioHolder extends RecyclerView.ViewHolder {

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
        /**
         * Visible only when the first control is flagged unusual.
         */
        @BindView(R.id.tv_status)
        TextView tv_status;

        public RadioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for a select control: a title with name, chosen value and status label, and no
     * expandable part.
     */
    class SelectHolder extends RecyclerView.ViewHolder {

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
     * Row for text input: a title with an expand arrow above a collapsible area that holds the
     * EditText.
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
        /**
         * Last watcher that onBindViewHolder attached to et_content; kept so the next bind can
         * remove it.
         */
        TextWatcher watcher;

        public InputHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSelectListener(SelectClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setChildListener(ChildClickListener childListener) {
        this.childListener = childListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }



    /**
     * Called after each text change in an input row, with that row's adapter position and the full
     * current text.
     */
    public interface TextInputListener {
        void onInputChanged(int position, String text);
    }

    /**
     * Called when a select row's title is tapped; the receiver decides what happens next.
     */
    public interface SelectClickListener {
        void onSelectClick(int position);
    }

    /**
     * position1 is the group row in this adapter and position2 the option index within that row's
     * nested list.
     */
    public interface ChildClickListener {
        void onChildClick(int position1, int position2);
    }
}
