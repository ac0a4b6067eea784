package app.main;

import app.ads.bridge.Channels;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabFragmentFactory extends Lambda implements Function1 {
    public static final TabFragmentFactory INSTANCE = new TabFragmentFactory();

    public TabFragmentFactory() {
        super(1);
    }

    // A page whose part is not in the app yet (no class, or no provider of its channel: the hub throws) is
    // an empty page.
    public final Fragment create(int position) {
        try {
            return page(position);
        } catch (NullPointerException | ReflectiveOperationException e) {
            return new Fragment();
        }
    }

    public final Fragment page(int position) throws ReflectiveOperationException {
        switch (position) {
            case 0:
                return (Fragment) Class.forName(MainActivity2.SIGN_TASK_FRAGMENT).getConstructor().newInstance();
            case 1:
                return Channels.getPhraseChannel().getFragment();
            case 2:
                return Channels.getMakeMoneyChannel().getFragment();
            case 3:
                return Channels.getMineChannel().getFragment();
            default:
                return new Fragment();
        }
    }

    @Override
    public Object invoke(Object position) {
        return create(((Number) position).intValue());
    }
}
