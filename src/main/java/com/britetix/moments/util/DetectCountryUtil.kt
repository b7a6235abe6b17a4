package com.britetix.moments.util

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Detects the phone's country as an upper-case ISO 3166 code: the SIM country first, then the
 * network country, then the default locale's country. Null when none of them names a country.
 */
class DetectCountryUtil {

    fun getDetectedCountry(context: Context): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val candidates = listOf(
            telephonyManager?.simCountryIso,
            telephonyManager?.networkCountryIso,
            Locale.getDefault().country,
        )
        return candidates.firstOrNull { !it.isNullOrBlank() }?.uppercase(Locale.ROOT)
    }
}
