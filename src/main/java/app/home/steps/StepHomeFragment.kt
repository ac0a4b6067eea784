/*
 * Shows today's step count against a goal, plus a seven-day line chart, inside a lazily loaded
 * fragment. When the view is created, placeholder values fill the week buffer. setupChart then
 * styles the chart, reads the stored goal and draws the progress bar and step text. Each resume or
 * StepsCountRefreshedEvent runs loadChartData, which writes today's count into the last slot,
 * rebuilds the chart entries and refreshes the stats cards and progress. A TargetEvent replaces
 * the goal and redraws the progress and text, and events reach this fragment only between onStart
 * and onStop.
 */
package app.home.steps

import ui.fragment.LazyFragment
import app.base.util.RemoteConfig
import app.codec.StringDecoder
import app.core.AppServices
import app.ads.bridge.ConversionUtils
import app.core.steps.event.StepsCountRefreshedEvent
import app.core.target.event.TargetEvent
import app.home.R
import app.home.steps.usage.util.UsageUtils

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import kotlinx.android.synthetic.main.layout_footer.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class StepHomeFragment : LazyFragment() {

    /**
     * Last percentage passed to animateProgress; updateProgress compares against it so the bar
     * re-animates only when the whole-number percentage changes.
     */
    private var currentProgress = 0
    /**
     * Current progress animator, replaced on every animateProgress call and released when the view
     * is destroyed.
     */
    private var animator: ValueAnimator? = null

    // 近七天步数（前六天为随机值）
    private val weekValues = ArrayList<Float>(7)

    // 步数目标
    private var goalSteps: Int = 20000


    // 百分比动画器占位
    private val percentAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f)

    override fun getLayoutId(): Int = R.layout.layout_footer
    override fun initViews(savedInstanceState: Bundle?) {}

    /**
     * Undoes the root view binding made in setupChart and drops the progress animator so it no
     * longer drives the old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bindRootView(null)

        // 结束进度动画
        animator?.end()
        animator = null
    }

    override fun onDetach() {
        super.onDetach()

        // 取消百分比动画
        percentAnimator?.cancel()
    }

    /**
     * Reloading on every resume makes the chart and cards show the latest count when the user
     * returns to the screen.
     */
    override fun onResume() {
        super.onResume()
        loadChartData()
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with the unregister in onStop, so the two subscriber methods
        // only run while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTargetEvent(ev: TargetEvent) {
        // The goal is assigned first because both updateProgress and updateStepText read
        // goalSteps.
        GlobalScope.launch(Dispatchers.Main) {
            goalSteps = ev.target
            updateProgress()
            updateStepText()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepsCountRefreshedEvent(ev: StepsCountRefreshedEvent) {
        loadChartData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills exactly seven slots before the first onResume, so loadChartData can index 0 to 6
        // and overwrite index 6; each value is drawn from 300 to 500 inclusive.
        repeat(7) {
            val steps = (300..500).random().toFloat()
            weekValues.add(steps)
        }
        setupChart()
    }

    // 取最近七天日期字符串列表
    private fun weekDates(): Array<String?> {
        // Index 6 holds today and index 0 holds six days ago; for i = 2 the calendar moves back
        // two days and the result lands in out[4]. A fresh Calendar per pass keeps the offsets
        // from accumulating.
        val out = arrayOfNulls<String>(7)
        val fmt = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        for (i in 0 until 7) {
            val c = Calendar.getInstance()
            c.add(Calendar.DATE, -i)
            out[6 - i] = fmt.format(c.time)
        }
        return out
    }

    // 初始化折线图、点击事件与目标步数
    private fun setupChart() {
        // Binding must happen before viewTabBar and the other bound views are read below.
        bindRootView(view)

        // Touch and drag stay on while scaling and pinch zoom are off; only the left axis is
        // drawn, with its labels outside the chart and its minimum pinned at zero.
        viewTabBar?.let { lice ->
            lice.setDrawGridBackground(false)
            lice.setScaleEnabled(false)
            lice.setTouchEnabled(true)
            lice.setPinchZoom(false)
            lice.description.isEnabled = false
            lice.legend.isEnabled = false
            lice.isDragEnabled = true
            lice.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            lice.axisLeft.setLabelCount(
                7, false
            )
            lice.axisLeft.axisMinimum = 0F
            lice.axisLeft.textColor = Color.WHITE
            lice.axisLeft.gridColor = Color.WHITE
            lice.axisRight.setEnabled(false)
            lice.xAxis.position = XAxis.XAxisPosition.BOTTOM
            lice.xAxis.axisLineColor = Color.WHITE // axis line color
            lice.xAxis.granularity = ConversionUtils.dp(0.45F).toFloat()
            lice.xAxis.setDrawGridLines(false) // hide grid
            lice.xAxis.gridColor = Color.WHITE // grid color
            lice.xAxis.textColor = Color.WHITE // text color
            lice.animateXY(1000, 1000)
        }

        bindClicks()
        // The stored goal overwrites the 20000 default before the first progress and text draw.
        goalSteps = AppServices.goalSettings().goal
        updateProgress()
        updateStepText()
    }

    // 更新折线数据
    private fun loadChartData() {
        // Today's count is read once and shared by the stats cards, the progress bar and the last
        // chart point.
        val todaySteps = AppServices.stepCounter().todaySteps()
        onTodaySteps(todaySteps)
        updateStatsViews(todaySteps)

        // 写今天到最后一位（保持索引6）
        weekValues[6] = todaySteps.toFloat()

        val entries = ArrayList<Entry>()
        val dates = weekDates()
        for (i in dates.indices) {
            entries.add(Entry(i.toFloat(), weekValues[i]))
        }

        viewTabBar?.apply {
            // xAxis label 格式
            xAxis.valueFormatter = DateAxisFormatter(dates)
            // yAxis label 格式
            axisLeft.valueFormatter = IntAxisFormatter()

            // An existing data set is reused by swapping its values and notifying both the data
            // and the chart. Otherwise a new one is built: white linear line, no circles, no fill,
            // and integer value labels at text size 9.
            if (data != null && data.dataSetCount > 0) {
                (data.getDataSetByIndex(0) as LineDataSet).values = entries
                data.notifyDataChanged()
                notifyDataSetChanged()
            } else {
                val dataSet = LineDataSet(entries, StringDecoder.decode(""))
                dataSet.setDrawCircles(false)
                dataSet.setCircleColor(Color.WHITE)
                dataSet.setColor(Color.WHITE)
                dataSet.setMode(LineDataSet.Mode.LINEAR)
                dataSet.setFillColor(0xFF7553EB.toInt()) // 填充区域色
                dataSet.setDrawFilled(false)
                dataSet.setLineWidth(ConversionUtils.dp(1.5F).toFloat())
                dataSet.circleRadius = ConversionUtils.dp(1F).toFloat()
                dataSet.valueFormatter = IntValueFormatter()

                val lineData = LineData(dataSet)
                lineData.setValueTextSize(9f)

                data = lineData
            }
            // The listener is set again on every load.
            setOnChartValueSelectedListener(ChartSelectListener())
            // 重绘
            invalidate()
        }
    }

    /**
     * The text is a decoded prefix, the step count, a decoded separator and the goal. Characters
     * from index 3 up to stepsValue.length + 4 are enlarged to 36sp and bolded; for 1234 steps
     * that is indices 3 through 7.
     */
    private fun updateStepText() {
        val steps = AppServices.stepCounter().todaySteps()
        val stepsValue = steps.toString()

        val stepTip = SpannableString(
            StringDecoder.decode("") + steps + StringDecoder.decode("") + goalSteps
        )

        // 步数部分放大并加粗
        stepTip.setSpan(
            AbsoluteSizeSpan(RemoteConfig.sp(context, 36f)),
            3,
            stepsValue.length + 4,
            0
        )
        stepTip.setSpan(
            StyleSpan(Typeface.BOLD),
            3,
            stepsValue.length + 4,
            0
        )
        viewName.text = stepTip
    }

    private fun updateProgress() {
        val steps = AppServices.stepCounter().todaySteps()
        // Multiplying by 100 before the integer division keeps the percentage from truncating to
        // zero: 4500 steps against 20000 gives 450000 / 20000 = 22.
        val realTarget = steps * 100

        val realProgress = realTarget / goalSteps
        if (realProgress != currentProgress) {
            currentProgress = realProgress
            animateProgress(realProgress)
        }
    }

    private fun animateProgress(value: Int) {
        // Cancelling the previous animator keeps two animations from writing the bar at once. Each
        // run starts again from 0 and climbs to the new value over 1500 ms.
        animator?.cancel()
        animator = null
        animator = ValueAnimator.ofInt(0, value)

        // 设置更新监听
        animator?.addUpdateListener { animation ->
            val animatedValue = animation?.animatedValue
            // The type check matches the Int values produced by ValueAnimator.ofInt.
            if (animatedValue is Int) {
                viewTabHost?.setProgress(animatedValue)
            }
        }

        animator?.setDuration(1500)
        animator?.start()
    }

    // 格式化 X 轴日期
    class DateAxisFormatter(private val dates: Array<String?>) : ValueFormatter() {
        /**
         * The axis value is truncated to an index into dates. The label is the text after the
         * first match of the decoded pattern, because the split limit is 2 and the second part is
         * taken; a null date falls back to the float's own text.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val date = dates[value.toInt()]
            return date?.split(Pattern.compile(StringDecoder.decode("")), 2)?.get(1)
                ?: value.toString()
        }
    }

    private fun onTodaySteps(steps: Int) {}

    // 🎯 绑定狀態卡片點擊事件
    private fun bindClicks() {
        // A tap on viewCancel opens the decoded route through ARouter.
        viewCancel?.setOnClickListener {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
    }

    // 🎯 更新統計卡片數據
    private fun updateStatsViews(steps: Int) {
        // viewAvatar shows total minutes with seconds dropped, so 1 h 25 m becomes 85. viewStatus
        // shows the toSeconds result rounded half-up to one decimal, and viewHeader shows calories
        // rounded to a whole number. Building each BigDecimal from toString rounds the printed
        // decimal rather than the raw binary value.
        val hms = UsageUtils.toHms(steps)
        val hours = hms.hours
        val minutes = hms.minutes
        val seconds = hms.seconds

        viewAvatar?.text = (hours * 60 + minutes).toString()
        viewStatus?.text = BigDecimal(
            UsageUtils.toSeconds(steps).toString()
        ).setScale(1, BigDecimal.ROUND_HALF_UP).toString()

        viewHeader?.text = BigDecimal(
            UsageUtils.toCalories(steps).toString()
        ).setScale(0, BigDecimal.ROUND_HALF_UP).toString()

        // 更新進度條
        updateProgress()
    }

    // IntValueFormatter 和 IntAxisFormatter 实现
    class IntValueFormatter : ValueFormatter() {
        /**
         * Converting to Int truncates toward zero, so a point of 412.9 is labelled 412.
         */
        override fun getFormattedValue(value: Float): String = value.toInt().toString()
    }

    class IntAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String =
            value.toInt().toString()
    }

    class ChartSelectListener : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry, h: Highlight) {
        }

        override fun onNothingSelected() {
        }
    }
}
