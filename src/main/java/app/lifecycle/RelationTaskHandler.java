/*
 * One-argument callback that casts its argument to SignRelationTaskBean and forwards it to the
 * fragment's applyRelationTask. A null argument is forwarded as null, and any other type throws
 * ClassCastException at the cast. Unlike SignResultReporter, it does not finish SignRequestState
 * first.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.weldeza.bridge.coin.SignRelationTaskBean;

public final class RelationTaskHandler extends Lambda implements Function1 {
    public final SignTaskFragment fragment;
    public RelationTaskHandler(SignTaskFragment signTaskFragment) {
        super(1);
        this.fragment = signTaskFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object signRelationTaskBean) {
        handle((SignRelationTaskBean) signRelationTaskBean);
        return Unit.INSTANCE;
    }
    public final void handle(SignRelationTaskBean signRelationTaskBean) {
        this.fragment.applyRelationTask(signRelationTaskBean);
    }
}
