/*
 * Layout resource ids; TaskAdapter inflates LAYOUT_TASK_HEADER for each row.
 */
package app.makemoney.ui;

/**
 * @Describe 取布局ID
 */
public final class TaskLayoutIds {

    public static final int LAYOUT_TASK_ITEM = 2131494082;
    public static final int LAYOUT_TASK_HEADER = 2131494083;
}
