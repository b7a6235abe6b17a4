package com.britetix.moments.ui.composev2

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration

// What the screen tests share: the stand-in headset connected as MomentsApp connects it; the semantics nodes of a
// Compose screen (and of its dialogs, sheets and popups) found by test tag or text and clicked as a user's tap
// does; a shown text of a View screen and its click; the views of a screen.

internal fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

internal fun connectStandInHeadsetAsTheAppDoes(): MomentsApp {
    connectStandInHeadset()
    return ApplicationProvider.getApplicationContext()
}

/** Every window the app shows (a Compose dialog, sheet or popup gets a window of its own, beside the activity's). */
private fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/** The nodes of the activity's windows (its own and those of the dialogs, sheets and popups it shows), the newest window first. */
internal fun Activity.semanticsNodes(): List<SemanticsNode> {
    fun roots(view: View): List<ViewRootForTest> =
        if (view is ViewRootForTest) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    fun View.isOurs() = this === window.decorView || generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it === this@semanticsNodes }
    val windows = windowViews().filter { it.isAttachedToWindow && it.isOurs() }.reversed()
    return windows.flatMap(::roots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

internal fun Activity.nodeTagged(tag: String): SemanticsNode? =
    semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

internal fun Activity.nodeWithText(text: String): SemanticsNode? =
    semanticsNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

private fun SemanticsNode.andBelow(): List<SemanticsNode> = listOf(this) + children.flatMap { it.andBelow() }

/**
 * Clicks the node, else the first node below it that takes a click (a switch in a tagged row), else the nearest above
 * (a tile around a text), then runs what the click posted.
 */
internal fun SemanticsNode.click() {
    val action = andBelow().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
        ?: generateSequence(parent) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }
    action.invoke()
    idleMain()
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

/**
 * Waits until the value shows (not null, not false), running what the main looper has due and letting its clock go
 * on (throttles and delays post to it).
 */
internal fun <T : Any> waitForValue(tries: Int = 500, value: () -> T?): T {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        val found = value()
        if (found != null && found != false) return found
        Thread.sleep(10)
    }
    throw AssertionError("never came")
}

/** Waits, running the main looper, until the headset answers as the condition expects. */
internal fun waitFor(condition: suspend () -> Boolean) = awaitMain(1000) { while (!condition()) delay(10) }

/** The view and every view below it, in layout order. */
internal fun View.allViews(): List<View> =
    listOf(this) + (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } }.orEmpty()

/** The View (of a data-binding screen) that shows the text, or begins with it. */
internal fun View.viewWithText(text: String, prefix: Boolean = false): View? = when {
    this is TextView && (this.text.toString() == text || prefix && this.text.startsWith(text)) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).viewWithText(text, prefix) }
    else -> null
}

/** Clicks the View that shows the text as a user's tap does (it, or the nearest clickable View around it). */
internal fun Activity.clickText(text: String, prefix: Boolean = false) {
    var view = window.decorView.viewWithText(text, prefix) ?: throw AssertionError("no view shows \"$text\"")
    while (!view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("\"$text\" is not clickable")
    view.performClick()
    idleMain()
}

/** True once a View shows the text; else scrolls the screen's lists a page on, as a user looking for a row further down (for waitForScreen). */
internal fun Activity.scrolledToText(text: String, prefix: Boolean = false): Boolean {
    if (window.decorView.viewWithText(text, prefix) != null) return true
    fun lists(view: View): List<RecyclerView> = (view as? RecyclerView)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } }.orEmpty()
    lists(window.decorView).forEach { it.scrollBy(0, it.height) }
    return false
}
