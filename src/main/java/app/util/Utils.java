package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import sdk.common.base.AppContextHolder;

/** File and state helpers of the crash reports. */
public final class Utils {

    /** Whether stored reports may be sent now: freely (Wi-Fi), a few (mobile data), or not (offline). */
    public enum State {
        READY, LIMITED, OFFLINE
    }

    private Utils() {
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(File file) throws IOException {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** The name without its extension. */
    public static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void writeBytes(byte[] data, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String readText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CrashUtils.copyStream(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static State getState(Context context) {
        switch (CrashUtils.getNetworkType(context)) {
            case WIFI:
                return State.READY;
            case MOBILE:
                return State.LIMITED;
            default:
                return State.OFFLINE;
        }
    }

    /** The source label of a report read from a stored file of the given kind. */
    public static String applyMapping(String label, CrashUtils.FileType type) {
        return type == CrashUtils.FileType.OTHER ? label : label + '.' + type.name().toLowerCase(Locale.US);
    }

    public static String getPackageName() {
        Context context = AppContextHolder.getContext();
        return context != null ? context.getPackageName() : null;
    }
}
