/*
 * Robolectric tests for MyApplication, which is created from the manifest before each test, so its
 * start-up has already run. The stub SDKs are steered by system properties and observed through
 * static fields, the log and what Robolectric records. Each test calls one public entry point.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xyy.pw.popup.PopWindowUnityBridge;
import com.yx.push2.MC1;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifestWithChannel() {
        assertFalse(ShadowLog.getLogsForTag("MultiDex").isEmpty());
        // At start the channel is 1001, and Umeng is given it with a U_ prefix.
        assertEquals("1001", app.GetC());
        assertEquals("U_1001", UMConfigure.sChannel);
        assertEquals(MC1.class.getName(), PopWindowUnityBridge.startupActivityClzName);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(Robolectric.buildActivity(MC1.class, launch).setup().get());

        // Rerunning onCreate with channel 77 gives U_77. An empty channel afterwards makes GetQD
        // keep 77 rather than clear it.
        System.setProperty("hume.channel", "77");
        app.onCreate();
        assertEquals("U_77", UMConfigure.sChannel);
        System.setProperty("hume.channel", "");
        app.GetQD(app);
        assertEquals("77", app.GetC());
    }

    @Test
    public void playButtonStartsGameOnlyWhenNotInteractive() {
        ShadowPowerManager power = shadowOf(app.getSystemService(PowerManager.class));
        power.setIsInteractive(false);
        // With the screen off, tapping Play launches MC1 through the manifest's launcher Intent;
        // with the screen on, nothing starts.
        clickPlay();
        assertEquals("Intent { act=android.intent.action.MAIN cat=[android.intent.category.LAUNCHER] flg=0x10200000"
                + " cmp=com.evdara.ed/com.yx.push2.MC1 }", shadowOf(app).getNextStartedActivity().toString());

        power.setIsInteractive(true);
        clickPlay();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void clickPlay() {
        // UI_HIDDEN makes the pop-window bridge add a Play button. Each click removes that button
        // again, so index 0 is the button just added.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        ((ShadowWindowManagerImpl) shadowOf(app.getSystemService(WindowManager.class))).getViews().get(0).performClick();
    }

    @Test
    public void sdkInitGivesSessionAndInviter() {
        System.setProperty("openinstall.data", "{\"fatherid\":\"42\"}");
        // openinstall.data carries the install answer: fatherid 42 becomes GetFather, and
        // SecurityDevice init must have produced a session.
        app.UmengOpeninstallAliInit(app);
        assertTrue(UMConfigure.getInitStatus());
        assertNotNull(app.GetSessionR());
        assertEquals("42", app.GetFather());

        System.setProperty("openinstall.data", "{}");
        // An answer without fatherid leaves the stored inviter at 42.
        app.UmengOpeninstallAliInit(app);
        assertEquals("42", app.GetFather());
    }

    @Test
    public void nullOaidSendsNothingToUnity() throws InterruptedException {
        // The thread snapshot means only threads that GetOaid starts are joined, each for at most
        // 5 s, before the log is checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        app.GetOaid();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t)) {
                t.join(5000);
            }
        }
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());
    }

    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static String event;
        static Map<String, Object> attributes;

        @Implementation
        protected static void onEventObject(Context c, String id, Map<String, Object> map) {
            event = id;
            attributes = map;
        }
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class)
    public void eventSendsOneAttribute() {
        MyApplication.EventSend(app, "pay", "level", "3");
        assertEquals("pay", ShadowMobclickAgent.event);
        assertEquals(Map.of("level", "3"), ShadowMobclickAgent.attributes);
    }

    @Test
    public void flagIsClearedByCleanB() {
        MyApplication.b = true;
        MyApplication.CleanB();
        assertFalse(MyApplication.GetB());
    }

    @Test
    public void bannerShowsOnlyAfterGroMoreInit() {
        // Before InitGroMoreSdk the ad SDK has no app id, so no banner view comes back and
        // BannerActivity finishes.
        app.GoBanner();
        assertTrue(Robolectric.buildActivity(BannerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());

        app.InitGroMoreSdk(app, "5001", "ed", "cdid", true);
        app.GoBanner();
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertFalse(banner.isFinishing());
        ViewGroup content = banner.findViewById(android.R.id.content);
        // After init, the first child of the content frame is the stub's banner view with text AD.
        assertEquals("AD", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
