package app.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.bridge.Channels;
import app.phrase.sdk.event.PhraseResultEvent;
import app.phrase.ui.PhraseFragment;
import app.phrase.ui.PhraseStore;
import com.weldeza.pharse.bean.PhraseBean;
import org.greenrobot.eventbus.EventBus;
import server.NetTestSupport;

/** The phrase tab (PhraseFragment through the phrase channel): the list fills itself from the server's idioms. */
@RunWith(RobolectricTestRunner.class)
public class PhraseTabTest extends NetTestSupport {

    /** Opens the channel's page and waits until the list shows an item. */
    static PhraseFragment open() {
        PhraseStore.INSTANCE.getAllPhrases().clear();
        PhraseStore.INSTANCE.getSelectedPhrases().clear();
        PhraseStore.INSTANCE.setCurrentIndex(0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = Channels.getPhraseChannel().getFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PhraseFragment phrases = (PhraseFragment) page;
        AtomicReference<Object> shown = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 10_000;
        while (shown.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (phrases.adapter.getItemCount() > 0) {
                shown.set(phrases);
            }
        }
        NetTestSupport.await(shown);
        return phrases;
    }

    @Test
    public void theListFillsItselfAndTakesAQuizResult() {
        PhraseFragment page = open();
        assertEquals(1, page.adapter.getItemCount());
        PhraseBean first = page.adapter.getItem(0);
        assertEquals(1, first.getItemType());
        assertEquals(4, first.getQuestion().size());
        // the auto-refresh shows the next loaded idiom after a while
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(page.adapter.getItemCount() > 1);

        // a right answer of the quiz: the user of its item gets a reward item in the list
        EventBus.getDefault().post(new PhraseResultEvent(1, first.getUser().getNickName(), "", 0));
        ShadowLooper.idleMainLooper();
        PhraseBean last = page.adapter.getItem(page.adapter.getItemCount() - 1);
        assertEquals(2, last.getItemType());
        assertEquals(first.getUser().getNickName(), last.getUser().getNickName());
        assertTrue(PhraseStore.INSTANCE.getAllPhrases().size() >= 4);
    }
}
