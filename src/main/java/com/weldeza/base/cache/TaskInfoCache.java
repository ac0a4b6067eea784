package com.weldeza.base.cache;

import com.weldeza.bridge.coin.TaskInfoEntity;

/** The last home task info the promotion server sent (HomeViewModel keeps it here on each load). */
public final class TaskInfoCache {
    private static volatile TaskInfoEntity latest;

    private TaskInfoCache() {
    }

    public static void save(TaskInfoEntity entity) {
        latest = entity;
    }
}
