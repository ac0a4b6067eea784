package app.backup;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.CrashUtils;
import app.util.Utils;
import sdk.crash.report.CrashReport2;

/**
 * One crash report: the error's stack trace, the collectors' entries and attached files (CrashReport2), its session
 * folder and its file.
 * Packed, it is a zip of its entries (and, on Wi-Fi, its attachments) whose comment is the report's name; it
 * travels to the recovery service and the upload screen in a Parcel.
 */
public class BackupArchive extends CrashReport2 implements Parcelable {

    /** The report's writer that also packs the report. */
    public class EntryBuffer extends Writer {
        public byte[] toByteArray() throws IOException {
            return pack(true);
        }
    }

    public final File sessionDir;
    public final File file;
    public final transient Throwable error;

    public BackupArchive(File sessionDir, File file, Throwable error) {
        this.sessionDir = sessionDir;
        this.file = file;
        this.error = error;
        if (error != null) {
            // the error's stack trace, under the error's class name
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            append(error.getClass().getName(), trace.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    @Override
    public EntryBuffer getWriter() {
        return new EntryBuffer();
    }

    /** The zip of the entries, with the attachments when asked; its comment is the report's name. */
    public final byte[] pack(boolean withFiles) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setComment(getName());
            for (Map.Entry<String, ByteArrayOutputStream> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                e.getValue().writeTo(zip);
                zip.closeEntry();
            }
            if (withFiles) {
                for (Map.Entry<String, File> f : files.entrySet()) {
                    if (entries.containsKey(f.getKey()) || !f.getValue().isFile()) {
                        continue;
                    }
                    zip.putNextEntry(new ZipEntry(f.getKey()));
                    try (InputStream in = new FileInputStream(f.getValue())) {
                        CrashUtils.copyStream(in, zip);
                    }
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    /** The report's text: all its entries one after another. */
    public final byte[] text() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ByteArrayOutputStream entry : entries.values()) {
            out.write(entry.toByteArray(), 0, entry.size());
        }
        return out.toByteArray();
    }

    /** Header: the packed archive; body: the report's text. */
    public ReportPayload toArchive(Context context) throws IOException {
        return new ReportPayload(pack(true), text());
    }

    /** As toArchive, but on mobile data without the attached files. */
    public ReportPayload read(Context context, boolean wifi) throws IOException {
        return new ReportPayload(pack(wifi), text());
    }

    /** The report was sent under the label: keep when it was sent, by its name. */
    public void update(Context context, byte[] header, String label) {
        PrefsStore.putLong(context, getName(), System.currentTimeMillis());
    }

    /** Deletes the report's session folder and file. */
    public void clearCache() {
        for (File f : new File[]{sessionDir, file}) {
            try {
                Utils.delete(f);
            } catch (IOException ignored) {
                // left for the clean-up at the next start
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionDir.getPath());
        dest.writeString(file.getPath());
        dest.writeInt(entries.size());
        for (Map.Entry<String, ByteArrayOutputStream> e : entries.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeByteArray(e.getValue().toByteArray());
        }
        dest.writeInt(files.size());
        for (Map.Entry<String, File> f : files.entrySet()) {
            dest.writeString(f.getKey());
            dest.writeString(f.getValue().getPath());
        }
    }

    public static final Creator<BackupArchive> CREATOR = new Creator<BackupArchive>() {
        @Override
        public BackupArchive createFromParcel(Parcel in) {
            BackupArchive archive = new BackupArchive(new File(in.readString()), new File(in.readString()), null);
            for (int i = in.readInt(); i > 0; i--) {
                archive.append(in.readString(), in.createByteArray());
            }
            for (int i = in.readInt(); i > 0; i--) {
                archive.files.put(in.readString(), new File(in.readString()));
            }
            return archive;
        }

        @Override
        public BackupArchive[] newArray(int size) {
            return new BackupArchive[size];
        }
    };
}
