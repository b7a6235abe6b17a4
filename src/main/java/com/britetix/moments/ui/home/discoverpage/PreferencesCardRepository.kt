/*
 * Persists per-card dismissal state for discover cards in SharedPreferences, using keys built from
 * the card, an optional device part and a resource-string suffix. Time-based cards and cards
 * without a reappearance rule store a dismissal timestamp and a count string. Connection-based
 * cards store a set of connection ids under that same count key. A "dont_show" flag marks
 * permanent dismissal in either form. Callers write through setCardDismissed,
 * setCardDismissedForever and the reset methods, and read the state back through
 * getCardDismissedTime, getNumberOfTimesDismissed and wasCardDismissedForever. The String-deviceId
 * overloads take the device part from the caller instead of working it out.
 */
package com.britetix.moments.ui.home.discoverpage

import android.content.SharedPreferences
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.editAndApply
import java.time.LocalDateTime

class PreferencesCardRepository(
    private val sharedPreferences: SharedPreferences,
    private val headsetRepo: HeadsetRepo,
    private val resourceProvider: ResourceProvider
) : CardRepository {
    /**
     * Picks the device part of the key: the given device's product id for model-wide cards, the
     * last connected headset id for per-device cards (the passed device is ignored there), and
     * none for global cards.
     */
    private fun deviceId(swipeable: Swipeable, lastDevice: Device? = null): String? = when (swipeable.deviceSpecific()) {
        DeviceSpecific.DEVICE_MODEL_SPECIFIC -> lastDevice?.productId?.asString()
        DeviceSpecific.DEVICE_ID_SPECIFIC -> headsetRepo.lastConnectedHeadsetId
        DeviceSpecific.NOT_DEVICE_SPECIFIC -> null
    }

    /**
     * Keys are plain concatenations: card key "A", device "42" and suffix S give "A42S", and a
     * null device gives "AS". The different suffix resources keep the time, count and undo entries
     * apart.
     */
    private fun getPrefKey(deviceId: String?, key: Int) = (deviceId ?: "") + resourceProvider.getString(key)
    private fun getPrefKey(discoverCardName: String, deviceId: String?, key: Int) =
        discoverCardName + getPrefKey(deviceId, key)

    // Work on a copy: the set returned by SharedPreferences must not be modified in place
    private fun getStringSet(swipeable: Swipeable, lastDevice: Device? = null) = sharedPreferences.getStringSet(
        getPrefKey(
            swipeable.persistanceKey,
            deviceId(swipeable, lastDevice),
            R.string.discover_card_dismissed_count
        ),
        setOf()
    )?.toMutableSet()
        ?: mutableSetOf()

    /**
     * Reads false when the undo flag was never written.
     */
    private fun getUndoDiscoverCard(swipeable: Swipeable, selectedDevice: Device? = null): Boolean =
        sharedPreferences.getBoolean(
            getPrefKey(swipeable.persistanceKey, deviceId(swipeable, selectedDevice), R.string.discover_card_undo),
            false
        )

    /**
     * Connection-based dismissal reads and writes the set inside one editor, so it is saved in a
     * single apply.
     */
    private fun setCardDismissedForConnection(swipeable: Swipeable, selectedDevice: Device?) {
        sharedPreferences.editAndApply {
            recordConnectionDismissal(swipeable, selectedDevice)
        }
    }

    private fun setCardDismissedTime(
        swipeable: Swipeable,
        selectedDevice: Device? = null,
        time: LocalDateTime
    ) {
        // The timestamp and the count are written in two separate applies. The count write below
        // reads the stored count first.
        sharedPreferences.editAndApply {
            putDismissedTime(swipeable, selectedDevice, time)
        }
        // track number of times card has been dismissed
        setNumberOfTimesDismissed(
            swipeable,
            selectedDevice,
            if (shouldReappearOnce) {
                // With shouldReappearOnce the count is set straight to numberOfTimesToReappear,
                // for example 3, and the stored value is ignored.
                swipeable.reappearance()?.numberOfTimesToReappear ?: 0
            } else {
                // Normal path: the stored count plus one, so a first dismissal stores "1".
                getNumberOfTimesDismissed(swipeable, selectedDevice) + 1
            }
        )
    }

    /**
     * When set, the next time-based dismissal is back-dated so the card can come due within
     * seconds instead of days.
     */
    override var shouldReappearInSeconds = false
    /**
     * When set, a dismissal sets the count to the reappearance limit instead of adding one to it.
     */
    override var shouldReappearOnce = false

    private fun setCardDismissedTimeForTimeBasedCards(swipeable: Swipeable, lastDevice: Device? = null) {
        var time = LocalDateTime.now()
        // Back-dates the stored time by the first reappearance interval and adds 5 seconds. With a
        // 7-day interval the stored time is now minus 7 days plus 5 seconds.
        if (shouldReappearInSeconds && swipeable.reappearance() is TimeBasedReappearance) {
            time = time.minusDays(
                (swipeable.reappearance() as TimeBasedReappearance).daysBetweenReappearance[0].toLong()
            ).plusSeconds(5)
        }
        // Device-bound cards pass the device so the key gets its device part. Global cards pass
        // none.
        when (swipeable.deviceSpecific()) {
            DeviceSpecific.DEVICE_MODEL_SPECIFIC -> {
                setCardDismissedTime(swipeable, lastDevice, time)
            }
            DeviceSpecific.DEVICE_ID_SPECIFIC -> {
                setCardDismissedTime(swipeable, lastDevice, time)
            }
            DeviceSpecific.NOT_DEVICE_SPECIFIC -> {
                setCardDismissedTime(swipeable, time = time)
            }
        }
    }

    private fun setNumberOfTimesDismissed(
        swipeable: Swipeable,
        selectedDevice: Device? = null,
        number: Number
    ) {
        // The count is stored as a string, which lets the same key also hold the "dont_show" flag.
        sharedPreferences.editAndApply {
            putDismissedCount(swipeable, selectedDevice, number)
        }
    }

    /**
     * Last recorded time the card was dismissed.
     * @return if null, there never was such event
     */
    override fun getCardDismissedTime(
        swipeable: Swipeable,
        lastDevice: Device?
    ): LocalDateTime? {
        // A missing entry reads as an empty string and so returns null below.
        val dismissedTime = sharedPreferences.getString(
            getPrefKey(swipeable.persistanceKey, deviceId(swipeable, lastDevice), R.string.discover_card_dismissed_time),
            ""
        )

        return if (dismissedTime.isNullOrBlank()) {
            null
        } else {
            // Parses the ISO-8601 text that LocalDateTime.toString produced in putDismissedTime.
            LocalDateTime.parse(dismissedTime)
        }
    }

    override fun getIsUndoState(
        swipeable: Swipeable,
        selectedDevice: Device?
    ): Boolean = getUndoDiscoverCard(swipeable, selectedDevice)

    /* number of times this card has been dismissed */
    override fun getNumberOfTimesDismissed(
        swipeable: Swipeable,
        selectedDevice: Device?
    ): Int {
        val reappearance = swipeable.reappearance()
        // Connection-based cards count the entries in the set. A "dont_show" entry added by
        // setCardDismissedForever counts as one more.
        if (reappearance is ConnectionBasedReappearance) {
            return getStringSet(swipeable, selectedDevice).size
        }
        // Other cards parse the count string. A missing entry gives 0, and so does the "dont_show"
        // flag, because it is not a number.
        return sharedPreferences.getString(
            getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_dismissed_count
            ),
            "0"
        )?.toIntOrNull() ?: 0
    }

    override fun getWasCardDismissedForConnection(
        swipeable: Swipeable,
        selectedDevice: Device?
    ): Boolean {
        // True only if the current connection id is already in this card's set.
        return getStringSet(swipeable, selectedDevice).contains(selectedDevice?.infoHandler?.connectionId)
    }

    override fun setCardDismissed(
        discoverCard: DiscoverCard,
        selectedDevice: Device?
    ) {
        // Cards that are not Swipeable have no stored state and are ignored.
        if (discoverCard is Swipeable) {
            val reappearance = discoverCard.reappearance()
            when (reappearance) {
                // Cards without a reappearance rule take the same time-and-count path as
                // time-based cards.
                null -> setCardDismissedTimeForTimeBasedCards(discoverCard, selectedDevice)
                is TimeBasedReappearance -> setCardDismissedTimeForTimeBasedCards(discoverCard, lastDevice = selectedDevice)
                is ConnectionBasedReappearance -> setCardDismissedForConnection(discoverCard, selectedDevice)
            }
        }
    }

    override fun setCardDismissedForever(
        swipeable: Swipeable,
        selectedDevice: Device?
    ) {
        // Cards without a reappearance rule are left unchanged. Connection-based cards add the
        // flag to their set, and time-based cards overwrite the count string with it.
        when (swipeable.reappearance()) {
            is ConnectionBasedReappearance -> sharedPreferences.editAndApply { markConnectionDismissedForever(swipeable, selectedDevice) }
            is TimeBasedReappearance -> sharedPreferences.editAndApply { markTimeBasedDismissedForever(swipeable, selectedDevice) }
        }
    }

    override fun setUndoStateForDiscoverCard(swipeable: Swipeable, selectedDevice: Device?, isUndo: Boolean) {
        sharedPreferences.editAndApply {
            // The undo flag has its own key and is written whatever the reappearance type.
            putUndoState(swipeable, selectedDevice, isUndo)
        }

        // On undo the count is set to numberOfTimesToReappear, or 0 without a reappearance.
        // Connection-based cards keep their set of connection ids under that key instead.
        if (isUndo && swipeable.reappearance() !is ConnectionBasedReappearance) {
            setNumberOfTimesDismissed(
                swipeable,
                selectedDevice,
                swipeable.reappearance()?.numberOfTimesToReappear ?: 0
            )
        }
    }

    override fun wasCardDismissedForever(
        swipeable: Swipeable,
        selectedDevice: Device?
    ): Boolean {
        // Looks for the flag in the form the card's reappearance type stores it. Cards without a
        // rule never count as dismissed forever.
        return when (swipeable.reappearance()) {
            is ConnectionBasedReappearance -> getStringSet(swipeable, selectedDevice).contains(FLAG_TO_NOT_SHOW_CARD_ANYMORE)
            is TimeBasedReappearance -> sharedPreferences.getString(
                getPrefKey(
                    swipeable.persistanceKey,
                    deviceId(swipeable, selectedDevice),
                    R.string.discover_card_dismissed_count
                ),
                null
            ) == FLAG_TO_NOT_SHOW_CARD_ANYMORE
            else -> false
        }
    }

    override fun resetCardAppearance(
        swipeable: Swipeable,
        selectedDevice: Device?
    ) {
        // Removes the time and count entries, which also clears a "dont_show" flag. The undo flag
        // is kept.
        sharedPreferences.editAndApply { clearDismissalForDevice(swipeable, selectedDevice) }
    }

    /**
     * Same reset, but with a device id from the caller instead of one worked out from the card.
     */
    override fun resetCardAppearance(swipeable: Swipeable, deviceId: String?) {
        sharedPreferences.editAndApply {
            clearDismissalForDeviceId(swipeable, deviceId)
        }
    }

    override fun setCardDismissedForever(swipeable: Swipeable, deviceId: String?) {
        sharedPreferences.editAndApply {
            // Writes the flag as a plain string, the time-based form, under the given device id.
            markDismissedForeverForDeviceId(swipeable, deviceId)
        }
    }

    override fun getCardDismissedTime(swipeable: Swipeable, deviceId: String?): LocalDateTime? {
        // Same lookup as the Device overload, using the caller's device id.
        val dismissedTime = sharedPreferences.getString(
            getPrefKey(swipeable.persistanceKey, deviceId, R.string.discover_card_dismissed_time),
            ""
        )

        return if (dismissedTime.isNullOrBlank()) {
            null
        } else {
            LocalDateTime.parse(dismissedTime)
        }
    }

    /**
     * Compares against the same literal as FLAG_TO_NOT_SHOW_CARD_ANYMORE.
     */
    override fun wasCardDismissedForever(swipeable: Swipeable, deviceId: String?): Boolean =
        sharedPreferences.getString(getPrefKey(swipeable.persistanceKey, deviceId, R.string.discover_card_dismissed_count), null) ==
            "dont_show"

    /**
     * Reads only the count string. It does not look at the connection-id set form.
     */
    override fun getNumberOfTimesDismissed(swipeable: Swipeable, deviceId: String?): Int = sharedPreferences.getString(
        getPrefKey(
            swipeable.persistanceKey,
            deviceId,
            R.string.discover_card_dismissed_count
        ),
        "0"
    )?.toIntOrNull() ?: 0

    override fun setCardDismissedTimeForTimeBasedCards(swipeable: Swipeable, deviceId: String, time: LocalDateTime, count: Int) {
        // Writes the time and the count together in a single apply for the given device id.
        sharedPreferences.editAndApply { putDismissedTimeAndCount(swipeable, deviceId, time, count) }
    }

    private fun SharedPreferences.Editor.putDismissedTime(
        swipeable: Swipeable,
        selectedDevice: Device?,
        time: LocalDateTime
    ) =
        putString(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_dismissed_time
            ),
            time.toString()
        )

    private fun SharedPreferences.Editor.putDismissedCount(
        swipeable: Swipeable,
        selectedDevice: Device?,
        number: Number
    ) =
        putString(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_dismissed_count
            ),
            number.toString()
        )

    private fun SharedPreferences.Editor.putUndoState(
        swipeable: Swipeable,
        selectedDevice: Device?,
        isUndo: Boolean
    ) =
        putBoolean(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_undo
            ),
            isUndo
        )

    private fun SharedPreferences.Editor.recordConnectionDismissal(
        swipeable: Swipeable,
        selectedDevice: Device?
    ) {
        // The set is read from the stored preferences, not from this editor's pending changes.
        val set = this@PreferencesCardRepository.getStringSet(swipeable, selectedDevice)
        // Stops recording once the set holds numberOfTimesToReappear ids. With a limit of 3, a
        // fourth distinct connection is not added, and adding a known id again leaves the size
        // unchanged.
        if (set.size < (swipeable.reappearance()?.numberOfTimesToReappear ?: 0)) {
            // selectedDevice must be non-null on this path. The `!!` throws otherwise.
            set.add(selectedDevice!!.infoHandler.connectionId)
            putStringSet(
                this@PreferencesCardRepository.getPrefKey(
                    swipeable.persistanceKey,
                    deviceId(swipeable, selectedDevice),
                    R.string.discover_card_dismissed_count
                ),
                set
            )
        }
    }

    private fun SharedPreferences.Editor.clearDismissalForDevice(
        swipeable: Swipeable,
        selectedDevice: Device?
    ) {
        // The time and count entries are both removed in the same edit.
        remove(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_dismissed_time
            )
        )
        remove(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_dismissed_count
            )
        )
    }

    private fun SharedPreferences.Editor.markTimeBasedDismissedForever(
        swipeable: Swipeable,
        selectedDevice: Device?
    ) =
        putString(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_dismissed_count
            ),
            FLAG_TO_NOT_SHOW_CARD_ANYMORE
        )

    private fun SharedPreferences.Editor.markConnectionDismissedForever(
        swipeable: Swipeable,
        selectedDevice: Device?
    ) {
        val set = this@PreferencesCardRepository.getStringSet(swipeable, selectedDevice)
        // The flag is added alongside the recorded connection ids, so earlier entries stay in the
        // set.
        set.add(FLAG_TO_NOT_SHOW_CARD_ANYMORE)
        putStringSet(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId(swipeable, selectedDevice),
                R.string.discover_card_dismissed_count
            ),
            set
        )
    }

    private fun SharedPreferences.Editor.clearDismissalForDeviceId(swipeable: Swipeable, deviceId: String?) {
        remove(this@PreferencesCardRepository.getPrefKey(swipeable.persistanceKey, deviceId, R.string.discover_card_dismissed_time))
        // Counterpart of clearDismissalForDevice that uses a raw device id.
        remove(this@PreferencesCardRepository.getPrefKey(swipeable.persistanceKey, deviceId, R.string.discover_card_dismissed_count))
    }

    private fun SharedPreferences.Editor.markDismissedForeverForDeviceId(
        swipeable: Swipeable,
        deviceId: String?
    ) {
        putString(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId,
                R.string.discover_card_dismissed_count
            ),
            FLAG_TO_NOT_SHOW_CARD_ANYMORE
        )
    }

    private fun SharedPreferences.Editor.putDismissedTimeAndCount(
        swipeable: Swipeable,
        deviceId: String,
        time: LocalDateTime,
        count: Int
    ) {
        putString(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId,
                R.string.discover_card_dismissed_time
            ),
            time.toString()
        )
        putString(
            this@PreferencesCardRepository.getPrefKey(
                swipeable.persistanceKey,
                deviceId,
                R.string.discover_card_dismissed_count
            ),
            count.toString()
        )
    }

    companion object {
        /**
         * Marker stored in the count entry, as a string or as a set member, meaning the card
         * should not be shown again.
         */
        private const val FLAG_TO_NOT_SHOW_CARD_ANYMORE = "dont_show"
    }
}
