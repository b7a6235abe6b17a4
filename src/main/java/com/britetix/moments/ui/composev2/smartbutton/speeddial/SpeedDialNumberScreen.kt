/*
 * Shows a screen for entering and saving a speed dial phone number, with a country code picker, a
 * warning banner and error dialogs. A stateful wrapper collects the view model's UI and event
 * state and binds the view model's methods to callbacks. A stateless overload renders from those
 * values alone. Several flags are acted on directly during composition: country detection, haptic
 * feedback and navigate-up. These side effects repeat on every recomposition until the view model
 * changes the flag, so each callback must lead to that flag being cleared. The remaining functions
 * hold the layout, the warning text and fake data for previews.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import android.annotation.SuppressLint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.britetix.moments.ui.composev2.base.BaseViewModelEventState
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialog
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import com.britetix.moments.ui.composev2.smartbutton.speeddial.dialog.CountryCodeDialog
import com.britetix.moments.util.DetectCountryUtil

/**
 * Bridges the view model to the stateless screen, adding device vibration and resetting the
 * navigate-up flag after each close.
 */
@Composable
fun SpeedDialNumberScreen(
    model: SpeedDialNumberViewModel,
    onCloseScreen: (String) -> Unit,
    vibrator: Vibrator
) {
    // Both flows are read with collectAsState, so any new emission recomposes the whole screen
    // with fresh values.
    val state = model.uiState.collectAsState().value
    val baseViewModelEventState = model.baseViewModelEventState.collectAsState().value
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Runs on every recomposition of this wrapper, passing the current Lifecycle to the view
    // model's observeLifecycle extension.
    model.observeLifecycle(lifecycleOwner)

    SpeedDialNumberScreen(
        state = state,
        baseViewModelEventState = baseViewModelEventState,
        onCloseScreen = {
            onCloseScreen(it)
            model.updateNavigateUpAfterSaveUIState(false)
        },
        onDismissDialog = {
            model.updateDialogUIState(SpeedDialNumberUiState.DialogStatus.NONE)
        },
        onPhoneNumberValueChanged = model::onPhoneNumberValueChanged,
        onCountryCodeButtonClicked = model::onCountryCodeButtonClicked,
        onCountryCodeSelected = model::onCountryCodeSelected,
        onSaveClicked = model::onSaveClicked,
        onDefaultCountryCodeDetected = model::onDefaultCountryCodeDetected,
        onHapticFeedback = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Vibrates once for 500 ms at the default amplitude, then tells the model the
                // feedback has played through onHapticDone.
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        500L,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                // Before API 26 only the duration overload exists, so the deprecated call gives
                // the same 500 ms pulse.
                @Suppress("DEPRECATION")
                vibrator.vibrate(
                    500L
                )
            }
            model.onHapticDone()
        }
    )
}

/**
 * Pure rendering from state. Every user action and state-driven event goes out through the
 * callbacks, so previews and tests can drive the screen with lambdas that do nothing.
 */
