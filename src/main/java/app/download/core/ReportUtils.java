/*
 * Builds analytics event bundles for download tasks and passes them to AppContextHolder.logEvent,
 * mostly through sendBundle, which drops the event when the context is null or the RolloutGate
 * check fails for the interval from ReportConfig. A string of task ids kept in preferences links
 * the methods. reportTaskEvent adds an id, several other reporters remove it after sending, and
 * reportMetricsWithFlag sends only while the id is still listed. Several reporters also convert a
 * duration text to seconds through parseDuration and choose one of two position values from an
 * integer that is either 1 or something else. All bundle keys and fixed values come from
 * StringTable.decode.
 */
package app.download.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.text.base.StringTable;
import sdk.common.base.AppContextHolder;
import sdk.core.base.util.RolloutGate;

import java.util.ArrayList;
import java.util.List;

public class ReportUtils {

    // Sums the last three separated fields as seconds, minutes and hours.
    public static int parseDuration(String value) {
        // A null or empty input yields 0. Callers attach the seconds field only when the result is
        // above 0, so an unusable text simply leaves that field out.
        if (TextUtils.isEmpty(value)) return 0;
        int duration = 0;
        try {
            String[] split = value.split(StringTable.decode(""));
            // The loop starts one past the last index, where no branch matches, and then walks
            // down, so only the last three fields count and any earlier ones are ignored. Example:
            // fields 1, 2, 3 give 3 + 2*60 + 1*3600 = 3723.
            for (int i = split.length; i >= 0; i--) {
                if (i == split.length - 1) {
                    duration += Integer.valueOf(split[i]);
                } else if (i == split.length - 2) {
                    duration += Integer.valueOf(split[i]) * 60;
                } else if (i == split.length - 3) {
                    duration += Integer.valueOf(split[i]) * 60 * 60;
                }
            }
        } catch (Throwable e) {}
        // A non-numeric field throws inside the loop, and the empty catch keeps the sum built so
        // far. Because fields are read from the end, fields 1, x, 3 return 3.
        return duration;
    }

