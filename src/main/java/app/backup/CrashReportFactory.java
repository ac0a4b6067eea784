/*
 * Builds a BackupArchive for a crash from a fresh session folder and a timestamped file path,
 * created in that order.
 */
package app.backup;

import android.content.Context;

import java.io.File;

public class CrashReportFactory {
  public static BackupArchive create(Context context, Throwable crash) {
    File sessionDir = CrashFiles.createSessionDir(context);
    File exceptionFile = CrashFiles.createTimestampedFile(context);
    return new BackupArchive(sessionDir, exceptionFile, crash);
  }
}
