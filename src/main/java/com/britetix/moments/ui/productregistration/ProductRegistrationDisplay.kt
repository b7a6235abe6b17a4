/*
 * Receives requests to show or remove the product registration prompt.
 */
package com.britetix.moments.ui.productregistration

interface ProductRegistrationDisplay {
    fun showProductRegistrationPrompt()
    fun removeProductRegistrationPrompt()
}
