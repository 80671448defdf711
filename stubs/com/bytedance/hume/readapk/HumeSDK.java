// Stand-in for HumeSDK: the hume.channel system property stands in for the packaged channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        // The context is ignored here, whereas HumeSDK reads the channel from the installed APK.
        return System.getProperty("hume.channel");
    }
}
