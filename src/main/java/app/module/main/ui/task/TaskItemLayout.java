/*
 * Lays out one task row and fills its child views: two setters change the same button TextView
 * (its text and its background), and two others set the title and description TextViews. Children
 * are located by id through a cache, and every setter does nothing when its input is null or the
 * child is missing.
 */
package app.module.main.ui.task;

import app.tabs.ui.ViewIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

final public class TaskItemLayout extends FrameLayout {
    /**
     * Maps child ids to views; filled only by findView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Caches only successful lookups, so a missing id is searched again on each call.
     */
    public View findView(int i) {
        View rootView = this.viewCache.get(i);
        if (rootView == null) {
            rootView = findViewById(i);
            if (rootView != null) {
                viewCache.put(i, rootView);
            } else {
                rootView = null;
            }

        }

        return rootView;
    }

    protected TaskItemLayout(Context context) {
        // Adds no children itself; the ids used by the setters resolve only once matching children
        // are attached.
        super(context);
    }

    /**
     * Shares the viewTooltip view with setItemBtnBackground.
     */
    public final void setItemBtnText(final SpannableString spannableString) {
        if (spannableString != null) {
            TextView view = (TextView) this.findView(ViewIds.viewTooltip);
            if (view != null) {
                view.setText(spannableString);
            }

        }
    }

    public final void setItemtaskTitle(final SpannableString spannableString) {
        if (spannableString != null) {
            TextView view = (TextView) this.findView(ViewIds.viewMarker);
            if (view != null) {
                view.setText(spannableString);
            }
        }
    }

    public final void setItemtaskDesc(final SpannableString spannableString) {
        if (spannableString != null) {
            TextView view = (TextView) this.findView(ViewIds.viewFrame);
            if (view != null) {
                view.setText(spannableString);
            }
        }
    }

    public final void setItemBtnBackground(final @DrawableRes int drawableRes) {
        // ContextCompat.getDrawable throws Resources.NotFoundException for an id that does not
        // exist.
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), drawableRes);
        if (drawable != null) {
            TextView view = (TextView) this.findView(ViewIds.viewTooltip);
            if (view != null) {
                view.setBackground(drawable);
            }
        }
    }
}
