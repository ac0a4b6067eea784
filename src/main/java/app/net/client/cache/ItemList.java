package app.net.client.cache;

import D0DU.D0CDCQ.ODQ0U.D0DU_2;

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
        D0DU_2.ODQ0U(items, StringTable.get(""));
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ItemList) {
                final ItemList other = (ItemList)o;
                if (D0DU_2.DOUOO0U((Object)this.items, (Object)other.items)) {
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
        return (items != null) ? ((Object)items).hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringTable.get("") + (Object)this.items + StringTable.get("");
    }
}
