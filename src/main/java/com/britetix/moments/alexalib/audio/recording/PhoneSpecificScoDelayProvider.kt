/*
 * Maps the device's model string to an SCO delay by exact match against fixed lists of model
 * names, falling back to 1500. getScoDelay reads the model through PhoneInfo on each call. It
 * scans phones in list order and returns the delay of the first entry that contains that exact
 * string.
 */
package com.britetix.moments.alexalib.audio.recording

import android.content.Context
import com.britetix.moments.alexalib.util.PhoneInfo

/**
 * Provides the delay to apply after an SCO connection, specific to known phone models.
 */
class PhoneSpecificScoDelayProvider(private val appContext: Context) : ScoDelayProvider {

    companion object {
        private const val DEFAULT_SCO_DELAY_MILLIS = 1500
    }

    /**
     * One delay shared by every listed model name; matching is exact and case-sensitive.
     */
    inner class PhoneModel(val modelNames: Array<String>, val scoDelay: Int)

    private val nokiaN8 = PhoneModel(arrayOf("TA-1004", "TA-1012", "TA-1052"), 700)
    private val nokia3 = PhoneModel(arrayOf("TA-1020", "TA-1028", "TA-1032", "TA-1038"), 1200)
    private val sonyExperiaZ1C = PhoneModel(arrayOf("D5503", "M51w"), 1900)
    private val nexus6 = PhoneModel(arrayOf("Nexus 6"), 1500)
    private val huaweiMate8 = PhoneModel(
        arrayOf("HUAWEI NXT-AL10",
            "HUAWEI NXT-CL00",
            "HUAWEI NXT-DL00",
            "HUAWEI NXT-L09",
            "HUAWEI NXT-L29",
            "HUAWEI NXT-TL00",
            "HUAWEI NXT-TL00B",
            "NXT-AL10",
            "NXT-CL00",
            "NXT-DL00",
            "NXT-L09",
            "NXT-L29",
            "NXT-TL00"),
        1000)
    private val onePlusOne = PhoneModel(arrayOf("A0001", "One", "ONE E1003"), 2000)
    private val onePlusTwo = PhoneModel(arrayOf("ONE A2003", "ONE A2003"), 2000)
    private val onePlusThree = PhoneModel(arrayOf("ONEPLUS A3000"), 2000)
    private val onePlusFive = PhoneModel(arrayOf("ONEPLUS A5000"), 2000)

    private val phones = listOf(
        nokiaN8,
        nokia3,
        sonyExperiaZ1C,
        nexus6,
        huaweiMate8,
        onePlusOne,
        onePlusTwo,
        onePlusThree,
        onePlusFive
    )

    fun getPhoneModelName(context: Context): String {
        val phoneInfo = PhoneInfo(context)
        return phoneInfo.phoneModel()
    }

    /**
     * For example, TA-1020 gives 1200, Nexus 6 gives 1500, and an unlisted model such as TA-9999
     * also gives 1500 through the default.
     */
    override fun getScoDelay(): Int {
        val phoneModelName = getPhoneModelName(appContext)
        phones.forEach { phone ->
            phone.modelNames.forEach {
                if (it == phoneModelName) {
                    // Because forEach is inline, this return leaves getScoDelay itself, so the
                    // first match in phones order wins.
                    return phone.scoDelay
                }
            }
        }

        return DEFAULT_SCO_DELAY_MILLIS
    }
}
