/*
 * Retrofit Callback that turns each response or failure into one call of one of two Kotlin
 * function handlers. Only HTTP 200 counts as success and passes the body to the success handler.
 * Every other status goes to the error handler with its code and HTTP message. Transport failures
 * get a synthetic code instead: 3 for a socket timeout and -1000 for anything else.
 */
package app.ads.net.call.retrofit.adapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

import app.ads.text.base.StringTable;

import java.net.SocketTimeoutException;

public final class ResponseHandler<T> implements Callback<T> {

    /**
     * Receives the Call and the body, which Retrofit may leave null, for example when a 200 reply
     * has no body.
     */
    public final Function2<Call<T>, T, Unit> successHandler;
    /**
     * Receives the Call, an HTTP status or synthetic error code, and a non-null message.
     */
    public final Function3<Call<T>, Integer, String, Unit> errorHandler;

    static {
        new ResponseHandler.Defaults(null);
    }


    public ResponseHandler(Function2<? super Call<T>, ? super T, Unit> success,
            Function3<? super Call<T>, ? super Integer, ? super String, Unit> error) {
        Intrinsics.checkNotNullParameter(success, StringTable.get(""));
        Intrinsics.checkNotNullParameter(error, StringTable.get(""));
        this.successHandler = (Function2<Call<T>, T, Unit>) (Function2) success;
        this.errorHandler = (Function3<Call<T>, Integer, String, Unit>) (Function3) error;
    }

    @Override
    public void onResponse(Call<T> server, Response<T> result) {
        Intrinsics.checkNotNullParameter(server, StringTable.get(""));
        Intrinsics.checkNotNullParameter(result, StringTable.get(""));
        int code = result.code();

        // Only 200 succeeds, so a 201 or 204 reply goes to the error handler even though Retrofit
        // treats every 2xx as successful.
        if (200 == code) {
            this.successHandler.invoke(server, result.body());
        } else {
            Function3<Call<T>, Integer, String, Unit> handler = this.errorHandler;
            Integer boxedCode = code;
            String message = result.message();
            // The HTTP reason phrase may be empty, but the error handler's message contract
            // requires it to be non-null.
            Intrinsics.checkNotNullExpressionValue(message, StringTable.get(""));
            handler.invoke(server, boxedCode, message);
        }
    }

    @Override
    public void onFailure(Call<T> server, Throwable exception) {
        Intrinsics.checkNotNullParameter(server, StringTable.get(""));
        Intrinsics.checkNotNullParameter(exception, StringTable.get(""));
        Function3<Call<T>, Integer, String, Unit> handler;
        Integer errorCode;
        String message;
        if (exception instanceof SocketTimeoutException) {
            handler = this.errorHandler;
            // Timeouts are reported as code 3; for example, a timeout without a message reaches
            // errorHandler(call, 3, "").
            errorCode = 3;
            message = exception.getMessage();
            if (message == null) {
                message = "";
            }

            handler.invoke(server, errorCode, message);
        } else {
            handler = this.errorHandler;
            // Any other failure, such as an IOException or a body conversion error, is reported as
            // -1000.
            errorCode = -1000;
            message = exception.getMessage();
            if (message == null) {
                message = "";
            }

            handler.invoke(server, errorCode, message);
        }
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
