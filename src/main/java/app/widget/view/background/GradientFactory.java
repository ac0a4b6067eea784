/*
 * Returns a new, unconfigured GradientDrawable on each invoke; BackgroundHelper hands the shared
 * INSTANCE to the lazy holder for its pressed drawable.
 */
package app.widget.view.background;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.GradientDrawable;

public final class GradientFactory extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public static final GradientFactory INSTANCE = new GradientFactory();

    public GradientFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        return new GradientDrawable();
    }
}
