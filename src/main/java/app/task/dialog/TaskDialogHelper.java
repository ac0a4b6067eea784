/*
 * Singleton that builds a new TaskDialog on every call and shows it at once. The show$default
 * variant serves callers that omit the callback, in which case null is passed.
 */
package app.task.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class TaskDialogHelper {
    public static final TaskDialogHelper INSTANCE = new TaskDialogHelper();

    // Bit 1 of the mask means the caller left the callback out.
    public static void show$default(TaskDialogHelper taskDialogHelper, Context context, Function0 callback, int i, Object obj) {
        if ((i & 2) != 0) {
            callback = null;
        }
        taskDialogHelper.show(context, callback);
    }

    public final void show(Context context, Function0<Unit> callback) {
        new TaskDialog(context, callback).show();
    }
}
