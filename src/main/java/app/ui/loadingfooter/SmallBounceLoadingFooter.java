/*
 * Describes a footer page whose small_bounce_loading_footer layout holds a view, keyed by
 * Ids.iv_bounce, that bounces endlessly. The constructor builds one translate animation and puts
 * it in a one-entry map, which getAnimations returns on every call. The other overrides return
 * fixed numbers for BasePage. It matches BounceLoadingFooter except for a 5dp rather than 15dp top
 * margin and the layout it inflates.
 */
package app.ui.loadingfooter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.ads.bridge.ConversionUtils;
import app.core.feature.promotion.Ids;
import app.core.feature.promotion.Layouts;
import com.app.ui.page.base.BasePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class SmallBounceLoadingFooter extends BasePage {
    public final Map<Integer, TranslateAnimation> animations;

    public SmallBounceLoadingFooter() {
        Pair[] pairs = new Pair[1];
        // Moves the target from (-10dp, -10dp) back to its place and reverses, endlessly
        TranslateAnimation animation = new TranslateAnimation(0, -(float) ConversionUtils.dpToPx(10), 0, ConversionUtils.dpToPx(0), 0,
                -(float) ConversionUtils.dpToPx(10), 0, ConversionUtils.dpToPx(0));
        // Each leg takes 500 ms, so with REVERSE one out-and-back cycle lasts 1000 ms.
        animation.setDuration(500L);
        // -1 is Animation.INFINITE, so the bounce runs until it is cancelled.
        animation.setRepeatCount(-1);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        pairs[0] = TuplesKt.to(Ids.iv_bounce, animation);
        animations = MapsKt.mapOf(pairs);
    }

    @Override
    public Map<Integer, TranslateAnimation> getAnimations() {
        return animations;
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    @Override
    public int getTopMargin() {
        // Already in pixels and negative, unlike getHeight, which returns a plain number.
        return -ConversionUtils.dpToPx(5);
    }

    @Override
    public int getHeight() {
        return 32;
    }

    @Override
    public int getLayoutId() {
        return Ids.tv_empty;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not applied here; a null
        // inflater yields null rather than throwing.
        return inflater == null ? null : inflater.inflate(Layouts.small_bounce_loading_footer, null);
    }
}
