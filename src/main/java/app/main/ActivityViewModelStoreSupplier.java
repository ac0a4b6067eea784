/*
 * Supplies an activity's ViewModelStore on demand as a Kotlin no-argument function, so a
 * ViewModelLazy fetches the store only when the view model is first requested, not when the lazy
 * is built.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.text.base.StringTable;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityViewModelStoreSupplier(ComponentActivity activityViewModelStoreSUpplier) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activityViewModelStoreSUpplier;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Throws if the activity hands back a null store, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringTable.decode(""));
        return viewModelStore;
    }
}
