// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): request asks
// Android for the permissions when it is subscribed to. If all are granted already it emits true at
// once; otherwise a headless fragment (RxPermissionsFragment) asks through the permission dialog and
// emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                Context context = activity != null ? activity : fragment.requireContext();
                boolean allGranted = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    return Observable.just(true);
                }
                return requestFragment().request(permissions);
            }
        });
    }

    private RxPermissionsFragment requestFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment requester = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new RxPermissionsFragment();
            manager.beginTransaction().add(requester, TAG).commitNowAllowingStateLoss();
        }
        return requester;
    }
}
