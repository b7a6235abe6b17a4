/*
 * Assembles the MicrophoneQualityIndicatorResources bundle of nine strings in two ways.
 * getResources loads them through the util getString helper and needs no composition.
 * getResourcesForTest loads the same keys with stringResource, so it must run inside composable
 * code such as previews. getMqIntroductionTxtForTest formats the introduction text with a device
 * name, while both bundle builders load that string without format arguments.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object MicrophoneQualityIndicatorResourceHelper {

    /**
     * Loads the same nine keys as getResourcesForTest, in the same order.
     */
    fun getResources(): MicrophoneQualityIndicatorResources {
        return MicrophoneQualityIndicatorResources(
            mqTitle = getString(R.string.mq_title),
            mqEnableHdr = getString(R.string.mq_enable_hdr),
            commonErrorHdr = getString(R.string.common_error_hdr),
            commonErrorTxt = getString(R.string.common_error_txt),
            commonOkBtn = getString(R.string.common_ok_btn),
            mqLedHigh = getString(R.string.mq_led_high),
            mqLedLow = getString(R.string.mq_led_low),
            mqLedVeryLow = getString(R.string.mq_led_very_low),
            mqIntroductionTxt = getString(R.string.mq_introduction_txt)
        )
    }

    @Composable
    fun getResourcesForTest(): MicrophoneQualityIndicatorResources {
        // Here mqIntroductionTxt is loaded without format arguments; getMqIntroductionTxtForTest
        // is the variant that fills in the device name.
        return MicrophoneQualityIndicatorResources(
            mqTitle = stringResource(R.string.mq_title),
            mqEnableHdr = stringResource(R.string.mq_enable_hdr),
            commonErrorHdr = stringResource(R.string.common_error_hdr),
            commonErrorTxt = stringResource(R.string.common_error_txt),
            commonOkBtn = stringResource(R.string.common_ok_btn),
            mqLedHigh = stringResource(R.string.mq_led_high),
            mqLedLow = stringResource(R.string.mq_led_low),
            mqLedVeryLow = stringResource(R.string.mq_led_very_low),
            mqIntroductionTxt = stringResource(R.string.mq_introduction_txt)
        )
    }

    @Composable
    fun getMqIntroductionTxtForTest(deviceName: String): String {
        // deviceName is passed as the format argument, so it replaces the string's placeholder.
        return stringResource(R.string.mq_introduction_txt, deviceName)
    }
}
