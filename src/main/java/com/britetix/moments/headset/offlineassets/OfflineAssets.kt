package com.britetix.moments.headset.offlineassets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britetix.moments.jabralib.devices.DeviceProductId

/**
 * Sealed, so every asset object must be declared in this package and mapped in container to be
 * reachable.
 */
sealed class OfflineAssets {
    companion object {
        /**
         * One place to map headset product id to offline assets.
         * If a new device is going to be supported simply map it here and implement a corresponding asset object
         * @param headsetPid headset product id
         */
        fun from(headsetPid: Int): OfflineAssets? {
            // Null when the pid has no entry, so callers must handle null. DEVELOPER_BOARD reuses
            // BezosOfflineAssets.
            return container[headsetPid]
        }

        // @formatter:off
        private val container: Map<Int, OfflineAssets> = mapOf(
            DeviceProductId.BEZOS.pid to BezosOfflineAssets,
            DeviceProductId.BEZOS_ACTIVE.pid to BezosActiveOfflineAssets,
            DeviceProductId.JACK.pid to JackOfflineAssets,
            DeviceProductId.IVY.pid to IvyOfflineAssets,
            DeviceProductId.BEZOS_PRO.pid to BezosProOfflineAssets,
            DeviceProductId.POKER.pid to PokerOfflineAssets,
            DeviceProductId.TOR.pid to TorOfflineAssets,
            DeviceProductId.LIGHTNING.pid to LightningOfflineAssets,
            DeviceProductId.DEVELOPER_BOARD.pid to BezosOfflineAssets
        )
    }

    @DrawableRes
    abstract fun welcomeBackImage(): Int

    @DrawableRes
    abstract fun voiceAssistantButtonImage(): Int

    @DrawableRes
    abstract fun discoverPageImage(): Int

    /**
     * Link to online buy page
     */
    @StringRes
    abstract fun buyLink(): Int

    /**
     * Link to online faq page
     */
    @StringRes
    abstract fun faqLink(): Int

    /**
     * Returns text already resolved, not a resource id like buyLink and faqLink.
     */
    abstract fun manualUrl(): String

    /**
     * May be empty; only TorOfflineAssets returns a link.
     */
    abstract fun quickStartGuideUrl(): String
}
