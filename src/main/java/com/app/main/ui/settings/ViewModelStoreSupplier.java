/*
 * Turns a supplier of a store owner into a supplier of that owner's ViewModelStore. Each invoke
 * calls the wrapped supplier again, casts the result to ViewModelStoreOwner, and returns its
 * store.
 */
package com.app.main.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerSupplier;

    public ViewModelStoreSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerSupplier.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
