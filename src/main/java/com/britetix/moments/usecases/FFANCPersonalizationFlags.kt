/*
 * Carries two independent booleans, localFlag and headsetFlag, as one value.
 */
package com.britetix.moments.usecases

data class FFANCPersonalizationFlags(
    val localFlag: Boolean,
    val headsetFlag: Boolean,
)
