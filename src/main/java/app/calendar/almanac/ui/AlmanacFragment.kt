/*
 * Builds a week-calendar almanac screen. createView inflates WeekCalendarBinding, then initView
 * shifts the content layout below the status bar and passes the binding and the two phrase lists
 * to a WeekCalendarController. initView reads binding, so createView must run first. The
 * controller is created but not stored.
 */
package app.calendar.almanac.ui

import app.calendar.module.base.BaseViewModelFragment
import app.ui.home.WeekCalendarController
import app.calendar.binding.WeekCalendarBinding
import app.util.ui.system.StatusBarUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.pribetix.parallelcalendar.vm.CommonVM

class AlmanacFragment : BaseViewModelFragment<CommonVM>() {

    companion object {
        fun newInstance(): AlmanacFragment {
            return AlmanacFragment()
        }
    }

    lateinit var binding: WeekCalendarBinding
    /**
     * Twenty phrases, each starting with 宜, passed as the controller's first list.
     */
    var yiItems = arrayListOf(
        "宜团结",
        "宜保护",
        "宜善良",
        "宜坚强",
        "宜舍弃",
        "宜赞赏",
        "宜谦虚",
        "宜果断",
        "宜勤奋",
        "宜优雅",
        "宜活泼",
        "宜大度",
        "宜忠心",
        "宜开朗",
        "宜热心",
        "宜乐观",
        "宜专心",
        "宜体贴",
        "宜豁达",
        "宜自问",
    )
    /**
     * Fifteen free-form sentences, passed as the controller's second list.
     */
    var jiItems = arrayListOf(
        "我口袋只剩玫瑰一片，可此行又山高路远",
        "各自承流而上，互为欢喜人间",
        "人的内心不种满鲜花就会长满杂草",
        "生活的热浪，会把平凡的日子都吹得蒸蒸日上",
        "每一种破坏都是向高级生命的过渡",
        "善意可以给任何人，但喜欢和爱不行",
        "你不像任何人，因为我爱你",
        "命中注定又互相选择",
        "祝有爱者有爱，无爱着自由",
        "沉默不是没有情绪，是感觉没有再说的意义",
        "承诺只有听的人才会记得",
        "我已见过银河，但我只爱一颗星",
        "最好的再见就是明天见",
        "你所期待的未来就是现在",
        "我也会拥有鲜花和月亮",
    )

    override fun initDataObservers() {

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate the layout for this fragment
        binding = WeekCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // 增加状态栏高度的 margin
        val statusBarHeight = StatusBarUtils.getStatusBarHeight()
        // The cast assumes contentLayout is a direct child of a ConstraintLayout. Reassigning
        // layoutParams below makes the view apply the new top margin.
        val layoutParams =
            binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        binding.contentLayout.layoutParams = layoutParams

        // 初始化黄历
        WeekCalendarController(requireContext(), binding, yiItems, jiItems)
    }
}
