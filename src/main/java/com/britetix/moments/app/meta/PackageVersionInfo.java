/*
 * Reads an installed package's version name and code from the PackageManager and wraps them in an
 * immutable value. A lookup of a package that is not found returns one shared placeholder instead
 * of throwing.
 */
package com.britetix.moments.app.meta;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Finds package version info for a given package name or for this package.
 */
public final class PackageVersionInfo {
    private final String versionName;
    private final long versionCode;

    public PackageVersionInfo(final String versionName, final int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    /**
     * Shared fallback with name "?" and code 0, so its toString gives "? #0".
     */
    private final static PackageVersionInfo UNKNOWN = new PackageVersionInfo("?", 0);

    /**
     * Given a context, find the package version info for this package.
     */
    public static PackageVersionInfo forApp(final Context context) {
        return PackageVersionInfo.forPackage(context.getPackageName(), context);
    }

    public static PackageVersionInfo forPackage(final String packageName, final Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return new PackageVersionInfo(packageInfo.versionName, packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields the UNKNOWN placeholder instead of passing the exception
            // on, so this method never returns null.
            return UNKNOWN;
        }
    }

    @Override
    public String toString() {
        // For example, name "2.1.0" and code 42 give "2.1.0 #42".
        return this.versionName + " #" + this.versionCode;
    }

    public long versionCode() {
        return this.versionCode;
    }

    public String versionName() {
        return this.versionName;
    }
}
