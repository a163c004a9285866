/*
 * Camera and gallery actions; CAMERA_RESULT and RESULT_LOAD_IMAGE are the request codes AndCam
 * passes to startActivityForResult.
 */
package com.qs.tattoo.platform;

import java.io.File;

public interface CamRelate {

	public static final int CAMERA_RESULT = 100;
	public static final int RESULT_LOAD_IMAGE = 200;
	
	public void startXiangce();
	public void startZhaoxiang();
	public void save();
	public void openlink();
	public void dealimage(String s);
	public void scan(File img);
}
