/*
 * Immutable wrapper around a list of host entries, produced by CacheJson's parseItems. Equality
 * and hashing delegate to the list, so two wrappers are equal when their lists hold equal entries
 * in the same order.
 */
package app.net.client.cache;

import kotlin.jvm.internal.Intrinsics;

import app.core.sdk.network.hosts.HostEntry;
import app.ads.text.base.StringTable;

import java.util.List;

public final class ItemList
{
    public final List<HostEntry> items;

    public final List<HostEntry> getItems() {
        return this.items;
    }

    public ItemList(List<HostEntry> items) {
        // A null list is rejected, an empty one is accepted, and the list is kept by reference
        // rather than copied.
        Intrinsics.checkNotNullParameter(items, StringTable.get(""));
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ItemList) {
                final ItemList other = (ItemList)o;
                if (Intrinsics.areEqual(this.items, other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final List<HostEntry> items = this.items;
        return (items != null) ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringTable.get("") + this.items + StringTable.get("");
    }
}
