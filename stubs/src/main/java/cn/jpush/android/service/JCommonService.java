// Stands in for cn.jpush.android.service.JCommonService (JPush SDK): the service the app subclasses so
// that JPush can keep its connection alive. There is no JPush connection here; it binds to nothing.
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
