/*
 * Base activity that connects the libGDX host to the ad, platform, analytics and in-app billing
 * libraries. onCreate registers platform callbacks, asks for server time and posts a message, so
 * the DoodleStore is built on the handler after onCreate returns. Purchases go through buyGoods,
 * which posts a SKU; the same handler matches it against the goods array and passes it to
 * store.buy. Video-ad callbacks report readiness and completion to TG.getTG().pr.ar, and the
 * lifecycle methods forward to Platform, DoodleAds, Flurry and the store.
 */
package com.qs.tattoo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dm.doodlestorelibrary.DoodleStore;
import com.dm.doodlestorelibrary.Goods;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.flurry.android.FlurryAgent;
import com.tapjoy.TapjoyConnect;

public class DoodleGame extends AndroidApplication implements DoodleAdsListener {

    private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    /**
     * SKU_ID and SKU_NUM are parallel arrays: entry i pairs a store SKU with the cash it grants.
     * For example, index 2 is cash_3000, granting 3000. The last two grant no cash because their
     * goods use other kinds.
     */
    private static final String[] SKU_ID={"cash_500","cash_1300","cash_3000","cash_6500","cash_17000","cash_35000",
            "brush","spec_1"};
    private static final int[] SKU_NUM={500,1300,3000,6500,17000,35000,0,0};
    private DoodleStore store;
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * The third argument is the kind (0 cash, 1 and 2 the special items). The last argument marks
     * purchases that also remove ads, which is every entry except cash_500.
     */
    private Goods[] goods={
            new HintGoods(this,SKU_ID[0],0,SKU_NUM[0],false),
            new HintGoods(this,SKU_ID[1],0,SKU_NUM[1],true),
            new HintGoods(this,SKU_ID[2],0,SKU_NUM[2],true),
            new HintGoods(this,SKU_ID[3],0,SKU_NUM[3],true),
            new HintGoods(this,SKU_ID[4],0,SKU_NUM[4],true),
            new HintGoods(this,SKU_ID[5],0,SKU_NUM[5],true),
            new HintGoods(this,SKU_ID[6],1,SKU_NUM[6],true),
            new HintGoods(this,SKU_ID[7],2,SKU_NUM[7],true),
    };
    /**
     * Created during construction, so it is bound to the main thread's looper. Billing setup and
     * purchase requests both run through it in the order they are posted.
     */
    private MyHandler myHandler=new MyHandler();
    /**
     * MSG_CALL_BILLING carries the SKU string in msg.obj; MSG_BILLING_CREATE carries nothing.
     */
    public static final int MSG_CALL_BILLING=100001;
    private final int MSG_BILLING_CREATE=100004;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onCreate(this, false, true);
        DoodleAds.onCreate(this, this);
        Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
            @Override
            public void onServerTimeRecived(long serverTime) {
                Log.e("ServerTime", "ServerTime: " + serverTime);
                // Any negative value signals failure and leaves the stored server time unchanged.
                if(serverTime==-1||serverTime<0) {
                    //get server time failed, you should ues local time
                    Log.e("ServerTime", "Get ServerTime failed, you should ues local time instead.");
                }else
                {
                    // The local zone offset is added before the value is stored globally, used for
                    // the bonus day and passed to the game.
                    serverTime = serverTime + DGlobalPrefences.GetTimeZoneOffsetSecond();
                    //全局保存起来。以后就可以直接调用DGlobalPrefences.serverTime使用了
                    DGlobalPrefences.serverTime = serverTime;
                    DGlobalPrefences.SetBonusDay(serverTime);
                    TG.getTG().pr.dr.setServerTime(serverTime);
                }
            }
        });
        // The listener is registered above first, so the reply to this request reaches it.
        Platform.getServerTime();
        Platform.setFullScreenTaskBeginListener(new Resources.FullScreenTaskBeginListener() {
            @Override
            public void onFullScreenTaskBegined() {
                Log.e("FullScreen", "task begin now");
            }
        });
        Platform.setGetFullScreenResultListener(new Resources.GetFullScreenResultListener() {
            @Override
            public void onFullScreenResultRecived(String ClickUrl, int ResultCode) {
                Log.e("FullScreen", "Result is: "+ClickUrl);
            }
        });

        Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
            @Override
            public void onFullSCreenClosed() {


                Log.e("FullScreen", "FullScreen Closed!");
            }
        });


        Platform.setFullScreenClickListener(new Resources.FullScreenClickListener() {
            @Override
            public void onFullScreenClicked() {

                Log.e("FullScreen", "FullScreen Clicked!");
            }
        });
        Platform.setAdmobFullCloseListener(new Resources.AdmobFullCloseListener() {
            @Override
            public void onAdmobFullClosed() {
                Log.e("Admob", "Admob Closed!");
            }
        });
        try {
            // A failure here is only logged; startup continues.
            TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Store creation is deferred to the handler, so store stays null until this message is
        // handled.
        myHandler.sendEmptyMessage(MSG_BILLING_CREATE);

    }
    public void buyGoods(int index)
    {
        // index must lie in 0..7. The SKU is posted rather than the Goods, and the handler looks
        // it up again; buyGoods(2), for example, posts "cash_3000".
        myHandler.sendMessage(myHandler.obtainMessage(MSG_CALL_BILLING,goods[index].getSku()));

    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, FLURRY_ID);
        Platform.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Platform.onPause();
        try {
            DoodleAds.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Platform.onResume();
        try {
            DoodleAds.onResume();
            // This shares the try with the ad call, so an exception from DoodleAds.onResume skips
            // store.onResume.
            store.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        Platform.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Platform.onDestroy();
        store.onDestroy();
        DoodleAds.onDestroy();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Focus is moved back to the libGDX view before dispatch so it keeps receiving key events.
        graphics.getView().requestFocus();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        DAdsConfig[] videoAdsConfig = new DAdsConfig[1];
        // Only one rewarded-video provider is configured.
        videoAdsConfig[0] = new DAdsConfig(AdsType.UnityAds, "YOUR_UNITY_GAME_ID", "rewardedVideo");
        return videoAdsConfig;
    }

    @Override
    public void onVideoShowStart(AdsType adsType) {
    }

    @Override
    public void onVideoAdsClosed(AdsType adsType) {
        // Closing the video grants the reward. Skipped or failed shows leave the reward untouched.
        TG.getTG().pr.ar.setReward(true);
    }

    @Override
    public void onVideoAdsSkipped(AdsType adsType) {

    }

    @Override
    public void onVideoAdsReady(AdsType adsType) {
        // The readiness flag is set true here and reset to false by a load error.
        TG.getTG().pr.ar.setVideoSuccess(true);
    }

    @Override
    public void onVideoAdLoadError(AdsType adsType, int i) {
        TG.getTG().pr.ar.setVideoSuccess(false);
    }

    @Override
    public void onVideoAdShowFailed(AdsType adsType) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        // Empty arrays mean no banners or interstitials are configured.
        return new BannerConfig[0];
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {
        return new DAdsConfig[0];
    }

    @Override
    public void onInterstitialAdLoadError(AdsType adsType, int i) {

    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public int onAdaptiveBannerHeight(int i) {
        return 0;
    }

    private class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            try {
                // A SKU with no match in goods is ignored. Any exception thrown while handling is
                // logged and dropped.
                if (msg.what == MSG_CALL_BILLING) {
                    String sku = (String) msg.obj;
                    for (int i = 0; i < goods.length; i++){
                        if (goods[i].getSku().equals(sku)) {
                            store.buy(goods[i]);
                            return;
                        }
                    }
                }else if (msg.what==MSG_BILLING_CREATE){
                    // Builds the store over the full goods array, so store.buy only receives one
                    // of these items once this message has run.
                    store = new DoodleStore(base64EncodedPublicKey, goods);
                    store.onCreate(DoodleGame.this);
                }
            }catch (Exception ee){
                ee.printStackTrace();
            }
        }
    }
}
