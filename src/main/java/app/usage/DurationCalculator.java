/*
 * Converts a count into durations using fixed factors: 0.6 for seconds, and 0.6 × 60 × 1.036 for
 * minutes. toHms splits the result into an immutable Duration value with field-wise equality.
 */
package app.usage;

import app.ads.text.base.StringTable;

public final class DurationCalculator {
    public static final DurationCalculator INSTANCE = new DurationCalculator();

    /**
     * Example: 10,000 gives 10,000 × 0.6 / 1000 = 6.0. Negative input gives a negative result.
     */
    public final float toSeconds(int adsCount) {
        return (float) adsCount * 0.6f / 1000;
    }

    /**
     * Example: 1000 gives 1000 × 0.6 × 60 × 1.036 / 1000 = 37.296.
     */
    public final float toMinutes(int adsCount) {
        return (float) adsCount * 0.6f * 60.0f * 1.036f / 1000;
    }

    public final Duration toHms(int adsCount) {
        // Example: 10,000 gives durationMs = 6000. Hours is 6000 / 3600 = 1, minutes is (6000 /
        // 60) % 60 = 40, and seconds is 6000 % 60 = 0, giving Duration(1, 40, 0).
        float durationMs = toSeconds(adsCount) * 1000;
        int hours = (int) (durationMs / 3600);
        int minutes = (int) ((durationMs / 60) % 60);
        int seconds = (int) (durationMs % 60);

        return new Duration(hours, minutes, seconds);
    }


    public static final class Duration {
        public final int hours;
        public final int minutes;
        public final int seconds;

        public Duration(int hours, int minutes, int seconds) {
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public final int getSeconds() {
            return this.seconds;
        }

        public final int getHours() {
            return this.hours;
        }

        public final int getMinutes() {
            return this.minutes;
        }

        @Override
        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Duration)) {
                return false;
            } else {
                Duration that = (Duration) other;
                if (this.hours != that.hours) {
                    return false;
                } else if (this.minutes != that.minutes) {
                    return false;
                } else {
                    return this.seconds == that.seconds;
                }
            }
        }

        @Override
        public int hashCode() {
            // The fields combine in the same order that equals compares them, so equal Durations
            // always hash alike.
            return (this.hours * 31 + this.minutes) * 31 + this.seconds;
        }

        @Override
        public java.lang.String toString() {
            return StringTable.decode("") + this.hours + StringTable.decode("") + this.minutes + StringTable.decode("") + this.seconds + ")";
        }
    }
}
