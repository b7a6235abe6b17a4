/*
 * Supplies an AlexaContext through a single read-only property.
 */
package com.britetix.moments.alexalib.audio.channels

import com.britetix.moments.alexalib.network.request.context.AlexaContext

interface AlexaContextProvider {
    val alexaContext: AlexaContext
}
