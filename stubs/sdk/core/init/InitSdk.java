// Stand-in for the SDK start that the main screen calls from onStart (sdk.core.init.InitSdk: initSdk, refreshSdk,
// startSdk, as TabsActivity names it). The SDK is in no file of the first commit and in no registry, and nothing
// tells what it does, so it is not rebuilt: the stand-in only logs each call, so that the main screen runs.
package sdk.core.init;

import android.util.Log;

public final class InitSdk {
    private static final String TAG = "InitSdk";

    private InitSdk() {
    }

    public static void initSdk() {
        Log.i(TAG, "initSdk");
    }

    public static void refreshSdk() {
        Log.i(TAG, "refreshSdk");
    }

    public static void startSdk() {
        Log.i(TAG, "startSdk");
    }
}
