/*
 * Reads device, OS, locale, connectivity and telephony facts from system services for a diagnostic
 * report. The constructor fetches the telephony and connectivity managers and takes a snapshot of
 * the default locale and the airplane-mode setting. Those two values stay fixed for the life of
 * the instance, while the other getters query the system on each call. The single-network
 * connectivity getters catch any exception, including the NullPointerException from a missing
 * NetworkInfo, and report false. The operator-code getters return "?" when the operator string is
 * null, blank or shorter than three characters.
 */
package com.britetix.moments.diagnostics;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class PhoneInfo {

    private final Context context;
    private final ContentResolver contentResolver;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;
    private final Locale locale;
    /**
     * Captured once in the constructor, so later toggling flight mode is not reflected by
     * inFlightMode.
     */
    private final boolean airplaneMode;

    public PhoneInfo(@NonNull final Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        contentResolver = context.getContentResolver();
        // Only the stored context is reduced to the application context; the services above come
        // from the context exactly as it was passed.
        this.context = context.getApplicationContext();
        // Snapshot taken at construction, so a later locale change does not update locale() or
        // language().
        this.locale = Locale.getDefault();
        this.airplaneMode = isAirplaneModeOn(context);
    }

    public Locale locale() {
        return locale;
    }

    public String language() {
        return locale.getLanguage();
    }

    public String platformVersion() {
        return Build.VERSION.RELEASE;
    }

    public String platformRevision() {
        return Build.DISPLAY;
    }

    public String platformApiLevel() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public String phoneModel() {
        return Build.MODEL;
    }

    public String phoneManufacturer() {
        return Build.MANUFACTURER;
    }

    public boolean inFlightMode() {
        return airplaneMode;
    }

    /**
     * True only when a network is fully connected. A link that is still connecting counts in
     * isRadioOn but not here.
     */
    public boolean isConnected() {
        return isMobileDataConnected() || isWiFiDataConnected();
    }

    public boolean isMobileDataConnected() {
        boolean connected = false;
        try {
            // getNetworkInfo gives null on a device without a mobile network type. The resulting
            // NullPointerException is caught, and the result stays false.
            connected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
        } catch (final Exception e) {
            // Consume exception
        }
        return connected;
    }

    public boolean isWiFiDataConnected() {
        try {
            return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        } catch (final Exception e) {
            // Consume exception
        }
        return false;
    }

    /**
     * Computed from connectivity state, not radio hardware: it is true when mobile or Wi-Fi is
     * connected or still connecting.
     */
    public boolean isRadioOn() {
        return usesMobileData() || usesWiFiData();
    }

    public boolean usesMobileData() {
        boolean connected = false;
        try {
            // Uses isConnectedOrConnecting, so a link that is still negotiating counts here but
            // not in isMobileDataConnected.
            connected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        } catch (final Exception e) {
            // Consume exception
        }
        return connected;
    }

    public boolean usesWiFiData() {
        try {
            return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        } catch (final Exception e) {
            // Consume exception
        }
        return false;
    }

    public boolean isMobileRoaming() {
        return telephonyManager.isNetworkRoaming();
    }

    public boolean isSimCardReady() {
        // Only SIM_STATE_READY counts; absent, locked or unknown SIM states all give false.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    // Sim Mobile Country Code
    public String simMCC() {
        final String simOp = telephonyManager.getSimOperator();
        // The operator string is the country code followed by the network code, and the first
        // three characters are the country code. For example, "12345" gives "123".
        return simOp != null && !simOp.trim().equals("") && simOp.length() >= 3 ? simOp.substring(0, 3) : "?";
    }

    // Sim Mobile Network Code
    public String simMNC() {
        final String simOp = telephonyManager.getSimOperator();
        // Returns everything after the first three characters, so "12345" gives "45". A string of
        // exactly three characters yields an empty string, not "?".
        return simOp != null && !simOp.trim().equals("") && simOp.length() >= 3 ? simOp.substring(3) : "?";
    }

    // Sim ISO country code
    public String simISO() {
        return telephonyManager.getSimCountryIso();
    }

    // Sim provider name
    public String simOperator() {
        return telephonyManager.getSimOperatorName();
    }

    // Network Mobile Country Code
    public String netMCC() {
        final String simOp = telephonyManager.getNetworkOperator();
        // Same split, applied to the registered network's operator instead of the SIM's.
        return simOp != null && !simOp.trim().equals("") && simOp.length() >= 3 ? simOp.substring(0, 3) : "?";
    }

    // Network Mobile Network Code
    public String netMNC() {
        final String simOp = telephonyManager.getNetworkOperator();
        return simOp != null && !simOp.trim().equals("") && simOp.length() >= 3 ? simOp.substring(3) : "?";
    }

    // Network ISO country code
    public String netISO() {
        return telephonyManager.getNetworkCountryIso();
    }

    // Network provider name
    public String netOperator() {
        return telephonyManager.getNetworkOperatorName();
    }

    // Returns if data connection is enabled
    public boolean hasDataConnection() {
        // Fetches a fresh ConnectivityManager from the stored application context instead of using
        // the field. It null-checks each NetworkInfo rather than catching exceptions, and the
        // resulting condition is the same as isRadioOn's.
        final ConnectivityManager conman = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo mobile = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (wifi != null && wifi.isConnectedOrConnecting())
                || (mobile != null && mobile.isConnectedOrConnecting());
    }

    // Returns Data connection type
    public String dataNetworkType() {

        final NetworkInfo wiFiNetworkInfo =
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo mobileNetworkInfo =
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        String connectionType = "?";

        // Wi-Fi takes precedence, so the result is "WiFi" whenever Wi-Fi is available, even if
        // mobile is too. isAvailable tests availability, not an active connection.
        if (wiFiNetworkInfo != null && wiFiNetworkInfo.isAvailable()) {
            connectionType = "WiFi";
        } else if (mobileNetworkInfo != null && mobileNetworkInfo.isAvailable()) {
            final int network = telephonyManager.getNetworkType();
            // Only four mobile types are named. Any other type, such as NETWORK_TYPE_LTE, leaves
            // "?", and so does a device with neither network available.
            switch (network) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    connectionType = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    connectionType = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    connectionType = "UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    connectionType = "CDMA";
                    break;
            }
        }
        return connectionType;
    }

    private static boolean isAirplaneModeOn(Context context) {
        // A missing setting defaults to 0, which is read as off; any nonzero value means on.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
