/*
 * Immutable value pairing a non-null name with an integer count; equality and hashing use both
 * fields, and the text form prints both.
 */
package app.ads.analytics.model;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

public final class NameCountPair {
    public final String name;
    public final int count;

    public NameCountPair(String name, int count) {
        // A null name makes this Kotlin runtime check throw before any field is set, which is why
        // hashCode can call name.hashCode without a null test.
        Intrinsics.checkNotNullParameter(name, StringTable.decode(""));
        this.name = name;
        this.count = count;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameCountPair)) {
            return false;
        }
        NameCountPair pair = (NameCountPair) other;
        if (!Intrinsics.areEqual(this.name, pair.name) || this.count != pair.count) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, a name hash of 10 and a count of 3 give 10*31+3 = 313; a large product
        // wraps around in int arithmetic and is still a usable hash.
        return (this.name.hashCode() * 31) + this.count;
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return StringTable.decode("") + this.name + StringTable.decode("") + this.count + ')';
    }
}
