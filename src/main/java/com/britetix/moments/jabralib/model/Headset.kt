/*
 * Common headset contract: every implementation exposes only an integer pid.
 */
package com.britetix.moments.jabralib.model

interface Headset {
    val pid: Int
}
