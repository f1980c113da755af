// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): told when the
// lock button of a fullscreen player locks (true) or unlocks (false) the screen.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
