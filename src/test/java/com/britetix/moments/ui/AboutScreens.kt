package com.britetix.moments.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

// What the ABOUT-side screen tests share: find a shown text in a data-binding screen or a Compose
// screen and click it as a user would (the nearest clickable view, or the node's click action).

internal fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

internal fun View.viewWithText(text: String, prefix: Boolean = false): View? = when {
    this is TextView && (this.text.toString() == text || prefix && this.text.startsWith(text)) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).viewWithText(text, prefix) }
    else -> null
}

internal fun Activity.clickText(text: String, prefix: Boolean = false) {
    var view = window.decorView.viewWithText(text, prefix) ?: throw AssertionError("no view shows \"$text\"")
    while (!view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("\"$text\" is not clickable")
    view.performClick()
    idleMain()
}

internal fun Activity.composeNodeWithText(text: String): SemanticsNode? {
    val root = composeRoot(window.decorView) ?: return null
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull(::find)
    return find(root.semanticsOwner.unmergedRootSemanticsNode)
}

internal fun Activity.clickComposeText(text: String) {
    var node = composeNodeWithText(text) ?: throw AssertionError("no node shows \"$text\"")
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: throw AssertionError("\"$text\" is not clickable")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idleMain()
}

private fun composeRoot(view: View): ViewRootForTest? =
    view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
