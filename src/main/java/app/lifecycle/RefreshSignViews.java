/*
 * Zero-argument callback that looks up the level icon, coins text and coin container in the
 * fragment by their ResourceIds and hands them to the fragment's applyAnchors.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RefreshSignViews extends Lambda implements Function0 {
    public final SignTaskFragment fragment;
    public RefreshSignViews(SignTaskFragment signTaskFragment) {
        super(0);
        this.fragment = signTaskFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        refreshViews();
        return Unit.INSTANCE;
    }
    public final void refreshViews() {
        ImageView imageView = (ImageView) fragment.findView(ResourceIds.levelIcon);
        // A missing icon skips the refresh entirely, while the text and container are passed as
        // found, possibly null.
        if (imageView != null) {
            fragment.applyAnchors(imageView, (TextView) fragment.findView(ResourceIds.coinsText), (ConstraintLayout) fragment.findView(ResourceIds.coinContainer));
        }
    }
}
