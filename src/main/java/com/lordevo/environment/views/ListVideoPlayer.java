/*
 * Customises a list-item video player so a cover image stays visible until playback starts and
 * comes back when playback ends. The byStartedClick flag records whether the user has touched the
 * controls, by tapping the player or by dragging the seek bar. While the flag is false, the
 * playing and buffering states keep the bottom bar and start button hidden, and changeUiToNormal
 * clears the flag again. setViewShowState is overridden so the thumbnail layout can be shown
 * through it but never hidden, which leaves onSurfaceUpdated to hide it directly.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lordevo.environment.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;

public class ListVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Cover image inside the player's layout, looked up in init; setCoverUrl loads into it.
     */
    ImageView thumbImage;
    /**
     * Kept so startWindowFullscreen can load the same cover into the fullscreen player.
     */
    String coverUrl;

    public ListVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListVideoPlayer(Context context) {
        super(context);
    }

    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_list_cover;
    }

    /**
     * Needs init to have set thumbImage. The image loads through the application context and is
     * marked as a video source.
     */
    public void setCoverUrl(String url) {
        coverUrl = url;
        ImageUtil.createBuilder(getContext().getApplicationContext())
                .load(url)
                .setVideo(true)
                .into(thumbImage);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        RelativeLayout thumbLayout = mThumbImageViewLayout;
        // Hidden directly with setVisibility, because the setViewShowState override below ignores
        // any request to hide this layout.
        if (thumbLayout != null && thumbLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        LogUtils.log("Sample startAfterPrepared");
        // Hides the cover and the bottom bar as soon as playback starts after preparing.
        thumbImage.setVisibility(INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        LogUtils.log("changeUiToNormal");
        // Clearing the flag means the next playback again keeps its controls hidden until the user
        // touches the player.
        byStartedClick = false;
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        LogUtils.log("Sample changeUiToPlayingShow");
        // Before any user touch, the bottom bar and start button stay hidden while playing; after
        // a touch, the bottom bar is shown.
        if (!byStartedClick) {
            LogUtils.log("changeUiToPlayingShow----!byStartedClick");
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE); /*只是暂停还是播放图标*/
        } else {
            setViewShowState(mBottomContainer, VISIBLE);
            LogUtils.log("changeUiToPlayingShow----byStartedClick");
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        LogUtils.log("Sample changeUiToPlayingBufferingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        LogUtils.log("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /**
     * Set by seek bar drags and by UI-toggle taps, and cleared in changeUiToNormal.
     */
    protected boolean byStartedClick;
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        byStartedClick=true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any request that would hide the thumbnail layout is dropped; requests to show it still
        // reach the base class.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    protected void onClickUiToggle() {
        // In fullscreen with the screen locked, only the lock button is shown and the flag stays
        // unset, so locked taps do not reveal the controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        LogUtils.log("onClickUiToggle");
        byStartedClick = true;
        super.onClickUiToggle();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        // A state of -1, normal or error means nothing is playing, so the thumbnail layout is
        // shown.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class returns the new fullscreen player; it is cast to this class and given the
        // stored cover URL so it shows the same cover.
        ListVideoPlayer listVideoPlayer = (ListVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        listVideoPlayer.setCoverUrl(coverUrl);
        return listVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ListVideoPlayer listVideoPlayer = (ListVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        return listVideoPlayer;
    }


    @Override
    public void onCompletion() {
        super.onCompletion();
        // Both manual and automatic completion show the cover again.
        thumbImage.setVisibility(VISIBLE);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        thumbImage.setVisibility(VISIBLE);
    }

}
