package sdk.crash.report;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A crash report's named text entries; its fields are lines added to them. */
public class CrashReport {

    /** The report's fields: each put adds "value" as a line to the entry of that name. */
    public final class ReportFields {
        public void put(String key, String value) {
            append(key, (value + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    public final Map<String, ByteArrayOutputStream> entries = new LinkedHashMap<>();
    public final ReportFields fields = new ReportFields();

    public ReportFields getFields() {
        return fields;
    }

    public final void append(String name, byte[] data) {
        ByteArrayOutputStream entry = entries.get(name);
        if (entry == null) {
            entry = new ByteArrayOutputStream();
            entries.put(name, entry);
        }
        entry.write(data, 0, data.length);
    }
}
