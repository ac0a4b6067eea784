package app.main;

import com.app.common.main.BaseFragment;
import app.lifecycle.SignTaskFragment;
import com.app.core.Channels;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabFragmentFactory extends Lambda implements Function1 {
    public static final TabFragmentFactory INSTANCE = new TabFragmentFactory();

    public TabFragmentFactory() {
        super(1);
    }

    public final Fragment create(int position) {
        switch (position) {
            case 0:
                return new SignTaskFragment();
            case 1:
                return Channels.getPhraseChannel().getFragment();
            case 2:
                return Channels.getMakeMoneyChannel().getFragment();
            case 3:
                return Channels.getMineChannel().getFragment();
            default:
                return new BaseFragment();
        }
    }

    @Override
    public Object invoke(Object position) {
        return create(((Number) position).intValue());
    }
}
