/*
 * A no-argument callback that, when invoked, queues message 1 on the fragment's handler after 3000
 * ms, so the list refreshes once through MessageHandler.
 */
package app.phrase.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryRefresh extends Lambda implements Function0 {

    public final PhraseFragment phraseFragment;

    public RetryRefresh(PhraseFragment phraseFragment) {
        super(0);
        this.phraseFragment = phraseFragment;
    }

    @Override
    public Object invoke() {
        scheduleRetry();
        return Unit.INSTANCE;
    }

    public final void scheduleRetry() {
        PhraseFragment.getHandlerOf(phraseFragment).sendEmptyMessageDelayed(1, 3000L);
    }
}
