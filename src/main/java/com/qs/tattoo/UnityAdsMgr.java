/*
 * Wraps the Unity Ads SDK for one activity: constructing it initializes the SDK with itself as
 * listener, so callbacks arrive only after construction. The callbacks pass load status to
 * setVideoSuccess and a finished view to setReward, both on TG.getTG().pr.ar. playRewarded shows
 * an ad only when the SDK says one is ready.
 */
package com.qs.tattoo;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.misc.Utilities;

public class UnityAdsMgr
implements IUnityAdsListener
{
	String gameId = "YOUR_UNITY_GAME_ID";
	Activity _activity;
	public UnityAdsMgr(Activity activity)
	{
		// The activity must be stored before InitUnityAds runs, because initialize and later show
		// calls use it.
		_activity = activity;
		InitUnityAds();
	}
	public void InitUnityAds()
	{
		UnityAds.initialize(_activity, gameId, this);
	}
	public boolean isAdReadyToDisplay(){
        return UnityAds.isReady();
    }
	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		// Any SDK error marks the video as unavailable, whatever the placement.
		TG.getTG().pr.ar.setVideoSuccess(false);
		System.out.println("onUnityAdsError: "+ error + " - " + message);

	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
		// Only a video watched to the end earns the reward; a skip or an error does not.
		if (finishState == UnityAds.FinishState.COMPLETED)
			TG.getTG().pr.ar.setReward(true);
	}

	@Override
	public void onUnityAdsReady(String zoneId) {
		// Only the known video zones count as a successfully loaded video
		 Utilities.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {		            	
	            	if (zoneId.equals("video") || zoneId.equals("defaultZone") || zoneId.equals("defaultVideoAndPictureZone") ) {
	            		System.out.println("success");
	            		TG.getTG().pr.ar.setVideoSuccess(true);
	            	} else if (zoneId.equals("rewardedVideo") || zoneId.equals("rewardedVideoZone") || zoneId.equals("incentivizedZone")) {
	            		System.out.println("success");
	            		TG.getTG().pr.ar.setVideoSuccess(true);
	            	} else {
	            		// Any other zone name, for example "banner", is reported as a failed load.
	            		System.out.println("error");
	            		TG.getTG().pr.ar.setVideoSuccess(false);
	            	}
	            }
	        });
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		
	}
	
	public void playRewarded() {
        // When nothing is ready the call does nothing, so no finish callback or reward follows.
        if (isAdReadyToDisplay()) 
        	UnityAds.show(_activity);
    }

}
