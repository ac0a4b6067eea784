package app.ads.text.channel;

import app.ads.text.base.StringTable;

import app.base.host.callback.AppHolder;
import app.base.host.callback.Callback;
import app.ads.bridge.ConfigManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import app.main.CenterPopupActivity;
import app.main.CountdownDialogActivity;
import app.main.TopPopupActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChannelManager {

    public static final String hostTag = StringTable.decode("");

    public static final ChannelManager INSTANCE = new ChannelManager();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ArrayList<String> activityNames = new ArrayList<>();

    public static int status = -1;

    public static final void onDelayedInit() {
        INSTANCE.initSdk();
    }

    public final void init() {
        registerActivities();
        app.ads.text.channel.events.ChannelBootstrap.instance.start();
        mainHandler.postDelayed(new Runnable() {

            @Override
            public final void run() {
                ChannelManager.onDelayedInit();
            }
        }, 15_000L);
    }

    public final ArrayList<String> getActivityNames() {
        return activityNames;
    }

    public final void setStatus(int value) {
        status = value;
    }

    public final void setShown(boolean value) {
    }

    public final void share(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String entry, @org.jetbrains.annotations.NotNull String payload) {
        boolean enabled = true;
        String hostPackage = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(StringTable.decode(""));
        intent.addCategory(StringTable.decode(""));
        intent.setFlags(270532608);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 1);
        String findActivity = null;
        for (ResolveInfo it : resolveInfoList) {
            if (it.activityInfo.packageName.equals(hostPackage)) {
                findActivity = it.activityInfo.name;
                break;
            }
        }
        String launcherActivity = findActivity;
        if (launcherActivity != null) {
            if (launcherActivity.length() != 0) {
                enabled = false;
            } else {
                enabled = true;
            }
        }
        if (enabled) {
            return;
        }
        intent.setComponent(new ComponentName(hostPackage, launcherActivity));
        ConfigManager.logEvent$default(entry, payload, null, null, null, null, null, null, null, null, null, 2044, null);
        context.startActivity(intent);
    }

    public final void registerActivities() {
        activityNames.clear();
        activityNames.add(CenterPopupActivity.class.getName());
        activityNames.add(TopPopupActivity.class.getName());
        activityNames.add(CountdownDialogActivity.class.getName());
    }

    public final void initSdk() {
        AppHolder.INSTANCE.register(hostTag, new Callback() {
        });
    }

    public final int getStatus() {
        return status;
    }
}
