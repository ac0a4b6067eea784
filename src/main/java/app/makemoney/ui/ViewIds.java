/*
 * View ids for finding child views of a task row through BaseViewHolder.getView; TaskAdapter
 * resolves iconView and titleView.
 */
package app.makemoney.ui;

public final class ViewIds {

    public static final int timeView = 2131297357;

    public static final int titleView = 2131297340;

    public static final int coinView = 2131297351;

    public static final int buttonView =  2131297338;

    public static final int progressView = 2131297354;

    public static final int descView = 2131297346;

    public static final int statusView = 2131297347;

    public static final int iconView =  2131297339;

}
