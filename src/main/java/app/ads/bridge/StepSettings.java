package app.ads.bridge;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;
import app.usage.DurationCalculator;

/**
 * The goals set on the goal page (ui.config.ConfigFragment, whose first slider, 3000..30000 steps, is the daily
 * step goal): read from the store it saves them in.
 */
public final class StepSettings {
    public static final StepSettings INSTANCE = new StepSettings();

    /** The daily step goal; 5000 until one is set (the slider's default). */
    public int getStepGoal() {
        return MmkvStore.companion.getInt(StringTable.decode(""), 5000);
    }

    /** The metres walked at the step goal (0.6 m a step, as DurationCalculator counts). */
    public int getDistanceGoal() {
        return (int) (DurationCalculator.INSTANCE.toSeconds(getStepGoal()) * 1000);
    }
}
