/*
 * Shows three labelled rows for the broadcast, headset connection and phone Bluetooth states taken
 * from the shared app state, and redraws whenever that LiveData emits a new value.
 */
package com.britetix.moments.ui.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.britetix.moments.ui.compose.Provider

@Composable
fun HomeScreen() {
    // Before the first emission the state is null, and then each row shows only its label with an
    // empty string after it.
    val appState = Provider.appState.observeAsState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(text = "Broadcast: ${appState.value?.broadcastState ?: ""}")
        Text(text = "Headset: ${appState.value?.headsetConnectionState ?: ""}")
        Text(text = "Bluetooth: ${appState.value?.phoneBtState ?: ""}")

    }
}
