/*
 * Platform hook the game calls to share a File.
 */
package com.qs.tattoo.platform;

import java.io.File;

public interface ShareRelate {
	public void share(File file);
}
