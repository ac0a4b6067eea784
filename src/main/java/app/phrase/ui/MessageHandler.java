/*
 * Handles messages on the looper it is given, which PhraseFragment sets to the main looper. A
 * message with what 1 makes that fragment's view model refresh, and any other message is ignored.
 */
package app.phrase.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {

    public final PhraseFragment owner;

    public MessageHandler(
            PhraseFragment owner,
            Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // what == 1: periodic refresh of the list
        if (msg.what == 1) {
            PhraseFragment.getViewModelOf(owner).refresh();
        }
    }
}
