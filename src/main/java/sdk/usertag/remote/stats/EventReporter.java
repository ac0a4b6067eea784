/*
 * Sends analytics events through AppContextHolder.logEvent, and drops consent-gated events when
 * consent check 1 is not granted. A tag map is reported as one key/value event per entry, capped
 * at 20 events. Reserved keys go first, then the other keys in map iteration order, with the final
 * slot picked at random. ResultSender forwards sync status bundles under a single event id, with
 * consent required.
 */
package sdk.usertag.remote.stats;

import sdk.common.base.AppContextHolder;
import sdk.common.base.util.ConsentChecker;

import app.ads.text.base.StringTable;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventReporter {

    /**
     * When needUserConsent is false, the consent check is skipped entirely.
     */
    public static void report(int eventId, Bundle args, boolean needUserConsent) {
        if (needUserConsent
                && !ConsentChecker.isGranted(AppContextHolder.getContext(), 1)) {
            return;
        }
        AppContextHolder.logEvent(StringTable.decode(""), eventId, args);
    }

    public static final String[] RESERVED_KEYS = new String[]{
            StringTable.decode(""),
            StringTable.decode(""),
            StringTable.decode(""),
    };

    public static void reportAll(Map<String, String> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        // Example: 25 tags with 2 reserved keys present. Both reserved keys are sent and the quota
        // drops to 18. The first 17 of the other 23 keys go in iteration order, and one of the
        // remaining 6 is chosen at random.
        if (tags.entrySet().size() <= 20) {
            // 上报所有
            for (Map.Entry<String, String> stringStringEntry : tags.entrySet()) {
                PairSender.send(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        } else {
            int quota = 20;
            for (String key : RESERVED_KEYS) {
                if (tags.containsKey(key)) {
                    PairSender.send(key, tags.get(key));
                    quota--;
                }
            }
            // With more than 20 tags and at most 3 reserved keys, at least 18 keys remain here, so
            // the list never runs out before the quota does.
            List<String> keyToConsider = new LinkedList<>();
            for (Map.Entry<String, String> stringStringEntry : tags.entrySet()) {
                if (!isReserved(stringStringEntry.getKey())) {
                    keyToConsider.add(stringStringEntry.getKey());
                }
            }
            for (int i = 0; i < quota; i++) {
                // This branch is true only when i equals quota - 1, so only the last pick is
                // random.
                if (quota - i < 2) {
                    // 如果所剩规模不足 2，则随机选择一个 Key
                    int index = (int) (Math.random() * keyToConsider.size()); // [0,size)
                    String key = keyToConsider.get(index);
                    PairSender.send(key, tags.get(key));
                    keyToConsider.remove(index);
                } else {
                    // 否则选择首个 Key
                    String key = keyToConsider.get(0);
                    PairSender.send(key, tags.get(key));
                    keyToConsider.remove(0);
                }
            }
        }
    }

    /**
     * A linear scan over the reserved keys, matched with equals.
     */
    public static boolean isReserved(String key) {
        for (String reservedKey : RESERVED_KEYS) {
            if (reservedKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public static class PairSender {
        public static void send(String key, String value) {
            Bundle bundle = new Bundle();
            bundle.putString(StringTable.decode(""), key);
            bundle.putString(StringTable.decode(""), value);
            // Per-tag events require consent, so without consent reportAll sends nothing.
            report(84036725, bundle, true);
        }
    }

    public static class ResultSender {
        public static void send(Bundle bundle) {
            // The same event id is used for both the start and the result bundles of a sync.
            report(84037493, bundle, true);
        }
    }

}
