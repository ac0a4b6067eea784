package com.base.common.config;

import android.content.Context;

import sdk.common.base.AppContextHolder;

/**
 * The server endpoint the app talks to. It is a setting, not a fixed address: the system property
 * {@code app.endpoint} (the start command and the tests set it to 127.0.0.1:PORT), else the value saved under
 * "endpoint" in the app's "app_settings" preferences. "host:port" is taken as http; the base URL ends in "/".
 * Unset, it is "".
 */
public final class AppConfig {
    public static final String PROPERTY = "app.endpoint";
    public static final String PREFS = "app_settings";
    public static final String PREFS_KEY = "endpoint";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public String getEndpoint() {
            String endpoint = System.getProperty(PROPERTY);
            Context context = AppContextHolder.getContext();
            if ((endpoint == null || endpoint.isEmpty()) && context != null) {
                endpoint = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREFS_KEY, null);
            }
            if (endpoint == null || endpoint.trim().isEmpty()) {
                return "";
            }
            endpoint = endpoint.trim();
            if (!endpoint.contains("://")) {
                endpoint = "http://" + endpoint;
            }
            return endpoint.endsWith("/") ? endpoint : endpoint + "/";
        }
    }
}
