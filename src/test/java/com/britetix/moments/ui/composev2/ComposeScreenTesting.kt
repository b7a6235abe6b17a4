package com.britetix.moments.ui.composev2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import android.os.Looper
import kotlinx.coroutines.delay
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What the personalise-screen tests share: the stand-in headset connected as MomentsApp connects it, and the
// semantics nodes of a Compose screen found by test tag or text and clicked as StartCommand.clickTag does.

internal fun connectStandInHeadsetAsTheAppDoes(): MomentsApp {
    connectStandInHeadset()
    return ApplicationProvider.getApplicationContext()
}

internal fun Activity.semanticsNodes(): List<SemanticsNode> {
    fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    // the screen's window, then the windows of the dialogs it shows (a Compose Dialog has its own)
    val windows = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
    return windows.mapNotNull(::root).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

internal fun Activity.nodeTagged(tag: String): SemanticsNode? =
    semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

internal fun Activity.nodeWithText(text: String): SemanticsNode? =
    semanticsNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

private fun SemanticsNode.andBelow(): List<SemanticsNode> = listOf(this) + children.flatMap { it.andBelow() }

/** Clicks the node, else the first node below it that takes a click (a switch in a tagged row), else the nearest above (a tile around a text). */
internal fun SemanticsNode.click() {
    val action = andBelow().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
        ?: generateSequence(parent) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }
    action.invoke()
}

internal val SemanticsNode.isOn: Boolean
    get() = andBelow().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) } == ToggleableState.On

/** The setting as the headset holds it now (read from the headset, not from the app's copy). */
internal suspend inline fun <reified T> headsetSetting(guid: String): T? =
    HeadsetManager.connectedDevice?.settingsHandler?.getSettingFromDevice(guid)?.successOrNull() as? T

/**
 * Waits, running the main looper, until the screen shows what the condition looks for; the condition runs on
 * the main thread (Compose reads its views there only).
 */
internal fun waitForScreen(condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("the screen never showed it")
}

/** Waits, running the main looper, until the headset answers as the condition expects. */
internal fun waitFor(condition: suspend () -> Boolean) = awaitMain(1000) { while (!condition()) delay(10) }
