/*
 * Renders the speed-dial phone number as a single-line outlined text field whose font shrinks
 * until the whole number fits. Each composition resets a font-size holder to the theme size. It
 * then measures the text through PhoneNumberLayout, which reads the same holder, cutting the size
 * by ten percent per pass. Edits go upward as plain text, and the field only shows the phoneNumber
 * it was given, so the caller must pass the new value back in.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import unnamed.ah5
import unnamed.hk3
import unnamed.mh6
import unnamed.oh6
import unnamed.ph6
import unnamed.vt9

internal class PhoneNumberField(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val phoneNumber: TextFieldValue,
    private val onPhoneNumberValueChanged: (String) -> Unit,
    private val uiState: SpeedDialNumberUiState
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // The loop and the layout share this one holder, so setting t here starts every
        // composition from the full theme size, not from the last shrunk size.
        val shrunkFontSize = vt9()
        shrunkFontSize.t = SoundPlusTheme.typography.subtitleRegular.fontSize
        val layout = PhoneNumberLayout(phoneNumber, shrunkFontSize)
        var layoutResult = layout()

        // Shrink the font until the number fits the available width minus horizontal padding
        with(LocalDensity.current) {
            // For example, a maxWidth of 360dp at density 2 gives 720 − 64 = 656 available pixels.
            val renderedLength = maxWidth.toPx() -
                2 * 16.dp.toPx()
            while (layoutResult.c() > renderedLength) {
                val reductionFactor = 0.9f
                // Each pass multiplies by 0.9, so 20sp becomes 18sp and then 16.2sp, and the text
                // is measured again at the new size.
                shrunkFontSize.t = shrunkFontSize.t * reductionFactor
                layoutResult = layout()
            }
        }

        val fieldModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
        val keyboardOptions = oh6(
            keyboardType = ph6.b.g(),
            imeAction = ah5.b.b()
        )

        // Keyed on the controller so the lambda is rebuilt when it changes; with no controller,
        // Done does nothing.
        val onDone: KeyboardActionScope.() -> Unit = remember(keyboardController) {
            {
                keyboardController?.hide()
            }
        }

        val keyboardActions = mh6(onDone = onDone)

        val textStyle = SoundPlusTheme.typography.subtitleRegular.copy(
            fontSize = shrunkFontSize.t
        )

        val textColor = SoundPlusTheme.colors.textPrimary
        // The container and every border state are transparent, so only the text and the cursor
        // stand out.
        val inputColours = hk3.a(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = SoundPlusTheme.colors.actionPrimary,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
            unfocusedPlaceholderColor = textColor
        )

        // Only the text is forwarded, so the cursor and selection carried by the edited value are
        // dropped here.
        val onValueChange = remember(onPhoneNumberValueChanged) {
            { value: TextFieldValue ->
                onPhoneNumberValueChanged(value.text)
            }
        }

        OutlinedTextField(
            modifier = fieldModifier,
            value = phoneNumber,
            onValueChange = onValueChange,
            textStyle = textStyle,
            placeholder = { SpeedDialAddNumberLabel(uiState)() },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            colors = inputColours
        )
    }
}
