package sdk.common.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import sdk.common.base.AppContextHolder;

/** The device id file: a 32-character id made once under a file lock, read back the same after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    @Test
    public void idIsMadeOnceAndSurvivesRestart() {
        String id = AppContextHolder.getDeviceKey();
        assertEquals(32, id.length());

        File file = ConfigManager.getValueFileOf(ConfigManager.instance).file;
        assertTrue(file.getPath(), file.isFile());
        // a new process has no cached value: it reads the id from the file instead of making another
        assertEquals(id, new ConfigManager.ValueFile(file).readOrCreateValue(""));
    }
}
