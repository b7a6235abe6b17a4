package com.britetix.moments.supportservice.productregistration

import android.os.Build

class BuildVersionProvider {
	fun getReleaseVersion(): String {
		// Returns the user-visible Android release string, not the numeric SDK level.
		return Build.VERSION.RELEASE
	}
}
