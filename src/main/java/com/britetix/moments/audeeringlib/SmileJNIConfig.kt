/*
 * Pairs the engine config file path with the arguments passed to loadConfig.
 */
package com.britetix.moments.audeeringlib

class SmileJNIConfig(val configFilePath: String, val parameters: Array<String>)
