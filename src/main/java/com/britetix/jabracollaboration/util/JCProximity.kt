package com.britetix.jabracollaboration.util

/**
 * Enum showing relative distance between two BLE connected devices
 */
enum class JCProximity {
    /**The devices are placed very close (e.g. next to each other) */
    IMMEDIATE,

    /**The devices are nearby (e.g. same desk) */
    NEAR,

    /**The devices are far apart (e.g. in different rooms) */
    FAR,

    /**The distance between the devices are unknown */
    UNKNOWN
}
