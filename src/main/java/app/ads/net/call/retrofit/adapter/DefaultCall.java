/*
 * Starts the lazily created Retrofit call and routes its outcome back into the stored Request2. A
 * success passes the response body to resolve. Any error becomes a reject with a null value, the
 * error code and the message.
 */
package app.ads.net.call.retrofit.adapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import retrofit2.Call;

import app.ads.text.base.StringTable;

public abstract class DefaultCall<T> extends BaseCall<T> {

	@Override
	public void start() {

		class SuccessHandler extends Lambda implements Function2 {

			public SuccessHandler() {
				super(2);
			}

			public final void onSuccess(Call<T> call, final T anything) {
				Intrinsics.checkNotNullParameter(call, StringTable.get(""));
				DefaultCall.this.getRequest().resolve(anything);
			}

			@Override
			public Object invoke(Object object, Object value) {
				this.onSuccess((Call) object, (T) value);
				return Unit.INSTANCE;
			}
		}

		class ErrorHandler extends Lambda implements Function3 {

			public ErrorHandler() {
				super(3);
			}

			public final void onError(Call<T> call, int code, String message) {
				Intrinsics.checkNotNullParameter(call, StringTable.get(""));
				Intrinsics.checkNotNullParameter(message, StringTable.get(""));
				DefaultCall.this.getRequest().reject(null, code, message);
			}

			@Override
			public Object invoke(Object server, Object code, Object message) {
				this.onError((Call) server, ((Number) code).intValue(), (String) message);
				return Unit.INSTANCE;
			}
		}
		// ResponseHandler decides which handler runs. For example, an HTTP 404 reaches
		// reject(null, 404, message), and a socket timeout reaches reject(null, 3, message).
		getCall().enqueue(new ResponseHandler<>(new SuccessHandler(), new ErrorHandler()));
	}
}
