/*
 * Writes four hour-long calendar events at most once per seven days, tracking the last write as a
 * timestamp in MmkvStore. addCalendar runs in a coroutine from ServiceManager's scope, derives
 * each start time from the current formatted time and hands it to insertEvent, which forwards to
 * CalendarUtil.insert with a CalendarCallback. The first successful callback in the process stores
 * that event's start time, which the next addCalendar call checks against.
 */
package com.weldeza.stepcount.makemoney.calendar

import sdk.common.base.AppContextHolder
import com.weldeza.stepcount.util.time.TimeUtil
import app.core.common.storage.MmkvStore
import app.ads.bridge.ServiceManager
import app.ads.text.base.StringTable
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class CalendarHelper {
    companion object {
        /**
         * Shared by all callbacks for the life of the process, so once set, later successes never
         * overwrite the stored time; if every insert fails, nothing is stored and the next call
         * tries again.
         */
        private val calendarAdded = AtomicBoolean(false)

        fun addCalendar(context: Context) {
            ServiceManager.instance.scope(StringTable.decode("")).launch {
                // Events are added at most once a week
                if (System.currentTimeMillis() - MmkvStore.companion.getLong(StringTable.decode("")) < 7 * 24 * 60 * 60 * 1000) return@launch

                // Only the first space-separated token of the formatted time feeds the four start
                // times below.
                val times = TimeUtil.formatTime(System.currentTimeMillis(), StringTable.decode("")).split(" ")

                var startTime: Long = TimeUtil.parseTime(times[0] + StringTable.decode(""))
                insertEvent(context, StringTable.decode("") + AppContextHolder.keyPrefix() + StringTable.decode(""), startTime)
                startTime = TimeUtil.parseTime(times[0] + StringTable.decode(""))
                insertEvent(context, StringTable.decode("") + AppContextHolder.keyPrefix() + StringTable.decode(""), startTime)
                startTime = TimeUtil.parseTime(times[0] + StringTable.decode(""))
                insertEvent(context, StringTable.decode("") + AppContextHolder.keyPrefix() + StringTable.decode(""), startTime)
                startTime = TimeUtil.parseTime(times[0] + StringTable.decode(""))
                insertEvent(context, StringTable.decode("") + AppContextHolder.keyPrefix() + StringTable.decode(""), startTime)
            }
        }

        private fun insertEvent(context: Context, title: String, startTime: Long) {
            // Each event ends one second before a full hour has passed
            val endTime: Long = startTime + 60 * 60 * 1000 - 1000
            CalendarUtil.insert(context.applicationContext, title, "", startTime, endTime, 0, CalendarCallback(startTime))
        }

        class CalendarCallback(private val time: Long) : CalendarUtil.Callback {
            override fun onSuccess() {
                // Only the first successful insert stores the time
                if (!calendarAdded.get()) {
                    calendarAdded.set(true)
                    MmkvStore.companion.putLong(StringTable.decode(""), time)
                }
            }

            override fun onError(error: CalendarUtil.Callback.Error?) {
            }
        }
    }
}
