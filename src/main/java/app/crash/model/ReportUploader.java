/*
 * Sends stored crash reports over HTTP with OkHttp and tidies local report files around the sends.
 * uploadPending first tries the BackupArchive held by the CrashReport2, then each file from
 * ReportManager.listReports, then each item from ReportManager.iterateReports, each time with a
 * CrashReport2 built from the main one. Each send goes through buildPayload, which makes the URL
 * signature and a label from version, device and checksum data, and then through post, which
 * issues the request. upload and uploadFile are synchronized on the instance, so their sends on
 * one uploader do not overlap.
 */
package app.crash.model;

import app.ads.text.base.StringTable;

import app.backup.BackupArchive;
import app.backup.CrashFiles;
import app.backup.ReportManager;
import app.util.CrashUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReportUploader {

    public final Context context;
    public final CrashReport2 config;

    /**
     * endpoint is the URL prefix (taken from config.processName), payload is the Base64 signature
     * appended to it, and label is the underscore-joined footer that uploadPending writes back
     * into the archive.
     */
    public static class ReportPayload {
        public final String endpoint;
        public final String payload;
        public final String label;

        public ReportPayload(String url, String payload, String label) {
            this.endpoint = url;
            this.payload = payload;
            this.label = label;
        }
    }

    /**
     * Pairs the payload that was used with whether the POST succeeded, so a caller reads the label
     * only after a success.
     */
    public static class UploadResult {
        public final ReportPayload payload;
        public final boolean sent;

        public UploadResult(ReportPayload payload, boolean sent) {
            this.payload = payload;
            this.sent = sent;
        }
    }

    public ReportUploader(Context context, CrashReport2 config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Returns true only when a response arrived with a 2xx status; any Throwable while building or
     * executing the request makes it false. A fresh client is built per call with 10 s connect, 60
     * s write and 30 s read timeouts, and any response received is closed before returning.
     */
    public static boolean post(RequestBody body, ReportPayload payload) {
        boolean ok = true;
        Response response = null;
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();

            String url = payload.endpoint + StringTable.getString("") + payload.payload;
            Request request = new Request.Builder()
                    .removeHeader(StringTable.getString(""))
                    .addHeader(StringTable.getString(""), CrashUtils.UserAgent.get())
                    .url(url)
                    .post(body)
                    .build();
            response = client.newCall(request).execute();
        } catch (Throwable t) {
            ok = false;
        }
        if (response == null || !response.isSuccessful()) {
            ok = false;
        }
        if (response != null) {
            response.close();
        }
        return ok;
    }

    /**
     * Returns false without config, or when the crash-archive upload fails. Otherwise it returns
     * true only if every listed file was uploaded or discarded as unreadable: with 5 files, 3
     * uploaded, 1 unreadable and 1 rejected, 4 differs from 5, so the result is false. The third
     * phase never affects the result.
     */
    public boolean uploadPending() {
        if (config == null) {
            return false;
        }

        ReportManager.deleteExpired(context);

        BackupArchive backup = config.crashInfo;
        if (backup != null) {
            app.backup.ReportPayload zip = readPayload(backup);
            // Only a non-empty archive body is sent; a null or empty read moves straight on to the
            // file phase.
            if (zip != null && zip.body != null && zip.body.length > 0) {
                UploadResult result = upload(zip.header, zip.body, config);
                String remote = result.payload.label;
                // On success the label and header are written into the archive and its cache is
                // cleared. On failure the archive is saved to the file chosen by resolveFile,
                // other files are deleted, and the method returns without trying the remaining
                // reports.
                if (remote != null && result.sent) {
                    backup.update(context, zip.header, remote);
                    backup.clearCache();
                } else {
                    File src = CrashFiles.getArchiveFile(context, backup.getFile());
                    File dst = resolveFile(config, src);
                    ReportManager.writeArchive(context, backup, dst);
                    backup.clearCache();
                    ReportManager.deleteOtherFiles(context);
                    return false;
                }
            }
        }
        CrashFiles.cleanByTimestamp(context);

        List<File> files = ReportManager.listReports(context);
        int total = files.size();
        int uploaded = 0;
        int skipped = 0;

        // Each file must be a zip holding a StringTable-named entry whose bytes form the body. An
        // upload that succeeds deletes the file, one that fails keeps it for a later run, and any
        // IOException (including a missing entry) counts the file as skipped and deletes it.
        for (File file : files) {
            ZipFile zip = null;
            try {
                zip = new ZipFile(file);
                ZipEntry entry = zip.getEntry(StringTable.getString(""));
                if (entry == null) {
                    throw new IOException(StringTable.getString(""));
                }
                InputStream is = zip.getInputStream(entry);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                CrashUtils.copyStream(is, out);
                byte[] body = out.toByteArray();
                CrashReport2 fileConfig = new CrashReport2(config, getFileType(file));
                if (uploadFile(file, body, fileConfig)) {
                    uploaded++;
                    file.delete();
                }
            } catch (IOException e) {
                skipped++;
                file.delete();
            } finally {
                // Runs after exceptions too, so the zip is closed on every path.
                CrashUtils.closeQuietly(zip);
            }
        }

        ReportManager.deleteExpiredInDir(context);

        // Items are always sent as PREFIX_A. Null or empty items are removed without sending, sent
        // items are removed, and failed ones stay for a later run.
        Iterator<app.backup.ReportPayload> iter =
                ReportManager.iterateReports(context, config);
        while (iter.hasNext()) {
            app.backup.ReportPayload item = iter.next();
            if (item == null || item.body == null || item.body.length <= 0) {
                iter.remove();
                continue;
            }
            CrashReport2 backupConfig = new CrashReport2(config, CrashUtils.FileType.PREFIX_A);
            boolean deleted = upload(item.header, item.body, backupConfig).sent;
            if (deleted) {
                iter.remove();
                releaseHeader(item.header);
            }
        }

        ReportManager.deleteOtherFiles(context);

        return uploaded + skipped == total;
    }

    /**
     * The two prefixes are checked in order, so a name matching both gets PREFIX_A; any other name
     * is OTHER.
     */
    public final CrashUtils.FileType getFileType(File file) {
        if (file.getName().startsWith(StringTable.getString(""))) {
            return CrashUtils.FileType.PREFIX_A;
        }
        if (file.getName().startsWith(StringTable.getString(""))) {
            return CrashUtils.FileType.PREFIX_B;
        }
        return CrashUtils.FileType.OTHER;
    }

    /**
     * The header's MD5 is the signature given to buildPayload; the POST body is the Base64 body, a
     * StringTable separator and the Base64 header, encoded in a StringTable charset.
     */
    public final synchronized UploadResult upload(byte[] header, byte[] body, CrashReport2 config) {
        String sig = CrashUtils.md5(header);
        ReportPayload payload = buildPayload(sig, config, body);
        String postBody = base64EncodeBytes(body)
                + StringTable.getString("")
                + base64EncodeBytes(header);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(StringTable.getString("")),
                postBody.getBytes(Charset.forName(StringTable.getString("")))
        );
        boolean sent = post(requestBody, payload);
        return new UploadResult(payload, sent);
    }

    /**
     * Signs with the file digest instead of a header hash and appends the label read from the
     * file. Without a label it returns false before any network call, so uploadPending keeps the
     * file.
     */
    public final synchronized boolean uploadFile(File file, byte[] body, CrashReport2 config) {
        String digest = CrashUtils.fileDigest(file);
        ReportPayload payload = buildPayload(digest, config, body);
        String raw = CrashUtils.readLabel(file);
        if (raw == null) {
            return false;
        }
        String postBody = base64EncodeBytes(body)
                + StringTable.getString("")
                + base64EncodeString(raw);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(StringTable.getString("")),
                postBody.getBytes(Charset.forName(StringTable.getString("")))
        );
        return post(requestBody, payload);
    }

    @VisibleForTesting
    public ReportPayload buildPayload(String signature, CrashReport2 config, byte[] body) {
        String checksum = CrashUtils.md5(
                config.stackTrace
                        + StringTable.getString("")
                        + signature
                        + StringTable.getString(""));
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        String appVersion = config.appVersion;
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = CrashUtils.getAppVersion(context);
        }

        String bodyEncoded = Base64.encodeToString(
                new String(body, Charset.forName(StringTable.getString("")))
                        .getBytes(Charset.forName(StringTable.getString(""))),
                Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);

        // Locale.US keeps the formatted numbers in ASCII digits whatever the device locale is.
        String raw = String.format(
                Locale.US,
                StringTable.getString(""),
                config.stackTrace,
                StringTable.getString(""),
                appVersion,
                config.osVersion,
                config.deviceModel,
                timestamp,
                checksum
        );
        // Joins the OS version, a StringTable string, stackTrace, app version, device model,
        // checksum and timestamp with underscores; this becomes the label that is stored after a
        // successful upload.
        String footer = config.osVersion + '_' + StringTable.getString("") + '_' + config.stackTrace + '_'
                + appVersion + '_' + config.deviceModel + '_' + checksum + '_' + timestamp;
        // Without a charset argument, getBytes uses the platform default charset.
        String sig = Base64.encodeToString(raw.getBytes(),
                Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        String process = config.processName;
        return new ReportPayload(process, sig, footer);
    }

    /**
     * Reads the archive with a flag saying whether the current network is Wi-Fi; an IOException
     * yields null, which uploadPending treats as nothing to send.
     */
    public final app.backup.ReportPayload readPayload(BackupArchive archive) {
        app.backup.ReportPayload payload = null;
        if (archive == null) {
            return null;
        }
        boolean wifi = CrashUtils.getNetworkType(context) == CrashUtils.NetworkType.WIFI;
        try {
            payload = archive.read(context, wifi);
            releaseHeader(payload.header);
        } catch (IOException e) {
            payload = null;
        }
        return payload;
    }

    /**
     * In PREFIX_A mode the archive goes to a sibling file whose name gains a StringTable prefix;
     * every other mode reuses the source file.
     */
    public final File resolveFile(CrashReport2 config, File file) {
        switch (CrashUtils.getMode(config)) {
            case PREFIX_A:
                return new File(file.getParentFile(),
                        StringTable.getString("") + file.getName());
            default:
                return file;
        }
    }

    public final void releaseHeader(byte[] header) {
    }

    /**
     * URL-safe, unpadded, unwrapped Base64, so the text fits in a URL or body without extra
     * escaping; 3 bytes give 4 characters, and 1 byte gives 2.
     */
    public static String base64EncodeBytes(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static String base64EncodeString(String data) {
        return Base64.encodeToString(
                data.getBytes(Charset.forName(StringTable.getString(""))),
                Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
