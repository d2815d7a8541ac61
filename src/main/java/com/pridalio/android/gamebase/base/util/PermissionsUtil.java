/*
 * Permissions: checked, or requested with an answer to the listener on resume.
 */
package com.pridalio.android.gamebase.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * checkPermissions reports whether every permission is granted. requestPermissions answers at once
 * if they all are. Otherwise it registers a lifecycle callback, starts the system request, and on
 * the activity's next resume splits the list into granted and denied for a_2.a.
 */
public final class PermissionsUtil {
    /**
     * Passed to Activity.requestPermissions. The answer is read on resume, not matched against
     * this code here.
     */
    private static final int REQUEST_CODE = 0x6a03;

    private PermissionsUtil() {
    }

    public interface a_2 {
        void a(List<String> granted, List<String> denied);
    }

    /**
     * True only if every entry is granted. An empty list gives true, so requestPermissions then
     * answers at once with two empty lists.
     */
    public static boolean checkPermissions(Context context, List<String> permissionList) {
        for (String permission : permissionList) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissions(Context context, List<String> permissionList, a_2 listener) {
        if (checkPermissions(context, permissionList)) {
            listener.a(permissionList, Collections.emptyList());
            return;
        }
        // context must be an Activity once any permission is missing; otherwise this cast throws.
        Activity activity = (Activity) context;
        // Registered before the request starts, so the resume that follows the system dialog is
        // caught.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                // Resumes of other activities are ignored.
                if (resumed != activity) return;
                // Unregistered on the first matching resume, so the listener runs once per
                // request.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
                // Each permission is checked on its own. With [CAMERA, RECORD_AUDIO] and only
                // CAMERA allowed, granted is [CAMERA] and denied is [RECORD_AUDIO].
                for (String permission : permissionList) (checkPermissions(activity, Collections.singletonList(permission)) ? granted : denied).add(permission);
                listener.a(granted, denied);
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        activity.requestPermissions(permissionList.toArray(new String[0]), REQUEST_CODE);
    }
}
