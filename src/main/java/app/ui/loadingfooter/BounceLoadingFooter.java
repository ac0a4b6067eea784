package app.ui.loadingfooter;

import D0DU.UOOQQUD.UUO;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.core.common.DisplayUtils;
import app.core.feature.promotion.Ids;
import app.core.feature.promotion.Layouts;
import app.core.feature.widget.component.AnimatedComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class BounceLoadingFooter extends AnimatedComponent {
    public final Map<Integer, TranslateAnimation> animations;

    public BounceLoadingFooter() {
        Pair[] pairs = new Pair[1];
        // Moves the target from (-10dp, -10dp) back to its place and reverses, endlessly
        TranslateAnimation animation = new TranslateAnimation(0, -(float) DisplayUtils.dp2px(10), 0, DisplayUtils.dp2px(0), 0,
                -(float) DisplayUtils.dp2px(10), 0, DisplayUtils.dp2px(0));
        animation.setDuration(500L);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        pairs[0] = TuplesKt.to(Ids.iv_bounce, animation);
        animations = UUO.UCDQ(pairs);
    }

    @Override
    public Map<Integer, TranslateAnimation> getAnimations() {
        return animations;
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    @Override
    public int getEnterOffset() {
        return -DisplayUtils.dp2px(15);
    }

    @Override
    public int getBottomSpace() {
        return 32;
    }

    @Override
    public int getEmptyTextId() {
        return Ids.tv_empty;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater == null ? null : inflater.inflate(Layouts.bounce_loading_footer, null);
    }
}
