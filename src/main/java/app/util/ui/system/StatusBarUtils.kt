package app.util.ui.system

import android.app.Activity
import android.content.res.Resources
import android.view.View

/**
 * Status bar height and colour, for the calendar screens (called also as StatusBarHelper in other packages).
 */
object StatusBarUtils {
    /** The system's status bar height in pixels, 0 where the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Paints the status bar; darkText asks for dark icons and text on a light colour. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, darkText: Boolean, color: Int) {
        val window = activity.window
        window.statusBarColor = color
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (darkText) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
