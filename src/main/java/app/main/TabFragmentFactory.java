/*
 * Builds the fragment for each tab position of the main screen: position 0 is a new sign task
 * fragment, positions 1 to 3 come from the phrase, make-money and mine channels, and any other
 * position gets an empty Fragment.
 */
package app.main;

import app.lifecycle.SignTaskFragment;
import app.ads.bridge.Channels;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabFragmentFactory extends Lambda implements Function1 {
    /**
     * Single shared instance that the main activity passes to its switcher as the page factory.
     */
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
                return new Fragment();
        }
    }

    @Override
    public Object invoke(Object position) {
        return create(((Number) position).intValue());
    }
}
