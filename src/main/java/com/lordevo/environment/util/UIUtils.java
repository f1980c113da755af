/*
 * Static helpers built on the app-wide Context from AppContext: resource lookups, random colors,
 * dp, sp and px conversion, status and navigation bar heights, and a cache of screen metrics. init
 * fills that cache, and getScreenWidth or getScreenHeight call init lazily when their value is
 * still 0. getScreenSize reads the display directly and skips the cache. isViewCovered, the one
 * instance method, walks a view's ancestors looking for overlapping siblings.
 */
package com.lordevo.environment.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lordevo.environment.AppContext;

import java.util.Random;

/**
 * 
 * 文件描述: UI工具类
 */
public class UIUtils
{
    private static String TAG = "UIUtils-TAG";
    public static Context getAppContext()
    {
        return AppContext.getInstance().getContext();
    }
    public static int getColor(int id)
    {
        return UIUtils.getResources().getColor(id);
    }
    public static String getString(int id)
    {
        return UIUtils.getResources().getString(id);
    }
    public static String[] getStringArray(int id)
    {
        return UIUtils.getResources().getStringArray(id);
    }
    public static Resources getResources()
    {
        return UIUtils.getAppContext().getResources();
    }
    public static String getPackageName()
    {
        return UIUtils.getAppContext().getPackageName();
    }

    public static int createRandomColor()
    {
        int red;
        int green;
        int blue;

        Random random = new Random();

        // nextInt(256) yields 0 to 255 inclusive, so every channel covers its full range, and
        // Color.rgb makes the result fully opaque.
        red   = random.nextInt(256);
        green = random.nextInt(256);
        blue  = random.nextInt(256);

        int color = Color.rgb(red, green, blue);

        return color;
    }
    
    public static int getRandomColor()
    {
        int color = createRandomColor();
        
        return color;
    }
    
    /**
     * getString with arguments formats them into the resource string the way String.format does.
     */
    public static String formatString(int id, Object... formatArgs)
    {
        return UIUtils.getResources().getString(id, formatArgs);
    }

    public static float getDensity()
    {
        return getResources().getDisplayMetrics().density;
    }
    
    public static int getScreenHeight()
    {
        // A zero height means init has not yet succeeded; if the context is null, init returns
        // early and the check repeats on the next call.
        if(screenHeight == 0)
        {
            init(getAppContext());
        }
        
        return screenHeight;
    }
    public static int getScreenWidth()
    {
        if(screenWidth == 0)
        {
            init(getAppContext());
        }
        
        return screenWidth;
    }
    
    
    public static int pxToDp(int px)
    {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to nearest: 100 px at density 2.75
        // gives 36.36 + 0.5, truncated to 36 dp.
        int dp = (int)(px / density + 0.5f);
        
        return dp;
    }

