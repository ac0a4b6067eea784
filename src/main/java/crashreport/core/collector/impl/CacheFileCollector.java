/*
 * At crash time, attaches each entry of one subdirectory of the app's external cache directory to
 * the report, after one reflective static call. It does nothing when external storage gives no
 * cache directory or when the subdirectory is missing. Names without a fixed prefix get that
 * prefix added.
 */
package crashreport.core.collector.impl;

import crashreport.core.collector.Collector;
import sdk.crash.report.CrashReport2;
import android.content.Context;
import app.ads.text.base.StringTable;

import java.io.File;
import java.lang.reflect.Method;

public class CacheFileCollector extends Collector
{

	public final Context	context;

	public CacheFileCollector(Context context)
	{
		this.context = context;
	}

	@Override
	public void collect(CrashReport2 report, Thread thread, Throwable exception)
	{
		File cacheDir = context.getExternalCacheDir();
		if (cacheDir == null)
		{
			return;
		}
		File dir = new File(cacheDir.getPath() + StringTable.get(""));
		if(dir.exists())
		{
			// This runs once per collect, only when the directory exists, and before the files are
			// listed.
			callReflective(StringTable.get(""));

			File[] fileList = dir.listFiles();

			// listFiles returns null if the path is not a directory or cannot be read.
			if (fileList != null)
			{
				for (File cachedFile : fileList)
				{
					try
					{
						String name = cachedFile.getName();
						if (!name.startsWith(StringTable.get("")))
						{
							name = StringTable.get("") + name;
						}

						report.getFiles().put(name, cachedFile);
						// One record is made per attached file, tagged as an attachment.
						report.record(StringTable.get(""), CrashReport2.ReportType.ATTACHMENT);
					}
					catch (Throwable ignored){ }
				}
			}
		}

	}

	// Invokes a static String method of a class looked up by name.
	public final void callReflective(String argument)
	{
		try
		{
			Class<?> targetClass = Class.forName(StringTable.get(""));
			Method m = targetClass.getMethod(StringTable.get(""), String.class);
			m.setAccessible(true);
			// The null receiver works only for a static method. Lookup or invocation failures,
			// including a NullPointerException for an instance method, are caught and ignored.
			m.invoke(null, argument);
		}
		catch (Exception ignored) { /* Ignored */ }
	}
}
