/*
 * Compose helpers that look up a resource's entry name through the current Context, and attach a
 * LifecycleObserver to a Lifecycle for as long as the caller stays composed. The receiver and
 * argument forms call each other.
 */
package com.britetix.moments.ui.composev2.base.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

@Composable
fun getResourceEntryName(id: Int): String = (LocalContext.current.resources.getResourceEntryName(id))

@Composable
fun <LO : LifecycleObserver> LO.observeLifecycle(lifecycle: Lifecycle) {
    // Keyed on lifecycle, so passing a different Lifecycle removes the observer from the old one
    // before it is added to the new one.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(this@observeLifecycle)
        onDispose {
            lifecycle.removeObserver(this@observeLifecycle)
        }
    }
}

@JvmName("getResourceEntryNameOf")
@Composable
fun Int.getResourceEntryName(): String = getResourceEntryName(this)

@JvmName("observeLifecycleOf")
@Composable
fun <LO : LifecycleObserver> observeLifecycle(observer: LO, lifecycle: Lifecycle) = observer.observeLifecycle(lifecycle)
