/*
 * Contract for time sources whose markNow returns a time mark. Monotonic is a singleton that reads
 * eq7.a_4 and wraps each reading in a ValueTimeMark. ValueTimeMark holds one long and routes
 * equality, hashing, subtraction and text through static helpers on the raw reading. Subtraction
 * is computed by eq7.a_4.b and ordering by g91.a.a.
 */
package unnamed;

public interface TimeSource {
    nic markNow();

    final class Monotonic implements TimeSource {
        public static final Monotonic INSTANCE = new Monotonic();

        private Monotonic() {
        }

        @Override
        public nic markNow() {
            return ValueTimeMark.fromReading(currentReading());
        }

        public long currentReading() {
            return eq7.a_4.c();
        }

        @Override
        public String toString() {
            return eq7.a_4.toString();
        }

        public static final class ValueTimeMark implements g91 {
            private final long reading;

            private ValueTimeMark(long reading) {
                this.reading = reading;
            }

            public static final ValueTimeMark fromReading(long reading) {
                ValueTimeMark specialized = new ValueTimeMark(reading);
                return specialized;
            }

            public static long unboxReading(long reading) {
                long unboxed = reading;
                return unboxed;
            }

            public static boolean equalsReading(long reading, Object other) {
                boolean equalsReadings = false;
                // Only another ValueTimeMark can be equal, and two marks are equal exactly when
                // their readings match. hashReading uses Long.hashCode on the same reading, which
                // keeps it consistent with equals.
                if (!(other instanceof ValueTimeMark)) {
                    return equalsReadings;
                }
                equalsReadings = reading == ((ValueTimeMark) other).readValue();
                return equalsReadings;
            }

            public static int hashReading(long reading) {
                int hash = Long.hashCode(reading);
                return hash;
            }

            public static final long minusReadings(long thisReading, long otherReading) {
                // The difference is left to eq7.a_4.b rather than computed by plain subtraction.
                long diff = eq7.a_4.b(thisReading, otherReading);
                return diff;
            }

            public static long minusMark(long reading, g91 other) {
                long resultReading = 0L;
                // A mark from another source is reported to u68.a with a message naming both
                // marks, and 0 is returned if that call comes back.
                if (!(other instanceof ValueTimeMark)) {
                    u68.a("Subtracting or comparing time marks from different time sources is not possible: ",
                            describeReading(reading), " and ", other);
                    return resultReading;
                }
                long equalsReadings = minusReadings(reading, ((ValueTimeMark) other).readValue());
                return equalsReadings;
            }

            public static String describeReading(long reading) {
                // Example: a reading of 42 prints as ValueTimeMark(reading=42).
                String string = "ValueTimeMark(reading=" + reading + ")";
                return string;
            }

            @Override
            public int compareTo(Object o) {
                // The argument is cast to g91, so comparing with any other type throws
                // ClassCastException.
                return compareWith((g91) o);
            }

            @Override
            public boolean equals(Object obj) {
                boolean equalsReadings = equalsReading(reading, obj);
                return equalsReadings;
            }

            @Override
            public int hashCode() {
                int hashReading = hashReading(reading);
                return hashReading;
            }

            public int compareWith(g91 other) {
                int i = g91.a.a(this, other);
                return i;
            }

            @Override
            public long j(g91 other) {
                long minusMark = minusMark(reading, other);
                return minusMark;
            }

            public final long readValue() {
                return reading;
            }

            @Override
            public String toString() {
                String string = describeReading(reading);
                return string;
            }
        }
    }
}
