/*
 * Holds one Request2 and lazily creates the single retrofit2.Call that executes it. enqueue stores
 * the request, builds a Retrofit for it through RequestFactory, and then calls start. The
 * subclass's start reads getCall, and the first getCall runs the initializer. The initializer
 * hands the cached Retrofit, or a freshly built one if none is cached, to the subclass's
 * createCall. cancel clears the cached Retrofit, marks the request cancelled and cancels the
 * Retrofit call.
 */
package app.ads.net.call.retrofit.adapter;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

import retrofit2.Retrofit;

import app.ads.net.call.Call;
import app.net.request.Request2;
import app.ads.text.base.StringTable;

public abstract class BaseCall<T> implements Call<T>
{

	public Retrofit httpRequest;
	public Request2<T> request;
	/**
	 * Created on the first getValue and then reused, so every later getCall returns the same
	 * retrofit2.Call. A Retrofit call runs only once, so each BaseCall should be enqueued only
	 * once.
	 */
	public final Lazy lazyCall;

	public BaseCall() {

		class CallInitializer extends Lambda<retrofit2.Call<T>> implements kotlin.jvm.functions.Function0<retrofit2.Call<T>> {

			public CallInitializer(){
				super(0);
			}
			@Override
			public final retrofit2.Call<T> invoke() {
				final BaseCall<T> baseCall = BaseCall.this;
				final Retrofit cached = BaseCall.getHttpRequest(baseCall);
				// Builds from the stored request when no Retrofit is cached, for example when
				// getCall is first reached from cancel after httpRequest was cleared.
				return baseCall.createCall(cached == null ? RequestFactory.BUILDER.build(BaseCall.this.getRequest()) : cached);
			}
		}

		this.lazyCall = LazyKt.lazy(new CallInitializer());
	}

	public static final Retrofit getHttpRequest(final BaseCall baseCall) {
		return baseCall.httpRequest;
	}

	public abstract retrofit2.Call<T> createCall(final Retrofit retrofit);

	public abstract void start();

	@Override
	public void enqueue(final Request2<T> request) {
		Intrinsics.checkNotNullParameter(request, StringTable.get(""));
		this.setRequest(request);

		// 缓存请求数据
		this.httpRequest = RequestFactory.BUILDER.build(request);
		// Must follow the two assignments above, because start reaches getCall, whose initializer
		// reads both httpRequest and request.
		this.start();
	}

	public final Request2<T> getRequest() {
		final Request2<T> request;
		if ((request = this.request) != null) {
			return request;
		}
		// Reached when neither enqueue nor setRequest has run yet, so calling cancel before
		// enqueue throws here.
		Intrinsics.throwUninitializedPropertyAccessException(StringTable.get(""));
		throw null;
	}

	public final retrofit2.Call<T> getCall() {
		return (retrofit2.Call<T>) this.lazyCall.getValue();
	}

	public final void setRequest(final Request2<T> request) {
		Intrinsics.checkNotNullParameter(request, StringTable.get(""));
		this.request = request;
	}

	@Override
	public void cancel() {

		this.httpRequest = null;
		// Marks the request cancelled before touching the Retrofit call, so a BaseRequest stops
		// forwarding any reply that is already in flight.
		getRequest().cancel();
		final retrofit2.Call<T> call = this.getCall();
		if (!call.isCanceled()) {
			final retrofit2.Call<T> call2 = call;
			if (call2 == null) {
				return;
			}
			call2.cancel();
		}
	}


}
