/*
 * Shows a list of withdrawal records fed by WithdrawViewModel. The view model is created lazily
 * through ViewModelLazy, using the activity's ViewModelStore from WithdrawActivityStoreOwner and a
 * factory from Injection. onCreate binds the back button and the list adapter, observes the view
 * model's state, then asks it to load data. Each state passes through dispatchState to
 * renderState, which picks a handler by state type. showItems either appends to the list or
 * replaces it, and it also sets the visibility of the view-more text.
 */
package app.main;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.base.data.livedata.LiveDataUtils;
import app.core.feature.injection.Injection;
import app.core.main.ui.activity.BaseActivity;
import app.ads.text.base.StringTable;
import app.res.ResIdsExtra;
import app.res.ResIdsNav;
import app.withdraw.DetailState;
import app.withdraw.WithdrawDetailAdapter;
import app.withdraw.WithdrawViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/DC0QCCQm/WithdrawActivity")
public final class WithdrawActivity extends BaseActivity {
    /**
     * Keeps views already found by id so repeated lookups skip findViewById; only non-null results
     * are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Null until onCreate finds the RecyclerView; showItems checks it before use.
     */
    public WithdrawDetailAdapter adapter;

    /**
     * Holds WithdrawViewModel lazily; it is resolved on the first getViewModel call, not in the
     * constructor.
     */
    public final Lazy viewModel;

    public WithdrawActivity() {
        final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Runs only when the lazy value is first resolved, and builds the factory for this
                // activity through Injection.
                return Injection.INSTANCE.createViewModelFactory(WithdrawActivity.this);
            }
        }

        // The store and the factory are supplied as functions, so neither is read during
        // construction, before the activity's ViewModelStore is available.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WithdrawViewModel.class), new WithdrawActivityStoreOwner(this), new FactoryProvider());
    }

    public final WithdrawViewModel getViewModel() {
        // The first call creates the view model, or fetches it from the activity's store. Call it
        // from onCreate or later, because the store cannot be read before the activity is
        // attached.
        return (WithdrawViewModel) viewModel.getValue();
    }

    public View findViewCached(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(ResIdsNav.activity_withdraw);
        FrameLayout ivWithdrawBack = (FrameLayout) findViewCached(ResIdsExtra.ivWithdrawBack);
        if (ivWithdrawBack != null) {
            ivWithdrawBack.setOnClickListener(v -> onBackClick(WithdrawActivity.this, v));
        }

        RecyclerView recycleWithdraw = (RecyclerView) findViewCached(ResIdsExtra.recycleWithdraw);
        if (recycleWithdraw != null) {
            // The adapter exists only when the list view is present in the layout.
            adapter = new WithdrawDetailAdapter();
            recycleWithdraw.setAdapter((RecyclerView.Adapter)adapter);
        }

        final class StateObserver extends Lambda implements Function1 {
            public StateObserver() {
                super(1);
            }

            public final void onState(DetailState state) {
                // Throws NullPointerException if a null state is delivered.
                Intrinsics.checkNotNull(state, StringTable.decode("KjA="));
                WithdrawActivity.dispatchState(WithdrawActivity.this, state);
            }

            @Override
            public Object invoke(Object o) {
                onState((DetailState) o);
                return Unit.INSTANCE;
            }
        }

        LiveDataUtils.observe(this, getViewModel().getWithdrawState(), new StateObserver());
        getViewModel().loadWithdrawData();
    }

    public final void renderState(DetailState state) {
        // The checks run in order and each matching branch returns; a state of any other type is
        // ignored.
        if (state instanceof DetailState.Loading) {
            onLoading();
            return;
        }
        if (state instanceof DetailState.Empty) {
            onEmpty();
            return;
        }
        if (state instanceof DetailState.Loaded) {
            DetailState.Loaded loadedState = (DetailState.Loaded) state;
            // Loaded carries both the expanded flag and the entity whose data list is shown.
            showItems(loadedState.getExpanded(), loadedState.getEntity().getDataList());
            return;
        }
        if (state instanceof DetailState.Flagged) {
            // Flagged passes its boolean on to onRefreshed.
            onRefreshed(((DetailState.Flagged) state).getValue());
            return;
        }
    }

    public final void showItems(boolean expanded, final List<WithdrawDetailItem> list) {
        // Expanded: the view-more text is hidden, and a non-null list is appended to the adapter's
        // current items.
        if (expanded) {
            TextView tvViewMore = (TextView) findViewCached(ResIdsExtra.tvViewMore);
            if (tvViewMore != null) {
                tvViewMore.setVisibility(View.GONE);
            }
            if (list != null) {
                if (adapter != null) {
                    adapter.addData(list);
                }
            }
        } else {
            TextView tvViewMore = (TextView) findViewCached(ResIdsExtra.tvViewMore);
            if (tvViewMore != null) {
                // 0 is View.VISIBLE and 8 is View.GONE. The text shows when the list is null or
                // empty, so an empty list gives 0, and it hides when the list has any item.
                int visibility = (list == null || list.isEmpty()) ? 0 : 8;
                tvViewMore.setVisibility(visibility);
            }
            if (adapter != null) {
                // Unlike the expanded branch, the list is passed on here even when it is null.
                adapter.setList(list);
            }
        }
    }

    public final void onLoading() {
    }

    public final void onRefreshed(boolean isRefreshing) {
    }

    public final void onEmpty() {
    }

    public static final void dispatchState(WithdrawActivity this$0, DetailState state) {
        // Static bridge from the observer to the instance method.
        this$0.renderState(state);
    }

    public static final void onBackClick(WithdrawActivity this$0, View it) {
        // Throws NullPointerException if the activity is null; the clicked view is not used.
        Intrinsics.checkNotNullParameter(this$0, StringTable.decode("NyxeFmd0"));
        this$0.onBackPressed();
    }
}