    /**
     * Unlike the download reporters, this method checks the gate itself and logs under 67247477
     * rather than going through sendBundle. The int is sent as a string.
     */
    public static void reportStatus(Context context, int i, String param1, String param2, String param3, String param4) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), "" + i);
        bundle.putString(StringTable.decode(""), param2);
        bundle.putString(StringTable.decode(""), param3);
        bundle.putString(StringTable.decode(""), param1);
        bundle.putString(StringTable.decode(""), param4);

        // The bundle is already built at this point; when the gate check fails it is discarded and
        // nothing is logged.
        if (RolloutGate.isInRollout(context, ReportConfig.getIntervalMillis(context))) {
            AppContextHolder.logEvent(StringTable.decode(""), 67247477, bundle);
        }
    }

    public static void reportIdCodeEvent(Context context, long id, int retCode, String domain, String ip) {
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), "" + retCode);
        bundle.putString(StringTable.decode(""), domain);
        bundle.putString(StringTable.decode(""), ip);
        sendBundle(context, bundle);

        // The id is removed from the stored task list even when sendBundle dropped the event
        // because of the gate.
        updateTaskList(context, id, false);
    }

    public static void reportDetailedEvent(Context context, long id, int retCode, String serverIp, String fileSize, String speed, long cost, long time, int result, String reason, int netType) {
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), "" + retCode);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), serverIp);
        bundle.putString(StringTable.decode(""), fileSize);
        bundle.putString(StringTable.decode(""), speed);
        bundle.putLong(StringTable.decode(""), cost);
        bundle.putInt(StringTable.decode(""), netType);
        int seconds = parseDuration(reason);
        // A reason text that parses to 0 seconds, including an empty one, adds no seconds field.
        if (seconds > 0) {
            bundle.putString(StringTable.decode(""), "" + seconds);
        }
        // The time value is attached only for return codes other than 200.
        if (retCode != 200) {
            bundle.putLong(StringTable.decode(""), time);
        }

        // pos keeps the first decoded value unless result is exactly 1.
        String pos = StringTable.decode("");
        if (result == 1) pos = StringTable.decode("");
        bundle.putString(StringTable.decode(""), pos);

        sendBundle(context, bundle);
        updateTaskList(context, id, false);
    }

    public static void reportMetricsWithFlag(Context context, long id, String serverIp, long cost, long time, double totalSize, int retCode, int flag, String fileSize, String downloadSize, int result, String reason) {
        // Only ids still in the stored list are reported. Once another reporter has removed the
        // id, this method returns without sending and without touching the list.
        if (!containsTask(context, id)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), serverIp);
        bundle.putLong(StringTable.decode(""), cost);
        bundle.putLong(StringTable.decode(""), time);
        bundle.putString(StringTable.decode(""), "" + flag);
        bundle.putDouble(StringTable.decode(""), totalSize);
        bundle.putInt(StringTable.decode(""), retCode);
        bundle.putString(StringTable.decode(""), fileSize);
        bundle.putString(StringTable.decode(""), downloadSize);

        int seconds = parseDuration(reason);
        if (seconds > 0) {
            bundle.putString(StringTable.decode(""), "" + seconds);
        }
        String pos = StringTable.decode("");
        if (result == 1) pos = StringTable.decode("");
        bundle.putString(StringTable.decode(""), pos);

        sendBundle(context, bundle);
        updateTaskList(context, id, false);
    }

    public static void reportMetrics(Context context, long id, String serverIp, long cost, long time, double totalSize, int retCode, int flag, String fileSize, String downloadSize, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), serverIp);
        bundle.putLong(StringTable.decode(""), cost);
        bundle.putLong(StringTable.decode(""), time);
        bundle.putDouble(StringTable.decode(""), totalSize);
        bundle.putInt(StringTable.decode(""), retCode);
        bundle.putString(StringTable.decode(""), fileSize);
        bundle.putString(StringTable.decode(""), downloadSize);

        int seconds = parseDuration(reason);
        if (seconds > 0) {
            bundle.putString(StringTable.decode(""), "" + seconds);
        }
        String pos = StringTable.decode("");
        // Here flag, not a result argument, selects the position value, and unlike
        // reportMetricsWithFlag no separate flag field is added.
        if (flag == 1) pos = StringTable.decode("");
        bundle.putString(StringTable.decode(""), pos);

        sendBundle(context, bundle);
        updateTaskList(context, id, false);
    }

    /**
     * This reporter only sends and leaves the stored task list unchanged.
     */
    public static void reportIdPair(Context context, long id, String serverIp, String serverUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), serverIp);
        bundle.putString(StringTable.decode(""), serverUrl);
        sendBundle(context, bundle);

    }

    /**
     * action selects the position value while result goes in as an int field, and the task list is
     * not touched.
     */
    public static void reportTimedEvent(Context context, long id, String component, String hash, long cost, int action, String reason, int result) {
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), component);
        bundle.putString(StringTable.decode(""), hash);
        bundle.putLong(StringTable.decode(""), cost);
        bundle.putInt(StringTable.decode(""), result);
        int seconds = parseDuration(reason);
        if (seconds > 0) {
            bundle.putString(StringTable.decode(""), "" + seconds);
        }
        String pos = StringTable.decode("");
        if (action == 1) pos = StringTable.decode("");
        bundle.putString(StringTable.decode(""), pos);

        sendBundle(context, bundle);
    }

    /**
     * This is the only reporter that adds to the task list. reason is stored as given, while extra
     * is the text that becomes the seconds field.
     */
    public static void reportTaskEvent(Context context, long id, String hash, String cost, String reason, int flag, long time, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), hash);
        bundle.putString(StringTable.decode(""), cost);
        bundle.putString(StringTable.decode(""), reason);
        bundle.putLong(StringTable.decode(""), time);
        int seconds = parseDuration(extra);
        if (seconds > 0) {
            bundle.putString(StringTable.decode(""), "" + seconds);
        }
        String pos = StringTable.decode("");
        if (flag == 1) pos = StringTable.decode("");
        bundle.putString(StringTable.decode(""), pos);

        sendBundle(context, bundle);
        // Adding does not check for an existing entry, so calling this twice for one id stores it
        // twice.
        updateTaskList(context, id, true);
    }

    // Adds or removes a task id in the separated id list kept in preferences.
    public static void updateTaskList(Context context, long newId, boolean add) {
        // The stored string holds ids, each followed by the separator. The empty default means no
        // tasks are listed.
        String oldTaskIdList = PrefsUtil.getValue(context, StringTable.decode(""), "");
        List<Long> taskIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(oldTaskIdList)) {
            String[] split = oldTaskIdList.split(StringTable.decode(""));
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    String taskId = split[i];
                    if (!TextUtils.isEmpty(taskId)) {
                        // Long.parseLong throws NumberFormatException for a non-numeric entry, and
                        // nothing here catches it, so the caller receives the exception and the
                        // list is not rewritten.
                        taskIdList.add(Long.parseLong(taskId));
                    }
                }
            }
        }
        if (add) {
            taskIdList.add(newId);
        } else {
            // newId is a long, so it is boxed to Long and remove(Object) runs. That call deletes
            // only the first matching entry, so an id added twice stays listed after one removal,
            // and removing an absent id changes nothing.
            taskIdList.remove(newId);
        }

        // Each id is followed by the separator, so the stored string ends with one. Empty pieces
        // are skipped when reading, and an empty list is stored as an empty string.
        String taskStr = "";
        for (int i = 0; i < taskIdList.size(); i++) {
            taskStr += taskIdList.get(i) + StringTable.decode("");
        }
        PrefsUtil.setValue(context, StringTable.decode(""), taskStr);
    }

    /**
     * This is the common exit for the download reporters, and every event it accepts is logged
     * under 67240821.
     */
    public static void sendBundle(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (!RolloutGate.isInRollout(context, ReportConfig.getIntervalMillis(context))) {
            return;
        }
        AppContextHolder.logEvent(StringTable.decode(""), 67240821, bundle);
    }

    public static void reportTag(Context context, String tag) {
        if (context == null) {
            return;
        }
        // The bundle is built before the gate check and is thrown away if the check fails.
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), tag);

        if (!RolloutGate.isInRollout(context, ReportConfig.getIntervalMillis(context))) {
            return;
        }
        AppContextHolder.logEvent(StringTable.decode(""), 67247477, bundle);
    }

    public static void reportQuad(Context context, String op, String type, String component, String tips) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), op);
        bundle.putString(StringTable.decode(""), type);
        bundle.putString(StringTable.decode(""), component);
        bundle.putString(StringTable.decode(""), tips);

        if (!RolloutGate.isInRollout(context, ReportConfig.getIntervalMillis(context))) {
            return;
        }
        AppContextHolder.logEvent(StringTable.decode(""), 67247477, bundle);
    }

    public static boolean containsTask(Context context, long taskId) {
        // This parses the same format that updateTaskList writes, so the two must change together.
        // It also throws on a non-numeric entry.
        String oldTaskIdList = PrefsUtil.getValue(context, StringTable.decode(""), "");
        List<Long> taskIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(oldTaskIdList)) {
            String[] split = oldTaskIdList.split(StringTable.decode(""));
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    String item = split[i];
                    if (!TextUtils.isEmpty(item)) {
                        taskIdList.add(Long.parseLong(item));
                    }
                }
            }
        }
        // taskId is boxed to Long and compared by value, so a duplicate entry still counts as
        // present.
        return taskIdList.contains(taskId);
    }

    public static void reportIdEvent(Context context, long id, String type, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), "" + id);
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), type);
        bundle.putString(StringTable.decode(""), reason);
        sendBundle(context, bundle);
    }

    /**
     * This method takes no context and applies no gate, so it logs whenever taskId is non-empty.
     */
    public static void reportTextEvent(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), StringTable.decode(""));
        bundle.putString(StringTable.decode(""), taskId);
        AppContextHolder.logEvent(StringTable.decode(""), 67247477, bundle);
    }

}
