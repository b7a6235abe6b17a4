package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Matches EvaluationBoardMSData, with Moments on the multi-function button and nothing else.
 */
internal object EvaluationBoardUCData : HeadsetData(
    plantronicsTargetSupport = false,
    pushToTalkSupport = false,
    momentsButton = HeadsetButton.MultiFunctionButton,
    momentsSwitchType = MomentSwitchSupport.NotSupported,
)
