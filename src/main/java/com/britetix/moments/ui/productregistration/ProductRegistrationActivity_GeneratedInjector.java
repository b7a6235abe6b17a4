/*
 * Declares the one call that fills a ProductRegistrationActivity's injected members.
 */
package com.britetix.moments.ui.productregistration;

public interface ProductRegistrationActivity_GeneratedInjector {
    void injectProductRegistrationActivity(ProductRegistrationActivity productRegistrationActivity);
}
