/*
 * Converts between ISO-8601 strings and LocalDateTime, and includes a lenient parser that also
 * accepts date-only input.
 */
package com.britetix.moments.util

import java.time.DateTimeException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class LocalDateTimeUtil {
    companion object {
        /**
         * Tries a full date-time first, then a bare date, which becomes that day at 00:00. Any
         * other string gives null.
         */
        fun tryParse(time: String): LocalDateTime? {
            return try {
                LocalDateTime.parse(time)
            } catch (e: DateTimeException) {
                try {
                    LocalDateTime.of(LocalDate.parse(time), LocalTime.MIN)
                } catch (e: DateTimeException) {
                    null
                }
            }
        }

        /**
         * Unlike tryParse, a malformed string throws here; only null input maps to null.
         */
        fun toLocalDateTime(time: String?): LocalDateTime? {
            return if (time != null) {
                LocalDateTime.parse(time)
            } else null
        }

        fun toLocalDateTimeString(time: LocalDateTime?): String? {
            return time?.toString()
        }
    }
}
