package com.doodlemobile.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the video-ads helper. The configured video is reported ready; showing it reports
 * started, then closed (watched to the end), then ready again. Callbacks run on the main looper.
 */
public class DoodleAds {
	private static final String TAG = "DoodleAds";
	private static DoodleAdsListener listener;
	private static AdsType video;
	private static boolean ready;

	public static void onCreate(Activity activity, DoodleAdsListener in) {
		listener = in;
		DAdsConfig[] configs = in.getVideoAdsConfigs();
		if (configs == null || configs.length == 0) return;
		video = configs[0].type;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded();
			}
		});
	}

	private static void loaded() {
		if (listener == null) return;
		ready = true;
		listener.onVideoAdsReady(video);
	}

	public static boolean isVideoAdsReady() {
		return ready;
	}

	public static void showVideoAds() {
		if (!ready) {
			Log.i(TAG, "no video ready");
			return;
		}
		ready = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) return;
				Log.i(TAG, "video shown");
				listener.onVideoShowStart(video);
				listener.onVideoAdsClosed(video);
				loaded();
			}
		});
	}

	public static void onPause() {}
	public static void onResume() {}

	public static void onDestroy() {
		listener = null;
		ready = false;
	}
}
