/*
 * A FrameLayout that fills itself with children from a fixed layout resource when constructed, and
 * offers show and hide toggles.
 */
package app.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.tabs.ui.LayoutIds;

public final class InflatedFrameLayout extends FrameLayout {

    public InflatedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InflatedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds.inflated_frame_layout, this);
        // A clickable view consumes taps, so touches on this layout do not pass to views
        // underneath.
        setClickable(true);
    }

    public final void show() {
        // The tag is cleared on every show, while hide leaves it alone. GONE also removes the view
        // from layout.
        setTag(null);
        setVisibility(View.VISIBLE);
    }

    public final void hide() {
        setVisibility(View.GONE);
    }
}
