/*
 * Exposes the device SDK level, read once when the object is first initialized.
 */
package com.britetix.moments.util

import android.os.Build

object BuildVersionWrapper {

    private val sdkInt = Build.VERSION.SDK_INT

    val buildVersionSdkInt
        get() = sdkInt
}
