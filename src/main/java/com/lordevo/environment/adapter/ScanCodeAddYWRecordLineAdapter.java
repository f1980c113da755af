/*
 * Lists production lines on the scan-code record screen. For each line the user picks a status
 * from a picker, and an abnormal line also gets inspection text and one photo. Picker choices are
 * written into the LineListData objects held in lineList, the row is rebound, and
 * refreshSubmitState tells the activity whether to show its solution area. Typed text flows back
 * into the same objects through a per-holder TextWatcher. Photos live in each line's
 * mThreeImgUrlMap, and taps on the add button are passed to the activity through takeLinePhoto.
 */
package com.lordevo.environment.adapter;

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
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.ScanCodeAddYWRecordActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScanCodeAddYWRecordLineAdapter extends RecyclerView.Adapter<ScanCodeAddYWRecordLineAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private ScanCodeAddYWRecordActivity activity;
    private List<GetLineRealTimeData.LineListData> lineList;
    /**
     * The order of these labels, indexes 0, 1 and 2, must match the NORMAL, STOP and ABNORMAL
     * codes used in showStatusPicker and its callback.
     */
    private List<String> statusOptions = new ArrayList<>();


    public ScanCodeAddYWRecordLineAdapter(ScanCodeAddYWRecordActivity activity, List<GetLineRealTimeData.LineListData> lineList) {
        this.activity = activity;
        this.lineList = lineList;
        statusOptions.add("正常");
        statusOptions.add("停产");
        statusOptions.add("异常");
    }

    @Override
    public int getItemCount() {
        return lineList == null ? 0 : lineList.size();
    }

    /**
     * A null or empty list shows the solution area, and any line with a blank status hides it.
     * Otherwise the area is shown only when no line is ABNORMAL. For example, NORMAL and ABNORMAL
     * gives false, NORMAL and STOP gives true, and NORMAL and blank gives false.
     */
    public void refreshSubmitState() {
        if (lineList == null || lineList.isEmpty()) {
            activity.setSolutionVisible(true);
            return;
        }
        boolean hasBlankStatus = false;
        boolean hasAbnormal = false;
        for (GetLineRealTimeData.LineListData lineListData : lineList) {
            if (TextUtils.isEmpty(lineListData.getLineStatus())) {
                hasBlankStatus = true;
            } else if (TextUtils.equals(lineListData.getLineStatus(), "ABNORMAL")) {
                hasAbnormal = true;
            }
        }
        if (hasBlankStatus) {
            activity.setSolutionVisible(false);
        } else {
            activity.setSolutionVisible(!hasAbnormal);
        }
    }

    @NonNull
    @Override
    public ScanCodeAddYWRecordLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScanCodeAddYWRecordLineAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_scan_code_add_yw_record_line_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ScanCodeAddYWRecordLineAdapter.Holder holder, final int position) {
        final GetLineRealTimeData.LineListData line = lineList.get(position);
        holder.tv_line_name.setText(line.getLineName());
        // The status is read when the label is tapped, not when the row is bound, so the picker
        // preselects whatever the line holds at that moment.
        holder.tv_line_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStatusPicker(line.getLineStatus(), position);
            }
        });
        if (TextUtils.isEmpty(line.getLineStatus())) {
            holder.tv_line_type.setText("请选择");
            holder.ll_ywnr.setVisibility(View.GONE);
        } else if (TextUtils.equals(line.getLineStatus(), "NORMAL")) {
            holder.tv_line_type.setText("正常");
            holder.ll_ywnr.setVisibility(View.GONE);
        } else if (TextUtils.equals(line.getLineStatus(), "STOP")) {
            holder.tv_line_type.setText("停产");
            holder.ll_ywnr.setVisibility(View.GONE);
        } else if (TextUtils.equals(line.getLineStatus(), "ABNORMAL")) {
            holder.tv_line_type.setText("异常");
            holder.ll_ywnr.setVisibility(View.VISIBLE);
            // The old watcher is detached before setText. Otherwise the text set here would fire
            // the watcher of the line this view showed before and overwrite that line's inspection
            // content.
            if (holder.ywnrWatcher != null) {
                holder.et_ywnr.removeTextChangedListener(holder.ywnrWatcher);
            }
            holder.et_ywnr.setText(line.getInspectContent());
            // A new watcher is made on each bind so it captures this line. Every edit is copied
            // into the line, and a null Editable is stored as an empty string.
            holder.ywnrWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) {
                        line.setInspectContent("");
                    } else {
                        line.setInspectContent(s.toString());
                    }
                }
            };
            holder.et_ywnr.addTextChangedListener(holder.ywnrWatcher);
            // Thumbnails from an earlier bind are removed and the add button is reset before the
            // map is replayed, so the row shows only this line's photos.
            clearThumbnails(holder.llAddImage);
            holder.rlImgAdd.setVisibility(View.VISIBLE);
            holder.tvImageNum.setText("上传照片");
            for (Map.Entry<String, String> entry : line.mThreeImgUrlMap.entrySet()) {
                addImageView(entry.getKey(), entry.getValue(), position,
                        holder.tvImageNum,
                        holder.rlImgAdd,
                        holder.llAddImage);
            }
            holder.rlImgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.takeLinePhoto(position);
                }
            });
        }
    }

    /**
     * Walks the children from last to first so that removals do not shift the indexes still to
     * visit. Only children that contain an iv_delete view are removed.
     */
    private void clearThumbnails(LinearLayout llAddImage) {
        for (int i = llAddImage.getChildCount() - 1; i >= 0; i--) {
            if (llAddImage.getChildAt(i).findViewById(R.id.iv_delete) != null) {
                llAddImage.removeViewAt(i);
            }
        }
    }

    /**
     * 添加图片
     *
     * @param position 行的顺序
     */
    private void addImageView(String key, String value, int position,
                              TextView tvImageNum,
                              RelativeLayout rlImgAdd,
                              LinearLayout llAddImage) {
        // The value is loaded as the image and opened full size on tap. The key is stored as the
        // delete button's tag, and the delete handler uses it to find the map entry to remove.
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);
        ImageUtil.createBuilder(activity)
                .load(value)
                .into(ivPic);
        ivPic.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(activity,
                    0, value);
        });
        ivDelete.setTag(key);
        // The counter shows the map size against a limit of 1; one photo gives "1/1" and hides the
        // add button.
        tvImageNum.setText(lineList.get(position).mThreeImgUrlMap.size() + "/1");
        if (lineList.get(position).mThreeImgUrlMap.size() >= 1) {
            rlImgAdd.setVisibility(View.GONE);
        }
        // Deleting removes the map entry by its tag and drops the thumbnail. With no entries left
        // the counter returns to the prompt text, otherwise it shows the new size over 1.
        ivDelete.setOnClickListener(v -> {
            String tag = (String) v.getTag();
            lineList.get(position).mThreeImgUrlMap.remove(tag);
            llAddImage.removeView(view);
            rlImgAdd.setVisibility(View.VISIBLE);
            if (lineList.get(position).mThreeImgUrlMap.size() == 0) {
                tvImageNum.setText("上传照片");
            } else {
                tvImageNum.setText(lineList.get(position).mThreeImgUrlMap.size() + "/1");
            }
        });
        // Inserts the thumbnail before the current last child; with no children the index is -1,
        // which appends.
        llAddImage.addView(view, llAddImage.getChildCount() - 1);
    }

    /**
     * Maps the current code to a picker index: NORMAL is 0, STOP is 1, ABNORMAL is 2, and blank or
     * unknown is -1, meaning nothing is preselected.
     */
    private void showStatusPicker(String selectedStatus, final int position) {
        int selectedIndex = -1;
        if (!TextUtils.isEmpty(selectedStatus)) {
            if (TextUtils.equals(selectedStatus, "NORMAL")) {
                selectedIndex = 0;
            } else if (TextUtils.equals(selectedStatus, "STOP")) {
                selectedIndex = 1;
            } else if (TextUtils.equals(selectedStatus, "ABNORMAL")) {
                selectedIndex = 2;
            }
        }
        DialogUtils.showStringPicker(activity, "选择状态", statusOptions, selectedIndex, new DialogUtils.OptionSelectListener() {
            @Override
            public void onItemSelected(int index, String selectedText) {
                // Index 0, and any index other than 1 or 2, becomes NORMAL.
                String status = "NORMAL";
                if (index == 1) {
                    status = "STOP";
                } else if (index == 2) {
                    status = "ABNORMAL";
                }
                lineList.get(position).setLineStatus(status);
                // Rebinding redraws the label and shows or hides the abnormal block.
                // refreshSubmitState then rechecks every line.
                notifyItemChanged(position);
                refreshSubmitState();
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_line_name)
        TextView tv_line_name;
        @BindView(R.id.tv_line_type)
        TextView tv_line_type;
        @BindView(R.id.ll_ywnr)
        LinearLayout ll_ywnr;
        @BindView(R.id.et_ywnr)
        EditText et_ywnr;
        @BindView(R.id.iv_image_add)
        ImageView ivImageAdd;
        @BindView(R.id.tv_image_num)
        TextView tvImageNum;
        @BindView(R.id.ll_image_num)
        LinearLayout llImageNum;
        @BindView(R.id.rl_img_add)
        RelativeLayout rlImgAdd;
        @BindView(R.id.ll_add_image)
        LinearLayout llAddImage;
        /**
         * Set on ABNORMAL binds and kept so that the next bind of this view can detach it from
         * et_ywnr.
         */
        TextWatcher ywnrWatcher;


        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
