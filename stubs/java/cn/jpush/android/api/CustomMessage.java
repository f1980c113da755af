// Stand-in for the JPush SDK (cn.jpush.android, not served by any registry): a custom (in-app) message
// as handed to JPushMessageReceiver.onMessage; extra is a JSON object.
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
