// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): the player's
// controls. init finds them in the inflated layout by the ids the library's layouts use (thumb, start,
// layout_top, layout_bottom, back, title, fullscreen, lock_screen); StandardGSYVideoPlayer builds
// plain ones when there is no layout. Each play state shows its controls through a changeUiTo*
// method that subclasses may override.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements SeekBar.OnSeekBarChangeListener {

    // Assigned in init, which runs from the super constructor: no field initialisers here.
    protected RelativeLayout mThumbImageViewLayout;
    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThumbImageViewLayout = find("thumb");
        mStartButton = find("start");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mBackButton = find("back");
        mTitleTextView = find("title");
        mFullscreenButton = find("fullscreen");
        mLockScreen = find("lock_screen");
        createMissingControls(context);
        OnClickListener startClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        };
        mStartButton.setOnClickListener(startClick);
        mThumbImageViewLayout.setOnClickListener(startClick);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUiToggle();
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        if (mIfCurrentIsFullscreen) {
            // In the window-fullscreen copy, back and the fullscreen button leave fullscreen.
            OnClickListener quit = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSYVideoManager.backFromWindowFull(getContext());
                }
            };
            mBackButton.setOnClickListener(quit);
            mFullscreenButton.setOnClickListener(quit);
        }
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    /** Makes plain views for the controls the layout does not have. */
    protected void createMissingControls(Context context) {
        if (mThumbImageViewLayout == null) mThumbImageViewLayout = new RelativeLayout(context);
        if (mStartButton == null) mStartButton = new ImageView(context);
        if (mTopContainer == null) mTopContainer = new RelativeLayout(context);
        if (mBottomContainer == null) mBottomContainer = new RelativeLayout(context);
        if (mBackButton == null) mBackButton = new ImageView(context);
        if (mTitleTextView == null) mTitleTextView = new TextView(context);
        if (mFullscreenButton == null) mFullscreenButton = new ImageView(context);
        if (mLockScreen == null) mLockScreen = new ImageView(context);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    @Override
    public void setNeedLockFull(boolean needLockFull) {
        super.setNeedLockFull(needLockFull);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && needLockFull ? VISIBLE : GONE);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(title);
        return set;
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** A tap on the player shows the controls, or hides them when they are shown. */
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        int visibility = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mTopContainer, visibility);
        setViewShowState(mBottomContainer, visibility);
        setViewShowState(mStartButton, visibility);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The body is empty in this stub, so letting go of a seek bar moves nothing, unlike the
     * library, which seeks the video to the chosen position when the drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
