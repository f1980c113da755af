/*
 * Takes videos chosen in the picture-selection library and stores each one's file path in the
 * activity's videoPath. It shows that video as a thumbnail in iv_video, hides the hint, and shows
 * the delete and play icons.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

class VideoPickCallback implements OnResultCallbackListener<LocalMedia> {
    final MaintainStartDoActivity activity;

    VideoPickCallback(MaintainStartDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        LocalMedia mediaMode = new LocalMedia();
        boolean compressed = mediaMode.isCompressed();
        // Each pass overwrites videoPath, so with several items the last one wins.
        for (LocalMedia media : list) {
            LogUtils.log("path=" + media.getPath());
            activity.ll_video_hint.setVisibility(View.INVISIBLE);
            activity.iv_delete_video.setVisibility(View.VISIBLE);
            activity.iv_play_video.setVisibility(View.VISIBLE);
            //content://media/
            if (media.getPath().startsWith("content://")) {
                activity.videoPath = PictureFileUtils.getPath(activity, Uri.parse(media.getPath()));
            } else {
                activity.videoPath = media.getPath();
            }
            ImageUtil.createBuilder(activity).load(activity.videoPath).setVideo(true).into(activity.iv_video);
        }
    }

    @Override
    public void onCancel() {

    }
}
