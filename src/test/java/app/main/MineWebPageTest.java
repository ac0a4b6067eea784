package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.text.base.StringTable;
import app.tabs.ui.ViewIds;

/** The in-app browser: the page named by the intent is loaded and titled; the close button leaves. */
@RunWith(RobolectricTestRunner.class)
public class MineWebPageTest {

    @Test
    public void loadsThePageItIsGiven() {
        String url = "http://127.0.0.1/agreement.html";
        // url and title travel under the same (hidden) key, as the router's callers put them
        Intent intent = new Intent().putExtra(StringTable.decode(""), url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView web = (WebView) page.findCachedViewById(ViewIds.viewWeb);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(url, ((TextView) page.findCachedViewById(ViewIds.viewClear)).getText().toString());

        assertTrue(page.findCachedViewById(ViewIds.viewClose).performClick());
        assertTrue(page.isFinishing());
    }
}
