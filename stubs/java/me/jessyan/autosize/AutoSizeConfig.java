// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by any registry): a plain holder of
// the settings the app makes, and of the screen size in pixels (read from the display the first
// time it is asked for). It does not rescale any screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;
    private int screenWidth;
    private int screenHeight;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public int getScreenWidth() {
        readScreenSize();
        return screenWidth;
    }

    public int getScreenHeight() {
        readScreenSize();
        return screenHeight;
    }

    private void readScreenSize() {
        if (screenWidth <= 0 || screenHeight <= 0) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }
}
