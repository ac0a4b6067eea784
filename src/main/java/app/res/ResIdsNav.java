/*
 * Holds fixed integer resource ids for tab bar items and shadows in light and dark variants, plus
 * ids grouped for the mine, update and wallet screens.
 */
package app.res;

public final class ResIdsNav {

    /**
     * The tab bar ids cover 2131494098 to 2131494108 without gaps but are listed out of numeric
     * order.
     */
    public static final int tab_item_ripple = 2131494098;
    public static final int tab_item_selected_dark = 2131494099;
    public static final int tab_item_unselected = 2131494102;
    public static final int tab_item_selected = 2131494103;
    public static final int tab_bar_shadow_dark = 2131494100;
    public static final int tab_bar_shadow = 2131494105;
    public static final int tab_item_ripple_dark = 2131494106;
    public static final int tab_bar_container_dark = 2131494104;
    public static final int tab_bar_shadow_elevated = 2131494108;
    public static final int tab_bar_shadow_inner = 2131494107;
    public static final int main_tertiary_container = 2131494101;
    // part mine
    public static final int LAYOUT_ACCOUNT = 2131497475; // 0x7f0c1203
    // part update
    public static final int dialogLayout = 0x7f0c1500; // update_dialog
    // part wallet: the wallet and withdraw screens
    public static final int activity_wallet = 0x7f0c1100;
    /**
     * The wallet ids follow activity_wallet's 0x7f0c1100 one by one.
     */
    public static final int activity_withdraw = 0x7f0c1101;
    public static final int item_withdraw_detail = 0x7f0c1102;
    public static final int dialog_info = 0x7f0c1103;
}
