package app.res;

import app.core.common.data.store.Storage;

public final class StorageHolder {

    public static final StorageHolder INSTANCE = new StorageHolder();

    public Storage getStorage() {
        return Storage.DEFAULT;
    }
}
