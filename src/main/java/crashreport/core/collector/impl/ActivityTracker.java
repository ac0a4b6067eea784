/*
 * Records activity lifecycle events in a shared fixed-size ring buffer and keeps a weak reference
 * to the most recently created activity. Each lifecycle callback appends a text entry through
 * addLogEntry. At crash time collect copies the buffer, oldest entry first, into the report under
 * one key. Writers and the reader share the static buffer and LOCK, so every read and write of the
 * buffer happens under that lock. finish() closes the tracked activity if it still exists.
 */
package crashreport.core.collector.impl;

import crashreport.core.collector.Collector;
import sdk.crash.report.CrashReport2;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.ads.text.base.StringTable;

import java.lang.ref.WeakReference;

public class ActivityTracker extends Collector implements Application.ActivityLifecycleCallbacks
{
	/**
	 * Static, so it is shared by every instance; weak, so tracking does not keep the activity
	 * alive. It is null before the first create and after the tracked activity is destroyed or
	 * finished.
	 */
	public static WeakReference<Activity>	currentActivity;
	public Application										application;
	public static final String										ACTIVITY_LOG_KEY		= StringTable.get("");
	public static final Object										LOCK					= new Object();

	/**
	 * logEntries is sized from this value once, at class initialization, and the same value is
	 * used as the wrap point in addLogEntry and writeLog.
	 */
	public static int										LOG_CAPACITY			= 50;
	public static String[]									logEntries				= new String[LOG_CAPACITY];
	/**
	 * The next slot to write, from 0 to LOG_CAPACITY; once the buffer has wrapped it also marks
	 * the oldest entry.
	 */
	public static int										logIndex				= 0;

	public ActivityTracker(Application application)
	{
		this.application = application;
		// Logging starts only from this call, and each constructed instance registers its own
		// callbacks into the same static buffer.
		this.application.registerActivityLifecycleCallbacks(this);
	}
	
	// Stores the entry in a fixed-size ring buffer, overwriting the oldest one.
	public static void addLogEntry(String className, String lifeCycle)
	{
		String entry = className + StringTable.get("") + lifeCycle;
		
		synchronized (LOCK)
		{
			// The index wraps before the write, not after, so logIndex can rest at LOG_CAPACITY.
			// After 50 writes it is 50; the 51st write resets it to 0 and overwrites the oldest
			// slot.
			if (logIndex >= LOG_CAPACITY)
			{
				logIndex = 0;
			}
			
			logEntries[logIndex] = entry;
			logIndex += 1;
		}
	}

	@Override
	public void finish()
	{
		if (currentActivity != null)
		{
			Activity activity = currentActivity.get();

			// A reference whose activity is already gone is left in place rather than cleared.
			if (activity != null)
			{
				activity.finish();
				currentActivity = null;
			}
		}
	}
	
	// Writes the ring buffer from the oldest to the newest entry.
	public final void writeLog(CrashReport2 report)
	{
		// The whole read runs under LOCK, so no entry is added while the two passes run.
		synchronized (LOCK)
		{
			StringBuilder logStringBuilder = new StringBuilder();
			
			try
			{
				int count = 0;
				
				// Slots from logIndex to the end hold the older entries; before the first wrap
				// they are null and skipped. With capacity 5 and entries e0..e6, the slots are
				// [e5,e6,e2,e3,e4] with logIndex 2, so this pass emits e2,e3,e4 and the next pass
				// emits e5,e6.
				for (int i = logIndex; i < LOG_CAPACITY; i++)
				{
					if (logEntries[i] != null)
					{
						logStringBuilder
										.append(count)
										.append(StringTable.get(""))
										.append(logEntries[i])
										.append(StringTable.get(""));
										
						// The count advances only for non-null slots, so the numbering stays
						// 0,1,2… with no gaps.
						count += 1;
					}
				}
				
				for (int i = 0; i < logIndex; i++)
				{
					if (logEntries[i] != null)
					{
						logStringBuilder
										.append(count)
										.append(StringTable.get(""))
										.append(logEntries[i])
										.append(StringTable.get(""));
										
						count += 1;
					}
				}
			}
			catch (Throwable t)
			{
			
			}
			
			// This runs after the try, so the report gets whatever text was built even if building
			// failed partway.
			report.getWriter()
				.set(ACTIVITY_LOG_KEY, logStringBuilder.toString());
		}
	}
	
	@Override
	public void collect(CrashReport2 report, Thread thread, Throwable exception)
	{
		writeLog(report);
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		addLogEntry(activity.getClass().getSimpleName(), StringTable.get(""));

		// Each newly created activity replaces the earlier one as the current activity.
		currentActivity = new WeakReference<Activity>(activity);
	}
	
	@Override
	public void onActivityDestroyed(Activity activity)
	{
		addLogEntry(activity.getClass().getSimpleName(), StringTable.get(""));

		if (currentActivity != null)
		{
			// Uses an identity check, so destroying any other activity leaves the tracked
			// reference alone.
			if (activity == currentActivity.get())
			{
				currentActivity.clear();
				currentActivity = null;
			}
		}
	}
	
	@Override
	public void onActivityPaused(Activity activity)
	{
		addLogEntry(activity.getClass().getSimpleName(), StringTable.get(""));
	}
	
	@Override
	public void onActivityResumed(Activity activity)
	{
		addLogEntry(activity.getClass().getSimpleName(), StringTable.get(""));
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		addLogEntry(activity.getClass().getSimpleName(), StringTable.get(""));
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		addLogEntry(activity.getClass().getSimpleName(), StringTable.get(""));
	}
}
