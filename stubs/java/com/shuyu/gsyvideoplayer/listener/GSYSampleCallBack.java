// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): the player's
// callback with empty methods to override. The stand-in player calls onStartPrepared, onPlayError
// (it has no engine), onAutoComplete, onEnterFullscreen and onQuitFullscreen; objects are the title
// and the player.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onStartPrepared(String url, Object... objects) {
    }

    public void onPrepared(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
