/*
 * Lists tags whose string value labels related log output.
 */
package com.britetix.moments.util.log

enum class LogTag(val value: String) {
    FIRMWARE_UPDATE("FirmwareUpdateProcess")
}
