/*
 * Feeds the bottom sheet shown for a locked My Controls button. setType fills the observable
 * title, text, icon and button fields for a MyControlsLockType and remembers that type.
 * onButtonClicked hands the remembered type back to the Listener, so the caller decides what the
 * button does.
 */
package com.britetix.moments.ui.mycontrols

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import androidx.lifecycle.LifecycleOwner

class MyControlsLockedBottomSheetViewModel(
    lifecycleOwner: LifecycleOwner,
    val listener: Listener,
    val resourceProvider: ResourceProvider
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_my_controls_locked_bottom_sheet
    val sheetTitle = ObservableField<String>()
    val infoTitle = ObservableField<String>()
    val showButton = ObservableBoolean()
    val buttonText = ObservableField<String>()
    val icon = ObservableField<Int>()

    /**
     * Starts as NONE and changes only through setType; onButtonClicked reports whatever value it
     * last held.
     */
    private var lockType: MyControlsLockType = MyControlsLockType.NONE

    /**
     * Declared as a fun interface, so a lambda can serve as the listener.
     */
    fun interface Listener {
        fun onBottomSheetButtonClicked(lockedButton: MyControlsLockType)
    }

    fun setType(type: MyControlsLockType) {
        lockType = type
        // The lock icon and the change-voice-assistant label are defaults that every call resets;
        // only the Teams branch replaces them.
        icon.set(R.drawable.ic_lock_circle_icon)
        buttonText.set(resourceProvider.getString(R.string.mc_change_va))
        when (type) {
            MyControlsLockType.GOOGLE_BISTO_HOLD_BUTTON -> {
                sheetTitle.set(resourceProvider.getString(R.string.mc_bisto_lock_sheet_hdr))
                infoTitle.set(resourceProvider.getString(R.string.mc_bisto_lock_sheet_txt))
                showButton.set(true)
            }
            MyControlsLockType.GOOGLE_BISTO_SINGLE_TAP -> {
                sheetTitle.set(resourceProvider.getString(R.string.mc_bisto_lock_sheet_hdr))
                infoTitle.set(resourceProvider.getString(R.string.mc_bisto_single_press_lock_sheet_txt))
                showButton.set(true)
            }

            // Both Teams lock types share one sheet, with the Teams icon and a learn more label on
            // the button.
            MyControlsLockType.MICROSOFT_TEAMS_MS,
            MyControlsLockType.MICROSOFT_TEAMS_UC -> {
                sheetTitle.set(resourceProvider.getString(R.string.mc_ms_controls_sheet_hdr))
                infoTitle.set(resourceProvider.getString(R.string.mc_ms_lock_sheet_txt))
                icon.set(R.drawable.ic_microsoft_teams_circle_icon)
                buttonText.set(resourceProvider.getString(R.string.common_learn_more))
                showButton.set(true)
            }

            MyControlsLockType.VOICE_ASSISTANT_HOLD_BUTTON -> {
                sheetTitle.set(resourceProvider.getString(R.string.mc_lock_sheet_hdr))
                infoTitle.set(resourceProvider.getString(R.string.mc_va_lock_sheet_txt))
                // The voice assistant lock is the only branch that hides the button.
                showButton.set(false)
            }

            MyControlsLockType.SPOTIFY_TAP -> {
                sheetTitle.set(resourceProvider.getString(R.string.mc_spotify_lock_sheet_hdr))
                infoTitle.set(resourceProvider.getString(R.string.mc_spotify_lock_sheet_txt))
                showButton.set(true)
            }

            // NONE sets no title, text or button visibility, so those fields keep whatever an
            // earlier setType left. Only the icon and button text are reset above.
            MyControlsLockType.NONE -> {}
        }
    }

    fun onButtonClicked() {
        listener.onBottomSheetButtonClicked(lockType)
    }
}
