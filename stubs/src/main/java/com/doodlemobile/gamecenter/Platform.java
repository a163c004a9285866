package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

/**
 * Stand-in for the publisher's platform library (server time, interstitials, feature view, more
 * games, rate). Nothing is drawn: the handler's messages only move the flags the game reads.
 */
public class Platform {
	private static final String TAG = "Platform";
	public static boolean fvShouldShow = false;
	private static Activity activity;
	private static Handler handler;
	private static boolean smallReady, smallShowing, fullShowing;
	private static Resources.GetServerTimeListener serverTimeListener;
	private static Resources.FullScreenTaskBeginListener taskBeginListener;
	private static Resources.FullScreenCloseListener closeListener;

	public static void onCreate(Activity in, boolean a, boolean b) {
		activity = in;
		// The stand-in's interstitial is loaded at once.
		smallReady = true;
		smallShowing = fullShowing = fvShouldShow = false;
	}

	public static void onStart() {}
	public static void onPause() {}
	public static void onResume() {}
	public static void onStop() {}

	public static void onDestroy() {
		smallShowing = fullShowing = fvShouldShow = false;
	}

	public static void setGetServerTimeListener(Resources.GetServerTimeListener l) { serverTimeListener = l; }
	public static void setFullScreenTaskBeginListener(Resources.FullScreenTaskBeginListener l) { taskBeginListener = l; }
	public static void setFullScreenCloseListener(Resources.FullScreenCloseListener l) { closeListener = l; }
	// Nothing shown here can be clicked or come from AdMob: these listeners are never called.
	public static void setGetFullScreenResultListener(Resources.GetFullScreenResultListener l) {}
	public static void setFullScreenClickListener(Resources.FullScreenClickListener l) {}
	public static void setAdmobFullCloseListener(Resources.AdmobFullCloseListener l) {}

	/** Answers later on the main looper, like a network reply: this machine's clock in seconds. */
	public static void getServerTime() {
		mainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (serverTimeListener != null)
					serverTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
			}
		});
	}

	public static Handler getHandler(Activity in) {
		activity = in;
		return mainHandler();
	}

	public static boolean isFullScreenSmallIsReady() { return smallReady && !smallShowing; }
	public static boolean isFullScreenSmallShowing() { return smallShowing; }
	public static boolean isFullScreenShowing() { return fullShowing; }

	private static synchronized Handler mainHandler() {
		if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				handle(msg);
			}
		};
		return handler;
	}

	private static void handle(Message msg) {
		switch (msg.what) {
		case 9: // the interstitial
		case 17: // the exit interstitial
			if (!smallReady || smallShowing || fullShowing) {
				Log.i(TAG, "interstitial not ready");
				break;
			}
			if (msg.what == 9) smallShowing = true;
			else fullShowing = true;
			Log.i(TAG, "interstitial shown (" + msg.what + ")");
			if (taskBeginListener != null) taskBeginListener.onFullScreenTaskBegined();
			break;
		case 16: // close the interstitial
		case 1: // close the exit interstitial
			boolean was = msg.what == 16 ? smallShowing : fullShowing;
			if (msg.what == 16) smallShowing = false;
			else fullShowing = false;
			if (was) {
				Log.i(TAG, "interstitial closed (" + msg.what + ")");
				if (closeListener != null) closeListener.onFullSCreenClosed();
			}
			break;
		case 5:
			fvShouldShow = true;
			Log.i(TAG, "feature view shown");
			break;
		case 6:
			fvShouldShow = false;
			Log.i(TAG, "feature view closed");
			break;
		case 2:
			Log.i(TAG, "more games");
			break;
		case 8:
			// Rate: the game's store page.
			Log.i(TAG, "rate");
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
			} catch (Exception e) {
				Log.i(TAG, "no store app: " + e);
			}
			break;
		}
	}
}
