/*
 * Keeps three counter-and-timestamp pairs (check, dismiss, shown), plus a saved hour and day of
 * year, in MmkvStore under keys decoded once at class load. Each increment reads the stored count,
 * writes count + 1, stamps the current time, and saves the day of year. The has-enough and expired
 * queries read these values back. The shared INSTANCE is used by the dialogs; all state lives in
 * the store, not in fields.
 */
package app.usage;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

import java.util.Calendar;

public final class UsageTracker {
    public static final UsageTracker INSTANCE = new UsageTracker();
    /**
     * These keys are assigned in the static block, so each one is the same for every call after
     * the class loads.
     */
    public static final String lastShownTimeKey;
    public static final String shownCountKey;
    public static final String lastDismissTimeKey;
    public static final String dismissCountKey;
    public static final String lastCheckTimeKey;
    public static final String checkCountKey;
    public static final String dayOfYearKey;
    public static final String hourOfDayKey;

    public final int getCheckCount() {
        return MmkvStore.companion.getInt(checkCountKey, 0);
    }

    /**
     * Read-then-write with no locking. Two concurrent calls can both read the same value and store
     * the same count.
     */
    public final int incrementCheckCount() {
        int count = this.getCheckCount() + 1;
        MmkvStore.companion.putInt(checkCountKey, count);
        this.saveCheckTime();
        this.saveDayOfYear();
        return count;
    }

    public final void saveDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR, in the default time zone.
        int todayOfYear = calendar.get(6);
        MmkvStore.companion.putInt(dayOfYearKey, todayOfYear);
    }

    public final long getLastCheckTime() {
        return MmkvStore.companion.getLong(lastCheckTimeKey, 0L);
    }

    /**
     * Passes from the third check onward: counts of 0 to 2 give false, and 3 or more give true.
     */
    public final boolean hasEnoughChecks() {
        int count = this.getCheckCount();
        return count >= 3;
    }

    /**
     * An unset time defaults to 0, so a check that has never been stored counts as expired. The
     * test is strictly greater than one hour, so exactly 3,600,000 ms is not yet expired.
     */
    public final boolean isCheckExpired() {
        long lastCheckTime = this.getLastCheckTime();
        return System.currentTimeMillis() - lastCheckTime > 3600000L;
    }

    public final void saveCheckTime() {
        MmkvStore.companion.putLong(lastCheckTimeKey, System.currentTimeMillis());
    }

    public final int getDismissCount() {
        return MmkvStore.companion.getInt(dismissCountKey, 0);
    }

    public final int incrementDismissCount() {
        int newCount = this.getDismissCount() + 1;
        MmkvStore.companion.putInt(dismissCountKey, newCount);
        this.saveDismissTime();
        this.saveDayOfYear();
        return newCount;
    }

    public final long getLastDismissTime() {
        return MmkvStore.companion.getLong(lastDismissTimeKey, 0L);
    }

    public final boolean hasEnoughDismisses() {
        int count = this.getDismissCount();
        return count >= 3;
    }

    public final boolean isDismissExpired() {
        long lastDismissTime = this.getLastDismissTime();
        return System.currentTimeMillis() - lastDismissTime > 3600000l;
    }

    public final void saveDismissTime() {
        MmkvStore.companion.putLong(lastDismissTimeKey, System.currentTimeMillis());
    }

    public final int getShownCount() {
        int count = MmkvStore.companion.getInt(shownCountKey, 0);
        return count;
    }

    public final int incrementShownCount() {
        int newCount = this.getShownCount() + 1;
        MmkvStore.companion.putInt(shownCountKey, newCount);
        this.saveShownTime();
        this.saveDayOfYear();
        return newCount;
    }

    /**
     * The shown limit is 8, unlike the limit of 3 used for checks and dismisses.
     */
    public final boolean hasShownEnough() {
        return this.getShownCount() >= 8;
    }

    public final long getLastShownTime() {
        return MmkvStore.companion.getLong(lastShownTimeKey, 0L);
    }

    public final boolean isShowExpired() {
        long lastShownTime = this.getLastShownTime();
        return System.currentTimeMillis() - lastShownTime > 3600000L;
    }

    public final void saveShownTime() {
        MmkvStore.companion.putLong(lastShownTimeKey, System.currentTimeMillis());
    }

    public final int getHourOfDay() {
        // Returns 0 until saveHourOfDay has run once. Hour 0 lies outside both windows used by
        // isPeakHour.
        return MmkvStore.companion.getInt(hourOfDayKey, 0);
    }

    public final void saveHourOfDay() {
        Calendar calendar = Calendar.getInstance();
        int todayHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        MmkvStore.companion.putInt(hourOfDayKey, todayHourOfDay);
        this.saveDayOfYear();
    }

    // True when both the current and the saved hour fall into the same time window
    public final boolean isPeakHour() {
        Calendar calendar = Calendar.getInstance();
        int todayHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int savedHour = this.getHourOfDay();

        // The windows are hours 6–8 and 20–22, with 9 and 23 excluded. Example: a saved hour of 21
        // and a current hour of 22 give true, while a saved hour of 7 and a current hour of 21
        // give false. The saved day is not compared, so a saved hour from an earlier day still
        // matches.
        boolean morningStandard = (todayHourOfDay >= 6 && todayHourOfDay < 9) && (savedHour >= 6 && savedHour < 9);
        boolean afternoonStandard = (todayHourOfDay >= 20 && todayHourOfDay < 23) && (savedHour >= 20 && savedHour < 23);

        boolean result = morningStandard || afternoonStandard;

        return result;
    }


    static {
        // Runs once when the class is initialised, after INSTANCE is created, and fills the store
        // keys used by every accessor.
        lastShownTimeKey = StringTable.decode("");
        shownCountKey = StringTable.decode("");
        lastDismissTimeKey = StringTable.decode("");
        dismissCountKey = StringTable.decode("");
        lastCheckTimeKey = StringTable.decode("");
        checkCountKey = StringTable.decode("");
        dayOfYearKey = StringTable.decode("");
        hourOfDayKey = StringTable.decode("");
    }
}
