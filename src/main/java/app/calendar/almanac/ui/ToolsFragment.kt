/*
 * Shows a row of action buttons under a toolbar and sends two of them to other screens. initView
 * first moves the toolbar down by the status bar height. It then binds an anonymous
 * ActionButtonsBase to the layout: back opens the data calculator, export opens the constellation
 * screen, and every other handler does nothing.
 */
package app.calendar.almanac.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.binding.ShapeButtonsLayoutBinding
import app.calendar.module.base.BaseViewModelFragment
import app.ui.home.ActionButtonsBase
import com.pribetix.parallelcalendar.ui.ConstellationActivity
import com.pribetix.parallelcalendar.ui.DataCalculatorActivity
import com.pribetix.parallelcalendar.vm.CommonVM
import app.util.ui.system.StatusBarUtils

class ToolsFragment: BaseViewModelFragment<CommonVM>() {
    lateinit var binding: ShapeButtonsLayoutBinding

    override fun initDataObservers() {

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = ShapeButtonsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Using the status bar height as the top margin keeps the toolbar from being drawn under
        // the status bar; the params are assigned back so the view picks up the change.
        val top = StatusBarUtils.getStatusBarHeight()
        val lp = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = top
        binding.toolbar.layoutParams = lp

        // The handlers capture this fragment, so startActivity and requireContext run against the
        // fragment while it is attached.
        object : ActionButtonsBase(binding){
            override fun onAddClick() {
            }

            override fun onBackClick() {
                startActivity(DataCalculatorActivity.factory.newIntent(requireContext()))
            }

            override fun onSettingsClick() {
            }

            override fun onCalendarClick() {
            }

            override fun onShareClick() {
            }

            override fun onExportClick() {
                startActivity(ConstellationActivity.Companion.newIntent(requireContext()))
            }

            override fun onFilterClick() {
            }

            override fun onRefreshClick() {
            }

        }
    }

    companion object

}
