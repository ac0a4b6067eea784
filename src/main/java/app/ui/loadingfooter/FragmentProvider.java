/*
 * Returns one fixed fragment each time it is called; WithdrawFragment passes it to
 * ViewModelStoreProvider as the owner whose store holds its view model.
 */
package app.ui.loadingfooter;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
