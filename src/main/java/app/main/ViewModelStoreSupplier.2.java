package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerSupplier;

    public ViewModelStoreSupplier(final Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore store = ((ViewModelStoreOwner) this.ownerSupplier.invoke()).getViewModelStore();
        return store;
    }
}
