/*
 * Puts a dimmed full-size layer into the activity's content view, places the builder's page below
 * the target view, and sends taps and dismissal to the listeners. show() builds everything and
 * does nothing while already showing; dismiss() removes the layer, then tells the builder's
 * listener and finally the onDismiss runnable.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.app.ui.page.base.ActionSpecs;
import com.app.ui.page.base.BasePage;
import com.app.ui.page.base.LayoutSpecs;

import java.util.Map;

/**
 * A tip popup on screen: a dimmed layer over the activity with the page below the target view. A tap on the target
 * reports (target, null), a tap elsewhere (null, layer); a cancelable popup also closes on a tap elsewhere.
 */
public final class SessionTracker {
    private final PopupBuilder builder;
    private FrameLayout layer;
    private OnAnchorClick onAnchorClick;
    private Runnable onDismiss;

    SessionTracker(PopupBuilder builder) {
        this.builder = builder;
    }

    public void setOnAnchorClick(OnAnchorClick onAnchorClick) {
        this.onAnchorClick = onAnchorClick;
    }

    public void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }


    public void show(Activity activity) {
        // A non-null layer means the popup is already up; with no target there is nothing to place
        // it against.
        if (layer != null || builder.target == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x99000000);
        int[] contentAt = new int[2];
        content.getLocationInWindow(contentAt);
        int[] targetAt = new int[2];
        builder.target.getLocationInWindow(targetAt);
        // Converts the target's window position into content coordinates, the space the layer and
        // its touches use. Example: content at (0,72), target at (40,300) and 100x50 gives the
        // rect (40,228,140,278).
        final Rect targetRect = new Rect(targetAt[0] - contentAt[0], targetAt[1] - contentAt[1],
                targetAt[0] - contentAt[0] + builder.target.getWidth(), targetAt[1] - contentAt[1] + builder.target.getHeight());
        // Page height, builder offset and view translations are in dp and get scaled; the page's
        // start offset and top margin are added unscaled.
        float density = activity.getResources().getDisplayMetrics().density;
        BasePage page = builder.page;
        if (page != null) {
            View pageView = page.createView(LayoutInflater.from(activity));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    page.getHeight() > 0 ? (int) (page.getHeight() * density) : ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = targetRect.left + page.getStartOffset();
            // Example: bottom 278, offset 8 dp at density 2 and page margin 0 give a top margin of
            // 294.
            params.topMargin = targetRect.bottom + (int) (builder.offset * density) + page.getTopMargin();
            layer.addView(pageView, params);
            // Ids missing from the page view are skipped in this loop and in the two below.
            for (Map.Entry<Integer, LayoutSpecs.Params> entry : page.getLayoutParams().entrySet()) {
                View view = pageView.findViewById(entry.getKey());
                if (view != null) {
                    view.setTranslationX(entry.getValue().offsetX * density);
                    view.setTranslationY(entry.getValue().offsetY * density);
                }
            }
            for (final Map.Entry<Integer, ActionSpecs.Action> entry : page.getActions().entrySet()) {
                View view = pageView.findViewById(entry.getKey());
                if (view != null) {
                    view.setOnClickListener(v -> entry.getValue().perform());
                }
            }
            for (Map.Entry<Integer, TranslateAnimation> entry : page.getAnimations().entrySet()) {
                View view = pageView.findViewById(entry.getKey());
                if (view != null) {
                    view.startAnimation(entry.getValue());
                }
            }
        }
        // Every event is consumed, so nothing under the layer gets touches; only ACTION_UP acts.
        // The layer fills the content view, so its touch coordinates match targetRect.
        layer.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            boolean onTarget = targetRect.contains((int) event.getX(), (int) event.getY());
            if (onAnchorClick != null) {
                // Exactly one argument is non-null: the target for a tap on it, otherwise the
                // layer.
                onAnchorClick.onClick(onTarget ? builder.target : null, onTarget ? null : v);
            }
            if (!onTarget && builder.cancelable) {
                dismiss();
            }
            return true;
        });
        // The layer fades in from alpha 0 over the builder's duration in milliseconds.
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.setAlpha(0f);
        layer.animate().alpha(1f).setDuration(builder.duration).start();
        if (builder.listener != null) {
            builder.listener.onShow();
        }
    }

    public void dismiss() {
        if (layer == null) {
            return;
        }
        // The parent may be null if the layer was already taken out of its view tree.
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        // Clearing the layer lets show() build a new one later and makes a second dismiss() do
        // nothing.
        layer = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    public interface OnAnchorClick {
        void onClick(View anchor, View view);
    }
}
