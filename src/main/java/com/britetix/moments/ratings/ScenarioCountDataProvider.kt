/*
 * Decides when to ask for an app review or a per-product NPS survey, using scenario counts and
 * stored review responses from a ScenarioCountRepo. addScenarioCount records a scenario at most
 * once per app session, and only outside its lockdown, then calls checkIfTimeForReview. That check
 * tests every stored count against the last connected headset and posts each qualifying ReviewType
 * to reviewDetectionLiveData. acceptReview clears the counts that lead to the accepted type and
 * stores an accepted response, which blocks that review for a time.
 */
package com.britetix.moments.ratings

import androidx.lifecycle.LiveData
import com.britetix.moments.app.repo.AppSessionRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.util.DistinctLiveEvent
import java.time.LocalDateTime

class ScenarioCountDataProvider(
    private val scenarioRepo: ScenarioCountRepo,
    private val appSessionRepo: AppSessionRepo,
    private val headsetRepo: HeadsetRepo
) {
    companion object {
        /**
         * An accepted response blocks the matching review for these months from its stored time,
         * and a postponed one for the days below.
         */
        private const val LOCKDOWN_APP_ACCEPTED_MONTHS = 6L
        private const val LOCKDOWN_APP_POSTPONED_DAYS = 8L

        private const val LOCKDOWN_NPS_ACCEPTED_MONTHS = 6L
        private const val LOCKDOWN_NPS_POSTPONED_DAYS = 8L
    }

    /**
     * Recomputed on each read from the stored App response. One accepted at time T ends at T plus
     * six months, and a postponed one at T plus eight days. The value is null when nothing is
     * stored.
     */
    private val appLockDownEndTime: LocalDateTime?
        get() = scenarioRepo.getLockDown(ReviewType.App)?.let {
            if (it.accepted) {
                it.time.plusMonths(LOCKDOWN_APP_ACCEPTED_MONTHS)
            } else {
                it.time.plusDays(LOCKDOWN_APP_POSTPONED_DAYS)
            }
        }

    /**
     * Uses the NPS record of a single product, so each product has its own lockdown.
     */
    private fun getNpsLockDownEndTime(nps: ReviewType.Nps): LocalDateTime? =
        scenarioRepo.getLockDown(nps)?.let {
            if (it.accepted) {
                it.time.plusMonths(LOCKDOWN_NPS_ACCEPTED_MONTHS)
            } else {
                it.time.plusDays(LOCKDOWN_NPS_POSTPONED_DAYS)
            }
        }

    /**
     * Language change and device registration need one count and only ever give NPS for the
     * scenario's own product. Sound mode needs five counts and eq presets three, and both give
     * App.
     */
    private fun getReviewTypeIfCriteriasAreFulfilled(
        count: ScenarioCount,
        time: LocalDateTime,
        productId: String
    ): ReviewType? {
        val scenario = count.scenario
        return when (scenario) {
            is SuccessScenario.ChangeHeadsetLanguage -> {
                if (count.count >= 1 && !isInNpsLockDownPeriod(productId, time)) {
                    if (scenario.productType == productId) ReviewType.Nps(productId) else null
                } else {
                    null
                }
            }
            is SuccessScenario.FirmwareUpdate -> {
                // Example: a count of 2 for product "A" while productId is "B" skips NPS and
                // returns App, unless the App lockdown still runs.
                if (count.count >= 2) {
                    if (!isInNpsLockDownPeriod(productId, time) && scenario.productType == productId) {
                        ReviewType.Nps(productId)
                    } else if (!isInAppLockDownPeriod(time)) {
                        ReviewType.App
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            is SuccessScenario.ChangeSoundMode -> {
                if (count.count >= 5 && !isInAppLockDownPeriod(time)) {
                    ReviewType.App
                } else {
                    null
                }
            }
            is SuccessScenario.ChangeEqPresets -> {
                if (count.count >= 3 && !isInAppLockDownPeriod(time)) {
                    ReviewType.App
                } else {
                    null
                }
            }
            is SuccessScenario.RegisterDevice -> {
                if (count.count >= 1 && !isInNpsLockDownPeriod(productId, time)) {
                    if (scenario.productType == productId) ReviewType.Nps(productId) else null
                } else {
                    null
                }
            }
        }
    }

    /**
     * Also picks which counts acceptReview resets when App is accepted.
     */
    private fun isAppReviewScenario(scenario: SuccessScenario): ReviewType.App? =
        when (scenario) {
            is SuccessScenario.FirmwareUpdate -> ReviewType.App
            is SuccessScenario.ChangeSoundMode -> ReviewType.App
            is SuccessScenario.ChangeEqPresets -> ReviewType.App
            else -> null
        }

    /**
     * False when no App response is stored, and a lockdown ending exactly at time counts as over.
     */
    private fun isInAppLockDownPeriod(time: LocalDateTime): Boolean =
        appLockDownEndTime?.isAfter(time) ?: false

    /**
     * Checked against the clock before counting. A scenario is blocked only while a lockdown runs
     * for a review type it can lead to, and FirmwareUpdate can lead to both types.
     */
    private fun isInLockDownPeriod(scenario: SuccessScenario): Boolean {
        val now = LocalDateTime.now()
        val appLockDown =
            if (isAppReviewScenario(scenario) != null) {
                appLockDownEndTime
            } else {
                null
            }
        val npsLockDown = isNpsReviewScenario(scenario)?.let {
            getNpsLockDownEndTime(it)
        }

        // When both lockdowns apply, the earlier end time decides
        val endTime =
            if (appLockDown != null && npsLockDown != null) {
                if (appLockDown.isBefore(npsLockDown)) {
                    appLockDown
                } else {
                    npsLockDown
                }
            } else {
                appLockDown ?: npsLockDown
            }

        return endTime?.isAfter(now) ?: false
    }

    /**
     * Uses the connected product's NPS record, which may differ from the scenario's product.
     */
    private fun isInNpsLockDownPeriod(productId: String, time: LocalDateTime) =
        getNpsLockDownEndTime(ReviewType.Nps(productId))?.isAfter(time) ?: false

    private fun isNpsReviewScenario(scenario: SuccessScenario): ReviewType.Nps? =
        when (scenario) {
            is SuccessScenario.ChangeHeadsetLanguage -> ReviewType.Nps(
                scenario.productType
            )
            is SuccessScenario.FirmwareUpdate -> ReviewType.Nps(scenario.productType)
            is SuccessScenario.RegisterDevice -> ReviewType.Nps(
                scenario.productType
            )
            else -> null
        }

    /**
     * Resets each count whose scenario maps to reviewType, then stores an accepted response timed
     * now. Example: accepting App clears the firmware update, sound mode and eq preset counts.
     */
    fun acceptReview(reviewType: ReviewType) {
        scenarioRepo.counts.mapNotNull {
            if (reviewType == isAppReviewScenario(it.scenario) ||
                reviewType == isNpsReviewScenario(it.scenario)
            ) {
                scenarioRepo.resetCount(it)
            }
        }
        scenarioRepo.setLockDown(
            ReviewResponse(
                reviewType,
                LocalDateTime.now(),
                true
            )
        )
    }

    fun addScenarioCount(scenario: SuccessScenario) {
        val mark = AppSessionRepo.Mark(scenario)
        // The session mark is set before counting, so later calls in the same session skip. The
        // check runs right after, so a threshold just reached is posted at once.
        if (!appSessionRepo.isMarkInCurrentSession(mark) && !isInLockDownPeriod(scenario)) {
            appSessionRepo.markInCurrentSession(mark)
            val time = LocalDateTime.now()
            scenarioRepo.addCount(scenario, time)
            checkIfTimeForReview()
        }
    }

    /**
     * All counts share one time and product id, and several counts can post several values in one
     * pass.
     */
    fun checkIfTimeForReview() {
        val time = LocalDateTime.now()
        val productId = headsetRepo.lastConnectedHeadsetProductId
        scenarioRepo.counts.mapNotNull { count ->
            when (val reviewType = getReviewTypeIfCriteriasAreFulfilled(count, time, productId)) {
                is ReviewType.App -> reviewType
                is ReviewType.Nps -> reviewType
                null -> null
            }
        }
            .forEach { _reviewDetectionLiveData.postValue(it) }
    }

    /**
     * Checks once when it becomes active, then reruns the check on each repo change until it goes
     * inactive.
     */
    private val _reviewDetectionLiveData = object : DistinctLiveEvent<ReviewType>() {
        override fun onActive() {
            super.onActive()
            checkIfTimeForReview()
            scenarioRepo.addChangeListener(this@ScenarioCountDataProvider::checkIfTimeForReview)
        }

        override fun onInactive() {
            super.onInactive()
            scenarioRepo.removeChangeListener(this@ScenarioCountDataProvider::checkIfTimeForReview)
        }
    }

    val reviewDetectionLiveData: LiveData<ReviewType> = _reviewDetectionLiveData

    /**
     * False when nothing is stored or the stored response was a postponement.
     */
    fun hasAcceptedReview(reviewType: ReviewType) =
        scenarioRepo.getLockDown(reviewType)?.accepted ?: false
}
