/*
 * Starts two crash reporters in a fixed order. startSdk raises the shared bugInitialized flag and
 * initialises CrashReporter with CrashInit$Companion$Config. initCrashReport then sets up Bugly
 * with channel, version and user data. CrashReporter.install runs inside initCrashReport only when
 * startSdk has already set the flag, so calling them the other way round skips the install.
 */
package app.core.feature.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ads.text.base.StringTable;

import sdk.crash.report.CrashReporter;
import sdk.common.base.AppContextHolder;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

public final class CrashInit {

    /**
     * Written only through setBugInitialized, which startSdk calls with true; nothing shown sets
     * it back to false.
     */
    public static boolean bugInitialized;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void initCrashReport(Application context) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setAppChannel(StringTable.decode("") + AppContextHolder.getChannel());
            strategy.setAppVersion(AppContextHolder.getVersionName());
            // Upload is enabled only when this is the main process, so Bugly uploads reports from
            // that process alone.
            strategy.setUploadProcess(AppContextHolder.isMainProcess());
            CrashReport.putUserData(context, StringTable.decode(""), AppContextHolder.getUserData());
            CrashReport.initCrashReport(context, StringTable.decode(""), false, strategy);
            if (CrashInit.isBugInitialized()) {
                CrashReporter.install();
            }
        }

        public final boolean isEnabled(String key) {
            return CrashReporter.shouldReport(key);
        }

        public final void startSdk(Application application) {
            CrashInit.setBugInitialized(true);
            CrashReporter.init(application, new CrashInit$Companion$Config());
        }

    }

    public static final boolean isBugInitialized() {
        return bugInitialized;
    }

    public static final void setBugInitialized(boolean z) {
        bugInitialized = z;
    }
}
