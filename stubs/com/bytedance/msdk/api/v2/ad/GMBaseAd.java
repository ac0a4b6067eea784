// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): what every ad of this stand-in shares.
// There is no ad server: a load succeeds and is reported on the main thread (as the SDK reports it); the ad the
// "mediation" picks is a local one of network STAND_IN_ADN at PRICE (cents, as GroMore's preEcpm), bidding type 1.
// Events are posted to the main looper in the order a real ad sends them.
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public abstract class GMBaseAd {
    public static final String STAND_IN_ADN = "pangle";
    public static final String PRICE = "100.00";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Context context;
    protected final String adUnitId;
    protected boolean ready;
    protected boolean destroyed;
    private GMAdEcpmInfo ecpmInfo;

    protected GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Runs on the main thread after what is queued there, unless the ad was destroyed meanwhile. */
    protected final void post(Runnable step) {
        MAIN.post(() -> {
            if (!destroyed) {
                step.run();
            }
        });
    }

    /** The load "answer": the ad is ready and its price known. */
    protected final void markLoaded() {
        ready = true;
        ecpmInfo = new GMAdEcpmInfo(STAND_IN_ADN, adUnitId, PRICE, 1);
    }

    /** A plain view standing for the ad's creative. */
    protected final TextView makeAdView(Context ctx, String label) {
        TextView view = new TextView(ctx);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        view.setContentDescription("stand-in ad " + adUnitId);
        return view;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        context = null;
    }
}
