/*
 * Lets Hilt_CustomerSupportActivity.inject pass the activity to its component.
 */
package com.britetix.moments.ui.home.devicepage.customersupport;

public interface CustomerSupportActivity_GeneratedInjector {
    void injectCustomerSupportActivity(CustomerSupportActivity customerSupportActivity);
}
