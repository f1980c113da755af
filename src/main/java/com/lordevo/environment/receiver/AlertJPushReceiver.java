/*
 * Turns a tapped push notification into navigation inside the app. onNotifyMessageOpened parses
 * the notification's JSON extras into the static pendingAlert and then calls openAlertPage.
 * openAlertPage picks a screen from the current top activity and the logged-in token type, starts
 * it, and clears pendingAlert. The other callbacks only delegate to the base receiver and, for
 * some, log the result.
 */
package com.lordevo.environment.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.ui.common.splash.SplashActivity;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.ActivityStack;
import com.norvabex.baselib.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class AlertJPushReceiver extends JPushMessageReceiver {
    /**
     * Shared between the two steps of a tap: onNotifyMessageOpened fills it and openAlertPage
     * reads it and then resets it to null, except on the early return for a token type of 0.
     */
    private static AlertMessageList.AlertMessage pendingAlert;

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.log("-----onAliasOperatorResult" + ",jPushMessage=" + jPushMessage.toString());
        int errCode = jPushMessage.getErrorCode();
        // 6002 is the only error code checked, and it is logged as an alias-setting timeout; every
        // other code only produces the general log line above.
        if (errCode == 6002) {
            LogUtils.log("-----onAliasOperatorResult,设置Alias超时");
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        LogUtils.log("-----onCheckTagOperatorResult" + ",jPushMessage=" + jPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        LogUtils.log("-----onCommandResult" + ",cmdMessage=" + cmdMessage.toString());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        try {
            // Any exception from parsing the extras is caught below. pendingAlert then keeps its
            // earlier value, and openAlertPage still runs.
            JSONObject json = new JSONObject(notificationMessage.notificationExtras);

            LogUtils.log("json =" + json.toString());
            // 遍历json的所有key，每次都重新解析提醒信息
            Iterator<String> it = json.keys();
            // The body reads the same fixed top-level keys on every pass, whatever the current key
            // is, so each pass builds an identical alert and the last one is kept. An empty object
            // skips the loop and leaves pendingAlert as it was.
            while (it.hasNext()) {
                String key = it.next();
                String value = json.optString(key);
                //extras,就是推送过来的消息内容
                // 获取自定义的key
                //获取type

                int type = json.optInt("type");
                String linName = json.optString("lineName");
                String cmpName = json.optString("companyName");
                String cmpId = json.optString("companyId");
                String warnId = json.optString("warnId");

                pendingAlert = new AlertMessageList.AlertMessage();
                pendingAlert.setCompanyId(cmpId);
                pendingAlert.setCompanyName(cmpName);
                pendingAlert.setLineName(linName);
                pendingAlert.setId(warnId);
                pendingAlert.setType(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded; with no parsed alert it falls back to reopening
        // the current screen or the splash screen.
        openAlertPage(context);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.log("-----onTagOperatorResult" + ",jPushMessage=" + jPushMessage.toString());
    }

    private void openAlertPage(Context context) {
        //获取最上层的activity
        Activity activity = ActivityStack.getInstance().currentActivity();
        //判断activity是否为空
        if (activity != null) {
            LogUtils.log("AlertJPushReceiver---activity != null");
            // A type of 0 covers both "no token info" and a stored type of 0. Either way nothing
            // opens, and the early return skips the reset of pendingAlert at the end.
            int eLevel = 0;
            if (AppContext.getInstance().getTokenInfo() != null) {
                eLevel = AppContext.getInstance().getTokenInfo().getType();
            }
            if (eLevel == 0) {
                return;
            }

            EventBusUtils.post(4104);//新提醒消息点击

            Intent intent;
            if (pendingAlert != null) {

                LogUtils.log("AlertJPushReceiver---mAlert != null");
                LogUtils.log("AlertJPushReceiver---mAlert=" + pendingAlert.toString());

                // Types below 4 open the company's alert list with only the company id and name.
                // For example, type 2 opens CompanyAlertListActivity, while type 4 or higher
                // passes the whole alert to AlertDetailActivity.
                if (eLevel < 4) {
                    intent = new Intent(activity, CompanyAlertListActivity.class);
                    intent.putExtra("companyId", pendingAlert.getCompanyId());
                    intent.putExtra("companyName", pendingAlert.getCompanyName());
                } else {
                    intent = new Intent(activity, AlertDetailActivity.class);
                    intent.putExtra("isFromJPush", true);

                    intent.putExtra("alert", pendingAlert);
                }
            } else {
                LogUtils.log("AlertJPushReceiver----mAlert=null");
                // With no parsed alert, the top activity's own class is started again.
                intent = new Intent(activity, activity.getClass());
            }
            // NEW_TASK lets the start go through even though the call comes from a receiver
            // callback and not from an activity's own flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        //Activity为空,说明app退出了,所以要跳转启动页
        else {
            //默认跳转
            Intent intent = new Intent(context, SplashActivity.class);
            // With no tracked activity, the splash screen is started from the receiver's context
            // instead of from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        pendingAlert = null;
    }
}