@Composable
fun SpeedDialNumberScreen(
    state: SpeedDialNumberUiState,
    baseViewModelEventState: BaseViewModelEventState,
    onCloseScreen: (String) -> Unit,
    onDismissDialog: () -> Unit,
    onPhoneNumberValueChanged: (String) -> Unit,
    onCountryCodeButtonClicked: () -> Unit,
    onCountryCodeSelected: (Int) -> Unit,
    onSaveClicked: () -> Unit,
    onDefaultCountryCodeDetected: (String?) -> Unit,
    onHapticFeedback: () -> Unit
) {
    // An effect keyed on closeScreen, so onCloseScreen is called once when it becomes true.
    LaunchedEffect(baseViewModelEventState.closeScreen) {
        // The key also changes back to false, which relaunches the effect, so the check stops a
        // close from firing on that change.
        if (baseViewModelEventState.closeScreen) {
            onCloseScreen(state.speedDialLocalNumberSavedOnDevice)
        }
    }

    // Detect the default country until the state reports it as detected
    if (!state.defaultCountryWasDetected) {
        // Runs during composition on each recomposition while the flag is false. The result may be
        // null, and it is passed on unchanged so the model can choose a fallback.
        val defaultCode = DetectCountryUtil().getDetectedCountry(LocalContext.current)
        onDefaultCountryCodeDetected(defaultCode)
    }

    // The screen does not clear this flag. The callback must cause useHapticFeedback to turn
    // false, or each recomposition vibrates again.
    if (state.useHapticFeedback) {
        onHapticFeedback()
    }

    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                null,
                onBackClick = { onCloseScreen(state.speedDialLocalNumberSavedOnDevice) }
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary
    ) { paddingValues ->
        Column(modifier = Modifier.padding(0.dp).fillMaxHeight()) {
            // The Scaffold padding is applied and consumed before imePadding, so the content is
            // not inset twice for the top bar when the keyboard opens.
            SpeedDialNumberContent(
                modifier = Modifier
                    .padding(paddingValues)
                    .consumeWindowInsets(paddingValues)
                    .imePadding()
                    .fillMaxHeight(),
                uiState = state,
                onPhoneNumberValueChanged = onPhoneNumberValueChanged,
                onCountryCodeButtonClicked = onCountryCodeButtonClicked,
                onSaveClicked = onSaveClicked,
            )
        }
    }

    // Closes from composition with the number saved on the device. In the wrapper, the close
    // callback also sets navigateUpAfterSave to false, so the close is not repeated.
    if (state.navigateUpAfterSave)
        onCloseScreen(
            state.speedDialLocalNumberSavedOnDevice
        )

    // Only one dialog can be shown at a time because dialogStatus holds a single value. NONE draws
    // nothing.
    when (state.dialogStatus) {
        SpeedDialNumberUiState.DialogStatus.NONE -> {
            // No dialog to show
        }

        // Both error states share one dialog; only the header and body resources differ.
        SpeedDialNumberUiState.DialogStatus.INVALID_NUMBER_ERROR,
        SpeedDialNumberUiState.DialogStatus.DEVICE_ERROR -> {
            // For example, INVALID_NUMBER_ERROR gives the pair numberErrorHdr and numberErrorTxt.
            // DEVICE_ERROR gives the pair commonErrorHdr and commonErrorTxt.
            val titleAndMessage =
                if (state.dialogStatus == SpeedDialNumberUiState.DialogStatus.INVALID_NUMBER_ERROR) {
                    Pair(
                        state.speedDialNumberResources.numberErrorHdr,
                        state.speedDialNumberResources.numberErrorTxt
                    )
                } else {
                    Pair(
                        state.speedDialNumberResources.commonErrorHdr,
                        state.speedDialNumberResources.commonErrorTxt
                    )
                }

            // The OK button is the only action, and in the wrapper it sets the status back to
            // NONE.
            SoundPlusDialog(
                title = titleAndMessage.first,
                text = titleAndMessage.second,
                confirmText = state.speedDialNumberResources.commonOkBtn,
                primaryAction = onDismissDialog
            )
        }

        // The picker reports the chosen country by its Int value, and its dismiss callback resets
        // the status in the same way as the error dialogs.
        SpeedDialNumberUiState.DialogStatus.COUNTRY_CODE -> {
            CountryCodeDialog(state, onCountryCodeSelected, { onDismissDialog() })
        }
    }
}

/**
 * Lays out the title, intro, country code button, number field, clear button, warning and save
 * button with ConstraintLayout references.
 */
