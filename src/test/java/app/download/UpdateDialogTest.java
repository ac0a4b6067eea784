/*
 * A Robolectric test of the update offer. DownloadManager.offer shows the given dialog with the
 * entry's description in its content text. A click on the confirm button then closes the dialog
 * and leaves a download row whose title is the entry's, read back through ConfigStore's download
 * query.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cache.entry.CacheEntry;
import app.download.core.ConfigStore;
import app.res.ResIdsExtra;

/** The self-update dialog shows the new version's notes; confirming starts its download and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateDialogTest {

    @Test
    public void confirmingTheUpdateEnqueuesItsDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheEntry entry = new CacheEntry();
        entry.url = "http://127.0.0.1:1/app-2.apk";
        entry.fileName = "app-2.apk";
        entry.title = "Version 2";
        entry.description = "Faster step counting";
        entry.author = "Update now";
        UpdateDialog dialog = new UpdateDialog(activity);

        // The offer takes the activity, the entry and the dialog to show. The check right after it
        // expects the dialog to be showing without any looper idling.
        new DownloadManager().offer(activity, entry, dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Faster step counting",
                ((TextView) dialog.findViewById(ResIdsExtra.contentText)).getText().toString());
        dialog.findViewById(ResIdsExtra.confirmButton).performClick();

        assertFalse(dialog.isShowing());
        Cursor rows = ConfigStore.getInstance(activity).query(new ConfigStore.DownloadQuery());
        // moveToLast reads the newest row, so rows already in the store do not affect the title
        // check.
        assertTrue(rows.moveToLast());
        assertEquals("Version 2", rows.getString(rows.getColumnIndex("title")));
    }
}
