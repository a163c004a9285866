/*
 * Callback that MyButtonListener calls on the listener actor when a press is released over it.
 */
package com.qs.utils;

public interface Clickable {
	public void clicked();
}
