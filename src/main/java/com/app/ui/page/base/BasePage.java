package com.app.ui.page.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Collections;
import java.util.Map;

/**
 * A page a tip popup shows next to its target: its view, the animations, taps and placements of views in it by id,
 * and its size (height in dp, the span it covers, start offset and top margin in px).
 */
public abstract class BasePage {
    public abstract View createView(LayoutInflater layoutInflater);

    public abstract int getHeight();

    /** The id of the page's root view. */
    public abstract int getLayoutId();

    public abstract int getSpanCount();

    public abstract int getStartOffset();

    public abstract int getTopMargin();

    public Map<Integer, TranslateAnimation> getAnimations() {
        return Collections.emptyMap();
    }

    public Map<Integer, ActionSpecs.Action> getActions() {
        return Collections.emptyMap();
    }

    public Map<Integer, LayoutSpecs.Params> getLayoutParams() {
        return Collections.emptyMap();
    }
}
