/*
 * Lifecycle states of SmileJNIHandler, as singleton objects so each when over them can list every
 * case.
 */
package com.britetix.moments.audeeringlib

sealed class SmileRecordingState {
    object Uninitialized : SmileRecordingState()
    object Idle : SmileRecordingState()
    object Running : SmileRecordingState()
    object Paused : SmileRecordingState()
    object Destroyed : SmileRecordingState()
}
