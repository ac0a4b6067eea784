package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/** Helpers of the crash capture: the process name, the kind of a report and its label, writing a file. */
public final class CommonUtils {

    /** How a report came about: an uncaught crash, a caught exception, one reported directly, or a re-send. */
    public enum ReportType {
        CRASH, EXCEPTION, DIRECT, DEFAULT
    }

    private CommonUtils() {
    }

    public static String getProcessName() {
        return ProcessUtils.Companion.getProcessName();
    }

    /** The report's source label: the app's package and the kind of report. */
    public static String getSourceLabel(String packageName, ReportType type) {
        return packageName + '.' + type.name().toLowerCase(Locale.US);
    }

    public static void writeToFile(byte[] data, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
