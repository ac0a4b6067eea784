package sdk.common.core.config;

import android.content.SharedPreferences;

import java.util.Map;

import app.ads.text.base.StringTable;
import sdk.common.base.AppContextHolder;

/** Moves the values of the older preferences file into the device key/value file (keys it has not got yet). */
public final class LegacyPrefsMigrator implements Runnable {
    @Override
    public void run() {
        SharedPreferences legacy = AppContextHolder.getContext().getSharedPreferences(StringTable.decode(""), 0);
        for (Map.Entry<String, ?> entry : legacy.getAll().entrySet()) {
            if (entry.getValue() != null && !ConfigManager.containsValue(entry.getKey())) {
                ConfigManager.setValue(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
