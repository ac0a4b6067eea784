package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import D0DU.D0CDCQ.ODQ0U.UUCOO0UC0_2;

import app.ads.text.base.StringTable;
import app.ads.bridge.ConfigManager;
import app.coin.core.ChannelRegistry;

public final class SignRequestLauncher extends Lambda implements Function0 {
    public final UUCOO0UC0_2 levelRef;
    public final SignTaskFragment fragment;
    public final Ref.DoubleRef coinRef;
    public final Ref.ObjectRef<String> textRef;
    public SignRequestLauncher(UUCOO0UC0_2 intRef, SignTaskFragment signTaskFragment, Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef) {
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
        if (this.levelRef.UCDQ > this.fragment.getLevel()) {
            ChannelRegistry.getCoinChannel().completeTask(StringTable.decode(""), this.coinRef.element, this.textRef.element, new SignResultHandler(this.fragment, this.levelRef));
        } else {
            ChannelRegistry.getCoinChannel().completeTask(StringTable.decode(""), this.coinRef.element, this.textRef.element, new SignResultHandlerQuiet(this.fragment));
        }
    }
}
