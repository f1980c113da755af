/*
 * Takes the images chosen in the picture-selection library and stores each one's path in the
 * activity's hbHeadPath. The compressed file is used first, then the cropped file, then the
 * original. It then hides ll_hb_head_hint, shows iv_delete_hb and loads the image into ivHbHead.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

class HbHeadPickCallback implements OnResultCallbackListener<LocalMedia> {
    final MaintainStartDoActivity activity;

    HbHeadPickCallback(MaintainStartDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        LocalMedia mediaMode = new LocalMedia();
        boolean compressed = mediaMode.isCompressed();
        // Each pass overwrites hbHeadPath, so with several items only the last item's path
        // remains; an empty list changes nothing.
        for (LocalMedia media : list) {
            LogUtils.log("path=" + media.getPath());
            if (media.isCompressed()) {
                activity.hbHeadPath = media.getCompressPath();
            } else {
                if (media.isCut()) {
                    activity.hbHeadPath = media.getCutPath();
                } else {
                    activity.hbHeadPath = media.getPath();
                }
            }
            activity.ll_hb_head_hint.setVisibility(View.INVISIBLE);
            activity.iv_delete_hb.setVisibility(View.VISIBLE);
            LogUtils.log("imageUrl=" + activity.hbHeadPath);
            ImageUtil.createBuilder(activity).load(activity.hbHeadPath).into(activity.ivHbHead);
        }
    }

    /**
     * Cancelling keeps whatever path was picked before.
     */
    @Override
    public void onCancel() {

    }
}
