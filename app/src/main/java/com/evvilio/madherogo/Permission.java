/*
 * Checks and requests the camera, read-storage and write-storage permissions for AppActivity. On
 * API 23 and above, isPermissionGranted needs all three; on older versions it reports granted.
 * checkPermission returns true when they are granted. Otherwise it sends a request tagged with the
 * caller's code and returns false, and the activity's onRequestPermissionsResult handles the
 * answer for codes 5 and 0.
 */
package com.evvilio.madherogo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permission {

    private static final String[] permission = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final String TAG = "PERMISSION";

    public static boolean isPermissionGranted(AppActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            for (int i = 0; i < permission.length; i++) {
                if (ContextCompat.checkSelfPermission(activity,permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "请求权限失败1");
                    return false;
                }
            }
            Log.i(TAG, "请求权限成功1");
            return true;
        }
        Log.i(TAG, "请求权限成功2");
        return true;
    }

    public static boolean checkPermission(AppActivity activity,int code){
        if (isPermissionGranted(activity)){
            Log.i(TAG, "请求权限成功0");
            return true;
        }else {
                ActivityCompat.requestPermissions(activity,permission,code);
        }
        Log.i(TAG, "请求权限失败0");
        return false;
    }
}
