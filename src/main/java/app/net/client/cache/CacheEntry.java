/*
 * Immutable record of one cached item: a string key and value, an expiry timestamp, a priority and
 * a flags integer. Equality and hashing cover all five fields, so two entries are interchangeable
 * only when every field matches; CacheJson builds them from parsed JSON.
 */
package app.net.client.cache;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

public final class CacheEntry
{
    public final String key;
    public final String value;
    public final long expiresAt;
    public final int priority;
    public final int flags;

    public final String getKey() {
        return this.key;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    /**
     * Kotlin's null check throws before any field is assigned when key or value is null;
     * expiresAt, priority and flags accept any value.
     */
    public CacheEntry(String key, String value, long expiresAt, int priority, int flags) {
        Intrinsics.checkNotNullParameter(key, StringTable.get(""));
        Intrinsics.checkNotNullParameter(value, StringTable.get(""));
        this.key = key;
        this.value = value;
        this.expiresAt = expiresAt;
        this.priority = priority;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CacheEntry) {
                final CacheEntry other = (CacheEntry)o;
                // Strings are compared by content and numbers by value, so a copy with one
                // differing flag bit is unequal.
                if (Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.value, other.value) && this.expiresAt == other.expiresAt && this.priority == other.priority && this.flags == other.flags) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String key = this.key;
        final int keyHash = (key != null) ? key.hashCode() : 0;
        final String value = this.value;
        final int valueHash = (value != null) ? value.hashCode() : 0;
        final long expiresAt = this.expiresAt;
        // Uses the usual 31-multiplier fold in field order, with the long reduced to an int by
        // XORing its high and low halves as Long.hashCode does. This keeps the hash consistent
        // with equals.
        return (((keyHash * 31 + valueHash) * 31 + (int)(expiresAt ^ expiresAt >>> 32)) * 31 + this.priority) * 31 + this.flags;
    }

    @Override
    public String toString() {
        return StringTable.get("") + this.key + StringTable.get("") + this.value + StringTable.get("") + this.expiresAt + StringTable.get("") + this.priority + StringTable.get("") + this.flags + StringTable.get("");
    }
}
