/*
 * Builds the Compose screen for listing paired Bluetooth devices and switching the auto-reconnect
 * mode. A stateful entry point collects the view model's UI and event flows and maps each user
 * action to a view model call. A stateless overload draws the Scaffold and at most one dialog
 * chosen from flags in the UI state. Each list row keeps its own Animatable offset, which slides
 * the row 60dp left to uncover a red unpair button behind it. The overflow icon and the unpair
 * button are the only controls that change that offset, because swipe gestures on the rows are
 * turned off.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.britetix.moments.R
import com.britetix.moments.ui.compose.theme.BritetixYellow
import com.britetix.moments.ui.composev2.base.BaseViewModelEventState
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialog
import com.britetix.moments.ui.composev2.base.components.SoundPlusSwitch
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Connects the view model to the stateless overload. It recollects uiState and
 * baseViewModelEventState on every emission and passes each dialog and list action to one view
 * model method. It calls observeLifecycle with the current owner's lifecycle on each
 * recomposition.
 */
@Composable
fun BluetoothConnectionsScreen(model: BluetoothConnectionsViewModel, onBack: () -> Unit) {
    val state by model.uiState.collectAsState()
    val baseState by model.baseViewModelEventState.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    model.observeLifecycle(lifecycle)
    BluetoothConnectionsScreen(
        uiState = state,
        baseViewModelEventState = baseState,
        onBack = onBack,
        onConnectionModeChanged = {
            if (it) {
                // Turning the switch on sets the mode at once, and it is always true on this
                // branch. Turning it off only opens the warning dialog, so the mode changes later,
                // through onDisableAutoReconnect, and only if the user confirms.
                model.updateConnectionMode(it)
            } else {
                model.showToggleReconnectOffWarningDialog()
            }
        },
        onRemove = { model.deleteWarningDialogOnRemoveButtonClicked() },
        onCancel = { model.deleteWarningDialogOnCancelButtonClicked() },
        onDisableAutoReconnect = { model.onDisableAutoReconnectClicked() },
        onCanNotDeleteDismiss = { model.canNotDeleteDialogOnDismiss() },
        onErrorDismiss = { model.updateShowGeneralErrorDialogUIState(false) },
        onReconnectDismiss = { model.onDisableAutoReconnectDismissed() },
        onDeleteItem = { model.onDeleteItem(it) },
    )
}

// Toggles the clicked item between its resting and revealed offset and resets all other items.
private suspend fun setAllItemOffsets(uiState: BluetoothConnectionsUiState, clickedItem: DeviceInfoItem) {
    uiState.devicePairingList.forEach { item ->
        if (item == clickedItem) {
            // The check is exact, so any value other than -60f moves the row to -60f. That
            // includes 0f and a value caught partway through an earlier animation. Each tap
            // therefore toggles a row that has settled.
            val newOffset = if (item.itemOffsetX.value == -60f) 0f else -60f
            // animateTo suspends until the 500ms slide ends, and the forEach runs in order. Rows
            // that come after the clicked one in the list are reset only after that delay.
            item.itemOffsetX.animateTo(newOffset, tween(durationMillis = 500, delayMillis = 0))
        } else {
            // A duration of 0 snaps any other open row shut, so at most one row stays revealed
            // once the loop ends.
            item.itemOffsetX.animateTo(0f, tween(durationMillis = 0, delayMillis = 0))
        }
    }
}

/**
 * Stateless form of the screen, which the test and preview composables also use. Every change
 * comes back through the callbacks, so the caller's state decides what is shown.
 */
