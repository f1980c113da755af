package com.lordevo.environment.ui.common.play_video;

/**
 * 横屏播放视频界面（横屏由清单设置）
 */
public class PlayVideoLandcapeActivity extends PlayVideoActivity {
}
