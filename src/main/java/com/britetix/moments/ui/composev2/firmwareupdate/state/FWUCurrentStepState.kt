package com.britetix.moments.ui.composev2.firmwareupdate.state

/**
 * Represents all possible steps in the Firmware Update (FWU) flow.
 */
sealed class FWUCurrentStepState {

    /**
     * A firmware update is available.
     */
    data class FWUAvailable(
        override val popUp: PopUpType = PopUpType.NONE,
    ) : PopUpState,
        FWUCurrentStepState()

    /**
     * Device is locked, so the firmware update cannot start.
     */
    object FWUDeviceLocked : FWUCurrentStepState()

    /**
     * Battery level is too low (or unknown) to start the firmware update.
     */
    data class FWUBatteryTooLowOrUnknown(
        override val popUp: PopUpType = PopUpType.NONE,
    ) : PopUpState, FWUCurrentStepState()

    /**
     * User must agree to the license agreement before the firmware update flow continues.
     */
    data class FWULicenseAgreement(
        override val popUp: PopUpType = PopUpType.NONE,
    ) : PopUpState, FWUCurrentStepState()

    /**
     * The device restarts after the update.
     */
    object FWURestart : FWUCurrentStepState()

    /**
     * "No update needed" step if the device is already on the latest firmware version.
     */
    object FWUUpToDate : FWUCurrentStepState()

    /**
     * All FWU steps that involve an active firmware update on the device.
     */
    sealed class FWUUpdateStep : PopUpState, FWUCurrentStepState() {
        /**
         * Regular flow: downloading, started once the provider reports it's time to do so.
         */
        data class FWUA1RegularDownloading(
            override val popUp: PopUpType = PopUpType.NONE,
            override val progress: PercentValue = PercentValue(0f),
            val startUpdateProvider: StartUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            StartUpdateProvider,
            ProgressStep {
            /**
             * The step delegates to its provider so callers can check for StartUpdateProvider on
             * the step itself. copy() keeps the same provider instance, so the provider's state
             * carries across progress updates. Building a new step instead gets a fresh default
             * provider.
             */
            override fun shouldStart(): Boolean = startUpdateProvider.shouldStart()
        }

        // no update progress to be shown
        data class FWUA1RegularUpdating(
            override val popUp: PopUpType = PopUpType.NONE,
            val startFinalizeProvider: FinalizeUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            AnimatedStep,
            FinalizeUpdateProvider {
            /**
             * Delegates to the finalize provider. copy(popUp = ...) keeps the same provider
             * instance, while a newly built step gets a fresh default.
             */
            override fun shouldStart(): Boolean = startFinalizeProvider.shouldStart()
        }

        /**
         * Downloading while the earbuds are in the case.
         */
        data class FWUA2EarbudsInCaseDownloading(
            override val popUp: PopUpType = PopUpType.NONE,
            override val progress: PercentValue = PercentValue(0f),
            val startUpdateProvider: StartUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            StartUpdateProvider,
            ProgressStep {
            /**
             * The provider is a primary-constructor property, so it takes part in equals, hashCode
             * and copy like popUp and progress.
             */
            override fun shouldStart(): Boolean = startUpdateProvider.shouldStart()
        }

        /**
         * Earbuds are in the case and the update is ready to install; installation starts
         * once the provider reports it's time to do so.
         */
        data class FWUA2EarbudsInCaseReadyToInstall(
            override val popUp: PopUpType = PopUpType.NONE,
            val startFinalizeProvider: FinalizeUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            FinalizeUpdateProvider {
            /**
             * This is the only finalize step without AnimatedStep, so nothing here marks it for a
             * continuous animation.
             */
            override fun shouldStart(): Boolean = startFinalizeProvider.shouldStart()
        }

        /**
         * Updating while the earbuds are in the case.
         */
        data class FWUA2EarbudsInCaseUpdating(
            override val popUp: PopUpType = PopUpType.NONE,
        ) : FWUUpdateStep(),
            AnimatedStep

        /**
         * Downloading while the earbuds are outside the case.
         */
        data class FWUA3EarbudsOutsideCaseCaseDownloading(
            override val popUp: PopUpType = PopUpType.NONE,
            override val progress: PercentValue = PercentValue(0f),
            val startUpdateProvider: StartUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            StartUpdateProvider,
            ProgressStep {
            /**
             * Delegates to the start provider in the same way as the other downloading steps.
             */
            override fun shouldStart(): Boolean = startUpdateProvider.shouldStart()
        }

        /**
         * Updating while the earbuds are outside the case.
         */
        data class FWUA3EarbudsOutsideCaseCaseUpdating(
            override val popUp: PopUpType = PopUpType.NONE,
            val startFinalizeProvider: FinalizeUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            FinalizeUpdateProvider,
            AnimatedStep {
            /**
             * Delegates to the finalize provider in the same way as the other updating steps.
             */
            override fun shouldStart(): Boolean = startFinalizeProvider.shouldStart()
        }

        /**
         * Earbuds outside the case are restarting.
         */
        data class FWUA3EarbudsOutsideCaseCaseRestarting(
            override val popUp: PopUpType = PopUpType.NONE,
        ) : FWUUpdateStep(),
            AnimatedStep

        /**
         * Neckband download step.
         */
        data class FWUA4NeckbandDownloading(
            override val popUp: PopUpType = PopUpType.NONE,
            override val progress: PercentValue = PercentValue(0f),
            val startUpdateProvider: StartUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            StartUpdateProvider,
            ProgressStep {
            /**
             * Delegates to the start provider in the same way as the other downloading steps.
             */
            override fun shouldStart(): Boolean = startUpdateProvider.shouldStart()
        }

        /**
         * Neckband update step.
         */
        data class FWUA4NeckbandUpdating(
            override val popUp: PopUpType = PopUpType.NONE,
            val startFinalizeProvider: FinalizeUpdateProvider = OnlyFirstTrueProvider(),
        ) : FWUUpdateStep(),
            FinalizeUpdateProvider,
            AnimatedStep {
            /**
             * Delegates to the finalize provider in the same way as the other updating steps.
             */
            override fun shouldStart(): Boolean = startFinalizeProvider.shouldStart()
        }
    }

    /** Provides the ability to report that it's time to start download **/
    interface StartUpdateProvider : ShouldStartProviderInterface

    /** Provides the ability to report that it's time to install the update **/
    interface FinalizeUpdateProvider : ShouldStartProviderInterface

    /**
     * Both provider roles share this single method, and OnlyFirstTrueProvider is the default for
     * both. A type implementing both roles has one shouldStart answering for start and finalize
     * alike.
     */
    interface ShouldStartProviderInterface {
        /** Reports time to start or finalize update **/
        fun shouldStart(): Boolean
    }

    /**
     * Implemented only by the downloading steps, whose progress defaults to PercentValue(0f).
     */
    interface ProgressStep {
        val progress: PercentValue
    }

    /** Marker interface for steps that show a continuous animation. */
    interface AnimatedStep
}
