// Stand-in for the pop-window library: a "Play" button over other apps when the game is hidden.
package com.xyy.pw.popup;

import android.app.KeyguardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.Button;

public class PopWindowUnityBridge {
    public static String startupActivityClzName;
    private static Context context;
    private static PopWindowPresenter.PlayBtnOnClickListener listener;

    public static void init(Context c) {
        context = c;
    }

    public static void setStartupActivityClzName(String name) {
        startupActivityClzName = name;
    }

    public static void setPopWindowBtnClickListener(PopWindowPresenter.PlayBtnOnClickListener l) {
        listener = l;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }

    public static void onTrimMemory(int level) {
        if (level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            return;
        }
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        Button play = new Button(context);
        play.setText("Play");
        play.setOnClickListener(v -> {
            windowManager.removeView(v);
            KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
            listener.onClick(v, context.getSystemService(PowerManager.class).isInteractive(),
                    keyguard.isKeyguardLocked(), keyguard.isDeviceLocked());
        });
        windowManager.addView(play, new WindowManager.LayoutParams(-2, -2, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, 0));
    }
}
