// Stands for io.michaelrocks:libphonenumber-android's PhoneNumberUtil (not served); hands on to the served com.googlecode.libphonenumber.
package io.michaelrocks.libphonenumber.android

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil as GooglePhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.ShortNumberInfo

class PhoneNumberUtil private constructor(private val util: GooglePhoneNumberUtil) {

    enum class PhoneNumberFormat(internal val google: GooglePhoneNumberUtil.PhoneNumberFormat) {
        INTERNATIONAL(GooglePhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL),
    }

    val supportedRegions: Set<String> get() = util.supportedRegions

    val shortNumberInfo: ShortNumberInfo get() = ShortNumberInfo.getInstance()

    fun getCountryCodeForRegion(regionCode: String): Int = util.getCountryCodeForRegion(regionCode)

    @Throws(NumberParseException::class)
    fun parse(numberToParse: String, defaultRegion: String): Phonenumber.PhoneNumber =
        util.parse(numberToParse, defaultRegion)

    fun format(number: Phonenumber.PhoneNumber, numberFormat: PhoneNumberFormat): String =
        util.format(number, numberFormat.google)

    fun isValidNumber(number: Phonenumber.PhoneNumber): Boolean = util.isValidNumber(number)

    companion object {
        /** The Android library reads its metadata from the app's assets; the served library carries it in its jar. */
        @JvmStatic
        fun createInstance(context: Context): PhoneNumberUtil? = PhoneNumberUtil(GooglePhoneNumberUtil.getInstance())
    }
}
