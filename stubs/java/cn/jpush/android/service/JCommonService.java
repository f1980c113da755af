// Stand-in for the JPush SDK (cn.jpush.android, not served by any registry): the SDK's service, which
// the app subclasses and declares; with no push connection it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
