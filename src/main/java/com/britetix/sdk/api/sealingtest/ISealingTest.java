package com.britetix.sdk.api.sealingtest;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

public interface ISealingTest {

    /**
     * Besides the test's own start, result and end, these values also report whether the mode is
     * active.
     */
    public enum Progress {
        MODE_ACTIVE,
        STARTED,
        RESULT_COMPUTED,
        ENDED,
        CANCELED,
        MODE_INACTIVE
    }

    /**
     * A third value besides pass and fail; each earbud has its own result.
     */
    public enum Result {
        FAILED,
        PASSED,
        UNDEFINED
    }

    public interface Status {

        /**
         * Specifies the result of the left earbud sealing test
         * @return The left earbud sealing test result
         */
        public Result getLeftResult();

        /**
         * Used to check the ongoing sealing test progress
         * @return The progress value, see {@link Progress}
         */
        public Progress getProgress();

        /**
         * Specifies the result of the right earbud sealing test
         * @return The right earbud sealing test result
         */
        public Result getRightResult();

    }

    /**
     * Pass true to enter the mode that startSealingTest needs, false to leave it.
     */
    void activateSealingTestMode(final boolean sealingTestMode, Callback<Void> callback);

    void cancelSealingTest(Callback<Void> callback);

    /**
     * Gets the current mode of the sealing test
     */
    void isSealingTestModeActive(Callback<Boolean> callback);

    /**
     * Checks if a sealing test is currently ongoing
     */
    void isSealingTestOngoing(Callback<Boolean> callback);

    /**
     * Allows for a user listener to be activated when a sealing test status is changed
     * @param listener invoked with the status
     */
    void setSealingTestStatusListener(final Listener<Status> listener);

    /**
     * Start the sealing test
     * The sealing test mode must be activated for this function to be usable
     */
    void startSealingTest(Callback<Void> callback);

}
