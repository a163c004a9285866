package com.doodlemobile.helper;

/** Stand-in for the video-ads helper's ad configuration: network, app id, placement. */
public class DAdsConfig {
	public final AdsType type;
	public final String id;
	public final String placement;

	public DAdsConfig(AdsType type, String id, String placement) {
		this.type = type;
		this.id = id;
		this.placement = placement;
	}
}
