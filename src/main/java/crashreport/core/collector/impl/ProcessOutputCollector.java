/*
 * Runs an external command built from six fixed strings and passes its standard output stream to
 * the report writer under a fixed key. Any failure while starting the process or adding the stream
 * is ignored.
 */
package crashreport.core.collector.impl;

import crashreport.core.collector.Collector;
import sdk.crash.report.CrashReport2;
import app.ads.text.base.StringTable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ProcessOutputCollector extends Collector {

    @Override
    public void collect(CrashReport2 report, Thread thread, Throwable exception) {
        List<String> commandLine = new ArrayList<>();
        commandLine.add(StringTable.get(""));
        commandLine.add(StringTable.get(""));
        commandLine.add(StringTable.get(""));
        commandLine.add(StringTable.get(""));
        commandLine.add(StringTable.get(""));
        commandLine.add(StringTable.get(""));

        try {
            // The array form runs the first element as the program and the rest as its arguments,
            // with no shell involved.
            Process process = Runtime.getRuntime().exec(
                    commandLine.toArray(new String[commandLine.size()]));
            InputStream processOutput = process.getInputStream();
            // The stream is passed on unread; this method does not wait for the process or stop
            // it.
            report.getWriter().add(StringTable.get(""), processOutput);
        } catch (Throwable ignored) {}
    }
}
