/*
 * Persists lists of StatsEvent as serialized StatsEvent[] files in the app's private files
 * directory, and merges scattered files into one. There are two parallel read/write pairs,
 * readLogs/writeLogs and readLegacyLogs/writeLegacyLogs. They differ in which exceptions they
 * catch and which error code they report for oversized files. Each submitStored method lists the
 * files directory and reads every file whose name contains a decoded fragment. Reading deletes the
 * file. The combined events are then appended to one target file named from LibraryInfo's prefix
 * plus decoded parts. Appending reads, and so deletes, the target first, then rewrites it with the
 * old events followed by the new ones.
 */
package sdk.report.base.util;

import data.stats.model.StatsEvent;

import sdk.common.base.AppContextHolder;
import sdk.stats.core.events.EventReporter;

import app.ads.text.base.StringTable;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalLogStore {

    /**
     * Merges through the readLogs/writeLogs pair, but only when hasOtherFile finds a matching name
     * other than the prefix's own file. A true result from hasOtherFile also means the listing was
     * non-null, so the loop can index it safely.
     */
    public static void submitStoredRecords() {
        // Concatenating with an empty string turns the File into its path string for the new File.
        File f = new File(AppContextHolder.getContext().getFilesDir() + "");
        List<StatsEvent> arrayLogs = new ArrayList<>();
        String[] fileNameDateNew = f.list();
        if (hasOtherFile(fileNameDateNew, StringTable.decode(""))) {
            for (int i = 0; i < fileNameDateNew.length; i++) {
                String fileName = fileNameDateNew[i];
                if (fileName != null) {
                    if (fileName.contains(StringTable.decode(""))) {
                        List<StatsEvent> arrayLog = readLogs(fileName);
                        if (arrayLog != null && arrayLog.size() > 0) {
                            arrayLogs.addAll(arrayLog);
                        }
                    }
                }
            }
            // writeLogs skips empty lists, so if every matched file read back empty no target file
            // is written.
            writeLogs(arrayLogs, LibraryInfo.getFilePrefix() + StringTable.decode("") + StringTable.decode(""));
        }
    }

    /**
     * Missing paths and directories report 0, so the readers' size check treats them as small and
     * goes on to open them.
     */
    public static long fileLength(File file) {
        if (file.exists() && file.isFile()) {
            return file.length();
        } else {
            return 0;
        }
    }

    /**
     * Reads one serialized StatsEvent[] file and deletes it after a successful read. A file over 2
     * * 1024 * 1024 = 2097152 bytes is deleted unread, error 30 is reported, and an empty list is
     * returned. Any exception, such as a missing file or an object that is not a StatsEvent[],
     * also yields the empty list, and in that case the file is left in place.
     */
    public static List<StatsEvent> readLegacyLogs(String fileName) {
        List<StatsEvent> logs = new ArrayList<>();
        ObjectInputStream mInputStream = null;
        try {
            // The size check builds its path from the files directory, a decoded fragment and the
            // name, while openFileInput below resolves the bare name on its own.
            if (fileLength(new File(AppContextHolder.getContext().getFilesDir() + StringTable.decode("") + fileName)) > 2 * 1024 * 1024) {
                EventReporter.reportError(30);
                AppContextHolder.getContext().deleteFile(fileName);
            } else {
                mInputStream = new ObjectInputStream(AppContextHolder.getContext().openFileInput(fileName));
                // Arrays.asList gives a fixed-size view of the array, so callers copy it with
                // addAll rather than adding to it.
                logs = Arrays.asList((StatsEvent[]) mInputStream.readObject());
                AppContextHolder.getContext().deleteFile(fileName);//取完就删除该文件
            }
        } catch (Exception e) {
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return logs;
    }

    /**
     * Same merge as submitStoredRecords, but through the legacy pair, so unreadable files are
     * swallowed by readLegacyLogs' catch-all handler.
     */
    public static void submitStoredEvents() {
        File f = new File(AppContextHolder.getContext().getFilesDir() + "");
        List<StatsEvent> arrayItems = new ArrayList<>();
        String[] fileNameDateNew = f.list();
        if (hasOtherFile(fileNameDateNew, StringTable.decode(""))) {
            for (int i = 0; i < fileNameDateNew.length; i++) {
                String fileName = fileNameDateNew[i];
                if (fileName != null) {
                    if (fileName.contains(StringTable.decode(""))) {
                        List<StatsEvent> arrayItem = readLegacyLogs(fileName);
                        if (arrayItem != null && arrayItem.size() > 0) {
                            arrayItems.addAll(arrayItem);
                        }
                    }
                }
            }
            writeLegacyLogs(arrayItems, LibraryInfo.getFilePrefix() + StringTable.decode("") + StringTable.decode(""));
        }
    }

    /**
     * Appends logs to the named file and returns true only once writeObject has completed. Null or
     * empty logs return false without touching the file. Otherwise the current contents are read
     * through readLegacyLogs, which deletes the file, and the old and new events are written back
     * together as one array.
     */
    public static boolean writeLegacyLogs(List<StatsEvent> logs, String fileName) {
        boolean writeSuccess = false;
        if (logs != null && logs.size() > 0) {
            List<StatsEvent> readLogs = new ArrayList<>();
            // Stored events go first and new ones after, so order runs oldest to newest. For
            // example, 3 stored plus 2 new gives a 5-element array.
            readLogs.addAll(readLegacyLogs(fileName));
            readLogs.addAll(logs);
            ObjectOutputStream mOutputStream = null;
            try {
                // MODE_PRIVATE truncates any existing file, which matters little here because the
                // read above has already deleted it.
                mOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppContextHolder.getContext().openFileOutput(fileName, Context.MODE_PRIVATE)));
                StatsEvent[] toArray = new StatsEvent[readLogs.size()];
                readLogs.toArray(toArray);
                mOutputStream.writeObject(toArray);
                writeSuccess = true;
            } catch (Exception e) {
            } finally {
                if (mOutputStream != null) {
                    try {
                        mOutputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return writeSuccess;
    }

    /**
     * Returns true when some listed name contains fileName but is not exactly the prefix plus
     * fileName. For example, with fragment "x" and prefix "p", the list ["px"] gives false and
     * ["px", "ax"] gives true. A null array gives false.
     */
    public static boolean hasOtherFile(String[] fileNameDateNew, String fileName) {
        if (fileNameDateNew != null) {
            for (int i = 0; i < fileNameDateNew.length; i++) {
                if (fileNameDateNew[i].contains(fileName)) {
                    if (!fileNameDateNew[i].equals(LibraryInfo.getFilePrefix() + fileName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Identical in behaviour to submitStoredRecords, using readLogs and writeLogs.
     */
    public static void submitStoredLogs() {
        File f = new File(AppContextHolder.getContext().getFilesDir() + "");
        List<StatsEvent> arrayLogs = new ArrayList<>();
        String[] fileNameDateNew = f.list();
        if (hasOtherFile(fileNameDateNew, StringTable.decode(""))) {
            for (int i = 0; i < fileNameDateNew.length; i++) {
                String fileName = fileNameDateNew[i];
                if (fileName != null) {
                    if (fileName.contains(StringTable.decode(""))) {
                        List<StatsEvent> arrayLog = readLogs(fileName);
                        if (arrayLog != null && arrayLog.size() > 0) {
                            arrayLogs.addAll(arrayLog);
                        }
                    }
                }
            }
            writeLogs(arrayLogs, LibraryInfo.getFilePrefix() + StringTable.decode("") + StringTable.decode(""));
        }
    }

    /**
     * Same as readLegacyLogs but reports error 31 for oversized files. It catches only
     * FileNotFoundException, ClassNotFoundException and IOException, so a ClassCastException from
     * a stored object that is not a StatsEvent[] reaches the caller.
     */
    public static List<StatsEvent> readLogs(String fileName) {
        List<StatsEvent> logs = new ArrayList<>();
        ObjectInputStream mInputStream = null;
        try {
            if (fileLength(new File(AppContextHolder.getContext().getFilesDir() + StringTable.decode("") + fileName)) > 2 * 1024 * 1024) {
                EventReporter.reportError(31);
                AppContextHolder.getContext().deleteFile(fileName);
            } else {
                mInputStream = new ObjectInputStream(AppContextHolder.getContext().openFileInput(fileName));
                logs = Arrays.asList((StatsEvent[]) mInputStream.readObject());
                AppContextHolder.getContext().deleteFile(fileName);//取完就删除该文件
            }
        } catch (FileNotFoundException e) {

        } catch (ClassNotFoundException e) {

        } catch (IOException e) {

        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return logs;
    }

    /**
     * Identical in behaviour to submitStoredEvents, using the legacy pair.
     */
    public static void submitStoredItems() {
        File f = new File(AppContextHolder.getContext().getFilesDir() + "");
        List<StatsEvent> arrayItems = new ArrayList<>();
        String[] fileNameDateNew = f.list();
        if (hasOtherFile(fileNameDateNew, StringTable.decode(""))) {
            for (int i = 0; i < fileNameDateNew.length; i++) {
                String fileName = fileNameDateNew[i];
                if (fileName != null) {
                    if (fileName.contains(StringTable.decode(""))) {
                        List<StatsEvent> arrayItem = readLegacyLogs(fileName);
                        if (arrayItem != null && arrayItem.size() > 0) {
                            arrayItems.addAll(arrayItem);
                        }
                    }
                }
            }
            writeLegacyLogs(arrayItems, LibraryInfo.getFilePrefix() + StringTable.decode("") + StringTable.decode(""));
        }
    }

    /**
     * Same append-and-rewrite as writeLegacyLogs. Here the read of the existing file also sits
     * inside the try, so a ClassCastException thrown by readLogs is swallowed and returns false.
     * By then the empty-handed write has not started.
     */
    public static boolean writeLogs(List<StatsEvent> logs, String fileName) {
        boolean writeSuccess = false;
        ObjectOutputStream mOutputStream = null;
        try {
            if (logs != null && logs.size() > 0) {
                List<StatsEvent> readLogs = new ArrayList<>();
                readLogs.addAll(readLogs(fileName));
                readLogs.addAll(logs);
                mOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppContextHolder.getContext().openFileOutput(fileName, Context.MODE_PRIVATE)));
                StatsEvent[] toArray = new StatsEvent[readLogs.size()];
                readLogs.toArray(toArray);
                mOutputStream.writeObject(toArray);
                writeSuccess = true;
            }
        } catch (Exception e) {

        } finally {
            if (mOutputStream != null) {
                try {
                    mOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return writeSuccess;
    }
}
