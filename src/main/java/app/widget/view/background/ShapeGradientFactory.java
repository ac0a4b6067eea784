/*
 * Creates a new GradientDrawable on each invoke; BackgroundHelper's lazy normalDrawable uses
 * INSTANCE, so it runs once per helper, on first access.
 */
package app.widget.view.background;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.GradientDrawable;

public final class ShapeGradientFactory extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public static final ShapeGradientFactory INSTANCE = new ShapeGradientFactory();

    public ShapeGradientFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        return new GradientDrawable();
    }
}
