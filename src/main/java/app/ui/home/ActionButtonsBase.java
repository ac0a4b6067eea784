/*
 * Routes taps on eight views of a button-bar binding to abstract callbacks, so each subclass only
 * supplies what every tap does. The listeners are set once in the constructor, and each one calls
 * exactly one callback when its view is clicked.
 */
package app.ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.binding.ShapeButtonsLayoutBinding;

/**
 * 按钮栏事件绑定基类
 */
public abstract class ActionButtonsBase {
    /**
     * Callbacks run only on later clicks, never during construction, so a subclass can rely on its
     * own fields being set by then. Building a second instance on the same binding replaces the
     * first instance's listeners.
     */
    public ActionButtonsBase(ShapeButtonsLayoutBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");

        // The pairing follows the code, not the view names: contentPanel adds, rightPanel filters
        // and leftPanel shares.
        binding.contentPanel.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onAddClick();
        });
        binding.rightPanel.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onFilterClick();
        });
        binding.leftPanel.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onShareClick();
        });

        // footerPanel opens settings, confirmButton refreshes, cancelButton goes back, resetButton
        // exports and applyButton opens the calendar.
        binding.footerPanel.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onSettingsClick();
        });
        binding.confirmButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onRefreshClick();
        });
        binding.cancelButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onBackClick();
        });

        binding.resetButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onExportClick();
        });
        binding.applyButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            onCalendarClick();
        });
    }

    /** 方法：新增按钮点击 */
    public abstract void onAddClick();

    /** 方法：筛选按钮点击 */
    public abstract void onFilterClick();

    /** 方法：设置按钮点击 */
    public abstract void onSettingsClick();

    /** 方法：分享按钮点击 */
    public abstract void onShareClick();

    /** 方法：刷新按钮点击 */
    public abstract void onRefreshClick();

    /** 方法：返回按钮点击 */
    public abstract void onBackClick();

    /** 方法：导出按钮点击 */
    public abstract void onExportClick();

    /** 方法：日历按钮点击 */
    public abstract void onCalendarClick();

}
