// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: asks Android for
// runtime permissions through the activity's result registry and calls back with the user's answer.
// The storage permissions are read as the running Android level knows them: from API 33 on,
// READ_EXTERNAL_STORAGE means the three READ_MEDIA_* permissions; from API 30 on,
// WRITE_EXTERNAL_STORAGE grants nothing, is not asked for and is part of neither answer (but
// counts as granted in isGranted and when nothing else is asked); below API 33, READ_MEDIA_* means
// READ_EXTERNAL_STORAGE.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> mLauncher;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(List<String> permissions) {
        mPermissions.addAll(permissions);
        return this;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Nothing here checks that the permissions are declared in the manifest, which XXPermissions
     * does in its debug mode, throwing when one is missing.
     */
    public void request(OnPermissionCallback callback) {
        Set<String> asked = new LinkedHashSet<>();
        for (String permission : mPermissions) {
            for (String platform : platformPermissions(permission)) {
                if (ContextCompat.checkSelfPermission(mContext, platform) != PackageManager.PERMISSION_GRANTED) {
                    asked.add(platform);
                }
            }
        }
        if (asked.isEmpty()) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        Activity activity = findActivity(mContext);
        if (!(activity instanceof ComponentActivity)) {
            callback.onDenied(new ArrayList<>(mPermissions), false);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        String key = "XXPermissions#" + sNextKey.incrementAndGet();
        mLauncher = host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    mLauncher.unregister();
                    deliver(host, answers, callback);
                });
        mLauncher.launch(asked.toArray(new String[0]));
    }

    private void deliver(Activity activity, Map<String, Boolean> answers, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : mPermissions) {
            List<String> platforms = platformPermissions(permission);
            if (platforms.isEmpty()) {
                continue; // nothing this Android level asks for: part of neither answer
            }
            boolean ok = true;
            for (String platform : platforms) {
                Boolean answer = answers.get(platform);
                if (answer == null ? !isGranted(activity, platform) : !answer) {
                    ok = false;
                    doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, platform);
                }
            }
            (ok ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        for (String platform : platformPermissions(permission)) {
            if (ContextCompat.checkSelfPermission(context, platform) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The permissions this Android level asks for in place of the given one (none: always granted). */
    private static List<String> platformPermissions(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return sdk >= Build.VERSION_CODES.R ? new ArrayList<>() : Arrays.asList(permission);
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return sdk >= Build.VERSION_CODES.TIRAMISU
                        ? Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_AUDIO)
                        : Arrays.asList(permission);
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
                return sdk >= Build.VERSION_CODES.TIRAMISU ? Arrays.asList(permission)
                        : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE);
            default:
                return Arrays.asList(permission);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
