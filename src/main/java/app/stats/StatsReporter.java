/*
 * Collects app statistics as a process-wide singleton that owns a scheduler, several upload queues
 * and a sink, and turns named events into compressed records. Callers must call start with a
 * config JSON first: it parses the config and posts a one-time runnable that registers broadcast
 * receivers, records install and version flags, reports session data and then arms every queue
 * with a short delay. After that, ActionReceiver re-arms the same queues on each resume or
 * connectivity broadcast. Events pass through buildEvent, which adds device and app values to a
 * Bundle, serializes it as JSON, deflates it and stores it Base64-encoded before it is queued.
 */
package app.stats;

import app.broadcast.Broadcaster;
import app.constants.ActionNames;
import report.uploader.AltBatchUploader;
import report.uploader.DelayedTaskQueue;
import app.report.DelayedTasks;
import app.report.ReportScheduler;
import report.uploader.PrimaryReportQueue;
import report.uploader.SecondaryReportQueue;
import report.uploader.StandardBatchUploader;

import sdk.adapter.registry.AdapterRegistry;
import sdk.report.base.util.FlagStore;
import sdk.report.base.util.LibraryInfo;
import sdk.report.base.util.LocalLogStore;
import sdk.report.base.util.PackageInfos;
import sdk.report.base.util.PermissionChecks;
import sdk.report.base.util.PrefsStore;
import sdk.report.base.util.SessionUtils;
import sdk.report.base.util.ValueTypes;
import sdk.analytics.internal.provider.BundleProvider;
import sdk.analytics.internal.reporting.ConfigJson;
import sdk.stats.core.events.EventReporter;
import sdk.analytics.internal.reporting.ReporterFlags;
import sdk.common.base.AppContextHolder;
import sdk.common.core.config2.ComponentRegistry;
import sdk.common.core.config2.ComponentRegistry.Collector;
import sdk.common.core.config2.ComponentRegistry.IdProvider;
import sdk.core.base.util.DeflateUtils;
import sdk.core.base.util.SimOperator;
import sdk.core.service.stats.StatsSdk;

