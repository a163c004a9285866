/*
 * Checks whether every permission in a list is granted and, if any is not, asks the system for the
 * whole list. permissionsChecking picks its check by both the device API level and the app's
 * target SDK. requestPermissions uses it as a guard, so the dialog only opens when at least one
 * permission is missing. The answer arrives in the activity's onRequestPermissionsResult under the
 * given request code.
 */
package com.qs.quanxian;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public class PermissionUtils {

    public static void requestPermissions(Activity ac, String[] permissionList ,int mRequestPermissionCode){
        if (!permissionsChecking(ac,permissionList)) {
            ActivityCompat.requestPermissions(ac,permissionList ,mRequestPermissionCode);
        }
    }

    public static boolean permissionsChecking(Context cont ,String[] mList) {
        boolean isAllGranted =true;
        // Starts at 1 so that if the package lookup fails, the check below falls to the pre-23
        // branch.
        int appTargetSdkVersion = 1;
        try {
            final PackageInfo info = cont.getPackageManager().getPackageInfo(
                    cont.getPackageName(), 0);
            appTargetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Runtime checks apply only when the device runs API 23+ and the app also targets 23+. For
        // example, an app targeting 22 on an API 30 device takes the PermissionChecker branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && appTargetSdkVersion >= Build.VERSION_CODES.M) {
            // 大于等于23 使用
            for (int i = 0; i < mList.length; i++) {
                if (ContextCompat.checkSelfPermission(cont, mList[i]) == PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = true;
                } else {
                    isAllGranted = false;
                }
                // Stops at the first denied permission and returns false. An empty list skips the
                // loop and returns true.
                if (isAllGranted == false) {
                    break;
                }
            }
        } else {
            // 小于23 使用
            for (int i = 0; i < mList.length; i++) {
                // PermissionChecker also consults app ops, so this path can report a denial even
                // for a permission the app declares.
                if (PermissionChecker.checkSelfPermission(cont, mList[i]) == PermissionChecker.PERMISSION_GRANTED) {
                    isAllGranted = true;
                } else {
                    isAllGranted = false;
                }
                if (isAllGranted == false) {
                    break;
                }
            }
        }
        return isAllGranted;
    }
}
