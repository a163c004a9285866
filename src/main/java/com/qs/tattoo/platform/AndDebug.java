/*
 * Passes the three native heap figures from android.os.Debug, each in bytes, straight through the
 * DebugRelate interface with no caching.
 */
package com.qs.tattoo.platform;

import android.os.Debug;

public class AndDebug implements DebugRelate {

	@Override
	public long getNativeHeapSize() {
		return Debug.getNativeHeapSize();
	}

	@Override
	public long getNativeHeapAllocatedSize() {
		return Debug.getNativeHeapAllocatedSize();
	}

	@Override
	public long getNativeHeapFreeSize() {
		return Debug.getNativeHeapFreeSize();
	}
}
