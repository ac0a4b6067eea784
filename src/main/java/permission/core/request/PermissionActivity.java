/*
 * onCreate reads the request id and permission names from the intent and asks the system for them.
 * The result callback splits the answer into granted and denied, takes the waiting caller out of
 * ObjectCache and calls it once before closing. A BaseTask caller gets onGranted or onFinished.
 * Any other caller has its methods marked Granted or Tier, with request code 0, invoked.
 */
package permission.core.request;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for the permissions of one request (ObjectCache.SHARED_TAG / SHARED_KEY in its intent) and hands the
 * result to the caller waiting in ObjectCache, then closes.
 */
public class PermissionActivity extends Activity {
    private long requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is 0 when the extra is missing, and then only a caller stored under 0 is found.
        requestId = getIntent().getLongExtra(ObjectCache.SHARED_TAG, 0);
        String[] permissions = getIntent().getStringArrayExtra(ObjectCache.SHARED_KEY);
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // An empty result, as when the request is interrupted, counts every requested permission
        // as denied.
        if (permissions.length == 0) {
            String[] requested = getIntent().getStringArrayExtra(ObjectCache.SHARED_KEY);
            if (requested != null) {
                Collections.addAll(denied, requested);
            }
        }
        // remove rather than get, so the cache releases the caller and a later result cannot reach
        // it.
        Object target = ObjectCache.getInstance().remove(requestId);
        try {
            if (target instanceof BaseTask) {
                if (denied.isEmpty()) {
                    ((BaseTask) target).onGranted(permissions);
                } else {
                    ((BaseTask) target).onFinished(denied.toArray(new String[0]));
                }
            } else if (target != null) {
                if (denied.isEmpty()) {
                    AnnotationUtils.dispatchTo(target, 0, PermissionKinds.Granted.class, permissions);
                } else {
                    AnnotationUtils.dispatchTo(target, 0, PermissionKinds.Tier.class, denied.toArray(new String[0]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
