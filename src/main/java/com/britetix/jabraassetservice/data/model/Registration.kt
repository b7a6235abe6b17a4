package com.britetix.jabraassetservice.data.model

/**
 * Defines the registration data for a user and product.
 */
data class Registration(
        val firstName: String,
        val lastName: String,
        val email: String,
        val marketingConsent: Boolean = false,
        val country: String,
        val appVersion: String,
        val appKey: String,
        val productName: String,
        val serialNumber: String,
        val pId: String,
        val osName: String = "Android",
        val osVersion: String,
        val locale: String
)
