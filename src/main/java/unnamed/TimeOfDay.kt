package unnamed

import java.time.DateTimeException

import kotlinx.datetime.DateTimeFormatException
import kotlinx.serialization.Serializable

/**
 * A time of day without a date component. The resolution is
 * nanoseconds.
 *
 * **Caution:** 24:00 is a valid value as defined in ISO 8601, but not supported.
 */
@Serializable(with = TimeOfDaySerializer::class)
public class TimeOfDay internal constructor(private val value: java.time.LocalTime) :
    Comparable<TimeOfDay> {

    /**
     * Constructs a new `TimeOfDay` with the given values.
     *
     * @throws IllegalArgumentException if any of the parameters are out of the accepted range
     */
    public constructor(hour: Int, minute: Int, second: Int, nanosecond: Int) : this(
        try {
            // Accepted ranges are hour 0-23, minute and second 0-59, and nanosecond 0-999,999,999.
            // This is why 24:00 cannot be built.
            java.time.LocalTime.of(hour, minute, second, nanosecond)
        } catch (e: DateTimeException) {
            // Rewrapped so that callers only handle IllegalArgumentException, as documented above.
            throw IllegalArgumentException(e)
        },
    )

    override fun compareTo(other: TimeOfDay): Int = value.compareTo(other.value)
    /**
     * Equality and hash come from the wrapped LocalTime, so two values with the same time of day
     * are equal however they were built.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is TimeOfDay && value == other.value

    override fun hashCode(): Int = value.hashCode()

    /** Returns the second-of-day value from 0 to 24 * 60 * 60 - 1. */
    public fun toSecondOfDay(): Int = value.toSecondOfDay()

    /**
     * Uses LocalTime's ISO text, which drops zero seconds. For example, 09:30:00 prints as "09:30"
     * and 09:30:00.5 prints as "09:30:00.500".
     */
    override fun toString(): String = value.toString()

    public companion object {
        // Midnight is 00:00, the smallest value, so every TimeOfDay compares at or after it.
        private val MIDNIGHT: TimeOfDay = TimeOfDay(java.time.LocalTime.MIN)

        /**
         * The end of day defined as 23:59:59.999999999 (one nanosecond before the next midnight).
         */
        private val END_OF_DAY: TimeOfDay = TimeOfDay(java.time.LocalTime.MAX)

        /**
         * Parses a [TimeOfDay] from the [value] string using the given [format][formats],
         * or the default format if no format is specified.
         *
         * If [formats] is [Formats.isoFormat], the value is parsed as a [java.time.LocalTime].
         *
         * @throws DateTimeFormatException if [formats] is [Formats.isoFormat] and the string cannot be parsed
         */
        public fun parse(
            value: CharSequence,
            formats: DateTimeFormat<TimeOfDay> = defaultTimeFormat(),
        ): TimeOfDay =
            if (formats === Formats.isoFormat) {
                // The java.time parse exception is rethrown as DateTimeFormatException, so callers
                // of this branch never see the java.time type.
                try {
                    TimeOfDay(java.time.LocalTime.parse(value))
                } catch (e: java.time.format.DateTimeParseException) {
                    throw DateTimeFormatException(e)
                }
            } else {
                formats.parse(value)
            }
    }

    /** Predefined [TimeOfDay] text formats. */
    public object Formats {
        /**
         * The standard format defined in ISO 8601.
         */
        public val isoFormat: DateTimeFormat<TimeOfDay>
            get() = isoTimeFormat()
    }
}
