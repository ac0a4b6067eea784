/*
 * Zero-argument action that logs an event and then asks the coin channel to complete a task with
 * the amount and text held in Ref boxes. It compares the level box with the fragment's current
 * level to pick the result callback. The boxes are read when the action runs, not when it is
 * built, so values written into them later are the ones sent.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;


import app.ads.text.base.StringTable;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;

public final class SignRequestLauncher extends Lambda implements Function0 {
    public final Ref.IntRef levelRef;
    public final SignTaskFragment fragment;
    public final Ref.DoubleRef coinRef;
    public final Ref.ObjectRef<String> textRef;
    public SignRequestLauncher(Ref.IntRef intRef, SignTaskFragment signTaskFragment, Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef) {
        super(0);
        this.levelRef = intRef;
        this.fragment = signTaskFragment;
        this.coinRef = doubleRef;
        this.textRef = objectRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        launchRequest();
        return Unit.INSTANCE;
    }
    public final void launchRequest() {
        // 2046 leaves every optional argument at its default
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        // For example, a box of 3 against fragment level 2 picks SignResultHandler, which raises
        // the level to 3. A box of 2 or less picks SignResultHandlerQuiet, which leaves the level
        // alone.
        if (this.levelRef.element > this.fragment.level) {
            Channels.getCoinChannel().completeTask(StringTable.decode(""), this.coinRef.element, this.textRef.element, new SignResultHandler(this.fragment, this.levelRef));
        } else {
            Channels.getCoinChannel().completeTask(StringTable.decode(""), this.coinRef.element, this.textRef.element, new SignResultHandlerQuiet(this.fragment));
        }
    }
}
