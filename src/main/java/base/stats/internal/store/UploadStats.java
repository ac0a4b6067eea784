package base.stats.internal.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Counts the outcomes of the batch uploads by result code (0: sent), and keeps the last request's id. */
public final class UploadStats {
    private static final Map<Integer, Integer> counts = new ConcurrentHashMap<>();
    private static volatile String lastRequestId;

    private UploadStats() {
    }

    public static void record(int code, String requestId) {
        counts.merge(code, 1, Integer::sum);
        lastRequestId = requestId;
    }

    public static int getCount(int code) {
        return counts.getOrDefault(code, 0);
    }

    public static String getLastRequestId() {
        return lastRequestId;
    }
}
