/*
 * Turns headset connection, earbud connection and battery updates into observable fields for a
 * data-bound device info layout. The init block subscribes to three streams from the header data
 * provider, and each update goes to a companion function that writes into this model's fields. A
 * connection update stores the current Device, which the single-battery path later reads to pick
 * its icon. The earbud flags set by earbud updates decide whether a single battery shows as SINGLE
 * or COMBINED, so results depend on which update arrived last.
 */
package com.britetix.moments.ui.home.momentspage.devicetinfo

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.battery.ExtraUnit
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.util.DeviceTypeUtil
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Every coroutine here is launched on the injected dispatcher, which defaults to the main thread,
 * so the observable fields are written from that dispatcher.
 */
class DeviceInfoViewModel(
    lifecycleOwner: LifecycleOwner,
    dataProvider: HeaderDataProvider,
    private val headsetRepo: HeadsetRepo,
    private val imageManager: ImageManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_device_info
    /**
     * Stays null until the first DeviceConnected state and is not cleared on disconnect, so
     * onStart and the battery icon logic keep using the last connected device.
     */
    private var device: Device? = null

    val featureSupported = ObservableBoolean(true)
    val headsetConnected = ObservableBoolean()
    val headsetName = ObservableField<String>()
    val headsetImage = ObservableField<Any>()
    /**
     * Starts as UNKNOWN and returns to it on disconnect or a null battery state.
     */
    val batteryIndication = ObservableField(BatteryConnectionIndication.UNKNOWN)
    val showCaseBatteryStatus = ObservableBoolean(false)
    val leftEarbudConnected = ObservableBoolean(false)
    val leftBatteryLevel = ObservableInt()
    val leftBatteryLevelText = ObservableField<String>()
    val rightEarbudConnected = ObservableBoolean(false)
    val rightBatteryLevel = ObservableInt()
    val rightBatteryLevelText = ObservableField<String>()
    val caseInformationValid = ObservableBoolean(false)
    val caseBatteryLevel = ObservableInt()
    val caseBatteryLevelText = ObservableField<String>()
    val singleBatteryLevel = ObservableInt()
    val singleBatteryLevelText = ObservableField<String>()
    val singleBatteryIcon = ObservableField<Drawable>()

    init {
        dataProvider.advancedDeviceConnectionState observe {
            updateHeadsetConnectionState(this, it)
        }
        dataProvider.deviceBatteryState observe {
            updateBatteryState(this, it)
        }
        dataProvider.earbudConnectionState observe {
            updateEarbudConnectionState(this, it)
        }
    }

    private fun getLastConnectedHeadsetName() = headsetRepo.lastConnectedHeadsetId.let {
        headsetRepo.getNameById(it)
    }

    /**
     * Marks the headset connected and loads its name and image in the background. Only non true
     * wireless headsets have their earbud flags cleared here; for true wireless ones the flags
     * come from earbud connection updates.
     */
    private fun onHeadsetConnected(device: Device) {
        this.device = device
        headsetConnected.set(true)

        // Each connection starts a new scope that nothing cancels, so two quick connections can
        // finish in either order and the later one to complete sets the shown name and image.
        CoroutineScope(dispatcher).launch {
            val renamingHandler = device.renamingHandler
            // The name from the renaming handler wins; when that call does not succeed, the
            // device's user defined name is shown instead.
            headsetName.set(
                renamingHandler.getHeadsetName().successOrNull()
                    ?: device.infoHandler.userDefinedName
            )
            headsetImage.set(
                imageManager.request(
                    ProductImageType.BASIC,
                    device
                )
            )
        }

        // Headsets that are not true wireless have no separate earbuds
        if (!device.infoHandler.headsetData.isTrueWireless) {
            leftEarbudConnected.set(false)
            rightEarbudConnected.set(false)
        }
    }

    /**
     * Resets only the indication and the connection flags; battery levels, texts, name and image
     * keep their last values.
     */
    private fun onHeadsetDisconnected() {
        batteryIndication.set(BatteryConnectionIndication.UNKNOWN)
        headsetConnected.set(false)
        leftEarbudConnected.set(false)
        rightEarbudConnected.set(false)
    }


    /**
     * Each time the screen starts, the name is read again from the stored device, so a rename made
     * elsewhere shows up. With no device, or a failed read, the current name is kept.
     */
    override fun onStart() {
        super.onStart()
        CoroutineScope(dispatcher).launch {
            val currentDevice = device
            val renamingHandler = currentDevice?.renamingHandler
            if (currentDevice == null || renamingHandler == null) {
                headsetName.set(headsetName.get())
            } else {
                headsetName.set(renamingHandler.getHeadsetName().successOrNull() ?: headsetName.get())
            }
        }
    }

    /**
     * SINGLE is one battery with no earbud flagged; COMBINED is one value for a headset with
     * earbuds; DUAL gives separate left and right levels.
     */
    enum class BatteryConnectionIndication {
        UNKNOWN,
        SINGLE,
        COMBINED,
        DUAL
    }

    companion object {

        @Suppress("ComplexCondition")
        private fun updateEarbudConnectionState(
            model: DeviceInfoViewModel,
            state: EarbudConnectionState?
        ) {
            // All three connected states use the same rule: COMBINED when both stored earbud
            // levels are 0 or below, such as before any dual battery update, otherwise DUAL. For
            // example left 0 and right 55 gives DUAL. Any other state, null included, changes
            // nothing.
            if (state == EarbudConnectionState.OnlyLeftEarbudConnected) {
                model.batteryIndication.set(
                    if (model.rightBatteryLevel.get() <= 0 && model.leftBatteryLevel.get() <= 0)
                        BatteryConnectionIndication.COMBINED
                    else
                        BatteryConnectionIndication.DUAL
                )
                model.leftEarbudConnected.set(true)
                model.rightEarbudConnected.set(false)
            } else if (state == EarbudConnectionState.OnlyRightEarbudConnected) {
                model.batteryIndication.set(
                    if (model.rightBatteryLevel.get() <= 0 && model.leftBatteryLevel.get() <= 0)
                        BatteryConnectionIndication.COMBINED
                    else
                        BatteryConnectionIndication.DUAL
                )
                model.leftEarbudConnected.set(false)
                model.rightEarbudConnected.set(true)
            } else if (state == EarbudConnectionState.BothEarbudsConnected) {
                model.batteryIndication.set(
                    if (model.rightBatteryLevel.get() <= 0 && model.leftBatteryLevel.get() <= 0)
                        BatteryConnectionIndication.COMBINED
                    else
                        BatteryConnectionIndication.DUAL
                )
                model.leftEarbudConnected.set(true)
                model.rightEarbudConnected.set(true)
            }
        }

        private fun updateHeadsetConnectionState(
            model: DeviceInfoViewModel,
            state: AdvancedConnectionState?
        ) = model.apply {
            // Set here from the state, then set again by the connect or disconnect helper below.
            headsetConnected.set(state is AdvancedConnectionState.DeviceConnected)

            if (state is AdvancedConnectionState.DeviceConnected) {
                onHeadsetConnected(state.device)
            } else {
                onHeadsetDisconnected()
            }
        }

        @Suppress("ComplexMethod")
        private fun updateBatteryState(
            model: DeviceInfoViewModel,
            state: BatteryState?
        ) = model.run {
            when (state) {
                is BatteryState.DualBatteryState -> {
                    // Only the first charge box among the extra units counts as the case; with
                    // none, the case status is hidden.
                    val caseBattery = state.extraUnits
                        .firstOrNull { it is ExtraUnit.ChargeBox } as? ExtraUnit.ChargeBox
                    this.batteryIndication.set(BatteryConnectionIndication.DUAL)
                    showCaseBatteryStatus.set(caseBattery != null)
                    // The case is shown but marked invalid when its level is 0, so a reported
                    // empty case is not read as valid.
                    caseInformationValid.set(caseBattery != null && caseBattery.level > 0)

                    leftBatteryLevel.set(state.levelLeft)
                    leftBatteryLevelText.set("${state.levelLeft}%")

                    rightBatteryLevel.set(state.levelRight)
                    rightBatteryLevelText.set("${state.levelRight}%")

                    caseBatteryLevel.set(caseBattery?.level ?: 0)
                    // A case at 40 gives "40%"; with no case the text is "-%" while the level
                    // above is 0.
                    caseBatteryLevelText.set("${caseBattery?.level ?: "-"}%")
                }
                is BatteryState.SingleBatteryState -> {
                    val caseBattery = state.extraUnits
                        .firstOrNull { it is ExtraUnit.ChargeBox } as? ExtraUnit.ChargeBox
                    // Uses the earbud flags last set by earbud or connection updates: with neither
                    // earbud flagged the battery reads SINGLE, with either flagged it reads
                    // COMBINED.
                    this.batteryIndication.set(
                        if (!leftEarbudConnected.get() && !rightEarbudConnected.get())
                            BatteryConnectionIndication.SINGLE
                        else
                            BatteryConnectionIndication.COMBINED
                    )
                    showCaseBatteryStatus.set(caseBattery != null)
                    caseInformationValid.set(caseBattery != null && caseBattery.level > 0)

                    singleBatteryLevel.set(state.level)
                    singleBatteryLevelText.set("${state.level}%")

                    caseBatteryLevel.set(caseBattery?.level ?: 0)
                    caseBatteryLevelText.set("${caseBattery?.level ?: "-"}%")

                    // The icon is chosen only once a device has been stored; before that it keeps
                    // its previous value. Speakerphones get their own battery icon.
                    device?.let { device ->
                        val isSpeakerphone = DeviceTypeUtil.isSpeakerphone(device)
                        singleBatteryIcon.set(
                            if (isSpeakerphone)
                                getDrawable(R.drawable.ic_battery_speaker_icon)
                            else
                                getDrawable(R.drawable.ic_headset_icon_battery_single_output_24dp)
                        )
                    }
                }
                // A null state zeroes the numeric levels and hides the case, but the level texts
                // and single battery icon keep their last values.
                null -> {
                    this.batteryIndication.set(BatteryConnectionIndication.UNKNOWN)
                    showCaseBatteryStatus.set(false)
                    caseInformationValid.set(false)
                    singleBatteryLevel.set(0)
                    leftBatteryLevel.set(0)
                    rightBatteryLevel.set(0)
                    caseBatteryLevel.set(0)
                }
            }
        }
    }
}
