package app.ads.core.channel.widget.attach;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts an ad overlay view on top of an activity's content (its android.R.id.content frame), full size. A view
 * is in one place at a time: attaching it again moves it, e.g. from the ad's screen back to the host activity.
 */
public final class ViewAttacher {
    public static final Companion Companion = new Companion();
    private static final ViewAttacher INSTANCE = new ViewAttacher();

    private ViewAttacher() {
    }

    /** Attaches the view over the activity; false when there is no live activity or no view. */
    public boolean attach(Activity activity, View view) {
        if (activity == null || view == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        if (view.getParent() == content) {
            view.bringToFront();
            view.setVisibility(View.VISIBLE);
            return true;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(View.VISIBLE);
        return true;
    }

    /** Attaches the view over the context's activity when the context is a live one, else over the activity. */
    public boolean attachWithContext(Context context, Activity activity, View view) {
        if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            return attach((Activity) context, view);
        }
        return attach(activity, view);
    }

    public static final class Companion {
        private Companion() {
        }

        public ViewAttacher getInstance() {
            return INSTANCE;
        }
    }
}
