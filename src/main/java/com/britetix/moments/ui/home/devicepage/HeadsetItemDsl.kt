/*
 * Marks the headset builders as one DSL, so an inner block cannot implicitly call members of an
 * outer builder's receiver.
 */
package com.britetix.moments.ui.home.devicepage

@DslMarker
annotation class HeadsetItemDsl
