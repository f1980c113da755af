// Stand-in for the JPush SDK (cn.jpush.android, not served by any registry): the receiver the app
// subclasses. onReceive turns a JPushInterface.ACTION_RECEIVE_MESSAGE broadcast into the callback named
// by its JPushInterface.EXTRA_KIND; the other callbacks are never sent by the stand-in and do nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if (JPushInterface.KIND_ALIAS.equals(kind)) {
            onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                    intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0), intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0)));
        } else if (JPushInterface.KIND_MESSAGE.equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = extras(intent);
            onMessage(context, message);
        } else if (JPushInterface.KIND_NOTIFICATION_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, notification(intent));
        } else if (JPushInterface.KIND_NOTIFICATION_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, notification(intent));
        } else if (JPushInterface.KIND_NOTIFICATION_DISMISSED.equals(kind)) {
            onNotifyMessageDismiss(context, notification(intent));
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = extras(intent);
        return message;
    }

    private static String extras(Intent intent) {
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return extras != null ? extras : "{}";
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }
}
