/*
 * Returns null if newValue is null, otherwise currentValue, or newValue when currentValue is null.
 */
package com.britetix.moments.jabralib.headset.features

fun <T> alignNullness(currentValue: T?, newValue: T?): T? {
    return if (newValue == null) {
        null
    } else if (currentValue == null) {
        newValue
    } else {
        currentValue
    }
}
