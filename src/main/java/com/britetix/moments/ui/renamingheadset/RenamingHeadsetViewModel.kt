/*
 * Backs the rename view. It loads the device's current name when created, limits the typed name to
 * 31 UTF-8 bytes, and sends the new name to the connected device on save. Work runs in coroutines
 * on the given dispatcher, Main by default. Each edit passes through updateTextLimit, which
 * toggles the save button, button style and limit flag together. On a successful save the name is
 * stored in headsetRepo for the last connected headset, and the result reaches the screen through
 * Listener.
 */
package com.britetix.moments.ui.renamingheadset

import android.view.View
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.util.DeviceTypeUtil
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.observables.SmartObservableField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class RenamingHeadsetViewModel(
    lifecycleOwner: LifecycleOwner,
    private val deviceProvider: DeviceProvider,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    personalizeItemRepositoryImpl: PersonalizeItemRepositoryImpl,
    private val listener: Listener,
    private val headsetRepo: HeadsetRepo,
    resourceProvider: ResourceProvider,
    private val imageManager: ImageManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {
    var currentDevicename: String? = ""
    override val bindingLayoutRes: Int = R.layout.view_renaming_headset
    val saveButtonAvailable: ObservableBoolean = ObservableBoolean(true)
    val buttonStyle: ObservableField<ButtonStyle> = ObservableField(ButtonStyle.SOLID_PRIMARY)
    var hintName = ObservableField<String>()
    val textLimitReached = ObservableBoolean(false)
    val errorText = ObservableField<String>()
    val headsetImage = ObservableField<Any?>()
    /**
     * This starts as the byte limit. Once the limit is hit, it is pinned to the current character
     * count, so the input cannot grow further.
     */
    var maxLengthOfText = ObservableInt(MAX_CHARACTER_BYTES)
    var highlightEditText = ObservableBoolean(false)
    var icon = ObservableInt(R.drawable.ic_edit_icon)
    val title = ObservableField<String>()

    /**
     * The lambda hands each value it receives to updateTextLimit, which keeps the save button
     * state in step with the text.
     */
    val headsetName = SmartObservableField<String?> {
        updateTextLimit(it)
    }

    fun onClosedClicked() = listener.closeScreen()

    fun onSaveClicked() {
        // Saving is blocked while the text is at or over the byte limit.
        if (!saveButtonAvailable.get()) return
        // A blank or all-space entry falls back to the hint, which is the product name. For
        // example, "  " trims to "" and the hint is saved instead.
        val currentNameHeadset = headsetName.get()?.trim()
            .let {
                if (it.isNullOrEmpty()) hintName.get() else it
            }
        CoroutineScope(dispatcher).launch {
            // If the hint is also null, nothing is sent and no dialog appears.
            if (currentNameHeadset == null) return@launch
            // This is null when no device is connected or the device has no renaming handler,
            // which leads to the silent null branch.
            val result = deviceProvider
                .connectedDevice
                ?.renamingHandler?.setNewNameHeadset(currentNameHeadset)
            when (result) {
                is Result.Success -> {
                    currentDevicename = currentNameHeadset
                    headsetName.set(currentDevicename)
                    hintName.set(currentDevicename)
                    // The new name is recorded under lastConnectedHeadsetId, the same id used when
                    // marking the personalize item visited in init.
                    headsetRepo.setUserDefinedNameForId(
                        headsetRepo.lastConnectedHeadsetId,
                        currentNameHeadset
                    )
                    listener.showSuccesDialog()
                }
                is Result.Error -> {
                    listener.showErrorDialog()
                }
                null -> {}
            }
        }
    }
    val onHeadsetNameInputFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            onHeadsetNameFocusChange(view, hasFocus)
        }
    fun onSkipClicked() = listener.closeScreen()

    private fun updateTextLimit(s: String?) {
        // The limit counts UTF-8 bytes, not characters, and null counts as 0. For example, 16 "é"
        // take 32 bytes, so the limit trips at 16 characters. A name of exactly 31 bytes also
        // counts as reached and disables save.
        if ((s?.toByteArray(Charsets.UTF_8)?.size ?: 0) >= MAX_CHARACTER_BYTES) {
            s?.let {
                maxLengthOfText.set(it.length)
            }
            textLimitReached.set(true)
            saveButtonAvailable.set(false)
            buttonStyle.set(ButtonStyle.SOLID_BLACK)
        } else {
            maxLengthOfText.set(MAX_CHARACTER_BYTES)
            textLimitReached.set(false)
            saveButtonAvailable.set(true)
            buttonStyle.set(ButtonStyle.SOLID_PRIMARY)
        }
    }

    /**
     * The error text and title are set synchronously. Everything that needs the device runs in the
     * coroutine.
     */
    init {
        errorText.set(resourceProvider.getString(R.string.rename_no_more_text_expl))

        val connectedDevice = deviceProvider.connectedDevice
        title.set(
            if (DeviceTypeUtil.isSpeakerphone(connectedDevice)) {
                resourceProvider.getString(R.string.device_name_speak_title)
            } else {
                resourceProvider.getString(R.string.rename_scr_hdr)
            }
        )
        CoroutineScope(dispatcher).launch {
            personalizeItemRepositoryImpl.setPersonalizeItemVisited(
                headsetRepo.lastConnectedHeadsetId,
                PersonalizeItem.RENAMING.id
            )
            // A failed read or a missing device gives an empty name, so the field starts blank
            // with the product name as hint.
            val currentName = connectedDevice
                ?.renamingHandler
                ?.getHeadsetName()
                ?.successOrNull() ?: ""
            currentDevicename = currentName
            headsetName.set(currentDevicename)
            hintName.set(connectedDevice?.infoHandler?.productName)
            highlightEditText.set(true)
            connectedDevice?.let { device ->
                headsetImage.set(imageManager.request(ProductImageType.BASIC, device))
            }
        }
    }

    /**
     * The edit icon is hidden (resource 0) while the field has focus and holds text, and shown
     * otherwise. Views that are not EditText are ignored.
     */
    private fun onHeadsetNameFocusChange(v: View?, hasFocus: Boolean) {
        (v as? EditText)?.let {
            if (hasFocus && !it.text.isNullOrEmpty()) {
                icon.set(0)
            } else {
                icon.set(R.drawable.ic_edit_icon)
            }
        }
    }

    /**
     * closeScreen, used by the close and skip buttons, comes from the base listener.
     */
    interface Listener : BaseMenuViewModel.Listener {
        fun showErrorDialog()
        fun showSuccesDialog()
    }

    companion object {
        /**
         * This is a byte limit on the UTF-8 encoded name, not a character count.
         */
        const val MAX_CHARACTER_BYTES = 31
    }
}
