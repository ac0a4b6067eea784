package app.tabs.ui;

import androidx.fragment.app.Fragment;

import app.main.TabBar;

/**
 * Describes per-tab view and data wiring for a tabbed screen.
 */
public interface TabAdapter {
    int getCount();

    TabBar.TabItem[] getTabs();

    Fragment getFragment(int position);

    void bindTabView(TabBar tabView);

    void onPageSelected(TabBar tabView, int position);

    /** No-op default for {@link #onPageSelected(TabBar, int)}. */
    public final class DefaultImpls {
        public static void onPageSelected(TabAdapter tabAdapter, TabBar tabView, int position) {
        }
    }
}
