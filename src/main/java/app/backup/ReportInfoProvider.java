package app.backup;

import app.ads.text.base.StringTable;
import crashreport.core.collector.impl.CrashInfoCollector;

// Provides metadata for crash report fields.
public class ReportInfoProvider implements CrashInfoCollector.InfoProvider {

    // The iterator this provider is associated with.
    public final ReportIterator iterator;

    public ReportInfoProvider(ReportIterator iterator) {
        this.iterator = iterator;
    }

    // Returns the current file's name up to the last separator, or the whole name if there is none: the time of the report.
    public String getCurrentTimeSeconds() {
        String name = ReportIterator.getCurrentFile(this.iterator).getName();
        int index = name.lastIndexOf(StringTable.decode("bQ=="));
        return index > 0 ? name.substring(0, index) : name;
    }

    // OS version
    public String getOsVersion() {
        return this.iterator.report.osVersion;
    }

    // App version
    public String getAppVersion() {
        return this.iterator.report.appVersion;
    }

    // The signed-in user and the device: those of the live capture's settings.
    public String getUserId() {
        return CrashHandler.getConfig(CrashHandler.instance).getUserId();
    }

    public String getDeviceId() {
        return CrashHandler.getConfig(CrashHandler.instance).getDeviceId();
    }

    // Channel ID
    public String getChannelId() {
        return this.iterator.report.timestamp;
    }
}
