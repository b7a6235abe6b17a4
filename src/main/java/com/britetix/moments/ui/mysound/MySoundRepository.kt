/*
 * Contract for reading and writing the stored gender and year of birth, where null stands for no
 * value.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

interface MySoundRepository {
    fun getGender(): BptaApiProxy.Gender?
    fun getYearOfBirth(): Int?
    fun setGender(value: BptaApiProxy.Gender?)
    fun setYearOfBirth(year: Int?)
}
