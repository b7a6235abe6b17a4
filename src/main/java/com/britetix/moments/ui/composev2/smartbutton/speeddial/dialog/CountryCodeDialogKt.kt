/*
 * Shows a modal list of country dialing codes from the UI state and reports the tapped entry's
 * index back to the caller. CountryCodeDialog places a lazily built list inside a padded white
 * surface within a Dialog, and CountryCodeElement draws each entry as a full-width button. Closing
 * the dialog is left to the caller through onDismiss, because a selection here only calls
 * onSelect.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.smartbutton.speeddial.CountryAndCode
import com.britetix.moments.ui.composev2.smartbutton.speeddial.SpeedDialNumberUiState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog

@Composable
@Suppress("MagicNumber")
fun CountryCodeDialog(
    state: SpeedDialNumberUiState,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // The Dialog calls onDismiss when the user asks to dismiss it, such as with a back press or a
    // tap outside.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 45.dp)
                .fillMaxSize(),
            shape = RoundedCornerShape(4.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier.padding(0.dp)
            ) {
                LazyColumn {
                    // Each item carries its own index, so onSelect receives the index paired with
                    // it in the state, not its position in this list.
                    items(state.countryAndCodeWithIndexForDialog) {
                        CountryCodeElement(it.index, it.data, onSelect)
                    }
                }
            }
        }
    }
}

@Composable
@Suppress("MagicNumber")
fun CountryCodeElement(index: Int, code: CountryAndCode, onSelect: (Int) -> Unit) {
    Button(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        onClick = { onSelect(index) }
    ) {
        // The label is "+", the phone code, a space and the country name, so code 44 with name
        // "United Kingdom" reads "+44 United Kingdom". A long label is cut to one line with an
        // ellipsis.
        Text(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            text = "+${code.phoneCode} ${code.countryName}",
            color = Color.Black,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SoundPlusTheme.typography.body
        )
    }
}
