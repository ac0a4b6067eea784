/*
 * Contract for an animation applied to an ImageView; FadeInTransition implements it and
 * FadeInListener runs it once per view.
 */
package com.app.image.glide.transition;

import android.widget.ImageView;

public interface ImageTransition {
    void transition(ImageView view);
}
