/*
 * Forwards a headset-disconnect callback to HeadsetManager and keeps that same reference, so
 * unsubscribeFromChanges can remove exactly the function that was registered.
 */
package com.britetix.moments.ui.moments.equalizer

import com.britetix.moments.jabralib.HeadsetManager

class EqualizerDataProvider {
	private var onDeviceDisconnected: () -> Unit = {}

	fun subscribeToChanges(onDeviceDisconnected: () -> Unit) {
		this.onDeviceDisconnected = onDeviceDisconnected
		HeadsetManager.addHeadsetConnectionListener(onDeviceDisconnected = this.onDeviceDisconnected)
	}

	fun unsubscribeFromChanges() {
		// Remove the registered listener before replacing it
		HeadsetManager.removeHeadsetConnectionListener(onDeviceDisconnected = this.onDeviceDisconnected)
		// Resets to a no-op, dropping the caller's callback.
		onDeviceDisconnected = {}
	}
}
