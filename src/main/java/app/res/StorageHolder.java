/*
 * Singleton that hands callers the shared MmkvStore companion for key-value storage.
 */
package app.res;

import app.core.common.storage.MmkvStore;

public final class StorageHolder {

    public static final StorageHolder INSTANCE = new StorageHolder();

    public MmkvStore.Companion getStorage() {
        return MmkvStore.companion;
    }
}
