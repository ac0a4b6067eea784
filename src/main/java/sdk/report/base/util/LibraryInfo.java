package sdk.report.base.util;

import app.util.ProcessUtils;
import app.ads.text.base.StringTable;

public class LibraryInfo {
    public static String getProcessName() {
        return ProcessUtils.Companion.getProcessName();
    }

    /** The version of the stats library (events carry it). */
    public static final String VERSION = "1";

    public static String getVersion() {
        return VERSION;
    }

    /** The local store files of the queues start with the process name (one store per process). */
    public static String getFilePrefix() {
        return String.valueOf(getProcessName());
    }

    /** The name of the local store file of the event queues. */
    public static String getBasePath() {
        return getFilePrefix() + StringTable.decode("");
    }

    /** The name of the local store file of the log queues. */
    public static String getRootPath() {
        return getFilePrefix() + StringTable.decode("");
    }
}
