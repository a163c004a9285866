// Stand-in for the phone's GL thread, GPU, touch screen and system dialogs: the EGL context handle
// of com.google.android.gles_jni without its native GLImpl (the real GL comes from the Device).
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return null;
	}
}
