/*
 * Maps file-name extensions to MIME strings through static tables that the class initializer fills
 * before any lookup can run. getEntry takes the text after the last match of a separator string,
 * upper-cases it and looks it up in entries, and getMime returns only the MIME string of that
 * result. Two small helpers are also here: one builds a storage path and one closes a stream
 * without throwing.
 */
package app.download.core;

import android.content.Context;
import android.os.Environment;

import app.ads.text.base.StringTable;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class MimeTypes {
    /**
     * Keyed by extension. Because getEntry upper-cases its key before the lookup, an extension
     * registered in lower case is never found.
     */
    public static HashMap<String, MimeEntry> entries = new HashMap<>();
    /**
     * Despite its name, this table is keyed by MIME string, and it maps to the code.
     */
    public static HashMap<String, Integer> codesByExtension = new HashMap<>();
    /**
     * Maps a MIME string back to an extension. When several extensions share a MIME string, the
     * last one registered wins.
     */
    public static HashMap<String, String> extensionToMime = new HashMap<>();

    public static void registerMimeType(String extension, int code, String mime) {

        // MimeEntry keeps only the MIME string, so the code passed here is stored only in
        // codesByExtension.
        MimeEntry entry = new MimeEntry(code, mime);
        entries.put(extension, entry);
        codesByExtension.put(mime, code);
        extensionToMime.put(mime, extension);
    }

    static {
        // Several extensions share a code, for example 11, 23, 24 and 31. A later registration
        // with the same MIME string overwrites the two reverse tables.
        registerMimeType(StringTable.lookup(""), 0, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 1, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 2, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 3, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 4, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 5, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 6, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 7, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""),
                11, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 11, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 11, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 12, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 13, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 21, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 22, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 23, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 23, StringTable.lookup(""));

        registerMimeType(StringTable.lookup(""),
                24, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""),
                24, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 25, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""),
                26, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 31, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 31, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 32, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 33, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 34, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 35, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 36, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 41, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 42, StringTable.lookup(""));
        registerMimeType(StringTable.lookup(""), 43, StringTable.lookup(""));

        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = entries.keySet().iterator();
        // 使用 while 循环遍历 HashMap
        while (iterator.hasNext()) {
            if (builder.length() > 0)
                builder.append(',');
            builder.append(iterator.next());
        }
        builder.toString();
    }

    public static MimeEntry getEntry(String path) {
        MimeEntry r = null;
        if (path != null) {
            int i = path.lastIndexOf(StringTable.lookup(""));
            // The match must exist and must not sit on the last character. For a path of length 10
            // with the last match at index 9, the test i < 9 fails and null is returned.
            if (i >= 0 && i < path.length() - 1) {
                // Takes everything after the first character of the match, so this assumes a
                // one-character separator.
                String ex = path.substring(i + 1);
                r = entries.get(ex.toUpperCase());
            }
        }
        return r;
    }

    public static String getMime(String name) {
        MimeEntry entry = getEntry(name);
        if (entry != null) {
            return entry.mime;
        }

        return null;
    }

    public static class MimeEntry {
        public MimeEntry(int code, String mype) {

            this.mime = mype;

        }

        public String mime;
    }

    public static String getStorageDir(Context context) {
        // Appends a fixed suffix to the external storage root. The context argument is not read.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + StringTable.lookup("");
    }

    /**
     * A null argument does nothing, and an IOException is printed rather than rethrown.
     */
    public static void closeQuietly(Closeable file) {
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
