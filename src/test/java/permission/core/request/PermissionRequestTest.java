/*
 * Drives PermissionRequest under Robolectric and records its callbacks in a Caller. When the
 * shadow application already holds the camera permission, the request must answer at once without
 * starting any activity. Otherwise it must start PermissionActivity. The helper builds that
 * activity from the started intent, checks that it asked the system for the camera permission, and
 * returns it so each test can deliver the system's answer by calling onRequestPermissionsResult
 * directly. The tests then compare the full list of callbacks, so an extra or missing one fails.
 */
package permission.core.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A permission request hands its result to the caller: at once when granted, else through the permission screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PermissionRequestTest {
    /**
     * Shared by every test; assertArrayEquals compares arrays by content, so a copy passed back by
     * the request still matches.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /** Records what the request hands back. */
    static final class Caller implements BaseTask {
        /**
         * Callback names in call order; the tests compare the whole list, so a denial followed by
         * a grant would fail.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The last array given to onGranted(String[]) or onFinished(String[]); the other callbacks
         * leave it null.
         */
        String[] permissions;

        @Override public void onGranted(String[] p) { events.add("granted"); permissions = p; }
        @Override public void onGranted(EventArgs args) { events.add("settings"); }
        @Override public void onFinished(String[] p) { events.add("denied"); permissions = p; }
        @Override public void onFinished(EventArgs args) { events.add("refused"); }
        @Override public void onProgressUpdate(String[] p) { events.add("denied for good"); }
        @Override public int getStatus() { return 0; }
    }

    @Test
    public void grantedPermissionReturnsAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes checkSelfPermission report the camera permission as held for this application,
        // which is what lets the request skip the screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Caller caller = new Caller();

        PermissionRequest.newInstance(app).setPermissions(CAMERA).setTarget(caller).requestPermission();

        assertEquals(List.of("granted"), caller.events);
        assertArrayEquals(CAMERA, caller.permissions);
        // Returns null only when nothing was started, so the permission screen never opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Without a grant, the request must start PermissionActivity; setup runs create, start and
     * resume, and the activity is expected to call requestPermissions during those steps.
     */
    private static PermissionActivity openPermissionScreen(Caller caller) {
        Application app = RuntimeEnvironment.getApplication();
        PermissionRequest.newInstance(app).setPermissions(CAMERA).setTarget(caller).requestPermission();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent gives the activity the extras the request put on it; a
        // fresh intent would lose them.
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        // Checks that the system was asked for exactly the permissions the caller passed in.
        assertArrayEquals(CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        return screen;
    }

    @Test
    public void deniedPermissionReturnsFromThePermissionScreen() {
        Caller caller = new Caller();
        // The user's answer is delivered by hand as a single denial for the camera.
        openPermissionScreen(caller).onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(List.of("denied"), caller.events);
        assertArrayEquals(CAMERA, caller.permissions);
    }

    /** A request the system cancels (empty results) counts as denied, not granted. */
    @Test
    public void interruptedRequestIsDenied() {
        Caller caller = new Caller();
        // Empty arrays are what arrive when the system cancels the dialog.
        openPermissionScreen(caller).onRequestPermissionsResult(1, new String[0], new int[0]);

        assertEquals(List.of("denied"), caller.events);
        // The caller still gets the originally requested permissions, not the empty array from the
        // result.
        assertArrayEquals(CAMERA, caller.permissions);
    }
}
