/*
 * Base fragment for MVP screens. It inflates and binds its layout once and caches the view,
 * creates a presenter in onCreate and attaches itself as that presenter's view, then releases the
 * presenter, any EventBus registration and the bindings in onDestroy. lazyLoad defers loading
 * until the host activity is created and the fragment is marked visible, and then loads only once.
 * The presenter is enabled from onStart until onStop. Helpers cover toasts, click binding,
 * activity launches and runtime permission requests.
 */
package com.norvabex.baselib.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvabex.baselib.utils.LoadingUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment的基类
 */

public abstract class BaseMvpFragment <V, P extends com.norvabex.baselib.base.BasePresenter<V>> extends Fragment implements BaseView {
    //防止重复点击的时间间隔
    private static final int CLICK_INTERVAL_MS = 400;

    //上次点击的时间
    private static long lastClickTime;


    protected View rootView;
    protected Context context;
    protected Activity activity;
    protected P presenter;
    protected boolean userVisible;
    /**
     * Request codes used by the check methods below. The request goes through ActivityCompat with
     * the host activity, so the grant result arrives in that activity's
     * onRequestPermissionsResult.
     */
    protected final int REQUEST_LOCATION = 1;//定位权限
    protected final int REQUEST_PHONE_STATE = 2;
    protected final int REQUEST_CAMERA = 3;
    protected final int REQUEST_CALL_PHONE = 4;
    protected final int REQUEST_STORAGE = 5;

    /**
     * lastClickTime is static, so every instance of every subclass shares it. The method returns
     * true when less than 400 ms have passed since the previous call, and it updates the time even
     * on a fast click, so steady rapid taps keep returning true. Example: a call 300 ms after the
     * first returns true, and one 500 ms after that returns false.
     */
    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        boolean isFastClick = nowTime - lastClickTime < CLICK_INTERVAL_MS;
        lastClickTime = nowTime;
        return isFastClick;
    }

    /**
     * Must be true, together with userVisible and firstLoad, before lazyLoad calls loadData.
     */
    private boolean activityCreated;

    private boolean firstLoad = true;


    /**
     * 对应的布局资源id
     */
    protected abstract int getLayoutId();

    public abstract void loadData();

    /**
     * Fragment变为不可见时调用
     */
    protected void onUserInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and initialises the view. Later calls, for example
        // when the fragment returns from the back stack, return the same cached view, so initView
        // runs once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }


    /**
     * Released in onDestroy rather than onDestroyView because the bound view is kept and reused
     * when the view is recreated.
     */
    private Unbinder unbinder = null;

    public abstract void initView();



    protected <T extends View> T findViewIn(View rootView, int viewId) {
        return rootView.findViewById(viewId);
    }

    protected <T extends View> T findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and used later by showMessage, showLoadingDialog and the openActivity
        // helpers.
        context = getContext();
        activity = getActivity();
        presenter = createPresenter();
        if (null != presenter) {
            // Unchecked cast, so a subclass must itself implement V for the presenter to get a
            // view of the right type.
            presenter.attachView((V) this);
        }
    }

    protected abstract P createPresenter();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached rootView from its old container so onCreateView can return it for a
        // new one; a view that still has a parent cannot be added elsewhere.
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    /**
     * fragment由不可见变为可见或者由可见变为不可见时调用此方法，可以通过getUserVisibleHint()方法获取到Fragment当前状态是可见还是不可见的
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the flag that super just stored. Visibility comes only from this hint, so if
        // it is never set to true, userVisible stays false and lazyLoad never loads.
        if (getUserVisibleHint()) {
            userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    protected void lazyLoad() {
        // Calls loadData at most once per instance, when the later of onActivityCreated and
        // setUserVisibleHint(true) arrives. Example: a pager sets the hint to true before the
        // activity is created, so that call does nothing and onActivityCreated triggers the load.
        if (activityCreated && userVisible && firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    protected void showLoadingDialog() {
        LoadingUtils.show(activity, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != presenter) {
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


    protected void dismissLoadingDialog() {
        LoadingUtils.dismiss();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages, and calls made while no context is held, show nothing.
        if (msg != null && !msg.isEmpty() && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 绑定点击事件
     *
     * @param resId    控件Id
     * @param listener 监听事件
     */
    protected void bindClickListener(int resId,
                                     View.OnClickListener listener) {
        // Needs onCreateView to have run, because findView searches rootView. A null listener
        // leaves the view untouched.
        if (listener != null) findView(resId).setOnClickListener(listener);
    }

    public void openActivity(Class cls) {
        startActivity(new Intent(activity, cls));
    }

    public void openActivityWithData(Class cls, Bundle data) {
        Intent intent = new Intent(activity, cls);
        // The bundle is nested under the single extra key "data", so the target activity must read
        // it with that key.
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void openActivityClearTop(Class cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void openActivityClearTask(Class cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishes the host activity after the launch so it does not stay behind the new task.
        activity.finish();
    }

    protected void bindViewClickListener(View view, int resId,
                                         View.OnClickListener listener) {
        if (listener != null) view.findViewById(resId).setOnClickListener(listener);
    }


    public boolean checkCallPhonePermission(){
        // Returns true when the API level is below 23 or the permission is already granted.
        // Otherwise it starts the request and returns false at once, so the caller must retry
        // after the result arrives. The other check methods follow the same pattern with their own
        // permission and request code.
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            return false;
        }
        return true;
    }

    public boolean  checkCameraPermission(){
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return false;
        }
        return true;
    }

    public boolean checkLocationPermission(){
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return false;
        }
        return true;
    }


    public boolean checkPhoneStatePermission(){
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
            return false;
        }
        return true;
    }


    public boolean checkStoragePermission(){
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return false;
        }
        return true;
    }


}
