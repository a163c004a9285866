package com.doodlemobile.helper;

/** Stand-in for the video-ads helper's banner settings (the game configures none). */
public class BannerConfig {
}
