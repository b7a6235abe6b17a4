/*
 * Two-value broadcast connection status, held in AppState's broadcastState.
 */
package com.britetix.moments.ui.compose

enum class BroadcastState { CONNECTED, DISCONNECTED }
