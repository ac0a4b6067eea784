package app.net.client.cache.host;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.core.sdk.network.hosts.HostEntry;
import app.net.client.cache.CacheJson;

/**
 * Saves the measured hosts of a server to the app's files (subdir/key) as one cache entry of {@link CacheJson}:
 * key = the server, value = the host list, written at = now.
 */
public class HostCacheWriter {

    public boolean write(Context context, String host, List<HostEntry> entries, String subdir, String key) {
        try {
            CacheJson.Codec codec = CacheJson.INSTANCE;
            String json = codec.serialize(host, codec.toJson(entries), System.currentTimeMillis(), 0, 0);
            File dir = new File(context.getFilesDir(), subdir == null ? "" : subdir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
