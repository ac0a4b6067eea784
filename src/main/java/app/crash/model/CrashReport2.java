/*
 * Carries the text fields of one crash report plus an optional BackupArchive between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, seven strings then the archive. Any added field must go in the same
 * position in both.
 */
package app.crash.model;

import app.backup.BackupArchive;
import app.util.CrashUtils;
import app.util.Utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class CrashReport2 implements Parcelable {
  public String processName;
  public String packageName;
  public String stackTrace;
  public String deviceModel;
  public String osVersion;
  public String appVersion;
  public String timestamp;
  /**
   * transient affects only Java serialization; writeToParcel still carries this archive, and it
   * may be null.
   */
  @Nullable
  public transient BackupArchive crashInfo;

  public CrashReport2() {
  }

  public CrashReport2(Parcel in) {
    processName = in.readString();
    packageName = in.readString();
    stackTrace = in.readString();
    deviceModel = in.readString();
    osVersion = in.readString();
    appVersion = in.readString();
    timestamp = in.readString();
    // The BackupArchive class loader is passed so its creator can be found when unparceling.
    crashInfo = in.readParcelable(BackupArchive.class.getClassLoader());
  }

  /**
   * Android looks up this static CREATOR to rebuild instances and arrays from a parcel.
   */
  public static final Creator<CrashReport2> CREATOR = new Creator<CrashReport2>() {
    @Override
    public CrashReport2 createFromParcel(Parcel in) {
      return new CrashReport2(in);
    }

    @Override
    public CrashReport2[] newArray(int size) {
      return new CrashReport2[size];
    }
  };

  /**
   * Copies {@code original}, converting its stack trace with {@code map}.
   */
  public CrashReport2(CrashReport2 original, CrashUtils.FileType map) {
    processName = original.processName;
    packageName = original.packageName;
    // Only the stack trace is transformed, and the archive reference is shared with the original
    // rather than copied.
    stackTrace = Utils.applyMapping(original.stackTrace, map);
    deviceModel = original.deviceModel;
    osVersion = original.osVersion;
    appVersion = original.appVersion;
    timestamp = original.timestamp;
    crashInfo = original.crashInfo;
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors are flagged in the parcel contents.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(processName);
    dest.writeString(packageName);
    dest.writeString(stackTrace);
    dest.writeString(deviceModel);
    dest.writeString(osVersion);
    dest.writeString(appVersion);
    dest.writeString(timestamp);
    dest.writeParcelable(crashInfo, flags);
  }

  @Override
  public String toString() {
    return "";
  }
}
