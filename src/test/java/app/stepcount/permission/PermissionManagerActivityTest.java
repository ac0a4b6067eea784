/*
 * Builds PermissionManagerActivity on SDK 35 and runs the main looper so the list is filled. It
 * then checks that the first row of the permission list shows the default name string.
 */
package app.stepcount.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.pandroid.rllccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.main.PermissionManagerActivity;

/** The permission manager screen lists the permissions its view model finds, name and description. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PermissionManagerActivityTest {

    @Test
    public void screenListsThePermissions() {
        PermissionManagerActivity screen = Robolectric.buildActivity(PermissionManagerActivity.class).setup().get();
        // Rows are read only after the main looper has run the work queued during setup.
        ShadowLooper.idleMainLooper();

        // The list is looked up through the screen's findCachedView.
        LinearLayout list = (LinearLayout) screen.findCachedView(R.id.update_permission_list);
        assertTrue(list.getChildCount() >= 1);
        TextView name = list.getChildAt(0).findViewById(R.id.update_permission_name);
        // Only the first row's name is compared, against the default name resource.
        assertEquals(screen.getString(R.string.update_permission_default_name), name.getText().toString());
    }
}
