/*
 * Stores and loads Java-serialized objects as files in a per-name folder under the app's cache
 * dir. The of method picks the folder, and write and read turn each key into a file name with the
 * same hash, so a written value is found again. Both methods lock on the instance, so calls
 * through one object never interleave.
 */
package app.core.feature.injection.repository.local.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A named on-disk cache of Serializable values (cached server replies): one folder per name under the app's
 * cache dir, one file per key (named by the key's SHA-256). A value that cannot be read back gives null.
 */
public final class CacheStorage {
    private static final String TAG = "CacheStorage";
    private final File dir;

    private CacheStorage(File dir) {
        this.dir = dir;
    }

    public static CacheStorage of(Context context, String name) {
        return new CacheStorage(new File(new File(context.getCacheDir(), "cache_storage"), fileName(name)));
    }

    public synchronized void write(String key, Serializable value) {
        // The folder is created on the first write, not in of. If it cannot be made, the value is
        // dropped and only a warning is logged.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot make " + dir);
            return;
        }
        File file = new File(dir, fileName(key));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            Log.w(TAG, "cannot write " + file, e);
            // A partly written file is removed, so a later read finds nothing rather than a broken
            // stream.
            file.delete();
        }
    }

    public synchronized Object read(String key) {
        File file = new File(dir, fileName(key));
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + file, e);
            // A missing file, unreadable data or an unknown class all give null, the same as a key
            // never written.
            return null;
        }
    }

    private static String fileName(String key) {
        try {
            // String.valueOf turns a null key into "null". The 32-byte digest becomes 64 hex
            // characters.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(String.valueOf(key).hashCode());
        }
    }
}
