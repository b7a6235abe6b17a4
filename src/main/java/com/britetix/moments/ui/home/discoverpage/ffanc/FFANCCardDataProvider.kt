/*
 * Decides whether the FFANC card belongs on the discover page and sends add or remove calls to the
 * current subscriber. The check runs on every headset connection, and on subscribe when a device
 * is already connected. Disconnection removes the card directly. Because each check runs in its
 * own coroutine on the injected dispatcher, subscriber calls may arrive off the caller's thread.
 */
package com.britetix.moments.ui.home.discoverpage.ffanc

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.DiscoverItemSubscriber
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FFANCCardDataProvider(
    internal val headsetRepo: HeadsetRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : CardPublisher(), HeadsetConnectionListener {
    private fun addDiscoverCard(device: Device) {
        // A fresh scope is created per call. The dispatcher parameter defaults to
        // Dispatchers.Default but can be replaced, for example in tests.
        CoroutineScope(dispatcher).launch {
            // Only an exact true passes; a failed or null result counts as unsupported.
            val isSupported = device.ffancHandler.isSupported().successOrNull() == true
            // Activation is looked up by lastConnectedHeadsetId, not by the id of the device
            // passed in.
            val hasFFANCBeenActivated = headsetRepo.getHasFFANCBeenActivatedById(headsetRepo.lastConnectedHeadsetId)
            // Only Gaia devices need a configured limit; other devices always qualify
            val limitSupported = if (device is GaiaAbstractDevice) {
                device.ffancHandler.getLimit() != null
            } else {
                true
            }
            // All three conditions must hold. For example, a supported, never-activated Gaia
            // device whose limit is null gets the card removed.
            if (isSupported && !hasFFANCBeenActivated && limitSupported) {
                subscriber?.addDiscoverCard(FFANC)
            } else {
                subscriber?.removeDiscoverCard(FFANC)
            }
        }
    }

    override fun headsetConnected(device: Device) {
        addDiscoverCard(device)
    }

    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(FFANC)
    }

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        // A subscriber attaching while a device is already connected gets the card state at once,
        // without waiting for a new connection event.
        HeadsetManager.deviceProvider.connectedDevice?.let { addDiscoverCard(it) }
    }
}
