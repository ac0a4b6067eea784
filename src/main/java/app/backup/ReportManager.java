package app.backup;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crash.model.CrashReport2;
import app.util.Utils;
import app.ads.text.base.StringTable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

// Manages crash report files: listing, filtering expired, iterating, and cleanup.
public class ReportManager {

    // Max number of reports to retain.
    public static int maxCount = 10;
    // Max age of reports to retain (in ms).
    public static long maxAgeMillis = 5 * 24L * 3600000L; // 5 days

    // Comparator for sorting files by timestamp in name.
    public static Comparator<File> fileOrder = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            return compareFiles((File) o1, (File) o2);
        }

        private int compareFiles(File f1, File f2) {
            long t1 = parseTimestamp(Utils.baseName(f1.getName()));
            long t2 = parseTimestamp(Utils.baseName(f2.getName()));
            return Long.compare(t1, t2);
        }
    };

    // Returns the crash report files in the root directory, sorted by timestamp.
    @NonNull
    public static List<File> listReports(Context context) {
        List reports = new ArrayList();
        File[] files = CrashFiles.getRootDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(StringTable.decode(""))) {
                    reports.add(file);
                }
            }
        }
        Collections.sort(reports, fileOrder);
        return reports;
    }

    // List reports in recovery directory.
    public static List<File> listReportsInDir(Context context) {
        List reports = new ArrayList();
        File dir = CrashFiles.getRecoveryDir(context);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(StringTable.decode(""))) {
                        reports.add(file);
                    }
                }
            }
        }
        Collections.sort(reports, fileOrder);
        return reports;
    }

    // Extract numeric timestamp from report filename.
    public static long parseTimestamp(String filename) {
        if (filename == null || filename.length() < 5) return 0;
        try {
            int start = filename.lastIndexOf('_');
            if (filename.endsWith(StringTable.decode(""))) {
                return Long.parseLong(filename.substring(start + 1, filename.length() - 4));
            } else {
                return Long.parseLong(filename.substring(start + 1));
            }
        } catch (NumberFormatException e) {
            return 0;
        } catch (IndexOutOfBoundsException e2) {
            return 0;
        }
    }

    // Iterate over the reports in the recovery directory, turning each into a payload.
    public static Iterator<ReportPayload> iterateReports(Context context, CrashReport2 report) {
        return new ReportIterator(listReportsInDir(context), context, report);
    }

    // Delete all files that don't end with the crash extension in the root dir.
    public static void deleteOtherFiles(Context context) {
        for (File file : listOtherFiles(context)) {
            try {
                Utils.delete(file);
            } catch (IOException e) {
            }
        }
        File resources = CrashFiles.getFilesDirFile(context, false);
        if (resources.exists()) {
            try {
                Utils.delete(resources);
            } catch (IllegalArgumentException e) {
            } catch (IOException e2) {
            }
        }
    }

    // Write the header bytes of a BackupArchive to a file.
    public static void writeArchive(Context context, BackupArchive report, File file) {
        if (report == null) return;
        if (file.exists()) file.delete();
        try {
            Utils.writeBytes(report.toArchive(context).header, file);
        } catch (IOException e) {
        }
    }

    // Get list of files not ending with the crash extension.
    public static List<File> listOtherFiles(Context context) {
        List list = new ArrayList();
        File[] files = CrashFiles.getRootDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile() || !file.getName().endsWith(StringTable.decode(""))) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    // Delete expired or excessive reports in recovery directory.
    public static void deleteExpiredInDir(Context context) {
        List<File> reports = listReportsInDir(context);
        long cutoff = System.currentTimeMillis() - maxAgeMillis;
        for (File file : reports) {
            try {
                if (Long.parseLong(Utils.baseName(file.getName())) * 1000 < cutoff) {
                    file.delete();
                }
            } catch (NumberFormatException e) {
                file.delete();
            }
        }
        List<File> current = listReportsInDir(context);
        int excess = (current.size() + 1) - maxCount;
        for (int i = 0; i < excess; i++) {
            current.get(i).delete();
        }
    }

    // Delete expired or excessive reports.
    public static void deleteExpired(Context context) {
        List<File> reports = listReports(context);
        long cutoff = System.currentTimeMillis() - maxAgeMillis;
        for (File file : reports) {
            if (parseTimestamp(Utils.baseName(file.getName())) < cutoff) {
                file.delete();
            }
        }
        List<File> current = listReports(context);
        int excess = (current.size() + 1) - maxCount;
        for (int i = 0; i < excess; i++) {
            current.get(i).delete();
        }
    }
}
