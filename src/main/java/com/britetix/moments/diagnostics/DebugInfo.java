/*
 * Builds a multi-line plain-text diagnostic report for one activity. The report covers app build
 * and CI metadata, the SDK version, the versions of two installed packages, device and OS details,
 * locale and screen density, and network, radio and SIM state. The constructor reads the density
 * string from the activity and builds a PhoneInfo from the application context. toString rebuilds
 * the whole report on each call, so package and connectivity values are current when it is called.
 * Flight mode and locale are the exceptions: PhoneInfo fixes them at construction. Blank lines
 * separate the report's sections.
 */
package com.britetix.moments.diagnostics;

import android.app.Activity;
import android.content.Context;
import android.location.Geocoder;

import androidx.annotation.NonNull;

import com.britetix.moments.app.meta.AppInfo;
import com.britetix.moments.ui.util.ViewUtils;
import com.britetix.sdk.api.BritetixHelper;

public final class DebugInfo {

    /**
     * Package names passed to PackageVersionInfo.forPackage. A package that is not installed is
     * printed as "? #0".
     */
    private static final String PKG_BRITETIX_SERVICE = "com.cylarex.jabraservice";
    private static final String PKG_GOOGLE_PLAY_SERVICES = "com.google.android.gms";

    /**
     * Holds the application context rather than the activity, so the activity itself is not stored
     * in any field.
     */
    private final Context context;
    private final String dpiString;
    private final PhoneInfo phoneInfo;

    /**
     * Create a debug info instance for a given activity.
     *
     * @param activity Activity to get debug info for
     */
    public DebugInfo(@NonNull final Activity activity) {
        // Density is the only value read from the activity directly. Every later lookup goes
        // through the application context.
        dpiString = ViewUtils.INSTANCE.dpiString(activity);
        context = activity.getApplicationContext();
        phoneInfo = new PhoneInfo(context);
    }

    @Override
    public String toString() {
        // Each call queries the package manager and the connectivity and telephony services again,
        // so two calls can give different reports. Geocoder.isPresent reports whether the device
        // has a geocoding backend at all.
        return "Britetix Moments DEBUG Info:\n\n"
                + AppInfo.INSTANCE.versionName(context) + "\n"
                + "#" + AppInfo.INSTANCE.versionCode(context) + " @" + AppInfo.INSTANCE.buildTimestamp() + "\n\n"
                + "BUILD TYPE: " + AppInfo.INSTANCE.buildType() + "\n"
                + "BUILD FLAVOR: " + AppInfo.INSTANCE.buildFlavor() + "\n"
                + "DEV BUILD: " + AppInfo.INSTANCE.isDevBuild() + "\n"
                + "CI BUILD: " + AppInfo.INSTANCE.ciJobName() + " #" + AppInfo.INSTANCE.ciBuildNumber() + "\n"
                + "CI VCS: " + AppInfo.INSTANCE.ciVcsBranch() + " #" + AppInfo.INSTANCE.ciVcsCommit() + "\n"
                + "\n"
                + "LIB BRITETIX SDK: " + BritetixHelper.getVersion() + "\n"
                + "LIB BRITETIX SERVICE: " + PackageVersionInfo.forPackage(PKG_BRITETIX_SERVICE, context) + "\n"
                + "LIB GOOGLE PLAY SERVICES: " + PackageVersionInfo.forPackage(PKG_GOOGLE_PLAY_SERVICES, context) + "\n"
                + "\n"
                + "PHONE MODEL: " + phoneInfo.phoneModel() + "\n"
                + "PHONE MANUFACTURER: " + phoneInfo.phoneManufacturer() + "\n"
                + "PLATFORM VERSION: " + phoneInfo.platformVersion() + "\n"
                + "PLATFORM REVISION: " + phoneInfo.platformRevision() + "\n"
                + "PLATFORM API LEVEL: " + phoneInfo.platformApiLevel() + "\n"
                + "\n"
                + "UI LOCALE: " + phoneInfo.locale() + "\n"
                + "UI LANGUAGE: " + phoneInfo.language() + "\n"
                + "RESOURCE DPI: " + dpiString + "\n"
                + "\n"
                + "GEOCODER: " + Geocoder.isPresent() + "\n"
                + "FLIGHTMODE: " + phoneInfo.inFlightMode() + "\n"
                + "RADIO ON: " + phoneInfo.isRadioOn() + "\n"
                + "CONNECTED: " + phoneInfo.isConnected() + "\n"
                + "DATA CONNECTION: " + phoneInfo.hasDataConnection() + "\n"
                + "DATA NETWORK TYPE: " + phoneInfo.dataNetworkType() + "\n"
                + "WIFI DATA CONNECTED: " + phoneInfo.isWiFiDataConnected() + "\n"
                + "USES WIFI DATA: " + phoneInfo.usesWiFiData() + "\n"
                + "MOBILE DATA CONNECTED: " + phoneInfo.isMobileDataConnected() + "\n"
                + "USES MOBILE DATA: " + phoneInfo.usesMobileData() + "\n"
                + "MOBILE DATA ROAMING: " + phoneInfo.isMobileRoaming() + "\n"
                + "\n"
                + "SIM READY: " + phoneInfo.isSimCardReady() + "\n"
                + "SIM MCC: " + phoneInfo.simMCC() + "\n"
                + "SIM MNC: " + phoneInfo.simMNC() + "\n"
                + "SIM OPERATOR NAME: " + phoneInfo.simOperator() + "\n"
                + "SIM ISO: " + phoneInfo.simISO() + "\n"
                + "NET MCC: " + phoneInfo.netMCC() + "\n"
                + "NET MNC: " + phoneInfo.netMNC() + "\n"
                + "NET OPERATOR NAME: " + phoneInfo.netOperator() + "\n"
                + "NET ISO: " + phoneInfo.netISO() + "\n";
    }
}
