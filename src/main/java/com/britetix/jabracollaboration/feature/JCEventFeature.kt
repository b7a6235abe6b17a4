/*
 * Declares the event contract: attaching and detaching, fetching camera status, adding or removing
 * listeners, and handling an incoming camera-status packet, with suspend calls reporting through
 * Result.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result
import kotlin.Unit

interface JCEventFeature {
    suspend fun attach(): Result<Unit>
    suspend fun detach(): Result<Unit>
    suspend fun fetchCameraStatusFromDevice(): Result<Unit>
    fun addEventFeatureListener(eventFeatureListener: JCBLEEventFeature.JCEventFeatureListener)
    fun removeEventFeatureListener(eventFeatureListener: JCBLEEventFeature.JCEventFeatureListener)
    fun handleOnCameraStatusEvent(packet: GnpPacket)
}
