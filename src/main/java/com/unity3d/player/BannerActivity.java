/*
 * Shows a GroMore banner as the only content of a screen, full width and as tall as the banner
 * itself. When the SDK hands back no view, the Activity logs an error and finishes instead of
 * staying open empty.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class BannerActivity extends Activity {
    private static final String TAG = "BannerActivity";
    //GroMore banner 广告位
    private static final String BANNER_AD_UNIT_ID = "YOUR_GROMORE_BANNER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View banner = GMMediationAdSdk.loadBanner(this, BANNER_AD_UNIT_ID);
        if (banner == null) {
            Log.e(TAG, "banner load failed: GroMore SDK not initialised");
            finish();
            return;
        }
        addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
