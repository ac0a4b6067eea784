/*
 * Base activity that fixes the startup order for subclasses and turns runtime permission results
 * into overridable hooks. onCreate runs the platform setup, then the abstract initView, initData
 * and initListeners in that order. Permission results are passed to EasyPermissions, which calls
 * back onPermissionsGranted or onPermissionsDenied on this class. Those callbacks become
 * onPermissionGranted, onPermissionNotGranted, or an app settings dialog when a permission was
 * permanently denied. Two helpers start an activity by class and show a short toast.
 */
package app.calendar.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public abstract void initView();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views created here already exist when initData and initListeners run.
        initView();
        initData();
        initListeners();
    }

    public final void startActivity(Class<?> clazz) {
        // Builds an explicit intent on the application context, so the target is named only by its
        // class.
        Intent intent = new Intent(getApplicationContext(), clazz);
        startActivity(intent);
    }

    public final void showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // The toast is shown through ShadowToast.show rather than by calling show on the toast
        // itself.
        ShadowToast.show(toast);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, the EasyPermissions callbacks below are never invoked for requests
        // made through that library.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Hook for subclasses, called when requested permissions were granted.
     */
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code and permission list are dropped, so the hook cannot tell which request
        // succeeded.
        onPermissionGranted();
    }

    /**
     * Hook for subclasses, called when permissions were denied but not permanently.
     */
    public void onPermissionNotGranted() {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If any denied permission is permanently denied, only the settings dialog appears and
        // onPermissionNotGranted is not called.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            onPermissionNotGranted();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
