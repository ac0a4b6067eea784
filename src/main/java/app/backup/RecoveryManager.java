/*
 * Decides when to start CrashRecoveryService for stored crash reports, working on the main thread.
 * scheduleCheck posts a delayed message whose handler runs checkAndRecover. That method counts
 * pending reports, registers StopReceiver once, then either starts the service or registers
 * CheckReceiver to wait. A matching broadcast on CheckReceiver schedules another check one second
 * later. Checks repeat until no reports remain, recovery starts, or StopReceiver tears both
 * receivers down; nulling each field after unregistering keeps every receiver registered at most
 * once at a time.
 */
package app.backup;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import app.ads.text.base.StringTable;
import app.config.RecoveryConfig;
import app.util.CommonUtils;
import app.util.Utils;

import org.crashrecovery.service.CrashRecoveryService;

public class RecoveryManager {
  // schedules a check when the awaited broadcast arrives
  public class CheckReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The filter already limits the action; this repeated test also ignores a null intent.
      if (intent != null
          && StringTable.get(
          "")
          .equals(intent.getAction())) {
        scheduleCheck(1000);
      }
    }
  }
  
  // stops checking, or waits for the next check
  public class StopReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The flag defaults to true, so a broadcast without it stops checking.
      boolean reload = intent.getBooleanExtra(StringTable.get(""), true);
      String packageName = intent.getStringExtra(StringTable.get(""));
      String myPkgName = Utils.getPackageName();
      
      // && binds tighter than ||, so this stops when reload is set, or when both package names are
      // known and differ. Example: reload false with our own package name re-registers the check
      // receiver.
      if (reload || packageName != null && myPkgName != null && !myPkgName.equals(packageName)) {
        // stop and unregister
        context.unregisterReceiver(stopReceiver);
        stopReceiver = null;
        
        // cancel check
        unregisterCheckReceiver();
      } else {
        // check again when appropriate
        registerCheckReceiver();
      }
    }
  }
  
  /**
   * Epoch milliseconds of the last recovery start; the initial 0 lets the first eligible check
   * recover at once.
   */
  @VisibleForTesting
  public long lastRecoveryTime = 0L;
  public final Context context;
  public final RecoveryConfig config;
  public BroadcastReceiver checkReceiver;
  public BroadcastReceiver stopReceiver;
  /**
   * Bound to the main looper, so checkAndRecover runs on the main thread. The message code is
   * ignored, so any message triggers a check.
   */
  public Handler messageHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      checkAndRecover();
    }
  };
  
  public RecoveryManager(Context context, RecoveryConfig config) {
    this.context = context;
    this.config = config;
  }
  
  public void updateLastRecoveryTime() {
    lastRecoveryTime = System.currentTimeMillis();
  }
  
  /**
   * Schedule a message to check recovery status, with the specified delay in milliseconds.
   */
  public void scheduleCheck(long delayMillis) {
    // Nothing is posted while PrefsStore reports this disabled. Repeated calls queue separate
    // messages, and each causes its own check.
    if (!PrefsStore.isEnabled(context)) return;
    messageHandler.sendEmptyMessageDelayed(1, delayMillis);
  }
  
  public final void startRecoveryService() {
    Intent serviceIntent = new Intent(context, CrashRecoveryService.class);
    CrashHandler.putReportExtra(serviceIntent, CommonUtils.ReportType.DEFAULT, null, config);
    serviceIntent.putExtra(StringTable.get(
        ""),
        Utils.getPackageName());
    // checkAndRecover unregisters the check receiver before calling this, so a swallowed failure
    // here leaves no check queued from this path.
    try {
      context.startService(serviceIntent);
    } catch (Throwable e) {
      // do not crash
    }
  }
  
  public final void registerCheckReceiver() {
    if (checkReceiver == null) {
      checkReceiver = new CheckReceiver();
      context.registerReceiver(checkReceiver, new IntentFilter(StringTable.get(
          "")));
    }
  }
  
  public final void unregisterCheckReceiver() {
    if (checkReceiver != null) {
      context.unregisterReceiver(checkReceiver);
      checkReceiver = null;
    }
  }
  
  @VisibleForTesting
  @SuppressLint("DefaultLocale")
  public void checkAndRecover() {
    // Counts reports from both listing sources; zero means nothing to recover, so the wait is
    // dropped.
    int crashes = ((ReportManager.listReports(context).size() + ReportManager.listReportsInDir(
        context)
        .size()));
    if (crashes == 0) {
      unregisterCheckReceiver();
      return; // no recovery required
    }
    
    if (stopReceiver == null) {
      stopReceiver = new StopReceiver();
      context.registerReceiver(stopReceiver, new IntentFilter(
          StringTable.get(""
          )));
    }
    
    Utils.State state = Utils.getState(context);
    // Example: LIMITED with 2 reports recovers and LIMITED with 3 does not; READY recovers at any
    // count, and other states never do.
    boolean recover =
        state == Utils.State.LIMITED && crashes < 3
            || state == Utils.State.READY;
    
    long currTime = System.currentTimeMillis();
    // 60*60*1000 = 3600000 ms, so the service starts at most once per hour measured from
    // lastRecoveryTime.
    boolean awakeAppropriate = (currTime - lastRecoveryTime) > 60 * 60 * 1000;
    if (!recover || !awakeAppropriate) {
      registerCheckReceiver(); // awake when conditions are met
    } else {
      //recovery
      lastRecoveryTime = currTime;
      // Because the time is already recorded, later checks within the hour cannot start the
      // service again, even if this start fails.
      unregisterCheckReceiver();
      startRecoveryService();
    }
  }
  
}
