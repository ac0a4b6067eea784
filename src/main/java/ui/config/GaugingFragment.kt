/*
 * Shows a gauge screen that computes weight divided by the squared height in centimetres from
 * three text inputs. setupViews runs from onViewCreated: it seeds the GaugeView from two
 * Prefs-parsed values, wires the gender radio group, and makes one banner button switch between
 * computing and resetting. A compute parses the inputs, locks them and passes the value to
 * refreshLayout, which picks gauge thresholds by gender and prints the formatted number. A reset
 * clears the inputs, unlocks them and restores the button text. The hasResult and gender fields
 * carry state between these listener calls.
 */
package ui.config

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.main.common.prefs.Prefs
import app.ads.text.base.StringTable
import app.tabs.ui.LayoutIds
import app.tabs.ui.ViewIds
import ui.fragment.LazyFragment
import app.main.common.util.ToastUtil
import app.ads.bridge.ConversionUtils
import java.text.DecimalFormat
import kotlinx.coroutines.runBlocking
import widget.GaugeView

class GaugingFragment : LazyFragment() {
        override val layoutId: Int
            get() = LayoutIds.layoutSheet
        override fun initViews(savedInstanceState: Bundle?) {

        }
        /**
         * True while a computed result is on screen; tells the banner click whether to reset or
         * compute.
         */
        private var hasResult: Boolean = false
        /**
         * 1 when viewMenu is the checked radio id, otherwise 0; refreshLayout reads it to choose
         * the gauge thresholds.
         */
        private var gender: Int = 1
        fun setupViews() {
            val carousel = requireView().findViewById<GaugeView>(ViewIds.viewCarousel)
            val f = Prefs.parseFloatOrZero(StringTable.string(""))
            val i = Prefs.parseFloatOrZero(StringTable.string(""))
            // The gauge is seeded with the 25/20/32 thresholds and gender 1 before the radio
            // listener exists, so no click is needed to draw it.
            carousel.setValues(25f, 20f, 32f, (f / ((i * i).toDouble() / 10000)).toFloat(), gender)
            requireView().findViewById<RadioGroup>(ViewIds.viewEmpty).setOnCheckedChangeListener { _, id ->
                gender = if (id == ViewIds.viewMenu) 1 else 0
            }
            // The listener is already attached, so clearing and then checking viewPager runs it,
            // and gender becomes 1 only if viewPager is the same id as viewMenu.
            requireView().findViewById<RadioGroup>(ViewIds.viewEmpty).clearCheck()
            requireView().findViewById<RadioGroup>(ViewIds.viewEmpty).check(ViewIds.viewPager)
            requireView().findViewById<TextView>(ViewIds.viewBanner).setOnClickListener {
                if (hasResult){
                    requireView().findViewById<AppCompatEditText>(ViewIds.viewFirstInput).setText("")
                    requireView().findViewById<AppCompatEditText>(ViewIds.viewTabContainer).setText("")
                    requireView().findViewById<AppCompatEditText>(ViewIds.viewInput).setText("")
                    requireView().findViewById<TextView>(ViewIds.viewBanner).setText(StringTable.string(""))
                    setInputsFocusable(true)
                    hasResult = false
                }else{
                    // A detached fragment has no context for the toast, so the click is ignored.
                    val ctx = this.context ?: return@setOnClickListener
                    val weightTxt = requireView().findViewById<AppCompatEditText>(ViewIds.viewFirstInput).text.toString()
                    // Each of the three inputs must be non-empty; the first empty one shows a
                    // toast and stops the click before anything is locked.
                    if (weightTxt.isEmpty()) {
                        ToastUtil.show(ctx, StringTable.string(""), Toast.LENGTH_SHORT)
                        return@setOnClickListener
                    }
                    val hTxt = requireView().findViewById<AppCompatEditText>(ViewIds.viewTabContainer).text.toString()
                    if (hTxt.isEmpty()) {
                        ToastUtil.show(ctx, StringTable.string(""), Toast.LENGTH_SHORT)
                        return@setOnClickListener
                    }
                    val lTxt = requireView().findViewById<AppCompatEditText>(ViewIds.viewInput).text.toString()
                    if (lTxt.isEmpty()) {
                        ToastUtil.show(ctx, StringTable.string(""), Toast.LENGTH_SHORT)
                        return@setOnClickListener
                    }

                    // Locking the inputs keeps the shown result in step with their text until the
                    // next reset.
                    setInputsFocusable(false)
                    val cm = requireView().findViewById<AppCompatEditText>(ViewIds.viewTabContainer)?.text?.toString()?.let { ConversionUtils.parseIntOrZero(it) } ?: 0
                    val kg = requireView().findViewById<AppCompatEditText>(ViewIds.viewFirstInput)?.text?.toString()?.let { ConversionUtils.parseIntOrZero(it) } ?: 0
                    // weight divided by the squared height, the height being given in centimetres
                    val bmi = if (cm > 0) kg / ((cm * cm).toDouble() / 10000) else 0.0
                    refreshLayout(bmi)
                    requireView().findViewById<TextView>(ViewIds.viewBanner).setText(StringTable.string(""))
                    hasResult = true
                }
            }

            carousel.setOnRefreshValueListener { value ->
                requireView().findViewById<TextView>(ViewIds.viewHint).text = value
            }
        }
        /**
         * Draws the computed value on the gauge and in viewPreview. Gender 0 uses 25/20/32 and any
         * other value uses 24/18.5/30. The block has no suspension points, so runBlocking runs it
         * at once on the calling thread.
         */
        fun refreshLayout(bmi: Double){
            runBlocking {
                val g = gender
                if (g == 0) {
                    requireView().findViewById<GaugeView>(ViewIds.viewCarousel).setValues(25f, 20f, 32f, bmi.toFloat(), g)
                } else {
                    requireView().findViewById<GaugeView>(ViewIds.viewCarousel).setValues(24f, 18.5f, 30f, bmi.toFloat(), g)
                }
                val df = DecimalFormat(StringTable.string(""))
                requireView().findViewById<TextView>(ViewIds.viewPreview).setText(df.format(bmi).toString())
            }
        }
        /**
         * Touch input needs both isFocusable and isFocusableInTouchMode, so each of the three
         * inputs sets both flags.
         */
        fun setInputsFocusable(focusable: Boolean) {
            requireView().findViewById<AppCompatEditText>(ViewIds.viewFirstInput).isFocusable = focusable
            requireView().findViewById<AppCompatEditText>(ViewIds.viewFirstInput).isFocusableInTouchMode = focusable
            requireView().findViewById<AppCompatEditText>(ViewIds.viewInput).isFocusable = focusable
            requireView().findViewById<AppCompatEditText>(ViewIds.viewInput).isFocusableInTouchMode = focusable
            requireView().findViewById<AppCompatEditText>(ViewIds.viewTabContainer).isFocusable = focusable
            requireView().findViewById<AppCompatEditText>(ViewIds.viewTabContainer).isFocusableInTouchMode = focusable
        }
        /**
         * setupViews calls requireView, so it can run only once the view exists, which is why it
         * is called here.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupViews()
        }
        override fun onDestroyView() {
            super.onDestroyView()
        }
}
