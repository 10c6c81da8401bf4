/*
 * Finds which of the given permissions the context does not yet hold and requests only those with
 * the caller's request code, so the answer comes later through the host's permission-result
 * callback.
 */
package com.ellarex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Returns true only when every permission is already granted. false means a request was sent,
     * and mContext must then be an Activity or the cast fails.
     */
    public static boolean checkPermissionFirst(Context mContext, int requestCode, String[] permissions) {
        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        if (!mPermissionList.isEmpty()) {//有未授予的权限，发起申请
            ActivityCompat.requestPermissions((Activity) mContext, mPermissionList.toArray(new String[0]), requestCode);
            return false;
        } else {
            return true;
        }
    }
}
