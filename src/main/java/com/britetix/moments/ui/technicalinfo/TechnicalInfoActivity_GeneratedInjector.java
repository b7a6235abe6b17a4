/*
 * Declares the call that Hilt_TechnicalInfoActivity.inject makes on its cast component.
 */
package com.britetix.moments.ui.technicalinfo;

public interface TechnicalInfoActivity_GeneratedInjector {
    void injectTechnicalInfoActivity(TechnicalInfoActivity technicalInfoActivity);
}
