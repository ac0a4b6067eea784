/*
 * Holds layout ids. AgreementDialog inflates dialogLayout inside a new FrameLayout as its content
 * view.
 */
package app.core.lifecycle;

public final class LayoutIds {
    public static final int dialogLayout;
    public static final int itemLayout;
    public static final int rowLayout;

    static {
        dialogLayout = 2131494173;
        itemLayout = 2131494171;
        rowLayout = 2131494172;
    }
}
