/*
 * Every feature reaches its device through a weak reference, which may be cleared.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference

interface JCFeature {
    var device: WeakReference<JCDevice>
}
