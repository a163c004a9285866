/*
 * Loading this class runs its static block, which loads the native webp library.
 */
package com.qs.tattoo.platform;

public class AndWebp {
	static {
		System.loadLibrary("webp");
	}
}
