package app.core.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.privacy.check.Gate;
import com.base.stats.core.Tracker;
import com.pandroid.rllccts.R;

import java.util.Observable;
import java.util.Observer;

import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;
import app.base.host.callback.AppHolder;
import app.core.common.storage.MmkvStore;
import app.core.dialog.AgreementDialog;
import app.core.dialog.PrivacyDialog;
import app.core.main.ui.activity.BaseActivity;
import kotlin.Unit;

/**
 * The splash screen. On a start before the user agreed to the privacy policy it shows the consent dialog
 * (PrivacyDialog; declining it once more shows the short AgreementDialog, declining that closes the app);
 * the consent is kept under the key App reads at its next start. Then, when the subclass shows a splash ad,
 * it waits for the splash session to end, and goes on to the home activity of the home channel.
 */
public abstract class BaseSplashActivity extends BaseActivity implements Observer {
    private boolean leaving;

    /** Whether this start counts as a cold start even when the app's task already runs. */
    public abstract boolean isColdStart();

    /** Whether a splash ad is shown before the home page. */
    public abstract boolean shouldShowAd();

    public abstract View findCachedView(int id);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // launched again over the app's running task (the launcher icon tapped once more): nothing to start
        if (!isTaskRoot() && !isColdStart()) {
            finish();
            return;
        }
        setContentView(R.layout.ui_splash);
        if (isPrivacyAgreed()) {
            proceed();
        } else {
            askPrivacy();
        }
    }

    private static boolean isPrivacyAgreed() {
        return MmkvStore.companion.getBoolean(StringTable.resolve(""), false);
    }

    private void askPrivacy() {
        new PrivacyDialog(this, agreed -> {
            if (agreed) {
                onPrivacyAgreed();
            } else {
                new AgreementDialog(this, agreedAgain -> {
                    if (agreedAgain) {
                        onPrivacyAgreed();
                    } else {
                        finish();
                    }
                    return Unit.INSTANCE;
                }).show();
            }
            return Unit.INSTANCE;
        }).show();
    }

    /** Keeps the consent and starts what App starts only after it. */
    private void onPrivacyAgreed() {
        MmkvStore.companion.putBoolean(StringTable.resolve(""), true);
        Gate.instance.init(getApplication());
        Tracker.INSTANCE.init(getApplication());
        AppHolder.INSTANCE.init(getApplication());
        proceed();
    }

    private void proceed() {
        Channels.getAdsChannel().register(Channels.getHomeChannel().getMainActivityClass());
        if (shouldShowAd()) {
            // the splash ad reports the end of its session through the splash channel
            Channels.getSplashChannel().addObserver(this);
        } else {
            goHome();
        }
    }

    @Override
    public void update(Observable session, Object state) {
        runOnUiThread(this::goHome);
    }

    public final void goHome() {
        Channels.getSplashChannel().deleteObserver(this);
        if (leaving || isFinishing()) {
            return;
        }
        leaving = true;
        startActivity(new Intent(this, Channels.getHomeChannel().getMainActivityClass()));
        finish();
    }
}
