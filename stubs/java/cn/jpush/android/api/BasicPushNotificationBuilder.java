// Stand-in for the JPush SDK (cn.jpush.android, not served by any registry): holds the look the app
// sets for push notifications (small icon, Notification.DEFAULT_* flags).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
