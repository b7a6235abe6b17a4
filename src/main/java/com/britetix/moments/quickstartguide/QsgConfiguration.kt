/*
 * Pairs a SupportedHeadset with its QsgGuide; neither field may be null.
 */
package com.britetix.moments.quickstartguide

import com.britetix.moments.moments.models.SupportedHeadset

data class QsgConfiguration(val supportedHeadset: SupportedHeadset, val guide: QsgGuide)
