/*
 * Full-screen video player for the "url" extra. initView binds the GSYVideoPlayer view and makes
 * its back button finish the activity, and onLoadData configures and starts playback. The
 * lifecycle methods pause, resume and release the player so playback stops when the screen leaves
 * the foreground and is freed when it closes.
 */
package com.lordevo.environment.ui.common.play_video;

import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放视频界面：播放 "url" 指向的本地或网络视频
 */
public class PlayVideoActivity extends BaseActivity {

    StandardGSYVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_play_video;
    }

    @Override
    protected void initView() {
        videoPlayer = findViewById(R.id.video_player);
        // The player's own back button closes the screen rather than leaving fullscreen.
        videoPlayer.getBackButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void onLoadData() {
        // Caching while playing stores the stream as it plays. Touch widgets enable the player's
        // swipe gestures for seeking, volume and brightness.
        new GSYVideoOptionBuilder()
                .setUrl(getIntent().getStringExtra("url"))
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .build(videoPlayer);
    }

    @Override
    protected void onPause() {
        // Playback pauses whenever the screen goes to the background.
        videoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        videoPlayer.onVideoResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The player view is released before super, and the shared media player after it, so
        // nothing keeps decoding once the screen is gone.
        videoPlayer.release();
        super.onDestroy();
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getTopViewId() {
        // Zero means this screen has no top bar for the base class to use.
        return 0;
    }
}
