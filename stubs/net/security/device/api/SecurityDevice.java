// Stand-in for Aliyun SecurityDevice: init makes a session token.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private final Session current = new Session();

    public static class Session {
        public String session;
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, Object listener) {
        // The listener is never called here, whereas Aliyun's SDK reports init finishing through
        // it.
        current.session = UUID.randomUUID().toString();
    }

    public Session getSession() {
        return current;
    }
}