import app.ads.text.base.StringTable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import data.stats.model.StatsEvent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {
    /**
     * Parsed configuration, null until start succeeds; it is handed to each broadcast the receiver
     * sends.
     */
    public ConfigJson config;
    /**
     * Plain list appended by addProvider and walked in order by collectData; duplicates are kept
     * and called once per entry.
     */
    public List<BundleProvider> bundleProviders = new ArrayList<BundleProvider>();
    /**
     * Latest count per event key; a put for an existing key replaces its value instead of adding
     * to it.
     */
    public SparseIntArray counts = new SparseIntArray();
    /**
     * Filled by collectStrings during start; synchronized because it is written on the scheduler's
     * thread.
     */
    public Set<String> eventNames = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Volatile so that a start call on another thread sees the flag that the posted runnable sets.
     */
    public volatile boolean started;
    /**
     * Set to elapsedRealtime when the screen is on at start, otherwise left at 0.
     */
    public AtomicLong lastRealtime = new AtomicLong(0);

    /**
     * These components are built with the instance, so they are never null after construction;
     * start and ActionReceiver arm each of them.
     */
    public ReportScheduler scheduler = ReportScheduler.create();
    public PrimaryReportQueue eventSender = PrimaryReportQueue.create();
    public AltBatchUploader sessionStore = AltBatchUploader.createUploader();
    public StandardBatchUploader appInfo = StandardBatchUploader.createUploader();
    public SecondaryReportQueue deviceInfo = SecondaryReportQueue.create();
    public DelayedTasks delayedTasks = DelayedTasks.create();
    public DelayedTaskQueue prefs = DelayedTaskQueue.create();
    public BundleSink sink = new BundleSink();


    /**
     * The holder idiom creates INSTANCE when the holder class is first initialized, which happens
     * on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final StatsReporter INSTANCE = new StatsReporter();
        public static StatsReporter get() {
            return INSTANCE;
        }
    }

    public StatsReporter() {
    }

    public static StatsReporter getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Static accessors like this one take the instance explicitly; the anonymous runnable and the
     * inner receiver reach state through them.
     */
    static boolean wasStarted(StatsReporter self) {
        return self.started;
    }

    /**
     * Below API 20 this asks PowerManager directly; from API 20 the screen counts as on if any
     * display is in a state other than STATE_OFF, so one display off and one on gives true. Any
     * exception, including a null service, gives false.
     */
    public final boolean isScreenOn(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 20) {
                return ((PowerManager) context.getSystemService(StringTable.decode(""))).isScreenOn();
            }
            DisplayManager dm = (DisplayManager) context.getSystemService(StringTable.decode(""));
            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public DelayedTaskQueue getPrefs() {
        return prefs;
    }

    public DelayedTasks getDelayedTasks() {
        return delayedTasks;
    }

    static ConfigJson getConfig(StatsReporter self) {
        return self.config;
    }

    static DelayedTaskQueue getPrefs(StatsReporter self) {
        return self.prefs;
    }

    static DelayedTasks getDelayedTasks(StatsReporter self) {
        return self.delayedTasks;
    }

    static ReportScheduler getScheduler(StatsReporter self) {
        return self.scheduler;
    }

    /**
     * Returns the value it stored so it can be used inside an expression.
     */
    static boolean setStarted(StatsReporter self, boolean value) {
        self.started = value;
        return value;
    }

    public ConfigJson getConfig() {
        return config;
    }

    static AltBatchUploader getSessionStore(StatsReporter self) {
        return self.sessionStore;
    }

    public AltBatchUploader getSessionStore() {
        return this.getSessionStore(this);
    }

    static StandardBatchUploader getAppInfo(StatsReporter self) {
        return self.appInfo;
    }

    public StandardBatchUploader getAppInfo() {
        return appInfo;
    }

    static PrimaryReportQueue getEventSender(StatsReporter self) {
        return self.eventSender;
    }

    public PrimaryReportQueue getEventSenderInstance() {
        return this.getEventSender(this);
    }

    static SecondaryReportQueue getDeviceInfo(StatsReporter self) {
        return self.deviceInfo;
    }

    public SecondaryReportQueue getDeviceInfo() {
        return this.getDeviceInfo(this);
    }

    static BundleSink getSink(StatsReporter self) {
        return self.sink;
    }

    /**
     * Providers are dropped when FlagStore is disabled or the provider is null; nothing removes
     * duplicates.
     */
    public void addProvider(BundleProvider provider) {
        if (!FlagStore.isEnabled()) {
            return;
        }
        if (provider == null) {
            return;
        }
        bundleProviders.add(provider);
    }

    public void startIdleCheck() {
        if (scheduler != null) {
            scheduler.scheduleIdleCheck();
        }
    }

    public void stop() {
        if (scheduler != null) {
            scheduler.cancelIdleCheck();
        }
    }

    /**
     * Replaces the stored count for the event and returns the total over all events: after (1,3)
     * and (2,4) it returns 7, and a later (1,5) returns 9. When FlagStore is disabled nothing is
     * stored and 0 is returned.
     */
    public int recordCount(int event, int count) {
        if (!FlagStore.isEnabled()) {
            return 0;
        }
        if (counts != null) {
            counts.put(event, count);
        }

        return sumCounts();
    }

    /**
     * Adds the latest value stored for each key.
     */
    public final int sumCounts() {
        int total = 0;
        if (counts != null) {
            for (int i = 0; i < counts.size(); i++) {
                total += counts.valueAt(i);
            }
        }
        return total;
    }

    /**
     * Each provider fills its own Bundle, sized 20 as a capacity hint. The Bundle joins the list
     * before provide runs, so entries written before a checked exception are still merged. A
     * RuntimeException is rethrown and aborts the whole collection.
     */
    public Bundle collectData() {
        List<Bundle> list = new ArrayList<Bundle>(bundleProviders.size());

        for (int i = 0; i < bundleProviders.size(); i++) {
            try {
                Bundle current = new Bundle(20);
                list.add(current);

                bundleProviders.get(i)
                        .provide(current);

            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                } else {
                    continue;
                }
            }
        }

        // Merged in provider order, so when two providers write the same key the later provider's
        // value wins.
        Bundle result = new Bundle();
        for (Bundle b : list) {
            result.putAll(b);
        }

        // b is a scratch bundle per collector; it is cleared after each one so its keys do not
        // reach the next mergeInto call. An exception from any collector ends the loop but keeps
        // what was already merged.
        Bundle b = new Bundle();
        Bundle clean = new Bundle();

        try {
            for (Collector c : ComponentRegistry.getCollectors()) {
                c.collect(b, AppContextHolder.getContext());
                ValueTypes.mergeInto(clean, b);
                result.putAll(clean);
                b.clear();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Payloads are discarded when FlagStore is disabled.
     */
    public void sendToSink(Bundle payload) {
        if (!FlagStore.isEnabled()) {
            return;
        }
        if (sink != null) {
            sink.process(payload);
        }
    }

    /**
     * Goes through the singleton rather than this; the two are the same object when the caller
     * holds the singleton.
     */
    public void sendInt(int key) {
        Bundle b = new Bundle();
        b.putInt(StringTable.decode(""), key);
        getInstance().sendToSink(b);
    }

    /**
     * Does nothing when FlagStore is disabled or start already finished. Each call made before the
     * posted runnable runs replaces config, and the runnable's own started check means only the
     * first posted runnable does any work.
     */
    public void start(String configJson) {
        if (!FlagStore.isEnabled()) {
            return;
        }

        if (started) {
            return;
        }

        try {
            // A bad config is rethrown unchecked, so nothing is posted and started stays false.
            this.config = new ConfigJson(configJson);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.scheduler.post(new Runnable() {
            // Runs on the scheduler before started is set. One receiver instance serves resume,
            // pause and connectivity actions. The resume and pause actions are registered as not
            // exported, and the connectivity action uses the plain overload.
            private void registerReceivers() {
                StatsSdk.setController(EventReporter.getInstance());
                Context context = AppContextHolder.getContext();
                ActionReceiver receiver = new ActionReceiver();
                registerAppReceiver(context, receiver, ActionNames.ACTION_RESUME);
                registerAppReceiver(context, receiver, ActionNames.ACTION_PAUSE);

                // A failure to register the connectivity receiver is ignored, so startup goes on
                // without network-change triggers.
                try {
                    context.registerReceiver(receiver, new IntentFilter(ActionNames.ACTION_CONNECTIVITY));
                } catch (Exception e) {
                }

                collectStrings(StringTable.class);
                collectStrings(ActionNames.class);
                // Recorded as installed when the package is not a fresh install.
                FlagStore.setInstalled(!PackageInfos.isFreshInstall(context));
                final int currentVersion = StatsReporter.this.config.getVersionCode();
                // The stored version only ever rises: stored 5 with current 7 becomes 7, and
                // stored 5 with current 4 stays 5.
                if (FlagStore.getStoredVersion() < currentVersion) {
                    FlagStore.setStoredVersion(currentVersion);
                }

                if (isScreenOn(context)) {
                    StatsReporter.this.lastRealtime.set(SystemClock.elapsedRealtime());
                }
                StatsReporter.this.initializeSession();
                if (AppContextHolder.isEnabled()) {
                    StatsReporter.this.scheduler.scheduleNextCheck();
                }
            }

            // Collects the values of public String constants whose field names carry the expected prefix.
            private void collectStrings(Class<?> cls) {
                Field[] fields = cls.getFields();
                for (Field field : fields) {
                    if (field.getType() != String.class) {
                        continue;
                    }
                    try {
                        String value = (String) field.get(null);
                        if (field.getName().startsWith(StringTable.decode(""))) {
                            StatsReporter.this.eventNames.add(value);
                        }
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void run() {
                // A second guard for runnables posted by repeated start calls before the first one
                // ran.
                if (wasStarted(StatsReporter.this)){
                    return;
                }
                this.registerReceivers();
                // Set only after the receivers are registered.
                setStarted(StatsReporter.this, true);
                // When AppContextHolder is enabled, stored local records are submitted and each
                // queue is armed after 500 ms. Otherwise nothing stored is submitted and each
                // queue waits 3500 ms. The prefs queue gets state 0 in both cases, while the
                // receiver uses 1 for resume and 3 for connectivity.
                if (AppContextHolder.isEnabled()) {
                    LocalLogStore.submitStoredEvents();
                    LocalLogStore.submitStoredItems();
                    LocalLogStore.submitStoredRecords();
                    LocalLogStore.submitStoredLogs();
                    StatsReporter.this.scheduler.scheduleDelayed(StringTable.decode(""), 500);
                    getEventSender(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                    getSessionStore(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                    getAppInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                    getDeviceInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                    getDelayedTasks(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                    getPrefs(StatsReporter.this).setState(0);
                } else {
                    StatsReporter.getScheduler(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 3500);
                    getEventSender(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 3500);
                    getSessionStore(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 3500);
                    getAppInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 3500);
                    getDeviceInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 3500);
                    getDelayedTasks(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 3500);
                    getPrefs(StatsReporter.this).setState(0);
                }
            }
        });
    }

    // targetSdk 34 (Android 14) refuses a receiver of the app's own broadcasts that does not say it is not exported
    static void registerAppReceiver(Context context, BroadcastReceiver receiver, String action) {
        // The RECEIVER_NOT_EXPORTED overload exists from API 33; older releases take only the
        // receiver and the filter.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(action));
        }
    }

    public void setUserId(String userId) {
        this.scheduler.setUserId(userId);
    }

    /**
     * The first block runs once per stored prefs flag. On that first run, the time value is reset
     * to 0 only for a fresh install with AppContextHolder enabled, and the flag is saved as true
     * either way.
     */
    public final void initializeSession() {
        if (!PrefsStore.loadBoolean(StringTable.decode(""), false)) {
            if (PackageInfos.isFreshInstall(AppContextHolder.getContext()) && AppContextHolder.isEnabled()) {
                FlagStore.setTimeValue(0);
            }
            PrefsStore.saveBoolean(StringTable.decode(""), true);
        }

        // The library version and adapter version are reported only when
        // PermissionChecks.canAccessLocation passes.
        if (PermissionChecks.canAccessLocation()) {
            Bundle params = new Bundle();
            params.putString(StringTable.decode(""), StringTable.decode(""));
            params.putString(StringTable.decode(""), LibraryInfo.getVersion());
            params.putInt(StringTable.decode(""), AdapterRegistry.getVersion());
            EventReporter.getInstance().report(67301493, params);
        }
    }

    public ReportScheduler getScheduler() {
        return this.scheduler;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Appends a suffix to the name when ReporterFlags is enabled for the context, and queues on
     * eventSender instead of the scheduler.
     */
    public void logEventWithPrefix(String name, int maxGroups, Bundle bundle, int networkedOnly, int nonNetworked, long timestamp, boolean S7boolean, boolean someBoolean, String someString, String sometring) {
        StatsEvent event = buildEvent(maxGroups, ReporterFlags.isEnabled(AppContextHolder.getContext()) ? ((name + StringTable.decode( "")) ): name, bundle, networkedOnly, nonNetworked, timestamp, S7boolean, someBoolean, someString, sometring);
        this.eventSender.enqueue(event, nonNetworked);
    }

    /**
     * Builds the same record as logEventWithPrefix but queues it on the scheduler under the given
     * name unchanged.
     */
    public void logEvent(String name, int maxGroups, Bundle bundle, int networkedOnly, int nonNetworked, long timestamp, boolean s7boolean, boolean someBoolean, String someString, String sometring) {
        StatsEvent event = buildEvent(maxGroups, name, bundle, networkedOnly, nonNetworked, timestamp, s7boolean, someBoolean, someString, sometring);
        this.scheduler.enqueue(event, nonNetworked);
    }

    /**
     * A non-null bundle is written to in place, so the caller sees the added keys. The caller's
     * two strings are put after the device and app values.
     */
    public final StatsEvent buildEvent(int maxGroups, String name, Bundle bundle, int networkedOnly, int nonNetworked, long timestamp, boolean s7boolean, boolean someBoolean, String someString, String sometring) {
        StatsEvent b = new StatsEvent();
        b.setEN(maxGroups);
        b.setMN(name);
        b.setET(timestamp);
        // A session id is created from the context each time an event is built.
        b.setNT(SessionUtils.createSessionId(AppContextHolder.getContext()));
        b.setVC(AppContextHolder.getVersionCode());
        b.setVN(AppContextHolder.getVersionName());
        b.setCI(AppContextHolder.getChannel());
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(StringTable.decode(""), FlagStore.isEnabled());
        bundle.putBoolean(StringTable.decode(""), SimOperator.hasSim(AppContextHolder.getContext()));
        IdProvider idProvider = ComponentRegistry.getIdProvider();
        if (idProvider != null) {
            String uniqueId = idProvider.getId();
            if (!TextUtils.isEmpty(uniqueId)) {
                bundle.putString(StringTable.decode(""), uniqueId);
            }
        }
        // The app label, app version and a fixed value are added only when ReporterFlags is
        // enabled.
        if (ReporterFlags.isEnabled(AppContextHolder.getContext())) {
            bundle.putString(StringTable.decode(""), PackageInfos.getAppLabel(AppContextHolder.getContext()));
            bundle.putString(StringTable.decode(""), PackageInfos.getAppVersion());
            bundle.putString(StringTable.decode(""), StringTable.decode(""));
        }
        bundle.putString(StringTable.decode(""), someString);
        bundle.putString(StringTable.decode(""), sometring);
        JSONObject json = new JSONObject();
        // JSONObject.put drops a key whose value is null, so null values are replaced by a fixed
        // string to keep the key. A key that throws JSONException is skipped and the other keys
        // are kept.
        for (String key : bundle.keySet()) {
            try {
                json.put(key, bundle.get(key) == null ? StringTable.decode("") : bundle.get(key));
            } catch (JSONException e) {
            }
        }
        try {
            // The JSON text is encoded to bytes, deflated and Base64-encoded with NO_WRAP so the
            // result has no line breaks. If the encoding is unsupported, EV stays unset and the
            // record is still returned.
            b.setEV(Base64.encodeToString(DeflateUtils.compress(json.toString().getBytes(StringTable.decode(""))), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * An inner class, so each receiver acts on the StatsReporter that created it.
     */
    public class ActionReceiver extends BroadcastReceiver {
        public ActionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String eventName;
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            // On resume, the queues are re-armed at 500 ms, prefs gets state 1, session expiry is
            // checked, and the sink gets a bundle holding 128. The resume event is reported only
            // when AppContextHolder is enabled.
            if (action.equals(ActionNames.ACTION_RESUME)) {
                if (AppContextHolder.isEnabled()) {
                    EventReporter.getInstance().report(StringTable.decode(""));
                }
                StatsReporter.this.scheduler.scheduleDelayed(StringTable.decode(""), 500);
                getEventSender(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                getPrefs(StatsReporter.this).setState(1);
                StatsReporter.this.scheduler.checkSessionExpiry();
                getSessionStore(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                getAppInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                getDeviceInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                Bundle bundle = new Bundle();
                bundle.putInt(StringTable.decode(""), 128);
                getSink(StatsReporter.this).process(bundle);
                eventName = "";
            } else {
                // Pause and any other action end here with no broadcast; only resume and
                // connectivity reach the broadcast at the end.
                if (!action.equals(ActionNames.ACTION_CONNECTIVITY)) {
                    return;
                }
                if (context == null) {
                    return;
                }
                NetworkInfo info;
                final ConnectivityManager manager;
                try {
                    manager = (ConnectivityManager) context.getSystemService(StringTable.decode(""));
                    if (manager == null) {
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                try {
                    info = manager.getActiveNetworkInfo();
                } catch (Exception e) {
                    info = null;
                }
                // Only an active, available network continues, and a failed lookup counts as no
                // network. The connectivity path sets prefs to state 3 and checks session expiry
                // before re-arming the queues.
                if (info == null || !info.isAvailable()) {
                    return;
                }
                getPrefs(StatsReporter.this).setState(3);
                StatsReporter.this.scheduler.checkSessionExpiry();
                StatsReporter.this.scheduler.scheduleDelayed(StringTable.decode(""), 500);
                getEventSender(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                getSessionStore(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                getAppInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                getDeviceInfo(StatsReporter.this).scheduleDelayed(StringTable.decode(""), 500);
                eventName = "";
            }
            // Both paths that reach this line pass the parsed config and the event name chosen
            // above.
            Broadcaster.broadcast(context, getConfig(StatsReporter.this), StringTable.decode(eventName));
        }
    }
}
