/*
 * Renders each uploaded file as a tappable thumbnail and routes the tap by file kind. The file's
 * getOssName value is used both to load the preview and as what gets opened. Video entries show
 * the play overlay and open PlayVideoActivity with that value under the "url" extra. Image entries
 * hide the overlay and open SeeBigImgActivity at index 0 with that value. The optional row-level
 * click and long-click listeners are separate from the thumbnail's own tap handler, which is set
 * on every bind.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.List;

/**
 * Shows uploaded files as thumbnails. Any file name that ImageUtil.isImage rejects is handled
 * as a video.
 */
public class ReportYWShowImageVideoAdapter extends RecyclerView.Adapter<ReportYWShowImageVideoAdapter.Holder> {


    private Activity activity;
    private List<UploadFileInfo> files ;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public ReportYWShowImageVideoAdapter(Activity activity, List<UploadFileInfo> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so files.get in bind is never reached.
        return null == files ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder hold, final int position) {
        // Only indexed when getItemCount is positive, which requires a non-null list.
        final UploadFileInfo fileInfo = files.get(position);
        // The row listener is read at bind time and is attached to the whole row, not to the
        // thumbnail, which gets its own handler below.
        if (null != itemClickListener) {
            hold.itemView.setOnClickListener(v -> itemClickListener.onItemClick(hold.itemView, position));
        }
        if (null != itemLongClickListener) {
            hold.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(hold.itemView, position);
                return true;
            });
        }
        // Each branch sets the overlay visibility and the thumbnail's click handler. A recycled
        // holder that switches between video and image therefore gets the matching icon and tap
        // target.
        if(!ImageUtil.isImage(fileInfo.getOssName())){
            hold.iv_video_play.setVisibility(View.VISIBLE);
            //视频：显示播放图标并加载预览图
            ImageUtil.createBuilder(activity).load(fileInfo.getOssName()).setVideo(true).into(hold.iv_image);
            hold.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放视频
                    Intent intent=new Intent(activity, PlayVideoActivity.class);
                    intent.putExtra("url",fileInfo.getOssName());
                    activity.startActivity(intent);
                }
            });

        }else{
            hold.iv_video_play.setVisibility(View.GONE);
            ImageUtil.createBuilder(activity).load(fileInfo.getOssName()).into(hold.iv_image);
            hold.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this file's name is passed, not the rest of the list.
                    SeeBigImgActivity.startWithPath(activity,0,fileInfo.getOssName());
                }
            });
        }
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int position) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_report_yw_show_image_video, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    /**
     * The fields are package-visible because the binding class assigns them directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_video_play)
        ImageView iv_video_play;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
