package sdk.hotfix.patch.impl;

import com.base.common.config.AppConfig;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.ads.text.base.StringTable;
import sdk.hotfix.patch.api.PatchFileListener;
import sdk.hotfix.patch.api.PatchInfo;

/**
 * Downloads a patch on its own thread: the patch version names it on the server (resolved against the app's
 * endpoint; a full URL stays as it is). The file is written beside the target and moved there only when it
 * verifies (PatchSupport.isPatchFileValid); then the listener gets it. One download per target at a time.
 */
public final class PatchDownloader {
    private static final Set<String> running = Collections.synchronizedSet(new HashSet<String>());

    private PatchDownloader() {
    }

    public static void download(final PatchInfo patch, final File file, final PatchFileListener listener) {
        if (patch == null || file == null || !running.add(file.getAbsolutePath())) {
            return;
        }
        Thread thread = new ShadowThread(() -> {
            try {
                if (fetch(patch, file) && listener != null) {
                    listener.onPatchFile(file);
                }
            } finally {
                running.remove(file.getAbsolutePath());
            }
        }, "patch-download", "sdk.hotfix.patch.impl.PatchDownloader");
        thread.start();
    }

    /** GET the patch into a temporary file; true when it verified and now stands at {@code file}. */
    static boolean fetch(PatchInfo patch, File file) {
        File temp = new File(file.getParentFile(), file.getName() + ".tmp");
        HttpURLConnection connection = null;
        try {
            String endpoint = AppConfig.Companion.getEndpoint();
            URL base = endpoint.isEmpty() ? null : new URL(endpoint);
            URL url = new URL(base, StringTable.decode("") + patch.getPatchVersion());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                StatsReporter.reportEvent("download failed", url + " " + code);
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (!PatchSupport.isPatchFileValid(temp, patch)) {
                StatsReporter.reportEvent("download invalid", url + " " + PatchSupport.getFileDigest(temp));
                return false;
            }
            return (!file.exists() || file.delete()) && temp.renameTo(file);
        } catch (IOException e) {
            StatsReporter.reportEvent("download failed", String.valueOf(e));
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (temp.exists()) {
                temp.delete();
            }
        }
    }
}
