/*
 * Base fragment with the same presenter, ButterKnife and status-bar setup as BaseActivity, spread
 * over fragment callbacks. onCreate creates and attaches the presenter, onCreateView inflates and
 * binds the root view once before calling initView and initData, and onDestroy detaches and
 * unbinds. The root view is kept across view recreation and taken out of its old parent in
 * onDestroyView. loadData runs once, the first time the fragment is resumed, visible by hint and
 * not hidden. Whichever of onResume, setUserVisibleHint or onHiddenChanged reaches that state
 * first triggers it.
 */
package com.norvabex.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 带presenter的fragment基类，第一次对用户可见时调用loadData
 */

public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment implements BaseView {
    /**
     * Inflated once and reused, so later onCreateView calls return it without running initView
     * again.
     */
    protected View rootView;
    /**
     * Taken in onCreate, together with activity, so both are null before it.
     */
    protected Context context;
    protected Activity activity;
    protected P presenter;

    private Unbinder unbinder;
    /**
     * Cleared by lazyLoad so loadData runs at most once per fragment instance.
     */
    private boolean firstLoad = true;

    /**
     * 两次点击间隔小于500ms时返回true（与BaseActivity共用一个计时）
     */
    public static boolean isFastClick() {
        // Shares BaseActivity's static timer, so a tap in a fragment and one in its activity
        // within 500 ms also count as a double click.
        return BaseActivity.isFastDoubleClick();
    }

    /**
     * 对应的布局资源id
     */
    protected abstract int getLayoutId();

    public abstract void initView();

    /**
     * 创建presenter，没有时返回null
     */
    protected abstract P createPresenter();

    /**
     * fragment第一次对用户可见时调用
     */
    public void loadData() {
    }

    /**
     * initView之后调用，savedInstanceState为恢复时的状态
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 顶部view的id，给它加上状态栏的高度；0表示不处理
     */
    protected int getTopViewId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        activity = getActivity();
        presenter = createPresenter();
        if (null != presenter) {
            // As in BaseActivity, the fragment subclass must implement V for this unchecked cast
            // to hold.
            presenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so binding, the status-bar shift and initView run only
        // on the first call; the savedInstanceState of later calls never reaches initData.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            int topId = getTopViewId();
            View top = topId == 0 ? null : rootView.findViewById(topId);
            if (top != null) {
                // Done only here, once, since each call to fitStatusBar adds the bar height again.
                BaseActivity.fitStatusBar(top, BaseActivity.getStatusBarHeight(rootView.getContext()));
            }
            initView();
            initData(savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept rootView must leave its old container, because a view with a parent cannot be
        // added to the new one that onCreateView's result goes into.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint can arrive before the fragment is resumed; in that case onResume makes
        // the load instead.
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // All three must hold: not loaded yet, visible per the hint, and not hidden. The hint
        // defaults to true for fragments outside a pager.
        if (firstLoad && getUserVisibleHint() && !isHidden()) {
            firstLoad = false;
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != presenter) {
            // The presenter is enabled while the fragment is started and disabled again from
            // onStop.
            presenter.setEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) {
            presenter.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, because the kept rootView and its
        // bindings survive view recreation.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void openActivity(Class<?> cls) {
        // Uses the activity taken in onCreate, so it works only after onCreate.
        startActivity(new Intent(activity, cls));
    }

    /**
     * 打开页面，并关闭任务栈中它上面的页面
     */
    public void startActivityClearTop(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null && !msg.isEmpty() && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
