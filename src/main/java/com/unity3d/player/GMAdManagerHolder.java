/*
 * Lets only the first init call reach GMMediationAdSdk.initialize. The static flag then turns
 * every later call into a no-op, even one with different arguments.
 */
package com.unity3d.player;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * GroMore 聚合广告 SDK 只初始化一次
 */
public class GMAdManagerHolder {
    private static boolean sInit;

    public static void init(Context context, String appId, String appName, String cdid, boolean isDebug) {
        if (!sInit) {
            GMMediationAdSdk.initialize(context, appId, appName, cdid, isDebug);
            sInit = true;
        }
    }
}
