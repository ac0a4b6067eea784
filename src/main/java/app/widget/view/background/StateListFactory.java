/*
 * Produces an empty StateListDrawable on each invoke; BackgroundHelper uses INSTANCE lazily and
 * adds states only in its pre-API-21 ripple path.
 */
package app.widget.view.background;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.StateListDrawable;

public final class StateListFactory extends Lambda<StateListDrawable> implements Function0<StateListDrawable> {
    public static final StateListFactory INSTANCE = new StateListFactory();

    public StateListFactory() {
        super(0);
    }

    @Override
    public final StateListDrawable invoke() {
        return new StateListDrawable();
    }
}