@Composable
private fun SpeedDialNumberContent(
    modifier: Modifier,
    uiState: SpeedDialNumberUiState,
    onPhoneNumberValueChanged: (String) -> Unit,
    onCountryCodeButtonClicked: () -> Unit,
    onSaveClicked: () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        // The destructuring order must match the order of the refs used below; createRefs supplies
        // at most sixteen refs.
        val (title, intro, countryCode, warning, phoneNumber, clearButton, saveButton) = createRefs()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusRequester = remember { FocusRequester() }
        // Cursor is kept at the end of the formatted number
        val textFieldValue = TextFieldValue(
            text = uiState.formattedSpeedDialLocalNumber,
            selection = TextRange(
                uiState.formattedSpeedDialLocalNumber.length,
                uiState.formattedSpeedDialLocalNumber.length
            )
        )

        // The title is linked both above and below, so it sits between the parent top and the
        // intro text.
        Text(
            text = uiState.speedDialNumberResources.speedDialTitle,
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(intro.top)
                }
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 6.dp),
            color = SoundPlusTheme.colors.textPrimary,
            textAlign = TextAlign.Left,
            style = SoundPlusTheme.typography.titleBold
        )
        Text(
            text = uiState.speedDialNumberResources.speedDialIntro,
            modifier = Modifier
                .constrainAs(intro) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                }
                .padding(start = 16.dp, end = 16.dp),
            color = SoundPlusTheme.colors.textPrimary,
            textAlign = TextAlign.Left,
            style = SoundPlusTheme.typography.body
        )
        // Placed under the country code row and centred horizontally between the parent's edges.
        WarningText(
            state = uiState,
            modifier = Modifier.constrainAs(warning) {
                top.linkTo(countryCode.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        // The country code button is linked to both the parent top and the top of the save button,
        // so it is centred vertically in the space between them. This centres the whole input row.
        Button(
            onClick = { onCountryCodeButtonClicked() },
            modifier = Modifier
                .constrainAs(countryCode) {
                    top.linkTo(parent.top)
                    bottom.linkTo(saveButton.top)
                    start.linkTo(parent.start)
                }
                .height(70.dp)
                .width(130.dp)
                .padding(0.dp),
            shape = RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50),
            colors = ButtonDefaults.buttonColors(containerColor = SoundPlusTheme.colors.surfaceSecondary)
        ) {
            // Shows the dialling prefix and then the country letters. For example, the fake entry
            // with phone code 10 and code "XX" reads "+10 XX".
            Text(
                text = "+${uiState.selectedCountryCode.phoneCode} ${uiState.selectedCountryCode.countryCode}",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body
            )
        }
        // The field spans from the right edge of the button to the clear icon, filling that width
        // and keeping the button's vertical bounds.
        Box(
            modifier = Modifier.constrainAs(phoneNumber) {
                top.linkTo(countryCode.top)
                bottom.linkTo(countryCode.bottom)
                start.linkTo(countryCode.end)
                end.linkTo(clearButton.start)
                width = Dimension.fillToConstraints
            }
        ) {
            // Only the text is forwarded, and the value is rebuilt from the model's formatted
            // string, so the caret jumps back to the end after each edit. Typing "5551234" may
            // show as a formatted number, with the caret at its new length.
            BasicTextField(
                value = textFieldValue,
                onValueChange = { onPhoneNumberValueChanged(it.text) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = SoundPlusTheme.typography.titleBold.copy(color = SoundPlusTheme.colors.textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true
            )
        }
        // Clearing sends an empty string through the normal change path, so the model handles it
        // like typed input.
        IconButton(
            onClick = { onPhoneNumberValueChanged("") },
            modifier = Modifier.constrainAs(clearButton) {
                top.linkTo(countryCode.top)
                bottom.linkTo(countryCode.bottom)
                end.linkTo(parent.end)
            }
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        // Enabled only when the number differs from the one stored and no save is running, which
        // blocks duplicate saves.
        SoundPlusDefaultPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                .constrainAs(saveButton) {
                    bottom.linkTo(parent.bottom)
                },
            text = uiState.speedDialNumberResources.commonSaveBtn,
            enabled = uiState.numberIsNew && !uiState.savingSpeedDialNumber,
            onClick = { onSaveClicked() }
        )

        // The Unit key runs this once when the content first enters composition, putting the
        // cursor into the number field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Draws nothing for NONE; otherwise it shows one message from the resources in a rounded panel.
 */
@Composable
fun WarningText(state: SpeedDialNumberUiState, modifier: Modifier) {
    if (state.warningStatus != SpeedDialNumberUiState.WarningStatus.NONE) {
        // Any status without its own branch gets an empty string, which still draws an empty
        // panel.
        val warningText = when (state.warningStatus) {
            SpeedDialNumberUiState.WarningStatus.ENSURE_CORRECT -> {
                state.speedDialNumberResources.speedDialWarningEnsureCorrect
            }

            SpeedDialNumberUiState.WarningStatus.EMERGENCY -> {
                state.speedDialNumberResources.speedDialWarningEmergency
            }

            else -> {
                ""
            }
        }

        // The outer padding comes before background, so it acts as a margin around the panel; the
        // inner 9 dp pads the text inside it.
        Text(
            text = warningText,
            modifier = modifier.padding(horizontal = 33.dp, vertical = 16.dp)
                .background(
                    SoundPlusTheme.colors.surfacePrimary,
                    RoundedCornerShape(8.dp)
                )
                .padding(9.dp),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.caption
        )
    }
}

/**
 * Gives two sample countries, used by the previews and the test screen in place of real data.
 */
fun getFakeCountryCodes(): List<CountryAndCode> =
    listOf(
        CountryAndCode(10, "XX", "FakeLand"),
        CountryAndCode(11, "ZZ", "FakeLandToo")
    )

/**
 * Renders the stateless screen with sample resources, the fake countries and callbacks that do
 * nothing. Every other UI state field keeps its default value.
 */
@Composable
@SuppressLint("UnrememberedMutableState")
fun SpeedDialNumberScreenForTest() {
    // The event state is built with false, and the close effect only calls onCloseScreen when
    // closeScreen is true.
    val fakeState = BaseViewModelEventState(false)

    val resourcesMock = SpeedDialResourceHelper.getResourcesForTest()

    val fakeUiState = SpeedDialNumberUiState(
        countryCodes = getFakeCountryCodes(),
        speedDialNumberResources = resourcesMock
    )

    SpeedDialNumberScreen(
        state = fakeUiState,
        baseViewModelEventState = fakeState,
        onCloseScreen = { },
        onDismissDialog = {},
        onPhoneNumberValueChanged = { },
        onCountryCodeButtonClicked = { },
        onCountryCodeSelected = { },
        onSaveClicked = { },
        onDefaultCountryCodeDetected = { },
        onHapticFeedback = { }
    )
}

/**
 * Previews the full screen inside the app theme on a Pixel 3 frame.
 */
@Preview("Fake Screen", device = Devices.PIXEL_3)
@Composable
fun PreviewSpeedDialNumberScreen() {
    SoundPlusTheme {
        SpeedDialNumberScreenForTest()
    }
}

/**
 * Previews the country picker alone with the same fake data and no-op selection and dismiss
 * callbacks.
 */
@Preview("Country code dialog", device = Devices.PIXEL_3)
@Composable
fun PreviewCountryCodeDialog() {
    SoundPlusTheme {
        CountryCodeDialog(
            SpeedDialNumberUiState(
                countryCodes = getFakeCountryCodes(),
                speedDialNumberResources = SpeedDialResourceHelper.getResourcesForTest()
            ),
            {},
            {}
        )
    }
}
