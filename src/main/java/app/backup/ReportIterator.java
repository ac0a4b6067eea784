/*
 * Walks a list of report files in order, turning each one into a ReportPayload on demand. For each
 * file, nextReport reads its text, runs it through four collectors against a fresh archive, and
 * converts that archive with toArchive. A file whose text is null or empty yields null, as does a
 * failed conversion. The `remove` method deletes the file that `next` last returned, so callers
 * must call `next` first.
 */
package app.backup;

import android.content.Context;

import app.crash.model.CrashReport2;
import app.util.Utils;
import app.ads.text.base.StringTable;
import crashreport.core.collector.impl.ConfigurationCollector;
import crashreport.core.collector.impl.CrashInfoCollector;
import crashreport.core.collector.impl.FileCollector;
import crashreport.core.collector.impl.ProcessOutputCollector;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

// Iterator over crash report files, turning each into a payload.
public class ReportIterator implements Iterator {

    public final Context context;
    public final List files;
    public final CrashReport2 report;
    public File currentFile;
    public Iterator<File> fileIterator;
    // Collectors for different report sources.
    public CrashInfoCollector primarySender;
    public FileCollector secondarySender;
    public ConfigurationCollector tertiarySender;
    public ProcessOutputCollector fallbackSender;

    public ReportIterator(List files, Context context, CrashReport2 report) {
        this.files = files;
        this.context = context;
        this.report = report;
        this.fileIterator = files.iterator();
        this.primarySender = new CrashInfoCollector(context, new ReportInfoProvider(this));
        this.secondarySender = new FileCollector();
        this.tertiarySender = new ConfigurationCollector(context);
        this.fallbackSender = new ProcessOutputCollector();
    }

    public static File getCurrentFile(ReportIterator iterator) {
        return iterator.currentFile;
    }

    // Returns the next report or null.
    public ReportPayload nextReport() {
        File file = fileIterator.next();
        // currentFile must be set before readReport runs, because the ReportInfoProvider given to
        // primarySender reads the file name through getCurrentFile.
        currentFile = file;
        return readReport(file);
    }

    // Parse a report file into a ReportPayload.
    public final ReportPayload readReport(File file) {
        String content = Utils.readText(file);
        if (content == null || content.length() == 0) return null;
        BackupArchive payload = CrashReportFactory.create(context, null);
        final String contentStr = content;
        // The file text reaches the collectors only as this throwable's printed stack trace,
        // written as the content followed by one more string.
        Throwable dummy = new Throwable() {
            @Override
            public void printStackTrace(PrintWriter writer) {
                writer.write(contentStr);
                writer.write(StringTable.decode(""));
            }
        };
        // Each collector runs in its own try, so a failure in one still lets the others fill the
        // same payload.
        try {
            primarySender.fillReport(payload, null, dummy);
        } catch (Throwable e) {
        }
        try {
            secondarySender.collect(payload, null, dummy);
        } catch (Throwable e2) {
        }
        try {
            tertiarySender.collect(payload, null, dummy);
        } catch (Throwable e3) {
        }
        try {
            fallbackSender.collect(payload, null, dummy);
        } catch (Throwable e4) {
        }
        try {
            return payload.toArchive(context);
        } catch (Throwable e5) {
            return null;
        }
    }

    // Iterator interface methods
    public boolean hasNext() {
        return this.fileIterator.hasNext();
    }

    public Object next() {
        return nextReport();
    }

    public void remove() {
        // Deletes the file last returned by next(); before any next() call, currentFile is null.
        currentFile.delete();
    }
}
