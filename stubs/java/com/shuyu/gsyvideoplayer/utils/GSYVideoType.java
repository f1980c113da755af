// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): holds the
// decoding and render settings; with no engine nothing reads them.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static boolean mediaCodecTexture;
    private static int renderType;

    public static void enableMediaCodecTexture() {
        mediaCodecTexture = true;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
