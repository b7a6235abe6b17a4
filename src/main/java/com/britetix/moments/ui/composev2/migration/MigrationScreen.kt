/*
 * Renders a full-screen migration prompt with a device image, a centered header and body text, and
 * a button pinned at the bottom whose label depends on the state's button type. The first overload
 * is stateless and takes the state, an image manager and a click callback. The second reads
 * everything from a MigrationViewModel, recomposes on each emitted state and forwards clicks to
 * the model. Three more composables wrap the stateless overload in SoundPlusTheme with default
 * resources, PreviewImageManager, a no-op click and one button type each.
 */
package com.britetix.moments.ui.composev2.migration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.base.components.SoundPlusDeviceImage
import com.britetix.moments.ui.composev2.base.components.SoundPlusDrawerButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.PreviewImageManager
import com.britetix.moments.ui.composev2.migration.ButtonType.OPEN_CHINESE_WEBPAGE
import com.britetix.moments.ui.composev2.migration.ButtonType.OPEN_JPLUS
import com.britetix.moments.ui.composev2.migration.ButtonType.OPEN_PLAY_STORE

@Composable
fun MigrationScreen(state: MigrationUiState, imageManager: ImageManager, onClick: () -> Unit) {
    // This when has no else branch, so it must cover every ButtonType value; adding a constant
    // means adding a label here. For example, OPEN_PLAY_STORE shows commonGoToAppStoreBtn.
    val text = when (state.buttonType) {
        OPEN_JPLUS -> state.migrationResources.commonOpenJplusBtn
        OPEN_PLAY_STORE -> state.migrationResources.commonGoToAppStoreBtn
        OPEN_CHINESE_WEBPAGE -> state.migrationResources.commonGoToBritetixBtn
    }
    // The button goes in bottomBar so it stays fixed while the list scrolls. Passing
    // contentPadding to the LazyColumn keeps the text from sliding under the button.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        bottomBar = {
            SoundPlusDrawerButton(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(
                        top = 24.dp,
                        start = 16.dp,
                        bottom = 24.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth(),
                text = text,
                onClick = onClick
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // All content sits in one item, so the list holds a single entry that scrolls as a
            // whole when the text is long.
            item {
                // Re-create the image when the shown device changes
                key(state.deviceProductId, state.sku) {
                    // size(200.dp) comes first, so the 16dp top padding falls inside the 200dp
                    // box, and the later fillMaxWidth cannot widen it past 200dp.
                    SoundPlusDeviceImage(
                        modifier = Modifier
                            .size(200.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        manager = imageManager,
                        type = ProductImageType.BASIC,
                        id = state.deviceProductId,
                    )
                }
                // The explicit fontSize of 28.sp overrides the font size that comes from the
                // header style. The other style attributes still apply.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .padding(horizontal = 16.dp),
                    text = state.migrationResources.homeBottomsheetMigrationUpgradeToJplusAppHdr,
                    textAlign = TextAlign.Center,
                    fontSize = 28.sp,
                    style = SoundPlusTheme.typography.header,
                    color = SoundPlusTheme.colors.textPrimary
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .padding(horizontal = 16.dp),
                    text = state.migrationResources.homeBottomsheetMigrationUpgradeToJplusAppTxt,
                    textAlign = TextAlign.Center,
                    style = SoundPlusTheme.typography.body,
                    color = SoundPlusTheme.colors.textPrimary
                )
            }
        }
    }
}

@Composable
fun MigrationScreen(model: MigrationViewModel) {
    // collectAsState subscribes to the flow, and reading value here makes this composable
    // recompose whenever a new state is emitted.
    val state = model.uiState.collectAsState().value
    val imageManager = model.imageManager

    // The trailing lambda becomes onClick, so every button press calls onButtonClicked on the
    // model.
    MigrationScreen(state, imageManager) { model.onButtonClicked() }
}

@Composable
fun PreviewVoiceAssistantJPlusInstalledScreen() {
    // This state shows the OPEN_JPLUS label, commonOpenJplusBtn. deviceProductId and sku stay
    // null.
    val state = MigrationUiState(
        migrationResources = MigrationResourceHelper.getMigrationResources(),
        buttonType = OPEN_JPLUS
    )

    SoundPlusTheme {
        MigrationScreen(state, PreviewImageManager, onClick = {})
    }
}

@Composable
fun PreviewVoiceAssistantJPlusNotInstalledScreen() {
    // This state shows the OPEN_PLAY_STORE label, commonGoToAppStoreBtn. This type is also the
    // default in MigrationUiState.
    val state = MigrationUiState(
        migrationResources = MigrationResourceHelper.getMigrationResources(),
        buttonType = OPEN_PLAY_STORE
    )

    SoundPlusTheme {
        MigrationScreen(state, PreviewImageManager, onClick = {})
    }
}

@Composable
fun PreviewVoiceAssistantJPlusNotInstalledFromChinaScreen() {
    // This state shows the OPEN_CHINESE_WEBPAGE label, commonGoToBritetixBtn.
    val state = MigrationUiState(
        migrationResources = MigrationResourceHelper.getMigrationResources(),
        buttonType = OPEN_CHINESE_WEBPAGE
    )

    SoundPlusTheme {
        MigrationScreen(state, PreviewImageManager, onClick = {})
    }
}
