/*
 * Runs one user tag sync as a Callable. It checks connectivity, sends a start event, fetches tags
 * through RequestRunner with TagRequest and TagClient, and then sends a result event. When the
 * server returns a non-empty tag map whose hash differs from the stored one, the tags are reported
 * and saved through BundleStore, and a broadcast limited to this app's package announces the
 * update. The returned Boolean is true whenever the request code is 0, even if nothing changed.
 */
package sdk.usertag.core.sync;

import sdk.common.base.AppContextHolder;
import sdk.util.device.network.ConnectivityUtil;
import sdk.request.RequestRunner;
import sdk.request.TaskResult;
import sdk.storage.prefs.BundleStore;
import sdk.usertag.core.AdapterRegistry;
import sdk.usertag.core.SdkInfoBase;
import sdk.usertag.remote.stats.EventReporter;
import sdk.usertag.remote.api.TagClient;
import sdk.usertag.remote.api.TagRequest;
import sdk.usertag.remote.api.TagResult;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;

import java.util.Map;
import java.util.concurrent.Callable;

public class UserTagSyncTask implements Callable {
  /**
   * May be null, and syncUserTags handles that case.
   */
  public Data inputData;

  public UserTagSyncTask(Data data) {
    inputData = data;
  }

  @Override
  public Object call() {
    return syncUserTags();

  }

  public Boolean syncUserTags() {
    Context context = AppContextHolder.getContext();
    // Without a network it returns false before any event is sent or any request is made.
    if (!ConnectivityUtil.isNetworkAvailable(context)) {
      return false;
    }
    Bundle bundle = new Bundle();
    bundle.putString(StringTable.decode(""), StringTable.decode(""));
    // With null input, the start event carries only the fixed entry added above. When input is
    // present, the long value defaults to 0 if it is absent.
    if (inputData != null) {
      bundle.putLong(StringTable.decode(""), inputData.getLong(StringTable.decode(""), 0));
      bundle.putString(StringTable.decode(""), inputData.getString(StringTable.decode("")));
    }
    EventReporter.ResultSender.send(bundle);
    SdkInfoBase sdkInfo = UserTagSdk.getInstance().getSdkInfo();
    TaskResult taskResult = new RequestRunner<>(
        context,
        new TagRequest(context, sdkInfo),
        new TagClient(context)).execute();
    Bundle resultBundle = new Bundle();
    boolean result = false;
    // Code 0 counts as success. Any other code leaves the result false and skips storage, but the
    // code is still reported below.
    if (taskResult.code == 0) {
      TagResult tagResult = (TagResult) taskResult.data;
      if (tagResult != null && tagResult.tags != null && !tagResult.tags.isEmpty()) {
        resultBundle.putString(StringTable.decode(""), tagResult.message);
        // The stored hash defaults to 0, so on the first sync any nonzero server hash is treated
        // as a change.
        int hashCode = BundleStore.getInt(context, StringTable.decode(""), StringTable.decode(""), 0);
        if (tagResult.hash == hashCode) {
          resultBundle.putString(StringTable.decode(""), StringTable.decode(""));
        } else {
          resultBundle.putString(StringTable.decode(""), StringTable.decode(""));
          EventReporter.reportAll(tagResult.tags);
          // Tags are saved before the broadcast is sent, so the store is already updated when the
          // broadcast goes out.
          saveTagResult(context, tagResult);
          Intent intent = new Intent(AdapterRegistry.ACTION_TAGS_UPDATED);
          // setPackage limits delivery to receivers inside this app.
          intent.setPackage(context.getPackageName());
          context.sendBroadcast(intent);
        }
      } else if (tagResult != null) {
        resultBundle.putString(StringTable.decode(""), tagResult.message);
      }
      result = true;
    }
    // This final event is sent on every path past the connectivity check, carrying the request
    // code as a string.
    resultBundle.putString(StringTable.decode(""), StringTable.decode(""));
    resultBundle.putString(StringTable.decode(""), taskResult.code + "");
    EventReporter.ResultSender.send(resultBundle);
    return result;
  }

  /**
   * Writes the tag id (only if it is non-null) and the hash into one store, then rebuilds the tag
   * store. Clearing it first drops keys missing from the new result. tagResult.tags must be
   * non-null, which the caller checks before calling.
   */
  public final void saveTagResult(Context context, TagResult tagResult) {
    Bundle bundle = new Bundle();
    if (tagResult.tagId != null) {
      bundle.putString(StringTable.decode(""), tagResult.tagId);
    }
    bundle.putInt(StringTable.decode(""), tagResult.hash);
    BundleStore.save(context, StringTable.decode(""), bundle);

    BundleStore.clear(context, StringTable.decode(""));
    Bundle tagsBundle = new Bundle();
    for (Map.Entry<String, String> entry : tagResult.tags.entrySet()) {
      tagsBundle.putString(entry.getKey(), entry.getValue());
    }
    BundleStore.save(context, StringTable.decode(""), tagsBundle);
  }
}
