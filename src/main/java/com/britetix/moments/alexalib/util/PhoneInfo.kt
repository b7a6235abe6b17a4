/*
 * Gives a view of device, network, SIM and locale details. Airplane mode and the default Locale
 * are read once in the constructor, so inFlightMode, language and locale reflect construction
 * time; the connectivity and telephony getters query the system services on every call.
 * Connectivity checks look only at the active network's transports and count only Wi-Fi and
 * cellular. Operator codes are split from the combined operator string, with "?" returned for
 * unusable values.
 */
package com.britetix.moments.alexalib.util

import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale

class PhoneInfo(context: Context) {
    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val contentResolver: ContentResolver = context.contentResolver
    /**
     * Set only in init, from the constructor's context, so later airplane-mode toggles are not
     * seen.
     */
    private val airplaneMode: Boolean
    /**
     * Only hasDataConnection uses this field; the other services come from the constructor's
     * context.
     */
    private val context: Context = context.applicationContext
    private val locale: Locale = Locale.getDefault()
    init {
        airplaneMode = isAirplaneModeOn(context)
    }

    private fun isAirplaneModeOn(context: Context): Boolean {
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    /**
     * Any exception, and a null active network or capabilities, yields false.
     */
    private fun isMobileDataConnected(): Boolean {
        return try {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun isWiFiDataConnected(): Boolean {
        return try {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Same check as isMobileDataConnected, so isRadioOn always matches isConnected.
     */
    private fun usesMobileData(): Boolean {
        return try {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun usesWiFiData(): Boolean {
        return try {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unlike isConnected, this fetches a fresh ConnectivityManager and has no try/catch, so
     * service exceptions reach the caller; other transports such as Ethernet count as no
     * connection.
     */
    fun hasDataConnection(): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connManager.getNetworkCapabilities(connManager.activeNetwork)
        if (netInfo != null) {
            if (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || netInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
        }
        return false
    }

    fun inFlightMode(): Boolean {
        return airplaneMode
    }

    fun isConnected(): Boolean {
        return isMobileDataConnected() || isWiFiDataConnected()
    }

    fun isMobileRoaming(): Boolean {
        return telephonyManager.isNetworkRoaming;
    }

    fun isRadioOn(): Boolean {
        return usesMobileData() || usesWiFiData()
    }

    fun isSimCardReady(): Boolean {
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    fun language(): String =
        locale.language

    fun locale(): Locale = locale

    fun netISO(): String =
        telephonyManager.networkCountryIso

    /**
     * The operator string is MCC followed by MNC, e.g. "310260" gives MCC "310" here and MNC "260"
     * from netMNC; null, blank or shorter than three characters yields "?".
     */
    fun netMCC(): String {
        return telephonyManager.networkOperator?.takeIf { it.trim { c -> c <= ' ' } != "" && it.length >= 3 }?.substring(0, 3) ?: "?"
    }

    fun netMNC(): String {
        // Everything after the first three characters; exactly three characters gives an empty
        // string.
        return telephonyManager.networkOperator?.takeIf { it.trim { c -> c <= ' ' } != "" && it.length >= 3 }?.substring(3) ?: "?"
    }

    fun netOperator(): String =
        telephonyManager.networkOperatorName

    fun phoneManufacturer(): String = Build.MANUFACTURER

    fun phoneModel(): String = Build.MODEL

    fun platformApiLevel(): String =
        Build.VERSION.SDK_INT.toString()

    fun platformRevision(): String =
        Build.DISPLAY

    fun platformVersion(): String = Build.VERSION.RELEASE

    fun simISO(): String =
        telephonyManager.simCountryIso

    /**
     * Same splitting as netMCC, applied to the SIM operator instead of the serving network.
     */
    fun simMCC(): String {
        return telephonyManager.simOperator?.takeIf { it.trim { c -> c <= ' ' } != "" && it.length >= 3 }?.substring(0, 3) ?: "?"
    }

    fun simMNC(): String {
        return telephonyManager.simOperator?.takeIf { it.trim { c -> c <= ' ' } != "" && it.length >= 3 }?.substring(3) ?: "?"
    }

    fun simOperator(): String =
        telephonyManager.simOperatorName

}
