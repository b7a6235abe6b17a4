/*
 * Lets a handler start and stop receiving wear state events.
 */
package com.britetix.moments.jabralib.headset.headdetection

interface WearingDetectionProxy {
    fun setWearingDetectionListener(listener: (WearingDetection.State) -> Unit)
    fun clearWearingDetectionListener()
}
