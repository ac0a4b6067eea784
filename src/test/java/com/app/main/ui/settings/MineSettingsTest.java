/*
 * Covers the tools/settings fragment inside MineActivity and the standalone AboutActivity. Each
 * test builds the screen with Robolectric, finds views through the cached-view lookups, taps them,
 * and checks the shown text, what got stored, or which activity was started or finished. A
 * performClick result of true means a click listener was attached and ran.
 */
package com.app.main.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.pribetix.parallelcalendar.ui.DataCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;
import app.main.AboutActivity;
import app.main.MineActivity;
import app.tabs.ui.ViewIds;
import sdk.common.base.AppContextHolder;

/** The settings pages: MineActivity's tools/settings page, and the about page on the legal-info page. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Test
    public void settingsPageShowsVersionAndStoresTheSwitch() {
        MineActivity screen = Robolectric.buildActivity(MineActivity.class).setup().get();
        // ToolsFragment is the fragment held in the container ViewIds.viewLabel; the cast fails if
        // another fragment sits there.
        ToolsFragment page = (ToolsFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.viewLabel);

        assertEquals(AppContextHolder.getVersionName(), ((TextView) page.findCachedViewById(ViewIds.viewImage)).getText().toString());
        SwitchCompat toggle = (SwitchCompat) page.findCachedViewById(ViewIds.viewSwitch);
        // The switch starts checked, so the stored value can be taken as true until it is tapped.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The read falls back to true, so this assertion passes only if the tap wrote false into
        // the store.
        assertFalse(MmkvStore.companion.getBoolean(StringTable.decode(""), true));
    }

    @Test
    public void toolsPageOpensTheCalendarsDateCalculator() {
        MineActivity screen = Robolectric.buildActivity(MineActivity.class).setup().get();
        ToolsFragment page = (ToolsFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.viewLabel);

        assertTrue(page.findCachedViewById(ViewIds.viewNotice).performClick());
        // Robolectric records the started intent rather than launching it, so the target class is
        // checked by its component name.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DataCalculatorActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aboutPageShowsTheVersionAndCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // The version name appears in two places on the about page, and the test checks both.
        assertEquals(AppContextHolder.getVersionName(), ((TextView) about.findCachedView(ViewIds.viewAboutText)).getText().toString());
        assertEquals(AppContextHolder.getVersionName(), ((TextView) about.findCachedView(ViewIds.viewAction)).getText().toString());
        // Tapping this view must close the page, which isFinishing confirms.
        assertTrue(about.findCachedView(ViewIds.viewTabStrip).performClick());
        assertTrue(about.isFinishing());
    }
}
