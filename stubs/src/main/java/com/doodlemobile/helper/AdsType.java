package com.doodlemobile.helper;

/** Stand-in for the video-ads helper's ad networks. */
public enum AdsType {
	UnityAds
}
