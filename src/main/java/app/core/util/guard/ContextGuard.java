package app.core.util.guard;

import android.content.Context;

public final class ContextGuard {

    public static final ContextGuard INSTANCE = new ContextGuard();

    // Intentionally does nothing with the context.
    public final void check(Context context) {
    }


}
