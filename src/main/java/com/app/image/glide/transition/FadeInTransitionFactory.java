/*
 * Builds a new FadeInTransition on each create call, so no animation object is shared between
 * calls.
 */
package com.app.image.glide.transition;

public final class FadeInTransitionFactory {
    public ImageTransition create() {
        return new FadeInTransition();
    }
}
