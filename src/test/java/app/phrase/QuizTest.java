/*
 * Opens the phrase tab so PhraseStore is filled, then starts DetailActivity at index 0. Answers go
 * through option(), which picks the left or right button from the current item's right_index.
 * While the test instance is registered on the default EventBus, onResult collects posted results
 * into a list. A right answer must finish the quiz with one result. Wrong answers must move
 * currentPhrase on and, once the loaded items run out, grow phrases with a further page.
 */
package app.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.ads.text.base.StringTable;
import app.main.DetailActivity;
import app.phrase.sdk.event.PhraseResultEvent;
import app.phrase.ui.PhraseStore;
import app.phrase.ui.ViewIds;
import com.weldeza.pharse.bean.PhraseBean;
import server.NetTestSupport;

/** The quiz (DetailActivity) on the list's first item: a right answer goes back with its result, a wrong one moves on. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest extends NetTestSupport {
    /**
     * Filled only while this instance is registered on EventBus.
     */
    private final List<PhraseResultEvent> results = new ArrayList<>();

    /**
     * With EventBus's default thread mode this runs on the posting thread, so the result is in the
     * list as soon as the click returns.
     */
    @Subscribe
    public void onResult(PhraseResultEvent event) {
        results.add(event);
    }

    private DetailActivity openQuiz() {
        // Fills PhraseStore, which the quiz reads its items from.
        PhraseTabTest.open();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(StringTable.decode(""), 0);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** The option view holding the right (or the wrong) answer of the current item. */
    private static int option(DetailActivity quiz, boolean right) {
        // For right_index 0 and right true, the result is right_button. For right_index 1 and
        // right true, firstIsRight is false, so the result is left_button.
        boolean firstIsRight = quiz.currentPhrase.getRight_index() == 0;
        return firstIsRight == right ? ViewIds.right_button : ViewIds.left_button;
    }

    @Test
    public void aRightAnswerGoesBackWithItsResult() {
        DetailActivity quiz = openQuiz();
        // Registered just before the answer, after both pages are built.
        EventBus.getDefault().register(this);
        PhraseBean phrase = quiz.currentPhrase;
        assertEquals(PhraseStore.INSTANCE.getSelectedPhrases().get(0), phrase);

        quiz.findViewById(option(quiz, true)).performClick();

        assertTrue(quiz.isFinishing());
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).getType());
        assertEquals(phrase.getUser().getNickName(), results.get(0).getNickname());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aWrongAnswerMovesOnAndPagesMoreIn() {
        DetailActivity quiz = openQuiz();
        // Count taken before answering. The loop answers wrongly once for each item loaded so far.
        int loaded = quiz.phrases.size();
        for (int i = 0; i < loaded; i++) {
            PhraseBean before = quiz.currentPhrase;
            quiz.findViewById(option(quiz, false)).performClick();
            // answerState is 2 right after a wrong click and back to 0 once the next item is
            // shown.
            assertEquals(2, quiz.answerState);
            waitFor(quiz, before);
            assertNotSame(before, quiz.currentPhrase);
            assertEquals(0, quiz.answerState);
        }
        // past the loaded items: a next page came in from the server
        assertTrue(quiz.phrases.size() > loaded);
        assertTrue(!quiz.isFinishing());
    }

    /**
     * Steps the looper 600 ms of virtual time at a time until currentPhrase refers to a different
     * object, or ten seconds of real time pass.
     */
    private static void waitFor(DetailActivity quiz, PhraseBean before) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (quiz.currentPhrase == before && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }
}
