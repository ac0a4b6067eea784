/*
 * Settings screen with three sliders for interval, quality and duration, each loaded from
 * MmkvStore (defaults 5000, 50 and 3000) and mirrored into a label. A slider change truncates the
 * value to int, stores it in a field and rewrites the label. onPause saves the three label texts
 * back to MmkvStore, and onDestroy posts the field values in a ConfigEvent on EventBus. Views are
 * looked up through an id-keyed cache that is emptied when the view hierarchy is destroyed.
 */
package ui.config;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import ui.fragment.LazyFragment;
import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import com.app.model.event.config.ConfigEvent;

import ui.ValueSlider;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigFragment extends LazyFragment {

    /**
     * Latest interval value; stays 0 if the interval slider is absent, and that 0 is what the
     * ConfigEvent then carries.
     */
    public int intervalMs;

    public int qualityLevel;

    public int durationMs;

    /**
     * Id-to-View memo filled by findCachedView and emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache;

    //<editor-fold desc="生命周期">

    @Override
    public void initViews(Bundle bundle) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sends the in-memory fields, not the stored values; onPause has already persisted the
        // labels by this point.
        EventBus.getDefault().post(new ConfigEvent(this.intervalMs, this.qualityLevel, this.durationMs));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The hierarchy is gone, so cached views must not be returned for the next view.
        clearViewCache();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Persists what the labels show; labels are only ever set from String.valueOf(int), so
        // parseInt reads back the same number. viewHero holds quality, viewInterval holds
        // interval, viewChip holds duration.
        MmkvStore.companion.putInt(StringTable.decode(""), Integer.parseInt(((TextView) findCachedView(ViewIds.viewHero)).getText().toString()));
        MmkvStore.companion.putInt(StringTable.decode(""), Integer.parseInt(((TextView) findCachedView(ViewIds.viewInterval)).getText().toString()));
        MmkvStore.companion.putInt(StringTable.decode(""), Integer.parseInt(((TextView) findCachedView(ViewIds.viewChip)).getText().toString()));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
        super.onViewCreated(view, bundle);
        ValueSlider valueSlider = (ValueSlider) findCachedView(ViewIds.viewTabLayoutBottom);
        if (valueSlider != null) {
            // Listener goes through the static helper, which also updates the interval label.
            valueSlider.setOnValueChangeListener(value -> onIntervalChanged(ConfigFragment.this, value));
            // With no stored value this gives 5000, so the field is 5000 and the label shows
            // "5000".
            int intervalConfig = MmkvStore.companion.getInt(StringTable.decode(""), 5000);
            this.intervalMs = intervalConfig;
            valueSlider.setRange((float) intervalConfig, 3000.0f, 30000.0f, 100.0f);
            TextView textView = (TextView) findCachedView(ViewIds.viewInterval);
            if (textView != null) {
                textView.setText(String.valueOf(this.intervalMs));
            }
        }
        ValueSlider valueSlider2 = (ValueSlider) findCachedView(ViewIds.viewIcon);
        if (valueSlider2 != null) {
            valueSlider2.setOnValueChangeListener(value -> onQualityChanged(ConfigFragment.this, value));
            // Quality falls back to 50 when nothing is stored.
            int qualityConfig = MmkvStore.companion.getInt(StringTable.decode(""), 50);
            this.qualityLevel = qualityConfig;
            valueSlider2.setRange((float) qualityConfig, 30.0f, 100.0f, 1.0f);
            TextView textView2 = (TextView) findCachedView(ViewIds.viewHero);
            if (textView2 != null) {
                textView2.setText(String.valueOf(this.qualityLevel));
            }
        }
        ValueSlider valueSlider3 = (ValueSlider) findCachedView(ViewIds.viewDurationSlider);
        if (valueSlider3 != null) {
            valueSlider3.setOnValueChangeListener(value -> onDurationChanged(ConfigFragment.this, value));
            // Duration falls back to 3000 when nothing is stored.
            int durationMs = MmkvStore.companion.getInt(StringTable.decode(""), 3000);
            this.durationMs = durationMs;
            valueSlider3.setRange((float) durationMs, 2000.0f, 10000.0f, 100.0f);
            TextView textView3 = (TextView) findCachedView(ViewIds.viewChip);
            if (textView3 != null) {
                textView3.setText(String.valueOf(this.durationMs));
            }
        }
        ((ImageView) findCachedView(ViewIds.viewTabStrip)).setOnClickListener(it -> onCloseClicked(ConfigFragment.this, it));
    }

    //</editor-fold>

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutSettings;
    }

    public ConfigFragment() {
        // LinkedHashMap keeps entries in insertion order; only lookups by id are done on it.
        this.viewCache = new LinkedHashMap<>();
        new ConfigMessageHandler();
    }

    /**
     * Returns the cached view, or finds it in getView() and caches it; null results are not
     * cached, so a lookup before the view exists or after it is destroyed returns null and is
     * retried on the next call.
     */
    public View findCachedView(int i) {
        View view = this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            view = view2 != null ? view2.findViewById(i) : null;
            if (view != null) {
                this.viewCache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    //<editor-fold desc="按下设置/监听">

    public static final void onIntervalChanged(ConfigFragment configFragment, float f) {
        Intrinsics.checkNotNullParameter(configFragment, StringTable.decode(""));
        // The float is truncated toward zero, so 4599.9 becomes 4599 in both the field and the
        // label.
        int i = (int) f;
        configFragment.intervalMs = i;
        TextView textView = (TextView) configFragment.findCachedView(ViewIds.viewInterval);
        if (textView != null) {
            textView.setText(String.valueOf(i));
        }
    }

    /**
     * Same path as onIntervalChanged, for quality and the viewHero label.
     */
    public static final void onQualityChanged(ConfigFragment configFragment, float f) {
        Intrinsics.checkNotNullParameter(configFragment, StringTable.decode(""));
        int i = (int) f;
        configFragment.qualityLevel = i;
        TextView textView = (TextView) configFragment.findCachedView(ViewIds.viewHero);
        if (textView != null) {
            textView.setText(String.valueOf(i));
        }
    }

    /**
     * Same path as onIntervalChanged, for duration and the viewChip label.
     */
    public static final void onDurationChanged(ConfigFragment configFragment, float f) {
        Intrinsics.checkNotNullParameter(configFragment, StringTable.decode(""));
        int i = (int) f;
        configFragment.durationMs = i;
        TextView textView = (TextView) configFragment.findCachedView(ViewIds.viewChip);
        if (textView != null) {
            textView.setText(String.valueOf(i));
        }
    }

    /**
     * getActivity is null once detached; finish is called only when the activity is attached and
     * not already finishing or destroyed.
     */
    public static final void onCloseClicked(ConfigFragment configFragment, View view) {
        Intrinsics.checkNotNullParameter(configFragment, StringTable.decode(""));
        Activity activity = configFragment.getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    //</editor-fold>
}
