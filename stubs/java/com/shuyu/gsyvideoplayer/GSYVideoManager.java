// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): the shared
// player manager. There is no media player to release; backFromWindowFull takes the window-fullscreen
// copy of a player off the activity and reports onQuitFullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void releaseMediaPlayer() {
    }

    /** True when a window-fullscreen player was shown over the activity and has been removed. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = GSYBaseVideoPlayer.contentView(context);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) full;
        content.removeView(player);
        if (player.getVideoAllCallBack() != null) {
            player.getVideoAllCallBack().onQuitFullscreen(player.getUrl(), player.getTitle(), player);
        }
        return true;
    }
}
