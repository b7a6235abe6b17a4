/*
 * Returns the device's Android release version string from an injectable class.
 */
package com.britetix.moments.supportservice.productregistration

import android.os.Build

class BuildVersionProvider @javax.inject.Inject constructor() {
	fun getReleaseVersion(): String {
		return Build.VERSION.RELEASE
	}
}
