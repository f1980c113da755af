// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): holds which
// player engine class is chosen; the stand-in plays nothing with it.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager;

    public static void setPlayManager(Class<?> managerClass) {
        playManager = managerClass;
    }
}
