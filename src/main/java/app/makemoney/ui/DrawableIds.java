/*
 * Drawable resource ids for the task icon; TaskAdapter picks one by status and checked flag.
 */
package app.makemoney.ui;

public final class DrawableIds {

    public  static final  int iconPositive = 2131231737;
    public  static final  int iconChecked = 2131231733;

    public  static final  int iconUnchecked = 2131231738;

    // 消极拒绝的
    public  static final  int iconNegative = 2131231736;

}
