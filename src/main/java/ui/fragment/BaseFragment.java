/*
 * Base fragment that inflates its layout once, keeps the root view across view recreation, and
 * turns visibility hints into lazy-load, visible and invisible hooks. onAttach records the host
 * activity; onCreateView inflates getLayoutId, parses arguments, runs initViews and replays the
 * current hint. setUserVisibleHint ignores hints until the view is created, fires onLazyLoad on
 * the first visible hint and onVisible or onInvisible after that.
 */
package ui.fragment;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    public View rootView;

    public boolean lazyLoaded;

    public boolean viewCreated;

    public Activity attachedActivity;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public abstract void initViews(Bundle savedInstanceState);

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final void setAttachedActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringTable.decode(""));
        this.attachedActivity = activity;
    }

    public final void parseArguments(Bundle arguments) {
    }

    public final Activity requireAttachedActivity() {
        Activity activity = this.attachedActivity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
        throw null;
    }

    public final View getRootView() {
        return this.rootView;
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Subclasses that override this must call super, or lazyLoaded stays false and every visible
     * hint calls onLazyLoad again.
     */
    public void onLazyLoad() {

        this.lazyLoaded = true;
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        setAttachedActivity((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringTable.decode(""));
        // rootView is never cleared on view destruction, so later calls return the first inflated
        // view without running initViews again.
        if (this.rootView == null) {
            this.viewCreated = true;
            this.rootView = inflater.inflate(getLayoutId(), container, false);
            if (getArguments() != null) {
                parseArguments(getArguments());
            }
            initViews(savedInstanceState);
            // Hints set before the view existed returned early; replaying the current hint here,
            // with viewCreated now true, lets an already visible fragment get onLazyLoad.
            setUserVisibleHint(getUserVisibleHint());
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!this.viewCreated) {
            return;
        }
        if (isVisibleToUser && this.rootView != null && !this.lazyLoaded) {
            onLazyLoad();
        } else if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
