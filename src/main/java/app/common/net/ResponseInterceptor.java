package app.common.net;

import app.net.request.Request2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A hook that sees every reply before the request's callback does (e.g. to handle an expired session once for all
 * requests). Returning true means the hook took the reply and the callback is not called.
 */
public interface ResponseInterceptor {

    boolean interceptError(Request2<?> request, int code, String message);

    <T> boolean interceptResult(Request2<T> request, T result, Function3<? super T, ? super Integer, ? super String, Unit> onError);
}
