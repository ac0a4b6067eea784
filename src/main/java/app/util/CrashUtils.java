package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.ZipFile;

import android.content.pm.Signature;

import app.crash.model.CrashReport2;
import sdk.common.base.AppContextHolder;

/** Helpers of the report upload: digests, the network, streams, the user agent and the app's identity. */
public final class CrashUtils {

    /** The kind of a stored report file, told by its name. */
    public enum FileType {
        PREFIX_A, PREFIX_B, OTHER
    }

    public enum NetworkType {
        WIFI, MOBILE, NONE
    }

    /** The User-Agent of the uploads: the app and the device. */
    public static final class UserAgent {
        private UserAgent() {
        }

        public static String get() {
            return AppContextHolder.getAppName() + '/' + AppContextHolder.getVersionName()
                    + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ')';
        }
    }

    private CrashUtils() {
    }

    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The MD5 of a file's bytes, or null when it can't be read. */
    public static String fileDigest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copyStream(in, out);
            return md5(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    /** The label a stored report archive carries (its comment), or null. */
    public static String readLabel(File file) {
        try (ZipFile zip = new ZipFile(file)) {
            return zip.getComment();
        } catch (IOException e) {
            return null;
        }
    }

    /** The kind of stored file a report was read from, as its source label ends. */
    public static FileType getMode(CrashReport2 report) {
        for (FileType type : FileType.values()) {
            if (report.stackTrace != null && report.stackTrace.endsWith('.' + type.name().toLowerCase(Locale.US))) {
                return type;
            }
        }
        return FileType.OTHER;
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return AppContextHolder.getVersionName();
        }
    }

    /** The app's build: Android release, SDK level and the app's version. */
    public static String getVersionTag() {
        return Build.VERSION.RELEASE + '/' + Build.VERSION.SDK_INT + '/' + AppContextHolder.getVersionName();
    }

    /** Whether the app is in front when the report is made. */
    public static boolean getContextInfo(Context context) {
        return AppContextHolder.isActive();
    }

    /** The signing certificates' bytes, one after another. */
    public static byte[] signatureBytes(Signature[] signatures) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (Signature s : signatures) {
            byte[] b = s.toByteArray();
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }

    /** The signing certificates as their MD5. */
    public static String encodeSignature(byte[] signature) {
        return md5(signature);
    }
}
