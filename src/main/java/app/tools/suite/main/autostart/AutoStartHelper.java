/*
 * Opens a settings screen for this app, picking the screen in openAutoStartSettings from the
 * device manufacturer. Each vendor-specific method builds an intent that carries the package name
 * and starts it. Six of them catch any failure and fall back to openAppInfo, which opens an intent
 * built from a decoded action and a URI made from the package name. openAutoStartPanel instead
 * chooses between two intents by testing substrings of Build.MODEL and shows a toast if starting
 * fails. An unmatched or null manufacturer goes to openAppDetails, which has no fallback.
 */
package app.tools.suite.main.autostart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import sdk.common.base.AppContextHolder;

import app.ads.text.base.StringTable;
import app.util.ToastDisplay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class AutoStartHelper {
    /**
     * Holds no state, so calls through this instance do not affect one another.
     */
    public static final AutoStartHelper INSTANCE = new AutoStartHelper();

    public final void openSecurityCenter(Activity activity) {
        try {
            Intent intent = new Intent();
            // Needed because the intent may be started outside the caller's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringTable.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringTable.decode(""), StringTable.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // startActivity throws when no activity matches the component, for example on a device
            // that lacks it, and that leads here.
            openAppInfo(activity);
        }
    }

    public final void openAppDetails(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringTable.decode(""));
        Intent detailIntent = new Intent();
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Together the two conditions (API 9 and up, API 8 and below) cover every SDK level,
            // so exactly one branch fills in the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                detailIntent.setAction(StringTable.decode(""));
                // The package name becomes the scheme-specific part of the URI, with no fragment.
                detailIntent.setData(Uri.fromParts(StringTable.decode(""), activity.getPackageName(), null));

            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                detailIntent.setAction(StringTable.decode(""));
                detailIntent.setClassName(StringTable.decode(""), StringTable.decode(""));
                detailIntent.putExtra(StringTable.decode(""), activity.getPackageName());
            }
            activity.startActivity(detailIntent);
        } catch (Exception e) {
        }
    }

    public final void openLauncherSettings(Activity activity) {
        try {
            Intent intent = new Intent(StringTable.decode(""));
            intent.addCategory(StringTable.decode(""));
            intent.putExtra(StringTable.decode(""), activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppInfo(activity);
        }
    }

    public final void openPowerManager(Activity activity) {
        try {
            Intent intent = new Intent(StringTable.decode(""));
            intent.putExtra(StringTable.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringTable.decode(""), StringTable.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppInfo(activity);
        }
    }

    public final void openAppInfo(Activity activity) {
        // This is the end of the fallback chain: a failure here is only logged and nothing else is
        // tried.
        Intent detailIntent = new Intent(StringTable.decode(""));
        detailIntent.setData(Uri.fromParts(StringTable.decode(""), activity.getPackageName(), null));
        try {
            activity.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openSafetySettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringTable.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringTable.decode(""), StringTable.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppInfo(activity);
        }
    }

    /**
     * Chooses between two component intents from the device model and adds one extra key and value
     * to whichever is chosen. Any failure, including a model check, shows a toast using the
     * application context from AppContextHolder rather than the activity.
     */
    public final void openAutoStartPanel(Activity activity) {
        try {
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, StringTable.decode(""));
            Intent intent;
            String extraKey;
            String extraValue;
            // The first model match only counts when the second check does not match
            boolean firstModelMatch = false;
            // Passing false means case-sensitive matching. Altogether useExtraIntent = (contains
            // first && !contains second) || contains third. For example, a model that contains
            // both the first and the second substring still uses the first branch if it also
            // contains the third.
            if (StringsKt.contains(model, StringTable.decode(""), false)) {
                String currentModel = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(currentModel, StringTable.decode(""));
                firstModelMatch = !StringsKt.contains(currentModel, StringTable.decode(""), false);
            }
            boolean useExtraIntent = firstModelMatch;
            if (!firstModelMatch) {
                String currentModel = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(currentModel, StringTable.decode(""));
                useExtraIntent = StringsKt.contains(currentModel, StringTable.decode(""), false);
            }
            if (useExtraIntent) {
                intent = new Intent();
                intent.setClassName(StringTable.decode(""), StringTable.decode(""));
                intent.putExtra(StringTable.decode(""), activity.getPackageName());
                extraKey = StringTable.decode("");
                extraValue = StringTable.decode("");
            } else {
                intent = new Intent();
                intent.setClassName(StringTable.decode(""), StringTable.decode(""));
                intent.setAction(StringTable.decode(""));
                extraKey = StringTable.decode("");
                extraValue = activity.getPackageName();
            }
            // Added after the branch choice. The first branch also puts the package name under
            // another key, so that intent carries two extras.
            intent.putExtra(extraKey, extraValue);
            activity.startActivity(intent);
        } catch (Exception e) {
            Context context = AppContextHolder.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringTable.decode(""));
            ToastDisplay.showMessage(context, StringTable.decode(""), 0);
        }
    }

    public final void openAppInfoFallback(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Takes the package name from the application info instead of getPackageName as the
            // other methods do.
            intent.putExtra(StringTable.decode(""), activity.getApplicationInfo().packageName);
            intent.setComponent(new ComponentName(StringTable.decode(""), StringTable.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppInfo(activity);
        }
    }

    public final void openBatterySettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringTable.decode(""));
        try {
            Intent intent = new Intent(StringTable.decode(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringTable.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringTable.decode(""), StringTable.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppInfo(activity);
        }
    }

    /**
     * The switch on hashCode narrows to one case and equals then checks the exact, case-sensitive
     * name. A different string that shares a hash reaches break and falls through to
     * openAppDetails.
     */
    public final void openAutoStartSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringTable.decode(""));
        String str = Build.MANUFACTURER;
        if (str != null) {
            switch (str.hashCode()) {
                case -1675632421:
                    if (str.equals(StringTable.decode("")) != false) {
                        openPowerManager(activity);
                        return;
                    }
                    break;
                case 2427:
                    if (str.equals(StringTable.decode("")) != false) {
                        openBatterySettings(activity);
                        return;
                    }
                    break;
                case 2432928:
                    if (str.equals(StringTable.decode("")) != false) {
                        openSafetySettings(activity);
                        return;
                    }
                    break;
                case 2582855:
                    if (str.equals(StringTable.decode("")) != false) {
                        openSecurityCenter(activity);
                        return;
                    }
                    break;
                case 3620012:
                    if (str.equals(StringTable.decode("")) != false) {
                        openAutoStartPanel(activity);
                        return;
                    }
                    break;
                case 74224812:
                    if (str.equals(StringTable.decode("")) != false) {
                        openLauncherSettings(activity);
                        return;
                    }
                    break;
                case 2141820391:
                    if (str.equals(StringTable.decode("")) != false) {
                        openAppInfoFallback(activity);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        // Reached when the manufacturer is null, matches no case, or only shares a hash with one.
        openAppDetails(activity);
    }
}
