/*
 * Holds the connected headset; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.britetix.moments.jabralib.model

class HeadsetProvider {
    internal lateinit var connectedHeadset: Headset
}
