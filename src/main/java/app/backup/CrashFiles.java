/*
 * Locates, creates and prunes the on-disk folders and files that hold crash data, under the app's
 * internal files directory, its private getDir folders, or external files. Directory getters
 * create missing folders so callers can write at once, and the create methods name new entries
 * after the current millisecond clock. The clean methods use either a cutoff read from PrefsStore
 * or a ten-minute age limit, and delete through Utils.delete. Every IOException is swallowed, so
 * one failed deletion never stops the rest.
 */
package app.backup;

import android.content.Context;

import app.ads.text.base.StringTable;
import app.util.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CrashFiles {
  /**
   * Gives the same folder as getRootDir, created when absent; createTimestampedFile and
   * createSessionDir build their paths on it.
   */
  public static File getDefaultDir(Context context) {
    return getRootDir(context);
  }
  
  /**
   * 获得私有目录，不存在时创建
   */
  public static File getRecoveryDir(Context context) {
    // The folder is returned whether or not mkdirs succeeds, so callers get a path even when it
    // could not be made.
    File dir = context.getDir(StringTable.get(""), Context.MODE_PRIVATE);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }
  
  /**
   * Returns the file in the root directory named after the given file plus a suffix.
   *
   * @param timestamp The file whose name is used.
   * @return The file in the root directory.
   */
  public static File getArchiveFile(Context context, File timestamp) {
    // Only the name of the given file is used, not its parent, so a file from any folder maps to
    // an entry directly inside the root directory.
    String srcName = timestamp.getName();
    return new File(getRootDir(context), srcName + StringTable.get(""));
  }
  
  /**
   * Clean files automatically.
   *
   * @param context The context.
   */
  public static void cleanByTimestamp(Context context) {
    // A cutoff in epoch milliseconds; zero or negative disables cleaning and nothing is removed.
    long olderThan = PrefsStore.getTimestamp(context);
    if (olderThan <= 0) {
      return;
    }
    // Two locations are checked: one under the files directory, whose names are compared as
    // milliseconds as they stand, and one from getDir, whose names are scaled below.
    File filesFolderLegacy = new File(context.getFilesDir(), StringTable.get(
        ""));
    File filesFolder = context.getDir(StringTable.get(""),
        Context.MODE_PRIVATE);
    
    // A cutoff later than now cannot be compared against real crash times, so both folders are
    // removed whole instead of filtered entry by entry.
    if (olderThan > System.currentTimeMillis()) {
      // time causality broken, delete anyway
      try {
        Utils.delete(filesFolderLegacy);
      } catch (IOException e) {
      }
      try {
        Utils.delete(filesFolder);
      } catch (IOException e) {
      }
    } else {
      if (filesFolderLegacy.exists()) {
        File[] recoveryFiles = filesFolderLegacy.listFiles();
        if (recoveryFiles != null) {
          for (File timestamp : recoveryFiles) {
            // Only entries with the expected suffix count, and the base name without it is parsed
            // as the crash time. Example: with cutoff 10000, a parsed 9000 is deleted and 10000 is
            // kept, because the test is strictly less than.
            if (!timestamp.getName()
                .endsWith(StringTable.get(
                    ""))) continue;
            long crashTime = ReportManager.parseTimestamp(
                Utils.baseName(timestamp.getName()));
            if (crashTime < olderThan) {
              try {
                Utils.delete(timestamp);
              } catch (IOException e) {
              }
            }
          }
        }
      }
      
      if (filesFolder.exists()) {
        File[] recoveryFiles = filesFolder.listFiles();
        if (recoveryFiles != null) {
          for (File timestamp : recoveryFiles) {
            if (!timestamp.getName()
                .endsWith(StringTable.get(
                    ""))) continue;
            // names here hold seconds
            long crashTime = ReportManager.parseTimestamp(
                Utils.baseName(timestamp.getName())) * 1000L;
            // Example: a name parsed as 9 becomes 9000 ms and is deleted under a cutoff of 10000
            // ms; the same name in the legacy loop would stay 9.
            if (crashTime < olderThan) {
              try {
                Utils.delete(timestamp);
              } catch (IOException e) {
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Clean the stale files
   */
  public static void clearStaleFiles(Context context) {
    // in external files
    File externalDir = context.getExternalFilesDir(null);
    // getExternalFilesDir returns null when external storage is unavailable, so that location is
    // skipped.
    if (externalDir != null) {
      File oldExternalDir = new File(externalDir, StringTable.get(""));
      if (oldExternalDir.exists()) {
        try {
          Utils.delete(oldExternalDir);
        } catch (IOException e) {
          // ignore
        }
      }
    }
    // in files
    File oldDir = new File(context.getFilesDir(), StringTable.get(""));
    if (oldDir.exists()) {
      try {
        Utils.delete(oldDir);
      } catch (IOException e) {
        // ignore
      }
    }
    // in files
    File oldDir2 = new File(context.getFilesDir(), StringTable.get(""));
    if (oldDir2.exists()) {
      try {
        Utils.delete(oldDir2);
      } catch (IOException e) {
        // ignore
      }
    }
    // in the private app dir, recreated afterwards
    File cacheDir = context.getDir(StringTable.get(""), Context.MODE_PRIVATE);
    // The folder is recreated only when the delete did not throw, since both calls share one try
    // block.
    if (cacheDir.exists()) {
      try {
        Utils.delete(cacheDir);
        getRecoveryDir(context);
      } catch (IOException e) {
        // ignore
      }
    }
  }
  
  
  /**
   * With prepare false, the path is returned without touching disk. mkdir makes only the last
   * level and relies on the files directory existing.
   */
  public static File getFilesDirFile(Context context, boolean prepare) {
    File dir = new File(context.getFilesDir(), StringTable.get(""));
    if (prepare && !dir.exists()) {
      dir.mkdir();
    }
    return dir;
  }
  
  public static File getRootDir(Context context) {
    // Unlike getFilesDirFile, this always tries to create the folder, and it returns the path
    // whether or not mkdir succeeds.
    File dir = new File(context.getFilesDir(), StringTable.get(""));
    if (!dir.exists()) {
      dir.mkdir();
    }
    return dir;
  }
  
  public static File createTimestampedFile(Context context) {
    // The name is the current epoch milliseconds. Only the parent folder is made, not the file,
    // since new File just builds a path.
    long timeStamp = System.currentTimeMillis();
    File parent = new File(getDefaultDir(context), StringTable.get(
        ""));
    if (!parent.exists()) {
      parent.mkdirs();
    }
    return new File(parent, String.valueOf(timeStamp));
  }
  
  public static File createSessionDir(Context context) {
    // Two calls within the same millisecond return the same folder, because an existing one is
    // reused rather than renamed.
    String sessionId = String.valueOf(System.currentTimeMillis());
    File sessionRoot = new File(getDefaultDir(context), sessionId);
    if (!sessionRoot.exists()) {
      sessionRoot.mkdirs();
    }
    return sessionRoot;
  }
  
  public static void deleteOldFiles(Context context) {
    // 可能需要删除的文件
    List<File> filesToBeDeleted = ReportManager.listOtherFiles(context);
    final SimpleDateFormat format = new SimpleDateFormat(
        StringTable.get(""),
        Locale.CHINA);
    final long now = System.currentTimeMillis();
    for (File file : filesToBeDeleted) {
      // Age is measured from last modification: a file touched 11 minutes ago (660000 ms) exceeds
      // the 600000 ms limit and is deleted. lastModified returns 0 for a missing file, which
      // counts as old.
      boolean delete = now - file.lastModified() > TimeUnit.MINUTES.toMillis(10);
      if (delete) {
        try {
          Utils.delete(file);
        } catch (IOException e) {
        }
      }
    }
  }
}
