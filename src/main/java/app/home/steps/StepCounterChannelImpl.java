package app.home.steps;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.stepapp.data.steps.event.StepsRefreshedEvent;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.ads.text.base.StringTable;

/**
 * The step counter behind the step-counter channel: the device's step sensor (TYPE_STEP_COUNTER, steps since
 * boot) counted per day from the first reading of the day; each day's count is kept, and a change posts
 * StepsRefreshedEvent.
 */
@Route(path = "/steps/StepCounterChannel")
public final class StepCounterChannelImpl implements IStepCounterChannel, SensorEventListener {
    private static final String PREFS = "step_counter";
    private static final int DAYS_KEPT = 7;
    private SharedPreferences prefs;

    @Override
    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensors != null ? sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
        if (counter != null) {
            sensors.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long total = (long) event.values[0];
        long day = LocalDate.now().toEpochDay();
        // the first reading of a day is its base; after a reboot the counter starts again from 0
        long last = prefs.getLong("last_" + day, -1);
        int before = prefs.getInt("steps_" + day, 0);
        int steps = before + (int) (last < 0 ? 0 : total >= last ? total - last : total);
        prefs.edit().putLong("last_" + day, total).putInt("steps_" + day, steps).remove("last_" + (day - DAYS_KEPT))
            .remove("steps_" + (day - DAYS_KEPT)).apply();
        if (steps != before) {
            EventBus.getDefault().post(new StepsRefreshedEvent(steps));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public int getTodaySteps() {
        return prefs.getInt("steps_" + LocalDate.now().toEpochDay(), 0);
    }

    /** The last seven days' counts, oldest first, by date in the format the chart view models look days up in. */
    @Override
    public Map<String, Integer> getStepRecords() {
        SimpleDateFormat format = new SimpleDateFormat(StringTable.decode(""), Locale.getDefault());
        Map<String, Integer> records = new LinkedHashMap<>();
        long today = LocalDate.now().toEpochDay();
        for (int i = DAYS_KEPT - 1; i >= 0; i--) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DATE, -i);
            records.put(format.format(date.getTime()), prefs.getInt("steps_" + (today - i), 0));
        }
        return records;
    }
}
