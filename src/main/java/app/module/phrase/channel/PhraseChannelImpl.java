/*
 * ARouter-registered implementation of IPhraseChannel: init does nothing with the context, and
 * each getFragment call builds a new PhraseFragment rather than reusing one.
 */
package app.module.phrase.channel;

import app.phrase.ui.PhraseFragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.phrase.IPhraseChannel;

@Route(path = "/DC0QCCQp/PhraseChannel")
public final class PhraseChannelImpl implements IPhraseChannel {
    @Override
    public void init(Context context) {
    }

    @Override
    public PhraseFragment getFragment() {
        return new PhraseFragment();
    }
}
