/*
 * Builds a screen listing DailyBillGroup records. initView opens the Room database, shifts the
 * content below the status bar, gives one shared records list to a MultiTypeAdapter and an
 * anonymous BillListController, then has the controller update its empty state. binding must exist
 * before initView runs.
 */
package app.calendar.almanac.ui

import app.calendar.module.base.BaseViewModelFragment
import app.data.bill.DailyBillGroup
import app.ui.home.BillListController
import app.calendar.binding.CheckableListBinding
import com.drakeet.multitype.MultiTypeAdapter
import app.util.ui.system.StatusBarUtils
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.pribetix.parallelcalendar.MyRoomDatabase
import com.pribetix.parallelcalendar.vm.CommonVM

class RecordFragment : BaseViewModelFragment<CommonVM>() {

    companion object {
        fun newInstance(): RecordFragment {
            return RecordFragment()
        }
    }

    lateinit var binding: CheckableListBinding
    lateinit var presenter: BillListController
    lateinit var database: MyRoomDatabase
    /**
     * Starts empty, and this same instance goes to both the adapter and the controller.
     */
    var records = arrayListOf<DailyBillGroup>()
    lateinit var adapter: MultiTypeAdapter

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate the layout for this fragment
        binding = CheckableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        database = MyRoomDatabase.getInstance(context)

        // 增加状态栏高度的 margin
        val statusBarHeight = StatusBarUtils.getStatusBarHeight()
        val layoutParams =
            binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // 第一个 0 代表 leftMargin
        layoutParams.setMargins(0, statusBarHeight, 0, 0)
        binding.contentLayout.layoutParams = layoutParams

        adapter = MultiTypeAdapter(records)
        // The object expression creates an anonymous subclass, so BillListController must be open
        // or abstract.
        presenter = object : BillListController(requireContext(), binding, adapter, records, database) {}
        // Runs once, right after setup, while records is still empty.
        presenter.updateEmptyState()

    }

    /**
     * Only calls the superclass; nothing is rebuilt here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun initDataObservers() {

    }

}
