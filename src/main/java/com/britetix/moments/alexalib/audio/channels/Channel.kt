/*
 * Defines an audio channel: it exposes its current directive and context, cancels its work,
 * follows foreground and background changes, and reports whether it wants the foreground.
 */
package com.britetix.moments.alexalib.audio.channels

import com.britetix.moments.alexalib.network.request.context.AlexaContextBase
import com.britetix.moments.alexalib.network.response.AlexaDirective

interface Channel {

    var currentDirective: AlexaDirective?

    fun cancelAll()

    fun cancelDialog(dialogId: String)

    fun getChannelContext(): AlexaContextBase

    fun moveToBackground()

    fun moveToForeground()

    fun onDestroy()

    fun requestsForeground(): Boolean
}
