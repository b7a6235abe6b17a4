package com.britetix.moments.ui.globalsettings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.britetix.moments.ui.composev2.allViews
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the data-binding settings screens' tests share: open a screen from its intent, find what the screen
// shows by its text, and tap it as a user does.

internal fun <A : Activity> open(type: Class<A>, intent: Intent): A =
    Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

/**
 * The view showing this text, once the screen has bound it (its view models fill in from the headset). The main
 * looper's clock moves on meanwhile, so that lists lay out their rows in the frames that follow.
 */
internal fun Activity.awaitText(text: String): TextView {
    repeat(1000) {
        window.decorView.allViews().filterIsInstance<TextView>().firstOrNull { it.text?.toString() == text }?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    throw AssertionError("no view shows \"$text\"")
}

/** The switch of the setting row whose title is this text. */
internal fun Activity.switchOf(title: String): CompoundButton =
    (awaitText(title).parent as View).allViews().filterIsInstance<CompoundButton>().single()

/** Taps the view, or the clickable row that holds it, then runs what the tap posted. */
internal fun tap(view: View) {
    var target: View = view
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    target.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
