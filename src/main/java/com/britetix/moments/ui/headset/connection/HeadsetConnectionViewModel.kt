/*
 * Turns device connection, battery and earbud updates from a header data provider into observable
 * fields that a data-bound header layout reads. Each of the three observers registered at
 * construction feeds one apply method. Those methods share batteryIndication, the earbud flags and
 * the level fields, so the indication shown depends on which update arrived last and what the
 * others left behind. A connected device is stored, and its name and image load on a coroutine,
 * while any other connection state resets the indication and the earbud flags.
 */
package com.britetix.moments.ui.headset.connection

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.battery.ExtraUnit
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.ui.headset.connection.HeadsetConnectionViewModel.BatteryConnectionIndication.COMBINED
import com.britetix.moments.ui.headset.connection.HeadsetConnectionViewModel.BatteryConnectionIndication.DUAL
import com.britetix.moments.ui.headset.connection.HeadsetConnectionViewModel.BatteryConnectionIndication.SINGLE
import com.britetix.moments.ui.headset.connection.HeadsetConnectionViewModel.BatteryConnectionIndication.UNKNOWN
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.util.DeviceTypeUtil
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.Main, so the name and image writes in
 * applyAdvancedConnectionState run there unless a caller passes another dispatcher.
 */
class HeadsetConnectionViewModel(
    lifecycleOwner: LifecycleOwner,
    dataProvider: HeaderDataProvider,
    private val imageManager: ImageManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : LifecycleViewModel(
    lifecycleOwner,
),
    Resourcable {

    /**
     * SINGLE means a single battery state with no earbud flagged. COMBINED means a single battery
     * state with an earbud flagged, or an earbud update while both earbud levels are 0 or below.
     * DUAL means a dual battery state, or an earbud update with a positive earbud level.
     */
    enum class BatteryConnectionIndication {
        UNKNOWN,
        SINGLE,
        COMBINED,
        DUAL,
    }
    override val resourceId = R.id.devicePageHeadsetConnection

    override val bindingLayoutRes = R.layout.view_headset_connection_and_battery
    val batteryIndication = ObservableField(UNKNOWN)

    // Headset image & user defined name
    val headsetImage = ObservableField<Any>()
    val headsetUserDefineName = SmartObservableField<String>()

    // headset battery level info
    val showCaseBatteryStatus = ObservableBoolean(false)

    // Dual earbud battery
    val leftEarbudConnected = ObservableBoolean(false)
    val leftBatteryLevel = ObservableInt()
    val leftBatteryLevelText = ObservableField<String>()
    val rightEarbudConnected = ObservableBoolean(false)
    val rightBatteryLevel = ObservableInt()
    val rightBatteryLevelText = ObservableField<String>()
    val caseInformationValid = ObservableBoolean(false)

    // CaseBattery
    val caseBatteryLevel = ObservableInt()
    val caseBatteryLevelText = ObservableField<String>()

    // Single battery level
    val singleBatteryLevel = ObservableInt()
    val singleBatteryLevelText = ObservableField<String>()
    val singleBatteryIcon = ObservableField<Drawable>()

    /**
     * Set only on DeviceConnected and never cleared; applyBatteryState reads it to choose the
     * single battery icon.
     */
    private var device: Device? = null

    /**
     * Each observer routes one provider stream into its apply method; the streams share fields, so
     * their arrival order changes batteryIndication.
     */
    init {
        dataProvider.apply {
            observe(advancedDeviceConnectionState) { state ->
                applyAdvancedConnectionState(state)
            }

            observe(deviceBatteryState) { batteryState ->
                applyBatteryState(batteryState)
            }

            observe(earbudConnectionState) { earbudConnectionState ->
                applyEarbudConnectionState(earbudConnectionState)
            }
        }
    }

    private fun applyBatteryState(batteryState: BatteryState?) {
        when (batteryState) {
            is BatteryState.SingleBatteryState -> {
                // Takes the first ChargeBox among the extra units; it is null when there is none,
                // which hides the case status.
                val caseBattery = batteryState.extraUnits.filterIsInstance(ExtraUnit.ChargeBox::class.java).firstOrNull()
                batteryIndication.set(
                    if (leftEarbudConnected.get() || rightEarbudConnected.get()) {
                        COMBINED
                    } else {
                        SINGLE
                    },
                )
                showCaseBatteryStatus.set(caseBattery != null)
                // A case at level 0 is shown but marked invalid: showCaseBatteryStatus is true and
                // caseInformationValid is false.
                caseInformationValid.set(caseBattery != null && caseBattery.level > 0)
                singleBatteryLevel.set(batteryState.level)
                singleBatteryLevelText.set("${batteryState.level}%")
                caseBatteryLevel.set(caseBattery?.level ?: 0)
                // With no case this yields "-%"; a case at 40 yields "40%", while caseBatteryLevel
                // falls back to 0.
                caseBatteryLevelText.set("${caseBattery?.level ?: "-"}%")
                // The icon is chosen only once a device has connected; until then
                // singleBatteryIcon keeps its previous value.
                device?.let {
                    if (DeviceTypeUtil.isSpeakerphone(it)) {
                        singleBatteryIcon.set(getDrawable(R.drawable.ic_battery_speaker_icon))
                    } else {
                        singleBatteryIcon.set(getDrawable(R.drawable.ic_headset_icon_battery_single_output_24dp))
                    }
                }
            }
            is BatteryState.DualBatteryState -> {
                val caseBattery = batteryState.extraUnits.filterIsInstance(ExtraUnit.ChargeBox::class.java).firstOrNull()

                // DUAL is set whatever the earbud flags are, unlike the single branch.
                batteryIndication.set(BatteryConnectionIndication.DUAL)
                showCaseBatteryStatus.set(caseBattery != null)
                caseInformationValid.set(caseBattery != null && caseBattery.level > 0)

                // These stored levels are what applyEarbudConnectionState later tests to choose
                // between COMBINED and DUAL.
                leftBatteryLevel.set(batteryState.levelLeft)
                leftBatteryLevelText.set("${batteryState.levelLeft}%")
                rightBatteryLevel.set(batteryState.levelRight)
                rightBatteryLevelText.set("${batteryState.levelRight}%")

                caseBatteryLevel.set(caseBattery?.level ?: 0)
                caseBatteryLevelText.set("${caseBattery?.level ?: "-"}%")
            }
            // Levels are zeroed so that later earbud updates pick COMBINED; text fields and the
            // icon are not touched here and keep their last values.
            null -> {
                // No device battery state
                batteryIndication.set(UNKNOWN)
                showCaseBatteryStatus.set(false)
                caseInformationValid.set(false)

                singleBatteryLevel.set(0)

                leftBatteryLevel.set(0)
                rightBatteryLevel.set(0)
                caseBatteryLevel.set(0)
            }
        }
    }

    /**
     * Sets the earbud flags that applyBatteryState reads for single battery states, and re-chooses
     * the indication from the last stored earbud levels.
     */
    private fun applyEarbudConnectionState(earbudConnectionState: EarbudConnectionState?) {
        when (earbudConnectionState) {
            EarbudConnectionState.OnlyLeftEarbudConnected -> {
                batteryIndication.set(
                    if (rightBatteryLevel.get() <= 0 && leftBatteryLevel.get() <= 0) {
                        COMBINED
                    } else {
                        DUAL
                    },
                )
                leftEarbudConnected.set(true)
                rightEarbudConnected.set(false)
            }
            EarbudConnectionState.OnlyRightEarbudConnected -> {
                batteryIndication.set(
                    if (rightBatteryLevel.get() <= 0 && leftBatteryLevel.get() <= 0) {
                        COMBINED
                    } else {
                        DUAL
                    },
                )
                leftEarbudConnected.set(false)
                rightEarbudConnected.set(true)
            }

            EarbudConnectionState.BothEarbudsConnected -> {
                batteryIndication.set(
                    if (rightBatteryLevel.get() <= 0 && leftBatteryLevel.get() <= 0) {
                        COMBINED
                    } else {
                        DUAL
                    },
                )
                leftEarbudConnected.set(true)
                rightEarbudConnected.set(true)
            }
            else -> {
                leftEarbudConnected.set(false)
                rightEarbudConnected.set(false)
            }
        }
    }

    /**
     * Only DeviceConnected stores a device and loads its name and image; every other state clears
     * the indication and the earbud flags.
     */
    private fun applyAdvancedConnectionState(advancedConnectionState: AdvancedConnectionState) {
        when (advancedConnectionState) {
            is AdvancedConnectionState.DeviceConnected -> {
                val connectedDevice = advancedConnectionState.device
                // launch does not wait, so device is assigned without waiting for the name and
                // image to load.
                CoroutineScope(dispatcher).launch {
                    // Uses the name from the renaming handler when that call succeeds, and falls
                    // back to infoHandler.userDefinedName otherwise.
                    headsetUserDefineName.set(connectedDevice.renamingHandler.getHeadsetName().successOrNull() ?: connectedDevice.infoHandler.userDefinedName)
                    // The result goes into an ObservableField of Any, so the layout receives
                    // whatever type imageManager.request returns.
                    headsetImage.set(imageManager.request(ProductImageType.BASIC, connectedDevice))
                }
                device = connectedDevice
            }
            else -> {
                // Levels, texts and the stored device are left unchanged here, so the next battery
                // or earbud update starts from the old values.
                batteryIndication.set(UNKNOWN)
                leftEarbudConnected.set(false)
                rightEarbudConnected.set(false)
            }
        }
    }
}
