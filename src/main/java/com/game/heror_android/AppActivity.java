/*
 * Hosts the Cocos2d-x game and links it to Android services and analytics SDKs. onCreate stores
 * the static instance that most static helpers dereference. It also records whether this is the
 * first launch, starts the ad, Umeng, Adjust and Firebase SDKs through inits, registers lifecycle
 * callbacks that drive Adjust resume and pause, and adds a full-screen layout. That setup happens
 * only when the activity is task root; otherwise this activity never sets instance. Registered
 * NativeVideoPlayer objects receive the activity's onResume and onPause calls, in list order.
 */
package com.game.heror_android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.c_2;
import com.facebook.appevents.g_2;
import com.game.ad.AdSDK;
import com.game.lib.IntenetUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import g.a_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity
{
    private static final String TAG = "===" + AppActivity.class.getSimpleName();
    /**
     * Set in onCreate only when the activity is task root. Many static helpers below call methods
     * on it directly, so they need that onCreate to have run.
     */
    public static AppActivity instance;
    private c_2 billingClient;
    /**
     * Replaced on each payGoogle call, so the field always refers to the most recent purchase
     * helper.
     */
    private static GooglePayUtils googlePay;

    /**
     * Request code that onActivityResult compares against to pick out the sign-in result.
     */
    private static final int RC_SIGN_IN = 7;
    private static final int RC_LEADERBOARD_UI = 9004;

    /**
     * Static so that the static vibrate method can reach it; it stays null until a task-root
     * onCreate assigns it.
     */
    public static Vibrator myVibrator;
    public static float delay = 0;

    g_2 facebookLogger;
    private FirebaseAnalytics mFirebaseAnalytics;
    static {
        // Loads the native game library when the class is first initialised, before native methods
        // such as rewardUser or applicationWillEnterForeground can be bound.
        System.loadLibrary("MyGame");
    }

    /**
     * Registered on the Application, so it fires for every activity of the app, not only this one.
     * Only resume and pause are forwarded, to Adjust.
     */
    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override public void onActivityStarted(Activity activity) {
        }

        @Override public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override public void onActivityStopped(Activity activity) {
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override public void onActivityDestroyed(Activity activity) {
        }
    }

    LifecycleCallbacks adjustCallBack;

    /**
     * Players kept here get onResume and onPause from this activity, in insertion order.
     */
    private LinkedList<NativeVideoPlayer> videoPlayers = new LinkedList<NativeVideoPlayer>();

    int loginTime = 0;
    protected FrameLayout videoLayout;

    /**
     * 首次启动后的短暂无广告期间为true
     */
    public boolean isFirstNoAdTime = true;

    /**
     * 是否是首次启动游戏
     * 结合isFirstNoAdTime一起使用
     */
    public boolean isFirstLaunch = false;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");

        // A launch that lands on an existing task returns here, after the base setup but before
        // any of the work below. This activity then sets no instance, SDKs, callbacks or video
        // layout.
        if (!isTaskRoot()) {
            return;
        }

        instance = this;
        facebookLogger = g_2.d(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        myVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The stored flag defaults to false, so on the very first run it reads false and
        // isFirstLaunch becomes true. The write below makes every later run read true, which gives
        // false.
        isFirstLaunch = !Cocos2dxHelper.getBoolForKey("appFirstLaunch", false);
        Cocos2dxHelper.setBoolForKey("appFirstLaunch", true);

        // inits branches on isFirstLaunch, so it must come after the two lines above.
        inits();
        adjustCallBack = new LifecycleCallbacks();
        // This registration comes after inits, by which point Adjust.onCreate has already received
        // its config before any callback reaches Adjust.onResume.
        getApplication().registerActivityLifecycleCallbacks(adjustCallBack);

        UMConfigure.setLogEnabled(true);

        // A layer that matches the parent in both directions and is added on top of the existing
        // content; getVideoLayout returns it.
        videoLayout = new FrameLayout(this);
        FrameLayout.LayoutParams fLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addContentView(videoLayout, fLayoutParams);

    }
    /**
     * Called once per task-root onCreate; AdjustSDK and FireBaseSDK also ignore any repeat init
     * through their own guards.
     */
    private void initSDKs() {
        Log.d(TAG, "initSDKs: ");
        AdSDK.init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMGameAgent.init(this);
        //adjust init
        AdjustSDK.init(this);
        //firebase init
        FireBaseSDK.init(this);
    }
    public static AppActivity getinstance(){
        return instance;
    }
    /**
     * On a first launch, isFirstNoAdTime stays true until setAdDelay clears it. On any later
     * launch it is cleared straight away.
     */
    private void inits() {
        Log.d(TAG, "inits: ");
        //判断是否是第一次启动app
        if (isFirstLaunch) {
            setAdDelay();
        } else {
            isFirstNoAdTime = false;
        }

        // third part platform init
        initSDKs();

    }

    /**
     * new Handler() here binds to the main looper, because onCreate runs on the main thread.
     * isFirstNoAdTime therefore turns false about 100 ms later, once that looper runs the task.
     */
    private void setAdDelay() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isFirstNoAdTime = false;
            }
        },  100);
    }

    @Override protected void onResume() {
        super.onResume();

        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getBaseContext());
        if(loginTime <= 0){
            loginTime++;
        }
        MobclickAgent.onResume(this);
        MobclickAgent.onResume(this);
        // Resumes each registered player after the base class and Umeng have handled the resume.
        for (NativeVideoPlayer videoPlayer : videoPlayers) {
            videoPlayer.onResume();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPause(this);
        for (NativeVideoPlayer videoPlayer : videoPlayers) {
            videoPlayer.onPause();
        }
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN)
        {
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);


                if (result.isSuccess()) {
                    GoogleSignInAccount account = result.getSignInAccount();
                } else {
                    String message = result.getStatus().getStatusMessage();
                    if (message == null || message.isEmpty()) {
                    }
                }

            }
            catch (Exception ex) {

            }

        }
    }

    @Override protected void onRestart() {
        super.onRestart();
    }

    /**
     * Returns the empty string when the package lookup throws NameNotFoundException; otherwise it
     * returns whatever versionName the package reports.
     */
    public String getAppVersionName(Context context) {
        String strAppVersionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            strAppVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return strAppVersionName;
    }

    public ResizeLayout getFrameLayOut() {
        return mFrameLayout;
    }


    /**
     * Static synchronized methods all lock on the AppActivity class, so two such calls never run
     * at the same time, even from different threads.
     */
    public static synchronized String getModel() {
        String s = Build.MODEL;
        Log.d(TAG, "getModel: 型号" + s);
        return s;
    }
    public static synchronized String getBrand() {
        String s = Build.BRAND;
        Log.d(TAG, "getBrand: 品牌" + s);
        return s;
    }

    public static synchronized String getOSVersion() {
        String s = "" + Build.VERSION.SDK_INT;
        Log.d(TAG, "getOSVersion: 操作系统的版本号为：" + s);
        return s;
    }

    public static synchronized String getDeviceNo() {
        // Slot 0 is the general device id. It comes back null when instance is null or the lookup
        // threw, because getTestDeviceInfo leaves its slots unset in those cases.
        String[] arrModules = getTestDeviceInfo(instance);
        String s = arrModules[0];
        Log.d(TAG, "getDeviceNo: " + s);
        return s;
    }

    /**
     * Maps IntenetUtil's state constants to lowercase names; any other value gives unknown.
     */
    public static synchronized String getIntenetState() {
        int state = IntenetUtil.getNetworkState(instance);
        if (state == IntenetUtil.NETWORK_NONE)
            return "none";
        if (state == IntenetUtil.NETWORK_WIFI)
            return "wifi";
        if (state == IntenetUtil.NETWORK_2G)
            return "2g";
        if (state == IntenetUtil.NETWORK_3G)
            return "3g";
        if (state == IntenetUtil.NETWORK_4G)
            return "4g";
        return "unknown";
    }

    public static synchronized String getAppVersion() {
        // Goes through the instance method above, so the empty string means the package lookup
        // failed.
        return instance.getAppVersionName(instance);
    }

    /**
     *  get version name
     */
    public static synchronized String getAppVersionName() {
        return a_2.c().a(instance);
    }
    /**
     * @return idfa
     */
    public static synchronized String getIdfa() {
        return a_2.c().b(getinstance());
    }

    /**
     * get device NO
     * @return
     */
    public static String[] getTestDeviceInfo(Context context){

        // Slot 0 holds the device id and slot 1 the MAC. A null context or any exception leaves
        // both slots null, but the array itself is always returned.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                // 用于获取用户标识
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                // 用于获取Mac地址
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = device_id;
                deviceInfo[1] = mac;
            } catch (Exception error) {
            }

        }
        return deviceInfo;
    }


    /**
     * 读取多语言配置文件并获取当前语言的文本
     * @param key 文本的key
     * @return 指定语言的字符
     */
    public static synchronized String getText(String key) {
        return instance.readTextFromJson(key);
    }

    /**
     * Reads and parses the whole language.json asset on every call. Lines are joined with no
     * separator, which JSON tolerates between tokens. Any read or parse failure, including a
     * missing key, makes this return the empty string.
     */
    private String readTextFromJson(String key) {
        try {
            InputStreamReader isr = new InputStreamReader(getAssets().open("language.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            isr.close();
            br.close();

            String json = builder.toString();
            JSONObject jsonObject = new JSONObject(json);
            return getTextFromJsonObj(jsonObject, key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据手机语言获取指定语言，没有时使用en
     * @param jsonObject
     * @param key
     * @return
     * @throws JSONException
     */
    private String getTextFromJsonObj(JSONObject jsonObject, String key) throws JSONException {
        // getLanguage gives a code such as fr. If the file has no top-level fr object, the en
        // object is used instead. A missing en object or a missing key throws JSONException.
        String curLan = Locale.getDefault().getLanguage();

        if (jsonObject.has(curLan)) {
            JSONObject textJs = jsonObject.getJSONObject(curLan);
            return textJs.getString(key);
        }
        else {
            JSONObject textJs = jsonObject.getJSONObject("en");
            return textJs.getString(key);
        }

    }

    /**
     * 震动
     * @param milliseconds
     */
    public static synchronized void vibrate(int milliseconds) {
        Log.d(TAG, "vibrate: ");
        // Uses the single-duration overload, with the length in milliseconds.
        myVibrator.vibrate(milliseconds);
    }

    /**
     * 调用奖励
     */
    public static native void rewardUser();


    public static synchronized void payGoogle(final String product) {
        // Each call builds a new GooglePayUtils for this product, of type inapp, and starts the
        // purchase immediately.
        googlePay = new GooglePayUtils(instance, "", product, "inapp");
        googlePay.pay();
    }

    public static synchronized boolean isFirstLaunch(){
        // Returns the value computed in this process's onCreate, so it stays true for the whole
        // first session, unlike isFirstNoAdTime.
        return instance.isFirstLaunch;
    }

    public static void logUmengEvent(String event){
        // Each of the four log methods posts its work to the UI thread, so callers on any thread
        // can log. The Runnable captures the event string, and the logging runs later on that
        // thread.
        instance.runOnUiThread(new Runnable() {
            @Override public void run() {
                Log.d(TAG, "logUmengEvent: " + event);
                MobclickAgent.onEvent(instance, event);
            }
        });
    }

    public static void logFacebookEvent(final String event){
        instance.runOnUiThread(new Runnable() {
            @Override public void run() {
                instance.facebookLogger.b(event);
            }
        });
    }
    public static void logAdjustEvent(final String event){
        instance.runOnUiThread(new Runnable() {
            @Override public void run() {
                AdjustEvent adjustEvent = new AdjustEvent(event);
                Adjust.trackEvent(adjustEvent);
            }
        });
    }
    public static void logFireBaseEvent(final String event){
        instance.runOnUiThread(new Runnable() {
            @Override public void run() {
                Bundle bundle = new Bundle();
                // Sends the event name with an empty Bundle, so no parameters go with it.
                instance.mFirebaseAnalytics.a(event,bundle);
            }
        });
    }
    public static native int applicationWillEnterForeground();

    public void addNativeVideoPlayer(NativeVideoPlayer videoPlayer) {
        // A player must be added here to receive the activity's resume and pause. The list keeps
        // it until removeNativeVideoPlayer is called.
        videoPlayers.add(videoPlayer);
    }

    public void removeNativeVideoPlayer(NativeVideoPlayer videoPlayer) {
        videoPlayers.remove(videoPlayer);
    }

    public FrameLayout getVideoLayout() {
        return videoLayout;
    }

}
