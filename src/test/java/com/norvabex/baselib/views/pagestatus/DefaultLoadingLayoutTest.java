/*
 * Drives a DefaultLoadingLayout built by SmartLoadingLayout.createDefaultLayout around a content
 * view, running in a real Activity under Robolectric, through its loading, data, empty and error
 * states. It checks what a user would see by searching the page's visible view tree for exact
 * texts, so a view counts only if it and every parent are VISIBLE. One test puts the content in a
 * LinearLayout and the other in a RelativeLayout, so two parent types are covered. The second test
 * also clicks the retry text and checks that the click reaches the listener.
 */
package com.norvabex.baselib.views.pagestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The page states as a list screen drives them: loading, data, empty, error and retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultLoadingLayoutTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so each test's
        // setContentView attaches its page to a live activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The shown view with exactly this text under root, or null. */
    private static View shownText(View root, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, so the search stops here and any text
        // below it counts as not shown.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search goes depth-first in child order and returns the first matching view.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void statesSwapTheContentInALinearLayout() {
        LinearLayout page = new LinearLayout(activity);
        TextView content = new TextView(activity);
        content.setText("数据");
        page.addView(content);
        activity.setContentView(page);

        DefaultLoadingLayout loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, content);
        assertNotNull(shownText(page, "数据"));

        loadingLayout.onLoading();
        // Loading must hide the content view itself; drawing another view on top of it would still
        // leave "数据" found here.
        assertNull(shownText(page, "数据"));
        assertNotNull(shownText(page, "加载中..."));

        // After this call the empty state is expected to show only its message, with no 重新加载 text,
        // as the asserts below check.
        loadingLayout.hideEmptyAgreen();
        loadingLayout.onEmpty("暂无巡检计划");
        assertNotNull(shownText(page, "暂无巡检计划"));
        assertNull(shownText(page, "重新加载"));
        assertNull(shownText(page, "加载中..."));

        // onShowData must both show the content again and hide the empty message.
        loadingLayout.onShowData();
        assertNotNull(shownText(page, "数据"));
        assertNull(shownText(page, "暂无巡检计划"));
    }

    @Test
    public void errorButtonRetriesInARelativeLayout() {
        RelativeLayout page = new RelativeLayout(activity);
        TextView content = new TextView(activity);
        content.setText("数据");
        page.addView(content);
        activity.setContentView(page);
        DefaultLoadingLayout loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, content);
        // A one-element array lets the lambda count clicks, because a captured local must be
        // effectively final.
        final int[] retries = {0};
        loadingLayout.setErrorButtonListener(v -> {
            retries[0]++;
            loadingLayout.onLoading();
        });

        loadingLayout.onError("网络异常");
        // The error state hides the content as INVISIBLE, which keeps its space in the layout,
        // rather than GONE.
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertNotNull(shownText(page, "网络异常"));
        // The found view must be clickable and wired to the listener set above, which counts the
        // click and switches back to loading.
        shownText(page, "重新加载").performClick();
        assertEquals(1, retries[0]);
        assertNotNull(shownText(page, "加载中..."));

        loadingLayout.hideErrorButton();
        // An empty message makes the error state fall back to 加载失败; with the button hidden, no
        // 重新加载 text may be visible.
        loadingLayout.onError("");
        assertNotNull(shownText(page, "加载失败"));
        assertNull(shownText(page, "重新加载"));
    }
}
