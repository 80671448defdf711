// Stand-in for OpenInstall: the openinstall.data system property stands in for its answer.
package com.fm.openinstall;

import android.content.Context;

public class OpenInstall {
    private static Context context;

    public static void init(Context c) {
        context = c;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        String data = System.getProperty("openinstall.data");
        if (context != null && data != null) {
            adapter.onInstall(new AppData(data));
        }
    }
}
