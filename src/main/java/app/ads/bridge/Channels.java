/*
 * Holds one lazily resolved instance per feature channel interface and exposes typed getters for
 * them. Each Lazy field wraps one provider singleton from this package. The first getter call runs
 * that provider, which looks the implementation up through ARouter, and later calls return the
 * stored object. Because the fields are untyped, each getter casts the Lazy value back to its
 * interface. getStepSettings is the one getter that returns a singleton directly.
 */
package app.ads.bridge;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.weldeza.bridge.ads.IAdsChannel;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.external.IExternalChannel;
import com.weldeza.bridge.home.IHomeChannel;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.phrase.IPhraseChannel;
import com.weldeza.bridge.splash.ISplashChannel;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;
import com.weldeza.bridge.wp.IWPChannel;
import com.weldeza.bridge.wpcalendar.IWpCalendarChannel;

public final class Channels {

    // Each channel is looked up lazily on first access.
    public static final Lazy wpChannel$delegate = LazyKt.lazy(WpChannelProvider.INSTANCE);
    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first calls from several threads
     * run the provider once and all receive the same instance.
     */
    public static final Lazy wpCalendarChannel$delegate = LazyKt.lazy(WpCalendarChannelProvider.INSTANCE);
    public static final Lazy stepCounterChannel$delegate = LazyKt.lazy(StepCounterChannelProvider.INSTANCE);
    public static final Lazy mineChannel$delegate = LazyKt.lazy(MineChannelProvider.INSTANCE);
    public static final Lazy splashChannel$delegate = LazyKt.lazy(SplashChannelProvider.INSTANCE);
    public static final Lazy coinChannel$delegate = LazyKt.lazy(CoinChannelProvider.INSTANCE);
    public static final Lazy homeChannel$delegate = LazyKt.lazy(HomeChannelProvider.INSTANCE);
    public static final Lazy makeMoneyChannel$delegate = LazyKt.lazy(MakeMoneyChannelProvider.INSTANCE);
    public static final Lazy adsChannel$delegate = LazyKt.lazy(AdsChannelProvider.INSTANCE);
    public static final Lazy phraseChannel$delegate = LazyKt.lazy(PhraseChannelProvider.INSTANCE);
    public static final Lazy externalChannel$delegate = LazyKt.lazy(ExternalChannelProvider.INSTANCE);

    public static final ISplashChannel getSplashChannel() {
        // If the provider throws because nothing is registered, the exception reaches this caller
        // and the Lazy stays uninitialized, so a later call retries the lookup.
        return (ISplashChannel) splashChannel$delegate.getValue();
    }

    public static final IWPChannel getWpChannel() {
        return (IWPChannel) wpChannel$delegate.getValue();
    }

    public static final IExternalChannel getExternalChannel() {
        return (IExternalChannel) externalChannel$delegate.getValue();
    }

    public static final IMineChannel getMineChannel() {
        return (IMineChannel) mineChannel$delegate.getValue();
    }

    public static final IWpCalendarChannel getWpCalendarChannel() {
        return (IWpCalendarChannel) wpCalendarChannel$delegate.getValue();
    }

    /**
     * This cast cannot fail for a value from AdsChannelProvider, since invoke there already casts
     * to IAdsChannel before returning.
     */
    public static final IAdsChannel getAdsChannel() {
        return (IAdsChannel) adsChannel$delegate.getValue();
    }

    public static final IPhraseChannel getPhraseChannel() {
        return (IPhraseChannel) phraseChannel$delegate.getValue();
    }

    public static final IStepCounterChannel getStepCounterChannel() {
        return (IStepCounterChannel) stepCounterChannel$delegate.getValue();
    }

    // the goals set on the goal page
    public static final StepSettings getStepSettings() {
        // No ARouter lookup or lazy delegate is involved here.
        return StepSettings.INSTANCE;
    }

    public static final IHomeChannel getHomeChannel() {
        return (IHomeChannel) homeChannel$delegate.getValue();
    }

    public static final IMakeMoneyChannel getMakeMoneyChannel() {
        return (IMakeMoneyChannel) makeMoneyChannel$delegate.getValue();
    }

    public static final ICoinChannel getCoinChannel() {
        return (ICoinChannel) coinChannel$delegate.getValue();
    }
}
