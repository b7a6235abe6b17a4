package com.britetix.moments.jabralib.headset.mycontrols.handler

// Fetches the supported action lists, then caches the configuration of each context.
internal suspend fun GaiaDeviceMyControlsHandler.loadContextConfigurations() {
    // Fetched before any context is read, so every configuration below is read after the supported
    // lists.
    fetchMyControlsSupportedActionsLists()
    // A failed read stores null for this context, and the other contexts are still loaded.
    mediaContextConfiguration = getConfiguration(MyControlsHandler.Context.Media).successOrNull()
    incomingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.IncomingCalls).successOrNull()
    ongoingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.OngoingCalls).successOrNull()
}
