/*
 * Contract for registering callbacks that receive whether a head-detection problem exists, plus
 * the related device or null.
 */
package com.britetix.moments.jabralib.headset.headdetectionproblem

import com.britetix.moments.jabralib.devices.Device

interface HeadDetectionProblemListener {
    fun listenToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit)

    fun stopListeningToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit)
}
