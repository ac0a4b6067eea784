package app.download.core.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;

import sdk.common.base.AppContextHolder;

/** The download cache: files kept in the app's download cache folder, and the address each cache key came from. */
public final class DownloadCache {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The cache folder (made when missing). */
        public File getDirectory(Context context) {
            File dir = new File(context.getCacheDir(), "downloads");
            dir.mkdirs();
            return dir;
        }

        /** Whether a download whose file is at this path goes through the cache (its file is in the folder). */
        public boolean isCacheable(String mimeType, String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }
            File parent = new File(filePath).getParentFile();
            return parent != null && parent.equals(getDirectory(AppContextHolder.getContext()));
        }

        /** The address a file of this cache key was last downloaded from, or null. */
        public String keyOf(String cacheKey) {
            return prefs().getString(cacheKey, null);
        }

        public void put(String cacheKey, String url) {
            if (!TextUtils.isEmpty(cacheKey)) {
                prefs().edit().putString(cacheKey, url).apply();
            }
        }

        private SharedPreferences prefs() {
            return AppContextHolder.getContext().getSharedPreferences("download_cache", Context.MODE_PRIVATE);
        }
    }
}
