/*
 * Backs the technical-info screen for the connected device. At construction it reads the
 * component's technical info once to build the firmware texts, names, serial numbers and SKU, and
 * exposes them for data binding. Between onStart and onStop it listens to two sources. The
 * component's regulatory callback rebuilds the regulatory row and may open the document screen.
 * The shared firmware-update LiveData toggles the outdated-firmware flag. onStop must undo both,
 * because the LiveData observer is registered with observeForever and stays attached until it is
 * removed.
 */
package com.britetix.moments.ui.technicalinfo

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.technicalInfoFirmwareStatusId
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.util.children
import com.britetix.moments.ui.util.getResId
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.ResourceType
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import androidx.lifecycle.Observer

class TechnicalInfoViewModel(
    private val deviceProvider: DeviceProvider,
    private val component: TechnicalInfoComponent,
    private val openRegulatoryInfoScreen: (String) -> Unit,
    private val listener: Listener,
) : BaseViewModel() {

    /**
     * The dev-build suffix is decided once, when the view model is created.
     */
    val appVersion = "5.22.0.0.11632.985318146 (522011632)" + if (AppInfo.isDevBuild()) " - production.debug" else ""
    override val bindingLayoutRes = R.layout.view_technical_info

    /**
     * True whenever the firmware-update flow reports any status other than NothingHappening, and
     * false until its first emission after onStart.
     */
    val outDatedFirmware = ObservableBoolean(false)
    val britetixSoundPlusVersionText = ObservableField(appVersion)

    val showSku = ObservableBoolean(false)
    private val fwuStateFlowLiveData = FWUStateFlow.getFwuStateFlowLiveData()

    /**
     * Empty until the component's first regulatory callback after onStart, then replaced by a
     * fresh GenericItemViewModel on every callback.
     */
    @SuppressLint
    val regulatoryItemViewModel = SmartObservableField<Any>()

    val itemBinding =
        ItemBinding.of<GenericItemViewModel>(
            4,
            R.layout.item_generic_barless,
        )

    val productId: String
    /**
     * Both firmware texts format fwVersion with the same language suffixes; they differ only in
     * the string resource used.
     */
    var outDatedFirmwareText: String
    val upToDataFirmwareText: String
    val headsetName: String
    val customName: String
    var textForSerialNumber = ObservableField<Any>()

    /**
     * These are set only in init; leftSerialNumber stays null unless the device reports both left
     * and right numbers.
     */
    var rightSerialNumber: String? = null
    var leftSerialNumber: String? = null
    var cradleSerialNumber: String? = null
    var sku: String? = null

    init {
        component.technicalInfo.apply {
            // productId must be assigned before the returnLanguageOrEmpty calls below, which take
            // it as an argument.
            productId = pid
            outDatedFirmwareText =
                getString(
                    R.string.device_details_info,
                    fwVersion,
                    returnLanguageOrEmpty(component, LanguageInfoType.LANGUAGE_CODE, productId),
                    returnLanguageOrEmpty(component, LanguageInfoType.LANGUAGE_NAME, productId),
                )
            val firmwareStatusId = deviceProvider.connectedDevice?.definition?.technicalInfoFirmwareStatusId
            // If the device definition gives no firmware status id, or the id resolves to no
            // string resource, the generic up-to-date string is used.
            val stringId = getResId(firmwareStatusId, ResourceType.String) ?: R.string.up_to_date_firmware_info
            upToDataFirmwareText =
                getString(
                    stringId,
                    fwVersion,
                    returnLanguageOrEmpty(component, LanguageInfoType.LANGUAGE_CODE, productId),
                    returnLanguageOrEmpty(component, LanguageInfoType.LANGUAGE_NAME, productId),
                )
            // The labelled this is needed because the apply receiver has properties with the same
            // names, which would otherwise shadow the view model's.
            this@TechnicalInfoViewModel.headsetName = this.headsetName
            // An empty custom name falls back to the headset name.
            this@TechnicalInfoViewModel.customName = if (this.customName.isNotEmpty()) this.customName else headsetName

            // With both earbud numbers, the label names the right serial number; otherwise only
            // rightSerialNumber is copied and a single generic label is shown.
            if (hasLeftAndRightSerialNumbers()) {
                this@TechnicalInfoViewModel.leftSerialNumber = this.leftSerialNumber
                this@TechnicalInfoViewModel.rightSerialNumber = this.rightSerialNumber
                textForSerialNumber.set(SingleStringWrapper(R.string.support_right_serial_nr))
            } else {
                this@TechnicalInfoViewModel.rightSerialNumber = this.rightSerialNumber
                textForSerialNumber.set(SingleStringWrapper(R.string.v_support_erial_nr))
            }

            // A missing cradle number or a blank SKU leaves the field null, so the layout only has
            // to test for null.
            if (cradleSerialNumber != null) {
                this@TechnicalInfoViewModel.cradleSerialNumber = this.cradleSerialNumber
            }
            if (sku.isNotBlank()) {
                this@TechnicalInfoViewModel.sku = this.sku
            }
        }
    }

    private fun returnLanguageOrEmpty(
        info: TechnicalInfoComponent,
        type: LanguageInfoType,
        pId: String,
    ): String {
        // Both suffixes are empty when the device supports hiding language info or reports no
        // language code; for example, code "en" gives " (en)".
        return if (!info.technicalInfo.isHideLanguageInfoSupported && info.technicalInfo.languageCode.isNotEmpty()) {
            when (type) {
                LanguageInfoType.LANGUAGE_CODE -> " (" + info.technicalInfo.languageCode + ")"
                LanguageInfoType.LANGUAGE_NAME -> " (" + info.technicalInfo.languageName + ")"
            }
        } else {
            ""
        }
    }

    private fun onRegulatoryInfoChanged(
        isAvailable: Boolean,
        isDownloading: Boolean,
        filePath: String?,
    ) {
        // Clicking the row only asks the component to download; the screen opens later, when a
        // callback arrives with a non-null filePath.
        regulatoryItemViewModel.set(
            GenericItemViewModel(
                text = getString(R.string.regulatory_information),
                enabled = isAvailable,
                loading = isDownloading,
                onItemClicked = {
                    component.downloadRegulatoryInfo()
                },
            ),
        )

        // Every callback that carries a path opens the screen, so a repeated path opens it again.
        filePath?.let {
            openRegulatoryInfoScreen(filePath)
        }
    }

    /**
     * Kept in a field so that onStop passes the same instance to removeObserver.
     */
    private val fwuStateFlowObserver = Observer<FWUStatus> { status ->
        onFirmwareStatusChanged(status)
    }

    private fun onFirmwareStatusChanged(status: FWUStatus) {
        log("FWU TechnicalInfoViewModel state: $status")
        outDatedFirmware.set(status != FWUStatus.NothingHappening)
    }

    fun infoLongClicked(view: View): Boolean {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
            // A view that is not a ViewGroup, or has no TextView children, produces an empty clip;
            // each TextView's text becomes one line.
            val clipboardValue = (view as? ViewGroup)?.children()
                ?.mapNotNull { (it as? TextView)?.text }
                ?.joinToString(separator = "\n") ?: ""

            val clip = ClipData.newPlainText(getString(R.string.device_technical_info), clipboardValue)
            clipboard.setPrimaryClip(clip)
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // The framework's "text copied" string is looked up by name at runtime, and the app's
            // own string is used when it cannot be found.
            @StringRes val primaryTextCopyId =
                view.resources.getIdentifier("text_copied", "string", "android")
                    .takeIf { it != 0 } // 0 when the system string is not available
                    ?: R.string.device_details_info

            Toast
                .makeText(view.context, getString(primaryTextCopyId), Toast.LENGTH_LONG)
                .show()
            // Returns true once the text is copied; false is returned only when no
            // ClipboardManager is available.
            return true
        }
        return false
    }

    fun onBackClicked() {
        listener.closeScreen()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing on every start and unsubscribing on every stop keeps at most one
        // registration active while the screen is visible.
        component.subscribeToChanges(onRegulatoryInfoChanged = this::onRegulatoryInfoChanged)
        fwuStateFlowLiveData.observeForever(fwuStateFlowObserver)
    }

    override fun onStop() {
        super.onStop()
        component.unsubscribeFromChanges()
        fwuStateFlowLiveData.removeObserver(fwuStateFlowObserver)
    }

    private enum class LanguageInfoType {
        LANGUAGE_NAME, LANGUAGE_CODE
    }

    interface Listener {
        fun closeScreen()
    }
}
