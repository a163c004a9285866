package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for androidx.core's PermissionChecker: the same check as ContextCompat. */
public class PermissionChecker {
	public static final int PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED;

	public static int checkSelfPermission(Context context, String permission) {
		// No app-op check here, unlike androidx's PermissionChecker.
		return ContextCompat.checkSelfPermission(context, permission);
	}
}
