/*
 * Gives ViewModelLazy the ViewModelStore of the activity it was built with, read each time the
 * function is invoked, so the view model lives in that activity's store.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.text.base.StringTable;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class WithdrawActivityStoreOwner extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public WithdrawActivityStoreOwner(ComponentActivity componentActivity) {
        super(0);
        $this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws NullPointerException if the activity returns no store.
        ViewModelStore viewModelStore = $this_viewModels.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringTable.decode(""));
        return viewModelStore;
    }
}
