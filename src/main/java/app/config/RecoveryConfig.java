package app.config;

import android.app.Application;
import android.provider.Settings;

import com.base.common.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;
import crashkit.core.callback.CrashCallback;
import crashreport.core.collector.impl.ActivityNameRecorder;
import crashreport.core.collector.impl.ActivityTracker;
import crashreport.core.collector.impl.CacheFileCollector;
import crashreport.core.collector.impl.ConfigurationCollector;
import crashreport.core.collector.impl.CrashInfoCollector;
import crashreport.core.collector.impl.FileCollector;
import crashreport.core.collector.impl.ProcessOutputCollector;
import sdk.common.base.AppContextHolder;
import sdk.crash.report.CrashConfig;

/**
 * The crash capture's settings (app.backup.CrashHandler): the app, its identity and version, where reports are
 * uploaded (the app's server), the collectors that fill each report, and the switches of the capture. It is also
 * the collectors' source of the user, device, channel and time of a live crash.
 */
public class RecoveryConfig implements CrashInfoCollector.InfoProvider {
    public final Application application;
    public final CrashConfig crashConfig;
    public final long startTime = System.currentTimeMillis();
    public final List<CrashCallback> callbacks = new ArrayList<>();
    /** Crashes open the upload screen (ask the user) rather than the silent recovery service. */
    public boolean uploadActivityEnabled = true;
    public boolean handlerWrappingEnabled;

    public RecoveryConfig(Application application, CrashConfig crashConfig) {
        this.application = application;
        this.crashConfig = crashConfig;
        callbacks.add(new ActivityTracker(application));
        callbacks.add(new ActivityNameRecorder(application));
        callbacks.add(new CrashInfoCollector(application, this));
        callbacks.add(new ConfigurationCollector(application));
        callbacks.add(new CacheFileCollector(application));
        callbacks.add(new FileCollector());
        callbacks.add(new ProcessOutputCollector());
    }

    public Application getApplication() {
        return application;
    }

    public List<CrashCallback> getCallbacks() {
        return callbacks;
    }

    public String getCurrentProcessName() {
        return CommonUtils.getProcessName();
    }

    /** The upload endpoint of the reports (carried in CrashReport2.processName): the app's server. */
    public String getProcessName() {
        return AppConfig.Companion.getEndpoint();
    }

    public String getPackageName() {
        return application.getPackageName();
    }

    /** The package the reports are made for (the crash SDK's app id when it has one). */
    public String getAppPackageName() {
        String appId = crashConfig.getAppId();
        return appId == null || appId.isEmpty() ? application.getPackageName() : appId;
    }

    public String getVersionName() {
        return AppContextHolder.getVersionName();
    }

    public int getVersionCode() {
        return AppContextHolder.getVersionCode();
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isUploadActivityEnabled() {
        return uploadActivityEnabled;
    }

    public boolean isHandlerWrappingEnabled() {
        return handlerWrappingEnabled;
    }

    /** The settings the wrapping handler works with: these. */
    public RecoveryConfig getWrapperConfig() {
        return this;
    }

    /** Failures of the capture itself are logged as events only where the app reports (not in a test build). */
    public boolean isEventLoggingEnabled() {
        return AppContextHolder.isEnabled();
    }

    @Override
    public String getCurrentTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    @Override
    public String getUserId() {
        return AppContextHolder.getUserData();
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getChannelId() {
        return AppContextHolder.getChannel();
    }
}
