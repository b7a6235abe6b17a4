/*
 * Extends Feature with a check for whether another feature holds different contents.
 */
package com.britetix.moments.jabralib.headset.features

interface MomentFeature : Feature {

    fun hasContentsBeenEditedIn(otherFeature: MomentFeature): Boolean
}
