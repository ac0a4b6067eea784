package permission.core.request;

import java.util.HashMap;

/** The callers waiting for a permission result, by request id, until the permission screen hands it over. */
public final class ObjectCache {
    public static final String SHARED_TAG = "permission.request.id";
    public static final String SHARED_KEY = "permission.request.list";
    private static final ObjectCache INSTANCE = new ObjectCache();
    private final HashMap<Long, Object> targets = new HashMap<>();

    public static ObjectCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(long requestId, Object target) {
        targets.put(requestId, target);
    }

    public synchronized Object remove(long requestId) {
        return targets.remove(requestId);
    }
}
