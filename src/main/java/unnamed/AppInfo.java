package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Name and version of the app that uses the SDK, as the native library is told them.
 */
public final class AppInfo {
    private final String name;
    private final String version;

    private AppInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static AppInfo from(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The version stays empty.
        }
        return new AppInfo(context.getPackageName(), version);
    }

    public static String name(AppInfo info) {
        return info.name;
    }

    public static String version(AppInfo info) {
        return info.version;
    }
}
