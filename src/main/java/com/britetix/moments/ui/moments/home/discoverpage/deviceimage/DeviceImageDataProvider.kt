/*
 * Publishes the discover-page image for the last connected headset to the current subscriber. The
 * image is pushed when a subscriber registers and again on each headset connection, so a
 * subscriber that arrives after a connection still receives it. activeDeviceImage holds the image
 * last handed out, so a new one replaces it instead of being added alongside. Disconnection
 * changes nothing, so the last image stays shown.
 */
package com.britetix.moments.ui.moments.home.discoverpage.deviceimage

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.headset.offlineassets.OfflineAssets
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverItemSubscriber
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener

class DeviceImageDataProvider : CardPublisher(), HeadsetConnectionListener {

    /**
     * The image last sent to the subscriber, kept so that it can be removed before a newer one is
     * added.
     */
    private var activeDeviceImage: DeviceImage? = null

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)

        provideDeviceImage()
    }

    override fun headsetConnected(device: Device) {
        provideDeviceImage()
    }

    override fun headsetDisconnected() {
        // no-op
    }

    private fun provideDeviceImage() {
        val preferences = HeadsetPreferences(MomentsApp.getContext())
        val productId = preferences.lastConnectedHeadsetProductId

        // An empty stored product id publishes nothing and leaves any current image in place.
        if (productId.isEmpty()) {
            return
        }

        // toInt throws on a non-numeric id, and an id for which OfflineAssets.from returns null
        // leaves the current image unchanged.
        OfflineAssets.from(productId.toInt())?.also {
            // Removing before adding keeps the subscriber at one image from this provider.
            if (activeDeviceImage != null) {
                getSubscriber()?.removeDeviceImage(activeDeviceImage!!)
            }

            activeDeviceImage = DeviceImage(it.discoverPageImage())
            getSubscriber()?.addDeviceImage(activeDeviceImage ?: throw NullPointerException())
        }
    }
}
