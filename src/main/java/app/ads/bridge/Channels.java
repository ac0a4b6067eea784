package app.ads.bridge;

import D0DU.CCQC_2;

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
    public static final D0DU.DUUQCCC_2 wpChannel$delegate = CCQC_2.DOUOO0U(WpChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 wpCalendarChannel$delegate = CCQC_2.DOUOO0U(WpCalendarChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 stepCounterChannel$delegate = CCQC_2.DOUOO0U(StepCounterChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 mineChannel$delegate = CCQC_2.DOUOO0U(MineChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 splashChannel$delegate = CCQC_2.DOUOO0U(SplashChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 coinChannel$delegate = CCQC_2.DOUOO0U(CoinChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 homeChannel$delegate = CCQC_2.DOUOO0U(HomeChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 makeMoneyChannel$delegate = CCQC_2.DOUOO0U(MakeMoneyChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 adsChannel$delegate = CCQC_2.DOUOO0U(AdsChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 phraseChannel$delegate = CCQC_2.DOUOO0U(PhraseChannelProvider.INSTANCE);
    public static final D0DU.DUUQCCC_2 externalChannel$delegate = CCQC_2.DOUOO0U(ExternalChannelProvider.INSTANCE);

    public static final ISplashChannel getSplashChannel() {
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

    public static final IAdsChannel getAdsChannel() {
        return (IAdsChannel) adsChannel$delegate.getValue();
    }

    public static final IPhraseChannel getPhraseChannel() {
        return (IPhraseChannel) phraseChannel$delegate.getValue();
    }

    public static final IStepCounterChannel getStepCounterChannel() {
        return (IStepCounterChannel) stepCounterChannel$delegate.getValue();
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
