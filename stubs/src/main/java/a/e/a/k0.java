package a.e.a;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library's request builder (not served by any registry). Special permissions
 * (usage stats, overlay) are checked through AppOpsManager / Settings; when one is missing its settings page
 * opens and the result is reported once the activity resumes.
 */
public class k0 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private k0(Activity activity) {
        this.activity = activity;
    }

    public static k0 x(Activity activity) {
        return new k0(activity);
    }

    public k0 h(String permission) {
        permissions.add(permission);
        return this;
    }

    public void k(i callback) {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a != activity) return;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                List<String> still = denied();
                List<String> granted = new ArrayList<>(permissions);
                granted.removeAll(still);
                if (!granted.isEmpty()) callback.onGranted(granted, still.isEmpty());
                if (!still.isEmpty()) callback.onDenied(still, false);
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // Unlike a permission library's request, this raises no runtime-permission dialog. Instead
        // it opens the settings page of the first missing permission, and ordinary permissions
        // land on the app-details page. Whatever is still missing on return is reported denied
        // with never false.
        activity.startActivity(settingsPage(denied.get(0)));
    }

    private List<String> denied() {
        List<String> list = new ArrayList<>();
        for (String p : permissions) if (!granted(p)) list.add(p);
        return list;
    }

    private boolean granted(String permission) {
        if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            AppOpsManager ops = (AppOpsManager) activity.getSystemService(Activity.APP_OPS_SERVICE);
            return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        }
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) return Settings.canDrawOverlays(activity);
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Intent settingsPage(String permission) {
        Uri pkg = Uri.parse("package:" + activity.getPackageName());
        if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg);
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
    }
}
