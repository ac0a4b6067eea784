package app.ads.text.base;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

/**
 * The hot-fix module's view of this start: App hands it the ApplicationLike, and it reads the result Tinker's
 * loader left in the tinker result intent (patch loaded, none there, disabled, or a load error) and logs it.
 */
public final class PatchManager {
    public static final PatchManager INSTANCE = new PatchManager();
    private static final String TAG = "PatchManager";

    private int loadCode = ShareConstants.ERROR_LOAD_DISABLE;

    private PatchManager() {
    }

    public void init(Application application, ApplicationLike applicationLike) {
        Intent result = applicationLike.getTinkerResultIntent();
        loadCode = result == null ? ShareConstants.ERROR_LOAD_DISABLE : ShareIntentUtil.getIntentReturnCode(result);
        Log.i(TAG, "tinker load result " + loadCode + (isPatchLoaded() ? " (patch loaded)" : ""));
    }

    /** Tinker's load result code of this start (ShareConstants.ERROR_LOAD_*). */
    public int getLoadCode() {
        return loadCode;
    }

    public boolean isPatchLoaded() {
        return loadCode == ShareConstants.ERROR_LOAD_OK;
    }
}
