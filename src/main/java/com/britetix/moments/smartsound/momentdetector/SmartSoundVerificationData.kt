/*
 * Immutable record pairing an expected moment and scene with device, app-version and detector
 * debug data and an optional comment.
 */
package com.britetix.moments.smartsound.momentdetector

data class SmartSoundVerificationData(
    val expectedMomentId: String,
    val expectedScene: String,
    val comment: String?,
    val phoneDetails: PhoneDetailsDebugData,
    val headsetDetails: HeadsetDetailsDebugData,
    val appVersion: String,
    val momentDetectorDebugData: MomentDetectorDebugData
)
