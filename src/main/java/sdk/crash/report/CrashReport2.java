package sdk.crash.report;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A crash report the collectors write to: text, streams and files as entries, and attached files. */
public class CrashReport2 extends CrashReport {

    public enum ReportType {
        ATTACHMENT
    }

    /** Writes the collectors' output into the report's entries. */
    public class Writer {
        public void add(String name, String text) {
            append(name, text.getBytes(StandardCharsets.UTF_8));
        }

        public void add(String name, InputStream in) throws IOException {
            try {
                byte[] buffer = new byte[8192];
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                append(name, out.toByteArray());
            } finally {
                in.close();
            }
        }

        public void add(String name, File file) throws IOException {
            add(name, new FileInputStream(file));
        }

        public void set(String name, String text) {
            entries.remove(name);
            add(name, text);
        }

        /** The entry's bytes, or null when there is none of that name. */
        public byte[] getEntry(String name) {
            ByteArrayOutputStream entry = entries.get(name);
            return entry != null ? entry.toByteArray() : null;
        }
    }

    public final Map<String, File> files = new LinkedHashMap<>();
    public final Map<String, ReportType> records = new LinkedHashMap<>();

    public Writer getWriter() {
        return new Writer();
    }

    /** Files attached to the report, by the name they take in it. */
    public Map<String, File> getFiles() {
        return files;
    }

    /** Notes what kind of content the report holds under the name. */
    public void record(String name, ReportType type) {
        records.put(name, type);
    }
}
