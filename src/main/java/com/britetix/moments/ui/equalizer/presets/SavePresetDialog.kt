/*
 * Backs a save-preset dialog whose inflated layout binds to this object as its view model.
 * showDialog stores the existing preset names and the save callback. Text edits then update
 * equalizerName and saveEnabled, and saveEnabled in turn switches buttonStyle. onClicked passes
 * the typed name to the callback only while saving is enabled, and every close path goes through
 * destroyDialog.
 */
package com.britetix.moments.ui.equalizer.presets

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.databinding.ViewPresetDialogBinding
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SavePresetDialog(private val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    private var dialog: AlertDialog? = null
    private var reservedNames = listOf<String>()
    /**
     * Does nothing until showDialog replaces it with the caller's callback.
     */
    private var savePreset: (String) -> Unit = { ignorePresetName(it) }
    private fun ignorePresetName(presetName: String) = Unit
    val equalizerName = ObservableField<String>()
    val eqCharacterLimit = 10
    val buttonStyle = ObservableField(ButtonStyle.OUTLINED_DISABLED)
    /**
     * Each change to this flag sets buttonStyle, so the button's look follows enablement without
     * the layout computing it.
     */
    val saveEnabled = ObservableBoolean(false).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                buttonStyle.set(if ((sender as ObservableBoolean).get()) ButtonStyle.SOLID_PRIMARY else ButtonStyle.OUTLINED_DISABLED)
            }
        })
    }

    /**
     * Clearing the reference after dismissing leaves later calls with nothing to dismiss.
     */
    private fun destroyDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun cancelClicked() {
        destroyDialog()
    }

    fun dismiss() {
        destroyDialog()
    }

    fun onClicked() {
        if (saveEnabled.get()) {
            equalizerName.get()?.let { savePreset(it) }
            destroyDialog()
        }
    }

    fun onTextChanged(text: CharSequence) {
        // Returns early when the text matches the stored name, so an unchanged name triggers no
        // update.
        if (text.toString() == equalizerName.get()) return
        equalizerName.set(text.toString())
        val name = equalizerName.get()
        // For example, with reserved names ["Rock"], "Rock" disables save and a blank "  "
        // disables it too, while "rock" enables it because the check is case-sensitive.
        val shouldEnabledSave = !name.isNullOrEmpty() && name.isNotBlank() && !reservedNames.contains(name)
        saveEnabled.set(shouldEnabledSave)
    }

    fun showDialog(context: Context, existingPresetNames: List<String>, savePreset: (String) -> Unit) {
        reservedNames = existingPresetNames
        this.savePreset = savePreset
        val binding = ViewPresetDialogBinding.inflate(LayoutInflater.from(context))
        binding.viewModel = this
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        dialog?.show()
    }

    private fun showKeyboardOnFocus(view: View, hasFocus: Boolean) {
        (view as? EditText)?.let { editText ->
            if (hasFocus) {
                // The wait runs on the injected dispatcher, and post moves the keyboard request
                // onto the view's thread.
                CoroutineScope(dispatcher).launch {
                    // Short wait before requesting the soft keyboard
                    delay(100)
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    editText.post { imm.showSoftInput(editText, 0) }
                }
            }
        }
    }

    val onEqualizerInputFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        showKeyboardOnFocus(view, hasFocus)
    }
}
