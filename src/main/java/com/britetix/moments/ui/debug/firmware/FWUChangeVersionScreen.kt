/*
 * Renders the debug firmware picker in two overloads chosen by parameter type. The view-model
 * overload collects UI state and one-shot events. While loading it draws nothing, on error or
 * disconnect it leaves via onBack, and on success it hands the data to the data overload. The data
 * overload lays out a top bar, a heading naming the device and a lazy list with one button per
 * firmware string. Each button reports its own string through onFirmwareSelected. The entry equal
 * to the current version is drawn as the primary button so it stands out.
 */
package com.britetix.moments.ui.debug.firmware

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultTertiaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUBodyText

@Composable
fun FWUChangeVersionScreen(
    model: FWUChangeVersionScreenViewModel,
    onBack: () -> Unit,
    onFirmwareSelected: (String) -> Unit
) {
    // Kept as a State and read through value in the when below, so each new UI state recomposes
    // that branch.
    val uiState = model.uiState.collectAsState()

    val eventState by model.baseViewModelEventState.collectAsState()
    // An effect keyed on closeScreen, so onBack runs once when it becomes true.
    LaunchedEffect(eventState.closeScreen) {
        // The effect also runs on first composition while closeScreen is still false, so this
        // check keeps onBack from firing before a close is requested.
        if (eventState.closeScreen) {
            onBack()
        }
    }

    model.observeLifecycle(LocalLifecycleOwner.current.lifecycle)
    when (val state = uiState.value) {
        // Nothing is drawn while the state is loading.
        FWUChangeVersionUiState.Loading -> {}
        is FWUChangeVersionUiState.Success -> {
            FWUChangeVersionScreen(state.data, onBack, onFirmwareSelected)
        }
        is FWUChangeVersionUiState.Error, is FWUChangeVersionUiState.Disconnected -> {
            // Both failure states close the screen through the same callback without showing
            // anything.
            onBack()
        }
    }
}

@Composable
fun FirmwareCard(
    firmware: String,
    currentVersion: String,
    onFirmwareSelected: (String) -> Unit
) {
    // Both button styles share this padding, so selected and unselected entries line up.
    val module = Modifier.padding(
        horizontal = 16.dp,
        vertical = 8.dp
    )
    // This is plain string equality. With firmwares 1.0 and 1.1 and current version 1.1, only the
    // 1.1 entry gets the primary style.
    if (currentVersion == firmware) {
        SoundPlusDefaultPrimaryButton(
            modifier = module.fillMaxWidth(),
            text = firmware,
            onClick = { onFirmwareSelected(firmware) }
        )
    } else {
        SoundPlusDefaultTertiaryButton(module.fillMaxWidth(), firmware, { onFirmwareSelected(firmware) })
    }
}

@Preview
@Composable
fun PreviewFWUChangeVersionScreen() {
    SoundPlusTheme {
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId, which exposes test tags as resource ids to UI
 * automation tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FWUChangeVersionScreen(
    data: FWUChangeVersionData,
    onBack: () -> Unit,
    onFirmwareSelected: (String) -> Unit
) {
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
        topBar = {
            SoundPlusTopAppBar(
                stringResource(id = R.string.debug_flash_firmware),
                onBackClick = onBack
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The device name is formatted into the heading string resource.
                FWUBodyText(
                    stringResId = R.string.debug_flash_firmware_available_sw,
                    formatArgs = arrayOf(data.deviceName),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
                )
                LazyColumn {
                    // Items are addressed by index. A list of three firmwares yields indices 0 to
                    // 2, and each index is read back from data.firmwares.
                    items(data.firmwares.size) {
                        FirmwareCard(
                            firmware = data.firmwares[it],
                            currentVersion = data.firmwareCurrentVersion,
                            onFirmwareSelected = onFirmwareSelected
                        )
                    }
                }
            }
        }
    )
}
