// Stand-in for the GroMore ad SDK: after init with an app id a banner is a placeholder view, else null.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class GMMediationAdSdk {
    public static String appId;

    public static void initialize(Context context, String appId, String appName, String publisherDid, boolean debug) {
        GMMediationAdSdk.appId = appId;
    }

    public static View loadBanner(Context context, String adUnitId) {
        if (appId == null || appId.isEmpty()) {
            return null;
        }
        TextView banner = new TextView(context);
        banner.setText("AD");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.BLUE);
        return banner;
    }
}
