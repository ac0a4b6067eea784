package com.weldeza.stepcount.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.base.common.util.ApplicationHolder;
import com.base.net.NetConfigHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.common.storage.MmkvStore;
import app.core.module.startup.StartupModule;
import sdk.common.base.AppContextHolder;

/** The process starts: the manifest's Application hands on to App, whose initialisers run. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStartTest {
    @BeforeClass
    public static void endpoint() {
        System.setProperty("app.endpoint", "127.0.0.1:18080");
    }

    @Test
    public void applicationStartsAndAppInitialisersRun() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof AppTinkerApplication);
        // onBaseContextAttached: the context holder
        assertSame(app, AppContextHolder.getApplication());
        // onCreate: the holders, the module runner (StartupModule counted this start) and the network client
        assertSame(app, ApplicationHolder.Companion.getApplication());
        assertEquals(1, MmkvStore.companion.getInt(StartupModule.KEY_START_COUNT, 0));
        assertEquals("http://127.0.0.1:18080/", NetConfigHolder.Companion.getClient().getEndpoint());
    }
}
