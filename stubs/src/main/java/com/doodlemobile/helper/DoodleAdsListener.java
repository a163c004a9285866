package com.doodlemobile.helper;

import android.app.Activity;

/** Stand-in for the video-ads helper's callbacks. */
public interface DoodleAdsListener {
	DAdsConfig[] getVideoAdsConfigs();
	void onVideoShowStart(AdsType adsType);
	void onVideoAdsClosed(AdsType adsType);
	void onVideoAdsSkipped(AdsType adsType);
	void onVideoAdsReady(AdsType adsType);
	void onVideoAdLoadError(AdsType adsType, int code);
	void onVideoAdShowFailed(AdsType adsType);
	Activity getActivity();
	BannerConfig[] getAdmobBannerConfigs();
	DAdsConfig[] getInterstitialConfigs();
	void onInterstitialAdLoadError(AdsType adsType, int code);
	void onInterstitialAdLoaded();
	void onInterstitialAdClosed();
	int onAdaptiveBannerHeight(int height);
}
