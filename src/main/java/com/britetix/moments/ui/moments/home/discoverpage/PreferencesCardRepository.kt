/*
 * Stores and reads discover-card dismissal state in SharedPreferences. Each key is built from the
 * card's persistanceKey, an optional device part chosen by the card's deviceSpecific value, and a
 * suffix from a string resource. Time-based cards, and cards with no reappearance rule, store a
 * dismissal timestamp and a counter held as text. Connection-based cards store a set of connection
 * ids under the count key, and add a marker to that set when they are dismissed for good. Every
 * write goes through editAndCommit.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import android.content.SharedPreferences

import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.editAndCommit

import org.threeten.bp.LocalDateTime

/**
 * Implements CardRepository, and the resource provider supplies the suffix text for every key.
 */
class PreferencesCardRepository(
    private val sharedPreferences: SharedPreferences,
    private val resourceProvider: ResourceProvider,
) : CardRepository {

    /**
     * Returns true when this device's connection id is already in the card's stored set, and false
     * for a card that was never dismissed, whose set is empty.
     */
    override fun getWasCardDismissedForConnection(
        swipeable: Swipeable,
        device: Device,
    ): Boolean {
        val dismissedConnections = getStringSet(swipeable, device)
        return dismissedConnections.contains(device.connectionId)
    }

    // Connection based cards keep their dismissed connection ids under the dismissed count key
    private fun getStringSet(swipeable: Swipeable, device: Device?): MutableSet<String> {
        val prefKey = getPrefKey(
            swipeable.persistanceKey,
            deviceId = swipeable.deviceId(device),
            key = R.string.discover_card_dismissed_count
        )
        // A missing key yields an empty set. The stored set is copied into a new mutable set, so
        // callers can add to it and then write it back.
        return sharedPreferences.getStringSet(prefKey, mutableSetOf<String>())?.toMutableSet() ?: mutableSetOf()
    }

    override fun setCardDismissed(discoverCard: DiscoverCard, device: Device?, time: LocalDateTime) {
        val swipeable = discoverCard as? Swipeable ?: return

        // A null reappearance takes the time-based path, so cards with no reappearance rule still
        // get a timestamp and a counter.
        when (swipeable.reappearance()) {
            null -> setCardDismissedTimeForTimeBasedCards(swipeable, device)
            is TimeBasedReappearance -> setCardDismissedTimeForTimeBasedCards(swipeable, device)
            is ConnectionBasedReappearance -> setCardDismissedForConnection(swipeable, device)
        }
    }

    /**
     * Every branch stamps the current time. The not-device-specific branch passes no device, but
     * its key has no device part in any case, so one dismissal covers all devices.
     */
    private fun setCardDismissedTimeForTimeBasedCards(swipeable: Swipeable, device: Device?) {
        when (swipeable.deviceSpecific()) {
            DeviceSpecific.DEVICE_MODEL_SPECIFIC -> {
                val time = org.threeten.bp.LocalDateTime.now()
                setCardDismissedTime(swipeable, device, time)
            }
            DeviceSpecific.DEVICE_ID_SPECIFIC -> {
                val time = org.threeten.bp.LocalDateTime.now()
                setCardDismissedTime(swipeable, device, time)
            }
            DeviceSpecific.NOT_DEVICE_SPECIFIC -> {
                val time = org.threeten.bp.LocalDateTime.now()
                setCardDismissedTime(swipeable, null, time)
            }
        }
    }

    /**
     * The id is added only while the set holds fewer entries than numberOfTimesToReappear. With a
     * limit of 2 and ids {a, b} already stored, a third connection is not recorded. A missing rule
     * means a limit of 0, so nothing is added. The permanent marker also counts toward the size.
     */
    private fun setCardDismissedForConnection(swipeable: Swipeable, device: Device?) {
        sharedPreferences.editAndCommit {
            val dismissedConnections = getStringSet(swipeable, device)
            val reAppearance = swipeable.reappearance()?.numberOfTimesToReappear  ?: 0
            if (dismissedConnections.size < reAppearance) {
                dismissedConnections.add(device!!.connectionId)
                val prefKey = getPrefKey(
                    swipeable.persistanceKey,
                    deviceId = swipeable.deviceId(device),
                    key = R.string.discover_card_dismissed_count
                )
                putStringSet(prefKey, dismissedConnections)
            }
        }
    }

    /**
     * Writes the timestamp as LocalDateTime text, then raises the counter in a separate commit by
     * reading the current count, adding one and writing it back.
     */
    private fun setCardDismissedTime(swipeable: Swipeable, device: Device?, time: LocalDateTime) {
        sharedPreferences.editAndCommit {
            val prefKey = getPrefKey(
                swipeable.persistanceKey,
                deviceId = swipeable.deviceId(device),
                key = R.string.discover_card_dismissed_time
            )
            putString(prefKey, time.toString())
        }
        setNumberOfTimesDismissed(
            swipeable,
            device,
            getNumberOfTimesDismissed(swipeable, device) + 1
        )
    }

    /**
     * Returns null when nothing was stored, which gives the empty default, and otherwise parses
     * the text written by setCardDismissedTime.
     */
    override fun getCardDismissedTime(swipeable: Swipeable, device: Device?): LocalDateTime? {
        val prefKey = getPrefKey(
            swipeable.persistanceKey,
            deviceId = swipeable.deviceId(device),
            key = R.string.discover_card_dismissed_time
        )
        val timeString = sharedPreferences.getString(prefKey, "")
        if (timeString?.isNotEmpty() == true) {
            return LocalDateTime.parse(timeString)
        }

        return null
    }

    /**
     * The count is stored as its string form rather than as an int.
     */
    private fun setNumberOfTimesDismissed(swipeable: Swipeable, device: Device?, number: Number) {
        sharedPreferences.editAndCommit {
            val prefKey = getPrefKey(
                swipeable.persistanceKey,
                deviceId = swipeable.deviceId(device),
                key = R.string.discover_card_dismissed_count
            )
            putString(prefKey, number.toString())
        }
    }

    /**
     * Connection-based cards report the size of their id set. Other cards parse the stored text,
     * which defaults to "0", so a card that was never dismissed reports 0.
     */
    override fun getNumberOfTimesDismissed(swipeable: Swipeable, device: Device?): Int {
        if (swipeable.reappearance() is ConnectionBasedReappearance) {
            return getStringSet(swipeable, device).size
        } else {
            val prefKey = getPrefKey(
                swipeable.persistanceKey,
                deviceId = swipeable.deviceId(device),
                key = R.string.discover_card_dismissed_count
            )
            return Integer.valueOf(sharedPreferences.getString(prefKey, "0"))
        }
    }

    companion object {
        /**
         * This marker is stored in the same set as the real connection ids.
         */
        private const val FLAG_TO_NOT_SHOW_CARD_ANYMORE = "dont_show"
    }

    /**
     * Only connection-based cards can be dismissed for good, by adding the marker to their set.
     * Time-based cards and cards with no rule are left unchanged.
     */
    override fun setCardDismissedForever(swipeable: Swipeable, device: Device) {
        when (swipeable.reappearance()) {
            is ConnectionBasedReappearance -> {
                sharedPreferences.editAndCommit {
                    val dismissedConnections = getStringSet(swipeable, device)
                    dismissedConnections.add(FLAG_TO_NOT_SHOW_CARD_ANYMORE)
                    val prefKey = getPrefKey(
                        swipeable.persistanceKey,
                        deviceId = swipeable.deviceId(device),
                        key = R.string.discover_card_dismissed_count
                    )
                    putStringSet(prefKey, dismissedConnections)
                }
            }
            is TimeBasedReappearance -> {
                return
            }
        }
    }

    /**
     * True only for connection-based cards whose set contains the marker, and false in every other
     * case.
     */
    override fun wasCardDismissedForever(
        swipeable: Swipeable,
        device: Device
    ): Boolean {
        when (swipeable.reappearance()) {
            is ConnectionBasedReappearance -> {
                val dismissedConnections = getStringSet(swipeable, device)
                return dismissedConnections.contains(FLAG_TO_NOT_SHOW_CARD_ANYMORE)
            }
            is TimeBasedReappearance -> {
                return false
            }
        }
        return false
    }

    /**
     * The device part is the product id text for model-specific cards and the device id for
     * id-specific cards. It is null for cards that are not device-specific, or when no device is
     * given.
     */
    private fun Swipeable.deviceId(device: Device?): String? {
        val deviceId = when (deviceSpecific()) {
            DeviceSpecific.DEVICE_MODEL_SPECIFIC -> device?.productId?.asString()
            DeviceSpecific.DEVICE_ID_SPECIFIC -> device?.id
            DeviceSpecific.NOT_DEVICE_SPECIFIC -> null
        }

        return deviceId
    }

    /**
     * A null device id adds nothing to the key. For a card key K and suffix S, no device gives
     * K+S, while device id D gives K+D+S.
     */
    private fun getPrefKey(deviceId: String?, key: Int) = (deviceId ?: "") + resourceProvider.getString(key)

    private fun getPrefKey(discoverCardName: String, deviceId: String?, key: Int) = discoverCardName + getPrefKey(deviceId, key)
}
