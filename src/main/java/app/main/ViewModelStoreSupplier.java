/*
 * Gives a ViewModelStore either from a fixed activity or from the owner a supplier returns on each
 * invoke, so it can feed ViewModelLazy from either source.
 */
package app.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    public final ComponentActivity activity;
    /**
     * Set only by the second constructor. The supplier must return a ViewModelStoreOwner, or the
     * cast in invoke throws ClassCastException.
     */
    public final Function0 ownerSupplier;

    public ViewModelStoreSupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
        this.ownerSupplier = null;
    }

    public ViewModelStoreSupplier(final Function0 ownerSupplier) {
        super(0);
        this.activity = null;
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final ViewModelStore invoke() {
        // A null activity means the supplier constructor was used.
        if (activity == null) {
            final ViewModelStore store = ((ViewModelStoreOwner) this.ownerSupplier.invoke()).getViewModelStore();
            return store;
        }
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
