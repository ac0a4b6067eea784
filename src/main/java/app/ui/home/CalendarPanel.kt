/*
 * Builds a month-calendar panel: it fills a seven-column weekday header, shows the month title on
 * each calendar change, and hides a hint once that is persisted to SPUtils. It restores saved
 * per-date colour and text maps into the painter, and sends three header clicks to abstract hooks
 * that subclasses implement.
 */
package app.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.calendar.binding.MonthCalendarBinding
import app.bill.ui.list.ColoredTextAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.blankj.utilcode.util.SPUtils
import com.necer.painter.InnerPainter
import com.google.gson.Gson

/**
 * 日历面板
 */
@SuppressLint("MissingInflatedId")
abstract class CalendarPanel(
    context: Context,
    binding: MonthCalendarBinding,
    var ctMap: HashMap<String, String>,
    var colorMap: HashMap<String, Int>,
    val callback: InnerPainter?,
) {

    /**
     * 状态标志
     */
    private var hintDismissed = false

    init {
        if (SPUtils.getInstance().getBoolean("CalendarHint")) {
            binding.yearText.visibility = View.GONE
        }
        // Seven columns, so the seven weekday labels fill exactly one row.
        binding.eventList.layoutManager = GridLayoutManager(context, 7)
        binding.eventList.adapter = MultiTypeAdapter(
            arrayListOf("一", "二", "三", "四", "五", "六", "日")
        ).apply { register(String::class.java, ColoredTextAdapter(0)) }
        binding.monthCalendar.setOnCalendarChangedListener { _, year, month, _, _ ->
            binding.weekdayText.text = "$year 年 $month 月"
            // The first callback only sets the flag; from the second on, the hint hides and the
            // saved flag makes init hide it on later launches.
            if (hintDismissed) {
                binding.yearText.visibility = View.GONE
                SPUtils.getInstance()
                    .put("CalendarHint", true)
            }
            hintDismissed = true
        }
        //加载颜色数据
        val colorMapJson = SPUtils.getInstance().getString("color")
        // A missing or empty stored string keeps the map passed to the constructor.
        if (colorMapJson != null && colorMapJson.isNotEmpty()) {
            colorMap = Gson()
                .fromJson(colorMapJson, HashMap::class.java) as HashMap<String, Int>
            // Iterates a copy because the loop adds keys; each key needs at least 10 characters,
            // and a 16-character key adds its 10-character prefix with a fixed colour.
            for (calendar in colorMap.entries.toList()) {
                val dateString = calendar.key.subSequence(0, 10).toString()
                colorMap[dateString] = Color.parseColor("#121212")
            }
            callback?.setReplaceLunarColorMap(colorMap)
        }
        //加载ct数据
        val ctMapJson = SPUtils.getInstance().getString("ct")
        // As with colours, a missing or empty stored string leaves the constructor map.
        if (ctMapJson != null && ctMapJson.isNotEmpty()) {
            ctMap = Gson()
                .fromJson(ctMapJson, HashMap::class.java) as HashMap<String, String>
            callback?.setReplaceLunarStrMap(ctMap)
        }

        /*日历面板按钮事件*/
        binding.todayText.setOnClickListener { onCancel() }
        binding.monthText.setOnClickListener { onReset() }
        binding.headerIcon.setOnClickListener { onConfirm() }
    }

    //面板关闭
    abstract fun onCancel()

    //面板重置
    abstract fun onReset()

    //面板确认
    abstract fun onConfirm()

}
