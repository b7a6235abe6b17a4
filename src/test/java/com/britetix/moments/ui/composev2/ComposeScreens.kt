package com.britetix.moments.ui.composev2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

// What the Compose screen tests share: the Compose roots of every window the app shows (the activity's and
// those of bottom sheets and dialogs, which Compose puts in windows of their own), and a click on a node
// found by test tag or by its text, as StartCommand.clickTag clicks.

private fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

private fun composeRoots(view: View): List<ViewRootForTest> =
    if (view is ViewRootForTest) listOf(view)
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::allNodes)

/** The nodes of the windows on screen, the newest window (a sheet or dialog over the screen) first. */
internal fun composeNodes(): List<SemanticsNode> =
    windowViews().filter { it.isAttachedToWindow }.reversed().flatMap(::composeRoots)
        .flatMap { allNodes(it.semanticsOwner.rootSemanticsNode) }

internal fun nodeWithTag(tag: String): SemanticsNode? =
    composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

internal fun nodeWithText(text: String): SemanticsNode? =
    composeNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

internal fun nodeWithRole(role: Role): SemanticsNode? =
    composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == role }

internal fun texts(): List<String> =
    composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the node as a user's tap does (its OnClick action), then runs what the click posted. */
internal fun click(node: SemanticsNode?) {
    val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("no clickable node")
    action.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}
