package com.doodlemobile.gamecenter.cache;

import java.util.TimeZone;

/** Stand-in for the publisher platform's global preferences: the server time and bonus day. */
public class DGlobalPrefences {
	public static long serverTime;
	public static long bonusDay;

	/** This zone's offset from UTC now, in seconds. */
	public static int GetTimeZoneOffsetSecond() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
	}

	/** Keeps the day (days since the epoch) of the given time in seconds. */
	public static void SetBonusDay(long time) {
		bonusDay = time / 86400;
	}
}
