package app.tools.suite.main.autostart;

import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.DDQCQ0CCQ.QCD0_2;

import NORVIVO.CCUCC.DOUOO0U.UCDQ;

import app.ads.text.base.StringTable;
import app.tools.suite.util.ToastUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class AutoStartHelper {
    public static final AutoStartHelper INSTANCE = new AutoStartHelper();

    public final void openSecurityCenter(Activity activity) {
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

    public final void openAppDetails(Activity activity) {
        D0DU_2.CD(activity, StringTable.decode(""));
        Intent detailIntent = new Intent();
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                detailIntent.setAction(StringTable.decode(""));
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

    public final void openAutoStartPanel(Activity activity) {
        try {
            String model = Build.MODEL;
            D0DU_2.UCDQ(model, StringTable.decode(""));
            Intent intent;
            String extraKey;
            String extraValue;
            // The first model match only counts when the second check does not match
            boolean firstModelMatch = false;
            if (QCD0_2.DOUOO0U(model, StringTable.decode(""), false, 2, null)) {
                String currentModel = Build.MODEL;
                D0DU_2.UCDQ(currentModel, StringTable.decode(""));
                firstModelMatch = !QCD0_2.DOUOO0U(currentModel, StringTable.decode(""), false, 2, null);
            }
            boolean useExtraIntent = firstModelMatch;
            if (!firstModelMatch) {
                String currentModel = Build.MODEL;
                D0DU_2.UCDQ(currentModel, StringTable.decode(""));
                useExtraIntent = QCD0_2.DOUOO0U(currentModel, StringTable.decode(""), false, 2, null);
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
            intent.putExtra(extraKey, extraValue);
            activity.startActivity(intent);
        } catch (Exception e) {
            Context context = UCDQ.getContext();
            D0DU_2.UCDQ(context, StringTable.decode(""));
            ToastUtils.show(context, StringTable.decode(""), 0);
        }
    }

    public final void openAppInfoFallback(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringTable.decode(""), activity.getApplicationInfo().packageName);
            intent.setComponent(new ComponentName(StringTable.decode(""), StringTable.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppInfo(activity);
        }
    }

    public final void openBatterySettings(Activity activity) {
        D0DU_2.CD(activity, StringTable.decode(""));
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

    public final void openAutoStartSettings(Activity activity) {
        D0DU_2.CD(activity, StringTable.decode(""));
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
        openAppDetails(activity);
    }
}
