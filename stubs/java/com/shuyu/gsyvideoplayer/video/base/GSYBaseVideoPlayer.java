// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry). There is no
// player engine: the view holds the url, title and options it is given and goes through the play
// states; starting playback ends in CURRENT_STATE_ERROR.
// Window fullscreen (a copy of the player laid over the activity's content) and the small window
// work as views. It inflates getLayoutId() when a subclass gives one.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** View ids of the window-fullscreen and small-window copies in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    public static final int SMALL_ID = View.generateViewId();

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mCache;
    protected String mUrl;
    protected String mTitle;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player, or 0 for none. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public GSYSampleCallBack getVideoAllCallBack() {
        return mVideoAllCallBack;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Moves to a play state; subclasses update their controls to match. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /** Start asked for: with no engine to prepare the url, preparing ends in the error state. */
    public void startPlayLogic() {
        setStateAndUi(CURRENT_STATE_PREPAREING);
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /** Called once the engine has prepared the video; the stand-in has no engine to call it. */
    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Called when a video surface becomes ready; the stand-in has no surface to call it. */
    public void onSurfaceUpdated(Surface surface) {
    }

    /** Playback stopped (released or replaced). */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Playback reached the end of the video. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (mCurrentState != -1 && mCurrentState != CURRENT_STATE_NORMAL) {
            onCompletion();
        }
    }

    /**
     * Lays a copy of this player (made with the (Context, Boolean) constructor) over the activity's
     * content and returns it.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentView(context);
        removeCopy(content, FULLSCREEN_ID);
        GSYBaseVideoPlayer full = copy(content.getContext(), FULLSCREEN_ID);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return full;
    }

    /** Lays a copy of this player of the given size over the bottom right of the activity's content. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentView(getContext());
        removeCopy(content, SMALL_ID);
        GSYBaseVideoPlayer small = copy(content.getContext(), SMALL_ID);
        small.mIfCurrentIsFullscreen = false;
        content.addView(small, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        return small;
    }

    /** The window-fullscreen copy currently shown over this player's activity, if any. */
    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup content = contentView(getContext());
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    private GSYBaseVideoPlayer copy(Context context, int id) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        copy.setId(id);
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mCache = mCache;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mLockClickListener = mLockClickListener;
        copy.setNeedLockFull(mNeedLockFull);
        copy.mIsTouchWiget = mIsTouchWiget;
        copy.mRotateViewAuto = mRotateViewAuto;
        copy.mLockLand = mLockLand;
        copy.mAutoFullWithSize = mAutoFullWithSize;
        copy.mShowFullAnimation = mShowFullAnimation;
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    private static void removeCopy(ViewGroup content, int id) {
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
    }

    /** The content view of the activity behind the context, or null. */
    public static ViewGroup contentView(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        return ((Activity) context).findViewById(android.R.id.content);
    }
}
