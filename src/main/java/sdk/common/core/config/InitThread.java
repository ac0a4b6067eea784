/*
 * Background setup started by the ConfigManager constructor at foreground priority. It first
 * creates the store and value file so that LegacyPrefsMigrator finds them ready, then prepares
 * AppContextHolder and, unless BrandPrefs reports brand or sideloaded, requests RootDetector's
 * async result.
 */
package sdk.common.core.config;

import sdk.common.base.AppContextHolder;
import sdk.core.base.util.BrandPrefs;
import sdk.core.base.util.RootDetector;

import app.ads.text.base.StringTable;

import android.os.Process;

public class InitThread extends Thread {

    public final ConfigManager manager;

    public InitThread(ConfigManager manager) {
        super(StringTable.decode(""));
        this.manager = manager;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);

        ConfigManager.getWatcherOf(manager);
        ConfigManager.getValueFileOf(manager);

        LegacyPrefsMigrator migrator = new LegacyPrefsMigrator();
        migrator.run();

        AppContextHolder.prepare();

        if (!BrandPrefs.isBrandOrSideloaded()) {
            RootDetector.getAsyncDetectionResult(AppContextHolder.getContext());
        }
    }

}
