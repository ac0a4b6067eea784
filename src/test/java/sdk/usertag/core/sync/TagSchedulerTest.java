package sdk.usertag.core.sync;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NetTestSupport;

/** A tag sync due soon runs on the handler: it asks the stand-in and saves the tags it answers. */
@RunWith(RobolectricTestRunner.class)
public class TagSchedulerTest extends NetTestSupport {
    @Test
    public void syncStoresTheServersTags() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences tags = context.getSharedPreferences("", Context.MODE_PRIVATE); // the store's name is hidden ("")
        TagScheduler.schedule(Data.EMPTY, 0);

        long deadline = System.currentTimeMillis() + 10_000;
        while (!tags.contains("uploads") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("1", tags.getString("uploads", null));
        assertEquals("0", tags.getString("signDays", null));
        assertEquals(1, server.getFrameCount());
    }

    @Test
    public void failedSyncReturnsFalse() {
        System.setProperty(com.base.common.config.AppConfig.PROPERTY, "http://127.0.0.1:1/"); // nobody answers there
        assertEquals(Boolean.FALSE, new UserTagSyncTask(Data.EMPTY).call());
    }
}
