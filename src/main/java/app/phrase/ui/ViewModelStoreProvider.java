/*
 * Returns the ViewModelStore of the owner that the wrapped function produces, which scopes the
 * lazy view model in PhraseFragment to that fragment. The function runs on each invoke, and a
 * result that is not a ViewModelStoreOwner makes the cast throw.
 */
package app.phrase.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.fragmentProvider = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
