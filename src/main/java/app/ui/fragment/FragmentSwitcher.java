/*
 * Switches which fragment is visible inside one container as tabs change, keeping one cached
 * fragment per tab index. selectPage drives each switch: it opens a transaction held in a field
 * and hides the current page. It then shows the cached target, or has findOrCreateFragment reuse a
 * fragment found by tag or build one through the page factory, and commits at once. setPageFactory
 * must be called before the first switch to a page that has not been created yet.
 */
package app.ui.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import app.ads.text.base.StringTable;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ui.fragment.LazyFragment;

public final class FragmentSwitcher {

    public FragmentManager fragmentManager;
    @IdRes
    public int containerId;
    public Fragment[] fragments;
    /**
     * -1 means no page is selected yet, so selectPage skips the hide step and getCurrentFragment
     * returns null.
     */
    public int currentIndex = -1;
    /**
     * Open only during a selectPage and null otherwise, so findOrCreateFragment called on its own
     * leaves its changes uncommitted until the next selectPage commits them.
     */
    public FragmentTransaction transaction;
    public Function1<? super Integer, ? extends Fragment> pageFactory;

    /**
     * How it works:
     * - snapshot از activity.supportFragmentManager می‌گیره
     * - containerId رو نگه می‌داره
     * - fragments array رو با تعداد تب‌ها مقداردهی می‌کنه
     *
     * @param activity FragmentActivity
     * @param containerId id of container
     * @param tabCount number of tabs
     */
    public FragmentSwitcher(
            FragmentActivity activity,
            @IdRes int containerId,
            int tabCount
    ) {
        Intrinsics.checkNotNullParameter(activity, StringTable.decode(""));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringTable.decode(""));
        this.fragmentManager = supportFragmentManager;
        this.containerId = containerId;
        // One slot per tab; an index outside 0 to tabCount minus 1 throws
        // ArrayIndexOutOfBoundsException in selectPage.
        this.fragments = new Fragment[tabCount];
    }

    /**
     * How it works:
     * - اگر transaction هنوز شروع نشده → begin
     * - اگر فرگمنت موجود نیست → create و add
     * - اگر موجود هست → show و markPendingRefresh
     *
     * @param index tab index
     * @return Fragment
     */
    public Fragment findOrCreateFragment(int index) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        // The tag joins a decoded prefix, the container id and the index, so container 100 with
        // index 2 gives the prefix followed by "100:2". A fragment the manager still holds, for
        // example after recreation, is then found again.
        String tag = fragmentTag(containerId, index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = createFragment(index);
            if (transaction != null) {
                transaction.add(containerId, fragment, tag);
            }
        } else {
            if (transaction != null) {
                transaction.show(fragment);
            }
            // Only reused fragments get markPendingRefresh; newly created ones do not.
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).markPendingRefresh();
            }
        }

        return fragment;
    }

    public void selectPage(int index) {
        // Selecting the page already shown does nothing, so no empty transaction is committed.
        if (index == currentIndex) return;

        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        if (currentIndex != -1) {
            // فقط UI hide
            Fragment current = fragments[currentIndex];
            if (current != null) {
                current.setMenuVisibility(false);
                current.setUserVisibleHint(false);
                if (transaction != null) {
                    transaction.hide(current);
                }
            }
        }

        Fragment target = fragments[index];
        if (target == null) {
            target = findOrCreateFragment(index);
            fragments[index] = target;
        } else {
            if (transaction != null) {
                transaction.show(target);
            }
        }

        Intrinsics.checkNotNull(target);
        target.setMenuVisibility(true);
        target.setUserVisibleHint(true);
        currentIndex = index;

        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }
        // Clearing the field makes the next switch begin a fresh transaction.
        transaction = null;

    }

    public void setPageFactory(Function1<? super Integer, ? extends Fragment> factory) {
        Intrinsics.checkNotNullParameter(factory, StringTable.decode(""));
        this.pageFactory = factory;
    }

    public Fragment createFragment(int index) {
        Function1<? super Integer, ? extends Fragment> factory = requirePageFactory();
        return (Fragment) factory.invoke(index);
    }

    public Function1<Integer, Fragment> requirePageFactory() {
        if (this.pageFactory == null) {
            // Throws when setPageFactory was never called.
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }
        return (Function1<Integer, Fragment>)this.pageFactory;
    }

    public String fragmentTag(int containerId, long itemId) {
        return StringTable.decode("") + containerId + ":" + itemId;
    }

    public Fragment getCurrentFragment() {
        // getOrNull yields null for -1 or for any index past the end of the array.
        return ArraysKt.getOrNull(fragments, currentIndex);
    }

}
