/*
 * Builds a loading page that shows only the animated loading icon. It uses the same icon
 * animation, height, span count and top margin as RetryLoadingPage, but has no retry button,
 * actions or layout parameters. The animation map is built once in the constructor, and
 * getAnimations returns it unchanged.
 */
package app.ui.loading.spinner;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.lifecycle.ResourceIds;
import app.lifecycle.ViewIds;
import com.app.ui.page.base.BasePage;
import app.ads.bridge.ConversionUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class SpinnerLoadingPage extends BasePage {
    public final Map<Integer, TranslateAnimation> animations;

    public SpinnerLoadingPage() {
        Pair[] pairs = new Pair[1];
        Integer iconId = ResourceIds.loadingIcon;
        // This is the same motion as the retry page. The icon slides from 10dp up and to the left
        // down to its resting spot in 500 ms, then reverses, and repeats forever.
        TranslateAnimation animation = new TranslateAnimation(0, -((float) ConversionUtils.dpToPx(10)), 0, (float) ConversionUtils.dpToPx(0), 0, -((float) ConversionUtils.dpToPx(10)), 0, (float) ConversionUtils.dpToPx(0));
        animation.setDuration(500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        pairs[0] = TuplesKt.to(iconId, animation);
        this.animations = MapsKt.mapOf(pairs);
    }

    @Override
    public Map<Integer, TranslateAnimation> getAnimations() {
        return this.animations;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent view, so the returned view is not attached to
        // any hierarchy yet.
        return layoutInflater.inflate(ViewIds.spinnerPageLayout, null);
    }

    @Override
    public int getHeight() {
        return 32;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.loadingPage;
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public int getTopMargin() {
        // Same value as the retry page: a 6dp upward pull, converted to pixels for the current
        // screen density.
        return ConversionUtils.dpToPx(-6);
    }
}
