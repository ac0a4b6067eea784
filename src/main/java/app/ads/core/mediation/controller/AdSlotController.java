/*
 * Holds the state of one ad slot (host activity, unit id, slot type, container view, scene, and
 * ready, destroyed and auto-load flags) behind setters that return the same instance, so they can
 * be chained. Checking availability and loading are left to subclasses. Reward events pass to a
 * callback holder, whose listener is set through setCallbackHolder. release drops the views and
 * the activity reference, so setActivity and setContainer must be called again before the slot is
 * reused. Two lookups turn an ad type, or a network name plus an ad type, into codes and keys.
 */
package app.ads.core.mediation.controller;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.api.callback.AdCallback;
import app.ads.text.ad.callback.AdCallbackHolder;
import app.ads.text.base.StringTable;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Locale;

public abstract class AdSlotController {
    public Activity activity;
    public String unitId;
    /**
     * Written only through setReady and read through isReady; nothing in this class sets it after
     * a load.
     */
    public boolean ready;
    public boolean destroyed;
    public int slotType;
    public ViewGroup container;
    public String scene;
    /**
     * Starts true; setAutoLoad writes it and isEnabled reads it.
     */
    public boolean enabled = true;
    /**
     * Created with the object, so setCallbackHolder and onReward find a holder unless this public
     * field is set to null, in which case both methods do nothing.
     */
    public AdCallbackHolder callbackHolder = new AdCallbackHolder();

    /**
     * Subclasses decide on their own rules; this class does not consult ready or destroyed for the
     * answer.
     */
    public abstract boolean isAvailable();
    public abstract void load();

    /**
     * Removes the container's child views before dropping the reference, so the ad views leave the
     * screen. The flags, unit id and callback holder are kept.
     */
    public void release() {
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        activity = null;
    }

    /**
     * The index is not stored anywhere; the method only returns this so it can sit in a setter
     * chain.
     */
    public final AdSlotController setIndex(int index) {
        return this;
    }

    /**
     * The reward item's contents are not read; only the fact that a reward happened is passed on.
     * With a null holder the reward is dropped without notice.
     */
    public final void onReward(RewardItem rewardItem) {
        if (callbackHolder != null) {
            callbackHolder.dispatchReward();
        }
    }

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    public final int getSlotType() {
        return this.slotType;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    /**
     * Like the other setters, it returns this, for example
     * setActivity(a).setUnitId(id).setSlotType(1).
     */
    public final AdSlotController setSlotType(int slotType) {
        this.slotType = slotType;
        return this;
    }

    public final AdSlotController setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public final AdSlotController setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
        return this;
    }

    public final boolean isReady() {
        return this.ready;
    }

    /**
     * Returns void, unlike the other setters, so it has to end a chain.
     */
    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final AdSlotController setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    public final AdSlotController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Writes the enabled field, which isEnabled reads back.
     */
    public final AdSlotController setAutoLoad(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Keeps the existing holder and only replaces its listener, so getCallbackHolder returns the
     * same object before and after.
     */
    public final AdSlotController setCallbackHolder(AdCallback callback) {
        if (callbackHolder != null) {
            callbackHolder.setListener(callback);
        }
        return this;
    }

    public final AdCallbackHolder getCallbackHolder() {
        return callbackHolder;
    }

    public final AdSlotController setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public final String getScene() {
        return this.scene;
    }

    // Maps an ad type to its numeric code; null for unknown types.
    public final Integer toNetworkAdType(int adType) {
        // Several inputs share an output: 2 and 6 both give 1, and 7 gives 0. An unlisted type
        // such as 3 gives null, so callers must test for null rather than zero.
        switch (adType) {
            case 1:return 4;
            case 2:return 1;
            case 4:return 5;
            case 6:return 1;
            case 7:return 0;
            case 8:return 6;
        }
        return null;
    }

    public final String resolveNetworkKey(String networkName, int adType) {
        // Locale.ROOT keeps the lowercasing the same on every device locale, which makes the match
        // against the table case-insensitive.
        networkName = networkName != null ? networkName.toLowerCase(Locale.ROOT) : null;
        if (networkName == null) {
            return null;
        }
        // Keys are picked by hash first, then compared by value.
        switch (adType) {
            // Each of the handled ad types (1, 2, 4, 6, 7 and 8) has its own inner switch over the
            // same six hash values. A name whose hash collides with one of them but whose text
            // differs fails the equals check and gets null.
            case 1:
                switch (networkName.hashCode()) {
                    case -995541405:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 3432:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 87957:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 102199:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 119733:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 93498907:return networkName.equals(StringTable.decode("")) ? StringTable.decode("ISBE") : null;
                }
                // A name whose hash is not listed for this ad type falls through to null, without
                // trying the other ad types' tables.
                return null;
            case 2:
                switch (networkName.hashCode()) {
                    case -995541405:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 3432:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 87957:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 102199:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 119733:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 93498907:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                }
                return null;
            case 4:
                switch (networkName.hashCode()) {
                    case -995541405:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 3432:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 87957:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 102199:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 119733:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 93498907:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                }
                return null;
            case 6:
                switch (networkName.hashCode()) {
                    case -995541405:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 3432:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 87957:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 102199:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 119733:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 93498907:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                }
                return null;
            case 7:
                switch (networkName.hashCode()) {
                    case -995541405:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 3432:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 87957:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 102199:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 119733:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 93498907:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                }
                return null;
            case 8:
                switch (networkName.hashCode()) {
                    case -995541405:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 3432:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 87957:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 102199:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 119733:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                    case 93498907:return networkName.equals(StringTable.decode("")) ? StringTable.decode("") : null;
                }
                return null;
        }
        // Ad types without a case, for example 3 or 5, reach this line and give null, as
        // toNetworkAdType does for them.
        return null;
    }
}
