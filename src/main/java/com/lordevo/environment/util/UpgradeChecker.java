/*
 * Asks Beta for an upgrade check, then waits a fixed 3000 ms and reads Beta.getUpgradeInfo. The
 * result either updates a remembered TextView or stores or removes the NEWAPKVERSIONNAME entry in
 * SharedPrefsCache. Debug builds skip the check. versionView and handler are shared statics, and
 * clear drops both.
 */
package com.lordevo.environment.util;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.lordevo.environment.AppContext;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.norvabex.baselib.utils.SharedPrefsCache;

public class UpgradeChecker {
    private static TextView versionView;
    private static Handler handler;
    public static void checkUpgradeWithView(TextView view) {
        if (view == null) {
            return;
        }
        // Debug builds show the fixed up-to-date toast and never call Beta.
        if(AppContext.getInstance().isDebug()){
            ToastUtils.showToast("版本已最新");
            return;
        }
        ToastUtils.showToast("版本检测中...");
        versionView = view;
        Beta.checkUpgrade(false, false);
        if(handler==null){
            handler = new Handler();
        }
        // The result is read after a fixed delay rather than through a callback; nulling handler
        // afterwards makes the next call build a new one.
        handler.postDelayed(()-> {
            refreshUpgradeView(true);
            handler=null;
        }, 3000);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if(AppContext.getInstance().isDebug()){
            return;
        }
        Beta.checkUpgrade(isManual, isSilence);
        if(handler==null){
            handler = new Handler();
        }
        // checkUpgrade does not set versionView, so a view left by an earlier checkUpgradeWithView
        // is still updated unless clear was called.
        handler.postDelayed(()-> {
            refreshUpgradeView(false);
            handler=null;
        }, 3000);
    }

    private static void refreshUpgradeView(boolean showToast){
        if(AppContext.getInstance().isDebug()){
            return;
        }
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // Missing upgrade info counts as up to date, and any cached new version name is removed.
        if (upgradeInfo == null) {
            if (showToast) {
                ToastUtils.showToast("版本已最新");
            }
            if (versionView != null) {
                String versionStr = "版本已最新V";
                versionStr += KeyboardUtils.getVersionName(versionView.getContext());
                versionView.setText(versionStr);
            }
            SharedPrefsCache.remove(AppContext.getInstance().getContext(), "NEWAPKVERSIONNAME");
        } else {
            if(versionView!=null){
                String versionStr = "版本已最新V";
                versionStr += KeyboardUtils.getVersionName(versionView.getContext());
                // An empty versionName keeps the up-to-date text even when upgrade info exists.
                if(!TextUtils.isEmpty(upgradeInfo.versionName)){
                    versionStr = "发现新版本V";
                    versionStr += upgradeInfo.versionName;
                }
                versionView.setText(versionStr);
            }else {
                SharedPrefsCache.putString(AppContext.getInstance().getContext(), "NEWAPKVERSIONNAME", upgradeInfo.versionName);
            }
        }
    }

    public static void clear() {
        versionView = null;
        handler=null;
    }
}
