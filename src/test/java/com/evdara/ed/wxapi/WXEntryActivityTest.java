/*
 * Robolectric tests that hand WXEntryActivity WeChat responses the way the WeChat SDK delivers
 * them, then check that the screen finishes and what it sends to Unity. fromWeChat builds the
 * delivery Intent, finishesOn creates the Activity from it, and unityMessages returns, in order,
 * what the UnityPlayer stub logged.
 */
package com.evdara.ed.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.*;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** WeChat's delivery: returns the Intent that starts WXEntryActivity. */
    private Intent fromWeChat(Consumer<Bundle> fill) {
        Bundle b = new Bundle();
        fill.accept(b);
        // This is put after fill, so the token replaces any same key the response wrote.
        b.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = b;
        MMessageActV2.send(app, args);
        // Robolectric records the startActivity made by send instead of running it, so this
        // returns that Intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private boolean finishesOn(BaseResp resp) {
        // create() runs only onCreate, so isFinishing is true only if finish() was called there.
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp::toBundle)).create().get().isFinishing();
    }

    private List<String> unityMessages() {
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void loginSendsCodeOrError() {
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.code = "CODE1";
        assertTrue(finishesOn(ok));
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(finishesOn(denied));
        // Each login logs exactly one message, the success first; the denied login still produces
        // an error message.
        assertEquals(List.of("ReceivingAndroidMessagesObj ReceiveAuthorizeMsg CODE1",
                "ReceivingAndroidMessagesObj ReceiveAuthorizeErrorMsg 0"), unityMessages());
    }

    @Test
    public void shareSendsOnlySuccess() {
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(finishesOn(cancelled));
        // A cancelled share is expected to send Unity nothing.
        assertTrue(unityMessages().isEmpty());

        var screen = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(new LaunchFromWX.Req()::toBundle)).create();
        assertTrue(screen.get().isFinishing());
        // This delivers a second Intent to the same instance through onNewIntent. A fresh Resp has
        // errCode 0, ERR_OK, which counts as success.
        screen.newIntent(fromWeChat(new SendMessageToWX.Resp()::toBundle));
        assertEquals(List.of("ReceivingAndroidMessagesObj ReceiveShareCallBack success"), unityMessages());
    }
}
