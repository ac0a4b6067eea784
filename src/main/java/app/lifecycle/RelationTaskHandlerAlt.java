/*
 * Forwards a SignRelationTaskBean, null included, to the fragment's applyRelationTask, just as
 * RelationTaskHandler does. The argument is cast in invoke, so a value of another type throws
 * ClassCastException.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.weldeza.bridge.coin.SignRelationTaskBean;

public final class RelationTaskHandlerAlt extends Lambda implements Function1 {
    public final SignTaskFragment fragment;
    public RelationTaskHandlerAlt(SignTaskFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object signRelationTaskBean) {
        handle((SignRelationTaskBean) signRelationTaskBean);
        return Unit.INSTANCE;
    }
    public final void handle(SignRelationTaskBean bean) {
        fragment.applyRelationTask(bean);
    }
}
