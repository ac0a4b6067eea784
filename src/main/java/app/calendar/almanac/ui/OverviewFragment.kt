/*
 * Shows a month calendar and lets the user attach custom text and a fixed color to the calendar's
 * pivot date. createView inflates the binding, and initView hands the calendar's painter and the
 * two maps to a CalendarPanel subclass. Its confirm action opens an input dialog, and the dialog's
 * result updates the maps, pushes them through callback and saves both as JSON in shared
 * preferences.
 */
package app.calendar.almanac.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.binding.MonthCalendarBinding
import app.calendar.module.base.BaseViewModelFragment
import com.necer.painter.InnerPainter
import app.ui.datepicker.DateInputDialog
import app.ui.home.CalendarPanel
import com.pribetix.parallelcalendar.ui.ConstellationActivity
import com.pribetix.parallelcalendar.ui.DataCalculatorActivity
import com.pribetix.parallelcalendar.vm.CommonVM
import com.google.gson.Gson
import org.joda.time.LocalDate
import com.blankj.utilcode.util.SPUtils

class OverviewFragment: BaseViewModelFragment<CommonVM>() {
    private var painter: InnerPainter? = null
    private lateinit var binding: MonthCalendarBinding
    private val textMap = hashMapOf<String, String>()
    private val colorMap = hashMapOf<String, Int>()

    override fun initDataObservers() {

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = MonthCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Requires the month calendar's painter to be an InnerPainter; any other painter makes
        // this cast throw ClassCastException.
        painter = binding.monthCalendar.calendarPainter as InnerPainter
        // The maps are passed by reference, so the panel and this fragment see the same HashMap
        // instances.
        CalendarPainter(requireContext(), binding, textMap, colorMap, painter)
    }

    private inner class CalendarPainter(
        context: Context,
        binding: MonthCalendarBinding,
        textMap: HashMap<String, String>,
        colorMap: HashMap<String, Int>,
        painter: InnerPainter?
    ) : CalendarPanel(context, binding, textMap, colorMap, painter){

        override fun onCancel() {
            startActivity(DataCalculatorActivity.factory.newIntent(requireContext()))
        }

        override fun onReset() {
            startActivity(ConstellationActivity.Companion.newIntent(requireContext()))
        }

        override fun onConfirm() {
            // The pivot date is read when the button is clicked, so the dialog edits whichever
            // date the calendar is centered on at that moment; its ISO string also seeds the input
            // text.
            val pivotDate = this@OverviewFragment.binding.monthCalendar.pivotDate
            TextColorDialog(pivotDate, requireContext(), pivotDate.toString()).show()
        }

        private inner class TextColorDialog(
            private val pivotDate: LocalDate,
            context: Context,
            defaultText: String
        ): DateInputDialog(context, defaultText) {
            /**
             * Entries are keyed by pivotDate.toString(), so confirming again for the same date
             * replaces that date's text and color instead of adding a second entry.
             */
            override fun onInputConfirmed(ct: String) {
                ctMap[pivotDate.toString()] = ct
                colorMap[pivotDate.toString()] = Color.parseColor("#121212")
                callback?.setReplaceLunarColorMap(colorMap)
                callback?.setReplaceLunarStrMap(ctMap)

                dismiss()

                // Each map is serialized whole under the keys "ct" and "color", overwriting the
                // JSON saved before.
                val jsonStringA = Gson().toJson(ctMap)
                val jsonStringB = Gson().toJson(colorMap)

                SPUtils.getInstance().put("ct", jsonStringA)
                SPUtils.getInstance().put("color", jsonStringB)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): OverviewFragment =
            OverviewFragment()
    }

}
