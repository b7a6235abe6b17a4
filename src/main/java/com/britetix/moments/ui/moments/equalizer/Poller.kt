/*
 * Runs a task again and again on the Handler's thread, every intervalMillis, until stopped.
 */
package com.britetix.moments.ui.moments.equalizer

import android.os.Handler

class Poller(private val task: () -> Unit, private val intervalMillis: Long) : Runnable {

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs it.
	 */
	private val handler = Handler()

	fun startAfterInterval() {
		handler.removeCallbacks(this)
		handler.postDelayed(this, intervalMillis)
	}

	override fun run() {
		task()
		handler.postDelayed(this, intervalMillis)
	}

	fun stop() {
		handler.removeCallbacks(this)
	}
}
