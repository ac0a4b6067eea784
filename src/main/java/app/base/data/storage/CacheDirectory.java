/*
 * Resolves a directory path for app files or cache. It uses app-specific external storage when
 * StorageUtils reports it mounted, and internal storage otherwise.
 */
package app.base.data.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CacheDirectory {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * cache chooses the cache directory over the files directory, and on external storage the
         * files choice is its Downloads subfolder; absolute chooses getAbsolutePath over getPath.
         * For example, cache=false with storage mounted gives the external Downloads path.
         */
        public final String getDirPath(Context context, boolean absolute, boolean cache) {
            Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
            StorageUtils.Companion ext = StorageUtils.INSTANCE;
            String path;
            if (ext.isExternalStorageMounted()) {
                File dir = cache ? context.getExternalCacheDir()
                        : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // The external directory can be null, and the caller then gets an empty string
                // instead of a path.
                if (dir == null)
                    return "";
                path = absolute ? dir.getAbsolutePath() : dir.getPath();
            } else {
                File dir = cache ? context.getCacheDir() : context.getFilesDir();
                Intrinsics.checkNotNullExpressionValue(dir, StringTable.decode(""));
                path = absolute ? dir.getAbsolutePath() : dir.getPath();
            }
            Intrinsics.checkNotNullExpressionValue(path, StringTable.decode(""));
            return path;
        }
    }
}
