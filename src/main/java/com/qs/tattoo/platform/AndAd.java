/*
 * Forwards ad requests from the game to the Platform handler as numbered messages, and asks
 * Platform and DoodleAds for ad state. Interstitial and feature-view show calls return early once
 * setAdFree has set adFree, and nothing in this class clears it. lastshow holds the time of the
 * last interstitial request and enforces a 60-second gap between exit-triggered requests;
 * updateAdTime restarts that gap. Video success and reward are plain flags that other code sets
 * and reads. Most handler and library calls are wrapped in try/catch, which prints the failure and
 * returns.
 */
package com.qs.tattoo.platform;

import android.graphics.Rect;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.helper.DoodleAds;
import com.qs.tattoo.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class AndAd implements AdRelate {
	boolean adFree = false;
	MainActivity activity;
	/**
	 * Starts at 0, so the first exit-triggered request always passes the 60-second check.
	 */
	private long lastshow;
	
	public AndAd(MainActivity in) {
		activity = in;
	}
	@Override 
	public void showFullScreenSmall(boolean exit) {
		
		if(adFree) return;
		long now = System.currentTimeMillis();
		// Only exit requests wait out the gap. Example: after a show at t=0 s, an exit call at
		// t=30 s returns here, while one at t=61 s goes through; a non-exit call at t=30 s is
		// never blocked.
		if((lastshow + 60000) > now && exit) return;

		lastshow = now;
		Map<String, String> param = new HashMap<String, String>();
		param.put("ADView", "Ads_show");
		Gdx.app.error(""+Platform.isFullScreenSmallIsReady(), "ad");
		
		try {
			// The boolean is autoboxed into the message's obj; this path sends 9 with false, while
			// showFullScreenSmallExit sends 17 with true.
			Message msg = Platform.getHandler(activity).obtainMessage(9, false);
			Platform.getHandler(activity).sendMessage(msg);
		}catch(Exception e) {
			System.out.println("Ad fail");
			e.printStackTrace();
			return;
		}
	}
	
	@Override
	public void showFullScreenSmallExit() {
		// Unlike showFullScreenSmall, this path has no 60-second gap and does not update lastshow.
		if(adFree) return;
		Map<String, String> param = new HashMap<String, String>();
		
		param.put("ADView", "Ads_show");
		try {
			Message msg = Platform.getHandler(activity).obtainMessage(17, true);
			
			Platform.getHandler(activity).sendMessage(msg);
		}catch(Exception e) {
			System.out.println("Ad small fail");
			e.printStackTrace();
			return;
		}
	}
	
	@Override
	public void closeFullScreenSmall() {
		try {
			// Sends 16 and then 1, in that order; if the handler lookup throws, neither message is
			// sent.
			Platform.getHandler(activity).sendEmptyMessage(16);
			Platform.getHandler(activity).sendEmptyMessage(1);
		}catch(Exception e) {
			System.out.println("Ad close fail");
			e.printStackTrace();
			return;
		}
	}
	
	private Rect rect = new Rect();
	@Override
	public void showFeatureView(int x,int y,int right,int bottom,boolean small) {
		if(adFree) return;
		// Rect.set takes left, top, right, bottom.
		// Every call reuses this same Rect and passes it by reference in the message.
		rect.set(x, y, right, bottom);
		// Carries what=5, arg1=14, arg2=10 for small or 12 otherwise, and the rect as obj; a
		// second, empty what=5 message follows it. This method has no try/catch.
		Message.obtain(Platform.getHandler(activity), 5, 14, small ? 10 : 12, rect).sendToTarget();
		Platform.getHandler(activity).sendEmptyMessage(5);
	}
	
	public void showFeatureView() {
		if(adFree) return;
		try {
			// Sends 5 only while Platform.fvShouldShow is false, so a feature view that is already
			// showing is not requested again.
			if(!Platform.fvShouldShow)
				Platform.getHandler(activity).sendEmptyMessage(5);
		}catch(Exception e) {
			System.out.println("Feature view fail");
			e.printStackTrace();
			return;
		}
	}
	
	public void closeFeatureView() {
		try {
			// The mirror of showFeatureView(): it sends 6 only while fvShouldShow is true.
			if(Platform.fvShouldShow)
				Platform.getHandler(activity).sendEmptyMessage(6);
		}catch(Exception e) {
			System.out.println("Feature view close fail");
			e.printStackTrace();
			return;
		}
	}
	
	@Override
	public void showMoreGame() {
		Map<String, String> param = new HashMap<String, String>();

		param.put("ADView", "More Game_click");
		try {
			Platform.getHandler(activity).sendEmptyMessage(2);
		}catch(Exception e) {
			System.out.println("More Game Fail");
			e.printStackTrace();
			return;
		}
	}
	
	@Override
	public boolean isFullScreenSmallShowing() {
		try {	
			// True if either the small or the full interstitial is on screen; any exception reads
			// as false.
			return Platform.isFullScreenSmallShowing()||Platform.isFullScreenShowing();
		}catch(Exception e) {
			System.out.println("Ad show fail");
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean isFullScreenSmallReady() {
		// Reports not ready once ad-free, so callers that check this first never try to show an
		// ad.
		if(adFree) return false;
		try {
			return Platform.isFullScreenSmallIsReady();
		}catch(Exception e) {
			System.out.println("Ad ready fail");
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public void setAdFree() {
		// One-way switch: this class has no method that sets adFree back to false.
		adFree = true;
	}
	
	@Override
	public void showRate() {

		try {
			Platform.getHandler(activity).sendEmptyMessage(8);
		}catch(Exception e) {
			System.out.println("rate fail");
			e.printStackTrace();
			return;
		}
	}
	boolean videosuccess = false;
	@Override
	public void setVideoSuccess(boolean suc) {
		videosuccess = suc;
	}
	@Override
	public boolean videoSuccess() {
		return videosuccess;
	}
	@Override
	public boolean isVideoAdReady() {
		try {
		// Any library exception is treated as "no video ready".
		return DoodleAds.isVideoAdsReady();
		   }catch(Exception e) {
			return false;
		}
    }
	@Override
	public void playVideoAd() {
		try {
		// Exceptions from the video call are swallowed silently, so the caller gets no signal that
		// it failed.
		DoodleAds.showVideoAds();
		   }catch(Exception e) {
		}
    }
	
	boolean reward = false;
	@Override
	public void setReward(boolean suc) {
		reward = suc;
	}
	
	@Override
	public boolean getReward() {
		return reward;
	}
	@Override
	public void updateAdTime() {
		lastshow = System.currentTimeMillis();

	}

}
