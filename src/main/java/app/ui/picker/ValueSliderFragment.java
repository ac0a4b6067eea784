/*
 * Collects two float values from two ValueSlider views. When the caption is clicked while the
 * activity is alive, it saves both to MmkvStore and then calls the result listener with 1. The
 * slider listeners keep firstValue and secondValue current. mode, set through setMode, only
 * chooses the icon drawn in onResume, so it must be set before the fragment resumes to show. View
 * lookups share findView's id cache, which onDestroyView empties.
 */
package app.ui.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;
import app.tabs.ui.DrawableIds;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import ui.fragment.LazyFragment;
import ui.ValueSlider;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ValueSliderFragment extends LazyFragment {
    // Track selected mode
    public int mode;

    // Result callback
    public Function1<? super Integer, Unit> resultListener;

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutPreview;
    }

    /**
     * Latest values reported by the sliders. They stay 0.0f until a slider reports a change, so
     * saving without moving one stores 0.0f.
     */
    public float firstValue;
    public float secondValue;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void setResultListener(Function1<? super Integer, Unit> listener) {
        this.resultListener = listener;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    // Looks the view up once and caches it by id
    public View findView(int id) {
        // A miss searches getView(), and only non-null results are cached. Null is returned when
        // there is no view or no such id, and the lookup is tried again next time.
        Map<Integer, View> cache = viewCache;
        View found = cache.get(id);
        if (found == null) {
            View root = getView();
            if (root != null) {
                found = root.findViewById(id);
                if (found != null) {
                    cache.put(id, found);
                    return found;
                }
            }
            found = null;
        }
        return found;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onResume() {
        // The icon is set on every resume, so a mode changed through setMode while resumed shows
        // at the next resume. mode 0 picks the user drawable; any other value, for example 1 or
        // -1, picks the lock drawable.
        super.onResume();
        // Update UI based on mode
        ImageView modeIcon;
        int iconRes;
        if (mode == 0) {
            modeIcon = (ImageView) findView(ViewIds.viewModeIcon);
            iconRes = DrawableIds.drawableUser;
        } else {
            modeIcon = (ImageView) findView(ViewIds.viewModeIcon);
            iconRes = DrawableIds.drawableLock;
        }
        modeIcon.setImageResource(iconRes);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ValueSlider firstSlider = (ValueSlider) findView(ViewIds.viewIcon);
        if (firstSlider != null) {
            // Each slider writes only to its own field, and nothing is persisted until the caption
            // click.
            firstSlider.setOnValueChangeListener(value -> firstValue = value);
        }

        ValueSlider secondSlider = (ValueSlider) findView(ViewIds.viewSheet);
        if (secondSlider != null) {
            secondSlider.setOnValueChangeListener(value -> secondValue = value);
        }

        ((TextView) findView(ViewIds.viewCaption)).setOnClickListener(v -> {
            Activity activity = getActivity();
            // With no activity, or one that is finishing, the click neither saves nor reports.
            if (activity != null && !activity.isFinishing()) {
                saveValues();
                // Post the result after values are saved
                Function1<? super Integer, Unit> listener = resultListener;
                if (listener != null) {
                    listener.invoke(1);
                }
            }
        });
    }

    public final void saveValues() {
        // The second value is written before the first, each under a key read from StringTable.
        MmkvStore.companion.putFloat(StringTable.get(""), secondValue);
        MmkvStore.companion.putFloat(StringTable.get(""), firstValue);
    }
}
