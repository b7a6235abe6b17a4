/*
 * Holds a package's version name and version code and looks them up through the package manager.
 * When the package is not installed, it falls back to a shared "? #0" placeholder. forApp is
 * forPackage applied to the caller's own package name.
 */
package com.britetix.moments.diagnostics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageVersionInfo {

    /**
     * The same instance is returned for every package that cannot be found.
     */
    private static final PackageVersionInfo UNKNOWN = new PackageVersionInfo("?", 0);

    private final int versionCode;
    private final String versionName;

    public PackageVersionInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public static PackageVersionInfo forApp(Context ctx) {
        return forPackage(ctx.getPackageName(), ctx);
    }

    public static PackageVersionInfo forPackage(String pkgName, Context context) {
        PackageVersionInfo versionInfo = UNKNOWN;
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            // versionName can be null, and toString then prints it as "null", for example "null
            // #7".
            versionInfo = new PackageVersionInfo(pkgInfo.versionName, pkgInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Package is not installed - use defaults
        }
        return versionInfo;
    }

    public int versionCode() {
        return versionCode;
    }

    public String versionName() {
        return versionName;
    }

    @Override
    public String toString() {
        // A name "2.1" with code 42 gives "2.1 #42".
        return versionName + " #" + versionCode;
    }
}
