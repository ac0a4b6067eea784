/*
 * Starts a 300 ms alpha animation from fully transparent to opaque on the given view. Each
 * instance owns one AlphaAnimation, set up in the constructor and reused for every transition
 * call.
 */
package com.app.image.glide.transition;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public final class FadeInTransition implements ImageTransition {

    public final AlphaAnimation animation = new AlphaAnimation(0f, 1f);

    static {
        new Marker(null);
    }

    public FadeInTransition() {
        // Duration is in milliseconds.
        animation.setDuration(300);
    }

    @Override
    public void transition(ImageView view) {
        view.startAnimation(animation);
    }

    public static final class Marker {
        public Marker() {}

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
