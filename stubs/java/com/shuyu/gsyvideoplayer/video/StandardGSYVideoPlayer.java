// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): the standard
// player view. Without a layout of its own it lays out plain controls (thumb area, start button, top
// bar with back button and title, bottom bar with fullscreen and lock buttons); it shows the thumb
// view GSYVideoOptionBuilder gives it. The buttons show the platform's own icons.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void createMissingControls(Context context) {
        if (getLayoutId() != 0) {
            super.createMissingControls(context);
            return;
        }
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new FrameLayout.LayoutParams(match, match));
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = start;
        mStartButton.setContentDescription("start");
        addView(mStartButton, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setContentDescription("back");
        top.addView(mBackButton);
        mTitleTextView = new android.widget.TextView(context);
        top.addView(mTitleTextView);
        mTopContainer = top;
        addView(top, new FrameLayout.LayoutParams(match, wrap, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.END);
        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setContentDescription("lock");
        bottom.addView(mLockScreen);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setContentDescription("fullscreen");
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM));
    }

    /** Shows the given view (usually an ImageView with the cover) in the thumb area. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
