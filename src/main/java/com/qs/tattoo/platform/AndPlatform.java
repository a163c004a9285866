/*
 * Wires one Android implementation per platform service into the inherited fields, each built
 * around the same MainActivity except AndDebug.
 */
package com.qs.tattoo.platform;

import com.qs.tattoo.MainActivity;

public class AndPlatform extends PlatformRelate {

	
	public AndPlatform(MainActivity in) {
		ar=new AndAd(in);
		cr=new AndCam(in);
		gr=new AndGL(in);
		sr = new AndShare(in);
		ir = new AndImage(in);
		dr = new AndDoodle(in);
		der = new AndDebug();
	}

}
