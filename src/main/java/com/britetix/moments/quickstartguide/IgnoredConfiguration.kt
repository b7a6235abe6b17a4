/*
 * Holds two nullable string lists, one of platforms and one of countries.
 */
package com.britetix.moments.quickstartguide

data class IgnoredConfiguration(val platforms: List<String>?, val countries: List<String>?)