@Composable
fun BluetoothConnectionsScreen(
    uiState: BluetoothConnectionsUiState,
    baseViewModelEventState: BaseViewModelEventState,
    onBack: () -> Unit,
    onConnectionModeChanged: (isChecked: Boolean) -> Unit,
    onRemove: () -> Unit,
    onCancel: () -> Unit,
    onDisableAutoReconnect: () -> Unit,
    onCanNotDeleteDismiss: () -> Unit,
    onErrorDismiss: () -> Unit,
    onReconnectDismiss: () -> Unit,
    onDeleteItem: (index: Int) -> Unit,
) {
    // This runs as an effect keyed on closeScreen, so onBack is called once each time
    // closeScreen becomes true.
    LaunchedEffect(baseViewModelEventState.closeScreen) {
        if (baseViewModelEventState.closeScreen) {
            onBack()
        }
    }

    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                title = uiState.bluetoothConnectionsResources.setupBtConnectionModeHdr,
                onBackClick = { onBack() },
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { paddingValues ->
        BluetoothConnectionsContent(
            paddingValues = paddingValues,
            uiState = uiState,
            onConnectionModeChanged = onConnectionModeChanged,
            onDeleteItem = onDeleteItem,
        )
    }

    when {
        uiState.showCanNotDeleteDialog -> {
            SoundPlusDialog(
                title = uiState.bluetoothConnectionsResources.btConnectionsPopupRemoveConnectedDeviceHdr,
                text = BluetoothConnectionsResourceHelper.getBtConnectionsPopupRemoveConnectedDeviceTxt(
                    uiState.deleteDeviceName,
                ),
                confirmText = uiState.bluetoothConnectionsResources.commonOkBtn,
                primaryAction = onCanNotDeleteDismiss,
            )
        }

        uiState.showDeleteWarningDialog -> {
            // Confirming calls onRemove and cancelling calls onCancel. Both are passed to the view
            // model's delete-warning handlers by the stateful overload.
            SoundPlusDialog(
                title = uiState.bluetoothConnectionsResources.btConnectionsPopupRemoveDeviceHdr,
                text = BluetoothConnectionsResourceHelper.getBtConnectionsPopupRemoveDeviceTxt(uiState.deleteDeviceName),
                confirmText = uiState.bluetoothConnectionsResources.commonUnpairBtn,
                dismissText = uiState.bluetoothConnectionsResources.commonCancel,
                primaryAction = onRemove,
                secondaryAction = onCancel,
            )
        }

        uiState.showErrorDialog -> {
            SoundPlusDialog(
                title = uiState.bluetoothConnectionsResources.commonErrorHdr,
                text = uiState.bluetoothConnectionsResources.commonErrorTxt,
                confirmText = uiState.bluetoothConnectionsResources.commonOkBtn,
                primaryAction = onErrorDismiss,
            )
        }

        // Confirming calls onDisableAutoReconnect. Cancelling calls onReconnectDismiss, and the
        // switch keeps its current value until the view model changes autoReconnect.
        uiState.showToggleReconnectOffWarningDialog -> {
            SoundPlusDialog(
                title = uiState.bluetoothConnectionsResources.btConnectionsPopupDisableAutoReconnectHdr,
                text = uiState.bluetoothConnectionsResources.btConnectionsPopupDisableAutoReconnectTxt,
                confirmText = uiState.bluetoothConnectionsResources.commonDisableBtn,
                dismissText = uiState.bluetoothConnectionsResources.commonCancel,
                primaryAction = onDisableAutoReconnect,
                secondaryAction = onReconnectDismiss,
            )
        }

        else -> {}
    }
}

@Composable
private fun BluetoothConnectionsContent(
    paddingValues: PaddingValues,
    uiState: BluetoothConnectionsUiState,
    onConnectionModeChanged: (isChecked: Boolean) -> Unit,
    onDeleteItem: (index: Int) -> Unit,
) {
    // The top panel is the first lazy item, so it scrolls together with the device rows and is not
    // pinned above them.
    LazyColumn {
        item {
            TopPanel(
                paddingValues = paddingValues,
                uiState = uiState,
                onConnectionModeChanged = onConnectionModeChanged,
            )
        }

        // A divider is drawn above the first row and after every row. This gives each row a line
        // on both sides without doubling lines between rows.
        itemsIndexed(uiState.devicePairingList) { index, item ->
            if (index == 0) {
                HorizontalDivider(color = SoundPlusTheme.colors.surfacePrimary)
            }
            val coroutineScope = rememberCoroutineScope()
            // Rejecting EndToStart keeps the box from settling in the dismissed state, even though
            // gestures are also turned off below.
            val dismissState = rememberSwipeToDismissBoxState(
                confirmValueChange = { it != SwipeToDismissBoxValue.EndToStart },
            )
            val itemOffsetX = item.itemOffsetX
            dismissState.currentValue
            // This check runs during composition. onDeleteItem would fire on each recomposition
            // for as long as the target stays EndToStart.
            if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart) {
                onDeleteItem(index)
            }
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // The button is 60dp wide and aligned to the end of the row. It sits under
                        // the foreground row and can be seen only while that row is offset by -60.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(60.dp)
                                .background(BritetixYellow)
                                .clickable(role = Role.Button) {
                                    // onDeleteItem receives the index the row had when it was
                                    // composed. The offset snaps back to 0 only if the row was
                                    // fully open at -60f, so a later tap finds the row closed.
                                    coroutineScope.launch {
                                        onDeleteItem(index)
                                        if (itemOffsetX.value == -60f) {
                                            itemOffsetX.animateTo(0f, tween(durationMillis = 0, delayMillis = 0))
                                        }
                                    }
                                },
                        ) {
                            // The icon is drawn at 64dp inside a 60dp box, on a fixed red
                            // background instead of a theme color.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_unpair_basic_icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(64.dp)
                                    .background(Color(0xFFDE4040))
                                    .padding(16.dp),
                                tint = SoundPlusTheme.colors.iconPrimary,
                            )
                        }
                    }
                },
                modifier = Modifier.padding(vertical = 1.dp),
                enableDismissFromStartToEnd = false,
                enableDismissFromEndToStart = false,
                gesturesEnabled = false,
            ) {
                // The scope passed here is remembered per row, so animations launched from the
                // overflow button run in this row's composition scope.
                DevicePairingListItem(uiState, item, itemOffsetX, coroutineScope)
            }
            HorizontalDivider(color = SoundPlusTheme.colors.surfacePrimary)
        }
    }
}

