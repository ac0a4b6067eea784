/*
 * Robolectric tests of the step home and its neighbours. Step-counter readings are sent through
 * the shadow SensorManager to the step counter channel. The home fragment is reached the way a
 * deep link reaches it, through the ARouter route to SportsActivity. From there the tests check
 * its texts and progress, a check-in dialog, a goal set on the goal page and the kcal chart. Each
 * test that counts steps adds the counter sensor and inits a channel before its first reading.
 */
package app.home.steps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import app.ads.bridge.Channels;
import app.dialog.countdown.CountdownDialog;
import app.main.KcalActivity;
import app.main.SportsActivity;
import app.main.TargetManagerActivity;
import ui.ValueSlider;
import app.tabs.ui.ViewIds;
import progress.CircleProgressView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepHomeTest {
    /**
     * The application's SensorManager, whose shadow both registers the counter sensor and delivers
     * its events.
     */
    private final SensorManager sensors =
        (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    /**
     * A step-counter sensor that no listener can see until a test adds it with addSensor.
     */
    private final Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    /**
     * The value is the cumulative count since boot, as a step counter reports it. After sending,
     * the looper is idled 3 s so the work posted by the channel and views runs before the next
     * step.
     */
    private void feed(float stepsSinceBoot) {
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {stepsSinceBoot}).build());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    // the step home's route, opened as a deep link opens it: SportsActivity, whose page holds the step home
    private StepsFragment openStepHome() {
        // Under Robolectric the navigation only records the started intent; the activity is built
        // from that intent on the next lines, so the route's extras reach it.
        ARouter.getInstance().build("/DC0QCCQwc/SportsActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(SportsActivity.class, started).setup().get();
        // This takes the first fragment of the page's fragment manager as the step home, so the
        // cast fails if another fragment is added first.
        return (StepsFragment) page.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void stepHomeShowsTheFedStepsAgainstTheGoal() {
        shadowOf(sensors).addSensor(counter);
        Channels.getStepCounterChannel().init(RuntimeEnvironment.getApplication());
        StepsFragment home = openStepHome();
        // Idling here lets the fragment finish its setup before the readings arrive.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        feed(12000);  // the day's first reading is its base
        feed(13000);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // Trace: the first reading, 12000, is the base, and the next one gives 13000 - 12000 =
        // 1000.
        assertEquals(1000, Channels.getStepCounterChannel().getTodaySteps());
        assertEquals("1000", ((TextView) home.findView(ViewIds.tv_walk_num)).getText().toString());
        // 1000 of the default goal of 5000
        assertEquals(20, ((CircleProgressView) home.findView(ViewIds.viewTabHost)).getProgress());
        // 0.6 m a step: 600 m, 600 s at 1 m/s: 0 h 10 min 0 s (zero parts are a hidden text)
        assertEquals(":10:", ((TextView) home.findView(ViewIds.viewAvatar)).getText().toString());
        // a lower count (a new day) replaces the shown one
        home.animateStepsTo(0);
        // The text is read with no looper idling, so it must already read "0" when animateStepsTo
        // returns.
        assertEquals("0", ((TextView) home.findView(ViewIds.tv_walk_num)).getText().toString());
    }

    @Test
    public void aSportCheckInIsRecorded() {
        StepsFragment home = openStepHome();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // The tap on the sport entry must open a CountdownDialog, and a tap on its root view
        // records the check-in.
        home.findView(ViewIds.home_white_sport).performClick();
        Dialog checkIn = ShadowDialog.getLatestDialog();
        assertTrue(checkIn instanceof CountdownDialog && checkIn.isShowing());
        checkIn.findViewById(ViewIds.viewRoot).performClick();

        // After the single tap the tip reads 1, and the dialog has closed itself.
        assertEquals("1", ((TextView) checkIn.findViewById(ViewIds.viewTip)).getText().toString());
        assertFalse(checkIn.isShowing());
    }

    @Test
    public void aGoalSetOnTheGoalPageReachesTheStepHome() {
        StepsFragment home = openStepHome();
        ActivityController<TargetManagerActivity> goals = Robolectric.buildActivity(TargetManagerActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // the user drags the step slider (3000..30000 in steps of 100) to 8000, then closes the page
        ValueSlider slider = goals.get().findViewById(ViewIds.viewTabLayoutBottom);
        // Trace: progress 50 on a slider from 3000 in steps of 100 gives 3000 + 50 × 100 = 8000.
        slider.setProgress(50);
        // The test calls the listener itself with fromUser true, as a drag would, because
        // setProgress alone is not a user change.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 50, true);
        goals.get().findViewById(ViewIds.viewTabStrip).performClick();
        // The goal page is taken through pause, stop and destroy, and the looper is idled so the
        // saved goal reaches the still-open step home.
        goals.pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        assertEquals("8000", ((TextView) home.findView(ViewIds.tv_walk_num_fix)).getText().toString());
    }

    @Test
    public void theKcalChartShowsTheWeekFromItsViewModel() {
        shadowOf(sensors).addSensor(counter);
        Channels.getStepCounterChannel().init(RuntimeEnvironment.getApplication());
        // A first reading of 0 makes the base 0, so the next reading counts as 1000 steps today.
        feed(0);
        feed(1000);
        KcalActivity chart = Robolectric.buildActivity(KcalActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        BarData data = ((BarChart) chart.getView(ViewIds.viewContainer)).getData();
        // The chart holds seven days, and index 6, the last entry, is today.
        assertEquals(7, data.getDataSetByIndex(0).getEntryCount());
        // today: 1000 steps, 0.6 m each, 1.036 kcal a metre-minute: 37.3 kcal
        assertEquals(37.296f, data.getDataSetByIndex(0).getEntryForIndex(6).getY(), 0.001f);
        // days that reached 1500 kcal
        assertEquals("0", ((TextView) chart.getView(ViewIds.viewPanel)).getText().toString());
    }

    @Test
    public void aRebootKeepsTheDaysStepsAndCountsOn() {
        shadowOf(sensors).addSensor(counter);
        // This test uses its own StepCounterChannelImpl rather than the one Channels hands out.
        StepCounterChannelImpl stepCounter = new StepCounterChannelImpl();
        stepCounter.init(RuntimeEnvironment.getApplication());
        feed(12000);
        feed(12500);
        feed(100);  // the counter restarts from 0 after a reboot
        feed(300);
        // Trace: 12000 is the base and 12500 adds 500. The reading of 100, lower than the last, is
        // taken as a count restarted from 0 and adds 100, for 600. The reading of 300 then adds
        // 200, for 800.
        assertEquals(800, stepCounter.getTodaySteps());
    }
}
