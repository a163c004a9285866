/*
 * Reports the native heap's total, allocated and free sizes as longs.
 */
package com.qs.tattoo.platform;

public interface DebugRelate {
	public long getNativeHeapSize();
	public long getNativeHeapAllocatedSize();
	public long getNativeHeapFreeSize();

}
