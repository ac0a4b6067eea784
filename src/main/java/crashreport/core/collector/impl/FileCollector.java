/*
 * Adds one file at a fixed path to the report under a fixed key without checking that it exists,
 * and ignores any failure the writer raises.
 */
package crashreport.core.collector.impl;

import crashreport.core.collector.Collector;
import sdk.crash.report.CrashReport2;
import app.ads.text.base.StringTable;

import java.io.File;

public class FileCollector extends Collector
{
	
	
	@Override
	public void collect(CrashReport2 report, Thread thread, Throwable exception)
	{
		File inFile = new File(StringTable.get(""));
		try
		{
			report.getWriter().add(StringTable.get(""), inFile);
		}
		catch (Throwable ignored) {}
	}
}
