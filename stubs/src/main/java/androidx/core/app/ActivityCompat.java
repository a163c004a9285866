package androidx.core.app;

import android.app.Activity;
import android.os.Build;

/** Stand-in for androidx.core's ActivityCompat: hands on to the framework. */
public class ActivityCompat {
	/** Before API 23 permissions are granted at install: nothing to ask. */
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		// Below API 23 this returns with no callback, while androidx's ActivityCompat posts
		// onRequestPermissionsResult to an activity implementing the callback.
		if (Build.VERSION.SDK_INT >= 23)
			activity.requestPermissions(permissions, requestCode);
	}
}
