/*
 * Sets up process-wide SDKs when the app starts and offers getters and helpers for Unity code to
 * call. onCreate first resolves the channel into unityChanel, then pre-initialises Umeng with it
 * and configures the popup-window bridge, whose button listener brings MC1 to the front when the
 * device is not interactive. Full Umeng init, OpenInstall and SecurityDevice start only when
 * UmengOpeninstallAliInit is called. Its install callback fills father, so GetFather returns ""
 * until that callback has run.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDex;

import com.bytedance.hume.readapk.HumeSDK;
import com.fm.openinstall.AppData;
import com.fm.openinstall.AppInstallAdapter;
import com.fm.openinstall.OpenInstall;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.xyy.pw.popup.PopWindowPresenter;
import com.xyy.pw.popup.PopWindowUnityBridge;
import com.xyy.pw.utils.Utils;
import com.yx.push2.MC1;

import java.util.HashMap;
import java.util.Map;

import net.security.device.api.SecurityDevice;

import org.json.JSONObject;

public class MyApplication extends Application {
    String channelJuLiang = "";
    String channel="";

    //自己根据需求改的渠道
    public String unityChanel="1001";
    public  interface  IAzimiaoTest {
        public void AzimiaoFun1();
    }

    /**
     * GetB reads this flag and CleanB resets it to false.
     */
    public static boolean b = false;

    @Override
    public void onCreate() {
        super.onCreate();
        //获取渠道号，之后友盟要用
        UMConfigure.setLogEnabled(true);
        // Must run before preInit, which receives the channel: if HumeSDK returns "abc", preInit
        // gets "U_abc"; if it returns null or "", the default gives "U_1001".
        GetQD(this);
        //初始化友盟
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","U_"+unityChanel);

        Utils.init(this);
        PopWindowUnityBridge.init(this);
        // 设置冷启动的Activity
        PopWindowUnityBridge.setStartupActivityClzName(MC1.class.getName());
        // 设置按钮点击监听
        PopWindowUnityBridge.setPopWindowBtnClickListener(new PopWindowPresenter.PlayBtnOnClickListener() {
            @Override
            public void onClick(View v, boolean isInteractive, boolean isKeyguardLocked, boolean isScreenLocked) {
                // The app is launched only when the screen is not interactive; a click on an
                // interactive device does nothing here.
                if(!isInteractive){
                    Intent intent = new Intent(MyApplication.this, MC1.class);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK is required to start an activity from an Application context, and
                    // RESET_TASK_IF_NEEDED brings an existing task forward in its launch state.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                }
            }
        });
    }

    public String GetSessionR(){
        // SecurityDevice is initialised only in UmengOpeninstallAliInit, which sets up the session
        // read here.
        return SecurityDevice.getInstance().getSession().session;
    }

    public static boolean GetB(){
        return b;
    }

    public static void CleanB(){
        b = false;
    }

    public  void  GetOaid(){
        // The OAID arrives asynchronously; a null value sends nothing, so Unity's GetUMOaid is
        // then never called.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (oaid != null) {
                    UnityPlayer.UnitySendMessage("Launch", "GetUMOaid",oaid);
                }
            }
        });
    }
    public String GetC(){
        return  unityChanel;
    }

    public String father = "";
    public String GetFather(){
        return father;
    }

    /**
     * Reads "fatherid" from the install data; a numeric value such as 42 becomes "42". Bad JSON or
     * a missing key is caught, and father keeps its earlier value.
     */
    private void parseJSONWithJSONObject(String jsonData) {
        try {

            JSONObject jsonObject = new JSONObject(jsonData);
            father = jsonObject.get("fatherid").toString();
            System.out.println("渠道father"+ father);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void GetQD(Context c){

        channelJuLiang = HumeSDK.getChannel(c);
        if(channelJuLiang!=null) {
            if(!channelJuLiang.equals("")) {
                unityChanel = channelJuLiang;
            }
        }
    }

    //渠道事件
    public static void EventSend(Context c,String key1,String key2,String key3){

        // Records one event named key1 with a single attribute: EventSend(c, "level", "id", "3")
        // sends event "level" with {"id": "3"}.
        Map<String,Object> map = new HashMap<>();
        map.put(key2,key3);
        MobclickAgent.onEventObject(c, key1,map);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup bridge gets configuration and memory-trim events only through these overrides.
        PopWindowUnityBridge.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        PopWindowUnityBridge.onTrimMemory(level);
    }


    /**
     * GroMore 聚合广告初始化
     */
    public void InitGroMoreSdk(Context c,String APPID,String AppName,String Cdid ,boolean isdebug) {
        GMAdManagerHolder.init(c, APPID, AppName,Cdid,isdebug);
    }

    public void GoBanner(){
        // NEW_TASK is needed because the intent starts from the application context rather than
        // from an activity.
        Intent intent = new Intent(getApplicationContext(),BannerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //dex分包
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes kept in secondary dex files can be loaded by
        // the SDK setup that follows.
        MultiDex.install(base);
    }
    //阿里云appkey
    String ALIYUN_APPKEY = "YOUR_ALIYUN_APPKEY";
    public void UmengOpeninstallAliInit(Context c) {
        Log.d("检查","UmengOpeninstallAliInit开始初始化: ");
        // Gets the bare channel, such as "1001", while preInit received it with the "U_" prefix.
        UMConfigure.init(c,"YOUR_UMENG_APPKEY",unityChanel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        //openinstall初始化
        OpenInstall.init(c);
        // The callback runs later, so father stays "" until install data arrives and is parsed.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                parseJSONWithJSONObject(appData.getData());
            }
        });
        SecurityDevice.getInstance().init(c, ALIYUN_APPKEY,null);
    }


}
