package app.main;

import android.app.Activity;
import android.os.Bundle;

import app.main.feature.lifecycle.prompt.dialog.CountdownDialog;

import kotlin.Unit;

/**
 * One of the external channel's popup activities (ChannelManager lists it beside CenterPopupActivity and
 * TopPopupActivity): a see-through screen that holds the reward-video countdown prompt and closes with it.
 */
public final class CountdownDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountdownDialog dialog = new CountdownDialog(this, () -> {
            finish();
            return Unit.INSTANCE;
        }, (amount, message) -> {
            finish();
            return Unit.INSTANCE;
        });
        dialog.show();
    }
}
