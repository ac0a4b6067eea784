package com.weldeza.stepcount.wp.detail.kcal

import TORDEFEN.CCUCC.UCDQ.DOUOO0U.OQC0QQU0.CD
import com.weldeza.base.viewmodel.BaseViewModel
import com.weldeza.core.SensorManager
import app.ads.text.base.StringTable
import com.weldeza.stepcount.wp.common.unit.UnitConverter
import app.chart.bar.BarStyle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class KcalViewModel : BaseViewModel() {
    val dataLiveData = MutableLiveData<Triple<ArrayList<CD>, Array<String>, BarStyle>>()

    // Dates and weekday labels of the last seven days, oldest first
    private fun buildWeek(weekDays: Array<String>): Pair<Array<String>, Array<String>> {
        val dates = Array(7) { "" }; val labels = Array(7) { "" }
        val sdf = SimpleDateFormat(StringTable.decode(""), Locale.getDefault())
        for (i in 0 until 7) { val c = Calendar.getInstance(); c.add(Calendar.DATE, -i)
            labels[6-i] = weekDays[c.get(Calendar.DAY_OF_WEEK) - 1]
            dates[6-i] = sdf.format(c.time) }
        return Pair(dates, labels)
    }

    fun getData(weekDays: Array<String>) {
        viewModelScope.launch {
            val map = SensorManager.stepCounterChannel.dailySteps()
            val entries = ArrayList<CD>()
            val (days, labels) = buildWeek(weekDays)
            var max = 0f; var sum = 0f; var achieved = 0; var idx = 0f
            for (d in days) {
                val steps = map[d] ?: 0
                val kcal = UnitConverter.stepsToKcal(steps)
                if (kcal >= max) max = kcal
                sum += kcal
                if (kcal >= 1500f) achieved++
                entries.add(CD(idx++, kcal))
            }
            dataLiveData.value = Triple(entries, labels, BarStyle(max, sum, sum / 7, achieved))
        }
    }
}
