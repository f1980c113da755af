/*
 * Handles images picked for the ivYhHead slot. Each item's path goes into the activity's
 * yhHeadPath, taken from the compressed file when there is one, else the cropped file, else the
 * original. The hint is then hidden, the delete icon shown and the image loaded into ivYhHead.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

class YhHeadPickCallback implements OnResultCallbackListener<LocalMedia> {
    final MaintainStartDoActivity activity;

    YhHeadPickCallback(MaintainStartDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        LocalMedia mediaMode = new LocalMedia();
        boolean compressed = mediaMode.isCompressed();
        for (LocalMedia media : list) {
            LogUtils.log("path=" + media.getPath());
            // Example: a cropped but uncompressed pick stores getCutPath, not the original
            // getPath.
            if (media.isCompressed()) {
                activity.yhHeadPath = media.getCompressPath();
            } else {
                if (media.isCut()) {
                    activity.yhHeadPath = media.getCutPath();
                } else {
                    activity.yhHeadPath = media.getPath();
                }
            }
            LogUtils.log("mYHHeadPath=" + activity.yhHeadPath);
            activity.ll_yh_head_hint.setVisibility(View.INVISIBLE);
            activity.iv_delete_yh.setVisibility(View.VISIBLE);
            ImageUtil.createBuilder(activity).load(activity.yhHeadPath).into(activity.ivYhHead);
        }
    }

    /**
     * Cancelling keeps whatever path was picked before.
     */
    @Override
    public void onCancel() {

    }
}
