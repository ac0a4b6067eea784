/*
 * Glide request listener that fades in its ImageView the first time a load succeeds for it. A tag
 * stored under the view's own id records that the fade has run, so later loads into the same view
 * appear at once. Both callbacks return false, so Glide still performs its normal handling of the
 * result or the failure.
 */
package com.app.image.glide.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.widget.ImageView;

public final class FadeInListener implements RequestListener {

    public final ImageView view;

    public FadeInListener(ImageView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ImageView view = this.view;
        // Fade in only once per view: a tag keyed by the view's own id marks it as done.
        if (view.getTag(view.getId()) == null) {
            // Cancels any animation still running on the view so the fade starts from full
            // transparency.
            view.clearAnimation();
            new FadeInTransitionFactory().create().transition(view);
            view.setTag(view.getId(), true);
        }
        // False lets Glide go on and set the resource on the target.
        return false;
    }

}