/**
 * The Scaffold inner padding is applied only here. Because this panel is the first lazy item, only
 * the panel content is inset from the top bar, and the device rows follow below without their own
 * padding.
 */
@Composable
private fun TopPanel(
    paddingValues: PaddingValues,
    uiState: BluetoothConnectionsUiState,
    onConnectionModeChanged: (isChecked: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
    ) {
        AsyncImage(
            model = R.drawable.cover_image_bluetooth_connections_speak2_75,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        )
        // Fixed gap between the cover image and the connection mode title row.
        Spacer(modifier = Modifier.size(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the width left in the row, which pushes the switch to
            // the end edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 16.dp),
            ) {
                Text(
                    text = uiState.bluetoothConnectionsResources.connectionModeTitle,
                    modifier = Modifier.padding(top = 4.dp),
                    style = SoundPlusTheme.typography.subtitleBold,
                    color = SoundPlusTheme.colors.textPrimary,
                )
            }

            // The arguments are passed by position. The switch reflects uiState.autoReconnect and
            // sends each change to onConnectionModeChanged. Because it holds no local state, it
            // shows a new value only after uiState changes.
            SoundPlusSwitch(
                null,
                Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                    ),
                uiState.autoReconnect,
                { onConnectionModeChanged(it) },
            )
        }
        // Description of the connection mode, shown below the title and switch and padded 16dp on
        // every side.
        Text(
            text = uiState.bluetoothConnectionsResources.connectionModeTxt,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            style = SoundPlusTheme.typography.topBarHeadline,
            color = SoundPlusTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.size(12.dp))
    }
}

/**
 * One row shows the device name and its connection status, plus an overflow button that opens or
 * closes the row.
 */
@Composable
private fun DevicePairingListItem(
    uiState: BluetoothConnectionsUiState,
    item: DeviceInfoItem,
    itemOffsetX: Animatable<Float, AnimationVector1D>,
    coroutineScope: CoroutineScope,
) {
    // The offset reads itemOffsetX.value as dp, so -60f moves the row 60dp left, which is the full
    // width of the unpair button. The opaque background hides that button while the offset is 0.
    Row(
        modifier = Modifier
            .offset(x = itemOffsetX.value.dp)
            .heightIn(min = 64.dp)
            .background(SoundPlusTheme.colors.backgroundPrimary),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = true makes the text column take all the width the overflow button
        // does not use.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f, true),
        ) {
            Text(
                text = item.name,
                style = SoundPlusTheme.typography.body,
                color = SoundPlusTheme.colors.textPrimary,
            )
            // The status line picks one of two resource strings based on item.connected.
            Text(
                text = if (item.connected) {
                    uiState.bluetoothConnectionsResources.commonConnected
                } else {
                    uiState.bluetoothConnectionsResources.commonNotConnected
                },
                style = SoundPlusTheme.typography.paragraphRegular,
                color = SoundPlusTheme.colors.textSecondary,
            )
        }
        // Each tap launches setAllItemOffsets, which toggles this row and snaps every other row
        // shut.
        IconButton(
            onClick = {
                coroutineScope.launch {
                    setAllItemOffsets(uiState, item)
                }
            },
        ) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = null,
            )
        }
    }
}

/**
 * Wraps the test screen in SoundPlusTheme so theme colors and typography resolve outside the
 * running app.
 */
@Composable
fun PreviewBluetoothConnectionsScreen() {
    SoundPlusTheme {
        BluetoothConnectionsScreenForTest()
    }
}

/**
 * The state list is not remembered, so it is built again on every composition, and the lint
 * warning is suppressed.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun BluetoothConnectionsScreenForTest() {
    val bluetoothConnectionsResources = BluetoothConnectionsResourceHelper.getResourcesForTest()
    // The event state is built directly with false, not collected from a view model.
    val baseViewModelEventState = BaseViewModelEventState(false)
    // Three fixed rows; only the first is marked connected.
    val deviceInfoItems = mutableStateListOf<DeviceInfoItem>().apply {
        add(DeviceInfoItem(0, "Device 1", true))
        add(DeviceInfoItem(1, "Device 2", false))
        add(DeviceInfoItem(2, "Device 3", false))
    }
    val uiState = BluetoothConnectionsUiState(
        devicePairingList = deviceInfoItems,
        bluetoothConnectionsResources = bluetoothConnectionsResources,
    )
    // Every callback is empty, so taps change nothing except the row offsets, which the list items
    // animate themselves.
    BluetoothConnectionsScreen(
        uiState = uiState,
        baseViewModelEventState = baseViewModelEventState,
        onBack = {},
        onConnectionModeChanged = {},
        onRemove = {},
        onCancel = {},
        onDisableAutoReconnect = {},
        onCanNotDeleteDismiss = {},
        onErrorDismiss = {},
        onReconnectDismiss = {},
        onDeleteItem = {},
    )
}
