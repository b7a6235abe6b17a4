/*
 * Ids and the file name used when creating and finding loggers.
 */
package com.britetix.moments.util.log

object LogConstants {
    const val LOG_FILE_ID = "AppLog"
    const val PLATFORM_LOG_ID = "AndroidLog"
    const val LOG_FILE_NAME = "Moments_log.txt"
}
