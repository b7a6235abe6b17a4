/*
 * Each color constant is mapped to the lowercase, underscore-separated string held in
 * colorVariant.
 */
package com.britetix.moments.jabralib.devices

/**
 * For every constant, colorVariant equals the constant's name in lowercase, for example
 * COPPER_BLUE becomes copper_blue.
 */
enum class DeviceColor(val colorVariant: String) {
    AMAZON("amazon"),
    BEIGE("beige"),
    BLACK("black"),
    COPPER_BLUE("copper_blue"),
    COPPER_BLACK("copper_black"),
    DARK_GREY("dark_grey"),
    GOLD_BEIGE("gold_beige"),
    GRAY("gray"),
    MINT("mint"),
    NAVY("navy"),
    SIENNA("sienna"),
    TITANIUM_BLACK("titanium_black"),
    CARAMEL("caramel"),
    COCOA("cocoa"),
    CHAMPAGNE("champagne"),
    HIGH_GLOSS_BLACK("high_gloss_black"),
    CORAL("coral"),
    OLIVE("olive"),
    GLOSS_BLACK("gloss_black"),
    DENIM("denim"),
    SOFT_WHITE("soft_white")
}
