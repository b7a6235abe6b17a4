/*
 * Fetches a SoundModeRepo from the Koin scope with id "headset" and displays a fixed heading.
 */
package com.britetix.moments.ui.compose.screens

import android.util.Log
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.britetix.moments.jabralib.repo.SoundModeRepo
import com.britetix.moments.ui.compose.Provider
import org.koin.compose.getKoin

@Composable
fun SoundModeScreen() {

    Provider.connectedHeadset

    // Koin's getScope throws if no scope with this id has been created, so a headset scope must
    // exist first.
    val repo: SoundModeRepo = getKoin().getScope("headset").get()
    Log.e("", "SoundModeScreen: ")
    Text("CONNECTED HEADSET")

}
