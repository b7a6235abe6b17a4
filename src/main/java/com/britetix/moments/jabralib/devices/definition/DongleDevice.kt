/*
 * The dongle models a device can pair with, where NONE means no dongle.
 */
package com.britetix.moments.jabralib.devices.definition

enum class DongleDevice {
    LINK_380, LINK_370, NONE
}
