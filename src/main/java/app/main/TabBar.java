/*
 * Turns the child views of a LinearLayout into tabs: after inflation, each child gets a click
 * listener for its index. Selecting a tab notifies a listener and restyles icons and text colours.
 * Styles come from a TabItem array indexed like the children, and currentItem holds the selected
 * index, which the restyle step reads as the old tab. Each child must be a ViewGroup whose first
 * child is an ImageView and whose second is a TextView.
 */
package app.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import app.ads.text.base.StringTable;

import java.util.Iterator;

public final class TabBar extends LinearLayout {

    /**
     * Parallel to the child views; it stays null until setItems is called, and while it is null no
     * restyling happens.
     */
    public TabItem[] items;
    public int currentItem;
    public OnTabSelectedListener selectedTabListener;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is told before the tab is restyled and before currentItem changes.
     */
    public final void selectTab(int position) {
        OnTabSelectedListener listener = selectedTabListener;
        if (listener != null) {
            listener.onTabSelected(position);
        }
        setCurrentItem(position);
    }

    /**
     * Precondition: currentItem and newPosition must be valid indexes into both the children and
     * items, or the child lookups and array access fail.
     */
    public final void updateTabStyles(int newPosition) {
        if (items == null || getChildCount() == 0) {
            return;
        }

        // get old selected tab (other tabs should have the same structure)
        ViewGroup oldTab = (ViewGroup) getChildAt(currentItem);

        // get old icon
        ImageView oldIcon = (ImageView) oldTab.getChildAt(0);
        // get old text
        TextView oldText = (TextView) oldTab.getChildAt(1);

        // get new selected tab (other tabs should have the same structure)
        ViewGroup newTab = (ViewGroup) getChildAt(newPosition);

        // get new icon
        ImageView newIcon = (ImageView) newTab.getChildAt(0);
        // get new text
        TextView newText = (TextView) newTab.getChildAt(1);

        // When the current tab is reselected, the old tab and the new tab are the same, so only
        // the selected style is applied. For example, moving from 0 to 2 resets tab 0 to its
        // unselected icon and colour, then styles tab 2 as selected.
        if (newPosition != currentItem) {
            TabItem oldTabData = items[currentItem];
            oldIcon.setImageResource(oldTabData.getUnselectedIcon());
            // The colour fields are resource ids, resolved to colour values through ContextCompat.
            oldText.setTextColor(ContextCompat.getColor(getContext(), oldTabData.getUnselectedColor()));
        }

        // apply style to newly selected tab
        TabItem newTabData = items[newPosition];
        newIcon.setImageResource(newTabData.getSelectedIcon());
        newText.setTextColor(ContextCompat.getColor(getContext(), newTabData.getSelectedColor()));
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final OnTabSelectedListener getSelectedTabListener() {
        return selectedTabListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Children are numbered in layout order, so the click index of each child matches its
        // TabItem index.
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // A copy is made on each iteration because the lambda can only capture an effectively
            // final variable.
            int position = index;
            iterator.next().setOnClickListener(view -> selectTab(position));
            index++;
        }

        // Styles the initial tab, but only if items was set before inflation finished; otherwise
        // updateTabStyles returns early.
        updateTabStyles(currentItem);
    }

    /**
     * Restyling must come before the assignment, because updateTabStyles uses the old currentItem
     * to find the tab to unstyle.
     */
    public final void setCurrentItem(int value) {
        updateTabStyles(value);
        currentItem = value;
    }

    /**
     * Only stores the array and requests a redraw; tab styles are not reapplied until the next
     * selection.
     */
    public final void setItems(TabItem[] value) {
        items = value;
        invalidate();
    }

    public final void setSelectedTabListener(OnTabSelectedListener value) {
        selectedTabListener = value;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Holds drawable resource ids for the two icon states and colour resource ids for the two text
     * states of one tab.
     */
    public static final class TabItem {
        public final int unselectedIcon;
        public final int selectedIcon;
        public final int unselectedColor;
        public final int selectedColor;

        public TabItem(int unselectedIcon, int selectedIcon, int unselectedColor, int selectedColor) {
            this.unselectedIcon = unselectedIcon;
            this.selectedIcon = selectedIcon;
            this.unselectedColor = unselectedColor;
            this.selectedColor = selectedColor;
        }

        public final int getSelectedIcon() {
            return selectedIcon;
        }

        public final int getUnselectedIcon() {
            return unselectedIcon;
        }

        public final int getSelectedColor() {
            return selectedColor;
        }

        public final int getUnselectedColor() {
            return unselectedColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TabItem)) {
                return false;
            }
            TabItem other = (TabItem) o;
            if (unselectedIcon != other.unselectedIcon) {
                return false;
            }
            if (selectedIcon != other.selectedIcon) {
                return false;
            }
            if (unselectedColor != other.unselectedColor) {
                return false;
            }
            return selectedColor == other.selectedColor;
        }

        @Override
        public int hashCode() {
            // A 31-multiplier hash over the four ids. For example, ids 1, 2, 3 and 4 give
            // ((1*31+2)*31+3)*31+4 = 31810; large ids wrap silently in int arithmetic.
            return ((unselectedIcon * 31 + selectedIcon) * 31 + unselectedColor) * 31 + selectedColor;
        }

        @Override
        public String toString() {
            return StringTable.decode("") + unselectedIcon
                    + StringTable.decode("") + selectedIcon
                    + StringTable.decode("") + unselectedColor
                    + StringTable.decode("") + selectedColor + ")";
        }
    }
}
