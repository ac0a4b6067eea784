/*
 * Counts named sub-events in a Properties table that is saved to a per-process file, with all
 * updates done through one Handler. init loads the saved counts and installs the handler. record
 * posts increments, which are saved 3 seconds after the last change, or at once after 10 unsaved
 * changes. reset schedules a pass that reports each positive count through EventReporter, stores
 * the time, clears the table and saves it. record and reset do nothing before init.
 */
package sdk.stats.core.events;

import app.util.ProcessUtils;
import sdk.report.base.util.FlagStore;

import sdk.common.lang.io.StreamCloser;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class EventCounter implements Handler.Callback {

    /**
     * Prefixing the process name gives each process its own counts file.
     */
    public static final String fileName = ProcessUtils.Companion.getProcessName() + StringTable.decode("");

    public static final Properties counts = new Properties();

    public static Handler handler;

    public static boolean started;

    public final Context context;

    /**
     * Number of increments since the last successful save; only message 2 resets it.
     */
    public int pendingCount;

    public EventCounter(Context context) {
        this.context = context;
    }

    /**
     * Removing any pending pass before posting debounces calls, so several resets within 3 seconds
     * produce one report pass 3 seconds after the last one.
     */
    public static void reset() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 3000);
    }

    public static void init(Context context, Looper looper) {
        // Later calls are ignored even with a different context or looper, so the first caller
        // fixes both.
        if (started) {
            return;
        }
        started = true;
        handler = new Handler(looper, new EventCounter(context));
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = context.openFileInput(fileName);
            if (fileInputStream != null) {
                counts.load(fileInputStream);
            }else {
                EventReporter.reportError(22);
            }
        } catch (IOException ignored) {
        } catch (IllegalArgumentException e) {
            // Properties.load throws IllegalArgumentException for a malformed escape. Only when
            // the message contains the decoded fragment is the saved file deleted and error 21
            // reported, and counting then starts from an empty table.
            String mes = e.getMessage();
            if (mes != null && mes.contains(StringTable.decode(""))) {
                context.deleteFile(fileName);
                EventReporter.reportError(21);
            }
        } finally {
            if (fileInputStream != null) {
                StreamCloser.closeQuietly(fileInputStream);
            }
        }
    }

    public static void record(String subEvent) {
        if (handler == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(1, subEvent));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String subEvent = (String) msg.obj;
                String key = StringTable.decode("") + subEvent;
                int val = 0;
                try {
                    // The stored string is parsed and incremented, so "4" becomes "5". A missing
                    // key parses the decoded default, and an unparsable value counts from 0.
                    val = Integer.parseInt(counts.getProperty(key, StringTable.decode("")));
                } catch (NumberFormatException ignored) {
                }
                counts.setProperty(key, String.valueOf(val + 1));
                pendingCount++;
                // Dropping the queued save restarts its 3-second delay, so a burst of records
                // leads to one write. On the tenth unsaved change the save is put at the front of
                // the queue instead.
                handler.removeMessages(2);
                if (pendingCount < 10) {
                    handler.sendEmptyMessageDelayed(2, 3000);
                } else {
                    // too many pending changes, dump immediately by putting the
                    // dump task in front of the queue.
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
                }
                break;
            case 2:
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                    if (fileOutputStream != null) {
                        counts.store(fileOutputStream, null);
                        // The counter resets only after a successful store. After a failed write,
                        // the next record again finds 10 or more pending changes and saves
                        // immediately.
                        pendingCount = 0;
                    }
                } catch (AssertionError | Exception ignored) {
                } finally {
                    if (fileOutputStream != null) {
                        StreamCloser.closeQuietly(fileOutputStream);
                    }
                }
                break;
            case 3:
                Enumeration<?> keys = counts.keys();
                while (keys.hasMoreElements()) {
                    String key1 = (String) keys.nextElement();
                    // Only keys carrying the decoded prefix are reported, and the sub-event name
                    // is recovered by cutting off that prefix's length.
                    if (key1.startsWith(StringTable.decode(""))) {
                        String subEvent1 = key1.substring(
                                StringTable.decode("").length());
                        int val1 = 0;
                        try {
                            val1 = Integer.parseInt(counts.getProperty(key1,
                                    StringTable.decode("")));
                        } catch (NumberFormatException ignored) {
                        }
                        if (val1 > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString(StringTable.decode(""), subEvent1);
                            bundle.putInt(StringTable.decode(""), val1);
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                            }
                            EventReporter.getInstance().report(67297397, bundle);
                        }
                    }
                }
                // record the report time before the counts are cleared.
                FlagStore.setLongValue(System.currentTimeMillis());
                // The table is cleared after reporting, and message 2 then writes the empty table
                // so the file matches memory.
                counts.clear();
                handler.sendEmptyMessage(2);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

}
