/*
 * Turns the stored step counts of the last seven days into bar chart data for a distance view.
 * buildWeek gives date keys and weekday labels, oldest first. getData looks each date up in
 * stepRecords, converts steps with DurationCalculator.toSeconds and checks each day against the
 * goal. It then publishes the bars, the labels and a BarStyle holding the maximum, total, daily
 * average and count of days that met the goal.
 */
package com.weldeza.stepcount.wp.detail.distance

import com.github.mikephil.charting.data.BarEntry
import com.weldeza.common_data.viewmodel.BaseViewModel
import app.ads.text.base.StringTable
import app.usage.DurationCalculator
import app.ads.bridge.Channels
import app.chart.bar.BarStyle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DistanceViewModel : BaseViewModel() {
    val dataLiveData = MutableLiveData<Triple<ArrayList<BarEntry>, Array<String>, BarStyle>>()

    // Dates and weekday labels of the last seven days, oldest first
    private fun buildWeek(weekDays: Array<String>): Pair<Array<String>, Array<String>> {
        val dates = Array(7) { "" }; val labels = Array(7) { "" }
        val sdf = SimpleDateFormat(StringTable.decode(""), Locale.getDefault())
        // A fresh Calendar each pass keeps the offsets from adding up; i = 0 is today, stored at
        // index 6, and i = 6 lands at index 0.
        for (i in 0 until 7) { val c = Calendar.getInstance(); c.add(Calendar.DATE, -i)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so weekDays needs seven labels starting at
            // Sunday; a shorter array throws.
            labels[6-i] = weekDays[c.get(Calendar.DAY_OF_WEEK) - 1]
            // These strings are the lookup keys into stepRecords, so the format must match how
            // those keys were written.
            dates[6-i] = sdf.format(c.time) }
        return Pair(dates, labels)
    }

    fun getData(weekDays: Array<String>) {
        viewModelScope.launch {
            // The goal is scaled down by 1000, so a distanceGoal of 5000 becomes 5.
            val goal = Channels.getStepSettings().distanceGoal / 1000
            val map = Channels.getStepCounterChannel().stepRecords
            val entries = ArrayList<BarEntry>()
            val (days, labels) = buildWeek(weekDays)
            var max = 0f; var sum = 0f; var achieved = 0; var idx = 0f
            for (d in days) {
                // A day with no record counts as zero steps and still gets a bar.
                val steps = map[d] ?: 0
                val dist = DurationCalculator.INSTANCE.toSeconds(steps)
                if (dist >= max) max = dist
                sum += dist
                if (dist >= goal) achieved++
                entries.add(BarEntry(idx++, dist))
            }
            // The average always divides by seven, empty days included, so a total of 14 gives 2.
            dataLiveData.value = Triple(entries, labels, BarStyle(max, sum, sum / 7, achieved))
        }
    }
}
