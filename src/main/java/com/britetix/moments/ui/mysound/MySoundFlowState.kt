/*
 * A sealed hierarchy of the steps in a hearing-test flow, where each subclass holds only the data
 * its step needs. Gender and age are present from SelectYearOfBirth onward, except in Prepare,
 * which holds just the two hearing tests. The ear-test states add both HearingTest objects, the
 * current tone and whether it is playing.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.jabralib.headset.mysound.MySoundState
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

sealed class MySoundFlowState {
    object Uninitialized : MySoundFlowState()
    class Intro(
        val hasCompletedTest: Boolean = false,
        val audiogram: List<Float>? = null,
        val state: MySoundState,
        val uiEntryPoint: MySoundActivity.MySoundEntryPoint,
        val deviceName: String?,
    ) : MySoundFlowState()

    /**
     * Gender defaults to null, so this step can be built before any choice exists.
     */
    class SelectGender(val gender: BptaApiProxy.Gender? = null) : MySoundFlowState()
    /**
     * Age is required here, while the year of birth may still be null.
     */
    class SelectYearOfBirth(val gender: BptaApiProxy.Gender, val age: BptaApiProxy.Age, val yearOfBirth: Int?) : MySoundFlowState()
    class Prepare(val leftHearingTest: BptaApiProxy.HearingTest, val rightHearingTest: BptaApiProxy.HearingTest) : MySoundFlowState()
    /**
     * The completedLeftEarTest flag defaults to false and is separate from the completion reported
     * by leftHearingTest itself.
     */
    class LeftEarTest(
        val gender: BptaApiProxy.Gender,
        val age: BptaApiProxy.Age,
        val leftHearingTest: BptaApiProxy.HearingTest,
        val rightHearingTest: BptaApiProxy.HearingTest,
        val tone: BptaApiProxy.Tone,
        val tonePlaying: Boolean,
        val completedLeftEarTest: Boolean = false
    ) : MySoundFlowState()

    /**
     * This step keeps only gender and age and drops both tests.
     */
    class LeftEarTestDone(val gender: BptaApiProxy.Gender, val age: BptaApiProxy.Age) : MySoundFlowState()
    class RightEarTest(
        val gender: BptaApiProxy.Gender,
        val age: BptaApiProxy.Age,
        val leftHearingTest: BptaApiProxy.HearingTest,
        val rightHearingTest: BptaApiProxy.HearingTest,
        val tone: BptaApiProxy.Tone,
        val tonePlaying: Boolean,
        val completedRightEarTest: Boolean = false
    ) : MySoundFlowState()

    /**
     * Unlike LeftEarTestDone, this step keeps both hearing tests, so the results of both ears are
     * still available after the right ear finishes.
     */
    class RightEarTestDone(
        val gender: BptaApiProxy.Gender,
        val age: BptaApiProxy.Age,
        val leftHearingTest: BptaApiProxy.HearingTest,
        val rightHearingTest: BptaApiProxy.HearingTest,
    ) : MySoundFlowState()

    object ConfigureHeadset : MySoundFlowState()
}
