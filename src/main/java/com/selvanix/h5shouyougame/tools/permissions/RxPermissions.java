/*
 * Runtime permission requests for a FragmentActivity. request drops the permissions that are
 * already granted and succeeds at once when none remain. Otherwise it attaches a headless
 * PermissionsFragment and asks for the rest. The fragment turns the grant results into onSuccess
 * or onFailure and then removes itself.
 */
package com.selvanix.h5shouyougame.tools.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态权限：已有则直接成功，否则通过一个无界面的 Fragment 申请，结果交给回调
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void request(PermissionUtils.RequestPermission callback, String... permissions) {
        List<String> need = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) need.add(p);
        }
        if (need.isEmpty()) {
            callback.onSuccess();
            return;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.callback = callback;
        fragment.permissions = need.toArray(new String[0]);
        // Committed synchronously because Fragment.requestPermissions throws unless the fragment
        // is already attached.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(fragment.permissions, 42);
    }

    public static class PermissionsFragment extends Fragment {
        PermissionUtils.RequestPermission callback;
        String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            List<String> neverAllow = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                    // A denied permission for which no rationale should be shown is also collected
                    // in neverAllow.
                    if (!shouldShowRequestPermissionRationale(names[i])) neverAllow.add(names[i]);
                }
            }
            // The fragment removes itself before any callback runs. callback and permissions are
            // plain fields, so a fragment rebuilt by the system has no callback and reports
            // nothing.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            // An empty result means the request was interrupted; every requested permission is
            // then reported as denied, with neverAllow left empty.
            if (names.length == 0) denied.addAll(Arrays.asList(permissions));
            if (denied.isEmpty()) callback.onSuccess();
            else callback.onFailure(denied, neverAllow);
        }
    }
}
