// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): names the ijk
// player engine for PlayerFactory; the native engine itself is not here.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
