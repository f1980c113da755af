/*
 * Base screen for pages built on AppCompatActivity. onCreate adds the activity to ActivityStack,
 * sets the layout, binds ButterKnife views, makes the status bar transparent, and creates and
 * attaches the presenter. It then calls initView, initData and onLoadData in that order, and
 * onDestroy undoes these steps. Subclasses fill in hooks such as getTopViewId and isStatusBarDark,
 * which initStatusBar reads. It also holds shared helpers for toolbars, opening screens, dialing,
 * hiding the keyboard and rewriting display metrics, and it implements BaseView by showing
 * messages as short toasts.
 */
package com.norvabex.baselib.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvabex.baselib.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;

/**
 * activity的基类：布局、ButterKnife绑定、presenter的创建与解绑、状态栏和toolbar
 */

public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {
    //防止重复点击的时间间隔
    private static final int CLICK_INTERVAL_MS = 500;

    //上次点击的时间
    private static long lastClickTime;

    /**
     * Set in onCreate from createPresenter and cleared in onDestroy; it stays null when the
     * subclass returns none, so each use must check it.
     */
    protected P presenter;

    /**
     * Kept from ButterKnife.bind in onCreate so onDestroy can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * 两次点击间隔小于500ms时返回true
     */
    public static boolean isFastDoubleClick() {
        // lastClickTime is static, so one timer is shared by every screen and by
        // BaseFragment.isFastClick; e.g. clicks at 1000 ms and then 1300 ms give 300 < 500, so the
        // second call returns true.
        long nowTime = System.currentTimeMillis();
        boolean fast = nowTime - lastClickTime < CLICK_INTERVAL_MS;
        // The time is updated even when the click counts as fast, so steady taps every 400 ms keep
        // returning true after the first one.
        lastClickTime = nowTime;
        return fast;
    }

    /**
     * 对应的布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * Called after the layout is set, views are bound and the presenter is attached, so all three
     * are ready here.
     */
    protected abstract void initView();

    /**
     * May return null; then no view is attached and presenter stays null.
     */
    protected abstract P createPresenter();

    /**
     * initView之后调用，加载页面数据
     */
    protected void onLoadData() {
    }

    /**
     * initView之后、onLoadData之前调用，用于恢复页面状态
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 顶部控件（toolbar或顶部view）的id，状态栏透明时给它加上状态栏的高度；0表示不处理
     */
    protected int getTopViewId() {
        // The default 0 means no view is shifted below the status bar.
        return 0;
    }

    /**
     * 状态栏文字是否为深色
     */
    protected boolean isStatusBarDark() {
        return false;
    }

    /**
     * 横屏页面自行换算屏幕尺寸时返回true（见scaleResources、applyScreenDp）
     */
    protected boolean isScreenAdaptEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first; it is removed again as the last step of onDestroy.
        ActivityStack.getInstance().addActivity(this);
        // 0 means a screen without a layout of its own (ThirdLaunchActivity)
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Must follow setContentView, since binding looks up views in the content just set.
        unbinder = ButterKnife.bind(this);
        // Needs the layout in place, because it looks up getTopViewId's view in it.
        initStatusBar();
        presenter = createPresenter();
        if (null != presenter) {
            // The cast is unchecked, so the subclass must implement V itself; a mismatch does not
            // fail here but only when the presenter uses the view as V.
            presenter.attachView((V) this);
        }
        initView();
        initData(savedInstanceState);
        // The order is fixed: views first, then restored state, then data loading.
        onLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped here, so it is not reused after the screen is
        // destroyed.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Removes subscriptions for subclasses that registered with EventBus; the isRegistered
        // check skips unregister for those that never did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            // Nulling the field after unbinding means a second pass through here does nothing.
            unbinder.unbind();
            unbinder = null;
        }
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * 透明状态栏，顶部控件下移状态栏的高度
     */
    private void initStatusBar() {
        // Below Lollipop the window keeps its default status bar, and getTopViewId is not applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and
        // the translucent flag is cleared so it does not override the transparent color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
        // insets the same when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR (dark icons) exists only from Marshmallow, so on Lollipop
        // isStatusBarDark has no effect.
        if (isStatusBarDark() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        int topId = getTopViewId();
        // An id of 0 skips the lookup; an id not found in this layout gives null, and nothing is
        // shifted.
        View top = topId == 0 ? null : findViewById(topId);
        if (top != null) {
            fitStatusBar(top, getStatusBarHeight(this));
        }
    }

    /**
     * Pushes content below the status bar: the top padding grows by the bar height, and a fixed
     * positive height grows by the same amount so the content area keeps its size. For example, a
     * 56px toolbar under a 24px bar becomes 80px tall with 24px more top padding. MATCH_PARENT and
     * WRAP_CONTENT are negative constants, so those heights stay as they are. Calling this twice
     * on one view adds the height twice.
     */
    static void fitStatusBar(View top, int statusBarHeight) {
        ViewGroup.LayoutParams lp = top.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            top.setLayoutParams(lp);
        }
        top.setPadding(top.getPaddingLeft(), top.getPaddingTop() + statusBarHeight, top.getPaddingRight(), top.getPaddingBottom());
    }

    static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name and returns 0 when it is missing, so fitStatusBar
        // then changes nothing.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 白色背景的toolbar：黑色返回键，点击关闭页面
     */
    protected void initBlackToolbar(Toolbar toolbar) {
        initToolbar(toolbar, Color.BLACK);
    }

    /**
     * 深色背景的toolbar：白色返回键，点击关闭页面
     */
    protected void initWhiteToolbar(Toolbar toolbar) {
        initToolbar(toolbar, Color.WHITE);
    }

    /**
     * A null toolbar is ignored. mutate gives this arrow drawable its own state, so the tint does
     * not spread to other users of the same resource.
     */
    private void initToolbar(Toolbar toolbar, int color) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle("");
        Drawable back = ContextCompat.getDrawable(this, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (back != null) {
            back = back.mutate();
            back.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(back);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation click closes only this screen.
                finish();
            }
        });
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 打开页面，并关闭任务栈中它上面的页面
     */
    public void startActivityClearTop(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // setFlags replaces any earlier flags. If cls is already in the task, the screens above it
        // are finished, and with the default launch mode that instance is itself recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 打开拨号页面
     */
    protected void callPhone(String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    protected void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 按设计尺寸缩放：改写资源的density、densityDpi和scaledDensity
     */
    protected void scaleResources(Resources resources, float density, int densityDpi, float scaledDensity) {
        // Writes into the DisplayMetrics object held by resources, so later dp and sp conversions
        // through these resources use the new values.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }

    /**
     * 改写资源配置中的屏幕宽高（dp）
     */
    protected void applyScreenDp(Resources resources, int widthDp, int heightDp) {
        Configuration configuration = resources.getConfiguration();
        // densityDpi is copied from the metrics, so when both methods are used, call
        // scaleResources first.
        configuration.densityDpi = resources.getDisplayMetrics().densityDpi;
        configuration.screenWidthDp = widthDp;
        configuration.screenHeightDp = heightDp;
    }

    /**
     * Empty by default; screens with a loading state override it.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are dropped rather than shown as a blank toast.
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
