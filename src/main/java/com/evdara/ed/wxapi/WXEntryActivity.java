/*
 * Receives results that the WeChat SDK hands back to the app. onCreate and onNewIntent both pass
 * the delivered intent to the IWXAPI, which calls back onReq or onResp on this activity. onResp
 * forwards a login code, a login failure or a share success to the Unity object
 * "ReceivingAndroidMessagesObj" through UnitySendMessage, and the activity finishes itself after
 * each callback.
 */
package com.evdara.ed.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set to the newest instance on each onCreate and not cleared anywhere in this class.
     */
    public static WXEntryActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The api must exist before onNewIntent runs, because that method reuses it instead of
        // creating its own.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
        System.out.println("DDS WXEntryActivity onCreate");
    }

    /**
     * Holds the activity only weakly, so messages still queued on this handler do not keep a
     * finished activity in memory.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;
        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                try {
                    System.out.println("DDS handleMessage" + msg);
                    JSONObject mainJson = new JSONObject(data.getString("result"));
                } catch (JSONException ignored) {

                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one, not the intent
        // that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("DDS -------resp code");
        System.out.println("DDS type" + req.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("DDS -------resp code" + resp.errCode);
        System.out.println("DDS type" + resp.getType());
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // An errCode of 0 means success; the cast is valid only because the type check above
            // limits this branch to auth responses.
            if (resp.errCode == 0) {
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                UnityPlayer.UnitySendMessage("ReceivingAndroidMessagesObj", "ReceiveAuthorizeMsg", sendAuthResp.code);
            } else {
                // Any nonzero code, such as a cancel or a denial, reaches Unity as the fixed
                // string "0", not the real code.
                UnityPlayer.UnitySendMessage("ReceivingAndroidMessagesObj", "ReceiveAuthorizeErrorMsg", "0");
            }
        }
        // Failed or cancelled shares send nothing, so Unity hears back only on success.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == 0) {
                UnityPlayer.UnitySendMessage("ReceivingAndroidMessagesObj", "ReceiveShareCallBack", "success");
            }
        }
        finish();
    }

}
