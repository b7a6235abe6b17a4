/*
 * Declares the one call that fills an OnboardingActivity's injected members.
 */
package com.britetix.moments.ui.onboarding.connection;

public interface OnboardingActivity_GeneratedInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
