package com.norvabex.baselib.views.pagestatus;

import android.app.Activity;
import android.view.View;

/**
 * Entry point of the page states: puts a {@link DefaultLoadingLayout} around a screen's content
 * view, which then switches between the content and a loading, empty or error view.
 */
public class SmartLoadingLayout {

    /** The content must already sit in its parent; it stays shown until a state is set. */
    public static DefaultLoadingLayout createDefaultLayout(Activity activity, View contentView) {
        return new DefaultLoadingLayout(activity, contentView);
    }
}
