/*
 * Immutable holder for a single boolean flag, with equality, hashing and the text form all based
 * on that one flag.
 */
package app.ads.analytics.model;

import app.ads.text.base.StringTable;

public final class Marker {
    public final boolean enabled;

    public Marker(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Marker)) {
            return false;
        }
        Marker marker = (Marker) other;
        if (this.enabled != marker.enabled) {
            return false;
        }
        return true;
    }

    /**
     * Gives 1 for true and 0 for false, which stays consistent with equals comparing only the
     * flag.
     */
    public int hashCode() {
        if (this.enabled) {
            return 1;
        }
        return 0;
    }

    public String toString() {
        return StringTable.decode("") + this.enabled + ')';
    }
}
