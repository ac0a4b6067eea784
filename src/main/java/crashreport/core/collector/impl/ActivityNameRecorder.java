/*
 * Keeps a bounded map from the window token string of each destroyed activity to its simple class
 * name, using lifecycle callbacks that the constructor registers. When a report is built,
 * fillReport acts only if the throwable's class name contains a decoded marker. It then cuts a key
 * out of the message, looks up the name, logs it and puts it into the report fields.
 */
package crashreport.core.collector.impl;

import sdk.crash.report.CrashPlugin;
import sdk.crash.report.CrashReport;

import app.ads.text.base.StringTable;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityNameRecorder extends CrashPlugin implements Application.ActivityLifecycleCallbacks {
    /**
     * The map is access-ordered and capped at 50 entries, so recording a 51st distinct token drops
     * the entry that was least recently read or written.
     */
    public Map<String, String> activityNames = newLruMap(50);

    public ActivityNameRecorder(final Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
        // Any failure here, such as a missing window, is swallowed so that the lifecycle callback
        // never throws.
        try {
            final String activityToken = activity.getWindow().getAttributes().token.toString();
            final String activityName = activity.getClass().getSimpleName();
            activityNames.put(activityToken, activityName);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {

    }

    @Override
    public void onActivityResumed(final Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {

    }

    @Override
    public void onActivityStarted(final Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void fillReport(CrashReport config, Thread t, Throwable e) {
        String name = e.getClass().getSimpleName();
        if (name.contains(StringTable.decode(""))) {
            final String activityToken = e.getMessage();
            final int startIndex = activityToken.indexOf(StringTable.decode(""))
                    + StringTable.decode("").length();
            final int endIndex = activityToken.indexOf(StringTable.decode(""));
            // Both positions must be found and in order. Equal indices give an empty key. A token
            // that was never recorded looks up as null, and that null is logged and passed to put.
            if (startIndex >= 0 && endIndex >= 0 && endIndex >= startIndex) {
                final String activityTokenStripped = activityToken.substring(startIndex,
                        endIndex);
                final String activityName = activityNames.get(activityTokenStripped);
                Log.e(
                    StringTable.decode(""),
                    StringTable.decode("") + activityName
                );
                config.getFields().put(StringTable.decode(""), activityName);
            }
        }
    }

    public static <K, V> Map<K, V> newLruMap(final int maxSize) {
        // Initial capacity is maxSize*10/7, which is 500/7 = 71 for 50. Access order true makes
        // get move an entry to the newest end.
        return new LinkedHashMap<K, V>(maxSize * 10 / 7, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }
}
