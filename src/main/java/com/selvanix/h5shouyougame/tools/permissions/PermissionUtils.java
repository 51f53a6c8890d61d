/*
 * Named shortcuts that pass fixed permission sets to RxPermissions.request. The result comes back
 * through RequestPermission, either as onSuccess or as onFailure with the denied permissions and
 * the subset the system says needs no rationale.
 */
package com.selvanix.h5shouyougame.tools.permissions;

import android.Manifest;

import java.util.List;

/**
 * 申请存储、相机权限
 */
public class PermissionUtils {
    public interface RequestPermission {
        void onSuccess();

        void onFailure(List<String> deniedPermission, List<String> neverAllow);
    }

    public static void requestExternalStorage(RxPermissions rxPermissions, RequestPermission callback) {
        rxPermissions.request(callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestLaunchCamera(RxPermissions rxPermissions, RequestPermission callback) {
        rxPermissions.request(callback, Manifest.permission.CAMERA);
    }
}