    public static int spToPx(int sp)
    {
        // applyDimension scales by the user font scale as well as density, then the same +0.5
        // rounding applies.
        int px = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics())+0.5f);
        return px;
    }

    public static int dpToPx(int dp)
    {
        float density = getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        int px = (int)(dp * density + 0.5f);
        
        return px;
    }

    /**
     * 获取底部虚拟按键栏的高度
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimen, which gives a height of 0;
        // whether the bar is currently shown is not checked.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if( resourceId > 0){
            //获取NavigationBar的高度
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Thirty hex color strings, package-private so other classes in this package can read them.
     */
    static String[] hexColors = {
            "#FFFF00",
            "#FF7F50",
            "#FF3030",
            "#FF00FF",
            "#EEB422",
            "#D02090",
            "#C0FF3E",
            "#B4EEB4",
            "#8B6914",
            "#8B0000",
            "#7171C6",
            "#4876FF",
            "#2E2E2E",
            "#00E5EE",
            "#0000AA",
            "#228B22",
            "#8B7B8B",
            "#EEC900",
            "#FFE4E1",
            "#EE7AE9",
            "#668B8B",
            "#458B74",
            "#8B1C62",
            "#778899",
            "#CDC0B0",
            "#CD2990",
            "#8B4789",
            "#6959CD",
            "#00CD66",
            "#000080",
    };

    /**
     * 屏幕密度
     */
    private static float density;
    /**
     * 屏幕dpi密度
     */
    private static int densityDpi;
    /**
     * 屏幕宽度
     */
    private static int screenWidth;
    /**
     * 屏幕高度
     */
    private static int screenHeight;

    /**
     * 屏幕短边
     */
    private static int shortSide;

    /**
     * 屏幕长边
     */
    private static int longSide;
    /**
     * scaledDensity
     */
    private static float scaledDensity;
    /**
     * xdpi
     */
    private static float xdpi;
    /**
     * ydpi
     */
    private static float ydpi;

    /**
     * 状态栏高度
     */
    private static int statusBarHeight;
    /**
     * 导航栏高度
     */
    private static int navigationBarHeight;

    /**
     * 获取屏幕的宽高信息
     */
    public static void init(Context context) {
        // A null context leaves every cached value as it was, which is 0 before the first
        // successful call.
        if (context == null) {
            return;
        }

        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Example: 1080 by 2340 gives shortSide 1080 and longSide 2340; a square screen gives the
        // same value to both.
        shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        longSide = screenWidth < screenHeight ? screenHeight : screenWidth;

        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;

        statusBarHeight = getStatusBarHeight(context);
        navigationBarHeight = getNavigationBarHeight(context);
        String info = "screenWidth=" + screenWidth + " " + "screenHeight=" + screenHeight + " " + "density=" + density;
    }

    /**
     * 获取状态栏的高度
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try{
            // Same lookup as getNavigationBarHeight, but a missing resource is also caught and
            // printed, so the result stays 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
        return result;
    }

    public static int[] getScreenSize(Context context, boolean containsDecorations) {

        int screenWidth ;
        int screenHeight ;

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can be smaller than the physical
        // display.
        display.getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Without decorations the status bar height is subtracted from the metrics height, for
        // example 2160 - 63 = 2097.
        if (!containsDecorations){
            // 不包含导航栏
            return new int[]{screenWidth, screenHeight - getStatusBarHeight(context)};
        }

        // 以下代码的作用是获取包含导航栏时的屏幕高度
        int realWidth = screenWidth;
        int realHeight = screenHeight;
        // The real size is read by reflection: getRawWidth and getRawHeight on API 14 to 16,
        // getRealSize on 17 and later; any failure keeps the metrics size.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                realWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                realHeight = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception ignored) {
            }
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                realWidth = realSize.x;
                realHeight = realSize.y;
            } catch (Exception ignored) {
            }
        }
        return new int[]{realWidth,realHeight};
    }
    public boolean isViewCovered(final View view) {
        View currentView = view;

        Rect currentViewRect = new Rect();
        boolean partVisible = currentView.getGlobalVisibleRect(currentViewRect);
        // Example: a view measured 300 px tall whose visible rectangle is 200 px tall fails this
        // test and counts as covered.
        boolean totalViewVisible = currentViewRect.bottom - currentViewRect.top >= currentView.getMeasuredHeight()
                && currentViewRect.right - currentViewRect.left >= currentView.getMeasuredWidth();
        boolean totalPartVisible = partVisible && totalViewVisible;
        if (!totalPartVisible)
            return true;

        // Walks up through each ancestor; a parent that is not VISIBLE means covered.
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) currentView.getParent();
            if (currentParent.getVisibility() != View.VISIBLE)
                return true;

            int start = indexOfChild(currentView, currentParent);
            // Only later children of the parent are checked, since they draw above the current one
            // in default order; each is compared against the original view's rectangle, not the
            // ancestor's.
            for (int i = start + 1; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);

                // Rect.intersects needs a real overlap, so a sibling that only touches an edge
                // does not count.
                if (otherView.getVisibility() == View.VISIBLE && Rect.intersects(viewRect, otherViewRect))
                    return true;
            }

            currentView = currentParent;
        }
        // Reaching the root without any overlap means the view is treated as fully visible.
        return false;
    }
    /**
     * Linear scan; if the child is not found it returns getChildCount(), so the sibling loop runs
     * zero times.
     */
    private   int indexOfChild(final View child, final ViewGroup parent) {
        int mIndex;
        for (mIndex = 0; mIndex < parent.getChildCount(); mIndex++) {
            if (parent.getChildAt(mIndex) == child) {
                break;
            }
        }
        return mIndex;
    }
}
