/*
 * Builds a loading page with a retry button. It gives the base page an animation for the loading
 * icon, a click action and layout parameters for the retry button, and fixed sizing values. The
 * three maps are built once in the constructor, and the getters return them unchanged. A click on
 * the retry button logs an event and then runs the callback most recently set through
 * setRetryCallback.
 */
package app.ui.loading.spinner;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.lifecycle.ResourceIds;
import app.lifecycle.ViewIds;
import com.app.ui.page.base.ActionSpecs;
import com.app.ui.page.base.BasePage;
import com.app.ui.page.base.LayoutSpecs;
import app.ads.text.base.StringTable;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.ConversionUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class RetryLoadingPage extends BasePage {
    public Function0<Unit> retryCallback;
    public final Map<Integer, LayoutSpecs.Params> layoutParams;
    public final Map<Integer, ActionSpecs.Action> actions;
    public final Map<Integer, TranslateAnimation> animations;

    public RetryLoadingPage() {
        Pair[] animationPairs = new Pair[1];
        Integer iconId = ResourceIds.loadingIcon;
        // Every coordinate type is 0 (absolute), so the icon starts 10dp left of and 10dp above
        // its resting spot and slides to (0, 0). With 500 ms duration, infinite repeats and
        // reverse mode, it moves back and forth diagonally, one leg every 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0, -((float) ConversionUtils.dpToPx(10)), 0, (float) ConversionUtils.dpToPx(0), 0, -((float) ConversionUtils.dpToPx(10)), 0, (float) ConversionUtils.dpToPx(0));
        animation.setDuration(500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        animationPairs[0] = TuplesKt.to(iconId, animation);
        this.animations = MapsKt.mapOf(animationPairs);
        // Binds the retry button to onRetryClicked for this page. The callback field is read only
        // at click time, so a callback set after construction still takes effect.
        this.actions = MapsKt.mapOf(TuplesKt.to(Integer.valueOf(ViewIds.retryButton), (ActionSpecs.Action) () -> onRetryClicked(this)));
        Pair[] paramPairs = new Pair[1];
        Integer buttonId = ViewIds.retryButton;
        LayoutSpecs.Params params = new LayoutSpecs.Params(-2, -2);
        params.offsetX = 0;
        params.offsetY = -40;
        params.anchor = 3;
        params.gravity = 16;
        paramPairs[0] = TuplesKt.to(buttonId, params);
        this.layoutParams = MapsKt.mapOf(paramPairs);
    }

    // Reports the retry and runs the registered callback, if any.
    public static final void onRetryClicked(RetryLoadingPage retryLoadingPage) {
        // Logging comes before the callback, so a click is recorded even when no callback is set.
        // Only the first argument is supplied; every other argument is null.
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        Function0<Unit> callback = retryLoadingPage.retryCallback;
        // The callback is optional. Before setRetryCallback is called, or after it is given null,
        // a click only logs.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Map<Integer, ActionSpecs.Action> getActions() {
        return this.actions;
    }

    @Override
    public Map<Integer, TranslateAnimation> getAnimations() {
        return this.animations;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ViewIds.retryPageLayout, null);
    }

    @Override
    public int getHeight() {
        return 32;
    }

    @Override
    public Map<Integer, LayoutSpecs.Params> getLayoutParams() {
        return this.layoutParams;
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
        // The negative value is converted from dp so that it scales with screen density. It pulls
        // the page up by 6dp.
        return ConversionUtils.dpToPx(-6);
    }

    /**
     * Replaces any earlier callback, so only the most recent one runs on a click.
     */
    public final void setRetryCallback(Function0<Unit> callback) {
        this.retryCallback = callback;
    }
}
