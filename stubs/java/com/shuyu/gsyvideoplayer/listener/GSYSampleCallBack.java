// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): the player's
// callback with empty methods to override. The stand-in player calls onQuitFullscreen; objects are
// the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
