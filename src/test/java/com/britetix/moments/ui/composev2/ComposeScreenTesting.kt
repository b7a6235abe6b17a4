package com.britetix.moments.ui.composev2

import android.Manifest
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
import com.britetix.moments.jabralib.bondStandInHeadset
import kotlinx.coroutines.delay
import org.robolectric.Shadows.shadowOf

// What the personalise-screen tests share: the stand-in headset connected as MomentsApp connects it, and the
// semantics nodes of a Compose screen found by test tag or text and clicked as StartCommand.clickTag does.

internal fun connectStandInHeadsetAsTheAppDoes(): MomentsApp {
    val app = ApplicationProvider.getApplicationContext<MomentsApp>()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    bondStandInHeadset()
    app.iniHeadsetManger()
    awaitMain(1000) { while (HeadsetManager.connectedDevice == null) delay(10) }
    return app
}

internal fun Activity.semanticsNodes(): List<SemanticsNode> {
    fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return root(window.decorView)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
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

/** Waits, running the main looper, until the condition holds. */
internal fun waitFor(condition: suspend () -> Boolean) = awaitMain(1000) { while (!condition()) delay(10) }
