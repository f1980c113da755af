/*
 * Binds a list of alert messages to item_all_alert_list rows in a RecyclerView. onCreateViewHolder
 * inflates a row and Holder binds its views. onBindViewHolder then fills the row from the message
 * at that position: line name, time, deal-status badge, a type tag, and the warning text trimmed
 * of its leading part. Read messages use color_999 unless showAllAsUnread, fixed at construction,
 * forces the unread colours. The caller owns the message list and the optional click and
 * long-click listeners, which reach a row only when that row is bound.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class CompanyAlertListAdapter extends RecyclerView.Adapter<CompanyAlertListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference, not copied, and read on every getItemCount and onBindViewHolder call.
     * After the caller changes it, the matching RecyclerView notify method must be called. A null
     * list shows no rows.
     */
    private List<AlertMessageList.AlertMessage> alertMessages;

    /**
     * Both listeners are optional. The row lambdas read these fields at click time, so a listener
     * set later is used by rows already bound with one. Rows bound while a field was null get no
     * handler from this adapter until they are bound again.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * When true, every row uses the unread colours whatever getIsRead returns. Only the
     * constructor sets it.
     */
    boolean showAllAsUnread = false;

    public CompanyAlertListAdapter(Activity activity, List<AlertMessageList.AlertMessage> alertMessages, boolean showAllAsUnread) {
        this.activity = activity;
        this.alertMessages = alertMessages;
        this.showAllAsUnread = showAllAsUnread;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The Holder may have shown another message before, so every property that one path below
        // changes is either set on all other paths or reset before the branches. The visibility
        // resets of ll_state and tv_start_info exist for that reason.
        AlertMessageList.AlertMessage alertMessage = alertMessages.get(position);
        // Each lambda reports the position passed to this bind. The long-click handler returns
        // true to consume the event, so no ordinary click fires on release.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));//点击事件
        if (longClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });//长按事件

        // TextUtils.isEmpty also treats null as empty. The fallback uses the zero-based adapter
        // position, so position 0 with no line name shows "0#监管线". Types 10 to 13 overwrite this
        // name further down.
        if (TextUtils.isEmpty(alertMessage.getLineName())) {
            holder.tv_name.setText(position + "#监管线");
        } else {
            holder.tv_name.setText(alertMessage.getLineName());
        }

        // A message counts as read only when isRead is exactly 1 and showAllAsUnread is false.
        // Every other case takes the unread colour color_666.
        if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
            holder.tv_time.setTextColor(UIUtils.getColor(R.color.color_999));
        } else {
            holder.tv_time.setTextColor(UIUtils.getColor(R.color.color_666));
        }
        // createTime is preferred, and startDate is shown only when createTime is null. An empty
        // createTime is still shown as it is.
        holder.tv_time.setText(alertMessage.getCreateTime() == null ? alertMessage.getStartDate() : alertMessage.getCreateTime());

        // Reset first, because the last branch below may have hidden the status block on a
        // recycled row.
        holder.ll_state.setVisibility(View.VISIBLE);
        // Deal status 1 to 4 each choose a dot drawable and a label. Any other value hides the
        // whole status block.
        if (alertMessage.getDealStatus() == 1) {
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_wsb);
            holder.tv_state.setText("未申报");
        } else if (alertMessage.getDealStatus() == 2) {
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_ysb);
            holder.tv_state.setText("已申报");
        } else if (alertMessage.getDealStatus() == 3) {
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_yfk);
            holder.tv_state.setText("已反馈");
        } else if (alertMessage.getDealStatus() == 4) {
            holder.view_state_point.setBackgroundResource(R.drawable.shape_gj_point_yxzcl);
            holder.tv_state.setText("已行政处理");
        } else {
            holder.ll_state.setVisibility(View.GONE);
        }

        // Sets the info colour for every message, including types 10 to 13, whose branches never
        // set it. Types 1 to 9 apply the same rule again inside their own branch.
        if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
            holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
        } else {
            holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
        }

        // Reset because types 10 to 13 hide the tag, and this row may later be reused for another
        // type.
        holder.tv_start_info.setVisibility(View.VISIBLE);
        // Types 1 to 9 show a tag in tv_start_info and prefix the info text with full-width
        // spaces. The pad has one more full-width space than the tag has characters, plus two
        // ASCII spaces. For example, a four-character tag gets five full-width spaces.
        if (alertMessage.getType() == 4) {
            holder.tv_start_info.setText("离线告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_lxgj_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            // Null content shows a padded dash. Otherwise the text is trimmed in one of two ways.
            // If it contains "】" and is longer than 6 characters, everything up to and including
            // the first "】" is dropped, so "【ab】xyz" (length 7, "】" at index 3) becomes "xyz".
            // Without "】", text longer than 5 characters loses its first 5, so "abcdefg" becomes
            // "fg". Shorter text is kept whole.
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.contains("】")) {
                    if (warningContent.length() > 6) {
                        int index = warningContent.indexOf("】");
                        warningContent = warningContent.substring(index + 1);
                    }
                } else {
                    if (warningContent.length() > 5) {
                        warningContent = warningContent.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (alertMessage.getType() == 3) {
            holder.tv_start_info.setText("省电告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_sdgj_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            // Trimming is the same as in the type 4 branch: cut after "】" when it is present and
            // the text is longer than 6, otherwise drop the first 5 when longer than 5.
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.contains("】")) {
                    if (warningContent.length() > 6) {
                        int index = warningContent.indexOf("】");
                        warningContent = warningContent.substring(index + 1);
                    }
                } else {
                    if (warningContent.length() > 5) {
                        warningContent = warningContent.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (alertMessage.getType() == 2) {
            holder.tv_start_info.setText("启停告警");
            // Types 2 and 1 use the same tag background, shape_alert_list_wggj_bg, and differ only
            // in tag text.
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.contains("】")) {
                    if (warningContent.length() > 6) {
                        int index = warningContent.indexOf("】");
                        warningContent = warningContent.substring(index + 1);
                    }
                } else {
                    if (warningContent.length() > 5) {
                        warningContent = warningContent.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (alertMessage.getType() == 1) {
            holder.tv_start_info.setText("启停预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.contains("】")) {
                    if (warningContent.length() > 6) {
                        int index = warningContent.indexOf("】");
                        warningContent = warningContent.substring(index + 1);
                    }
                } else {
                    if (warningContent.length() > 5) {
                        warningContent = warningContent.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (alertMessage.getType() == 5) {
            holder.tv_start_info.setText("低功率预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            // Types 5 and 6 use a threshold of 7 and do not require a "】". If it is absent,
            // indexOf returns -1 and substring(0) keeps the whole text, so "abcdefgh" is
            // unchanged. "【ab】xyzw" (length 8, "】" at index 3) becomes "xyzw".
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 7) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                // Six full-width spaces, because this tag text is five characters long.
                holder.tv_info.setText("　　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　　  -");
            }
        } else if (alertMessage.getType() == 6) {
            holder.tv_start_info.setText("低功率告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            // Same trimming and six-space pad as the type 5 branch.
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 7) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText("　　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　　  -");
            }
        } else if (alertMessage.getType() == 7) {
            holder.tv_start_info.setText("故障告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_gzgj_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            // Types 7 and 8 trim like types 5 and 6 but with a threshold of 6. Text of exactly 6
            // characters is therefore kept whole even when it holds a "】".
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 6) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText("　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (alertMessage.getType() == 8) {
            holder.tv_start_info.setText("破坏告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_phgj_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 6) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText("　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (alertMessage.getType() == 9) {
            holder.tv_start_info.setText("错峰生产告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_cfgj_bg);
            if (alertMessage.getIsRead() == 1 && !showAllAsUnread) {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_999));
            } else {
                holder.tv_info.setTextColor(UIUtils.getColor(R.color.color_333));
            }
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                // The threshold is 8, and the pad has seven full-width spaces to match the
                // six-character tag.
                if (warningContent.length() > 8) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText("　　　　　　　  " + warningContent);
            } else {
                holder.tv_info.setText("　　　　　　　  -");
            }
        } else if (alertMessage.getType() == 10) {
            // Types 10–13 replace the line name with their own title and hide the tag, so the text
            // gets no pad. Their tv_info colour is set before the type branches. Text
            // over 6 characters is cut after the first "】", or kept whole if there is none.
            holder.tv_name.setText("PH异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 6) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText(warningContent);
            } else {
                holder.tv_info.setText("-");
            }
        } else if (alertMessage.getType() == 11) {
            holder.tv_name.setText("温度异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 6) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText(warningContent);
            } else {
                holder.tv_info.setText("-");
            }
        } else if (alertMessage.getType() == 12) {
            holder.tv_name.setText("压力异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 6) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText(warningContent);
            } else {
                holder.tv_info.setText("-");
            }
        } else if (alertMessage.getType() == 13) {
            holder.tv_name.setText("PH异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (alertMessage.getWarningContent() != null) {
                String warningContent = alertMessage.getWarningContent();
                if (warningContent.length() > 6) {
                    int index = warningContent.indexOf("】");
                    warningContent = warningContent.substring(index + 1);
                }
                holder.tv_info.setText(warningContent);
            } else {
                holder.tv_info.setText("-");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives, and
        // onBindViewHolder is then never called.
        return alertMessages == null ? 0 : alertMessages.size();
    }

    @NonNull
    @Override
    public CompanyAlertListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are created for it.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_all_alert_list, parent, false));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields have
     * no access modifier so the binding class in this package can assign them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_info)
        TextView tv_info;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_state)
        TextView tv_state;

        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        @BindView(R.id.ll_state)
        LinearLayout ll_state;

        @BindView(R.id.view_state_point)
        View view_state_point;

        @BindView(R.id.tv_start_info)
        TextView tv_start_info;

        public Holder(View itemView) {
            super(itemView);
            // Fills the eight @BindView fields through the matching ViewBinding class. The
            // returned Unbinder is discarded, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used by rows bound afterwards and by rows already bound while a click listener was set,
     * since their lambdas read this field at click time.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
