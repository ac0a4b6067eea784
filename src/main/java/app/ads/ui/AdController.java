/*
 * Gives callers one shared entry point, INSTANCE, that forwards ad display, banner and release
 * requests to the AdManager singleton.
 */
package app.ads.ui;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;
import app.ads.manager.AdManager;
import app.ads.api.callback.AdCallback;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 广告展示接口。
 *
 */
public final class AdController {

    public final static AdController INSTANCE = new AdController();

    /**
     * requireCallback picks between the manager's for-result and without-result display paths; the
     * callback must be non-null in both, while the activity is passed on unchecked.
     */
    public void showAd (
            final boolean requireCallback,
            final Activity activity,
            final AdCallback resultCallback
    ) {
        Intrinsics.checkNotNullParameter(resultCallback, StringTable.decode(""));
        if (requireCallback) {
            AdManager.getInstance().showAdForResult(activity, resultCallback);
        } else {
            AdManager.getInstance().showAdWithoutResult(activity, resultCallback);
        }
    }

    /**
     * Uses the manager's single showAd path, without choosing a result mode.
     */
    public void showAd(
            final Activity activity,
            final AdCallback resultCallback
    ) {
        Intrinsics.checkNotNullParameter(resultCallback, StringTable.decode(""));
        AdManager.getInstance().showAd(activity, resultCallback);
    }

    /**
     * 显示 banner 广告。
     */
    public void showBanner(
            final FrameLayout container
    ) {
        AdManager.getInstance().showBanner(container, null);
    }

    public void release() {
        AdManager.getInstance().release();
    }
}
