// Stand-in for the JPush SDK (cn.jpush.android, not served by any registry): a notification as handed
// to JPushMessageReceiver; notificationExtras is the JSON object of extra values sent with it.
package cn.jpush.android.api;

public class NotificationMessage {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
