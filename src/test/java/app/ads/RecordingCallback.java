/*
 * Turns each AdCallback notification into a string appended to a public list, so a test can assert
 * which events fired and in what order. The reward call also keeps its two arguments for later
 * checks.
 */
package app.ads;

import app.ads.api.callback.AdCallback;

import java.util.ArrayList;
import java.util.List;

/** An ad listener that writes down the events it hears, in order. */
public class RecordingCallback extends AdCallback {
    /**
     * Starts empty and is never cleared, so one instance records one scenario; an empty list means
     * no callback fired at all.
     */
    public final List<String> events = new ArrayList<>();
    public String rewardEcpm;
    public String rewardUnit;

    @Override
    public void onStop() {
        events.add("loaded");
    }

    @Override
    public void onClose() {
        events.add("closed-without-result");
    }

    @Override
    public void onReset() {
        events.add("shown");
    }

    @Override
    public void onError() {
        events.add("error");
    }

    @Override
    public void onReward(String ecpm, String unit) {
        // The event is logged before the fields are set; a second reward overwrites both fields,
        // while the list keeps both entries.
        events.add("finished");
        rewardEcpm = ecpm;
        rewardUnit = unit;
    }
}
