/*
 * Names three device identifiers, PRIMARY, SECONDARY and CRADLE, with no behavior.
 */
package com.britetix.moments.jabralib.headset

enum class DeviceEsn {
    PRIMARY,
    SECONDARY,
    CRADLE,
}
