/*
 * Returns the view-model store of whatever the wrapped provider yields, cast to
 * ViewModelStoreOwner. A result that is not an owner throws ClassCastException. ViewModelLazy
 * calls it only when the view model is first needed.
 */
package app.ui.loadingfooter;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(Function0 fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
    }
}
