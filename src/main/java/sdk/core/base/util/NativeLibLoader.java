/*
 * Loads a native library through a chain of fallbacks: a Reporter from ComponentRegistry,
 * System.loadLibrary, a copy already in the files directory, and finally a copy extracted from the
 * app's APK into that directory. The CPU ABI is read once by a reflective call on a
 * system-property getter and cached in cachedAbi. That ABI chooses the APK folder through
 * getArchSuffix, and for one ABI value it skips the plain System.loadLibrary step. Each step
 * swallows its own failure so the next step runs, and only the final load logs an error.
 */
package sdk.core.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ads.text.base.StringTable;

import sdk.common.core.config2.ComponentRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {

    /**
     * Not synchronized, so concurrent first calls may both do the lookup, and each stores the
     * result.
     */
    public static String cachedAbi;

    public static String getCpuAbi() {
        if (cachedAbi != null) return cachedAbi;
        String abi = getSystemProperty(StringTable.text(""));
        // An empty property falls back to a default text, so after the first call the cache is
        // never null.
        if (TextUtils.isEmpty(abi)) abi = StringTable.text("");
        cachedAbi = abi;
        return abi;
    }

    /**
     * Invoked with a null receiver, so the looked-up method must be static and take one String.
     * Any Throwable, such as a missing class, leaves the result null.
     */
    public static String getSystemProperty(String propName) {
        String value = null;
        if (TextUtils.isEmpty(propName)) return null;
        try {
            Class<?> sysProp = Class.forName(StringTable.text(""));
            Method get = sysProp.getDeclaredMethod(StringTable.text(""), String.class);
            get.setAccessible(true);
            value = (String) get.invoke(null, propName);
        } catch (Throwable ignored) {
        }
        return value;
    }

    /**
     * Splits path into directories and returns the absolute path of the first readable candidate.
     * For example, with two directories where only the second holds a readable library, it returns
     * the second's path. It returns null for an empty path or when no candidate is readable.
     */
    public static String findLibrary(String libName, String path) {
        if (!TextUtils.isEmpty(path)) {
            String[] splitPaths = path.split(StringTable.text(""));
            for (String eachPath : splitPaths) {
                File libFile = new File(eachPath, libName);
                if (libFile.canRead()) return libFile.getAbsolutePath();
            }
        }
        return null;
    }

    public static String extractLibrary(String zipPath, String desPath, String libName) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);

            File desFile = new File(desPath);
            // The stale copy is deleted before the entry lookup, so a missing entry still removes
            // the old file.
            if (desFile.exists()) desFile.delete();

            // The entry name is built as a prefix, then the ABI-specific folder, then a separator,
            // then the library file name.
            ZipEntry zipEntry = zipFile.getEntry(StringTable.text("") + getArchSuffix() +
                    StringTable.text("") + libName);
            if (zipEntry == null) return null;

            FileOutputStream fileOutputStream = null;
            InputStream inputStream = null;
            try {
                inputStream = zipFile.getInputStream(zipEntry);
                fileOutputStream = new FileOutputStream(desPath);
                byte[] buffer = new byte[4096];
                int n;
                while ((n = inputStream.read(buffer)) >= 0) {
                    fileOutputStream.write(buffer, 0, n);
                }
                fileOutputStream.flush();
                fileOutputStream.close();

                // Passing false for ownerOnly grants read and execute to all users, not just the
                // owner.
                desFile.setReadable(true, false);
                desFile.setExecutable(true, false);

            } catch (Exception ignore) {
                // A partial copy is removed so a later findLibrary cannot pick up a truncated
                // file.
                desFile.delete();
                return null;
            } finally {
                // These also run after the explicit close above; a second close on a
                // FileOutputStream does nothing.
                if (fileOutputStream != null) fileOutputStream.close();
                if (inputStream != null) inputStream.close();
            }
            return desPath;
        } catch (Exception ignore) {
            return null;
        } finally {
            try {
                if (zipFile != null) zipFile.close();
            } catch (IOException ignore) {
            }
        }
    }

    public static String getArchSuffix() {
        String abi = getCpuAbi();
        // The first two ABI values share one folder, a third gets its own, and any other ABI gets
        // the default.
        if (StringTable.text("").equalsIgnoreCase(abi) ||
                StringTable.text("").equalsIgnoreCase(abi)) return StringTable.text("");
        if (StringTable.text("").equalsIgnoreCase(abi)) return StringTable.text("");
        return StringTable.text("");
    }

    // Tries the registered loader, then System.loadLibrary, then the files dir or the APK.
    public static void loadLibraryWithFallback(final Context appContext, final String libName) {
        // With a null context nothing is loaded and no error is raised.
        if (appContext == null) return;
        boolean loaded = false;
        // The registered Reporter acts as a custom loader, and its load returning without throwing
        // counts as success.
        Reporter customLibraryLoader = ComponentRegistry.getReporter();
        if (customLibraryLoader != null) {
            try {
                customLibraryLoader.load(libName);
                loaded = true;
            } catch (Throwable ignore) {
            }
        }

        // For one ABI value this step is skipped and loading goes straight to the file-based path.
        if (!loaded && !StringTable.text("").equals(getCpuAbi())) {
            try {
                System.loadLibrary(libName);
                loaded = true;
            } catch (Throwable ignored) {
            }
        }
        if (!loaded) {
            loadFromFilesOrApk(appContext, libName);
        }

    }

    public static final void loadFromFilesOrApk(Context appContext, String libName) {
        // Turns a base name into the platform file name, such as "foo" into "libfoo.so" on
        // Android.
        String mappedLibName = System.mapLibraryName(libName);
        String preferPath = null;
        if (appContext.getFilesDir() != null) {
            preferPath = findLibrary(mappedLibName, appContext.getFilesDir().getAbsolutePath());
        }

        if (TextUtils.isEmpty(preferPath)) {
            String sourceDir = appContext.getApplicationInfo().publicSourceDir;
            // The extraction target is the same files-directory name that findLibrary searches, so
            // on a later run the extracted copy is found without unzipping.
            final String desPath = appContext.getFileStreamPath(mappedLibName).getAbsolutePath();
            preferPath = extractLibrary(sourceDir, desPath, mappedLibName);
        }
        try {
            // If nothing was found or extracted, System.loadLibrary is retried as a last resort;
            // errors are logged, not thrown.
            if (TextUtils.isEmpty(preferPath)) {
                System.loadLibrary(libName);
            } else {
                System.load(preferPath);
            }
        } catch (Throwable t) {
            Log.e(StringTable.text(""), "", t);
        }
    }

    /**
     * An implementation must throw when it cannot load, because returning normally is taken as
     * success.
     */
    public interface Reporter {
        void load(String libName);
    }
}
